/*
 * Runs one wholesale order screen in three modes, chosen by the "type" intent extra held in
 * viewType: 0 views the order, 1 adds a new one and 2 edits it. The header fields are picked in a
 * right-side drawer. The drawer pages filter results from the presenter for the list that the type
 * field names, keeps the pick in one selection list per type, and on confirm writes it into the
 * header. save() then turns those selections into the head JSON. Goods arrive from a scan, a goods
 * picker or the local cart table and are grouped by spdm into parent rows with sku children. Every
 * sku is also tracked in mList, and removals wait in deleteList and deleteMainList until
 * updateResult clears them after the presenter's incremental update. In view mode a menu built
 * from button permissions runs approve, stop, reverse, execute, edit or delete, and each status
 * reload refreshes the status banner.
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
import com.galronex.f8laike.contract.purchase.IPfddContract;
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
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.KeyValueEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.MatchListBean;
import com.galronex.f8laike.entity.bean.MatchStockInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.event.DocRefreshEvent;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.presenter.purchase.PfddPresenter;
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
 * @Description 添加批发订单
 */
public class AddWholesalePfddActivity extends XDBaseActivity<IPfddContract.View, PfddPresenter> implements
        IPfddContract.View, OnLoadMoreListener, OnRefreshListener, OnItemClickListener, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Request codes that onActivityResult tells apart. Code 1 returns from the single-scan screen
     * and is read with CameraScan.parseScanResult. Code 2 returns from the continuous screen and
     * is read as the raw SCAN_RESULT extra. The goods picker uses the literal 202 instead.
     */
    public static final int REQUEST_CODE_SCAN = 1;
    public static final int REQUEST_CODE_SCAN_CONTINUOUS = 2;

    /**
     * Extra keys that startScan puts on the scan intent, carrying the screen title and whether
     * scanning is continuous.
     */
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";

    private ActivityAddMatchBinding binding;
    /**
     * Table name passed to both scan intents, to the goods picker and to every goods detail and
     * price lookup. getStockInfo is called with the same literal written out.
     */
    private String TableName = "PFJRD";

    /**
     * Adapter of parent rows, one per spdm, each holding its sku children. Its data list is the
     * list field below, so clearList empties what it shows.
     */
    private WholesaleMainAdapter adapter;
    private QueryConditionFilterAdapter resultAdapter;
    KeyValueEntity valueEntity = new KeyValueEntity();
    List<KeyValueEntity> keyValues = new ArrayList<>();
    /**
     * Flat record of every sku the screen knows, across all parent rows. It is filled from loaded
     * detail pages and from each add path, and pruned on zero counts, on row deletes and after a
     * successful update. DataManageUtils.have, haveMlist, haveSubmitList, saveSku and
     * NumberUtils.getMaxMibh all read it, so it has to stay in step with the rows in the adapter.
     */
    ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList = new ArrayList<>();

    /**
     * Last size grid confirmed in the bottom editor, keyed by spdm. Reopening a row's editor
     * reuses this entity instead of fetching the goods detail again. A row delete removes its
     * entry.
     */
    HashMap<String, SyGoodsDetailEntity> goodCarMap = new HashMap<>();

    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = new ArrayList<>();

    /**
     * Skus removed while editing. Each update sends them through DataManageUtils.getDetail, and
     * only updateResult empties the list, so entries queued before a failed update are sent again
     * with the next one.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> deleteList = new ArrayList<>();
    /**
     * Whole parent rows deleted in add or edit mode. They are sent with the next update and
     * cleared in updateResult.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> deleteMainList = new ArrayList<>();

    /**
     * Rows shown in the drawer, appended page by page in getCommonFilterSuccess and emptied by
     * clearFilterList whenever the drawer reloads from page 1.
     */
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    /**
     * One selection list per drawer type: 2, 8, 41, 4 and 37 in the order declared.
     * getCurrentSelectList picks one by type. save, startScan and startGoodsSelect read only the
     * first entry of each.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQdck = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListYwy = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQd = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListCk = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListType = new ArrayList<>();
    /**
     * Copy of the current type's selection, taken when the drawer opens and put back by the cancel
     * button, so browsing the drawer and cancelling leaves the earlier pick in place.
     */
    private List<CommonFilterEntity.EntitiesDTO> drawerSelectBackup = new ArrayList<>();

    /**
     * Recreated each time addHeaderView runs. Every header read and write goes through the latest
     * instance, so nothing that uses it may run before initRecyclerView.
     */
    private HeaderMatchAddBinding headerBinding;
    /**
     * Footer view that shows djbh. showSuccessDjbh rewrites it once the first save of a new order
     * returns a number.
     */
    private TextView deliveryTv;
    private TextView tvTip;

    /**
     * Menu adapter, created only in initMorePopup. refreshStatusLayout swaps its labels between
     * draftList and acceptanceList when the status changes.
     */
    private BaseQuickAdapter eventAdapter;

    /**
     * eventEdit moves a viewed order from 0 to 2 and eventEditFalse moves it back. onClick ignores
     * the header taps while it is 0, and the adapter uses show type 0 for it and 1 otherwise.
     */
    private int viewType = 0;//0 查看 1 新增 2编辑

    /**
     * Not reassigned here, so new and loaded rows are always marked editable through setEdit.
     */
    private boolean isEdit = true;
    /**
     * Guard against stacking drawer loads. Each header tap that opens the drawer sets it, and it
     * is cleared on cancel, on confirm and in onDrawerClosed, so closing by swipe also releases
     * it.
     */
    private boolean isDrawer = false;
    /**
     * JSON filter passed to getCommonFilter. Each header tap that opens the drawer replaces it,
     * except the order-type tap, which keeps the last value. search merges a KeyWords field into
     * it.
     */
    String currentConditions = "{}";
    /**
     * Next page of drawer results. onRefresh resets it to 1 and each page received increments it.
     * A reply that arrives while it is 1 also opens the drawer.
     */
    int filterIndex = 1;
    /**
     * Page of order detail rows. onLoadMore increments it, and showRejectedDetail fills the header
     * only while it is 1.
     */
    int index = 1;

    /**
     * Also chooses which selection list select, clear and getCurrentSelectList work on, and which
     * header field a drawer confirm writes.
     */
    int type = 2;//2客户 8业务员 4仓库 37类型 41渠道

    /**
     * Sent as "ll" in save. It is filled from the customer info byzd1, or from the loaded record's
     * ll, and reset to "0" when a customer has no info.
     */
    String isJs = "0";
    private String jzr;
    private String djbh;
    private List<String> draftList;
    private List<String> acceptanceList;
    /**
     * Documents of the list screen, read from the DOC_STATUS_DATA preference. Together with
     * docStatusPosition it gives this order's status and, after a delete, the next document to
     * open.
     */
    private ArrayList<MatchListBean.DataBean> docStatusList;
    private int docStatusPosition = -1;
    /**
     * Plays the failure clip when a scanned lookup is rejected in showGoodsPriceList. It is
     * released and set to null in onDestroy.
     */
    private SoundPool soundPool;
    private int soundFailed;
    /**
     * Cached codes, refreshed from the first entry of the matching selection list before saving,
     * scanning or picking goods. An empty list leaves the old value in place.
     */
    private String qdCode = "";
    private String ckdm = "";
    private String sddm = "";
    String qd = "";
    /**
     * Digit string derived from the chosen price key: BZSJ gives 3, SJ1 gives 4, SJ2 gives 5, SJ3
     * gives 6 and SJ4 gives 7. A key that matches none of these leaves the previous value. It goes
     * to lookups as XDJG or jgxd and to save as byzd1.
     */
    String xdjg = "";
    /**
     * When set, the save and delete success handlers call acceptPhdd for this order with today's
     * date instead of finishing, and they clear it first.
     */
    private boolean isCheck = false;
    private AppConditionEntity appConditions;
    /**
     * Set before the notice screen opens, so onResume reloads the order status when the user comes
     * back.
     */
    private boolean isRefreshStatusLayout;
    /**
     * Continuous-scan flag, set just before that lookup. showGoodsPriceList passes it to
     * DataManageUtils.have and leaves the state of new skus unset while it is true. It is reset
     * after each result.
     */
    private boolean isLxsm;
    private boolean editPricePermission;
    /**
     * Bounds handed to the row price editor popup.
     */
    double min = 0.0, max = 1.0;
    /**
     * Sku state values sent as update_status: inserting for new skus, updating after a price edit,
     * deleting for removals and unchanged for rows loaded or reset in edit mode.
     */
    private final String STATE_INS = "inserting";
    private final String STATE_DEL = "deleting";
    private final String STATE_UN = "unchanged";
    private final String STATE_UPDATE = "updating";
    /**
     * Set by acceptance to 0 and by revoke to 2, so the shared calendar and alert chain ends in
     * doTimeSelectApproval with the matching presenter call.
     */
    private int timeType;
    /**
     * Count and amount text for the share popup, formatted from the running totals each time share
     * is tapped.
     */
    private String js = "";
    private String je = "";

    @Override
    public View getLayoutView() {
        binding = ActivityAddMatchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * In add or edit mode the user is asked before leaving whenever a date, the channel text or a
     * row exists. addHeaderView puts today's date in tvTime, so the prompt normally shows. In view
     * mode, or with nothing entered, the activity finishes and returns viewType with result code
     * 0.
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
     * Everything below must run in order: the permissions feed the adapter, initRecyclerView
     * creates the header binding that initTitle needs, and initDrawerLayout starts the
     * display-name request whose reply loads the order detail.
     */
    @Override
    public void initViewsAndEvents() {

        setBackView(v -> onBackPressed());
        // 检查并保存就价权限
        showPricePermission = PermissionUtil.getShowPricePermission("MSA69");
        // Permission flags for menu MSA69 are read before initRecyclerView hands them to the
        // adapter. Reading them later would leave the adapter with the field defaults, which are
        // all true.
        showBzjPermission = PermissionUtil.getShowBzjPermission("MSA69");
        showQkjePermission = PermissionUtil.getShowQkjePermission("MSA69");
        editPricePermission = PermissionUtil.getEditPricePermission("MSA69");

        initPool();

        Intent intent = getIntent();
        // A missing DOC_STATUS_POSITION gives -1, which addHeaderView treats as "no status known",
        // so no action menu is built.
        String docStatus = SPUtils.getInstance().getString("DOC_STATUS_DATA");
        Type type = new TypeToken<ArrayList<MatchListBean.DataBean>>() {
        }.getType();
        docStatusList = new Gson().fromJson(docStatus, type);
        docStatusPosition = intent.getIntExtra("DOC_STATUS_POSITION", -1);
        // Defaults to 0, so a launch without the extra opens the order read-only.
        viewType = intent.getIntExtra("type", 0);

        jzr = intent.getStringExtra("jzr");
        djbh = intent.getStringExtra("djbh");
        // Made non-null here, so later isEmpty checks, footer text and intent extras see "" rather
        // than null.
        if (TextUtils.isEmpty(djbh)) {
            djbh = "";
        }


        // initRecyclerView must come first: addHeaderView inside it creates headerBinding, which
        // initTitle and the default lookups write to.
        initRecyclerView();
        initTitle();
        initResultRecyclerView();
        initDrawerLayout();
    }

    /**
     * Builds a pool of up to 10 streams and loads one clip. The returned sample id is kept in
     * soundFailed for later play calls. Loading is asynchronous, so a play issued before the clip
     * finishes loading makes no sound.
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
     * Setting the field to null after release makes a second call do nothing.
     */
    private void releaseSoundPool() {
        if (soundPool != null) {
            soundPool.autoPause();
            soundPool.release();
            soundPool = null;
        }
    }

    /**
     * The pool is released after the base class teardown, so no failure clip can play once the
     * screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseSoundPool();
    }

    /**
     * Sets the title and right-side actions for the mode. Add mode puts save on setRightImg and
     * seeds the type selection with a placeholder entry, so save's dm4 check passes before the
     * user picks a type, then starts the default lookups. Edit mode puts save on setRightImg1.
     * View mode only adds a share icon, and only when button QX56 is granted and djbh is known.
     */
    private void initTitle() {
        headerBinding.tvType.setText("订单类型");
        if (viewType == 1) {
            setTitleName("新增批发订单");
            setRightImg(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> {
                save(true);
            });
            headerBinding.tvOrderType.setText("未定义");

            CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
            entitiesDTO.setName("未定义");
            entitiesDTO.setCode("000");
            entitiesDTO.setCheck(true);
            currentSelectListType.add(entitiesDTO);
            initDefaultDate();
        } else if (viewType == 2) {
            setTitleName("批发订单");
            setTitleDjbh(djbh);
            setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> {
                save(true);
            });

        } else {
            setTitleName("批发订单");
            setTitleDjbh(djbh);
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> permissions = PermissionUtil.getDocumentPermission("MSA69");
            // With no permission list for MSA69, no share icon is added.
            if (permissions == null) {
                return;
            }
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permission : permissions) {
                if ("QX56".equals(permission.getButtonCode())) {
                    if (permission.isHasPermission() && !TextUtils.isEmpty(djbh)) {
                        setRightImg2(R.mipmap.img_share, ImageView.ScaleType.CENTER_INSIDE, view -> {
                            // The share text is built at tap time, so it uses the totals as they
                            // stand then. Without price permission the amount line shows "*"
                            // instead of the number.
                            js = NumberUtils.fromat3(totalNum);
                            je = NumberUtils.fromat2(totalJe);
                            List<String> list = new ArrayList<>();
                            list.add("单号: " + djbh);
                            list.add("客户: " + khmc);
                            list.add("日期: " + rq);
                            list.add("业务员: " + jsdymc);
                            list.add("件数: " + js);
                            list.add("金额: " + (showPricePermission ? "¥" + je : "*"));
                            ShareBasePopupWindow popupWindow = (ShareBasePopupWindow) new XPopup.Builder(AddWholesalePfddActivity.this)
                                    .asCustom(new ShareBasePopupWindow(this, "批发订单", djbh, list, showPricePermission, showQkjePermission));
                            popupWindow.setKhdm(sddm);
                            popupWindow.setKhmc(khmc);
                            popupWindow.show();

                        });
                    }

                }
            }
        }
    }

    /**
     * Starts a chain of two lookups. Type 41 is requested first. getCommonFilterDefault selects
     * its first result, switches type to 8 and requests again, then selects the first result of
     * that. The discount starts at 1.
     */
    private void initDefaultDate() {
        headerBinding.tvDiscount.setText("1");
        type = 41;
        mPresenter.getCommonFilter("" + type, filterIndex, 15, currentConditions, false, true);
    }

    /**
     * Wires the drawer: the search action key, the open and close hooks, and the three drawer
     * buttons.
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
                // Each time the drawer opens, it returns to the full-list tab, clears the search
                // text and backs up the current type's selection for the cancel button.
                binding.radiogroup.check(R.id.radio_one);
                binding.edtSearch.setText("");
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
        // The reply arrives in showDisplayNames, which starts the detail load outside add mode and
        // fills the price choices.
        mPresenter.getDisplayNames("1");
        binding.tvSearch.setOnClickListener(this);
        binding.tvDrawCancel.setOnClickListener(this);
        binding.tvDrawEnsure.setOnClickListener(this);
    }

    /**
     * Refresh by pull is off, so page 1 reloads only through calls to onRefresh. Load more fetches
     * the next filter page.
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
     * True when the date text, the channel text or any row exists. Used only to decide whether
     * leaving needs a prompt.
     */
    private boolean isHaveData() {
        if (!TextUtils.isEmpty(headerBinding.tvTime.getText().toString())) {
            return true;
        }
        if (!TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
            return true;
        }

        return adapter != null && adapter.getData()
                .size() > 0;
    }

    /**
     * Hides the keyboard, returns to the full-list tab, merges the search text into the current
     * conditions and reloads page 1. For example {"QDDM":"A"} with text "x" becomes
     * {"QDDM":"A","KeyWords":"x"}, and KeyWords stays until a header tap replaces the conditions.
     */
    public void search() {
        InputMethodManager imm =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.edtSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        binding.radiogroup.check(R.id.radio_one);
        String filterText = binding.edtSearch.getText()
                .toString();

        JSONObject jsonObject = JSONObject.parseObject(currentConditions);

        jsonObject.put("KeyWords", filterText);
        currentConditions = jsonObject.toJSONString();
        onRefresh(binding.srCondition);

    }

    /**
     * Offers three choices. Save and quit calls save(true), and showSuccessDjbh finishes once the
     * save succeeds. Quit finishes without saving. Cancel does nothing.
     */
    private void showDialog() {

        FormPriceAgreePopupWindow window = (FormPriceAgreePopupWindow) new XPopup.Builder(getMContext())
                .asCustom(new FormPriceAgreePopupWindow(this));
        window.setOnSaveAndQuitClickListener(v -> save(true));
        window.setOnQuitClickListener(v -> {
            finish();
        });
        window.setOnCancelClickListener(v -> {

        });
        window.show();
    }

    /**
     * Validates the header and builds the head JSON. With tip true it also sends the JSON and the
     * sku detail through savePhdd. With tip false it only returns the JSON, which startScan uses
     * as a validity check. An empty return means a check failed and a toast was shown. Checks run
     * in this order: type, channel text, date, warehouse list, salesperson list.
     */
    private String save(boolean tip) {
        JSONObject jsonObject = new JSONObject();
        if (!TextUtils.isEmpty(djbh)) {
            jsonObject.put("djbh", djbh);
        }
        // Only the first entry is read. An empty list keeps the previous cached code, so qd, sddm
        // and ckdm can carry over from an earlier pick.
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
        String dm4 = "";
        if (currentSelectListType != null && currentSelectListType.size() > 0) {
            dm4 = currentSelectListType.get(0).getCode();
        }
        // The add-mode placeholder type, code "000", passes this check. A loaded order passes only
        // when its record had both lxmc and dm4.
        if (TextUtils.isEmpty(dm4)) {
            baseShowToast("请选择发货类型");
            return "";
        }
        jsonObject.put("dm4", dm4);
        // Checks the displayed channel name rather than the selection list, so a channel shown
        // from a loaded record counts.
        if (TextUtils.isEmpty(headerBinding.tvQd.getText()
                .toString())) {
            baseShowToast("请选择渠道");
            return "";
        }


        String text = headerBinding.tvTime.getText()
                .toString();
        if (TextUtils.isEmpty(text)) {
            baseShowToast("请填写业务日期");
            return "";
        }
        jsonObject.put("rq", text);
        // The warehouse and salesperson checks read the selection lists, not the header text, so a
        // name filled in without an entry would still fail here.
        if (currentSelectListCk != null && currentSelectListCk.size() != 0) {
            if (currentSelectListYwy != null && currentSelectListYwy.size() != 0) {
                jsonObject.put("ygdm", currentSelectListYwy.get(0)
                        .getCode());

                jsonObject.put("byzd12", headerBinding.tvDiscount.getText()
                        .toString());
                String note = headerBinding.tvNote.getText()
                        .toString();
                jsonObject.put("bz", TextUtils.isEmpty(note) ? "" : note);
                // The sddm key carries the user's shop code, separate from the customer code sent
                // as dm1.
                jsonObject.put("sddm", UserManager.getSYUserShopCode());
                jsonObject.put("user_code", UserManager.getSYUserCode());
                // Same key-to-digit mapping as getXdjg. A key matching none of BZSJ and SJ1 to SJ4
                // leaves xdjg as set earlier, for example by showDisplayNames.
                String key = valueEntity.getKey();
                LogUtils.i("选择的价格======" + key);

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
                jsonObject.put("byzd1", xdjg);
                jsonObject.put("ll", isJs);
                jsonObject.put("zdr", jzr);
                String jsonString = jsonObject.toJSONString();
                // Only the sending path builds the detail. It includes every row plus the two
                // delete queues, which stay queued until updateResult.
                if (tip) {
                    String detail = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);
                    mPresenter.savePhdd(jsonString, detail);
                }
                return jsonString;
            } else {
                baseShowToast("请选择业务员");

            }
        } else {
            baseShowToast("请选择仓库");
        }
        return "";
    }

    /**
     * Collects the BZSJ and SJ1 to SJ4 entries into keyValues, in the order of the reply, then
     * makes the first key the user has price permission for the default choice. For example, names
     * [SJ1, bzsj] with permission for BZSJ only give keys SJ1 and BZSJ, select BZSJ, set xdjg to
     * "3" and show its display text.
     */
    @Override
    public void showDisplayNames(List<DisplayNameEntity> displayNames) {
        if (viewType != 1) {
            getList();

        }
        // Other parameter names are skipped, so keyValues holds at most one entry per price
        // parameter received.
        if (displayNames != null && displayNames.size() > 0) {
            for (int i = 0; i < displayNames.size(); i++) {
                String content = displayNames.get(i)
                        .getParamDisplay();
                String paramName = displayNames.get(i)
                        .getParamName();
                // Keys are matched case-insensitively here and stored upper-cased, since later
                // checks compare against "BZSJ" and the SJ keys exactly.
                switch (paramName.toUpperCase()) {
                    // 价格类参数加入价格选定列表
                    case "BZSJ":
                    case "SJ1":
                    case "SJ2":
                    case "SJ3":
                    case "SJ4":
                        KeyValueEntity keyValue = new KeyValueEntity();
                        keyValue.setKey(paramName.toUpperCase());
                        keyValue.setValue(content);
                        keyValues.add(keyValue);

                        break;
                }
            }
        }
        // Stops at the first permitted key. If none is permitted, the price choice stays empty,
        // and checkEdit will then block scans and goods picking.
        if (keyValues.size() > 0) {
            for (KeyValueEntity entity : keyValues) {
                String key = entity.getKey();
                if (PermissionUtil.checkPricePermission(key)) {
                    getXdjg(key);
                    headerBinding.tvJgxd.setText(entity.getValue());
                    valueEntity.setKey(entity.getKey());
                    valueEntity.setValue(entity.getValue());
                    break;
                }
            }
        }

    }

    /**
     * Maps a price key to xdjg. The same mapping is written out in save, showKehuInfo, startScan
     * and onActivityResult. A null or unknown key leaves the previous value.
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
     * Reply to getGoodsDetailList, which is started when a row's editor opens with no cached grid.
     * It opens the size-grid editor for that row.
     */
    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity simpleEntity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean simpleBean) {
        showBottomGoodsDetail(simpleEntity, simpleBean, false);
    }

    /**
     * Drives the default chain started in initDefaultDate. Only the first entity of each reply is
     * used. After the type 8 reply the chain ends, and type stays 8 until a header tap changes it.
     */
    @Override
    public void getCommonFilterDefault(CommonFilterEntity bean) {
        if (bean != null) {
            List<CommonFilterEntity.EntitiesDTO> beanEntities = bean.getEntities();
            if (beanEntities != null && beanEntities.size() > 0) {
                CommonFilterEntity.EntitiesDTO entitiesDTO = beanEntities.get(0);
                // Switching type before the second request matters, because the reply handler
                // decides which field to fill by the current type.
                if (type == 41) {
                    currentSelectListQd.add(entitiesDTO);
                    headerBinding.tvQd.setText(entitiesDTO.getName());
                    qdCode = entitiesDTO.getCode();
                    type = 8;
                    mPresenter.getCommonFilter("" + type, filterIndex, 15, currentConditions, false, true);
                } else if (type == 8) {
                    currentSelectListYwy.add(entitiesDTO);
                    headerBinding.tvYwy.setText(entitiesDTO.getName());
                }
            }
        }

    }

    private boolean isShowDetail = false;

    /**
     * Flips one shared expand flag and copies it onto every row. showGoodsPriceList and
     * showGoodsPriceList2 also give it to newly built rows, so they open in the same state.
     */
    private void switchAllGoods() {


        isShowDetail = !isShowDetail;
        LogUtils.i("======isShowDetail====" + isShowDetail);
        headerBinding.ivWholesaleSwitchMain.setImageResource(isShowDetail ? R.mipmap.ic_switch_open : R.mipmap.ic_switch_close);

        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainBean : data) {
            mainBean.setSwitch(isShowDetail);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the size-grid editor for one parent row. Before showing it, counts from mList are
     * copied into each grid cell whose spdm, colour (gg1mc, gg1dm) and size (gg2mc, gg2dm) match,
     * so the editor opens with the current quantities. An entity with no data rows opens nothing.
     */
    public void showBottomGoodsDetail(SyGoodsDetailEntity simpleEntity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean simpleBean, boolean isHave) {

        if (simpleEntity != null && simpleEntity.getData() != null && simpleEntity.getData()
                .size() > 0) {
            // Ties the grid to its row. editBottomData reads the spdm back from here as the key
            // for goodCarMap.
            simpleEntity.setMiDetail(simpleBean);
            //已有数据
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : mList) {
                List<SyGoodsDetailEntity.DataBean> data1 = simpleEntity.getData();
                for (SyGoodsDetailEntity.DataBean dataBean : data1) {
                    if (dataBean.getGoodsCode()
                            .equals(skuBean.getSpdm()) && skuBean.getGg1mc()
                            .equals(dataBean.getGg1mc()) && skuBean.getGg1dm()
                            .equals(dataBean.getGg1dm())) {
                        List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = dataBean.getSizeinfo();
                        for (SyGoodsDetailEntity.DataBean.SizeinfoBean infoBean : sizeinfo) {
                            if (infoBean.getGg2mc()
                                    .equals(skuBean.getGg2mc()) && infoBean.getGg2dm()
                                    .equals(skuBean.getGg2dm())) {
                                // Counts are cast to int for the grid, so a fractional sl is
                                // truncated: 2.5 shows as 2.
                                infoBean.setSelectCount((int) skuBean.getSl());
                                infoBean.setSl_1((int) skuBean.getSl_1());
                            }
                        }
                    }
                }
            }
            BottomGoodsEditPopuWindown popupWindow = (BottomGoodsEditPopuWindown) new XPopup.Builder(AddWholesalePfddActivity.this)
                    .asCustom(new BottomGoodsEditPopuWindown(this, simpleEntity, showPricePermission));

            popupWindow.show();
            // On confirm, the order matters: the row is rebuilt first, header totals are then
            // summed from the rows, and only after that is the incremental update sent with the
            // new sku states.
            popupWindow.setCusOnClick(new BottomGoodsEditPopuWindown.CusOnClick() {
                @Override
                public void onClick(SyGoodsDetailEntity entity) {
                    LogUtils.i("购物车确认");

                    editBottomData(entity, simpleBean);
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
     * Rebuilds one parent row from a confirmed grid. Row totals are reset and the goodsSkuDetails
     * table is rebuilt: its first row holds the label and the sorted sizes, and each later row
     * holds one colour with counts in the size columns. New skus are added to the row and to
     * mList, and zero-count cells remove their matching sku.
     */
    private void editBottomData(SyGoodsDetailEntity entity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean simpleBean) {
        // 缓存父物体选择的规格数据
        goodCarMap.put(entity.getMiDetail()
                .getSpdm(), entity);


        // sl and je are reset before the loop because both are summed again from the grid. Without
        // the reset, each confirm would add the counts a second time.
        List<SyGoodsDetailEntity.DataBean> data1 = entity.getData();
        //底部计算明细合计
        simpleBean.setJe(0.0);
        simpleBean.setSl(0);
        List<List<Object>> goodsSkuDetails = simpleBean.getGoodsSkuDetails();
        goodsSkuDetails.clear();
        // First cell of the header row. The size names are appended after it, so size column
        // indexes start at 1.
        List<Object> epc_error = new ArrayList<>(Collections.singletonList("颜色尺码"));
        goodsSkuDetails.add(epc_error);
        // Maps each size name with a positive count to its ggwz2 position. Integer.parseInt throws
        // on a non-numeric ggwz2. For example, red S=2, red M=1 and blue M=3, with S at position 1
        // and M at 2, give the header [颜色尺码, S, M].
        Map<String, Integer> sizeMap = new HashMap<>();
        for (SyGoodsDetailEntity.DataBean dataBean : data1) {
            //有明细  有数量
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = dataBean.getSizeinfo();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : sizeinfo) {
                if (sizeinfoBean.getSelectCount() > 0) {
                    sizeMap.put(sizeinfoBean.getGg2mc(), Integer.parseInt(sizeinfoBean.getGgwz2()));
                }
            }
        }

        // 按值对Map中的元素进行升序排序
        List<String> sortedKeyList = null;
        // 检查Android系统版本是否大于等于24
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Sizes are sorted by ggwz2 ascending, so M=2 and S=1 give the columns S, M. Streams
            // need API 24; below that, Collections.sort gives the same order.
            sortedKeyList = sizeMap.entrySet()
                    .stream()
                    .sorted(Map.Entry.comparingByValue())
                    .map(Map.Entry::getKey)
                    .collect(Collectors.toList());
            List<Object> headDetail = goodsSkuDetails.get(0);
            headDetail.addAll(sortedKeyList);
        } else {
            List<Map.Entry<String, Integer>> entries = new ArrayList<>(sizeMap.entrySet());
            Collections.sort(entries, (a, b) -> a.getValue().compareTo(b.getValue()));
            for (Map.Entry<String, Integer> entry : entries) {
                goodsSkuDetails.get(0).add(entry.getKey());
            }
        }


        for (SyGoodsDetailEntity.DataBean dataBean : data1) {
            //有明细  有数量
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = dataBean.getSizeinfo();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : sizeinfo) {

                String goodsCode = dataBean.getGoodsCode();
                String spmc = dataBean.getGoodsName();
                if (sizeinfoBean.getSelectCount() > 0) {
                    String gg1mc = dataBean.getGg1mc();
                    String gg2mc = sizeinfoBean.getGg2mc();
                    //上传数据 商品明细
                    boolean b = DataManageUtils.haveSubmitList(sizeinfoBean, goodsCode, mList, simpleBean);
                    if (!b) {

                        LogUtils.i(spmc + "  添加新的上传商品明细" + gg1mc + gg2mc);
                        //商品明细
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean item = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        item.setState(STATE_INS);
                        item.setSl(sizeinfoBean.getSelectCount());
                        item.setSpmc(spmc);
                        item.setSpdm(goodsCode);
                        item.setGg1mc(sizeinfoBean.getGg1mc());
                        item.setGg1dm(sizeinfoBean.getGg1dm());
                        item.setGg2mc(sizeinfoBean.getGg2mc());
                        item.setGg2dm(sizeinfoBean.getGg2dm());
                        // je copies the row's running total at this moment, which is partly
                        // summed, not the final row amount.
                        item.setJe(simpleBean.getJe());
                        item.setDj(simpleBean.getDj());
                        item.setBzj(simpleBean.getBzj());
                        item.setCkj(simpleBean.getCkj());
                        item.setZk(simpleBean.getZk());


                        item.setIsbh(simpleBean.getIsbh());
                        //数据都添加了父物体id
                        addMainList(item);
                        //临时缓存所有添加的下拉数据
                        mList.add(item);
                    }
                    //合计明细数量金额

                    int colorSize = sizeinfoBean.getSelectCount();
                    // A return of -1 means this colour has no row in the table yet, so one is
                    // appended and its index used.
                    int count = simpleBean.getColorRowIndex(gg1mc);

                    // Every size with a positive count is in sizeMap, and so in the header, which
                    // makes this index at least 1.
                    int index = goodsSkuDetails.get(0)
                            .indexOf(gg2mc);
                    if (count == -1) {
                        List<Object> epc_error2 = new ArrayList<>(Collections.singletonList(gg1mc));
                        goodsSkuDetails.add(epc_error2);
                        count = goodsSkuDetails.size() - 1;
                    }

                    // The colour row is padded with nulls up to the column, so set() does not
                    // throw and empty cells stay null. For example, [red] with index 2 becomes
                    // [red, null, null] before 2 is stored at index 2.
                    while (goodsSkuDetails.get(count)
                            .size() <= index) {
                        goodsSkuDetails.get(count)
                                .add(null);
                    }
                    goodsSkuDetails.get(count)
                            .set(index, colorSize);
                    // je is recomputed as dj times the running sl after each cell, so after the
                    // loop it equals dj times the total count. For example, dj "50" with counts 2
                    // and 1 gives sl 3 and je 150.
                    simpleBean.setSl(simpleBean.getSl() + colorSize);
                    simpleBean.setJe(Double.parseDouble(simpleBean.getDj()) * simpleBean.getSl());
                } else {
                    //数据库修改为0数量的
                    //移除临时的
                    //插入后移除要加入到删除列表集合中
                    for (Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator(); iterator.hasNext(); ) {
                        // A zero count removes the matching sku (same spdm, gg1dm and gg2dm) from
                        // mList. In add mode, where skus are saved as they are added, it is queued
                        // in deleteList so the next update deletes it.
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean temp = iterator.next();
                        if (temp.getSpdm()
                                .equals(goodsCode) && temp.getGg1dm()
                                .equals(sizeinfoBean.getGg1dm()) && temp.getGg2dm()
                                .equals(sizeinfoBean.getGg2dm())) {

                            //新增逻辑
                            if (viewType == 1) {
                                DataManageUtils.removeMainList(temp, adapter);
                                deleteList.add(temp);
                                iterator.remove();
                            } else {
                                // Outside add mode, a sku still marked inserting was never sent,
                                // so it is dropped without a delete entry. Any other state is
                                // queued in deleteList so the update removes it on the server.
                                if (STATE_INS.equals(temp.getState())) {
                                    //新增的删除了 不要加入删除集合
                                    iterator.remove();
                                } else {
                                    deleteList.add(temp);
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
     * 明细数据都添加了父物体id
     */
    private void addMainList(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean item) {
        // Attaches the new sku to each parent row whose spdm matches. A row with no match gets
        // nothing, though the sku still goes into mList.
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        //获取父物体
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainBean : data) {
            if (mainBean.getSpdm()
                    .equals(item.getSpdm())) {
                mainBean.getSku()
                        .add(item);
            }
        }
    }

    //计算数量金额
    private double totalNum = 0;
    private double totalJe = 0;
    private String khmc = "";
    private String rq = "";


    /**
     * Recomputes the header totals from every row: the count sum, the amount sum and the number of
     * rows with a positive count. For example, rows with sl 3, 0 and 2 and je 150, 0 and 80 give
     * 5, 230 and 2. The amount shows "*" without price permission.
     */
    private void showTotalNumAndJe() {
        // The header binding may lack the totals block, in which case the totals are not
        // recomputed.
        if (headerBinding.llStoreTotal == null) {
            return;
        }
        headerBinding.llStoreTotal.setVisibility(View.VISIBLE);
        headerBinding.llGoodsSwitch.setVisibility(View.VISIBLE);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        totalNum = 0;
        totalJe = 0;
        int totalKz = 0;
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainBean : data) {

            int sl = mainBean.getSl();
            if (sl > 0) {
                totalKz++;
            }
            totalNum += sl;
            totalJe += mainBean.getJe();
        }
        headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
        headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
        headerBinding.tvStoreKs.setText(totalKz + "");
    }

    /**
     * Applies the customer info requested when a customer is confirmed in the drawer. The
     * outstanding balance is appended to the customer text, the discount copied, the price choice
     * taken from jgsd when permitted, and the customer's default warehouse and salesperson made
     * the current selections, or cleared when absent. With no data it resets the discount to 1 and
     * the price choice to the first entry of keyValues.
     */
    @Override
    public void showKehuInfo(WholesaleInfoBean wholesaleInfoBean) {
        if (wholesaleInfoBean != null) {
            WholesaleInfoBean.DataBean wholesaleInfoBeanData = wholesaleInfoBean.getData();
            if (wholesaleInfoBeanData != null) {
                double qkje = wholesaleInfoBeanData.getQkje();
                double zk = wholesaleInfoBeanData.getZk();
                String jgsd = wholesaleInfoBeanData.getJgsd();


                isJs = wholesaleInfoBeanData.getByzd1();
                if (showQkjePermission) {
                    if (qkje != 0.0) {
                        // tvSd was just set to the customer name on confirm, so the result reads
                        // like "name 欠 12.50".
                        String s = headerBinding.tvSd.getText()
                                .toString();
                        String format = NumberUtils.fromat2(qkje);
                        headerBinding.tvSd.setText(s + " 欠 " + format);
                    }
                }

                headerBinding.tvDiscount.setText(zk + "");
                // Without permission for jgsd, the price choice and xdjg keep their current
                // values.
                if (PermissionUtil.checkPricePermission(jgsd)) {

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
                    // Digits 3 to 7 index keyValues from 0. For example, xdjg "5" picks entry 2,
                    // which is SJ2 when the reply listed BZSJ, SJ1 and SJ2 in that order. An index
                    // out of range or a non-numeric xdjg lands in the catch, which shows the raw
                    // jgsd text.
                    try {
                        int xd = Integer.parseInt(xdjg);
                        KeyValueEntity keyValueEntity = keyValues.get(xd - 3);
                        headerBinding.tvJgxd.setText(keyValueEntity.getValue());
                        valueEntity.setKey(keyValueEntity.getKey());
                        valueEntity.setValue(keyValueEntity.getValue());
                    } catch (Exception e) {
                        headerBinding.tvJgxd.setText(jgsd);
                    }
                }
                isJs = wholesaleInfoBeanData.getByzd1();
                String fhckmc = wholesaleInfoBeanData.getFhckmc();
                String fhckdm = wholesaleInfoBeanData.getFhckdm();

                // Both the warehouse code and name are needed to preset it. Otherwise the
                // warehouse is cleared, and save will ask for one.
                if (!TextUtils.isEmpty(fhckdm) && !TextUtils.isEmpty(fhckmc)) {
                    CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
                    entitiesDTO.setName(fhckmc);
                    entitiesDTO.setCode(fhckdm);
                    entitiesDTO.setCheck(true);
                    currentSelectListCk.clear();
                    currentSelectListCk.add(entitiesDTO);
                    ckdm = fhckdm;
                    headerBinding.tvCk.setText(fhckmc);
                } else {
                    currentSelectListCk.clear();
                    ckdm = "";
                    headerBinding.tvCk.setText("");
                }
                // The salesperson code is copied without a check. save sends it as ygdm.
                String ygmc = wholesaleInfoBeanData.getYgmc();
                if (!TextUtils.isEmpty(ygmc)) {
                    headerBinding.tvYwy.setText(ygmc);
                    CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
                    entitiesDTO.setName(ygmc);
                    entitiesDTO.setCode(wholesaleInfoBeanData.getYgdm());
                    entitiesDTO.setCheck(true);
                    currentSelectListYwy.clear();
                    currentSelectListYwy.add(entitiesDTO);
                } else {
                    currentSelectListYwy.clear();
                    headerBinding.tvYwy.setText("");
                }

            } else {
                headerBinding.tvDiscount.setText("1");
                KeyValueEntity keyValueEntity = keyValues.get(0);
                headerBinding.tvJgxd.setText(keyValueEntity.getValue());
                valueEntity.setKey(keyValueEntity.getKey());
                valueEntity.setValue(keyValueEntity.getValue());
                isJs = "0";
            }
        }
    }

    /**
     * Reply to getStockInfo for execute choices 4 and 5. It opens the notice screen with the stock
     * info and flags a status reload for when this screen resumes.
     */
    @Override
    public void showStockInfo(MatchStockInfoBean matchStockInfoBean, int type) {
        isRefreshStatusLayout = true;
        Intent intent = new Intent(this, AddWholesaleNoticeActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("djbh", djbh);
        intent.putExtra("jzr", jzr);
        intent.putExtra("NOTICE_TYPE", type);
        intent.putExtra("notice_info", matchStockInfoBean);
        startActivity(intent);
    }

    @Override
    public void showQudaoInfo(WholesaleChannelBean wholesaleChannelBean) {

    }

    private String getDetail() {
        //修改明细
        JSONArray jsonArray = new JSONArray();

        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        if (deleteList.size() > 0) {
            LogUtils.i("有删除明细===" + deleteList.size());
            //把删除的添加到data
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean item : deleteList) {
                item.setState(STATE_DEL);
                //获取父物体
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainBean : data) {
                    if (mainBean.getSpdm()
                            .equals(item.getSpdm())) {
                        mainBean.getSku()
                                .add(item);
                    }
                }
            }

        }
        //删除的列表
        if (deleteMainList.size() > 0) {

            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainBean : deleteMainList) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = mainBean.getSku();

                LogUtils.i("列表sku数据===" + sku.size());
                JSONArray jsonArraySku = new JSONArray();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                    skuBean.setState(STATE_DEL);
                    JSONObject item3 = new JSONObject();
                    item3.put("mibh", skuBean.getMibh());
                    item3.put("gg1dm", skuBean.getGg1dm());
                    item3.put("gg2dm", skuBean.getGg2dm());
                    item3.put("sl", skuBean.getSl());
                    item3.put("spdm", skuBean.getSpdm());
                    item3.put("spmc", skuBean.getSpmc());
                    item3.put("sl_1", skuBean.getSl_1());
                    item3.put("sl_2", skuBean.getSl_2());
                    item3.put("sl_3", skuBean.getSl_3());
                    String state = skuBean.getState();
                    if (STATE_INS.equals(state)) {
                        item3.put("update_status", STATE_INS);
                    } else if (STATE_UPDATE.equals(state)) {
                        item3.put("update_status", STATE_UPDATE);
                    } else if (STATE_DEL.equals(state)) {
                        item3.put("update_status", STATE_DEL);
                    } else if (STATE_UN.equals(state)) {
                        continue;
                    }
                    jsonArraySku.add(item3);
                }
                JSONObject item2 = new JSONObject();
                item2.put("bz", mainBean.getBz());
                item2.put("bzj", mainBean.getBzj());
                item2.put("ckj", mainBean.getCkj());
                item2.put("dj", mainBean.getDj());
                item2.put("je", mainBean.getJe());
                item2.put("sl", mainBean.getSl());
                item2.put("spdm", mainBean.getSpdm());
                item2.put("spmc", mainBean.getSpmc());
                item2.put("zk", mainBean.getZk());
                item2.put("sku", jsonArraySku);
                jsonArray.add(item2);
            }
            deleteMainList.clear();

        }


        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainBean : data) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = mainBean.getSku();

            LogUtils.i("列表sku数据===" + sku.size());
            JSONArray jsonArraySku = new JSONArray();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {

                JSONObject item3 = new JSONObject();

                item3.put("mibh", skuBean.getMibh());
                item3.put("gg1dm", skuBean.getGg1dm());
                item3.put("gg2dm", skuBean.getGg2dm());
                item3.put("sl", skuBean.getSl());
                item3.put("spdm", skuBean.getSpdm());
                item3.put("spmc", skuBean.getSpmc());
                String state = skuBean.getState();
                if (STATE_INS.equals(state)) {
                    item3.put("update_status", STATE_INS);
                } else if (STATE_UPDATE.equals(state)) {
                    item3.put("update_status", STATE_UPDATE);
                } else if (STATE_DEL.equals(state)) {
                    item3.put("update_status", STATE_DEL);
                } else if (STATE_UN.equals(state)) {
                    continue;
                }
                jsonArraySku.add(item3);

            }


            JSONObject item2 = new JSONObject();

            item2.put("bz", mainBean.getBz());
            item2.put("bzj", mainBean.getBzj());
            item2.put("ckj", mainBean.getCkj());
            item2.put("dj", mainBean.getDj());
            item2.put("je", mainBean.getJe());
            item2.put("sl", mainBean.getSl());
            item2.put("spdm", mainBean.getSpdm());
            item2.put("spmc", mainBean.getSpmc());
            item2.put("zk", mainBean.getZk());
            item2.put("sku", jsonArraySku);
            jsonArray.add(item2);
        }
        return jsonArray.toJSONString();
    }

    // 是否展示金额
    private boolean showPricePermission = true;
    /**
     * Like showPricePermission above, these default to true and are replaced in initViewsAndEvents
     * from menu MSA69.
     */
    private boolean showBzjPermission = true;
    private boolean showQkjePermission = true;

    /**
     * 初始化recycler view
     */
    private void initRecyclerView() {
        // Sets up the goods list, its load-more paging and the row callbacks, then adds the header
        // and footer.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvChannelGoods.setLayoutManager(linearLayoutManager);
        adapter = new WholesaleMainAdapter(list);
        // Show type 0 makes rows read-only in view mode. Add and edit use 1. eventEdit and
        // eventEditFalse switch it later.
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
        // With no djbh there is no server detail to page, so load more starts disabled. It is not
        // turned back on after the first save.
        if (TextUtils.isEmpty(djbh)) {
            binding.refreshLayout.setEnableLoadMore(false);
        }
        adapter.setOnItemChildClickListener(this);
        // Opens a row's grid editor in add or edit mode, reusing the cached grid when there is
        // one.
        adapter.setOnLockTabClickListenter(new WholesaleMainAdapter.OnLockTabClickListenter() {
            @Override
            public void showEditPopup(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean simpleBean) {
                if (viewType == 0) {
                    return;
                }
                // 缓存父物体选择的规格数据
                if (goodCarMap.containsKey(simpleBean.getSpdm())) {
                    showBottomGoodsDetail(goodCarMap.get(simpleBean.getSpdm()), simpleBean, true);
                } else {
                    // A page size of Integer.MAX_VALUE brings every size in one reply. The current
                    // customer is used, falling back to the user's shop, along with warehouse,
                    // xdjg, discount, qdCode and djbh. The reply arrives in showGoodsDetailList.
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE, simpleBean.getSpdm(), "", TextUtils.isEmpty(sddm) ? UserManager.getSYUserShopCode() : sddm, "zbdj", TableName, TextUtils.isEmpty(ckdm) ? "" : ckdm, TextUtils.isEmpty(xdjg) ? "" : xdjg, headerBinding.tvDiscount.getText()
                            .toString(), qdCode, !TextUtils.isEmpty(djbh) ? djbh : "", simpleBean);

                }
            }
        });
        // After this call, headerBinding and deliveryTv exist, and initTitle and the other header
        // code depend on them.
        addHeaderView();
        addFooterView();
    }

    /**
     * Old footers are removed first, so calling this again does not stack a second footer. The
     * footer shows the order number and the creator.
     */
    public void addFooterView() {
        adapter.removeAllFooterView();
        View footView = LayoutInflater.from(this)
                .inflate(R.layout.footer_edit_distribution, null);
        deliveryTv = footView.findViewById(R.id.tv_delivery_note_number);
        TextView tvProducer = footView.findViewById(R.id.tv_producer);
        TextView tvNoteTitle = footView.findViewById(R.id.tv_note_title);
        TextView tvProducerTitle = footView.findViewById(R.id.tv_producer_title);
        tvNoteTitle.setText("批发订单号");
        tvProducerTitle.setText("制单人");
        deliveryTv.setText(djbh);
        tvProducer.setText(jzr);
        adapter.addFooterView(footView);

        adapter.notifyDataSetChanged();
    }

    /**
     * Removes the old header and inflates a new binding with today's date, so each call resets the
     * header fields. In view mode it builds the action menus for the order's status. Otherwise it
     * enables the editing taps.
     */
    public void addHeaderView() {
        adapter.removeAllHeaderView();
        headerBinding = HeaderMatchAddBinding.inflate(getLayoutInflater());
        headerBinding.tvTime.setText(DateUtils.getToday());
        headerBinding.rlSwitch.setOnClickListener(this);
        headerBinding.ivWholesaleSwitchMain.setOnClickListener(this);
        headerBinding.tvMatchSd.setText("客户");
        // Reads the PHOTO_MODE preference, default false, to decide whether to show the
        // photo-based add entry.
        if (SPUtils.getInstance()
                .getBoolean("PHOTO_MODE", false)) {
            headerBinding.llAddGoodsMode.setVisibility(View.VISIBLE);
        }
        // The menus are built only when the status list holds this order's position. Otherwise
        // view mode shows no action menu.
        if (viewType == 0) {
            headerBinding.llEdit.setVisibility(View.GONE);
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> permissions = PermissionUtil.getDocumentPermission("MSA69");
            if (permissions == null) {
                permissions = new ArrayList<>();
            }
            // Button codes map to menu labels. QX18, QX48 and QX11 fill the draft menu, and QX63,
            // QX62 and QX72 fill the approved menu. initMorePopup dispatches by the exact label
            // text, so a label changed here must change there too.
            if (docStatusList != null && docStatusPosition != -1 && docStatusList.size() > docStatusPosition) {
                draftList = new ArrayList<>();
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permission : permissions) {
                    if ("QX18".equals(permission.getButtonCode())) {
                        if (permission.isHasPermission()) {
                            draftList.add("审核");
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
                acceptanceList = new ArrayList<>();
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permission : permissions) {
                    if ("QX63".equals(permission.getButtonCode())) {
                        if (permission.isHasPermission()) {
                            acceptanceList.add("执行");
                        }
                    } else if ("QX62".equals(permission.getButtonCode())) {
                        if (permission.isHasPermission()) {
                            acceptanceList.add("终止");
                        }
                    } else if ("QX72".equals(permission.getButtonCode())) {
                        if (permission.isHasPermission()) {
                            acceptanceList.add("反审");
                        }
                    }
                }

                // A draft gets the draft menu. An approved order gets the approved menu and a
                // status banner. A stopped order gets only the banner, so no menu is built.
                MatchListBean.RjStatus status = docStatusList.get(docStatusPosition)
                        .getStatus();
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
     * All header rows route to onClick, which returns early while viewType is 0. That is why
     * eventEdit can enable them just by calling this.
     */
    private void initHeadClick() {
        headerBinding.llQd.setOnClickListener(this);//渠道
        headerBinding.llCk.setOnClickListener(this);//仓库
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
     * Builds a dropdown of the given labels under the right nav icon. A tapped item closes the
     * dropdown, then acts by label: edit switches to edit mode in place, execute opens the execute
     * picker, and delete, approve, stop and reverse each ask for confirmation first.
     */
    private void initMorePopup(List<String> events) {
        //创建并初始化 EasyPopup
        EasyPopup mMenuPop = EasyPopup.create()
                .setContentView(AddWholesalePfddActivity.this, R.layout.layout_doc_event)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();
        //获取控件
        RecyclerView rvConditions = mMenuPop.findViewById(R.id.rv_doc_event);
        rvConditions.setLayoutManager(new LinearLayoutManager(this));
        eventAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doc_event, events) {
            @Override
            protected void convert(BaseViewHolder holder, String s) {
                holder.setText(R.id.tv_event, s);
                // The divider is hidden on the last item only.
                holder.setGone(R.id.view_event_line,
                        getItemPosition(s) == eventAdapter.getData()
                                .size() - 1);
            }
        };
        rvConditions.setAdapter(eventAdapter);
        eventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                mMenuPop.dismiss();
                List<?> data = adapter.getData();
                // Guards against a stale position after the menu data was swapped by
                // refreshStatusLayout.
                if (data.size() > position) {
                    String o = (String) data.get(position);
                    if ("修改".equals(o)) {
                        eventEdit();
                    } else if ("删除".equals(o)) {
                        DialogUtil.showConfirmDialog(AddWholesalePfddActivity.this,
                                "温馨提示",
                                "此操作将永久删除该单据,是否继续?",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        mPresenter.deletePhdd(djbh);
                                    }
                                });
                    } else if ("审核".equals(o)) {
                        DialogUtil.showConfirmDialog(AddWholesalePfddActivity.this,
                                "温馨提示",
                                "该单据是否真的审核吗?",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (docStatusList != null && docStatusList.size() > docStatusPosition) {
                                            MatchListBean.DataBean phddBean = docStatusList.get(docStatusPosition);
                                            acceptance(phddBean);
                                        }

                                    }
                                });
                    } else if ("终止".equals(o)) {
                        DialogUtil.showConfirmDialog(AddWholesalePfddActivity.this,
                                "温馨提示",
                                "该单据是否真的终止吗?",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (docStatusList != null && docStatusList.size() > docStatusPosition) {
                                            MatchListBean.DataBean phddBean = docStatusList.get(docStatusPosition);
                                            revoke(phddBean);
                                        }

                                    }
                                });
                    } else if ("执行".equals(o)) {
                        showExecutDialog();
                    } else if ("反审".equals(o)) {
                        DialogUtil.showConfirmDialog(AddWholesalePfddActivity.this,
                                "温馨提示",
                                "该单据是否真的反审吗?",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (docStatusList != null && docStatusList.size() > docStatusPosition) {
                                            MatchListBean.DataBean phddBean = docStatusList.get(docStatusPosition);
                                            reverseApproval(phddBean);
                                        }

                                    }
                                });
                    }
                }
            }
        });
        // Replaces the right icon with a "more" icon, and the dropdown opens 56dp to the left of
        // that icon.
        setRightImg(R.mipmap.ic_nav_more, ImageView.ScaleType.CENTER_INSIDE, anchor -> {
            mMenuPop.showAsDropDown(anchor,
                    -ConvertUtils.dp2px(56),
                    0);
        });

    }


    /**
     * Reverse approval goes straight through NetworkUtils rather than the presenter, with the
     * order number, the user name and the current time. Status 1 reloads the status through
     * showSuccessFinish. Any other status shows the returned message.
     */
    private void reverseApproval(MatchListBean.DataBean phddBean) {
        NetworkUtils.makeMultipartRequest(
                ApiConstants.SYBaseUrl,
                phddBean.getDjbh(),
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
                    public void onFailure(Throwable t) {

                    }


                });
    }

    /**
     * 执行
     */
    private void showExecutDialog() {
        // Choices 4 and 5 first fetch stock info, and showStockInfo then opens the notice screen.
        // Any other choice opens the notice screen directly with its index as NOTICE_TYPE and
        // flags a status reload on resume.
        AlertExecutListPopuWindow popupWindow = (AlertExecutListPopuWindow) new XPopup.Builder(this)
                .asCustom(new AlertExecutListPopuWindow(this));
        popupWindow.setOnExecutClickListener(bean -> {
            if (bean.getIndex() == 4 || bean.getIndex() == 5) {
                mPresenter.getStockInfo(djbh, "PFJRD", bean.getIndex());
            } else {
                isRefreshStatusLayout = true;
                Intent intent = new Intent(this, AddWholesaleNoticeActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("djbh", djbh);
                intent.putExtra("jzr", jzr);
                intent.putExtra("NOTICE_TYPE", bean.getIndex());
                startActivity(intent);
            }
        });
        popupWindow.show();
    }

    /**
     * Approval timing follows the time_rule preference, default "1". Rules "0" and "1" open the
     * calendar at the order date. Rule "2" approves with the current time, and rule "3" with the
     * order date. Any other value does nothing.
     */
    private void acceptance(MatchListBean.DataBean phddBean) {
        timeType = 0;
        //审批时间规则
        String resultTime = SPUtils.getInstance()
                .getString("time_rule", "1");
        LogUtils.i("==acceptance===" + resultTime);
        if ("0".equals(resultTime)) {
            showTimeSelect(phddBean, phddBean.getRq(), resultTime);
        } else if ("1".equals(resultTime)) {
            showTimeSelect(phddBean, phddBean.getRq(), resultTime);
        } else if ("2".equals(resultTime)) {
            mPresenter.acceptPhdd(phddBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(resultTime)) {
            mPresenter.acceptPhdd(phddBean.getDjbh(), UserManager.getUserName(), phddBean.getRq());
        }
    }

    /**
     * Stopping always opens the calendar at the current time with rule "0". timeType 2 sends the
     * confirmed time to revokePhdd.
     */
    private void revoke(MatchListBean.DataBean phddBean) {
        timeType = 2;
        showTimeSelect(phddBean, DateUtils.getTime(), "0");
    }

    /**
     * The date picked in the calendar opens a confirmation alert. The time sent is the alert's
     * getTime at confirm, not the calendar value.
     */
    private void showTimeSelect(MatchListBean.DataBean phddBean, String time, String resultTime) {
        CalendarBottomSheetDialogFragment dialog = CalendarBottomSheetDialogFragment.newInstance(time, resultTime);
        dialog.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String time) {
                showAlert(phddBean, time);
            }
        });
        dialog.show(getSupportFragmentManager(), "CalendarBottomSheet");

    }

    private void showAlert(MatchListBean.DataBean phddBean, String time) {
        AlertTimeRulePopuWindow alertTimeRulePopuWindow = (AlertTimeRulePopuWindow) new XPopup.Builder(this)
                .asCustom(new AlertTimeRulePopuWindow(this, time));

        // 设置监听器
        alertTimeRulePopuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.i("=====" + alertTimeRulePopuWindow.getTime());

                doTimeSelectApproval(phddBean, alertTimeRulePopuWindow);
            }
        });
        alertTimeRulePopuWindow.show();
    }

    /**
     * Only timeType 0 and 2 send anything, so another value makes the confirm do nothing.
     */
    private void doTimeSelectApproval(MatchListBean.DataBean phddBean, AlertTimeRulePopuWindow alertTimeRulePopuWindow) {
        if (timeType == 0) {
            mPresenter.acceptPhdd(phddBean.getDjbh(), UserManager.getUserName(), alertTimeRulePopuWindow.getTime());

        } else if (timeType == 2) {
            mPresenter.revokePhdd(phddBean.getDjbh(), UserManager.getUserName(), alertTimeRulePopuWindow.getTime());
        }
    }

    /**
     * @Description 修改
     */
    private void eventEdit() {
        // Switches a viewed order to edit mode in place. Rows become editable, and every sku is
        // reset to unchanged, so the next update sends only what changes from here on. Save goes
        // on setRightImg1, the header taps are enabled, and the other right icons are hidden.
        viewType = 2;
        headerBinding.llEdit.setVisibility(View.VISIBLE);
        adapter.setShowType( 1);
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean main : adapter.getData()) {
            main.setEdit(true);
            //编辑重置
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean item : main.getSku()) {
                item.setState(STATE_UN);
            }
        }
        adapter.notifyDataSetChanged();
        setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> {
            save(true);
        });
        initHeadClick();
        goneRightImg();
        goneRightImgV2();

    }

    /**
     * Returns the screen to view mode after approval or stop. Rows lock, the edit block hides and
     * onClick ignores the header again.
     */
    private void eventEditFalse() {
        viewType = 0;
        headerBinding.llEdit.setVisibility(View.GONE);
        adapter.setShowType(0);
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean main : adapter.getData()) {
            main.setEdit(false);
        }
        adapter.notifyDataSetChanged();
        goneRightImgV1();

    }

    /**
     * Returns true after a toast when channel, warehouse, discount or price text is empty, and
     * callers abort on true. It checks the displayed text only.
     */
    private boolean checkEdit() {
        if (TextUtils.isEmpty(headerBinding.tvQd.getText()
                .toString())) {
            baseShowToast("请选择渠道");
            return true;
        }
        if (TextUtils.isEmpty(headerBinding.tvCk.getText()
                .toString())) {
            baseShowToast("请选择仓库");
            return true;
        }
        if (TextUtils.isEmpty(headerBinding.tvDiscount.getText()
                .toString())) {
            baseShowToast("请填写折扣");
            return true;
        }
        if (TextUtils.isEmpty(headerBinding.tvJgxd.getText()
                .toString())) {
            baseShowToast("请选择价格选定");
            return true;
        }
        return false;
    }

    /**
     * True when any row exists. The discount, price and channel taps return on true, so those can
     * be changed only while the order has no goods.
     */
    private boolean checkListSize() {
        return adapter.getData()
                .size() > 0;
    }

    //折扣
    private void editPrice(int index, String oldPrice, int scale, int showIndex) {
        // Opens a price input popup used here for the discount. The entered text is copied as is,
        // so this code does not check the 0 to 1 range named in the title.
        EditFormPricePopupWindow editFormPricePopupWindow = (EditFormPricePopupWindow) new XPopup.Builder(this)
                .asCustom(new EditFormPricePopupWindow(this,
                        showIndex));
        editFormPricePopupWindow.setTitle("请输入折扣（0-1的小数）");
        editFormPricePopupWindow.setOldPrice(oldPrice);
        editFormPricePopupWindow.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // -1 is the discount case, the only one this method handles.
                if (index == -1) {//折扣
                    headerBinding.tvDiscount.setText(editFormPricePopupWindow.price);

                }
            }
        });
        editFormPricePopupWindow.show();

    }

    //时间拾取框
    public void setDate(TextView tvDate) {
        // Date picker for the business date, showing only year, month and day. The picked date is
        // formatted by DateUtils.getDate and written into the given view.
        Calendar now = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 and 11 put the range's start in the first month and
        // its end in the last month of their years.
        startDate.set(2013, 0, 1);
        endDate.set(2050, 11, 31);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String dateStr = DateUtils.getDate(date);
                tvDate.setText(dateStr);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(CommonUtils.dip2px(getMContext(), 8))
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setSubmitColor(getResources().getColor(R.color.them_blue))
                .setCancelColor(getResources().getColor(R.color.text_color_3F87FF))
                .setBgColor(getResources().getColor(R.color.white))
                .setDate(now)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true) //是否显示为对话框样式
                .build();
        // The picker is shown only when dialog mode produced a dialog, laid out full-width at the
        // bottom with its own slide animation and dim.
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
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3f);
            }

            pvTime.show();
        }
    }

    //价格选定
    private void showCheckPopup() {
        // Lists keyValues for choosing the price. The chosen entry object itself replaces
        // valueEntity, and xdjg is derived again from its key only when saving, scanning or
        // picking goods.
        PricePopupWindow permissionPopuWindown = (PricePopupWindow) new XPopup.Builder(this).asCustom(new PricePopupWindow(this,
                keyValues));
        permissionPopuWindown.setTitle("请选择选定价格");
        permissionPopuWindown.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (permissionPopuWindown != null && permissionPopuWindown.entity != null) {
                    LogUtils.i(permissionPopuWindown.entity.getValue() + "===" + permissionPopuWindown.entity.getKey());
                    valueEntity = permissionPopuWindown.entity;
                    headerBinding.tvJgxd.setText(permissionPopuWindown.entity.getValue());
                }
            }
        });
        permissionPopuWindown.show();

    }

    /**
     * Opens the note editor with the current text and writes the edited note back on confirm. save
     * then sends it as bz.
     */
    public void showMyDialog() {

        NotePopuWindown customDialog = (NotePopuWindown) new XPopup.Builder(this)
                .asCustom(new NotePopuWindown(this,
                        headerBinding.tvNote.getText()
                                .toString()));
        customDialog.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customDialog != null) {
                    String note = customDialog.getNote();
                    headerBinding.tvNote.setText(note);
                }
            }
        });
        customDialog.show();
    }

    /**
     * Empties the adapter's backing list in place, so the adapter shows no rows after the notify.
     */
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
    public PfddPresenter initPresenter() {
        return new PfddPresenter();
    }

    /**
     * Requests page index with 20 rows for this order. The last argument is "1" in view mode and
     * "0" otherwise.
     */
    public void getList() {
        // 获取单据明细列表
        mPresenter.getPhddDetail(index + "", "20", djbh, viewType == 0 ? "1" : "0");
    }

    /**
     * Requests the current drawer page, 15 rows, for the current type and conditions. The replies
     * arrive in getCommonFilterSuccess.
     */
    public void getFilterList() {
        LogUtils.i(currentConditions);
        mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, false);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void showErrorType(int code) {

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

    @Override
    public void showErrorToast(String msg) {
        baseShowToast(msg);
    }

    /**
     * These paging callbacks act on the drawer's refresh layout only. The goods list ends its own
     * paging in setBottomDetail.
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
     * Adds the goods returned by a scan or picker price lookup. One entry missing its gg1 or gg2
     * code rejects the whole batch. Otherwise each entry that DataManageUtils.have does not report
     * as known is added: the first entry of an spdm in this batch creates a parent row with one
     * sku, and later ones join that row, adding their sl and je. New rows go to the top, then
     * totals are recomputed and, when isAutoSave is set, an update is sent.
     */
    @Override
    public void showGoodsPriceList(SyShowPriceListEntity syShowPriceListEntity, boolean isLsm) {
        if (syShowPriceListEntity != null) {
            List<SyShowPriceListEntity.DataBean> listData = syShowPriceListEntity.getData();
            if (listData != null && listData.size() > 0) {
                for (SyShowPriceListEntity.DataBean dataBean : listData) {
                    // Validation runs over the whole batch before anything is added, so a rejected
                    // batch leaves the rows untouched. isLsm plays the failure clip for scan
                    // lookups.
                    if (TextUtils.isEmpty(dataBean.getGg1_dm()) ||
                            TextUtils.isEmpty(dataBean.getGg2_dm())) {
                        showToast("条码无效");
                        hideLoading();
                        if (isLsm) {
                            soundPool.play(soundFailed, 1, 1, 0, 0, 1f);
                        }
                        // Both flags are cleared on rejection, so the next lookup does not inherit
                        // continuous or auto-save mode.
                        isLxsm = false;
                        isAutoSave = false;
                        return;
                    }
                }
                // tempMap groups within this batch only. An spdm already in the list is left to
                // DataManageUtils.have.
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> arraysList = new ArrayList<>();
                Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> tempMap = new HashMap<>();
                for (SyShowPriceListEntity.DataBean dataBean : listData) {
                    //已有数据
                    boolean b = DataManageUtils.have(dataBean, adapter, isLxsm, mList);
                    if (!b) {
                        if (tempMap.containsKey(dataBean.getSpdm())) {
                            //新增明细数据 父物体第一个拿出来
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean main = tempMap.get(dataBean.getSpdm());

                            //明细sku
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean item = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                            // Continuous-scan skus are built without a state. Every other sku is
                            // marked inserting, so the update adds it.
                            if (!isLxsm) {
                                item.setState(STATE_INS);
                            }
                            item.setGg1mc(dataBean.getGg1_mc());
                            item.setGg1dm(dataBean.getGg1_dm());
                            item.setGg2mc(dataBean.getGg2_mc());
                            item.setGg2dm(dataBean.getGg2_dm());
                            item.setGgwz2(dataBean.getGgwz2());
                            item.setSpdm(dataBean.getSpdm());
                            item.setSpmc(dataBean.getSpmc());
                            // The mibh numbers keep rising because each new sku joins mList before
                            // the next one is numbered. For example, a highest mibh of 7 gives 8,
                            // then 9.
                            item.setMibh(NumberUtils.getMaxMibh(mList) + 1 + "");
                            item.setSl(dataBean.getSl());

                            if (main != null) {
                                main.getSku()
                                        .add(item);
                                // Later entries of the same spdm add to the row totals taken from
                                // the first entry.
                                main.setSl(main.getSl() + dataBean.getSl());
                                main.setJe(main.getJe() + dataBean.getJe());
                            }
                            mList.add(item);
                        } else {
                            //都是新增的物体
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                            mainBean.setEdit(isEdit);
                            mainBean.setSwitch(isShowDetail);
                            mainBean.setBz(dataBean.getBz());
                            mainBean.setBzj(dataBean.getBzj());
                            mainBean.setCkj("" + dataBean.getCkj());
                            mainBean.setDj("" + dataBean.getDj());
                            mainBean.setJe(dataBean.getJe());
                            mainBean.setSl(dataBean.getSl());
                            mainBean.setSpmc(dataBean.getSpmc());
                            mainBean.setSpdm(dataBean.getSpdm());
                            mainBean.setZk("" + dataBean.getZk());
                            mainBean.setSmall_img(dataBean.getSmall_img());
                            mainBean.setBig_img(dataBean.getBig_img());

                            mainBean.setIsbh(dataBean.getIsbh());
                            mainBean.setZjf(dataBean.getZjf());

                            //明细
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = new ArrayList<>();
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean item = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                            if (!isLxsm) {
                                item.setState(STATE_INS);
                            }
                            item.setGg1mc(dataBean.getGg1_mc());
                            item.setGg1dm(dataBean.getGg1_dm());
                            item.setGg2mc(dataBean.getGg2_mc());
                            item.setGg2dm(dataBean.getGg2_dm());
                            item.setGgwz2(dataBean.getGgwz2());
                            item.setSpdm(dataBean.getSpdm());
                            item.setSpmc(dataBean.getSpmc());
                            item.setMibh(NumberUtils.getMaxMibh(mList) + 1 + "");
                            item.setSl(dataBean.getSl());
                            sku.add(item);
                            //明细数据都添加了父物体id
                            mainBean.setSku(sku);
                            mList.add(item);
                            tempMap.put(dataBean.getSpdm(), mainBean);
                            // Inserting at 0 reverses the batch order: spdm A then B gives [B, A]
                            // before the rows are added at the top.
                            arraysList.add(0, mainBean);
                        }
                    }
                }
                // Rows are passed through DataManageUtils.transformMiDetailData before being
                // shown, the same step setBottomDetail applies to loaded pages.
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = DataManageUtils.transformMiDetailData(arraysList);
                adapter.addData(0, list);
                adapter.notifyDataSetChanged();
                showTotalNumAndJe();
                //参数自动保存功能==true
                if (isAutoSave) {
                    hideLoading();
                    autoUpdata();
                }
                // Cleared after each accepted batch, so a later lookup starts in normal single-add
                // mode.
                isLxsm = false;
                isAutoSave = false;
            } else {
                // An empty data list shows the server message. For scans it also plays the failure
                // clip.
                showToast(syShowPriceListEntity.getMessage());
                if (isLsm) {
                    soundPool.play(soundFailed, 1, 1, 0, 0, 1f);
                }
            }


        } else {
            showToast("没有对应的商品信息");
            if (isLsm) {
                soundPool.play(soundFailed, 1, 1, 0, 0, 1f);
            }

        }
        hideLoading();
    }

    /**
     * Sends every row, with deleteList and deleteMainList, as an incremental update. The queues
     * stay until updateResult confirms success.
     */
    private void autoUpdata() {
        String detail = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);

        mPresenter.updateDetail(djbh == null ? "" : djbh, detail);
    }


    /**
     * Set when a picker result or single scan returns, so the price-list handlers send an update
     * right after adding rows. Continuous scans do not set it.
     */
    private boolean isAutoSave;

    /**
     * After a successful update, drops from mList each sku that matches a queued deletion by spdm,
     * gg1dm and gg2dm, then empties both queues so they are not sent again.
     */
    @Override
    public void updateResult() {
        //增量保存成功  清空
        if (deleteList.size() > 0) {
            for (Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator(); iterator.hasNext(); ) {
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean item = iterator.next();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean delete : deleteList) {
                    if (delete.getSpdm()
                            .equals(item.getSpdm()) && delete.getGg1dm()
                            .equals(item.getGg1dm()) && delete.getGg2dm()
                            .equals(item.getGg2dm())) {
                        iterator.remove();
                        // The break ends the search for this item once it is removed. A second
                        // remove on the same iterator step would throw.
                        break;
                    }
                }
            }
            deleteList.clear();
        }

        if (deleteMainList.size() > 0) {
            for (Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator(); iterator.hasNext(); ) {
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean item = iterator.next();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean beans : deleteMainList) {
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = beans.getSku();
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean delete : sku) {
                        if (delete.getSpdm()
                                .equals(item.getSpdm()) && delete.getGg1dm()
                                .equals(item.getGg1dm()) && delete.getGg2dm()
                                .equals(item.getGg2dm())) {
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

    // 保存后是否继续打开扫码或选择商品
    private boolean isStartShowList = false;

    /**
     * An index of "1" marks a status-only reply, which updates the banner. Any other reply carries
     * a detail page, and the header is filled only for page 1 so later pages do not add header
     * selections again.
     */
    @Override
    public void showRejectedDetail(WholesaleDetailBean wholesaleDetail, String index) {
        if (wholesaleDetail.getData() != null) {
            if ("1".equals(index)) {//单据状态
                refreshStatusLayout(wholesaleDetail);
            } else {//顶部
                if (this.index == 1) setTopDetail(wholesaleDetail);
                setBottomDetail(wholesaleDetail);
            }
        }
        baseHideLoading();
    }

    /**
     * Posts a refresh event for other screens, then maps the record to a status. jz "1" with sp
     * "1" counts as stopped, jz "1" alone as approved, anything else as draft. The banner and menu
     * change to match, and the list entry's status is updated so later checks see it.
     */
    private void refreshStatusLayout(WholesaleDetailBean wholesaleDetail) {
        if (wholesaleDetail.getData()
                .getRecord() != null) {
            EventBus.getDefault()
                    .post(new DocRefreshEvent());
            WholesaleDetailBean.DataBeanX.RecordBean record = wholesaleDetail.getData()
                    .getRecord();
            String jz = record.getJz();
            String sp = record.getSp();
            if (docStatusList != null && docStatusList.size() > docStatusPosition) {
                MatchListBean.DataBean bean = docStatusList.get(docStatusPosition);
                // A stopped order leaves edit mode and hides all right icons, so no menu actions
                // remain.
                if ("1".equals(jz) && "1".equals(sp)) {
                    eventEditFalse();
                    bean.setStatus(MatchListBean.RjStatus.REVOKE);
                    headerBinding.tvDocStatus.setText("已终止");
                    headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                    goneRightAll();
                } else if ("1".equals(jz)) {
                    eventEditFalse();
                    bean.setStatus(MatchListBean.RjStatus.ACCEPTANCE);
                    headerBinding.tvDocStatus.setText("已审核");
                    headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                    eventAdapter.setNewData(acceptanceList);
                } else {
                    bean.setStatus(MatchListBean.RjStatus.DRAFT);
                    headerBinding.tvDocStatus.setText("");
                    headerBinding.rlDocStatus.setVisibility(View.GONE);
                    eventAdapter.setNewData(draftList);
                }
            }
        }

    }

    /**
     * Appends one page of order rows. A page past totalPage, an empty page or missing detail ends
     * paging. In edit mode every sku is marked unchanged, so unmodified ones are left out of
     * updates. All skus go into mList. The header totals come from the record, not from summing
     * the loaded rows.
     */
    private void setBottomDetail(WholesaleDetailBean wholesaleDetail) {
        WholesaleDetailBean.DataBeanX.MiDetailBean mi_detail = wholesaleDetail.getData()
                .getMi_detail();

        if (mi_detail != null && mi_detail.getData() != null) {
            // For example, with totalPage 3 a request for page 4 ends paging without adding rows.
            if (index > mi_detail.getTotalPage()) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = mi_detail.getData();
            LogUtils.i("获取商品明细详情的数量===" + data.size());
            if (data.size() > 0) {
                // Rows loaded in view mode keep whatever edit flag the server sent.
                if (viewType != 0) {
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainBean : data) {
                        mainBean.setEdit(isEdit);
                        if (viewType == 2) {
                            //编辑 设置状态同步
                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean beanList : mainBean.getSku()) {
                                beanList.setState(STATE_UN);
                            }
                        }
                    }
                }
                // mList must hold loaded skus too, so scans and grid edits recognise existing
                // cells instead of adding duplicates.
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainBean : data) {
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = mainBean.getSku();
                    mList.addAll(sku);
                }
                // 转换数据并添加到adapter中
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> transformedData = DataManageUtils.transformMiDetailData(data);
                adapter.addData(transformedData);
                adapter.notifyDataSetChanged();
                WholesaleDetailBean.DataBeanX.RecordBean record = wholesaleDetail.getData()
                        .getRecord();
                // Totals come from the server record, so they cover the whole order even when only
                // some pages are loaded.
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
        } else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Fills the header and the selection lists from the order record. Entries are added without
     * clearing, so it must run once, which page 1 only ensures.
     */
    private void setTopDetail(WholesaleDetailBean wholesaleDetail) {
        if (wholesaleDetail.getData()
                .getRecord() != null) {

            WholesaleDetailBean.DataBeanX.RecordBean recordBean = wholesaleDetail.getData()
                    .getRecord();
            // qdCode drives the warehouse, customer and salesperson drawer filters and the price
            // lookups.
            qdCode = recordBean.getQddm();
            isJs = recordBean.getLl()
            ;

            String qdmc = recordBean.getQdmc();
            CommonFilterEntity.EntitiesDTO qdEntity = new CommonFilterEntity.EntitiesDTO();
            qdEntity.setName(qdmc);
            qdEntity.setCode(qdCode);
            qdEntity.setCheck(true);
            currentSelectListQd.add(qdEntity);
            headerBinding.tvQd.setText(qdmc);
            khmc = recordBean.getKhmc();
            CommonFilterEntity.EntitiesDTO jxsEntity = new CommonFilterEntity.EntitiesDTO();
            jxsEntity.setName(khmc);
            jxsEntity.setCode(recordBean.getDm1());
            jxsEntity.setCheck(true);
            currentSelectListQdck.add(jxsEntity);
            sddm = recordBean.getDm1();
            String qkje = recordBean.getQkje();
            // The balance is shown only when permitted, parseable and non-zero. Otherwise the
            // customer name shows alone.
            if (showQkjePermission) {
                if (!TextUtils.isEmpty(qkje)) {
                    double qkjeNum = 0;
                    try {
                        qkjeNum = Double.parseDouble(qkje);
                        if (qkjeNum != 0) {
                            headerBinding.tvSd.setText(khmc + " 欠 " + NumberUtils.fromat2(qkjeNum));
                        } else {
                            headerBinding.tvSd.setText(khmc);
                        }
                    } catch (NumberFormatException e) {
                        headerBinding.tvSd.setText(khmc);
                    }
                } else {
                    headerBinding.tvSd.setText(khmc);
                }
            } else {
                headerBinding.tvSd.setText(khmc);
            }
            ckdm = recordBean.getCkdm();
            CommonFilterEntity.EntitiesDTO ckEntity = new CommonFilterEntity.EntitiesDTO();
            ckEntity.setName(recordBean.getCkmc());
            ckEntity.setCode(recordBean.getCkdm());
            ckEntity.setCheck(true);
            currentSelectListCk.add(ckEntity);
            headerBinding.tvCk.setText(recordBean.getCkmc());
            // An empty byzd12 shows blank. Otherwise it must be a numeric string; parseDouble
            // throws on anything else, which stops the rest of the header fill.
            headerBinding.tvDiscount.setText(TextUtils.isEmpty(recordBean.getByzd12()) ? "" : NumberUtils.fromat1(Double.parseDouble(recordBean.getByzd12())));
            jsdymc = recordBean.getYgmc();
            String ygdm = recordBean.getYgdm();
            if (!TextUtils.isEmpty(jsdymc) && !TextUtils.isEmpty(ygdm)) {
                headerBinding.tvYwy.setText(jsdymc);
                CommonFilterEntity.EntitiesDTO ywyEntity = new CommonFilterEntity.EntitiesDTO();
                ywyEntity.setName(jsdymc);
                ywyEntity.setCode(ygdm);
                ywyEntity.setCheck(true);
                currentSelectListYwy.add(ywyEntity);
            }
            // Same index rule as showKehuInfo: digits 3 to 7 pick keyValues entries 0 to 4. A
            // value that is not a number, or out of range, shows as raw text instead.
            String byzd1 = recordBean.getByzd1();
            try {
                int xd = Integer.parseInt(byzd1);
                KeyValueEntity keyValueEntity = keyValues.get(xd - 3);
                headerBinding.tvJgxd.setText(keyValueEntity.getValue());
                valueEntity.setKey(keyValueEntity.getKey());
                valueEntity.setValue(keyValueEntity.getValue());
            } catch (Exception e) {
                headerBinding.tvJgxd.setText(byzd1);
            }

            // Both name and code are needed. Without them no type is selected, and save asks for
            // one.
            String lxmc = recordBean.getLxmc();
            String dm4 = recordBean.getDm4();
            if (!TextUtils.isEmpty(lxmc) && !TextUtils.isEmpty(dm4)) {
                headerBinding.tvOrderType.setText(lxmc);
                CommonFilterEntity.EntitiesDTO typeEntity = new CommonFilterEntity.EntitiesDTO();
                typeEntity.setName(lxmc);
                typeEntity.setCode(dm4);
                typeEntity.setCheck(true);
                currentSelectListType.add(typeEntity);
            }
            rq = recordBean.getRq();
            headerBinding.tvTime.setText(rq);

            headerBinding.tvNote.setText(recordBean.getBz());
        }
    }

    @Override
    public void showRejectedList(MatchListBean bean) {

    }

    /**
     * Sets the drawer title for the type. The first page opens the drawer. A page within pageCount
     * is appended and the page number advanced. Otherwise the first page reports an error type and
     * later pages end paging. For example, with pageCount 2, pages 1 and 2 append and filterIndex
     * reaches 3, so the next load-more ends paging.
     */
    @Override
    public void getCommonFilterSuccess(CommonFilterEntity entity) {
        if (type == 2) {
            binding.tvTitle.setText("客户");
        } else if (type == 8) {
            binding.tvTitle.setText("业务员");
        } else if (type == 4) {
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
            List<CommonFilterEntity.EntitiesDTO> entities = entity.getEntities();
            // While the selected-only tab is active the adapter holds a different list. New
            // results then go only into resultList and appear when the full tab is shown again.
            if (resultAdapter.getData() == resultList) {
                resultAdapter.addData(entities);
            } else {
                resultList.addAll(entities);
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
     * Same paging as getCommonFilterSuccess, checked against total. Each type record is converted
     * into a drawer entry, taking code from lxdm and name from lxmc.
     */
    @Override
    public void getRejectedType(RejectedTypeEntity entity) {
        binding.tvTitle.setText("入库类型");
        if (filterIndex == 1) {
            binding.drawerLayout.openDrawer(GravityCompat.END);
        }
        if (entity != null && filterIndex <= entity.getTotal()) {
            filterIndex++;
            List<CommonFilterEntity.EntitiesDTO> entities = new ArrayList<>();
            List<RejectedTypeEntity.Type> beans = entity.getData();
            for (RejectedTypeEntity.Type typeEntity : beans) {
                CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
                entitiesDTO.setCode(typeEntity.getLxdm());
                entitiesDTO.setName(typeEntity.getLxmc());
                entities.add(entitiesDTO);
            }
            resultAdapter.addData(entities);
        } else {
            if (filterIndex == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }

        }

    }

    /**
     * Returns 200 with the server message and finishes, unless isCheck asks for approval first.
     */
    @Override
    public void showSuccess(String msg) {
        if (!isCheck) {
            Intent intent = new Intent();
            intent.putExtra("message", msg);
            LogUtils.i("======" + msg);
            setResult(200, intent);
            finish();
        } else {
            isCheck = false;
            mPresenter.acceptPhdd(djbh, UserManager.getUserName(), DateUtils.getToday());
        }
    }

    /**
     * Posts a refresh event, then moves to the next document in the list. If one exists it opens
     * in view mode 100 ms later. Otherwise result 201 is set. The screen finishes either way,
     * before the delayed start runs.
     */
    @Override
    public void showSuccessDelete(String msg) {
        baseShowToast(msg);
        EventBus.getDefault()
                .post(new DocRefreshEvent());
        // For example, deleting the document at position 3 opens position 4. At the last position,
        // nothing opens.
        docStatusPosition++;
        Intent intent = new Intent(this, AddWholesalePfddActivity.class);
        if (docStatusList != null && docStatusList.size() > docStatusPosition) {
            MatchListBean.DataBean bean = docStatusList.get(docStatusPosition);
            intent.putExtra("DOC_STATUS_POSITION", docStatusPosition);
            intent.putExtra("djbh", bean.getDjbh());
            intent.putExtra("jzr", bean.getZdr());
            intent.putExtra("type", 0);
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }, 100); // 延迟时间可以根据需要调整

        } else {
            setResult(201);
        }
        finish();
    }

    /**
     * Reloads the status after returning from the notice screen, since an execute there can change
     * it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 检查是否需要刷新状态
        if (isRefreshStatusLayout) {
            refreshStatus();
        }
    }

    @Override
    public void showSuccessFinish(String msg) {
        refreshStatus();
    }

    /**
     * Page 1 with size 1 and last argument "1" asks only for the record, and showRejectedDetail
     * routes that reply to refreshStatusLayout.
     */
    private void refreshStatus() {
        // 获取单据明细详情列表
        mPresenter.getPhddDetail("1", "1", djbh, "1");
    }

    /**
     * Reply to a save. With no pending action it returns 200 and finishes. When the save was made
     * just to get a number for a new order, it stores the new djbh, shows it in the footer, then
     * resumes the pending action by clickType. Later taps skip that save because djbh is no longer
     * empty.
     */
    @Override
    public void showSuccessDjbh(WholesaleSaveBean wholesaleSaveBean) {
        if (!isStartShowList) {
            if (!isCheck) {
                Intent intent = new Intent();
                intent.putExtra("message", "保存成功");
                LogUtils.i("======" + wholesaleSaveBean.getMessage());
                setResult(200, intent);
                finish();
            } else {
                isCheck = false;
                mPresenter.acceptPhdd(djbh, UserManager.getUserName(), DateUtils.getToday());
            }
        } else {
            isStartShowList = false;
            djbh = wholesaleSaveBean.getData()
                    .getDjbh();
            String deliveryNote = wholesaleSaveBean.getData()
                    .getDjbh();
            if (deliveryTv != null && !TextUtils.isEmpty(deliveryNote)) {
                deliveryTv.setText(djbh);
                adapter.notifyDataSetChanged();
            }
            // clickType 1 resumes a single scan, 2 a continuous scan and 3 goods picking.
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
     * The drawer loads its next filter page. The goods list loads its next detail page, and only
     * once a djbh exists.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        LogUtils.i("onLoadMore: " + refreshLayout + "  refreshTipLayout :");
        if (refreshLayout == binding.srCondition) {
            getFilterList();
        } else {//商品列表
            LogUtils.i("=======加载数据");
            index++;
            if (!TextUtils.isEmpty(djbh)) {
                getList();

            }
        }
    }

    /**
     * Only the drawer reloads from page 1. Because filterIndex returns to 1, the reply reopens the
     * drawer.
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
     * Clears the current type's list, then adds the entity if it is now checked, so each list ends
     * with zero or one drawer pick. For type 37 a non-empty attribute is parsed as a number and
     * written into the discount, so an attribute of "0.8" sets the discount to 0.8 formatted by
     * NumberUtils.fromat2.
     */
    private void select(CommonFilterEntity.EntitiesDTO entity) {
        clear();
        if (type == 2) {
            if (entity.isCheck()) {
                currentSelectListQdck.add(entity);
            } else {
                currentSelectListQdck.remove(entity);
            }
        } else if (type == 8) {
            if (entity.isCheck()) {
                currentSelectListYwy.add(entity);
            } else {
                currentSelectListYwy.remove(entity);
            }
        } else if (type == 4) {
            if (entity.isCheck()) {
                currentSelectListCk.add(entity);
            } else {
                currentSelectListCk.remove(entity);
            }
        } else if (type == 41) {
            if (entity.isCheck()) {
                currentSelectListQd.add(entity);
            } else {
                currentSelectListQd.remove(entity);
            }
        } else if (type == 37) {
            if (entity.isCheck()) {
                currentSelectListType.add(entity);
                String attribute = entity.getAttribute();
                if (!TextUtils.isEmpty(attribute)) {
                    double v = Double.parseDouble(attribute);
                    headerBinding.tvDiscount.setText(NumberUtils.fromat2(v));
                }
            } else {
                currentSelectListType.remove(entity);
            }
        }
    }

    /**
     * Clears whichever list getCurrentSelectList returns for the current type.
     */
    private void clear() {
        getCurrentSelectList().clear();
    }

    /**
     * An unknown type gets a new throwaway list, so clear and addAll on it change nothing.
     */
    private List<CommonFilterEntity.EntitiesDTO> getCurrentSelectList() {
        if (type == 2) {
            return currentSelectListQdck;
        } else if (type == 8) {
            return currentSelectListYwy;
        } else if (type == 41) {
            return currentSelectListQd;
        } else if (type == 37) {
            return currentSelectListType;
        } else if (type == 4) {
            return currentSelectListCk;
        }
        return new ArrayList<>();
    }

    /**
     * The first tab shows every result with single-select toggling. The second shows only checked
     * results, where tapping one removes it, unchecks the matching code in resultList and clears
     * the selection.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_one:
                for (int i = 0; i < resultList.size(); i++) {
                    resultList.get(i)
                            .setType(0);
                }
                resultAdapter.setNewData(resultList);
                resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        boolean check = resultList.get(position)
                                .isCheck();
                        for (int i = 0; i < resultList.size(); i++) {
                            resultList.get(i)
                                    .setCheck(false);
                        }
                        resultList.get(position)
                                .setCheck(!check);
                        CommonFilterEntity.EntitiesDTO filterEntity = resultList.get(position);
                        select(filterEntity);
                        resultAdapter.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.radio_two:
                // Type 1 marks the entries shown in the selected-only view, and the first tab sets
                // every entry back to 0.
                List<CommonFilterEntity.EntitiesDTO> tempList = new ArrayList<>();
                for (int i = 0; i < resultList.size(); i++) {
                    CommonFilterEntity.EntitiesDTO entitiesDTO = resultList.get(i);
                    boolean check = entitiesDTO.isCheck();
                    if (check) {
                        entitiesDTO.setType(1);
                        tempList.add(entitiesDTO);
                    }
                }
                resultAdapter.setNewData(tempList);
                resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // Guarded, so a tap after the list is emptied does nothing.
                        if (tempList.size() > 0) {
                            CommonFilterEntity.EntitiesDTO entity = tempList.remove(position);
                            for (int i = 0; i < resultList.size(); i++) {
                                CommonFilterEntity.EntitiesDTO tempEntity = resultList.get(i);
                                if (entity.getCode()
                                        .equals(tempEntity.getCode())) {
                                    resultList.get(i)
                                            .setCheck(false);
                                    break;
                                }
                            }
                            clear();
                            resultAdapter.notifyDataSetChanged();
                        }
                    }
                });
                break;

        }
    }

    /**
     * Single-select toggle: everything is unchecked, then the tapped entry flips. For example,
     * tapping unchecked A leaves only A selected, and tapping A again leaves the selection empty.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter instanceof QueryConditionFilterAdapter) {
            boolean check = resultList.get(position)
                    .isCheck();
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i)
                        .setCheck(false);
            }
            resultList.get(position)
                    .setCheck(!check);
            CommonFilterEntity.EntitiesDTO filterEntity = resultList.get(position);
            select(filterEntity);
            resultAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Without camera permission an explanation popup is shown first. Its confirm goes on to
     * beforeStart, and any request for the permission is left to the scan screen.
     */
    private void prepareScan(boolean isLxsm) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            PermissionPopuWindown permissionPopuWindown = (PermissionPopuWindown) new XPopup.Builder(this)
                    .asCustom(new PermissionPopuWindown(AddWholesalePfddActivity.this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            permissionPopuWindown.setYesOnClickListener(view -> {

                beforeStart(isLxsm);
                permissionPopuWindown.dismiss();
            });
            permissionPopuWindown.show();
        } else {

            beforeStart(isLxsm);
        }
    }

    /**
     * Continuous mode opens QRCodeMainActivity and single mode opens CamActivity, both with the
     * same title.
     */
    private void beforeStart(boolean isLxsm) {
        if (isLxsm) {
            startScan(QRCodeMainActivity.class, "扫描条形码", true);
        } else {
            startScan(CamActivity.class, "扫描条形码", false);

        }
    }

    /**
     * Refreshes the cached codes and xdjg, puts the order context on the intent, then calls
     * save(false) to validate the header without sending. The scan screen opens only when that
     * returns JSON, after DataManageUtils.saveSku stores mList.
     */
    private void startScan(Class<?> cls, String text, boolean continuous) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(this, cls);
        intent.putExtra("wholesale_type", TableName);
        if (currentSelectListQdck != null && currentSelectListQdck.size() > 0) {
            sddm = currentSelectListQdck.get(0)
                    .getCode();
        }
        if (currentSelectListCk != null && currentSelectListCk.size() > 0) {
            ckdm = currentSelectListCk.get(0)
                    .getCode();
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
        intent.putExtra("khdm", sddm);
        intent.putExtra(Constants.DJBH, djbh);
        intent.putExtra("QDCODE", qdCode);
        intent.putExtra("CKDM", ckdm);
        intent.putExtra("XDJG", xdjg);
        intent.putExtra("DISCOUNT", headerBinding.tvDiscount.getText()
                .toString());
        intent.putExtra(KEY_TITLE, text);
        intent.putExtra(KEY_IS_CONTINUOUS, continuous);
        // An empty result means a toast already named the missing field, so the scan screen is not
        // opened.
        String result = save(false);
        if (!TextUtils.isEmpty(result)) {
            DataManageUtils.saveSku(mList, this);
            ActivityCompat.startActivityForResult(this, intent, continuous ? REQUEST_CODE_SCAN_CONTINUOUS : REQUEST_CODE_SCAN, options.toBundle());
        }

    }

    /**
     * Handles taps inside a row. The final notify runs after each branch that breaks, but not
     * after the early returns.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean = (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean) adapter.getData()
                .get(position);
        switch (view.getId()) {
            case R.id.iv_edit:
            case R.id.ll_edit_price:
                if (viewType == 0) {
                    return;
                }
                // Price edits need both the edit and the show price permissions. Otherwise the tap
                // is ignored.
                if (!editPricePermission || !showPricePermission) {
                    return;

                }
                WholesaleEditPrice2PopuWindown editPricePopuWindown = (WholesaleEditPrice2PopuWindown) new XPopup.Builder(this)
                        .asCustom(new WholesaleEditPrice2PopuWindown(this, dataBean, max, min));
                editPricePopuWindown.setYesOnClickListener(new WholesaleEditPrice2PopuWindown.CusOnClick() {
                    @Override
                    public void onClick(double dj, double zk) {

                        // The header total swaps the row's old amount for the new one: dj going
                        // from 50 to 40 with sl 3 turns a total of 400 into 400 - 150 + 120 = 370.
                        // The row je becomes the new dj times sl.
                        double oldPrice = Double.parseDouble(dataBean.getDj());
                        double sl = dataBean.getSl();
                        totalJe = totalJe - oldPrice * sl;
                        dataBean.setDj(dj + "");
                        dataBean.setZk(zk + "");
                        dataBean.setJe(dj * sl);
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = dataBean.getSku();
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : skuList) {
                            // Skus already marked inserting keep that state. The rest become
                            // updating, so the update sends the new price for them.
                            if (!STATE_INS.equals(skuBean.getState())) {
                                skuBean.setState(STATE_UPDATE);
                            }

                        }

                        double newPrice = Double.parseDouble(dataBean.getDj());
                        double newSl = dataBean.getSl();
                        totalJe = totalJe + newPrice * newSl;
                        headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                        adapter.notifyDataSetChanged();
                        autoUpdata();
                    }
                });
                editPricePopuWindown.show();
                break;
            case R.id.img_delete:

                // In add or edit mode the whole row is queued for deletion. In view mode delete is
                // not expected, since rows are read-only.
                if (viewType == 2 || viewType == 1) {
                    deleteMainList.add(dataBean);
                }

                //刷新表头信息
                if (headerBinding.tvStoreSl != null) {
                    // Totals are reduced by the row's sl and sl times dj. When the count reaches
                    // 0, the totals block hides.
                    int sl = dataBean.getSl();
                    totalNum = totalNum - sl;
                    double dj = Double.parseDouble(dataBean.getDj());
                    totalJe = totalJe - sl * dj;
                    headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                    headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                    if (totalNum == 0) {

                        headerBinding.llStoreTotal.setVisibility(View.GONE);
                        headerBinding.llGoodsSwitch.setVisibility(View.GONE);
                    }
                }

                //UI主列表数据删除
                adapter.remove(dataBean);
                // The row's skus leave mList by spdm, and its cached grid is dropped, so a later
                // add of the same goods starts fresh.
                Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuIterator = mList.iterator();
                while (skuIterator.hasNext()) {
                    if (dataBean.getSpdm().equals(skuIterator.next().getSpdm())) {
                        skuIterator.remove();
                    }
                }
                goodCarMap.remove(dataBean.getSpdm());
                headerBinding.tvStoreKs.setText(adapter.getData()
                        .size() + "");
                autoUpdata();

                break;
            case R.id.ll_num_edit:
                if (viewType == 0) {
                    return;
                }
                // Same as the lock-tab callback: the cached grid is reused, or the full goods
                // detail fetched.
                if (goodCarMap.containsKey(dataBean.getSpdm())) {
                    showBottomGoodsDetail(goodCarMap.get(dataBean.getSpdm()), dataBean, true);

                } else {
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE, dataBean.getSpdm(), "", TextUtils.isEmpty(sddm) ? UserManager.getSYUserShopCode() : sddm, "zbdj", TableName, TextUtils.isEmpty(ckdm) ? "" : ckdm, TextUtils.isEmpty(xdjg) ? "" : xdjg, headerBinding.tvDiscount.getText()
                            .toString(), qdCode, TextUtils.isEmpty(djbh) ? "" : djbh, dataBean);

                }
                break;
            // Toggles one row's expand state. The notify below redraws the whole list anyway.
            case R.id.iv_wholesale_switch:
                dataBean.setSwitch(!dataBean.isSwitch());
                adapter.notifyItemChanged(position);
                break;
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * addMode 1 opens the photo list and 0 the plain list. The customer, warehouse, price digit,
     * discount, channel, number and permissions go along, so the picker prices goods the same way.
     * The result returns under code 202.
     */
    private void startGoodsSelect() {
        Intent intent = new Intent(this, addMode == 1 ? SYAddGoodsPhotoListActivity.class : SYAddGoodsListActivity.class);
        if (currentSelectListQdck != null && currentSelectListQdck.size() > 0) {
            sddm = currentSelectListQdck.get(0)
                    .getCode();
        }
        if (currentSelectListCk != null && currentSelectListCk.size() > 0) {
            CommonFilterEntity.EntitiesDTO dto = currentSelectListCk.get(0);
            ckdm = dto.getCode();
            intent.putExtra("ckmc", dto.getName());

        }
        String key = valueEntity.getKey();
        getXdjg(key);
        intent.putExtra("is_show_money", showPricePermission);
        intent.putExtra("IS_SHOW_MONEY_BZJ", showBzjPermission);
        intent.putExtra("IS_SHOW_MONEY_EDIT", editPricePermission);
        intent.putExtra("CKDM", ckdm);
        intent.putExtra("khdm", sddm);
        intent.putExtra("wholesale_type", TableName);
        intent.putExtra("jgxd", xdjg);
        intent.putExtra("zk", headerBinding.tvDiscount.getText()
                .toString());
        intent.putExtra("qddm", qdCode);
        intent.putExtra(Constants.DJBH, djbh);
        // DataManageUtils.setSelectData receives the current rows before launch. The picker's
        // reply comes back in onActivityResult.
        DataManageUtils.setSelectData(adapter, this);
        startActivityForResult(intent, 202);

    }

    /**
     * The two expand switches and the note toggle work in every mode. Every other header tap and
     * the drawer buttons act only when viewType is not 0.
     */
    @Override
    public void onClick(View v) {
        int id1 = v.getId();
        if (id1 == R.id.iv_wholesale_switch_main) {
            switchAllGoods();
        } else if (id1 == R.id.rl_switch) {
            if (headerBinding.llNote.getVisibility() == View.GONE) {
                headerBinding.llNote.setVisibility(View.VISIBLE);
                headerBinding.ivSwitchBtn.setImageResource(R.mipmap.img_sw_up);
            } else {
                headerBinding.llNote.setVisibility(View.GONE);
                headerBinding.ivSwitchBtn.setImageResource(R.mipmap.img_sw_down);
            }
        }
        if (viewType == 0) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_add_goods_mode://新增照片
            case R.id.ll_add_goods://新增商品
                if (isDrawer) {
                    return;
                }
                if (checkEdit()) {
                    return;
                }
                // Remembers which entry was used, so startGoodsSelect picks the matching screen
                // even after a save round trip.
                addMode = v.getId() == R.id.ll_add_goods ? 0:1;

                // The first add on a new order saves first to get a number. isStartShowList and
                // clickType make showSuccessDjbh resume the add.
                if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                    isStartShowList = true;
                    clickType = 3;
                    save(true);
                } else {
                    startGoodsSelect();
                }
                break;


            case R.id.ll_ck://仓库
                if (isDrawer) {
                    return;
                }
                if (TextUtils.isEmpty(headerBinding.tvQd.getText()
                        .toString())) {
                    baseShowToast("请先选择渠道");
                    return;
                }
                isDrawer = true;
                // Warehouses are filtered by XZDM ZB and the channel. For example, qdCode "A"
                // gives {"XZDM":"ZB","QDDM":"A"}.
                currentConditions = "{\"XZDM\":\"ZB\",\"QDDM\":\"" + qdCode + "\"}";
                type = 4;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_discount://折扣
                // Discount, price and channel can change only on an empty order, because row
                // prices were computed with the old values.
                if (checkListSize()) {
                    return;
                }
                if (isDrawer) {
                    return;
                }
                editPrice(-1, headerBinding.tvDiscount.getText()
                        .toString(), -1, 1);
                break;
            case R.id.ll_jgxd://价格选定
                if (checkListSize()) {
                    return;
                }
                if (isDrawer) {
                    return;
                }
                showCheckPopup();
                break;
            case R.id.ll_note:
                if (isDrawer) {
                    return;
                }
                showMyDialog();
                break;
            case R.id.ll_order_type:
                if (isDrawer) {
                    return;
                }
                // The order-type list keeps the last conditions, including any KeyWords.
                type = 37;
                isDrawer = true;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_qd://渠道
                if (checkListSize()) {
                    return;
                }
                if (isDrawer) {
                    return;
                }
                isDrawer = true;
                type = 41;
                // Channels are listed unfiltered, so the conditions reset to an empty object.
                currentConditions = "{}";
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_scan:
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
            case R.id.ll_scan_more:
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
            case R.id.ll_sd://客户
                if (isDrawer) {
                    return;
                }
                if (TextUtils.isEmpty(headerBinding.tvQd.getText()
                        .toString())) {
                    baseShowToast("请先选择渠道");
                    return;
                }
                isDrawer = true;
                // Customers are filtered by XZDM DL and the channel.
                currentConditions = "{\"XZDM\":\"DL\",\"QDDM\":\"" + qdCode + "\"}";
                type = 2;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_time://时间
                if (isDrawer) {
                    return;
                }
                setDate(headerBinding.tvTime);
                break;
            case R.id.ll_ywy://业务员
                if (isDrawer) {
                    return;
                }
                // type is set before the channel check, so after the toast type stays 8 even
                // though no drawer opened.
                type = 8;
                if (TextUtils.isEmpty(headerBinding.tvQd.getText()
                        .toString())) {
                    baseShowToast("请先选择渠道");
                    return;
                }
                currentConditions = "{\"QDDM\":\"" + qdCode + "\"}";
                isDrawer = true;
                onRefresh(binding.srCondition);
                break;
            // Puts back the selection saved when the drawer opened, discarding picks made since.
            case R.id.tv_draw_cancel:
                isDrawer = false;
                clear();
                getCurrentSelectList().addAll(drawerSelectBackup);
                binding.drawerLayout.closeDrawer(GravityCompat.END);
                break;
            // Writes the first selected entry's name into the matching header field. An empty
            // selection leaves the header text as it was.
            case R.id.tv_draw_ensure:
                if (type == 2) {
                    if (currentSelectListQdck.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entity = currentSelectListQdck.get(0);
                        headerBinding.tvSd.setText(entity.getName());
                        // A confirmed customer also triggers the customer info lookup, whose reply
                        // presets the discount, price, warehouse and salesperson.
                        mPresenter.getKehuInfo(entity.getCode());
                        sddm = entity.getCode();
                    }
                } else if (type == 4) {
                    if (currentSelectListCk.size() > 0) {

                        CommonFilterEntity.EntitiesDTO entity = currentSelectListCk.get(0);
                        headerBinding.tvCk.setText(entity.getName());
                    }
                } else if (type == 8) {
                    if (currentSelectListYwy.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entity = currentSelectListYwy.get(0);
                        headerBinding.tvYwy.setText(entity.getName());
                    }
                } else if (type == 41) {
                    if (currentSelectListQd.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entity = currentSelectListQd.get(0);
                        headerBinding.tvQd.setText(entity.getName());
                        // A new channel invalidates the customer, salesperson and warehouse
                        // choices and clears the selected flags of the price keys. Picking the
                        // same channel keeps them.
                        if (!qdCode.equals(entity.getCode())) {
                            qdCode = entity.getCode();
                            for (KeyValueEntity keyEntity : keyValues) {
                                keyEntity.setSelected(false);
                            }
                            headerBinding.tvSd.setText("");
                            headerBinding.tvYwy.setText("");
                            headerBinding.tvCk.setText("");
                            currentSelectListQdck.clear();
                            currentSelectListYwy.clear();
                            currentSelectListCk.clear();
                            sddm = "";
                            ckdm = "";
                        }
                        qdCode = entity.getCode();
                    }
                } else if (type == 37) {
                    if (currentSelectListType.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entity = currentSelectListType.get(0);
                        headerBinding.tvOrderType.setText(entity.getName());
                    }
                }
                // Released on confirm, so header taps work again.
                isDrawer = false;
                binding.drawerLayout.closeDrawer(GravityCompat.END);
                break;
            case R.id.tv_search:
                search();
                break;
        }
    }

    /**
     * Pending action after the first save of a new order: 1 single scan, 2 continuous scan, 3
     * goods picker.
     */
    private int clickType;
    private String jsdymc;

    /**
     * 0 opens the plain goods list and 1 the photo list.
     */
    private int addMode = 0;

    /**
     * Refreshes sddm and xdjg first, so every price lookup below uses the current customer and
     * price choice. A picker result with an empty "reuslt_goods_car" extra reads the local cart
     * table. Otherwise that extra goes to a price lookup. Single scans send one code, and
     * continuous scans send the raw result string.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (currentSelectListQdck != null && currentSelectListQdck.size() > 0) {
            sddm = currentSelectListQdck.get(0)
                    .getCode();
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
        // isAutoSave is set before the lookup, so the handler that adds the rows also sends the
        // update.
        if (resultCode == RESULT_OK && requestCode == 202) {
            String resultGoods = data.getStringExtra("reuslt_goods_car");
            isAutoSave = true;
            if (TextUtils.isEmpty(resultGoods)) {
                //购物车取得数据
                List<GoodsDetailBean> list = DaoUtilsStore.getInstance()
                        .getUserDaoUtils()
                        .queryAll();
                if (list != null) {
                    LogUtils.i("选择的商品数量=====" + list.size());

                    showGoodsPriceList2(list);
                }
            } else {
                mPresenter.getGoodPriceList(resultGoods, sddm, "", "0", false, djbh, TableName, qdCode, ckdm, xdjg, headerBinding.tvDiscount.getText()
                        .toString());
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN && data != null) {
            LogUtils.i("单扫返回信息=========");
            // A single scan becomes a one-item JSON array with sl "1" and syfs "sm" for the
            // lookup.
            String sptm = CameraScan.parseScanResult(data);
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("sptm", sptm);
            jsonObject.put("sl", "1");
            jsonObject.put("syfs", "sm");
            jsonArray.add(jsonObject);
            isAutoSave = true;
            mPresenter.getGoodPriceList(jsonArray.toJSONString(), sddm, "", "0", true, djbh, TableName, qdCode, ckdm, xdjg, headerBinding.tvDiscount.getText()
                    .toString());
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN_CONTINUOUS && data != null) {

            // The continuous scan screen returns its own list string, passed to the lookup
            // unchanged with isLxsm set.
            String mResultString = data.getStringExtra(CameraScan.SCAN_RESULT);
            if (mResultString != null) {
                isLxsm = true;
                mPresenter.getGoodPriceList(mResultString, sddm, "", "0", true, djbh, TableName, qdCode, ckdm, xdjg, headerBinding.tvDiscount.getText()
                        .toString());
            }

        }
    }

    /**
     * Adds goods from the local cart table, which is emptied first because its rows were already
     * read. It uses the same per-spdm grouping as showGoodsPriceList, but without barcode checks,
     * and every new sku is marked inserting.
     */
    private void showGoodsPriceList2(List<GoodsDetailBean> list) {
        DaoUtilsStore.getInstance()
                .getUserDaoUtils()
                .deleteAll();
        if (list != null && list.size() > 0) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> arraysList = new ArrayList<>();
            Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> tempMap = new HashMap<>();
            for (GoodsDetailBean dataBean : list) {
                //已有数据
                boolean b = DataManageUtils.haveMlist(dataBean, adapter, mList);
                // DataManageUtils.haveMlist decides which cart rows are already known. Only the
                // rest build new rows or skus.
                if (!b) {
                    if (tempMap.containsKey(dataBean.getSpdm())) {//新增明细数据 父物体第一个拿出来
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean main = tempMap.get(dataBean.getSpdm());

                        //明细sku
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean item = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        // Cart skus are always new to the server, so they are marked inserting
                        // regardless of scan mode.
                        item.setState(STATE_INS);
                        item.setGg1mc(dataBean.getGg1_mc());
                        item.setGg1dm(dataBean.getGg1_dm());
                        item.setGg2mc(dataBean.getGg2_mc());
                        item.setGg2dm(dataBean.getGg2_dm());
                        item.setGgwz2(dataBean.getGgwz2());
                        item.setSpdm(dataBean.getSpdm());
                        item.setSpmc(dataBean.getSpmc());
                        item.setMibh(NumberUtils.getMaxMibh(mList) + 1 + "");
                        item.setSl(dataBean.getSl());
                        if (main != null) {
                            main.getSku()
                                    .add(item);
                            main.setSl(main.getSl() + dataBean.getSl());
                            main.setJe(main.getJe() + dataBean.getJe());
                        }
                        mList.add(item);
                    } else {//都是新增的物体
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                        mainBean.setEdit(isEdit);
                        mainBean.setSwitch(isShowDetail);
                        mainBean.setBzj(dataBean.getBzj());
                        mainBean.setCkj("" + dataBean.getCkj());
                        mainBean.setDj("" + dataBean.getDj());
                        mainBean.setJe(dataBean.getJe());
                        mainBean.setSl(dataBean.getSl());
                        mainBean.setSpmc(dataBean.getSpmc());
                        mainBean.setSpdm(dataBean.getSpdm());
                        mainBean.setZk("" + dataBean.getZk());
                        mainBean.setSmall_img(dataBean.getSmall_img());
                        mainBean.setBig_img(dataBean.getBig_img());
                        mainBean.setIsbh(dataBean.getIsbh());
                        mainBean.setZjf(dataBean.getZjf());
                        mainBean.setBz(dataBean.getBz());
                        //明细
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = new ArrayList<>();
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean item = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        item.setState(STATE_INS);
                        item.setGg1mc(dataBean.getGg1_mc());
                        item.setGg1dm(dataBean.getGg1_dm());
                        item.setGg2mc(dataBean.getGg2_mc());
                        item.setGg2dm(dataBean.getGg2_dm());
                        item.setGgwz2(dataBean.getGgwz2());
                        item.setSpdm(dataBean.getSpdm());
                        item.setSpmc(dataBean.getSpmc());
                        item.setMibh(NumberUtils.getMaxMibh(mList) + 1 + "");
                        item.setSl(dataBean.getSl());
                        sku.add(item);
                        //明细数据都添加了父物体id
                        mainBean.setSku(sku);
                        mList.add(item);
                        tempMap.put(dataBean.getSpdm(), mainBean);
                        arraysList.add(0, mainBean);
                    }
                }
            }
            // The rows are transformed and added at the top, as in showGoodsPriceList, before
            // totals are recomputed and the update sent.
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> newList = DataManageUtils.transformMiDetailData(arraysList);

            adapter.addData(0, newList);

            adapter.notifyDataSetChanged();

            showTotalNumAndJe();
            //参数自动保存功能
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
}
