/*
 * Drives one screen that creates, edits or displays a document stored under the LSXHD table name,
 * switching between read-only (viewType 0), new (1) and edit (2) behaviour. Header fields such as
 * channel, shop, salesperson and member are picked in a right-hand drawer. That drawer's list is
 * paged through the presenter and keyed by the shared type code, with one selection list per code.
 * Goods rows live in the WholesaleLinShouAdapter, while mList keeps a flat copy of every sku row
 * for duplicate checks and scanning; goods come in through scanning or the goods-selection screen,
 * return through onActivityResult and a price-list callback, are merged into rows and pushed at
 * once with autoUpdata. In read-only mode a drop-down built from button permissions runs edit,
 * delete, accept, record and reverse actions. Fields such as type, filterIndex, isCheck,
 * isStartShowList and clickType carry state from a request to its callback, so call order matters.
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
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.contract.purchase.ILsxhdContract;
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
import com.galronex.f8laike.presenter.LsxhdPresenter;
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
import com.lxj.xpopup.core.BasePopupView;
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
 * Serves as its own presenter view and as the listener for both refresh layouts, both adapters'
 * item clicks and the drawer radio group, so each of those callbacks first tells its source apart
 * by RefreshLayout identity, adapter class or view id.
 */
public class AddLsxhdActivity extends XDBaseActivity<ILsxhdContract.View, LsxhdPresenter> implements ILsxhdContract.View, OnLoadMoreListener, OnRefreshListener, OnItemClickListener, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Passed to the presenter and, as the "wholesale_type" extra, to the scanning and
     * goods-selection screens, so all of them price and store goods against the same table.
     */
    private String TableName = "LSXHD";
    /**
     * Flat list of every sku row across all goods rows. DataManageUtils checks it for duplicates,
     * saveSku hands it to the scanner, and new mibh values come from its maximum, so each add or
     * remove here must match the sku lists inside the adapter rows.
     */
    ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList = new ArrayList<>();
    /**
     * Goods detail entities keyed by spdm, filled when a quantity popup is confirmed; a later
     * quantity edit of the same goods reopens the cached entity instead of fetching it again, and
     * deleting the row drops its entry.
     */
    HashMap<String, SyGoodsDetailEntity> goodCarMap = new HashMap<>();
    /**
     * Backing list handed to the goods adapter in initRecyclerView; clearList empties it and
     * notifies the adapter.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = new ArrayList<>();
    /**
     * Sku rows that were removed and must still be reported to the server.
     * DataManageUtils.getDetail receives it on every save and update, and updateResult prunes
     * matching rows from mList and then empties it so they are not sent twice.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> deleteList = new ArrayList<>();
    /**
     * Whole goods rows deleted while editing (viewType 1 or 2), passed to
     * DataManageUtils.getDetail alongside the current rows.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> deleteMainList = new ArrayList<>();
    /**
     * Rows shown in the drawer for the current type; paging appends to it and onRefresh empties it
     * before page 1 is requested.
     */
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    /**
     * One selection list per drawer type (channel, shop, type 9, member, salesperson). select
     * clears the active list before adding, so each holds at most the one checked entry, and save
     * and the ensure button read index 0.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQd = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListSd = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListDy = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListMember = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListYwy = new ArrayList<>();
    /**
     * Chosen price option; only its key matters to getJgxd, which turns it into xdjg before every
     * save, scan or goods selection.
     */
    KeyValueEntity valueEntity = new KeyValueEntity();
    /**
     * Price options built from the display names in the order the server lists them; showKehuInfo
     * picks by position and showRejectedDetail by byzd1 minus 3, so the position of each key
     * matters.
     */
    List<KeyValueEntity> keyValues = new ArrayList<>();
    private ActivityLsxhdLayoutBinding binding;
    private FooterEditDistributionBinding footerBinding;
    private RecordAdapter recordAdapter;
    private List<String> draftList, sendList, recordList;
    private TextView tvTip;
    private WholesaleLinShouAdapter adapter;
    /**
     * 0 shows the document read-only, 1 creates a new one, 2 edits an existing one; eventEdit
     * moves 0 to 2 and refreshStatusLayout moves the screen back to 0 once the document is
     * accepted.
     */
    private int viewType = 0;
    /**
     * Empty until a document exists; a new document gets its value from the first save response in
     * showSaveSuccess, and most presenter calls send it as it stands.
     */
    private String djbh = "";
    private QueryConditionFilterAdapter resultAdapter;
    /**
     * Stays true here and is copied into every goods row built from scan or selection results.
     */
    private boolean isEdit = true;
    private BaseQuickAdapter eventAdapter;
    /**
     * True while the drawer is in use; several header clicks return early while it is set, and
     * closing the drawer or pressing either drawer button clears it.
     */
    private boolean isDrawer = false;
    /**
     * Copy of the active selection list taken when the drawer opens, restored by the cancel button
     * so that backing out undoes taps made in the drawer.
     */
    private List<CommonFilterEntity.EntitiesDTO> drawerBackup = new ArrayList<>();
    /**
     * Document list read from SPUtils; docStatusPosition indexes it for the status menu, for the
     * menu actions and for stepping to the next document after a delete.
     */
    private ArrayList<ChannelNoticeListBean.DataBean> docStatusList;
    /**
     * Entry of docStatusList picked when a menu item is tapped; send and acceptance read its djbh
     * and rq.
     */
    private ChannelNoticeListBean.DataBean dataBean;
    private String jzr;
    /**
     * Read for menu code MSA94 at start. Without showPricePermission amounts are shown as "*", and
     * price editing needs both editPricePermission and showPricePermission.
     */
    private boolean showPricePermission = true, showBzjPermission = true, editPricePermission;
    /**
     * isLxsm marks a continuous-scan result, which changes how DataManageUtils.have matches and
     * whether new sku rows get a state; isAutoSave makes the next merged price list call
     * autoUpdata. Both are reset after each merge.
     */
    private boolean isLxsm = false, isAutoSave = false;
    /**
     * soundFailed is the SoundPool id played when a scanned code gives no usable goods.
     */
    private int soundFailed, total, skuNum;
    private SoundPool soundPool;
    private String currCode = "";
    private boolean isShowDetail = false;
    /**
     * Remembers which add action (1 single scan, 2 continuous scan, 3 goods selection) started a
     * first save, so showSaveSuccess can continue that action once djbh exists.
     */
    private int clickType;
    private AppConditionEntity appConditions;
    private String dymc;
    private int noticeType;
    /**
     * Page number for the drawer list, reset to 1 by onRefresh and advanced only when a page
     * brings rows; page 1 is also the page that opens the drawer.
     */
    int filterIndex = 1;
    /**
     * Channel code; it filters the salesperson and shop queries and goes into every price lookup.
     */
    private String qdCode = "";
    String qd = "";
    /**
     * Price selector code "3" to "7" produced by getJgxd; empty until a price key is known.
     */
    String xdjg = "";
    /**
     * Set when the draft menu's acceptance item saves first; showSaveSuccess and showSuccess then
     * go on to acceptance instead of closing, and reset it.
     */
    private boolean isCheck = false;
    /**
     * update_status values for sku and settlement rows: inserting for new rows, deleting for
     * removed ones, unchanged for loaded rows, updating for edited ones.
     */
    private final String STATE_INS = "inserting";
    private final String STATE_DEL = "deleting";
    private final String STATE_UN = "unchanged";
    private final String STATE_UPDATE = "updating";
    /**
     * Shop code from the drawer or the loaded record; used as customer and store code in price
     * requests and as dm1 in settlement rows.
     */
    private String sdCode = "";
    /**
     * -1 when the caller passed no position; the status menu is only built for an index inside
     * docStatusList.
     */
    private int docStatusPosition = -1;
    HashMap<String, SYXiaoShouActivity.Good> goodMap = new HashMap<>();

    @Override
    public View getLayoutView() {
        // The binding must exist before initViewsAndEvents runs, since every setup step reads
        // views from it.
        binding = ActivityLsxhdLayoutBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * When new or editing and isHaveData finds content, the user must choose save-and-quit, quit
     * or cancel; otherwise the screen closes with result 0 and the current viewType as an extra.
     */
    @Override
    public void onBackPressed() {
        if (viewType != 0 && isHaveData()) {
            showDialog();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("type", viewType);
        setResult(0, intent);
        finish();
    }

    /**
     * Order matters: permissions are read before initRecyclerView passes them to the adapter, and
     * the intent extras (viewType, djbh, jzr, noticeType) must be set before the list, footer and
     * title are built from them.
     */
    @Override
    public void initViewsAndEvents() {
        setBackView(v -> onBackPressed());
        showPricePermission = PermissionUtil.getShowPricePermission("MSA94");
        showBzjPermission = PermissionUtil.getShowBzjPermission("MSA94");
        editPricePermission = PermissionUtil.getEditPricePermission("MSA94");
        initPool();
        Intent intent = getIntent();
        // When the key is missing, getString returns "" and Gson yields null, which the later null
        // checks on docStatusList handle.
        String json = SPUtils.getInstance().getString("DOC_STATUS_DATA");
        Type listType = new TypeToken<ArrayList<ChannelNoticeListBean.DataBean>>() {
        }.getType();
        docStatusList = new Gson().fromJson(json, listType);
        docStatusPosition = intent.getIntExtra("DOC_STATUS_POSITION", -1);
        noticeType = intent.getIntExtra("NOTICE_TYPE", 0);
        viewType = intent.getIntExtra("type", 0);
        jzr = intent.getStringExtra("jzr");
        djbh = intent.getStringExtra("djbh");
        // initRecyclerView still sees the raw djbh, so a null or empty djbh disables load-more on
        // the goods list before the value is normalised below.
        initRecyclerView();
        // Normalised to "" so later length checks and string building never meet null.
        if (TextUtils.isEmpty(djbh)) {
            djbh = "";
        }
        initTitle();
        initResultRecyclerView();
        initDrawerLayout();
    }

    /**
     * Builds a pool of at most 10 streams and loads the single failure sound; loading is
     * asynchronous and only the returned id is kept for showGoodsPriceList.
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
     * Called from onDestroy; the pool is paused, released and nulled.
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
     * New documents get a save icon, edited ones a save icon in the second slot; read-only
     * documents get only a share icon, and only when button QX56 is granted and djbh is set.
     */
    private void initTitle() {
        if (viewType == 1) {
            setTitleName("新增零售销货单");
            setRightImg(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, v -> save(true));
        } else if (viewType == 2) {
            setTitleName("零售销货单");
            setTitleDjbh(djbh);
            setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, v -> save(true));
        } else {
            setTitleName("零售销货单");
            setTitleDjbh(djbh);
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> permissions = PermissionUtil.getDocumentPermission("MSA94");
            if (permissions == null) {
                return;
            }
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permission : permissions) {
                if ("QX56".equals(permission.getButtonCode())) {
                    if (permission.isHasPermission() && !TextUtils.isEmpty(djbh)) {
                        setRightImg2(R.mipmap.img_share, ImageView.ScaleType.CENTER_INSIDE, v -> {
                            // Totals are formatted at tap time, so the share text reflects edits
                            // made after the title was built; the amount line becomes "*" without
                            // price permission.
                            js = NumberUtils.fromat3(totalNum);
                            je = NumberUtils.fromatDouble2(totalJe);
                            List<String> tips = new ArrayList<>();
                            tips.add("单号: " + djbh);
                            tips.add("日期: " + rq);
                            tips.add("渠道: " + qdmc);
                            tips.add("商店: " + khmc);
                            tips.add("店员: " + dymc);
                            tips.add("件数: " + js);
                            tips.add("金额: " + (showPricePermission ? ("¥" + je) : "*"));
                            BasePopupView shareBasePopupWindow = new XPopup.Builder(this).asCustom(new ShareBasePopupWindow(this, "零售销货", djbh, tips, showPricePermission, true));
                            shareBasePopupWindow.show();
                        });
                    }
                }
            }
        }
    }


    /**
     * Header values kept for the share text; showRejectedDetail fills them from the loaded record
     * on page 1, where khmc is first set from qdckmc and then replaced by the shop name.
     */
    private String rq = "", khmc = "", ywy = "", je = "", js = "", qdmc;
    /**
     * JSON condition string for the drawer query; each header click replaces it for its type, and
     * search merges a KeyWords entry into it.
     */
    String currentConditions = "{}";

    /**
     * Runs only for new documents, from getCommonFilterDefault after the settlement list arrives.
     * It sets discount 1 and asks for the channel list with true as last argument;
     * getCommonFilterDefault's type 41 branch then preselects the first channel, which needs type
     * to still be 41 when the result arrives.
     */
    private void initDefault() {
        binding.tvDiscount.setText("1");
        type = 41;
        mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, true);
    }

    /**
     * Opening the drawer snapshots the active selection, switches to the full-list tab and clears
     * the search box; closing it clears isDrawer. The display-name request sent here leads to
     * showDisplayNames, which starts loading an existing document.
     */
    private void initDrawerLayout() {
        binding.radiogroup.setOnCheckedChangeListener(this);
        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search; other actions keep their
                // default handling.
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
        mPresenter.getDisplayNames("1");
        binding.tvSearch.setOnClickListener(this);
        binding.tvDrawCancel.setOnClickListener(this);
        binding.tvDrawEnsure.setOnClickListener(this);
    }

    /**
     * The drawer list pages by load-more only; pull-to-refresh is disabled, and onRefresh is
     * instead called directly when a header field is tapped or a search runs.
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
     * True when a date, a channel or any goods row is present. Because addHeaderView fills tvTime
     * with today's date, the date check alone usually makes this true.
     */
    private boolean isHaveData() {
        if (!TextUtils.isEmpty(binding.tvTime.getText().toString())) {
            return true;
        }
        if (!TextUtils.isEmpty(binding.tvQd.getText().toString())) {
            return true;
        }
        if (adapter != null && adapter.getData().size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Hides the keyboard, returns to the full-list tab, stores the text in keywords for member
     * queries and in currentConditions as KeyWords for other types, then restarts paging from page
     * 1.
     */
    public void search() {
        //搜索
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.edtSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        binding.radiogroup.check(R.id.radio_one);
        String keyword = binding.edtSearch.getText().toString();
        JSONObject jsonObject = JSONObject.parseObject(currentConditions);
        this.keywords = keyword;
        jsonObject.put("KeyWords", keyword);
        currentConditions = jsonObject.toJSONString();
        onRefresh(binding.srCondition);
    }

    /**
     * Save-and-quit only calls save(true); the screen closes later in showSaveSuccess when the
     * save succeeds. Quit finishes without setting a result.
     */
    private void showDialog() {
        BasePopupView basePopupView = new XPopup.Builder(getMContext())
                .asCustom(new FormPriceAgreePopupWindow(this));
        FormPriceAgreePopupWindow formPriceAgreePopupWindow = (FormPriceAgreePopupWindow) basePopupView;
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
     * @param submit 是否提交保存
     * @return 返回表头数据
     */
    private String save(boolean submit) {
        // Builds the header JSON and checks required fields in order (channel text, shop
        // selection, discount, date, salesperson), showing a toast and returning "" on the first
        // gap. With submit false it only validates and returns the header, which is how startScan
        // uses it; with submit true it also sends settlement rows and goods details.
        JSONObject jsonObject = new JSONObject();
        // djbh is sent only when present, so the first save of a new document carries none.
        if (djbh != null && djbh.length() > 0) {
            jsonObject.put("djbh", djbh);
        }
        if (TextUtils.isEmpty(binding.tvQd.getText().toString())) {
            baseShowToast("请选择渠道");
            return "";
        }
        // Without a channel selection qd keeps its previous value, which starts as "".
        if (currentSelectListQd != null && currentSelectListQd.size() > 0) {
            qd = currentSelectListQd.get(0).getCode();
        }
        jsonObject.put("qddm", qd);
        if (currentSelectListSd == null || currentSelectListSd.size() == 0) {
            baseShowToast("请选择商店");
            return "";
        }
        jsonObject.put("dm1", currentSelectListSd.get(0).getCode());
        String discountStr = binding.tvDiscount.getText().toString();
        if (TextUtils.isEmpty(discountStr)) {
            baseShowToast("请填写折扣");
            return "";
        }
        jsonObject.put("byzd12", discountStr);
        if (currentSelectListDy != null && currentSelectListDy.size() > 0) {
            jsonObject.put("dm3", currentSelectListDy.get(0).getCode());
            jsonObject.put("dm3_1", currentSelectListDy.get(0).getName());
        }
        String timeStr = binding.tvTime.getText().toString();
        if (TextUtils.isEmpty(timeStr)) {
            baseShowToast("请填写业务日期");
            return "";
        }
        jsonObject.put("rq", timeStr);
        // yxrq is today's date, while rq is the date chosen by the user.
        jsonObject.put("yxrq", DateUtils.getToday());
        if (currentSelectListYwy == null || currentSelectListYwy.size() == 0) {
            baseShowToast("请选择业务员");
            return "";
        }
        jsonObject.put("ygdm", currentSelectListYwy.get(0).getCode());
        String remark = binding.tvNote.getText().toString();
        jsonObject.put("bz", TextUtils.isEmpty(remark) ? "" : remark);
        jsonObject.put("sddm", UserManager.getSYUserShopCode());
        jsonObject.put("user_code", UserManager.getSYUserCode());
        // getJgxd maps the key to xdjg; a null or unknown key leaves xdjg as it was, possibly "".
        String priceChooseDefault = valueEntity.getKey();
        LogUtils.i("选择的价格======" + priceChooseDefault);
        getJgxd(priceChooseDefault);
        jsonObject.put("byzd1", xdjg);
        // ll carries isJs, which showKehuInfo takes from the shop's byzd1 and which is "0" before
        // that.
        jsonObject.put("ll", isJs);
        jsonObject.put("zdr", jzr);
        // byzd4 is added only when editing an existing document.
        if (viewType == 2) {
            jsonObject.put("byzd4", jzr);
        }
        String mListStr = jsonObject.toJSONString();
        if (submit) {
            // Details include the current rows plus queued deletions, assembled by
            // DataManageUtils.getDetail.
            String details = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);
            String jsmxDetails = getJsDetail();
            // Settlement rows go out only when the document already has a djbh and getJsDetail
            // produced something; null, meaning nothing to send, skips this call. Example: total
            // 100 with checked amounts 60 and 30 gives "js_error", and the save stops before
            // lsxhdSave.
            if (!TextUtils.isEmpty(jsmxDetails) && !TextUtils.isEmpty(djbh)) {
                if ("js_error".equals(jsmxDetails)) {
                    ToastUtils.showShort("收款金额不正确");
                    return "";
                } else if ("empty".equals(jsmxDetails)) {
                    ToastUtils.showShort("请填写金额");
                    return "";
                }
                // Sent before the main save request; both go through the presenter.
                mPresenter.lsxhdSaveJs(djbh, jsmxDetails);
            }
            mPresenter.lsxhdSave(mListStr, details);
        }
        return mListStr;
    }

    /**
     * Builds the settlement JSON from recordAdapter rows. Returns "js_error" when checked amounts
     * do not add up to totalJe, "empty" when a checked row has no amount, null when no row is
     * produced, and otherwise the array text. Along the way it writes statuses onto the local rows
     * and onto xhskdmx.
     */
    private String getJsDetail() {
        JSONArray array = new JSONArray();
        List<CommonFilterEntity.EntitiesDTO> currentList = recordAdapter.getData();
        double totalJsMxJe = 0;
        for (CommonFilterEntity.EntitiesDTO dto : currentList) {
            if (dto.isCheck()) {
                String jssr = dto.getJe();
                double jsJe = 0;
                // An amount that does not parse counts as 0 in the sum.
                try {
                    jsJe = Double.parseDouble(jssr);
                } catch (NumberFormatException e) {
                }
                totalJsMxJe = totalJsMxJe + jsJe;
            }
        }
        // Both sums pass through the same formatting so they are compared at equal precision:
        // checked 60 and 40 against totalJe 100 match, 60 and 30 do not.
        String totalJsMxJeStr = NumberUtils.formatDouble(totalJsMxJe);
        String journalJe = NumberUtils.formatDouble(totalJe);
        if (!totalJsMxJeStr.equals(journalJe)) {
            return "js_error";
        }
        /**
         * 检测金额
         */
        for (CommonFilterEntity.EntitiesDTO dto : currentList) {
            // Reached only when the sums match, so a blank amount stops the save here only when
            // the sum without it still equals totalJe, for example when totalJe is 0.
            String jsmx = dto.getJe();
            LogUtils.i("====" + jsmx);
            if (dto.isCheck() && TextUtils.isEmpty(jsmx)) {
                return "empty";
            }
        }
        /**
         * 设置状态
         */
        for (CommonFilterEntity.EntitiesDTO dto : currentList) {
            // New checked rows, which have no status yet, become inserting.
            String status = dto.getStatus();
            if (dto.isCheck() && TextUtils.isEmpty(status)) {
                dto.setStatus(STATE_INS);
            }
        }
        /**
         * 设值已有数据状态
         */
        if (xhskdmx != null && xhskdmx.size() > 0) {
            // Server rows loaded in showRejectedDetail: each one not matched by a checked row with
            // the same method code becomes deleting, while a match makes checkSelect mark the
            // local row updating.
            for (WholesaleDetailBean.DataBeanX.JsinfoBean infoBean : xhskdmx) {
                if (!checkSelect(infoBean, currentList)) {
                    infoBean.setStatus(STATE_DEL);
                }
            }
            /**
             * 删除
             */
            for (WholesaleDetailBean.DataBeanX.JsinfoBean sinfoBean : xhskdmx) {
                if (STATE_DEL.equals(sinfoBean.getStatus())) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("djbh", djbh);
                    jsonObject.put("dm1", sdCode);
                    jsonObject.put("jsfs", sinfoBean.getJsfs());
                    jsonObject.put("je", sinfoBean.getJe());
                    String mibh = sinfoBean.getMibh();
                    String mxbh = sinfoBean.getMxbh();
                    // mibh and mxbh are left out when the server gave "0".
                    if (!"0".equals(mibh)) {
                        jsonObject.put("mibh", mibh);
                    }
                    if (!"0".equals(mxbh)) {
                        jsonObject.put("mxbh", mxbh);
                    }
                    jsonObject.put("update_status", sinfoBean.getStatus());
                    array.add(jsonObject);
                }
            }
        }
        /**
         * 新增与更新
         */
        for (CommonFilterEntity.EntitiesDTO dto : currentList) {
            // Every checked row is emitted; a new document sends each as inserting, an existing
            // one sends the row's own status, inserting or updating depending on whether it
            // matched a server row.
            if (dto.isCheck()) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("djbh", djbh);
                jsonObject.put("dm1", sdCode);
                jsonObject.put("jsfs", dto.getCode());
                jsonObject.put("je", dto.getJe());
                int mibh = dto.getMibh();
                int mxbh = dto.getMxbh();
                if (viewType == 1) {
                    if (mibh != 0) {
                        jsonObject.put("mibh", mibh);
                    }
                    if (mxbh != 0) {
                        jsonObject.put("mxbh", mxbh);
                    }
                    jsonObject.put("update_status", STATE_INS);
                } else {
                    if (mibh != 0) {
                        jsonObject.put("mibh", mibh);
                    }
                    if (mxbh != 0) {
                        jsonObject.put("mxbh", mxbh);
                    }
                    LogUtils.i("==============" + dto.getStatus());
                    jsonObject.put("update_status", dto.getStatus());
                }
                array.add(jsonObject);
            }
        }
        // No checked rows and no deletions give null, so save skips the settlement call.
        if (array.size() == 0) {
            return null;
        }
        LogUtils.i(viewType + "====" + array.toJSONString());
        return array.toJSONString();
    }

    /**
     * Finds the first checked row with the server row's method code, marks it updating and copies
     * the server mxbh onto it so the update targets the existing row.
     */
    private boolean checkSelect(WholesaleDetailBean.DataBeanX.JsinfoBean infoBean, List<CommonFilterEntity.EntitiesDTO> currentList) {
        String jsfs = infoBean.getJsfs();
        for (CommonFilterEntity.EntitiesDTO dto : currentList) {
            if (dto.isCheck() && dto.getCode().equals(jsfs)) {
                dto.setStatus(STATE_UPDATE);
                dto.setMxbh(Integer.parseInt(infoBean.getMxbh()));
                return true;
            }
        }
        return false;
    }

    /**
     * For non-new documents the detail request is sent from here. Recognised price keys (SJ1 to
     * SJ4 and BZSJ, in any letter case) are stored uppercased into keyValues in server order;
     * other names are ignored.
     */
    @Override
    public void showDisplayNames(List<DisplayNameEntity> displayNameEntities) {
        if (viewType != 1) {
            getList();
        }
        if (displayNameEntities != null && displayNameEntities.size() > 0) {
            for (int index = 0; index < displayNameEntities.size(); index++) {
                String display = displayNameEntities.get(index).getParamDisplay();
                String paramName = displayNameEntities.get(index).getParamName();
                switch (paramName.toUpperCase()) {
                    case "SJ1":
                    case "SJ2":
                    case "SJ3":
                    case "SJ4":
                    case "BZSJ":
                        KeyValueEntity entity = new KeyValueEntity();
                        entity.setKey(paramName.toUpperCase());
                        entity.setValue(display);
                        keyValues.add(entity);
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Applies a shop's defaults after a shop is confirmed: price option, discount, salesperson and
     * isJs. With permission for the shop's jgsd, keyValues is indexed by position (BZSJ 0, SJ1 1,
     * SJ2 2, SJ3 3, SJ4 4) after a size check; without it the first option the user may see is
     * taken. A missing option leaves the price text unchanged.
     */
    @Override
    public void showKehuInfo(WholesaleInfoBean wholesaleInfoBean) {
        WholesaleInfoBean.DataBean dataBean = wholesaleInfoBean.getData();
        String price = dataBean.getJgsd();
        if (PermissionUtil.checkPricePermission(price)) {
            LogUtils.i("=======有权限");
            KeyValueEntity keyValueEntity = null;
            if ("BZSJ".equals(price)) {
                if (keyValues.size() > 0) {
                    keyValueEntity = keyValues.get(0);
                }
            } else if ("SJ1".equals(price)) {
                if (keyValues.size() > 1) {
                    keyValueEntity = keyValues.get(1);
                }
            } else if ("SJ2".equals(price)) {
                if (keyValues.size() > 2) {
                    keyValueEntity = keyValues.get(2);
                }
            } else if ("SJ3".equals(price)) {
                if (keyValues.size() > 3) {
                    keyValueEntity = keyValues.get(3);
                }
            } else if ("SJ4".equals(price)) {
                if (keyValues.size() > 4) {
                    keyValueEntity = keyValues.get(4);
                }
            }
            if (keyValueEntity != null) {
                keyValueEntity.setSelected(true);
                binding.tvJgxd.setText(keyValueEntity.getValue());
                valueEntity.setKey(keyValueEntity.getKey());
                valueEntity.setValue(keyValueEntity.getValue());
            }

        } else {
            LogUtils.i("没有权限");
            if (keyValues != null && keyValues.size() > 0) {
                for (KeyValueEntity e : keyValues) {
                    if (PermissionUtil.checkPricePermission(e.getKey())) {
                        e.setSelected(true);
                        binding.tvJgxd.setText(e.getValue());
                        valueEntity.setKey(e.getKey());
                        valueEntity.setValue(e.getValue());
                        break;
                    }
                }
            }
        }

        // A discount of 0 from the server is treated as no discount and shown as 1.
        double discount = dataBean.getZk();
        if (discount == 0) {
            discount = 1;
        }
        binding.tvDiscount.setText(NumberUtils.fromatDouble2(discount));
        // The salesperson selection is replaced by the shop's employee, or cleared when the shop
        // has none, in which case save will ask for one.
        String ywy = dataBean.getYgmc();
        if (!TextUtils.isEmpty(ywy)) {
            binding.tvYwy.setText(ywy);
            CommonFilterEntity.EntitiesDTO dto1 = new CommonFilterEntity.EntitiesDTO();
            dto1.setName(ywy);
            dto1.setCode(dataBean.getYgdm());
            dto1.setCheck(true);
            currentSelectListYwy.clear();
            currentSelectListYwy.add(dto1);
        } else {
            currentSelectListYwy.clear();
            binding.tvYwy.setText("");
        }
        isJs = dataBean.getByzd1();
    }

    /**
     * Receives the goods detail fetched by getGoodsDetailList together with the row that was
     * tapped, and opens the quantity popup for that row.
     */
    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity bean, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean) {
        showBottomGoodsDetail(bean, selectBean, false);
    }

    private String getDetail() {
        JSONArray array = new JSONArray();
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> currentList = adapter.getData();
        //已删除的明细标记为删除，并加回所属商品
        if (deleteList.size() > 0) {
            LogUtils.i("有删除明细===" + deleteList.size());
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku : deleteList) {
                sku.setState(STATE_DEL);
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : currentList) {
                    if (bean.getSpdm().equals(sku.getSpdm())) {
                        bean.getSku().add(sku);
                    }
                }
            }
        }
        /**
         * 已删除的商品
         */
        if (deleteMainList.size() > 0) {
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : deleteMainList) {
                array.add(getJsonObject(bean, bean.getSku(), true));
            }
            deleteMainList.clear();
        }
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : currentList) {
            array.add(getJsonObject(bean, bean.getSku(), false));
        }
        return array.toJSONString();

    }

    private JSONObject getJsonObject(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean, List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> list, boolean b) {
        JSONArray array = new JSONArray();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku : list) {
            if (b) {
                sku.setState(STATE_DEL);
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mibh", sku.getMibh());
            jsonObject.put("gg1dm", sku.getGg1dm());
            jsonObject.put("gg2dm", sku.getGg2dm());
            jsonObject.put("sl", sku.getSl());
            jsonObject.put("spdm", sku.getSpdm());
            jsonObject.put("spmc", sku.getSpmc());
            jsonObject.put("sl_1", sku.getSl_1());
            jsonObject.put("sl_2", sku.getSl_2());
            jsonObject.put("sl_3", sku.getSl_3());
            String state = sku.getState();
            if (STATE_INS.equals(state)) {
                jsonObject.put("update_status", STATE_INS);
            } else if (STATE_UPDATE.equals(state)) {
                jsonObject.put("update_status", STATE_UPDATE);
            } else if (STATE_DEL.equals(state)) {
                jsonObject.put("update_status", STATE_DEL);
            } else if (STATE_UN.equals(state)) {
                continue;
            }
            array.add(jsonObject);
        }
        JSONObject jsonObjectMain = new JSONObject();
        jsonObjectMain.put("bz", bean.getBz());
        jsonObjectMain.put("bzj", bean.getBzj());
        jsonObjectMain.put("ckj", bean.getCkj());
        jsonObjectMain.put("dj", bean.getDj());
        jsonObjectMain.put("je", bean.getJe());
        jsonObjectMain.put("sl", bean.getSl());
        jsonObjectMain.put("spdm", bean.getSpdm());
        jsonObjectMain.put("spmc", bean.getSpmc());
        jsonObjectMain.put("zk", bean.getZk());
        jsonObjectMain.put("sku", array);
        return jsonObjectMain;
    }


    /**
     * Builds the settlement list and the goods list. The goods adapter gets showType 0 in
     * read-only mode and 1 otherwise, plus the three permission flags. Tapping a row's lock tab in
     * an editable mode opens the quantity popup from goodCarMap or fetches the goods detail first.
     */
    private void initRecyclerView() {
        binding.rvLsxhJs.setLayoutManager(new LinearLayoutManager(this));
        // entities is still null here; getCommonFilterDefault adds the settlement methods to the
        // adapter later.
        recordAdapter = new RecordAdapter(entities);
        binding.rvLsxhJs.setAdapter(recordAdapter);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.rvChannelGoods.setLayoutManager(manager);
        adapter = new WholesaleLinShouAdapter(list);
        if (viewType == 0) {
            adapter.setShowType(0);
        } else {
            adapter.setShowType(1);
        }
        adapter.setPermission(showBzjPermission, showPricePermission, editPricePermission);
        binding.rvChannelGoods.setAdapter(adapter);

        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableRefresh(false);
        // Without a document number there is nothing on the server to page through.
        if (TextUtils.isEmpty(djbh)) {
            binding.refreshLayout.setEnableLoadMore(false);
        }
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLockTabClickListenter(new WholesaleLinShouAdapter.OnLockTabClickListenter() {
            @Override
            public void showEditPopup(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean) {
                if (viewType == 0) {
                    return;
                }
                if (goodCarMap.containsKey(dataBean.getSpdm())) {
                    showBottomGoodsDetail(goodCarMap.get(dataBean.getSpdm()), dataBean, true);
                } else {
                    // Fetches all sizes of the goods in one page; the store argument falls back to
                    // the user's shop when no shop is chosen, and the row is passed along so
                    // showGoodsDetailList can open the popup for it.
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE, dataBean.getSpdm(), "", TextUtils.isEmpty(sdCode) ? UserManager.getSYUserShopCode() : sdCode, "zbdj", TableName, TextUtils.isEmpty(sdCode) ? "" : sdCode, TextUtils.isEmpty(xdjg) ? "" : xdjg, binding.tvDiscount.getText().toString(), qdCode, !TextUtils.isEmpty(djbh) ? djbh : "", dataBean);
                }
            }
        });
        addHeaderView();
        addFooterView();
    }

    /**
     * Rebuilds the footer, removing any earlier one first so footers do not stack. With noticeType
     * 0 the number goes into tvDeliveryNoteNumber; otherwise the llDdh row appears only when djbh
     * is non-empty.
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
     * 设置头部信息
     **/
    public void addHeaderView() {
        // Sets today's date, which a loaded record later replaces, then builds the status menus
        // from button permissions in read-only mode or wires the header fields in editable modes.
        // Last it asks for type 39 with page size 200 and true as last argument;
        // getCommonFilterDefault's type 39 branch fills the settlement list from that.
        binding.tvTime.setText(DateUtils.getToday());
        binding.rlSwitch.setOnClickListener(this);
        binding.ivWholesaleSwitchMain.setOnClickListener(this);
        binding.questionHot.setOnClickListener(this);
        binding.questionCategory.setOnClickListener(this);
        //设置事件
        if (viewType == 0) {
            binding.llEdit.setVisibility(View.GONE);
            // Needs the document list and an in-range position; otherwise no menu is built, and
            // eventAdapter and the three lists that refreshStatusLayout uses stay unset.
            if (docStatusList != null && docStatusPosition != -1 && docStatusList.size() > docStatusPosition) {
                ChannelNoticeListBean.RjStatus status = docStatusList.get(docStatusPosition).getStatus();
                List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> permissions = PermissionUtil.getDocumentPermission("MSA94");
                if (permissions == null) {
                    // Without permission data the menus stay empty.
                    permissions = new ArrayList<>();
                }
                // Draft menu: QX57 acceptance, QX48 edit, QX11 delete. Sent menu: QX58 record,
                // QX72 reverse. Recorded menu: QX72 reverse only. Items follow the order of the
                // permission list.
                draftList = new ArrayList<>();
                sendList = new ArrayList<>();
                recordList = new ArrayList<>();
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permission : permissions) {
                    if ("QX57".equals(permission.getButtonCode())) {
                        if (permission.isHasPermission()) {
                            draftList.add("验收");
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
                    if ("QX58".equals(permission.getButtonCode())) {
                        if (permission.isHasPermission()) {
                            sendList.add("记账");
                        }
                    } else if ("QX72".equals(permission.getButtonCode())) {
                        if (permission.isHasPermission()) {
                            sendList.add("反审");
                        }
                    }
                }
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permission : permissions) {
                    if ("QX72".equals(permission.getButtonCode())) {
                        if (permission.isHasPermission()) {
                            recordList.add("反审");
                        }
                    }
                }
                // Status decides which menu shows and the status label; a recorded document whose
                // user lacks QX72 gets no menu at all.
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
        // type is shared state; it must still be 39 when the result arrives, and initDefault
        // switches it to 41 afterwards for new documents.
        type = 39;
        mPresenter.getCommonFilter(type + "", filterIndex, 200, currentConditions, false, true);
    }

    /**
     * Builds the drop-down attached to the right icon and keeps its adapter in eventAdapter, which
     * refreshStatusLayout later refills. Taps are dispatched by label text, so the labels compared
     * here must match the ones added in addHeaderView.
     */
    private void initMorePopup(List<String> event) {
        EasyPopup mMenuPop = EasyPopup.create()
                .setContentView(this, R.layout.layout_doc_event)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();
        RecyclerView rvEvent = mMenuPop.findViewById(R.id.rv_doc_event);
        rvEvent.setLayoutManager(new LinearLayoutManager(this));
        eventAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doc_event, event) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, String s) {
                holder.setText(R.id.tv_event, s);
                // Hides the divider under the last item.
                holder.setGone(R.id.view_event_line, getItemPosition(s) == eventAdapter.getData().size() - 1);
            }
        };
        rvEvent.setAdapter(eventAdapter);
        eventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                mMenuPop.dismiss();
                List<?> data = adapter.getData();
                // Guards against a stale position in the menu or the document list before reading
                // dataBean.
                if (data.size() <= position || docStatusList == null || docStatusList.size() <= docStatusPosition) {
                    return;
                }
                dataBean = docStatusList.get(docStatusPosition);
                String status = (String) data.get(position);
                if ("修改".equals(status)) {
                    eventEdit();
                } else if ("删除".equals(status)) {
                    DialogUtil.showConfirmDialog(AddLsxhdActivity.this, "温馨提示", "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPresenter.lsxhdDelete(djbh);
                        }
                    });
                } else if ("验收".equals(status)) {
                    DialogUtil.showConfirmDialog(AddLsxhdActivity.this, "温馨提示", "该单据是否真的验收吗?", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Acceptance of a draft saves first; isCheck makes showSaveSuccess
                            // call send(dataBean) instead of closing the screen.
                            isCheck = true;
                            save(true);
                        }
                    });
                } else if ("记账".equals(status)) {
                    DialogUtil.showConfirmDialog(AddLsxhdActivity.this, "温馨提示", "该单据是否真的记账吗?", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            acceptance(dataBean);
                        }
                    });
                } else if ("反审".equals(status)) {
                    DialogUtil.showConfirmDialog(AddLsxhdActivity.this, "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reverseApproval(dataBean);
                        }
                    });
                }
            }
        });
        // The menu drops below the icon, shifted 56 dp to the left.
        setRightImg(R.mipmap.ic_nav_more, ImageView.ScaleType.CENTER_INSIDE, v -> mMenuPop.showAsDropDown(v, -ConvertUtils.dp2px(56), 0));
    }

    /**
     * Switches a read-only document to editing: sku states reset to unchanged so only later
     * changes are sent, rows become editable, and the header clicks are wired as in
     * addHeaderView's editable branch. The save icon is set and the other right icons are hidden.
     */
    private void eventEdit() {
        viewType = 2;
        recordAdapter.setIsEditViewType(viewType);
        binding.llEdit.setVisibility(View.VISIBLE);
        adapter.setShowType(1);
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : adapter.getData()) {
            bean.setEdit(true);
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku : bean.getSku()) {
                sku.setState(STATE_UN);
            }
        }
        adapter.notifyDataSetChanged();
        setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, v -> save(true));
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
     * Returns to read-only after acceptance: rows leave edit mode and the save icon slot is
     * hidden.
     */
    private void eventEditFalse() {
        viewType = 0;
        binding.llEdit.setVisibility(View.GONE);
        adapter.setShowType(0);
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : adapter.getData()) {
            bean.setEdit(false);
        }
        adapter.notifyDataSetChanged();
        goneRightImgV1();
    }

    /**
     * Accepts a document by the "time_rule" setting, default "1": 0 and 1 let the user pick a
     * date, 2 uses the current time, 3 the document's own date; any other value does nothing.
     * timeType 0 tells doTimeSelectApproval to accept rather than record.
     */
    private void send(ChannelNoticeListBean.DataBean bean) {
        timeType = 0;
        //根据时间规则处理
        String timeRule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + timeRule);
        if ("0".equals(timeRule)) {
            showTimeSelect(bean, bean.getRq(), timeRule);
        } else if ("1".equals(timeRule)) {
            showTimeSelect(bean, bean.getRq(), timeRule);
        } else if ("2".equals(timeRule)) {
            mPresenter.lsxhdAccept(bean.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(timeRule)) {
            mPresenter.lsxhdAccept(bean.getDjbh(), UserManager.getUserName(), bean.getRq());
        }
    }

    /**
     * The calendar gets the document date and the rule; a picked date goes on to a confirmation
     * popup.
     */
    private void showTimeSelect(ChannelNoticeListBean.DataBean bean, String rq, String timeRule) {
        CalendarBottomSheetDialogFragment calendarBottomSheetDialogFragment = CalendarBottomSheetDialogFragment.newInstance(rq, timeRule);
        calendarBottomSheetDialogFragment.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date) {
                showAlert(bean, date);
            }
        });
        calendarBottomSheetDialogFragment.show(getSupportFragmentManager(), "CalendarBottomSheet");
    }

    /**
     * Confirming sends the popup's own time, read from getTime, to doTimeSelectApproval.
     */
    private void showAlert(ChannelNoticeListBean.DataBean bean, String rq) {
        AlertTimeRulePopuWindow alert = (AlertTimeRulePopuWindow) new XPopup.Builder(this)
                .asCustom(new AlertTimeRulePopuWindow(this, rq));
        AlertTimeRulePopuWindow finalAlert = alert;
        alert.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("=====" + finalAlert.getTime());
                doTimeSelectApproval(bean, finalAlert);

            }
        });
        alert.show();
    }

    /**
     * timeType, set by send or acceptance just before the picker opened, chooses between accept
     * and record; other values do nothing.
     */
    private void doTimeSelectApproval(ChannelNoticeListBean.DataBean bean, AlertTimeRulePopuWindow finalAlert) {
        if (timeType == 0) {
            mPresenter.lsxhdAccept(bean.getDjbh(), UserManager.getUserName(), finalAlert.getTime());
        } else if (timeType == 1) {
            mPresenter.lsxhdRecord(bean.getDjbh(), UserManager.getUserName(), finalAlert.getTime());
        }
    }

    /**
     * 0 for acceptance, 1 for recording; must be set before the date picker opens.
     */
    private int timeType = 0;

    /**
     * 按时间规则记账
     *
     * @param bean 当前单据
     */
    private void acceptance(ChannelNoticeListBean.DataBean bean) {
        // Records a document by the same time_rule cases as send, with timeType 1 so a picked date
        // leads to lsxhdRecord.
        timeType = 1;
        String timeRule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + timeRule);
        if ("0".equals(timeRule)) {
            showTimeSelect(bean, bean.getRq(), timeRule);
        } else if ("1".equals(timeRule)) {
            showTimeSelect(bean, bean.getRq(), timeRule);
        } else if ("2".equals(timeRule)) {
            mPresenter.lsxhdRecord(bean.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(timeRule)) {
            mPresenter.lsxhdRecord(bean.getDjbh(), UserManager.getUserName(), bean.getRq());
        }
    }

    /**
     * Bypasses the presenter and posts a multipart request with djbh, user name and current time;
     * status 1 reloads the document through showSuccessFinish, any other status shows the server
     * message.
     */
    private void reverseApproval(ChannelNoticeListBean.DataBean bean) {
        NetworkUtils.makeMultipartRequest(ApiConstants.SYBaseUrl, bean.getDjbh(), UserManager.getUserName(), DateUtils.getTime(), new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity bean) {
                if (bean.getStatus() == 1) {
                    showSuccessFinish("反审成功");
                } else {
                    showErrorToast(bean.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }


    /**
     * Opens the quantity popup for one goods row only when the detail has at least one colour
     * entry; otherwise nothing shows. Before opening, each size cell that matches a sku in mList
     * by spdm, colour name and code, and size name and code is preset to that sku's quantity and
     * sl_1, truncated to int.
     */
    public void showBottomGoodsDetail(SyGoodsDetailEntity bean, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean, boolean isAddType) {
        SyGoodsDetailEntity entity = bean;
        if (entity != null && entity.getData() != null && entity.getData().size() > 0) {
            //这里需要先进行数据数据的预加载
            entity.setMiDetail(selectBean);
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean b : mList) {
                for (SyGoodsDetailEntity.DataBean db : entity.getData()) {
                    if (db.getGoodsCode().equals(b.getSpdm())) {
                        if (b.getGg1mc().equals(db.getGg1mc()) && b.getGg1dm().equals(db.getGg1dm())) {
                            for (SyGoodsDetailEntity.DataBean.SizeinfoBean s : db.getSizeinfo()) {
                                if (s.getGg2mc().equals(b.getGg2mc()) && s.getGg2dm().equals(b.getGg2dm())) {
                                    s.setSelectCount((int) b.getSl());
                                    s.setSl_1((int) b.getSl_1());
                                }
                            }
                        }
                    }
                }
            }

            BottomGoodsEditPopuWindown bottomGoodsEditPopuWindown = (BottomGoodsEditPopuWindown) new XPopup.Builder(this)
                    .asCustom(new BottomGoodsEditPopuWindown(this, entity, showPricePermission));
            bottomGoodsEditPopuWindown.show();
            BottomGoodsEditPopuWindown finalConfirm = bottomGoodsEditPopuWindown;
            bottomGoodsEditPopuWindown.setCusOnClick(new BottomGoodsEditPopuWindown.CusOnClick() {
                @Override
                public void onClick(SyGoodsDetailEntity mDetailEntity) {
                    // Confirm rebuilds the row from the popup, recomputes the totals, pushes the
                    // change to the server and closes the popup.
                    LogUtils.i("购物车确认");
                    editBottomData(mDetailEntity, selectBean);
                    showTotalNumAndJe();
                    autoUpdata();
                    adapter.notifyDataSetChanged();
                    if (finalConfirm != null) {
                        finalConfirm.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Rebuilds one goods row from the popup's counts. Quantity and amount restart at 0 and the
     * size grid is rebuilt; each selected size keeps or adds a sku row, and each unselected size
     * removes a matching sku from mList and queues it for deletion where needed. The entity is
     * cached in goodCarMap for the next edit.
     */
    private void editBottomData(SyGoodsDetailEntity bean, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean) {
        goodCarMap.put(bean.getMiDetail().getSpdm(), bean);
        List<SyGoodsDetailEntity.DataBean> currentData = bean.getData();
        selectBean.setJe(0);
        selectBean.setSl(0);
        List<List<Object>> gooGoodsSkuDetailList = selectBean.getGoodsSkuDetails();
        // Grid row 0 is the header, a label cell followed by size names; each later row starts
        // with a colour name and holds counts by header column.
        gooGoodsSkuDetailList.clear();
        List<Object> skuTit = new ArrayList<>(Collections.singletonList("颜色尺码"));
        gooGoodsSkuDetailList.add(skuTit);
        // Size name to ggwz2 position, for sizes with a count only; just these sizes become header
        // columns.
        Map<String, Integer> tempMap = new HashMap<>();
        for (SyGoodsDetailEntity.DataBean data : currentData) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = data.getSizeinfo();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : sizeinfo) {
                if (sizeinfoBean.getSelectCount() > 0) {
                    tempMap.put(sizeinfoBean.getGg2mc(), Integer.parseInt(sizeinfoBean.getGgwz2()));
                }
            }
        }
        // Both branches sort sizes by position, so S at 1 and M at 2 give the header [label, S,
        // M]. Streams need API 24, which is why older devices use Collections.sort.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            List<String> scGroup = tempMap.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue()).map(Map.Entry::getKey).collect(Collectors.toList());
            skuTit.addAll(scGroup);
        } else {
            List<String> scGroup = new ArrayList<>(tempMap.keySet());
            Collections.sort(scGroup, (a, c) -> tempMap.get(a).compareTo(tempMap.get(c)));
            skuTit.addAll(scGroup);
        }
        for (SyGoodsDetailEntity.DataBean data : currentData) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeInfo = data.getSizeinfo();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeInfoBean : sizeInfo) {
                String spdm = data.getGoodsCode();
                String spmc = data.getGoodsName();
                if (sizeInfoBean.getSelectCount() > 0) {
                    String gg1mc = data.getGg1mc();
                    String gg2mc = sizeInfoBean.getGg2mc();
                    // haveSubmitList decides whether this size already has a sku row; only a new
                    // one is created, marked inserting, and added both to the row's sku list and
                    // to mList.
                    if (!DataManageUtils.haveSubmitList(sizeInfoBean, spdm, mList, selectBean)) {
                        LogUtils.i(spmc + "  添加新的上传商品明细" + gg1mc + gg2mc);
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        skuBean.setState(STATE_INS);
                        skuBean.setSl(sizeInfoBean.getSelectCount());
                        skuBean.setSpmc(spmc);
                        skuBean.setSpdm(spdm);
                        skuBean.setGg1mc(sizeInfoBean.getGg1mc());
                        skuBean.setGg1dm(sizeInfoBean.getGg1dm());
                        skuBean.setGg2mc(sizeInfoBean.getGg2mc());
                        skuBean.setGg2dm(sizeInfoBean.getGg2dm());
                        skuBean.setJe(selectBean.getJe());
                        skuBean.setDj(selectBean.getDj());
                        skuBean.setBzj(selectBean.getBzj());
                        skuBean.setCkj(selectBean.getCkj());
                        skuBean.setZk(selectBean.getZk());
                        skuBean.setIsbh(selectBean.getIsbh());
                        addMainList(skuBean);
                        mList.add(skuBean);
                    }
                    int sl = sizeInfoBean.getSelectCount();
                    // A colour with no grid row yet gets one appended. Example: header [label, S,
                    // M], colour Red absent, size M: row ["Red"] is added, padded with null to
                    // ["Red", null, null], and index 2 set to the count.
                    int rowIndex = selectBean.getColorRowIndex(gg1mc);
                    if (rowIndex == -1) {
                        gooGoodsSkuDetailList.add(new ArrayList<>(Collections.singletonList(gg1mc)));
                        rowIndex = gooGoodsSkuDetailList.size() - 1;
                    }
                    int scIndex = gooGoodsSkuDetailList.get(0).indexOf(gg2mc);
                    while (gooGoodsSkuDetailList.get(rowIndex).size() <= scIndex) {
                        gooGoodsSkuDetailList.get(rowIndex).add(null);
                    }
                    gooGoodsSkuDetailList.get(rowIndex).set(scIndex, sl);
                    // Quantity accumulates over sizes and the amount is dj times the new total, so
                    // dj 50 with counts 2 and 3 gives sl 5 and je 250.
                    int total = selectBean.getSl() + sl;
                    selectBean.setSl(total);
                    selectBean.setJe(NumberUtils.multiply(Double.parseDouble(selectBean.getDj()), selectBean.getSl()));
                } else {
                    //删除该明细
                    Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator();
                    // Sizes set to 0 drop their sku from mList, matched by goods, colour and size
                    // codes. New documents also take it off the row's sku list and queue it in
                    // deleteList; edits drop inserting rows silently and queue all others.
                    while (iterator.hasNext()) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean nowBean = iterator.next();
                        if (nowBean.getSpdm().equals(spdm) && nowBean.getGg1dm().equals(sizeInfoBean.getGg1dm()) && nowBean.getGg2dm().equals(sizeInfoBean.getGg2dm())) {
                            if (viewType == 1) {
                                selectBean.getSku().remove(nowBean);
                                deleteList.add(nowBean);
                                iterator.remove();
                            } else {
                                if (STATE_INS.equals(nowBean.getState())) {
                                    iterator.remove();
                                } else {
                                    deleteList.add(nowBean);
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
     * Appends the sku to every adapter row with the same spdm.
     */
    private void addMainList(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean) {
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainBean : adapter.getData()) {
            if (mainBean.getSpdm().equals(skuBean.getSpdm())) {
                mainBean.getSku().add(skuBean);
            }
        }
    }

    /**
     * Quantity and amount totals shown in the summary; showTotalNumAndJe, price edits and
     * deletions keep them current, and a loaded record sets them.
     */
    private double totalNum = 0;
    private double totalJe = 0;

    /**
     * Recomputes totals from all rows: rows with sl 3 je 30, sl 0 je 0 and sl 2 je 25 give
     * quantity 5, amount 55 and 2 counted rows, since only rows with sl above 0 count.
     */
    private void showTotalNumAndJe() {
        if (binding.llStoreTotal == null) {
            return;
        }
        binding.llStoreTotal.setVisibility(View.VISIBLE);
        binding.llGoodsSwitch.setVisibility(View.VISIBLE);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = adapter.getData();
        int storeSl;
        totalNum = 0;
        totalJe = 0;
        storeSl = 0;
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : list) {
            int sl = bean.getSl();
            if (sl > 0) {
                storeSl = storeSl + 1;
            }
            totalNum = totalNum + sl;
            totalJe = NumberUtils.add(totalJe, bean.getJe());
        }
        binding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
        binding.tvStoreJe.setText(showPricePermission ? NumberUtils.formatDouble(totalJe) : "*");
        binding.tvStoreKs.setText(storeSl + "");
    }

    /**
     * Returns true when something is missing, after a toast, so callers stop on true. Unlike save
     * it checks the header texts rather than the selection lists, and it also requires a price
     * option.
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
     * True when any goods row exists; header fields that price the goods (channel, shop, member,
     * discount, price option) refuse taps while it is true.
     */
    private boolean checkListSize() {
        if (adapter.getData().size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Only position -1, the document-wide discount, is handled: confirming writes the popup's
     * price text into the discount field. maxValue is passed on to the popup as the upper bound.
     */
    private void editPrice(int position, String oldPrice, int editType, int maxValue) {
        EditFormPricePopupWindow editFormPricePopupWindow = (EditFormPricePopupWindow) new XPopup.Builder(this)
                .asCustom(new EditFormPricePopupWindow(this, maxValue));
        editFormPricePopupWindow.setTitle("请输入折扣（0-1的小数）");
        editFormPricePopupWindow.setOldPrice(oldPrice);
        EditFormPricePopupWindow finalEditFormPricePopupWindow = editFormPricePopupWindow;
        editFormPricePopupWindow.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//全部折扣
                if (position == -1) {
                    binding.tvDiscount.setText(finalEditFormPricePopupWindow.price);
                }
            }
        });
        editFormPricePopupWindow.show();
    }

    /**
     * 显示日期
     *
     * @param textView 显示所选日期的控件
     */
    public void setDate(final TextView textView) {
        // Date-only picker (year, month, day) from 1 Jan 2013 to 31 Dec 2050, since Calendar
        // months count from 0; it opens as a bottom dialog and writes the chosen date into the
        // given view.
        Calendar calendar = Calendar.getInstance();
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        startCalendar.set(2013, 0, 1);
        endCalendar.set(2050, 11, 31);
        TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(DateUtils.getDate(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(CommonUtils.dip2px(getMContext(), 8))//滚轮文字大小
                .setOutSideCancelable(true)// 点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)// 是否循环滚动
                .setSubmitColor(getResources().getColor(R.color.them_blue))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.text_color_3F87FF))//取消按钮文字颜色
                .setBgColor(getResources().getColor(R.color.white))
                .setDate(calendar)
                .setRangDate(startCalendar, endCalendar)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否显示为居中样式
                .isDialog(true)//是否显示为对话框样式
                .build();

        Dialog mDialog = timePickerView.getDialog();
        // The picker is shown only when it built a dialog, which isDialog(true) requests.
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
            timePickerView.show();
        }
    }

    /**
     * Replaces valueEntity with the popup's chosen entry and shows its value; nothing changes when
     * no entry was chosen.
     */
    private void showCheckPopup() {
        PricePopupWindow popupWindow = (PricePopupWindow) new XPopup.Builder(this)
                .asCustom(new PricePopupWindow(this, keyValues));
        popupWindow.setTitle("请选择选定价格");
        popupWindow.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.entity != null) {
                    LogUtils.i(popupWindow.entity.getValue() + "===" + popupWindow.entity.getKey());
                    valueEntity = popupWindow.entity;
                    binding.tvJgxd.setText(popupWindow.entity.getValue());
                }
            }
        });
        popupWindow.show();
    }

    /**
     * 请输入备注--弹窗
     */
    public void showMyDialog() {
        // Opens the note popup filled with the current note and writes the new text back on
        // confirm.
        NotePopuWindown popuWindown = (NotePopuWindown) new XPopup.Builder(this)
                .asCustom(new NotePopuWindown(this, binding.tvNote.getText().toString()));
        popuWindown.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popuWindown != null) {
                    String note = popuWindown.getNote();
                    binding.tvNote.setText(note);
                }
            }
        });
        popuWindown.show();
    }

    /**
     * 清除数据
     */
    public void clearList() {
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Empties the drawer list before a first-page reload.
     */
    public void clearFilterList() {
        resultList.clear();
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 扫描请求码
     */
    public static final int REQUEST_CODE_SCAN = 1;
    /**
     * Request codes: REQUEST_CODE_SCAN (1) for single scans and this one (2) for continuous scans;
     * goods selection uses 202.
     */
    public static final int REQUEST_CODE_SCAN_CONTINUOUS = 2;
    /**
     * 页面标题
     */
    public static final String KEY_TITLE = "key_title";

    /**
     * Extras read by the scanning screens: their title and whether scanning is continuous.
     */
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";

    /**
     * Refreshes xdjg first, then handles three results. Goods selection (202) without text reads
     * goods from the local database, otherwise sends the text to the price lookup; a single scan
     * wraps the code into a one-item array; a continuous scan passes its result text unchanged and
     * sets isLxsm. All three set isAutoSave so the merged goods are pushed at once.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getJgxd(valueEntity.getKey());
        if (resultCode == RESULT_OK && requestCode == 202) {
            String reuslt = data.getStringExtra("reuslt_goods_car");
            isAutoSave = true;
            if (TextUtils.isEmpty(reuslt)) {
                // An empty result text means the goods were left in the local database table
                // instead.
                List<GoodsDetailBean> list = DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();
                if (list != null) {
                    LogUtils.i("选择的商品数量=====" + list.size());
                    showGoodsPriceList2(list);
                }
            } else {
                //请求服务器，获取返回值
                mPresenter.getGoodPriceList(reuslt, sdCode, "", "0", false, djbh, TableName, qdCode, sdCode, xdjg, binding.tvDiscount.getText().toString());
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN && data != null) {
            LogUtils.i("单扫返回信息=========");
            final String scanResult = CameraScan.parseScanResult(data);
            JSONArray array = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            // A single scan adds one unit of the scanned code.
            jsonObject.put("sptm", scanResult);
            jsonObject.put("sl", "1");
            jsonObject.put("syfs", "sm");
            array.add(jsonObject);
            isAutoSave = true;
            mPresenter.getGoodPriceList(array.toJSONString(), sdCode, "", "0", true, djbh, TableName, qdCode, sdCode, xdjg, binding.tvDiscount.getText().toString());
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN_CONTINUOUS) {
            if (data != null) {
                final String scanResult = data.getStringExtra(CameraScan.SCAN_RESULT);
                if (scanResult != null) {
                    isLxsm = true;
                    isAutoSave = true;
                    mPresenter.getGoodPriceList(scanResult, sdCode, "", "0", true, djbh, TableName, qdCode, sdCode, xdjg, binding.tvDiscount.getText().toString());
                }
            }
        }
    }

    /**
     * Merges goods read from the local database into the list, emptying that table first since the
     * list is already in memory. Goods that DataManageUtils.haveMlist reports as present are
     * skipped. Within the batch the first size of a goods code creates a new row and later sizes
     * join it, adding their quantity and amount.
     */
    private void showGoodsPriceList2(List<GoodsDetailBean> list) {
        DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();
        if (list != null && list.size() > 0) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> beanList = new ArrayList<>();
            Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> tempMap = new HashMap<>();
            for (GoodsDetailBean info : list) {
                if (!DataManageUtils.haveMlist(info, adapter, mList)) {
                    if (tempMap.containsKey(info.getSpdm())) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean = tempMap.get(info.getSpdm());
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        skuBean.setState(STATE_INS);
                        skuBean.setGg1mc(info.getGg1_mc());
                        skuBean.setGg1dm(info.getGg1_dm());
                        skuBean.setGg2mc(info.getGg2_mc());
                        skuBean.setGg2dm(info.getGg2_dm());
                        skuBean.setGgwz2(info.getGgwz2());
                        skuBean.setSpdm(info.getSpdm());
                        skuBean.setSpmc(info.getSpmc());
                        // mibh is the current maximum in mList plus 1, and the new sku joins mList
                        // at once, so consecutive skus get consecutive numbers: a maximum of 5
                        // gives 6, then 7.
                        skuBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                        skuBean.setSl(info.getSl());
                        if (bean != null) {
                            bean.getSku().add(skuBean);
                            bean.setSl(bean.getSl() + info.getSl());
                            bean.setJe(NumberUtils.add(bean.getJe(), info.getJe()));
                        }
                        mList.add(skuBean);
                    } else {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                        dataBean.setEdit(isEdit);
                        dataBean.setSwitch(isShowDetail);
                        dataBean.setBzj(info.getBzj());
                        dataBean.setCkj(info.getCkj() + "");
                        dataBean.setDj(info.getDj() + "");
                        dataBean.setJe(info.getJe());
                        dataBean.setSl(info.getSl());
                        dataBean.setSpmc(info.getSpmc());
                        dataBean.setSpdm(info.getSpdm());
                        dataBean.setZk(info.getZk() + "");
                        dataBean.setSmall_img(info.getSmall_img());
                        dataBean.setBig_img(info.getBig_img());
                        dataBean.setIsbh(info.getIsbh());
                        dataBean.setZjf(info.getZjf());
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuBeanList = new ArrayList<>();
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        skuBean.setState(STATE_INS);
                        skuBean.setGg1mc(info.getGg1_mc());
                        skuBean.setGg1dm(info.getGg1_dm());
                        skuBean.setGg2mc(info.getGg2_mc());
                        skuBean.setGg2dm(info.getGg2_dm());
                        skuBean.setGgwz2(info.getGgwz2());
                        skuBean.setSpdm(info.getSpdm());
                        skuBean.setSpmc(info.getSpmc());
                        skuBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                        skuBean.setSl(info.getSl());
                        skuBeanList.add(skuBean);
                        dataBean.setSku(skuBeanList);
                        mList.add(skuBean);
                        tempMap.put(info.getSpdm(), dataBean);
                        // Inserting at index 0 reverses batch order, so the last goods come first;
                        // the batch then goes to the top of the adapter.
                        beanList.add(0, dataBean);
                    }
                }
            }
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list1 = DataManageUtils.transformMiDetailData(beanList);
            adapter.addData(0, list1);
            adapter.notifyDataSetChanged();
            showTotalNumAndJe();
            // onActivityResult sets isAutoSave before this runs, so the merged goods are pushed
            // with autoUpdata right away; both flags are reset afterwards.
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
    public LsxhdPresenter initPresenter() {
        return new LsxhdPresenter();
    }

    /**
     * index is the goods list page; type is the shared drawer code: 2 shop, 8 salesperson, 9 the
     * dy list, 41 channel, 39 settlement methods, 400 member.
     */
    int index = 1;
    int type = 2;

    /**
     * Read-only and editable modes send opposite flags in the first and last arguments; each page
     * holds 20 goods.
     */
    public void getList() {
        mPresenter.getLsxhdDetail(viewType == 0 ? "0" : "1", index + "", "20", djbh, UserManager.getSYUserShopCode(), viewType == 0 ? "1" : "0");
    }

    /**
     * Members are fetched by shop code and keywords; every other type uses currentConditions, 15
     * rows per page.
     */
    public void getFilterList() {
        if (type == 400) {
            mPresenter.getMemberList(filterIndex + "", "15", sdCode, keywords);
        } else {
            mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, false);
        }
    }

    @Override
    public void showErrorType(int type) {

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
     * These four callbacks act on the drawer list only, not on the goods list.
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
     * Turns a price-list answer into goods rows, merging like showGoodsPriceList2 except that
     * DataManageUtils.have also receives isLxsm and continuous-scan skus are created without a
     * state. A missing answer or empty list shows a toast and, for scans, plays the failure sound.
     */
    @Override
    public void showGoodsPriceList(SyShowPriceListEntity bean, boolean isSM) {
        if (bean != null) {
            List<SyShowPriceListEntity.DataBean> list = bean.getData();
            if (list != null && list.size() > 0) {
                for (SyShowPriceListEntity.DataBean b : list) {
                    // One item without a colour or size code rejects the whole batch, so a partly
                    // valid scan adds nothing.
                    if (TextUtils.isEmpty(b.getGg1_dm()) || TextUtils.isEmpty(b.getGg2_dm())) {
                        showToast("条码无效");
                        hideLoading();
                        if (isSM) {
                            soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                        }
                        isLxsm = false;
                        isAutoSave = false;
                        return;
                    }
                }
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> beanList = new ArrayList<>();
                Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> tempMap = new HashMap<>();
                for (SyShowPriceListEntity.DataBean info : list) {
                    // Only goods that DataManageUtils.have does not report as already present
                    // create or extend rows here.
                    if (!DataManageUtils.have(info, adapter, isLxsm, mList)) {
                        if (tempMap.containsKey(info.getSpdm())) {
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean sameBean = tempMap.get(info.getSpdm());
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                            // Continuous-scan skus get no state; all others start as inserting.
                            if (!isLxsm) {
                                skuBean.setState(STATE_INS);
                            }
                            skuBean.setGg1mc(info.getGg1_mc());
                            skuBean.setSpdm(info.getSpdm());
                            skuBean.setSpmc(info.getSpmc());
                            skuBean.setGg1dm(info.getGg1_dm());
                            skuBean.setGg2mc(info.getGg2_mc());
                            skuBean.setGg2dm(info.getGg2_dm());
                            skuBean.setGgwz2(info.getGgwz2());
                            skuBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                            skuBean.setSl(info.getSl());
                            if (sameBean != null) {
                                sameBean.getSku().add(skuBean);
                                sameBean.setSl(sameBean.getSl() + info.getSl());
                                sameBean.setJe(NumberUtils.add(sameBean.getJe(), info.getJe()));
                            }
                            mList.add(skuBean);
                        } else {
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                            dataBean.setEdit(isEdit);
                            dataBean.setSwitch(isShowDetail);
                            dataBean.setBz(info.getBz());
                            dataBean.setBzj(info.getBzj());
                            dataBean.setCkj(info.getCkj() + "");
                            dataBean.setDj(info.getDj() + "");
                            dataBean.setJe(info.getJe());
                            dataBean.setSl(info.getSl());
                            dataBean.setSpmc(info.getSpmc());
                            dataBean.setSpdm(info.getSpdm());
                            dataBean.setZk(info.getZk() + "");
                            dataBean.setSmall_img(info.getSmall_img());
                            dataBean.setBig_img(info.getBig_img());
                            dataBean.setIsbh(info.getIsbh());
                            dataBean.setZjf(info.getZjf());
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuBeanList = new ArrayList<>();
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                            if (!isLxsm) {
                                skuBean.setState(STATE_INS);
                            }
                            skuBean.setGg1mc(info.getGg1_mc());
                            skuBean.setGg1dm(info.getGg1_dm());
                            skuBean.setGg2mc(info.getGg2_mc());
                            skuBean.setSpdm(info.getSpdm());
                            skuBean.setSpmc(info.getSpmc());
                            skuBean.setGg2dm(info.getGg2_dm());
                            skuBean.setGgwz2(info.getGgwz2());
                            skuBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                            skuBean.setSl(info.getSl());
                            skuBeanList.add(skuBean);
                            dataBean.setSku(skuBeanList);
                            mList.add(skuBean);
                            tempMap.put(info.getSpdm(), dataBean);
                            beanList.add(0, dataBean);
                        }
                    }

                }
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list1 = DataManageUtils.transformMiDetailData(beanList);
                adapter.addData(0, list1);
                adapter.notifyDataSetChanged();
                showTotalNumAndJe();
                if (isAutoSave) {
                    hideLoading();
                    autoUpdata();
                }
                isLxsm = false;
                isAutoSave = false;
            } else {
                showToast(bean.getMessage());
                if (isSM) {
                    soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                }
            }
        } else {
            showToast("没有对应的商品信息");
            if (isSM) {
                soundPool.play(soundFailed, 1, 1, 0, 0, 1);
            }
        }
        // Reached on every path that did not return early, so the loading view is hidden after
        // failures too.
        hideLoading();
    }

    /**
     * Sends the current rows and queued deletions to the server with djbh and the member code,
     * each "" when null; updateResult then prunes the deleted skus.
     */
    private void autoUpdata() {
        String details = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);
        mPresenter.updateDetail(djbh == null ? "" : djbh, details, vpdm == null ? "" : vpdm);
    }

    /**
     * After a save, a normal save returns 200 with a message and closes, and a save started by
     * draft acceptance goes on to send(dataBean). A first save started by an add action
     * (isStartShowList) keeps the screen open, takes the new djbh, shows it in the footer and
     * resumes the action recorded in clickType.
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
                isCheck = false;
                send(dataBean);
            }
            return;
        }
        isStartShowList = false;
        djbh = bean.getData().getDjbh();
        if (footerBinding.tvDeliveryNoteNumber != null && !TextUtils.isEmpty(djbh)) {
            footerBinding.tvDeliveryNoteNumber.setText(djbh);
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

    /**
     * Passes shop, channel, price selector and discount so the selection screen prices goods the
     * same way, and setSelectData hands over the current rows; the result returns as request 202.
     */
    private void startGoodsSelect() {
        Intent intent = new Intent(this, SYAddGoodsListActivity.class);
        getJgxd(valueEntity.getKey());
        intent.putExtra("is_show_money", showPricePermission);
        intent.putExtra("IS_SHOW_MONEY_BZJ", showBzjPermission);
        intent.putExtra("IS_SHOW_MONEY_EDIT", editPricePermission);
        intent.putExtra("CKDM", sdCode);
        intent.putExtra("khdm", sdCode);
        LogUtils.i("==============" + sdCode);
        intent.putExtra("wholesale_type", TableName);
        intent.putExtra("jgxd", xdjg);
        intent.putExtra("zk", binding.tvDiscount.getText().toString());
        intent.putExtra("qddm", qdCode);
        intent.putExtra(Constants.DJBH, djbh);
        DataManageUtils.setSelectData(adapter, this);
        startActivityForResult(intent, 202);
    }

    /**
     * After a detail update, removes from mList every sku matching a queued deletion by spdm,
     * colour code and size code, then empties deleteList so it is not sent again.
     */
    @Override
    public void updateResult() {
        if (deleteList.size() > 0) {
            Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator();
            while (iterator.hasNext()) {
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean mSkuBen = iterator.next();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean : deleteList) {
                    if (bean.getSpdm().equals(mSkuBen.getSpdm())) {
                        if (bean.getGg1dm().equals(mSkuBen.getGg1dm()) && bean.getGg2dm().equals(mSkuBen.getGg2dm())) {
                            iterator.remove();
                            break;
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
     * Without acceptance pending, closes with result 200; otherwise accepts with today's date and
     * clears the flag.
     */
    @Override
    public void showSuccess(String message) {
        if (!isCheck) {
            Intent intent = new Intent();
            intent.putExtra("message", message);
            setResult(200, intent);
            finish();
        } else {
            isCheck = false;
            mPresenter.lsxhdAccept(djbh, UserManager.getUserName(), DateUtils.getToday());
        }
    }

    @Override
    public void showErrorToast(String message) {
        baseShowToast(message);
    }

    /**
     * Member code from the drawer or the loaded record; sent with detail updates and to the
     * scanner.
     */
    private String vpdm = "";

    /**
     * Search text used by member queries, which do not read currentConditions.
     */
    private String keywords;

    /**
     * Same paging as getCommonFilterSuccess, for members: each gkmc and vpdm pair becomes a drawer
     * row with name and code. While the full-list tab shows resultList, rows go through the
     * adapter so it refreshes; while the selected tab shows its own list, they are added to
     * resultList only.
     */
    @Override
    public void showMemberList(LsMemberBean bean) {
        LsMemberBean.DataBeanX dataBeanX = bean.getData();
        if (dataBeanX != null) {
            List<LsMemberBean.DataBeanX.DataBean> entitiesDTOList = dataBeanX.getData();
            binding.tvTitle.setText("会员");
            if (filterIndex == 1) {
                binding.drawerLayout.openDrawer(GravityCompat.END);
            }
            LogUtils.i(filterIndex + "============" + dataBeanX.getTotal());
            if (entitiesDTOList != null && entitiesDTOList.size() > 0) {
                filterIndex = filterIndex + 1;
                List<CommonFilterEntity.EntitiesDTO> list = new ArrayList<>();
                for (LsMemberBean.DataBeanX.DataBean entries : entitiesDTOList) {
                    CommonFilterEntity.EntitiesDTO bean1 = new CommonFilterEntity.EntitiesDTO();
                    bean1.setName(entries.getGkmc());
                    bean1.setCode(entries.getVpdm());
                    list.add(bean1);
                }
                LogUtils.i(list.size() + "============");
                if (resultAdapter.getData() == resultList) {
                    resultAdapter.addData(list);
                } else {
                    resultList.addAll(list);
                }
            } else {
                // An empty first page calls showErrorType, which does nothing here; an empty later
                // page ends load-more.
                if (filterIndex == 1) {
                    showErrorType(1001);
                } else {
                    refreshDataNo();
                }
            }
        }
    }

    /**
     * The drawer list pages the filter query; the goods list advances index and reloads only when
     * a document number exists.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        LogUtils.i("onLoadMore: " + refreshLayout + "  refreshTipLayout :");
        if (refreshLayout == binding.srCondition) {
            getFilterList();
        } else {
            LogUtils.i("=======加载数据");
            index = index + 1;
            if (!TextUtils.isEmpty(djbh)) {
                getList();
            }
        }
    }

    /**
     * Only the drawer list refreshes: back to page 1 with an empty list and load-more reset.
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
     * Clearing first keeps at most one entry per type, so an unchecked tap leaves that type's list
     * empty.
     */
    private void select(CommonFilterEntity.EntitiesDTO bean) {
        clear();
        if (type == 8) {//业务员
            if (bean.isCheck()) {
                currentSelectListYwy.add(bean);
            } else {
                currentSelectListYwy.remove(bean);
            }
        } else if (type == 2) {//商店
            if (bean.isCheck()) {
                currentSelectListSd.add(bean);
            } else {
                currentSelectListSd.remove(bean);
            }
        } else if (type == 41) {//渠道
            if (bean.isCheck()) {
                currentSelectListQd.add(bean);
            } else {
                currentSelectListQd.remove(bean);
            }
        } else if (type == 9) {
            if (bean.isCheck()) {//店员
                currentSelectListDy.add(bean);
            } else {
                currentSelectListDy.remove(bean);
            }
        } else if (type == 400) {//会员
            if (bean.isCheck()) {
                currentSelectListMember.add(bean);
            } else {
                currentSelectListMember.remove(bean);
            }
        }
    }

    private void clear() {
        currentTypeList().clear();
    }

    /**
     * An unknown type gets a new throwaway list, so clear and the cancel button's addAll have no
     * lasting effect for it.
     */
    private List<CommonFilterEntity.EntitiesDTO> currentTypeList() {
        if (type == 8) {//业务员
            return currentSelectListYwy;
        } else if (type == 41) {//渠道
            return currentSelectListQd;
        } else if (type == 2) {//商店
            return currentSelectListSd;
        } else if (type == 9) {
            return currentSelectListDy;
        } else if (type == 400) {//会员
            return currentSelectListMember;
        }
        return new ArrayList<>();
    }

    /**
     * Tab one shows all rows as single-choice toggles. Tab two shows only checked rows, marked
     * type 1 for their layout; tapping one removes it from the tab, unchecks the same code in
     * resultList and clears the selection. setNewData with resultList makes the adapter's data the
     * very list that the paging callbacks compare against.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_one:
                for (int j = 0; j < resultList.size(); j++) {
                    resultList.get(j).setType(0);
                }
                resultAdapter.setNewData(resultList);
                resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        boolean flag = resultList.get(position).isCheck();
                        for (int i = 0; i < resultList.size(); i++) {
                            resultList.get(i).setCheck(false);
                        }
                        resultList.get(position).setCheck(!flag);
                        CommonFilterEntity.EntitiesDTO information = resultList.get(position);
                        select(information);
                        resultAdapter.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.radio_two:
                List<CommonFilterEntity.EntitiesDTO> tempList = new ArrayList<>();
                for (int j = 0; j < resultList.size(); j++) {
                    CommonFilterEntity.EntitiesDTO dto = resultList.get(j);
                    if (dto.isCheck()) {
                        dto.setType(1);
                        tempList.add(dto);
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
                break;
            default:
                break;
        }
    }

    /**
     * Default item click for the drawer list before any tab change: toggles the tapped row and
     * unchecks the others.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof QueryConditionFilterAdapter) {
            boolean flag = resultList.get(position).isCheck();
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setCheck(false);
            }
            resultList.get(position).setCheck(!flag);
            select(resultList.get(position));
            resultAdapter.notifyDataSetChanged();
        }
    }

    /******************扫描*****************/

    /**
     * @param continuous false表示单扫，true标识连扫
     */
    private void prepareScan(boolean continuous) {
        // Without camera permission a popup explains the need, and confirming it continues to
        // beforeStart.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            PermissionPopuWindown permissionPopuWindown = (PermissionPopuWindown) new XPopup.Builder(this)
                    .asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            permissionPopuWindown.setYesOnClickListener(v -> {
                beforeStart(continuous);
                permissionPopuWindown.dismiss();
            });
            permissionPopuWindown.show();
        } else {
            beforeStart(continuous);
        }
    }

    /**
     * Continuous scans open QRCodeLsActivity and single scans CamActivity, both with the same
     * title.
     */
    private void beforeStart(boolean continuous) {
        if (continuous) {
            //连扫
            startScan(QRCodeLsActivity.class, "扫描条形码", true);
        } else {
            //单扫
            startScan(CamActivity.class, "扫描条形码", false);
        }
    }

    /**
     * Passes the pricing context and document number, validates the header with save(false) and
     * stops when it returns "", then hands mList to DataManageUtils.saveSku before starting the
     * scanner with the request code for the mode.
     */
    private void startScan(Class<?> activity, String title, boolean continuous) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(this,
                R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(this, activity);
        intent.putExtra("wholesale_type", TableName);
        intent.putExtra("VPDM", vpdm);
        getJgxd(valueEntity.getKey());
        intent.putExtra("khdm", sdCode);
        intent.putExtra(Constants.DJBH, djbh);
        intent.putExtra("QDCODE", qdCode);
        intent.putExtra("CKDM", sdCode);
        intent.putExtra("XDJG", xdjg);
        intent.putExtra("DISCOUNT", binding.tvDiscount.getText().toString());
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_IS_CONTINUOUS, continuous);
        String details = save(false);
        if (TextUtils.isEmpty(details)) {
            return;
        }
        DataManageUtils.saveSku(mList, this);
        ActivityCompat.startActivityForResult(this, intent, continuous ? REQUEST_CODE_SCAN_CONTINUOUS : REQUEST_CODE_SCAN, options.toBundle());
    }

    /**
     * Flips the expand state of every row and the main switch icon together.
     */
    private void switchAllGoods() {
        isShowDetail = !isShowDetail;
        LogUtils.i("======isShowDetail====" + isShowDetail);
        binding.ivWholesaleSwitchMain.setImageResource(isShowDetail ? R.mipmap.ic_switch_open : R.mipmap.ic_switch_close);
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : adapter.getData()) {
            bean.setSwitch(isShowDetail);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Bounds handed to the per-row price popup, max 1 and min 0.
     */
    double min = 0, max = 1;

    /**
     * Set when an add action needs a first save; showSaveSuccess reads and clears it.
     */
    private boolean isStartShowList = false;

    private List<String> codes = new ArrayList<>();

    /**
     * Handles every header, toolbar and drawer button. Header fields do nothing in read-only mode,
     * pricing fields refuse taps once goods exist, and most refuse while the drawer is in use.
     * Each drawer field sets type and currentConditions and restarts paging.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_wholesale_switch_main:
                switchAllGoods();
                break;
            case R.id.ll_member://会员
                if (viewType == 0) {
                    return;
                }
                if (checkListSize()) {
                    return;
                }
                if (TextUtils.isEmpty(binding.tvSd.getText().toString())) {
                    baseShowToast("请先选择商店");
                    return;
                }
                isDrawer = true;
                // Members are read by shop code in getFilterList, so the conditions are reset to
                // "{}".
                currentConditions = "{}";
                type = 400;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_discount:
                if (viewType == 0) {
                    return;
                }
                if (checkListSize()) {
                    return;
                }
                if (isDrawer) {
                    return;
                }
                editPrice(-1, binding.tvDiscount.getText().toString(), -1, 1);
                break;
            case R.id.ll_ywy:
                if (viewType == 0) {
                    return;
                }
                if (isDrawer) {
                    return;
                }
                type = 8;
                String qd = binding.tvQd.getText().toString();
                if (TextUtils.isEmpty(qd)) {
                    baseShowToast("请先选择渠道");
                    return;
                }
                // The salesperson query is filtered by the chosen channel code.
                currentConditions = "{\"QDDM\":\"" + qdCode + "\"}";
                isDrawer = true;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_qd:
                if (viewType == 0) {
                    return;
                }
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
            case R.id.ll_dy:
                if (viewType == 0) {
                    return;
                }
                if (TextUtils.isEmpty(binding.tvSd.getText().toString())) {
                    baseShowToast("请先选择商店");
                    return;
                }
                isDrawer = true;
                // The type 9 list is filtered by the chosen shop code.
                currentConditions = "{KHDM:\"KEHU.KHDM=''" + sdCode + "''\"}";
                LogUtils.i(currentConditions);
                type = 9;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_sd:
                if (viewType == 0) {
                    return;
                }
                if (checkListSize()) {
                    return;
                }
                if (isDrawer) {
                    return;
                }
                if (TextUtils.isEmpty(binding.tvQd.getText().toString())) {
                    baseShowToast("请先选择渠道");
                    return;
                }
                isDrawer = true;
                // Shops are filtered by kind SD and by the channel code.
                currentConditions = "{\"XZDM\":\"SD\",\"QDDM\":\"" + qdCode + "\"}";
                type = 2;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_time://时间
                if (viewType == 0) {
                    return;
                }
                if (isDrawer) {
                    return;
                }
                setDate(binding.tvTime);
                break;
            case R.id.ll_jgxd:
                if (viewType == 0) {
                    return;
                }
                if (checkListSize()) {
                    return;
                }
                if (isDrawer) {
                    return;
                }
                showCheckPopup();
                break;
            case R.id.ll_note:
                if (viewType == 0) {
                    return;
                }
                if (isDrawer) {
                    return;
                }
                showMyDialog();
                break;
            //添加商品
            case R.id.ll_scan:
                if (checkEdit()) {
                    return;
                }
                // A new document has no djbh yet, so it is saved first and the scan resumes in
                // showSaveSuccess through clickType.
                if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                    isStartShowList = true;
                    clickType = 1;
                    save(true);
                    return;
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
                    return;
                }
                prepareScan(true);
                break;
            case R.id.ll_add_goods:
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
                    return;
                }
                startGoodsSelect();
                break;
            /******商品明细/结算明细******/
            case R.id.question_hot:
                // Shows the goods list; the row-switch bar appears only when goods exist.
                LogUtils.i("商品明细");
                binding.rvLsxhJs.setVisibility(View.GONE);
                binding.rvChannelGoods.setVisibility(View.VISIBLE);
                if (checkListSize()) {
                    binding.llGoodsSwitch.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.question_category:
                LogUtils.i("结算明细");
                binding.rvLsxhJs.setVisibility(View.VISIBLE);
                binding.rvChannelGoods.setVisibility(View.GONE);
                binding.llGoodsSwitch.setVisibility(View.GONE);
                break;
            /***显示备注***/
            case R.id.rl_switch:
                // Toggles the note row and its arrow icon.
                if (binding.llNote.getVisibility() == View.GONE) {
                    binding.llNote.setVisibility(View.VISIBLE);
                    binding.ivSwitchBtn.setImageResource(R.mipmap.img_sw_up);
                } else {
                    binding.llNote.setVisibility(View.GONE);
                    binding.ivSwitchBtn.setImageResource(R.mipmap.img_sw_down);
                }
                break;
            /***侧滑栏确定取消**/
            case R.id.tv_draw_cancel:
                // Restores the selection snapshot taken when the drawer opened, then closes it.
                isDrawer = false;
                clear();
                currentTypeList().addAll(drawerBackup);
                binding.drawerLayout.closeDrawer(GravityCompat.END);
                break;
            case R.id.tv_search:
                search();
                break;
            // Copies the drawer choice for the current type into the header; an empty selection
            // list changes nothing.
            case R.id.tv_draw_ensure:
                if (type == 8) {//业务员
                    if (currentSelectListYwy.size() > 0) {
                        CommonFilterEntity.EntitiesDTO bean = currentSelectListYwy.get(0);
                        binding.tvYwy.setText(bean.getName());
                    }
                } else if (type == 41) {//渠道
                    if (currentSelectListQd.size() > 0) {
                        CommonFilterEntity.EntitiesDTO bean = currentSelectListQd.get(0);
                        binding.tvQd.setText(bean.getName());
                        //初始化数值
                        if (!qdCode.equals(bean.getCode())) {
                            // A different channel clears the shop, dy and salesperson choices,
                            // their texts, sdCode and the price options' selected flags, as the
                            // shop and salesperson queries are filtered by channel.
                            qdCode = bean.getCode();
                            for (KeyValueEntity entity : keyValues) {
                                entity.setSelected(false);
                            }
                            binding.tvSd.setText("");
                            binding.tvDy.setText("");
                            binding.tvYwy.setText("");
                            currentSelectListSd.clear();
                            currentSelectListDy.clear();
                            currentSelectListYwy.clear();
                            sdCode = "";
                        }
                        qdCode = bean.getCode();
                    }
                } else if (type == 2) {//商店
                    if (currentSelectListSd.size() > 0) {
                        CommonFilterEntity.EntitiesDTO bean = currentSelectListSd.get(0);
                        binding.tvSd.setText(bean.getName());
                        // A different shop clears only the dy text; its selection list keeps its
                        // entry.
                        if (!sdCode.equals(bean.getCode())) {
                            binding.tvDy.setText("");
                        }
                        sdCode = bean.getCode();
                        // Loads the shop's defaults, which arrive in showKehuInfo.
                        mPresenter.getKehuInfo(sdCode);
                    }
                } else if (type == 9) {
                    if (currentSelectListDy.size() > 0) {
                        CommonFilterEntity.EntitiesDTO bean = currentSelectListDy.get(0);
                        binding.tvDy.setText(bean.getName());
                    }
                } else if (type == 400) {//会员
                    if (currentSelectListMember.size() > 0) {
                        CommonFilterEntity.EntitiesDTO bean = currentSelectListMember.get(0);
                        binding.tvMember.setText(bean.getName());
                        vpdm = bean.getCode();
                    }
                }
                isDrawer = false;
                binding.drawerLayout.closeDrawer(GravityCompat.END);
                break;
            default:
                break;
        }
    }

    /**
     * Maps price keys to selector codes: BZSJ 3, SJ1 4, SJ2 5, SJ3 6, SJ4 7. Any other key leaves
     * xdjg unchanged.
     */
    private void getJgxd(String priceChooseDefault) {
        if ("BZSJ".equals(priceChooseDefault)) {
            xdjg = "3";
        }
        if ("SJ1".equals(priceChooseDefault)) {
            xdjg = "4";
        }
        if ("SJ2".equals(priceChooseDefault)) {
            xdjg = "5";
        }
        if ("SJ3".equals(priceChooseDefault)) {
            xdjg = "6";
        }
        if ("SJ4".equals(priceChooseDefault)) {
            xdjg = "7";
        }
    }

    /**
     * Sent as ll in the header.
     */
    String isJs = "0";
    private boolean isJsmx = false;
    /**
     * Server settlement rows from the last load, compared with the local rows in getJsDetail.
     */
    private List<WholesaleDetailBean.DataBeanX.JsinfoBean> xhskdmx;

    @Override
    public void showRejectedList(ChannelNoticeListBean bean) {

    }

    /**
     * Handles a loaded document. With refreshStatus "1" only the status is updated; otherwise page
     * 1 restores the header from the record, each page within the page count appends goods, and
     * the settlement list is matched against the server rows.
     */
    @Override
    public void showRejectedDetail(WholesaleDetailBean bean, String refreshStatus) {
        if (bean.getData() != null) {
            /********1表示刷新状态*******/
            if ("1".equals(refreshStatus)) {
                refreshStatusLayout(bean);
            } else {
                WholesaleDetailBean.DataBeanX.RecordBean recordBean = bean.getData().getRecord();
                // Only the first page fills the header; each restored field gets a checked
                // single-entry selection list, as if it had been picked in the drawer.
                if (recordBean != null && index == 1) {
                    rq = recordBean.getRq();
                    khmc = recordBean.getQdckmc();
                    ywy = recordBean.getJsdymc();
                    String qddm = recordBean.getQddm();
                    qdCode = qddm;
                    qdmc = recordBean.getQdmc();
                    CommonFilterEntity.EntitiesDTO select = new CommonFilterEntity.EntitiesDTO();
                    select.setName(qdmc);
                    select.setCode(qddm);
                    select.setCheck(true);
                    currentSelectListQd.add(select);
                    binding.tvQd.setText(qdmc);

                    // An unparseable discount keeps the current text.
                    try {
                        binding.tvDiscount.setText(NumberUtils.fromatDouble2(Double.parseDouble(recordBean.getByzd12())));
                    } catch (NumberFormatException ignored) {
                    }

                    String sddm = recordBean.getDm1();
                    sdCode = sddm;
                    String sdmc = recordBean.getKhmc();
                    khmc = sdmc;
                    CommonFilterEntity.EntitiesDTO select1 = new CommonFilterEntity.EntitiesDTO();
                    select1.setName(khmc);
                    select1.setCode(sddm);
                    select1.setCheck(true);
                    currentSelectListSd.add(select1);
                    binding.tvSd.setText(sdmc);

                    String dydm = recordBean.getDm3();
                    dymc = recordBean.getDm3_1();
                    binding.tvDy.setText(dymc);
                    CommonFilterEntity.EntitiesDTO select2 = new CommonFilterEntity.EntitiesDTO();
                    select2.setName(dymc);
                    select2.setCode(dydm);
                    select2.setCheck(true);
                    currentSelectListDy.add(select2);

                    String vipdm = recordBean.getVpdm();
                    vpdm = vipdm;
                    String vipmc = recordBean.getVpmc();
                    binding.tvMember.setText(vipmc);
                    CommonFilterEntity.EntitiesDTO select3 = new CommonFilterEntity.EntitiesDTO();
                    select3.setName(vipmc);
                    select3.setCode(vipdm);
                    select3.setCheck(true);
                    currentSelectListMember.add(select3);
                    LogUtils.i("客户代码======" + sdCode);

                    String ywymc = recordBean.getYgmc();
                    String ywydm = recordBean.getYgdm();
                    // A salesperson is restored only when both name and code exist.
                    if (!TextUtils.isEmpty(ywymc) && !TextUtils.isEmpty(ywydm)) {
                        binding.tvYwy.setText(ywymc);
                        CommonFilterEntity.EntitiesDTO select4 = new CommonFilterEntity.EntitiesDTO();
                        select4.setName(ywymc);
                        select4.setCode(ywydm);
                        select4.setCheck(true);
                        currentSelectListYwy.add(select4);
                    }

                    // byzd1 is read back as getJgxd's inverse: "4" gives index 1, the SJ1 slot in
                    // showKehuInfo's ordering. A non-number or an index outside keyValues shows
                    // the raw text instead.
                    String priceDefault = recordBean.getByzd1();
                    try {
                        int temIndex = Integer.parseInt(priceDefault);
                        int keyIndex = temIndex - 3;
                        KeyValueEntity keyValueEntity = keyValues.get(keyIndex);
                        binding.tvJgxd.setText(keyValueEntity.getValue());
                        valueEntity.setKey(keyValueEntity.getKey());
                        valueEntity.setValue(keyValueEntity.getValue());
                    } catch (Exception e) {
                        binding.tvJgxd.setText(priceDefault);
                    }

                    String timeStr = recordBean.getRq();
                    binding.tvTime.setText(timeStr);
                    binding.tvNote.setText(recordBean.getBz());
                }
                //设置商品明细
                WholesaleDetailBean.DataBeanX.MiDetailBean bean1 = bean.getData().getMi_detail();
                // A page past the total, or an empty page, ends load-more on the goods list.
                if (bean1 != null && bean1.getData() != null && index <= bean1.getTotalPage()) {
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> beanList = bean1.getData();
                    LogUtils.i("获取商品明细详情的数量===" + beanList.size());
                    if (beanList.size() > 0) {
                        // Rows are marked editable in editable modes, and when editing, loaded
                        // skus start unchanged so only later changes are sent.
                        if (viewType != 0) {
                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : beanList) {
                                dataBean.setEdit(isEdit);
                                if (viewType == 2) {
                                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku : dataBean.getSku()) {
                                        sku.setState(STATE_UN);
                                    }
                                }
                            }
                        }
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean2 : beanList) {
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuBeanList = bean2.getSku();
                            mList.addAll(skuBeanList);
                        }
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = DataManageUtils.transformMiDetailData(beanList);
                        adapter.addData(list);
                        adapter.notifyDataSetChanged();
                        //设置金额数量
                        totalNum = recordBean.getSl();
                        // Totals and the goods kinds count come from the record rather than from
                        // summing the loaded rows.
                        totalJe = recordBean.getJe();
                        if (binding.llStoreTotal != null) {
                            binding.llStoreTotal.setVisibility(View.VISIBLE);
                            binding.llGoodsSwitch.setVisibility(View.VISIBLE);
                            binding.tvStoreJe.setText(showPricePermission ? NumberUtils.formatDouble(totalJe) : "*");
                            binding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                            binding.tvStoreKs.setText(recordBean.getKxs() + "");
                        }
                        binding.refreshLayout.finishLoadMore();
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                //设置结算明细
                xhskdmx = bean.getData().getJsinfo();
                // Each local settlement method with the same code as a server row is checked and
                // takes that row's amount, mxbh and updating status.
                List<CommonFilterEntity.EntitiesDTO> jsmxList = recordAdapter.getData();
                if (jsmxList.size() > 0) {
                    if (xhskdmx != null && xhskdmx.size() > 0) {
                        try {
                            for (CommonFilterEntity.EntitiesDTO dto : jsmxList) {
                                for (WholesaleDetailBean.DataBeanX.JsinfoBean bean2 : xhskdmx) {
                                    if (dto.getCode().equals(bean2.getJsfs())) {
                                        dto.setMxbh(Integer.parseInt(bean2.getMxbh()));
                                        dto.setJe(NumberUtils.formatDouble(Double.parseDouble(bean2.getJe())));
                                        dto.setStatus(STATE_UPDATE);
                                        dto.setCheck(true);
                                    }
                                }
                            }
                        } catch (NumberFormatException ignored) {
                        }
                    }
                    recordAdapter.notifyDataSetChanged();
                }
            }
        }
        baseHideLoading();
    }

    /**
     * Posts DocRefreshEvent and moves the screen to the server's state. ys "1" switches to
     * read-only: jz "1" shows recorded with the reverse menu, or hides all right icons when that
     * menu is empty; otherwise sent with its menu. Any other ys returns to draft. The matching
     * docStatusList entry takes the new status so later menu actions see it.
     */
    private void refreshStatusLayout(WholesaleDetailBean bean) {
        if (bean.getData().getRecord() != null) {
            EventBus.getDefault().post(new DocRefreshEvent());
            WholesaleDetailBean.DataBeanX.RecordBean record = bean.getData().getRecord();
            String jz = record.getJz();
            String ys = record.getYs();
            if (docStatusList != null && docStatusList.size() > docStatusPosition) {
                ChannelNoticeListBean.DataBean dataBean = docStatusList.get(docStatusPosition);
                if ("1".equals(ys)) {
                    viewType = 0;
                    eventEditFalse();
                    if ("1".equals(jz)) {
                        dataBean.setStatus(ChannelNoticeListBean.RjStatus.RECORD);
                        binding.tvDocStatus.setText("已记账");
                        binding.rlDocStatus.setVisibility(View.VISIBLE);
                        if (recordList.size() > 0) {
                            eventAdapter.setNewData(recordList);
                        } else {
                            goneRightAll();
                        }

                    } else {
                        dataBean.setStatus(ChannelNoticeListBean.RjStatus.SEND);
                        binding.tvDocStatus.setText("已验收");
                        binding.rlDocStatus.setVisibility(View.VISIBLE);
                        eventAdapter.setNewData(sendList);
                    }
                } else {//草稿需要更新
                    dataBean.setStatus(ChannelNoticeListBean.RjStatus.DRAFT);
                    binding.tvDocStatus.setText("");
                    binding.rlDocStatus.setVisibility(View.GONE);
                    eventAdapter.setNewData(draftList);
                }

            }

        }
    }

    /**
     * Settlement methods from the type 39 default query.
     */
    private List<CommonFilterEntity.EntitiesDTO> entities;

    /**
     * One page of drawer rows for common types: sets the drawer title, opens the drawer on page 1,
     * and appends while filterIndex is within pageCount. Adding through the adapter only when it
     * shows resultList keeps the selected tab's list intact.
     */
    @Override
    public void getCommonFilterSuccess(CommonFilterEntity bean) {
        if (type == 2) {
            binding.tvTitle.setText("商店");
        }
        if (type == 8) {
            binding.tvTitle.setText("业务员");
        } else if (type == 41) {
            binding.tvTitle.setText("渠道");
        } else if (type == 9) {
            binding.tvTitle.setText("店员");
        }
        if (filterIndex == 1) {
            binding.drawerLayout.openDrawer(GravityCompat.END);
        }
        if (bean != null && filterIndex <= bean.getPageCount()) {
            filterIndex = filterIndex + 1;
            if (resultAdapter.getData() == resultList) {
                resultAdapter.addData(bean.getEntities());
            } else {
                resultList.addAll(bean.getEntities());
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
     * Default queries: type 41 preselects the first channel and its code; type 39 fills the
     * settlement list, starts initDefault for new documents and wires the settlement taps. An
     * empty answer changes nothing.
     */
    @Override
    public void getCommonFilterDefault(CommonFilterEntity bean) {
        if (bean != null) {
            entities = bean.getEntities();
            if (entities != null && entities.size() > 0) {
                CommonFilterEntity.EntitiesDTO entitie = entities.get(0);
                //41为默认渠道，39为结算方式
                if (type == 41) {
                    currentSelectListQd.add(entitie);
                    binding.tvQd.setText(entitie.getName());
                    qdCode = entitie.getCode();
                } else if (type == 39) {
                    LogUtils.i("====设置结算明细");
                    recordAdapter.addData(entities);
                    if (viewType == 1) {
                        initDefault();
                    }
                    setJsmxAdapter();
                }

            }
        }
    }

    /**
     * Tapping a settlement row toggles it. While editing, the tapped row takes what is still
     * unpaid: totalJe minus the amounts of all checked rows, its own amount included. Example:
     * total 100, row A checked at 60, tapping empty row B gives B 40. A remainder of 0 is written
     * only when no row has any amount, and a negative remainder leaves the row as it is.
     */
    private void setJsmxAdapter() {
        recordAdapter.setIsEditViewType(viewType);
        recordAdapter.addChildClickViewIds(R.id.ll_record_select);
        recordAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (type == 0) {
                    return;
                }
                double totalJsMxJe = totalJe;
                List<CommonFilterEntity.EntitiesDTO> data = adapter.getData();
                if (data != null && data.size() > position) {
                    CommonFilterEntity.EntitiesDTO entitie = data.get(position);
                    entitie.setCheck(!entitie.isCheck());
                    if (viewType == 1 || viewType == 2) {
                        for (CommonFilterEntity.EntitiesDTO dto : data) {
                            if (dto.isCheck()) {
                                String jssr = dto.getJe();
                                try {
                                    totalJsMxJe = NumberUtils.subtract(totalJsMxJe, NumberUtils.parseStringToDouble(jssr));
                                } catch (NumberFormatException ignored) {

                                }
                            }
                        }
                        if (totalJsMxJe > 0) {
                            LogUtils.i("===========" + totalJsMxJe);
                            entitie.setJe(NumberUtils.formatDouble(totalJsMxJe));
                        } else {
                            if (totalJsMxJe == 0) {
                                if (!checkAllEntities(data)) {
                                    entitie.setJe(NumberUtils.formatDouble(totalJsMxJe));
                                }
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * After a delete, moves to the next document in docStatusList: a new read-only instance for it
     * starts 100 ms later with a slide animation, or result 201 is set when there is no list or no
     * next item. The current screen closes either way.
     */
    @Override
    public void showSuccessDelete(String message) {
        baseShowToast(message);
        EventBus.getDefault().post(new DocRefreshEvent());
        docStatusPosition = docStatusPosition + 1;
        Intent intent = new Intent(this, AddLsxhdActivity.class);
        if (docStatusList == null) {
            setResult(201);
        } else {
            if (docStatusList.size() > docStatusPosition) {
                ChannelNoticeListBean.DataBean dataBean = docStatusList.get(docStatusPosition);
                intent.putExtra("DOC_STATUS_POSITION", docStatusPosition);
                intent.putExtra("djbh", dataBean.getDjbh());
                intent.putExtra("jzr", dataBean.getZdr());
                intent.putExtra("type", 0);
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }, 100);
            } else {
                setResult(201);
            }
        }
        finish();
    }

    /**
     * Reloads the document with page 1 and page size 1 after a status change.
     */
    @Override
    public void showSuccessFinish(String message) {
        refreshStatus();
    }

    private void refreshStatus() {
        mPresenter.getLsxhdDetail("0", "1", "1", djbh, UserManager.getSYUserShopCode(), "1");
    }

    /**
     * True when any settlement row has amount text.
     */
    private boolean checkAllEntities(List<CommonFilterEntity.EntitiesDTO> data) {
        for (CommonFilterEntity.EntitiesDTO dto : data) {
            if (!TextUtils.isEmpty(dto.getJe())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Paging for the type list built from lxdm and lxmc, with the same adapter-identity rule,
     * counted against getTotal.
     */
    @Override
    public void getRejectedType(RejectedTypeEntity bean) {
        binding.tvTitle.setText("入库类型");
        if (filterIndex == 1) {
            binding.drawerLayout.openDrawer(GravityCompat.END);
        }
        if (bean != null && filterIndex <= bean.getTotal()) {
            filterIndex = filterIndex + 1;
            List<CommonFilterEntity.EntitiesDTO> list = new ArrayList<>();
            for (RejectedTypeEntity.Type entries : bean.getData()) {
                CommonFilterEntity.EntitiesDTO bean1 = new CommonFilterEntity.EntitiesDTO();
                bean1.setCode(entries.getLxdm());
                bean1.setName(entries.getLxmc());
                list.add(bean1);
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
    public int getLayoutId() {
        return 0;
    }

    /**
     * Handles buttons on goods rows. Quantity edit uses the cached detail or fetches it; price
     * edit needs both edit and show price permissions; delete removes the row with its skus and
     * cache entry and pushes the change; the switch toggles the row's expansion. Read-only mode
     * ignores quantity and price taps.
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
                    WholesaleEditPrice2PopuWindown priceDialog = (WholesaleEditPrice2PopuWindown) new XPopup.Builder(AddLsxhdActivity.this)
                            .asCustom(new WholesaleEditPrice2PopuWindown(AddLsxhdActivity.this, dataBean, max, min));
                    priceDialog.setYesOnClickListener(new WholesaleEditPrice2PopuWindown.CusOnClick() {
                        @Override
                        public void onClick(double price, double discount) {
                            // Takes the old amount dj times sl out of totalJe and adds the new
                            // one: dj 50, sl 2 and totalJe 300 give 200, then 290 at price 45.
                            // Skus already saved become updating; inserting ones keep their state.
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
                // Without both permissions the method returns before the final notify.
                return;
            case R.id.img_delete:
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean = dataBean;
                // Only editable modes queue the row for deletion on the server.
                if (viewType == 2 || viewType == 1) {//编辑态可以删除
                    deleteMainList.add(bean);
                }
                // Totals drop by dj times sl; when the total quantity reaches 0 the summary and
                // switch bars are hidden.
                if (binding.tvStoreSl != null) {
                    int sl = bean.getSl();
                    totalNum = totalNum - sl;
                    double dj = Double.parseDouble(bean.getDj());
                    totalJe = NumberUtils.subtract(totalJe, dj * sl);
                    binding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                    binding.tvStoreJe.setText(showPricePermission ? NumberUtils.formatDouble(Double.valueOf(totalJe)) : "*");
                    if (this.totalNum == 0) {
                        binding.llStoreTotal.setVisibility(View.GONE);
                        binding.llGoodsSwitch.setVisibility(View.GONE);
                    }
                }
                adapter.remove(bean);
                // Removes every sku of this goods code from mList.
                Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuIterator = mList.iterator();
                while (skuIterator.hasNext()) {
                    if (bean.getSpdm().equals(skuIterator.next().getSpdm())) {
                        skuIterator.remove();
                    }
                }
                goodCarMap.remove(bean.getSpdm());
                // The kinds count becomes the number of rows left.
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
}
