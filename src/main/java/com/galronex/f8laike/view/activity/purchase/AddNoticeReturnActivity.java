/*
 * Drives one return-notice document screen in view (viewType 0), create (1) or edit (2) mode,
 * talking to MatchNoticeReturnPresenter through the IMatchNoticeReturnContract.View callbacks.
 * Header values such as channel, store, warehouse, salesperson, return type and fzxx are picked in
 * a right-hand drawer whose contents depend on the numeric `type`, and each pick lands in a
 * per-type selection list that save() reads at index 0. Goods arrive from a picker screen, single
 * or continuous barcode scans, or a local database table. They are merged into two structures:
 * adapter rows (one per spdm, each with nested SKUs) and the flat mList of SKUs. Each SKU's state
 * marker decides how it is uploaded, and in create mode the header is saved first to get a djbh
 * before goods can be added. In view mode, button permissions build a status-dependent action
 * menu, and presenter results either refresh the status or open the next document from the list
 * stored in SharedPreferences.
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
import com.galronex.f8laike.contract.purchase.IMatchNoticeReturnContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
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
import com.galronex.f8laike.entity.bean.MatchWarehouseInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.event.DocRefreshEvent;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.presenter.purchase.MatchNoticeReturnPresenter;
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
 * Receives presenter results through the contract interface and also acts as listener for both
 * refresh layouts (drawer list and detail list), for adapter item and child clicks, and for the
 * drawer's radio group.
 */
public class AddNoticeReturnActivity extends XDBaseActivity<IMatchNoticeReturnContract.View, MatchNoticeReturnPresenter> implements
        IMatchNoticeReturnContract.View,
        OnLoadMoreListener,
        OnRefreshListener,
        OnItemClickListener,
        OnItemChildClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Passed as the wholesale_type or table argument to child screens and presenter lookups;
     * nothing in this class reassigns it.
     */
    private String TableName = "PTSND";
    /**
     * Current price choice; its key is mapped to xdjg (BZSJ→3, SJ1→4 … SJ4→7) right before save,
     * scan, goods selection and activity results use it. showCheckPopup replaces the reference
     * outright instead of copying into it.
     */
    KeyValueEntity valueEntity = new KeyValueEntity();
    /**
     * Price options kept from showDisplayNames, limited to the keys SJ1–SJ4 and BZSJ in arrival
     * order; several places look an option up by position xdjg − 3.
     */
    List<KeyValueEntity> keyValues = new ArrayList<>();
    /**
     * Flat list of every SKU on the document across all product rows; it drives duplicate checks,
     * delete matching, bottom-sheet prefill and the next mibh (highest existing mibh + 1).
     */
    ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList = new ArrayList<>();
    /**
     * Goods-detail entity per spdm, stored after the bottom sheet is confirmed so reopening the
     * same product skips the network fetch; deleting the product row drops its entry.
     */
    HashMap<String, SyGoodsDetailEntity> goodCarMap = new HashMap<>();
    /**
     * Backing list handed to WholesaleMainAdapter, so adapter.getData() and this list refer to the
     * same product rows.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = new ArrayList<>();
    /**
     * SKUs removed from already-saved rows and waiting to be uploaded as deletions; updateResult
     * purges them from mList and empties this list.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> deleteList = new ArrayList<>();
    /**
     * Whole product rows deleted in create or edit mode, passed with the detail upload so their
     * SKUs can be sent as deletions.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> deleteMainList = new ArrayList<>();
    /**
     * Entries shown in the drawer; each filter page is appended here and onRefresh empties it
     * before loading page 1.
     */
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    private WholesaleMainAdapter adapter;
    /**
     * Store selection (filter type 4). select() clears the list before adding, so a drawer pick
     * leaves one entry, and readers only ever use element 0.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQdck = new ArrayList<>();
    /**
     * Salesperson selection (filter type 8), sent as ygdm by save().
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectListYwy = new ArrayList<>();
    /**
     * Channel selection (filter type 41); its first code becomes qd in save().
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQd = new ArrayList<>();
    /**
     * fzxx selection (filter type 52); save() requires and sends it only when the match_fzxx
     * preference is "1".
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectListFzxx = new ArrayList<>();
    /**
     * Warehouse selection (filter type 400), sent as dm2 and also required by save().
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectListCk = new ArrayList<>();
    /**
     * Return-type selection (filter type 43); save() refuses to submit without a non-empty code
     * here.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectListType = new ArrayList<>();
    /**
     * Copy of the open type's selection taken when the drawer opens, so the cancel button can put
     * it back after edits inside the drawer.
     */
    private List<CommonFilterEntity.EntitiesDTO> drawerSelectBackup = new ArrayList<>();
    private ActivityAddMatchBinding binding;
    private HeaderMatchAddBinding headerBinding;
    private FooterEditDistributionBinding footerBinding;
    /**
     * eventEdit switches a viewed document to 2 and eventEditFalse back to 0; onClick ignores
     * header taps while it is 0.
     */
    private int viewType = 0;//0查看 1新增 2编辑
    /**
     * Only read, never reassigned here; copied into setEdit on every product row this screen
     * creates or loads.
     */
    private boolean isEdit = true;
    /**
     * Blocks a second drawer request or another header dialog while a filter list is loading or
     * open; it is set before the request and cleared by cancel, ensure or the drawer closing.
     */
    private boolean isDrawer = false;
    private QueryConditionFilterAdapter resultAdapter;
    /**
     * JSON text sent as the filter conditions; header taps overwrite it per type and search()
     * merges a KeyWords field into it.
     */
    String currentConditions = "{}";
    /**
     * filterIndex is the next drawer page to fetch (reset to 1 on refresh, increased after each
     * page); index is the detail-list page used by getList.
     */
    int filterIndex = 1, index = 1;
    /**
     * Chooses which filter list the drawer serves and which selection list it edits: 4 store, 8
     * salesperson, 400 warehouse, 41 channel, 43 return type, 52 fzxx, following the titles set in
     * getCommonFilterSuccess.
     */
    int type = 4;
    /**
     * From the NOTICE_TYPE extra. With 0, details load through getPhtzdDetail and save() sends
     * djbh as djbh. Any other value uses getPtsqdDetail, sends djbh as lxdj and changes the
     * footer. Values 2–6 also rework quantities in setBottomDetail.
     */
    private int noticeType;
    /**
     * Stock lines from the notice_info extra, consulted only when noticeType is 4 or 5 to cap SKU
     * quantities.
     */
    private MatchStockInfoBean matchStockInfoBean;
    /**
     * Sent as "ll" by save(); reset to "0" when the store has no warehouse info, otherwise taken
     * from that info or from the loaded record.
     */
    String isJs = "0";
    private String djbh;
    private String jzr;
    private String qdCode = "";
    private String sjqdCode = "";
    private String ckdm = "";
    private String sddm = "";
    String qd = "";
    String xdjg = "";
    /**
     * When true, a successful save sends an sh1 approval for djbh instead of closing the screen.
     */
    private boolean isCheck = false;
    /**
     * The four state strings are written into each uploaded SKU's update_status; SKUs still in the
     * unchanged state are skipped by the detail builder.
     */
    private final String STATE_INS = "inserting";
    private final String STATE_DEL = "deleting";
    private final String STATE_UN = "unchanged";
    private final String STATE_UPDATE = "updating";

    /**
     * Document list from the DOC_STATUS_DATA preference, indexed by docStatusPosition; it feeds
     * the action menu, status refresh and stepping to the next document after a delete.
     */
    private ArrayList<MatchListBean.DataBean> docStatusList;
    /**
     * Menu labels per document status, filled from button permissions in addHeaderView and swapped
     * into eventAdapter by refreshStatusLayout.
     */
    private List<String> draftList;
    private List<String> acceptanceList;
    private List<String> acceptance2List;
    /**
     * Running header totals; row deletes and price edits adjust them in place, and the share text
     * formats them when tapped.
     */
    private double totalNum = 0, totalJe = 0;
    /**
     * khmc, rq and ywy are filled by setTopDetail and only used to build the share text; js and je
     * hold its formatted totals.
     */
    private String khmc = "";
    private String rq = "";
    private String ywy = "";
    private String js = "";
    private String je = "";
    /**
     * Permission flags read once in initViewsAndEvents; without showPricePermission amounts are
     * shown as "*".
     */
    private boolean showPricePermission = true;
    private boolean showBzjPermission = true;
    private boolean showQkjePermission = true;
    /**
     * Last fzxx code sent by save(); the initial value matches the default entry initTitle creates
     * in create mode.
     */
    private String fzxxValue = "000";
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    public static final int REQUEST_CODE_SCAN = 1;
    public static final int REQUEST_CODE_SCAN_CONTINUOUS = 2;
    /**
     * Set when a create-mode add or scan tap has to save the header first; showSaveSuccess then
     * clears it and continues with clickType instead of closing.
     */
    private boolean isStartShowList = false;
    private boolean isRefresh = false;

    @Override
    public View getLayoutView() {
        binding = ActivityAddMatchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void onBackPressed() {
        if (viewType == 0 || !isHaveData()) {
            Intent intent = new Intent();
            intent.putExtra("type", viewType);
            setResult(RESULT_CANCELED, intent);
            finish();
        } else {
            showDialog();
        }
    }

    @Override
    public void initViewsAndEvents() {
        setBackView(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Every permission lookup on this screen uses the same menu code.
        showPricePermission = PermissionUtil.getShowPricePermission("MSA125");
        showBzjPermission = PermissionUtil.getShowBzjPermission("MSA125");
        showQkjePermission = PermissionUtil.getShowQkjePermission("MSA125");
        editPricePermission = PermissionUtil.getEditPricePermission("MSA125");
        initPool();
        Intent intent = getIntent();
        // A missing preference leaves docStatusList null, so every reader null-checks it before
        // indexing.
        String value = SPUtils.getInstance().getString("DOC_STATUS_DATA");
        Type type = new TypeToken<ArrayList<MatchListBean.DataBean>>() {
        }.getType();
        docStatusList = new Gson().fromJson(value, type);
        docStatusPosition = intent.getIntExtra("DOC_STATUS_POSITION", -1);
        noticeType = intent.getIntExtra("NOTICE_TYPE", 0);
        matchStockInfoBean = (MatchStockInfoBean) intent.getSerializableExtra("notice_info");
        viewType = intent.getIntExtra("type", 0);
        jzr = intent.getStringExtra("jzr");
        djbh = intent.getStringExtra("djbh");
        // Normalised to "" so later isEmpty checks, extras and presenter arguments never receive
        // null.
        if (TextUtils.isEmpty(djbh)) {
            djbh = "";
        }
        initRecyclerView();
        initTitle();
        initResultRecyclerView();
        initDrawerLayout();
    }

    private SoundPool soundPool;
    private int soundFailed;

    /**
     * Builds a pool for short sound effects and loads one raw sample; its id in soundFailed is
     * what playSoundFailed plays when a scan result is rejected.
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

    private void playSoundFailed() {
        // Full volume on both channels, priority 0, no loop, normal playback rate.
        soundPool.play(soundFailed, 1, 1, 0, 0, 1);
    }

    private void pausePool() {
        if (soundPool != null) {
            soundPool.autoPause();
        }
    }

    /**
     * Pauses any playing stream, releases the pool and nulls the field so a later pausePool or
     * release call does nothing.
     */
    private void releaseSoundPool() {
        if (soundPool != null) {
            pausePool();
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
     * Sets the title bar by mode. Create mode gets a save button, default return-type and fzxx
     * entries with code "000", and the default channel chain. Edit mode shows djbh with a save
     * button in the second slot. View mode shows djbh and, with the QX56 button permission and a
     * non-empty djbh, a share button.
     */
    private void initTitle() {

        headerBinding.tvType.setText("退货类型");
        if (viewType == 1) {
            setTitleName("新增配退通知单");
            setRightImg(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> {
                save(true);
            });
            headerBinding.tvOrderType.setText("未定义");
            // Pre-selecting this default lets save() pass its return-type check without the user
            // opening that drawer.
            CommonFilterEntity.EntitiesDTO type = new CommonFilterEntity.EntitiesDTO();
            type.setName("未定义");
            type.setCode("000");
            type.setCheck(true);
            currentSelectListType.add(type);

            headerBinding.tvFzxxValue.setText("未定义");
            CommonFilterEntity.EntitiesDTO fzxxDTO = new CommonFilterEntity.EntitiesDTO();
            fzxxDTO.setName("未定义");
            fzxxDTO.setCode("000");
            fzxxDTO.setCheck(true);
            currentSelectListFzxx.add(fzxxDTO);
            initDefaultDate();
        } else if (viewType == 2) {
            setTitleName("配退通知单");
            setTitleDjbh(djbh);
            setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> {
                save(true);
            });
        } else {
            setTitleName("配退通知单");
            setTitleDjbh(djbh);
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> documentPermission = PermissionUtil.getDocumentPermission("MSA125");
            if (documentPermission != null) {
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO : documentPermission) {
                    if ("QX56".equals(buttonPermissionsDTO.getButtonCode()) && buttonPermissionsDTO.isHasPermission()) {
                        if (!TextUtils.isEmpty(djbh)) {
                            setRightImg2(R.mipmap.img_share, ImageView.ScaleType.CENTER_INSIDE, view -> {
                                // Totals are formatted when the share button is tapped, so the
                                // text reflects rows loaded or edited after the title was built.
                                js = NumberUtils.fromat3(totalNum);
                                je = NumberUtils.fromat2(totalJe);
                                List<String> params = new ArrayList<>();
                                params.add("单号: " + djbh);
                                params.add("商店: " + khmc);
                                params.add("日期: " + rq);
                                params.add("业务员: " + ywy);
                                params.add("件数: " + js);
                                // The amount is masked with "*" when the user may not see prices,
                                // matching the header totals.
                                params.add("金额: " + (showPricePermission ? "¥" + je : "*"));
                                ShareBasePopupWindow sharePopupWindown = (ShareBasePopupWindow) new XPopup.Builder(this)
                                        .asCustom(new ShareBasePopupWindow(this, "配退通知单", djbh, params, showPricePermission, showQkjePermission));
                                sharePopupWindown.show();
                            });
                        }
                    }
                }
            }
        }
    }


    /**
     * Resets the discount to "1" and requests channel filters with type 41. getCommonFilterDefault
     * handles types 41 and 8, and that is how the first channel and then the first salesperson
     * become defaults.
     */
    private void initDefaultDate() {
        headerBinding.tvDiscount.setText("1");
        type = 41;
        mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, true);
    }

    /**
     * Wires the drawer: the keyboard search action runs search(); opening the drawer resets it to
     * the full-list tab, clears the search box and backs up the current selection; closing it
     * unlocks header taps. It also requests the price display names.
     */
    private void initDrawerLayout() {
        binding.radiogroup.setOnCheckedChangeListener(this);
        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();//进行相关搜索等操作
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
                binding.radiogroup.check(R.id.radio_one);
                binding.edtSearch.setText("");
                // A separate copy is needed because clear() empties the live list; a plain
                // reference would lose the backup too.
                drawerSelectBackup = new ArrayList<>(getSelectList());
            }

            @Override
            public void onDrawerClosed(View drawerView) {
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
     * The drawer list only pages forward: pull-to-refresh is off, and onLoadMore tells this layout
     * apart from the detail list by comparing references.
     */
    private void initResultRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rcvResult.setLayoutManager(layoutManager);
        resultAdapter = new QueryConditionFilterAdapter(resultList);
        binding.rcvResult.setAdapter(resultAdapter);
        binding.srCondition.setOnRefreshListener(this);
        binding.srCondition.setOnLoadMoreListener(this);
        binding.srCondition.setEnableRefresh(false);
        resultAdapter.setOnItemClickListener(this);
    }

    /**
     * Counts the document as having data if a date or channel is shown or any product row exists;
     * the store and other header fields are not checked.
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
     * Hides the keyboard, returns to the full-list tab and restarts paging with the typed text.
     * For example, conditions {"QDDM":"Q1"} and text "ab" become a JSON object holding both QDDM
     * "Q1" and KeyWords "ab", so the keyword filter keeps the existing conditions.
     */
    public void search() {
        InputMethodManager manager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 自动隐藏软键盘
        manager.hideSoftInputFromWindow(binding.edtSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        binding.radiogroup.check(R.id.radio_one);
        String searchText = binding.edtSearch.getText().toString();
        JSONObject json = JSONObject.parseObject(currentConditions);
        json.put("KeyWords", searchText);
        currentConditions = json.toJSONString();
        onRefresh(binding.srCondition);
    }

    /**
     * Offers save-and-quit (save(true), which leaves through the save callbacks on success), quit
     * without saving, or cancel, which only closes the popup.
     */
    private void showDialog() {
        FormPriceAgreePopupWindow windown = (FormPriceAgreePopupWindow) new XPopup.Builder(getMContext()).asCustom(new FormPriceAgreePopupWindow(this));
        windown.setOnSaveAndQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save(true);
            }
        });
        windown.setOnQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        windown.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        windown.show();
    }

    /**
     * Builds the header JSON and returns "" after a toast at the first failed check: return type,
     * channel text, date, warehouse, salesperson, and fzxx when enabled. Otherwise it returns the
     * JSON and, when isSubmit is true, also uploads it with the detail built from the rows and
     * both delete lists. startScan calls it with false only as a validator.
     */
    private String save(boolean isSubmit) {
        JSONObject json = new JSONObject();
        if (!TextUtils.isEmpty(djbh)) {
            if (noticeType != 0) {
                // A non-zero noticeType sends the incoming djbh under lxdj rather than djbh.
                json.put("lxdj", djbh);
            } else {
                json.put("djbh", djbh);
            }
        }

        // A lxdj loaded from the record by setTopDetail replaces any lxdj value written just
        // above.
        if (!TextUtils.isEmpty(lxdj)) {
            json.put("lxdj", lxdj);
        }
        String code;
        // qd, sddm and ckdm keep their previous values when their selection list is empty, so a
        // value set earlier is still sent.
        if (currentSelectListQd != null && currentSelectListQd.size() > 0) {
            qd = currentSelectListQd.get(0).getCode();
        }
        json.put("qddm", qd);
        if (currentSelectListQdck != null && currentSelectListQdck.size() > 0) {
            sddm = currentSelectListQdck.get(0).getCode();
        }
        json.put("dm1", sddm);

        if (currentSelectListCk != null && currentSelectListCk.size() > 0) {
            ckdm = currentSelectListCk.get(0).getCode();
        }
        json.put("dm2", ckdm);

        if (currentSelectListType != null && currentSelectListType.size() > 0) {
            code = currentSelectListType.get(0).getCode();
        } else {
            code = "";
        }
        // In create mode initTitle's default entry already carries "000", so this check fails only
        // after the user empties the selection in the drawer.
        if (TextUtils.isEmpty(code)) {
            baseShowToast("请选择发货类型");
            return "";
        }
        json.put("dm4", code);

        // Checks the channel label, not currentSelectListQd, so a channel shown from a loaded
        // record passes even if the list is empty.
        if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
            baseShowToast("请选择渠道");
            return "";
        }

        String time = headerBinding.tvTime.getText().toString();
        if (TextUtils.isEmpty(time)) {
            baseShowToast("请填写业务日期");
            return "";
        }
        json.put("rq", time);
        if (currentSelectListCk == null || currentSelectListCk.size() == 0) {
            baseShowToast("请选择仓库");

            return "";
        }


        if (currentSelectListYwy == null || currentSelectListYwy.size() == 0) {
            baseShowToast("请选择业务员");
            return "";
        }
        json.put("ygdm", currentSelectListYwy.get(0).getCode());
        // The discount goes out exactly as the header text shows it, with no parsing.
        json.put("byzd12", headerBinding.tvDiscount.getText().toString());
        String note = headerBinding.tvNote.getText().toString();
        if (TextUtils.isEmpty(note)) {
            note = "";
        }
        json.put("bz", note);

        json.put("sddm", UserManager.getSYUserShopCode());
        json.put("user_code", UserManager.getSYUserCode());


        // Same key-to-code mapping as getXdjg: for example SJ2 gives "5". A null or unknown key
        // leaves xdjg at its previous value.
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
        json.put("byzd1", xdjg);
        json.put("ll", isJs);
        // isFzxx is read from the match_fzxx preference in addHeaderView; only the value "1" makes
        // fzxx required and sent.
        if ("1".equals(isFzxx)) {
            if (currentSelectListFzxx == null || currentSelectListFzxx.size() == 0) {
                baseShowToast("请选择分账信息");
                return "";
            }
            fzxxValue = currentSelectListFzxx.get(0).getCode();
            json.put("fzxx", fzxxValue);
        }

        json.put("zdr", jzr);
        String value = json.toJSONString();
        // Presenter results come back through showSaveSuccess, which either finishes or continues
        // the pending add or scan action.
        if (isSubmit) {
            String detail = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);
            mPresenter.savePhtzd(value, detail);
        }
        return value;
    }

    @Override
    public void showDisplayNames(List<DisplayNameEntity> list) {
        if (viewType != 1) {
            getList();
        }

        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                String value = list.get(i).getParamDisplay();
                String key = list.get(i).getParamName();
                // Matching uses the upper-cased name, and the key is stored upper-cased.
                switch (key.toUpperCase()) {
                    case "SJ1":
                    case "SJ2":
                    case "SJ3":
                    case "SJ4":
                    case "BZSJ":
                        KeyValueEntity data = new KeyValueEntity();
                        data.setKey(key.toUpperCase());
                        data.setValue(value);
                        keyValues.add(data);
                        break;
                }
            }
        }


        // The default price is the first collected option the user has permission for; it sets
        // xdjg, the label and valueEntity. With no permitted option all three keep their earlier
        // values.
        if (keyValues.size() > 0) {
            for (KeyValueEntity item : keyValues) {
                String keyData = item.getKey();
                if (PermissionUtil.checkPricePermission(keyData)) {
                    getXdjg(keyData);
                    headerBinding.tvJgxd.setText(item.getValue());
                    valueEntity.setKey(item.getKey());
                    valueEntity.setValue(item.getValue());
                    break;
                }
            }
        }
    }

    /**
     * Maps a price key to its code: BZSJ→"3", SJ1→"4", SJ2→"5", SJ3→"6", SJ4→"7". Any other key,
     * null included, leaves xdjg unchanged.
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

    @Override
    public void getCommonFilterDefault(CommonFilterEntity data) {
        if (data != null) {
            List<CommonFilterEntity.EntitiesDTO> entities = data.getEntities();
            if (entities != null && entities.size() > 0) {
                CommonFilterEntity.EntitiesDTO model = entities.get(0);
                switch (type) {
                    case 41:
                        currentSelectListQd.add(model);
                        headerBinding.tvQd.setText(model.getName());
                        qdCode = model.getCode();
                        // type is switched to 8 before the second request, so when its result
                        // arrives here the switch lands on the salesperson case instead of
                        // repeating the channel step.
                        type = 8;
                        mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, true);

                        break;
                    case 8:
                        currentSelectListYwy.add(model);
                        headerBinding.tvYwy.setText(model.getName());
                        break;
                }
            }
        }
    }

    @Override
    public void updateResult() {
        if (deleteList.size() > 0) {
            Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator();
            while (iterator.hasNext()) {
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean oldBean = iterator.next();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean : deleteList) {
                    if (bean.getSpdm().equals(oldBean.getSpdm())
                            &&
                            bean.getGg1dm().equals(oldBean.getGg1dm())
                            &&
                            bean.getGg2dm().equals(oldBean.getGg2dm())
                    ) {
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
    public void showSaveSuccess(WholesaleSaveBean saveBean) {


        if (!isStartShowList) {
            if (!isCheck) {
                Intent intent = new Intent();
                intent.putExtra("message", "保存成功");
                setResult(200, intent);
                finish();
                if (noticeType != 0) {
                    Intent intent1 = new Intent(this, NoticeReturnHistoryActivity.class);
                    AppConditionEntity condition = new AppConditionEntity();
                    condition.setDateType("MONTH");
                    intent1.putExtra("condition", condition);
                    startActivity(intent1);
                }
            } else {
                isCheck = false;
                // The approval date is today's date from DateUtils, with mode "sh1".
                mPresenter.sendPhtzd(djbh, UserManager.getUserName(), DateUtils.getToday(), "sh1");
            }
        } else {
            isStartShowList = false;
            //新增情况保存成功后的单号
            djbh = saveBean.getData().getDjbh();
            // The footer shows the new djbh right away, because the footer was built when djbh was
            // still empty.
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

    }

    /**
     * Opens the photo picker when addMode is 1, otherwise the list picker, passing the current
     * store, warehouse, price code, discount, channel and djbh. The picked goods return under
     * request code 202 and are handled in onActivityResult. xdjg is recomputed from valueEntity
     * first, so a price chosen in the popup is what gets sent.
     */
    private void startGoodsSelect() {
        Intent intent;
        if (addMode == 1) {
            intent = new Intent(this, SYAddGoodsPhotoListActivity.class);
        } else {
            intent = new Intent(this, SYAddGoodsListActivity.class);
        }

        if (currentSelectListQdck != null && currentSelectListQdck.size() > 0) {
            CommonFilterEntity.EntitiesDTO qdModel = currentSelectListQdck.get(0);
            sddm = qdModel.getCode();
            intent.putExtra("ckmc", qdModel.getName());
        }
        if (currentSelectListCk != null && currentSelectListCk.size() > 0) {
            ckdm = currentSelectListCk.get(0).getCode();
        }
        getXdjg(valueEntity.getKey());

        intent.putExtra("is_show_money", showPricePermission);
        intent.putExtra("IS_SHOW_MONEY_BZJ", showBzjPermission);
        intent.putExtra("IS_SHOW_MONEY_EDIT", editPricePermission);
        intent.putExtra("CKDM", ckdm);
        intent.putExtra("khdm", sddm);
        intent.putExtra("wholesale_type", TableName);
        intent.putExtra("jgxd", xdjg);
        intent.putExtra("zk", headerBinding.tvDiscount.getText().toString());
        intent.putExtra("qddm", qdCode);
        intent.putExtra(Constants.DJBH, djbh);
        // DataManageUtils.setSelectData receives the current rows before the picker starts.
        DataManageUtils.setSelectData(adapter, this);
        startActivityForResult(intent, 202);
    }

    @Override
    public void showWarehouseInfo(MatchWarehouseInfoBean bean) {
        if (bean != null) {
            MatchWarehouseInfoBean.DataBean data = bean.getData();
            if (data == null) {
                headerBinding.tvDiscount.setText("1");
                // This branch reads keyValues at index 0, so it relies on showDisplayNames having
                // added at least one price option.
                KeyValueEntity value = keyValues.get(0);
                headerBinding.tvJgxd.setText(value.getValue());
                valueEntity.setKey(value.getKey());
                valueEntity.setValue(value.getValue());
                isJs = "0";
            } else {
                String qkje = data.getQkje();
                double zk = data.getZk();
                String jgsd = data.getJgsd();
                isJs = data.getByzd1();
                if (!TextUtils.isEmpty(qkje)) {
                    try {
                        double dqkje = Double.parseDouble(qkje);
                        if (dqkje != 0) {
                            String storeName = headerBinding.tvSd.getText().toString();
                            // Appends to the label that the drawer's ensure step has just set to
                            // the store name; fromat2 formats the amount.
                            headerBinding.tvSd.setText(storeName + " 欠 " + NumberUtils.fromat2(dqkje));
                        }
                    } catch (NumberFormatException exception) {

                    }
                }


                // zk is a double, so the discount label shows Java's text for it, for example 0.9
                // shows as "0.9" and 1 shows as "1.0".
                headerBinding.tvDiscount.setText("" + zk);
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
                    // xdjg is turned back into a list position: for example jgsd "SJ1" gives "4",
                    // so keyValues.get(1) is shown. If jgsd matched no key, xdjg keeps its old
                    // value for this lookup, and a parse or range failure shows the raw jgsd text
                    // instead.
                    try {
                        int index = Integer.parseInt(xdjg);
                        KeyValueEntity value = keyValues.get(index - 3);
                        headerBinding.tvJgxd.setText(value.getValue());
                        valueEntity.setKey(value.getKey());
                        valueEntity.setValue(value.getValue());
                    } catch (Exception e) {
                        headerBinding.tvJgxd.setText(jgsd);
                    }
                }

                String thckmc = data.getThckmc();
                String thckdm = data.getThckdm();
                // The warehouse is replaced only when both code and name are present; otherwise
                // the selection, ckdm and label are all emptied, so save() then asks for a
                // warehouse.
                if (!TextUtils.isEmpty(thckdm) && !TextUtils.isEmpty(thckmc)) {
                    CommonFilterEntity.EntitiesDTO model = new CommonFilterEntity.EntitiesDTO();
                    model.setName(thckmc);
                    model.setCode(thckdm);
                    model.setCheck(true);
                    currentSelectListCk.clear();
                    currentSelectListCk.add(model);
                    ckdm = thckdm;
                    headerBinding.tvCk.setText(thckmc);
                } else {
                    currentSelectListCk.clear();
                    ckdm = "";
                    headerBinding.tvCk.setText("");
                }

                String ygmc = data.getYgmc();
                if (!TextUtils.isEmpty(ygmc)) {
                    headerBinding.tvYwy.setText(ygmc);
                    CommonFilterEntity.EntitiesDTO ywyModel = new CommonFilterEntity.EntitiesDTO();
                    ywyModel.setName(ygmc);
                    ywyModel.setCode(data.getYgdm());
                    ywyModel.setCheck(true);
                    currentSelectListYwy.clear();
                    currentSelectListYwy.add(ywyModel);
                } else {
                    headerBinding.tvYwy.setText("");
                    currentSelectListYwy.clear();
                }
            }
        }
    }

    @Override
    public void showQudaoInfo(WholesaleChannelBean bean) {
        WholesaleChannelBean.DataBean data = bean.getData();
        if (data != null) {
            String thckmc = data.getThckmc();
            String thckdm = data.getDh4();
            if (!TextUtils.isEmpty(thckdm) && !TextUtils.isEmpty(thckmc)) {
                CommonFilterEntity.EntitiesDTO model = new CommonFilterEntity.EntitiesDTO();
                model.setName(thckmc);
                model.setCode(thckdm);
                model.setCheck(true);

                ckdm = thckdm;
                currentSelectListCk.clear();
                currentSelectListCk.add(model);
                headerBinding.tvCk.setText(thckmc);
            }
        }
    }

    /**
     * Builds the detail JSON array in three steps. First, queued SKU deletes are put back into
     * their product's sku list marked deleting. Next, whole deleted products are emitted with
     * every SKU marked deleting, and deleteMainList is cleared. Last, every current product is
     * emitted with the SKUs whose state is not unchanged. The method changes the product rows' sku
     * lists as a side effect.
     */
    private String getDetail() {
        JSONArray array = new JSONArray();
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        if (deleteList.size() > 0) {
            LogUtils.i("有删除明细===" + deleteList.size());
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean item : deleteList) {
                item.setState(STATE_DEL);
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainItem : data) {
                    // A deleted SKU is re-attached to every current row with the same spdm, so its
                    // deleting state travels inside that product's sku array.
                    if (mainItem.getSpdm().equals(item.getSpdm())) {
                        mainItem.getSku().add(item);
                    }
                }
            }
        }

        // 已删除的主明细
        if (deleteMainList.size() > 0) {
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainItem : deleteMainList) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = mainItem.getSku();
                LogUtils.i("列表sku数据===" + sku.size());
                JSONArray array2 = new JSONArray();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean item : sku) {
                    item.setState(STATE_DEL);
                    JSONObject json2 = new JSONObject();
                    json2.put("mibh", item.getMibh());
                    json2.put("gg1dm", item.getGg1dm());
                    json2.put("gg2dm", item.getGg2dm());
                    json2.put("sl", item.getSl());
                    json2.put("spdm", item.getSpdm());
                    json2.put("spmc", item.getSpmc());
                    json2.put("sl_1", item.getSl());
                    json2.put("sl_2", item.getSl_2());
                    json2.put("sl_3", item.getSl_3());
                    // A SKU with no state (null) matches none of the branches and is still added,
                    // without an update_status field.
                    String state = item.getState();
                    if (STATE_INS.equals(state)) {
                        json2.put("update_status", STATE_INS);
                    } else if (STATE_UPDATE.equals(state)) {
                        json2.put("update_status", STATE_UPDATE);
                    } else if (STATE_DEL.equals(state)) {
                        json2.put("update_status", STATE_DEL);
                    } else if (STATE_UN.equals(state)) {
                        continue;
                    }
                    array2.add(json2);
                }

                JSONObject json1 = new JSONObject();
                json1.put("bz", mainItem.getBz());
                json1.put("bzj", mainItem.getBzj());
                json1.put("ckj", mainItem.getCkj());
                json1.put("dj", mainItem.getDj());
                json1.put("je", mainItem.getJe());
                json1.put("sl", mainItem.getSl());
                json1.put("spdm", mainItem.getSpdm());
                json1.put("spmc", mainItem.getSpmc());
                json1.put("zk", mainItem.getZk());
                json1.put("sku", array2);
                array.add(json1);

            }
            deleteMainList.clear();
        }


        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mainItem : data) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = mainItem.getSku();
            LogUtils.i("列表sku数据===" + sku.size());
            JSONArray array2 = new JSONArray();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean item : sku) {
                JSONObject json2 = new JSONObject();
                json2.put("mibh", item.getMibh());
                json2.put("gg1dm", item.getGg1dm());
                json2.put("gg2dm", item.getGg2dm());
                json2.put("sl", item.getSl());
                json2.put("spdm", item.getSpdm());
                json2.put("spmc", item.getSpmc());
                json2.put("sl_1", item.getSl());
                json2.put("sl_2", item.getSl_2());
                json2.put("sl_3", item.getSl_3());
                // Example: a product with SKUs in states inserting, unchanged and updating
                // produces a sku array of two entries; the unchanged one is skipped by the
                // continue.
                String state = item.getState();
                if (STATE_INS.equals(state)) {
                    json2.put("update_status", STATE_INS);
                } else if (STATE_UPDATE.equals(state)) {
                    json2.put("update_status", STATE_UPDATE);
                } else if (STATE_DEL.equals(state)) {
                    json2.put("update_status", STATE_DEL);
                } else if (STATE_UN.equals(state)) {
                    continue;
                }
                array2.add(json2);
            }

            JSONObject json1 = new JSONObject();
            json1.put("bz", mainItem.getBz());
            json1.put("bzj", mainItem.getBzj());
            json1.put("ckj", mainItem.getCkj());
            json1.put("dj", mainItem.getDj());
            json1.put("je", mainItem.getJe());
            json1.put("sl", mainItem.getSl());
            json1.put("spdm", mainItem.getSpdm());
            json1.put("spmc", mainItem.getSpmc());
            json1.put("zk", mainItem.getZk());
            json1.put("sku", array2);
            array.add(json1);

        }
        return array.toJSONString();
    }

    /**
     * Read-only rows (show type 0) are used in view mode and editable rows (show type 1)
     * otherwise. Load-more is turned off when there is no djbh because there is nothing to page.
     * Tapping a row's lock tab opens the size editor, from goodCarMap when cached or else by
     * fetching that product's details first.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvChannelGoods.setLayoutManager(layoutManager);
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
                String spdm = dto.getSpdm();
                if (goodCarMap.containsKey(spdm)) {
                    showBottomGoodsDetail(goodCarMap.get(spdm), dto, true);
                } else {

                    // Page size Integer.MAX_VALUE asks for all of the product's sizes in one page.
                    // An empty store code falls back to the user's own shop code, and the row is
                    // passed along so the result can be attached to it.
                    mPresenter.getGoodsDetailList(1,
                            Integer.MAX_VALUE,
                            dto.getSpdm(),
                            "",
                            TextUtils.isEmpty(sddm) ? UserManager.getSYUserShopCode() : sddm,
                            "zbdj",
                            TableName,
                            TextUtils.isEmpty(ckdm) ? "" : ckdm,
                            TextUtils.isEmpty(xdjg) ? "" : xdjg,
                            headerBinding.tvDiscount.getText().toString(),
                            qdCode,
                            !TextUtils.isEmpty(djbh) ? djbh : "",
                            dto
                    );
                }
            }
        });
        addHeaderView();
        addFooterView();
    }

    /**
     * Rebuilds the footer with the producer name. For noticeType 0 djbh is shown as the document
     * number; otherwise a non-empty djbh goes into the llDdh row instead, and the main number
     * stays empty until a save returns one.
     */
    public void addFooterView() {
        adapter.removeAllFooterView();
        footerBinding = FooterEditDistributionBinding.inflate(getLayoutInflater());
        footerBinding.tvNoteTitle.setText("配退通知单号");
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

    private String isFzxx;

    /**
     * Rebuilds the list header from scratch, so any earlier header view is removed first and its
     * click wiring is redone. The date defaults to today, and the fzxx and photo-mode rows appear
     * only when their preferences say so. In view mode it builds the status menus; otherwise it
     * wires the header rows for editing.
     */
    public void addHeaderView() {
        adapter.removeAllHeaderView();
        headerBinding = HeaderMatchAddBinding.inflate(getLayoutInflater());
        headerBinding.tvTime.setText(DateUtils.getToday());
        headerBinding.rlSwitch.setOnClickListener(this);
        headerBinding.ivWholesaleSwitchMain.setOnClickListener(this);
        isFzxx = SPUtils.getInstance().getString("match_fzxx");

        if ("1".equals(isFzxx)) {
            headerBinding.llFzxx.setVisibility(View.VISIBLE);
        }
        if (SPUtils.getInstance().getBoolean("PHOTO_MODE", false)){
            headerBinding.llAddGoodsMode.setVisibility(View.VISIBLE);
        }
        if (viewType == 0) {
            headerBinding.llEdit.setVisibility(View.GONE);
            // The status menu is only built when the caller passed a valid position into the
            // stored document list; otherwise view mode has no action menu.
            if (docStatusList != null && docStatusPosition != -1 && docStatusList.size() > docStatusPosition) {
                MatchListBean.DataBean dataBean = docStatusList.get(docStatusPosition);
                MatchListBean.RjStatus status = dataBean.getStatus();
                List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> documentPermission = PermissionUtil.getDocumentPermission("MSA125");
                // Without button permissions the header is still added, and the method returns
                // before any menu is built.
                if (documentPermission == null) {
                    adapter.addHeaderView(headerBinding.getRoot());
                    adapter.notifyDataSetChanged();
                    return;
                }
                draftList = new ArrayList<>();
                acceptanceList = new ArrayList<>();
                acceptance2List = new ArrayList<>();
                // The draft menu gets the server-named QX18 action (remembered in buttonName1),
                // plus "修改" for QX48 and "删除" for QX11, each only when granted. The labels keep
                // the order of the permission list.
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO item : documentPermission) {
                    if ("QX18".equals(item.getButtonCode())) {
                        if (item.isHasPermission()) {
                            buttonName1 = item.getButtonName();
                            draftList.add(buttonName1);
                        }
                    } else if ("QX48".equals(item.getButtonCode())) {
                        if (item.isHasPermission()) {
                            draftList.add("修改");

                        }
                    } else if ("QX11".equals(item.getButtonCode())) {
                        if (item.isHasPermission()) {
                            draftList.add("删除");

                        }
                    }
                }


                // The menu after the first approval gets the server-named QX58 action (remembered
                // in buttonName2), plus "终止" for QX62 and "反审" for QX72.
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO item : documentPermission) {
                    if ("QX58".equals(item.getButtonCode())) {
                        if (item.isHasPermission()) {
                            buttonName2 = item.getButtonName();
                            acceptanceList.add(buttonName2);
                        }
                    } else if ("QX62".equals(item.getButtonCode())) {
                        if (item.isHasPermission()) {
                            acceptanceList.add("终止");

                        }
                    } else if ("QX72".equals(item.getButtonCode())) {
                        if (item.isHasPermission()) {
                            acceptanceList.add("反审");

                        }
                    }
                }

                // The menu after the second approval offers "执行" for QX63, plus the same terminate
                // and reverse entries.
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO item : documentPermission) {
                    if ("QX63".equals(item.getButtonCode())) {
                        if (item.isHasPermission()) {
                            acceptance2List.add("执行");
                        }
                    } else if ("QX62".equals(item.getButtonCode())) {
                        if (item.isHasPermission()) {
                            acceptance2List.add("终止");

                        }
                    } else if ("QX72".equals(item.getButtonCode())) {
                        if (item.isHasPermission()) {
                            acceptance2List.add("反审");

                        }
                    }
                }

                // The stored status picks the menu. The two approved states show the banner as "已"
                // plus the action name; a revoked document shows a banner and gets no menu.
                if (status == MatchListBean.RjStatus.DRAFT) {
                    initMorePopup(draftList);
                } else if (status == MatchListBean.RjStatus.ACCEPTANCE) {
                    initMorePopup(acceptanceList);
                    headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                    headerBinding.tvDocStatus.setText("已" + buttonName1);
                } else if (status == MatchListBean.RjStatus.ACCEPTANCE2) {
                    initMorePopup(acceptance2List);
                    headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                    headerBinding.tvDocStatus.setText("已" + buttonName2);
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

    private String buttonName1;
    private String buttonName2;

    /**
     * Every header row routes to onClick, which still ignores them in view mode; eventEdit calls
     * this again when a viewed document switches to editing.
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
        headerBinding.llFzxx.setOnClickListener(this);
        headerBinding.llAddGoodsMode.setOnClickListener(this);
    }

    private int docStatusPosition = -1;
    private BaseQuickAdapter eventAdapter;

    /**
     * Creates the dimmed drop-down menu for the given labels and puts it behind the title bar's
     * right icon, shifted 56dp left. Actions are recognised by label text. The fixed labels "修改"
     * and "删除" are tested before the server-named buttonName1 and buttonName2, so a fixed label
     * wins if a server name happens to match it.
     */
    private void initMorePopup(List<String> actions) {
        EasyPopup mMenuPop = EasyPopup.create()
                .setContentView(this, R.layout.layout_doc_event)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();


        RecyclerView rvEvent = mMenuPop.findViewById(R.id.rv_doc_event);
        rvEvent.setLayoutManager(new LinearLayoutManager(this));
        eventAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doc_event, actions) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                holder.setText(R.id.tv_event, item);
                // The divider is hidden on the row whose text matches the last label, so the list
                // ends without a trailing line.
                holder.setGone(R.id.view_event_line, getItemPosition(item) == eventAdapter.getData().size() - 1);
            }
        };

        rvEvent.setAdapter(eventAdapter);
        eventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
                mMenuPop.dismiss();
                List<?> data = adapter.getData();
                if (data.size() <= i) {
                    return;
                }
                // These guards stop indexing past the end of the stored document list.
                if (docStatusList == null || docStatusList.size() <= docStatusPosition) {
                    return;
                }
                MatchListBean.DataBean dataBean = docStatusList.get(docStatusPosition);
                String action = (String) data.get(i);
                if ("修改".equals(action)) {
                    eventEdit();
                } else if ("删除".equals(action)) {
                    DialogUtil.showConfirmDialog(AddNoticeReturnActivity.this, "温馨提示", "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Deletes the document identified by djbh after confirmation;
                            // showSuccessDelete handles the result.
                            mPresenter.deletePhtzd(djbh);
                        }
                    });
                } else if (action.equals(buttonName1)) {
                    DialogUtil.showConfirmDialog(AddNoticeReturnActivity.this, "温馨提示", "该单据是否真的" + buttonName1 + "吗?", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // acceptType decides the approval mode used later: 1 sends "sh1" and 2
                            // sends "sh2".
                            acceptType = 1;
                            send(dataBean);
                        }
                    });

                } else if (action.equals(buttonName2)) {
                    DialogUtil.showConfirmDialog(AddNoticeReturnActivity.this, "温馨提示", "该单据是否真的" + buttonName2 + "吗?", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            acceptType = 2;
                            send(dataBean);
                        }
                    });
                } else if ("终止".equals(action)) {
                    DialogUtil.showConfirmDialog(AddNoticeReturnActivity.this, "温馨提示", "该单据是否真的终止吗?", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            revoke(dataBean);
                        }
                    });
                } else if ("执行".equals(action)) {
                    // Execution needs no confirmation dialog, unlike the other actions.
                    execut(dataBean);
                } else if ("反审".equals(action)) {
                    DialogUtil.showConfirmDialog(AddNoticeReturnActivity.this, "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reverseApproval(dataBean);
                        }
                    });
                }
            }
        });
        setRightImg(R.mipmap.ic_nav_more, ImageView.ScaleType.CENTER_INSIDE, v -> mMenuPop.showAsDropDown(v, -ConvertUtils.dp2px(56), 0));
    }

    private int timeType;
    private int acceptType;

    /**
     * Chooses the approval date from the time_rule preference, default "1". Rules "0" and "1" open
     * a calendar seeded with the document's date. Rule "2" sends the current time and "3" the
     * document's own date at once. Any other value sends nothing. timeType 0 marks the approval
     * path for doTimeSelectApproval.
     */
    private void send(MatchListBean.DataBean dataBean) {
        timeType = 0;
        String time_rule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + time_rule);
        if ("0".equals(time_rule)) {
            showTimeSelect(dataBean, dataBean.getRq(), time_rule);
        } else if ("1".equals(time_rule)) {
            showTimeSelect(dataBean, dataBean.getRq(), time_rule);
        } else if ("2".equals(time_rule)) {//取当前时间
            mPresenter.sendPhtzd(dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime(), acceptType == 1 ? "sh1" : "sh2");
        } else if ("3".equals(time_rule)) {//按单据的业务日期
            mPresenter.sendPhtzd(dataBean.getDjbh(), UserManager.getUserName(), dataBean.getRq(), acceptType == 1 ? "sh1" : "sh2");
        }

    }

    /**
     * Calendar pick, then a confirmation popup showing the date, then doTimeSelectApproval; the
     * rule string is handed to the calendar fragment.
     */
    private void showTimeSelect(MatchListBean.DataBean dataBean, String rq, String timeRule) {
        CalendarBottomSheetDialogFragment fragment = CalendarBottomSheetDialogFragment.newInstance(rq, timeRule);
        fragment.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String selectedDate) {
                showAlert(dataBean, selectedDate);

            }
        });
        fragment.show(getSupportFragmentManager(), "CalendarBottomSheet");
    }

    private void showAlert(MatchListBean.DataBean dataBean, String selectedDate) {
        AlertTimeRulePopuWindow windown = (AlertTimeRulePopuWindow) new XPopup.Builder(this)
                .asCustom(new AlertTimeRulePopuWindow(this, selectedDate));
        windown.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doTimeSelectApproval(dataBean, windown);
            }
        });
        windown.show();
    }

    /**
     * Uses the time held by the confirmation popup. timeType 0 approves with the mode from
     * acceptType, and timeType 2 (set by revoke) terminates the document.
     */
    private void doTimeSelectApproval(MatchListBean.DataBean dataBean, AlertTimeRulePopuWindow windown) {
        if (timeType == 0) {

            mPresenter.sendPhtzd(dataBean.getDjbh(), UserManager.getUserName(), windown.getTime(), acceptType == 1 ? "sh1" : "sh2");
        } else if (timeType == 2) {
            mPresenter.revokePhtzd(dataBean.getDjbh(), UserManager.getUserName(), windown.getTime());
        }
    }

    //修改
    private void eventEdit() {
        viewType = 2;
        headerBinding.llEdit.setVisibility(View.VISIBLE);
        adapter.setShowType(1);
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : adapter.getData()) {
            bean.setEdit(true);

            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : bean.getSku()) {
                skuBean.setState(STATE_UN);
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
     * Returns the rows to read-only. SKU states are left as they are, and only the first
     * right-hand icon slot is hidden.
     */
    private void eventEditFalse() {
        viewType = 0;

        headerBinding.llEdit.setVisibility(View.GONE);
        adapter.setShowType(0);
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : adapter.getData()) {
            bean.setEdit(false);
        }
        adapter.notifyDataSetChanged();
        goneRightImgV1();
    }

    private String ydjh;
    private String zdr;

    //执行
    private void execut(MatchListBean.DataBean dataBean) {
        djbh = dataBean.getDjbh();
        zdr = dataBean.getZdr();
        ydjh = dataBean.getYdjh();
        mPresenter.executPhtzd(dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime());

    }

    //反审
    private void reverseApproval(MatchListBean.DataBean dataBean) {

        NetworkUtils.makeMultipartRequest(ApiConstants.SYBaseUrl
                , dataBean.getDjbh()
                , UserManager.getUserName()
                , DateUtils.getTime()
                , new NetworkUtils.ApiCallback<FormNullEntity>() {

                    @Override
                    public void onSuccess(FormNullEntity data) {
                        if (data.getStatus() == 1) {
                            showSuccessFinish("反审成功");
                        } else {
                            showErrorToast(data.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                }
        );
    }

    //终止
    private void revoke(MatchListBean.DataBean dataBean) {
        timeType = 2;
        showTimeSelect(dataBean, DateUtils.getTime(), "0");
    }

    /**
     * Returns true when goods may not be added yet, after a toast for the first missing label:
     * channel, warehouse, store, discount, then price choice. It reads only the header text, not
     * the selection lists.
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

        if (TextUtils.isEmpty(headerBinding.tvSd.getText().toString())) {
            baseShowToast("请选择商店");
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
     * onClick returns early for channel, store, warehouse, discount and price taps while this is
     * true. Those values are passed to the price lookups for goods already on the document, so
     * they stay fixed while rows exist.
     */
    private boolean checkListSize() {
        if (adapter.getData().size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Only the header discount uses this popup (position -1); the confirmed text is written as is,
     * and the other arguments are not used here.
     */
    private void editPrice(int position, String oldPrice, int currentCount, int type) {

        EditFormPricePopupWindow windown = (EditFormPricePopupWindow) new XPopup.Builder(this).asCustom(new EditFormPricePopupWindow(this, type));
        windown.setTitle("请输入折扣（0-1的小数）");
        windown.setOldPrice(oldPrice);
        windown.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == -1) {
                    headerBinding.tvDiscount.setText(windown.price);
                }
            }
        });
        windown.show();
    }

    /**
     * Year, month and day picker limited to 1 Jan 2013 through 31 Dec 2050 (Calendar months start
     * at 0, so 0 is January and 11 December). It starts at today and writes
     * DateUtils.getDate(date) into the given view.
     */
    public void setDate(final TextView tView) {
        Calendar selectedDate = Calendar.getInstance();// 系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2013, 0, 1);
        endDate.set(2050, 11, 31);
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tView.setText(DateUtils.getDate(date));
            }
        })
                //年月日时分秒 的显示与否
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
                .isDialog(true) //是否显示为对话框样式
                .build();

        Dialog mDialog = pvTime.getDialog();
        // The picker is restyled as a full-width bottom sheet and shown only when the dialog style
        // produced a dialog.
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
     * Lists the collected price options. A confirmed choice replaces valueEntity and the label,
     * and xdjg is recomputed from its key later, when save, scan or selection need it.
     */
    private void showCheckPopup() {
        PricePopupWindow windown = (PricePopupWindow) new XPopup.Builder(this).asCustom(new PricePopupWindow(this, keyValues));
        windown.setTitle("请选择选定价格");
        windown.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (windown != null && windown.entity != null) {
                    LogUtils.i(windown.entity.getValue() + "===" + windown.entity.getKey());
                    valueEntity = windown.entity;
                    headerBinding.tvJgxd.setText(windown.entity.getValue());
                }
            }
        });
        windown.show();
    }

    /**
     * Opens the note editor prefilled with the current note and writes back whatever is confirmed.
     */
    public void showMyDialog() {
        NotePopuWindown windown = (NotePopuWindown) new XPopup.Builder(this)
                .asCustom(new NotePopuWindown(this, headerBinding.tvNote.getText().toString()));
        windown.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (windown != null) {
                    String note = windown.getNote();
                    headerBinding.tvNote.setText(note);
                }
            }
        });
        windown.show();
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
    public void showGoodsDetailList(SyGoodsDetailEntity data, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dto) {
        showBottomGoodsDetail(data, dto, false);
    }

    private boolean isShowDetail = false;

    /**
     * Flips one expanded or collapsed flag for every row and the header icon. Rows created later
     * copy the flag through setSwitch(isShowDetail).
     */
    private void switchAllGoods() {
        isShowDetail = !isShowDetail;
        LogUtils.i("======isShowDetail====" + isShowDetail);
        headerBinding.ivWholesaleSwitchMain.setImageResource(isShowDetail ? R.mipmap.ic_switch_open : R.mipmap.ic_switch_close);

        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean item : adapter.getData()) {
            item.setSwitch(isShowDetail);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Does nothing unless the details contain at least one colour entry. Before showing the
     * editor, each size cell's counts are filled from the matching mList SKU: same spdm, gg1mc and
     * gg1dm, then the same gg2mc and gg2dm. A non-empty llDdh footer value puts the editor into
     * its wholesale mode.
     */
    public void showBottomGoodsDetail(SyGoodsDetailEntity data, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean, boolean isBusiness) {
        if (data != null && data.getData() != null && data.getData().size() > 0) {
            data.setMiDetail(selectBean);
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean modelBean : mList) {
                for (SyGoodsDetailEntity.DataBean skuEntity : data.getData()) {
                    if (skuEntity.getGoodsCode().equals(modelBean.getSpdm())
                            && modelBean.getGg1mc().equals(skuEntity.getGg1mc())
                            && modelBean.getGg1dm().equals(skuEntity.getGg1dm())
                    ) {
                        for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : skuEntity.getSizeinfo()) {
                            if (
                                    sizeinfoBean.getGg2mc().equals(modelBean.getGg2mc())
                                            &&
                                            sizeinfoBean.getGg2dm().equals(modelBean.getGg2dm())
                            ) {
                                // The casts truncate, so a stored 2.7 appears as 2 in the editor.
                                sizeinfoBean.setSelectCount((int) modelBean.getSl());
                                sizeinfoBean.setSl_1((int) modelBean.getSl_1());
                            }
                        }
                    }
                }
            }

            BottomGoodsEditPopuWindown windown = (BottomGoodsEditPopuWindown) new XPopup.Builder(this)
                    .asCustom(new BottomGoodsEditPopuWindown(this, data, showPricePermission));
            if (!TextUtils.isEmpty(footerBinding.tvDdh.getText().toString())) {
                windown.setIsWholesale(1);
            }
            windown.show();
            // Confirming applies the counts to the row, recomputes the header totals and uploads
            // the detail immediately.
            windown.setCusOnClick(new BottomGoodsEditPopuWindown.CusOnClick() {
                @Override
                public void onClick(SyGoodsDetailEntity data1) {
                    LogUtils.i("购物车确认");
                    editBottomData(data1, selectBean);
                    showTotalNumAndJe();
                    autoUpdata();
                    adapter.notifyDataSetChanged();
                    if (windown != null) {
                        windown.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Applies the editor's counts to one product row. The colour/size grid is rebuilt, a SKU is
     * added for each newly selected size, and the row quantity and amount are recomputed. SKUs
     * whose size was cleared are removed. The entity is cached by spdm first so reopening shows
     * these counts.
     */
    private void editBottomData(SyGoodsDetailEntity data1, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean) {
        goodCarMap.put(data1.getMiDetail().getSpdm(), data1);
        List<SyGoodsDetailEntity.DataBean> data = data1.getData();
        selectBean.setJe(0);
        selectBean.setSl(0);
        List<List<Object>> list = selectBean.getGoodsSkuDetails();
        list.clear();
        // Row 0 of the grid is the header: a label followed by size names.
        list.add(new ArrayList<>(Collections.singletonList("颜色尺码")));
        // 创建一个 Map 来持有 key 和对应的 ggwz2 值
        Map<String, Integer> ggwz2Map = new HashMap<>();
        for (SyGoodsDetailEntity.DataBean item : data) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = item.getSizeinfo();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean bean : sizeinfo) {
                if (bean.getSelectCount() > 0) {
                    // 将 key 和对应的 ggwz2 值添加到 Map 中
                    ggwz2Map.put(bean.getGg2mc(), Integer.parseInt(bean.getGgwz2()));
                }
            }
        }

        // 对 Map 按值进行排序
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            List<String> sortedKeys = ggwz2Map.entrySet().stream()
                    .sorted(Map.Entry.comparingByValue()) // 按 ggwz2 值排序
                    .map(Map.Entry::getKey) // 获取排序后的 key 列表
                    .collect(Collectors.toList());
            // 将第一行的 key 添加到第一个列表中
            List<Object> firstRow = list.get(0);
            firstRow.addAll(sortedKeys);
        } else {
            List<String> sortedKeys = new ArrayList<>(ggwz2Map.keySet());
            Collections.sort(sortedKeys, (a, b) -> ggwz2Map.get(a).compareTo(ggwz2Map.get(b)));
            list.get(0).addAll(sortedKeys);
        }
        for (SyGoodsDetailEntity.DataBean item : data) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = item.getSizeinfo();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean bean : sizeinfo) {
                String code = item.getGoodsCode();
                String name = item.getGoodsName();
                if (bean.getSelectCount() > 0) {
                    String gg1mc = item.getGg1mc();
                    String gg2mc = bean.getGg2mc();
                    //判断是否存在列表数据
                    boolean haveSku = DataManageUtils.haveSubmitList(bean, code, mList, selectBean);
                    if (!haveSku) {
                        LogUtils.i(name + "  添加新的上传商品明细" + gg1mc + gg2mc);
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        skuBean.setState(STATE_INS);
                        skuBean.setSl(bean.getSelectCount());
                        skuBean.setSpmc(name);
                        skuBean.setSpdm(code);
                        skuBean.setGg1mc(bean.getGg1mc());
                        skuBean.setGg1dm(bean.getGg1dm());
                        skuBean.setGg2mc(bean.getGg2mc());
                        skuBean.setGg2dm(bean.getGg2dm());
                        skuBean.setJe(selectBean.getJe());
                        skuBean.setDj(selectBean.getDj());
                        skuBean.setBzj(selectBean.getBzj());
                        skuBean.setCkj(selectBean.getCkj());
                        skuBean.setZk(selectBean.getZk());
                        skuBean.setIsbh(selectBean.getIsbh());
                        addMainList(skuBean);//添加列表
                        mList.add(skuBean);
                    }
                    int sl = bean.getSelectCount();
                    // When the row lookup returns -1, a new grid row starting with the colour name
                    // is added and used.
                    int rowIndex = selectBean.getColorRowIndex(gg1mc);
                    // 如果不存在，添加新的子列表
                    if (rowIndex == -1) {
                        list.add(new ArrayList<>(Collections.singletonList(gg1mc)));
                        rowIndex = list.size() - 1; // 更新 rowIndex 为新添加的行索引
                    }
                    int index = list.get(0).indexOf(gg2mc);
                    // 确保该行中的元素足够长
                    while (list.get(rowIndex).size() <= index) {
                        list.get(rowIndex).add(null); // 添加填充
                    }
                    list.get(rowIndex).set(index, sl);
                    // The amount is recomputed from the running total each time, so it ends as dj
                    // × total quantity. For example dj "10" with 3 and 2 selected gives quantity 5
                    // and amount 50.
                    selectBean.setSl(selectBean.getSl() + sl);
                    selectBean.setJe(Double.parseDouble(selectBean.getDj()) * selectBean.getSl());
                } else {
                    //处理删除情况
                    Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator();
                    while (iterator.hasNext()) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean item1 = iterator.next();
                        if (
                                item1.getSpdm().equals(code)
                                        &&
                                        item1.getGg1dm().equals(bean.getGg1dm())
                                        &&
                                        item1.getGg2dm().equals(bean.getGg2dm())
                        ) {
                            // A new document uploads each change at once, so the row is dropped
                            // and queued in deleteList.
                            if (viewType == 1) {
                                // DataManageUtils.removeMainList receives the SKU and the adapter
                                // before the SKU is dropped from mList.
                                DataManageUtils.removeMainList(item1, adapter);
                                deleteList.add(item1);
                                iterator.remove();
                            } else {
                                //判断新增 未提交的不需要添加  到删除列表里
                                if (
                                        STATE_INS.equals(item1.getState())
                                ) {
                                    //直接删除主列表
                                    DataManageUtils.removeMainList(item1, adapter);
                                    iterator.remove();
                                } else {
                                    deleteList.add(item1);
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
     * 添加到主列表中对应商品的 sku
     */
    private void addMainList(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean) {
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mDataBean : data) {
            if (mDataBean.getSpdm().equals(skuBean.getSpdm())) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = mDataBean.getSku();
                sku.add(skuBean);
            }
        }
    }

    private int totalKs = 0;

    /**
     * Recomputes the totals from the rows: totalNum sums quantities, totalJe sums amounts, totalKs
     * counts rows with a positive quantity. For example, rows (3, 30), (0, 0) and (2, 40) give 5,
     * 70 and 2.
     */
    private void showTotalNumAndJe() {
        if (headerBinding.llStoreTotal == null) {
            return;
        }
        headerBinding.llStoreTotal.setVisibility(View.VISIBLE);
        headerBinding.llGoodsSwitch.setVisibility(View.VISIBLE);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();

        totalNum = 0;
        totalJe = 0;
        totalKs = 0;
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean item : data) {
            int sl = item.getSl();
            if (sl > 0) {
                totalKs += 1;
            }
            totalNum += sl;
            totalJe += item.getJe();
        }


        headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
        headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
        headerBinding.tvStoreKs.setText(totalKs + "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (currentSelectListQdck != null && currentSelectListQdck.size() > 0) {
            sddm = currentSelectListQdck.get(0).getCode();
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
            String result = data.getStringExtra("reuslt_goods_car");
            LogUtils.i("返回选择商品信息=====" + result);
            // isAutoSave makes the merge upload the detail at once; continuous-scan results do not
            // set it, so they are merged without that upload.
            isAutoSave = true;
            if (TextUtils.isEmpty(result)) {
                List<GoodsDetailBean> goodsDetailBeans = DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();
                if (goodsDetailBeans != null) {
                    LogUtils.i("选择的商品数量=====" + goodsDetailBeans.size());
                    showGoodsPriceList2(goodsDetailBeans);
                }
            } else {
                mPresenter.getGoodPriceList(result, sddm, "", "0", false, djbh, TableName, qdCode, ckdm, xdjg, headerBinding.tvDiscount.getText().toString());
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN && data != null) {
            LogUtils.i("单扫返回信息=========");
            String result = CameraScan.parseScanResult(data);
            // Builds a one-element array for the scanned barcode: sptm is the code, sl "1" and
            // syfs "sm".
            JSONArray array = new JSONArray();
            JSONObject json = new JSONObject();
            json.put("sptm", result);
            json.put("sl", "1");
            json.put("syfs", "sm");
            array.add(json);
            isAutoSave = true;
            mPresenter.getGoodPriceList(array.toJSONString(), sddm, "", "0", true, djbh, TableName, qdCode, ckdm, xdjg, headerBinding.tvDiscount.getText().toString());
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN_CONTINUOUS && data != null) {
            String result = data.getStringExtra(CameraScan.SCAN_RESULT);
            if (result != null) {
                isLxsm = true;
                mPresenter.getGoodPriceList(result, sddm, "", "0", true, djbh, TableName, qdCode, ckdm, xdjg, headerBinding.tvDiscount.getText().toString());
            }
        }
    }

    /**
     * Empties the local table before merging, so the next picker session starts clean. Items
     * already on the document are skipped. The rest are grouped by spdm within this batch: the
     * first item of a product creates a row, and later ones add SKUs and accumulate that row's
     * quantity and amount. New rows go to the top, and with isAutoSave set the detail is uploaded.
     */
    private void showGoodsPriceList2(List<GoodsDetailBean> goodsDetailList) {
        DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();
        if (goodsDetailList != null && goodsDetailList.size() > 0
        ) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> newList = new ArrayList<>();
            // 按商品编码归并主明细
            Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> mMiDetailBeanMap = new HashMap<>();
            for (GoodsDetailBean item : goodsDetailList) {
                //判断是已存在 上传列表
                boolean haveSku = DataManageUtils.haveMlist(item, adapter, mList);
                if (haveSku) continue;

                //判断该商品的主明细是否已创建
                if (mMiDetailBeanMap.containsKey(item.getSpdm())) {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean modelDataBean = mMiDetailBeanMap.get(item.getSpdm());
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                    skuBean.setState(STATE_INS);
                    skuBean.setGg1mc(item.getGg1_mc());
                    skuBean.setGg1dm(item.getGg1_dm());
                    skuBean.setGg2mc(item.getGg2_mc());
                    skuBean.setGg2dm(item.getGg2_dm());
                    skuBean.setGgwz2(item.getGgwz2());
                    skuBean.setSpdm(item.getSpdm());
                    skuBean.setSpmc(item.getSpmc());
                    // mibh is one more than the highest in mList, and each SKU is added to mList
                    // before the next is numbered. For example, with 7 as the highest, two new
                    // SKUs get "8" and "9".
                    skuBean.setMibh(NumberUtils.getMaxMibh(mList) + 1 + "");
                    skuBean.setSl(item.getSl());
                    if (modelDataBean != null) {
                        modelDataBean.getSku().add(skuBean);
                        modelDataBean.setSl(modelDataBean.getSl() + item.getSl());
                        modelDataBean.setJe(modelDataBean.getJe() + item.getJe());
                    }
                    mList.add(skuBean);
                } else {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mSelfDetailBean =
                            new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();

                    mSelfDetailBean.setEdit(isEdit);
                    mSelfDetailBean.setSwitch(isShowDetail);
                    mSelfDetailBean.setBzj(item.getBzj());
                    mSelfDetailBean.setCkj(item.getCkj() + "");
                    mSelfDetailBean.setDj(item.getDj() + "");

                    mSelfDetailBean.setJe(item.getJe());
                    mSelfDetailBean.setSl(item.getSl());
                    mSelfDetailBean.setSpmc(item.getSpmc());
                    mSelfDetailBean.setSpdm(item.getSpdm());
                    mSelfDetailBean.setZk(item.getZk() + "");
                    mSelfDetailBean.setSmall_img(item.getSmall_img());
                    mSelfDetailBean.setBig_img(item.getBig_img());
                    mSelfDetailBean.setIsbh(item.getIsbh());
                    mSelfDetailBean.setZjf(item.getZjf());
                    mSelfDetailBean.setBz(item.getBz());
                    //创建明细数据
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> miList = new ArrayList<>();
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                    skuBean.setState(STATE_INS);
                    skuBean.setGg1mc(item.getGg1_mc());
                    skuBean.setGg1dm(item.getGg1_dm());
                    skuBean.setGg2mc(item.getGg2_mc());
                    skuBean.setGg2dm(item.getGg2_dm());
                    skuBean.setGgwz2(item.getGgwz2());
                    skuBean.setSpdm(item.getSpdm());
                    skuBean.setSpmc(item.getSpmc());
                    skuBean.setSl(item.getSl());

                    skuBean.setMibh(NumberUtils.getMaxMibh(mList) + 1 + "");
                    miList.add(skuBean);
                    mSelfDetailBean.setSku(miList);
                    mList.add(skuBean);
                    mMiDetailBeanMap.put(item.getSpdm(), mSelfDetailBean);
                    // Inserting at index 0 reverses the batch order: products A then B end up as
                    // [B, A] ahead of the existing rows.
                    newList.add(0, mSelfDetailBean);
                }
            }
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataBeans = DataManageUtils.transformMiDetailData(newList);
            adapter.addData(0, dataBeans);
            adapter.notifyDataSetChanged();
            showTotalNumAndJe();
            if (isAutoSave) {
                hideLoading();
                autoUpdata();

            }
            // Both flags are reset so the next merge starts from defaults.
            isLxsm = false;
            isAutoSave = false;
        } else {
            showToast("没有对应的商品信息");
        }
    }


    @Override
    public MatchNoticeReturnPresenter initPresenter() {
        return new MatchNoticeReturnPresenter();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Requests 20 rows of page index, sending "1" in view mode and "0" otherwise; noticeType 0
     * uses the notice endpoint and other values the alternate one.
     */
    public void getList() {

        if (noticeType == 0) {
            mPresenter.getPhtzdDetail(index + "", "20", djbh, viewType == 0 ? "1" : "0");
        } else {
            mPresenter.getPtsqdDetail(index + "", "20", djbh, viewType == 0 ? "1" : "0");
        }

    }

    /**
     * A warehouse tap (type 400) asks for filter type 4; its conditions carry XZDM "ZB" where the
     * store tap sends "SD", which separates the two lists. Pages hold 15 entries.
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
    public void showLoading(String msg) {
        baseShowLoading("");
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    /**
     * These callbacks act on the drawer's list only; the detail list's load-more state is finished
     * inside setBottomDetail.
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

    @Override
    public void showErrorType(int type) {

    }


    @Override
    public void showGoodsPriceList(SyShowPriceListEntity entity, boolean finish) {
        if (entity != null) {
            List<SyShowPriceListEntity.DataBean> dataList = entity.getData();
            if (dataList != null && dataList.size() > 0) {
                //判断条码是否有效
                for (SyShowPriceListEntity.DataBean item : dataList) {
                    if (TextUtils.isEmpty(item.getGg1_dm()) || TextUtils.isEmpty(item.getGg2_dm())) {
                        showToast("条码无效");
                        hideLoading();
                        if (finish) {
                            playSoundFailed();
                        }
                        isLxsm = false;
                        isAutoSave = false;
                        return;
                    }
                }
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> newList = new ArrayList<>();
                // 按商品编码归并主明细
                Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> mMiDetailBeanMap = new HashMap<>();
                for (SyShowPriceListEntity.DataBean item : dataList) {
                    //判断是已存在 上传列表
                    boolean haveSku = DataManageUtils.have(item, adapter, isLxsm, mList);
                    if (haveSku) continue;

                    //判断该商品的主明细是否已创建
                    if (mMiDetailBeanMap.containsKey(item.getSpdm())) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean modelDataBean = mMiDetailBeanMap.get(item.getSpdm());
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        if (!isLxsm) {
                            skuBean.setState(STATE_INS);
                        }
                        skuBean.setGg1mc(item.getGg1_mc());
                        skuBean.setGg1dm(item.getGg1_dm());
                        skuBean.setGg2mc(item.getGg2_mc());
                        skuBean.setGg2dm(item.getGg2_dm());
                        skuBean.setGgwz2(item.getGgwz2());
                        skuBean.setSpdm(item.getSpdm());
                        skuBean.setSpmc(item.getSpmc());
                        skuBean.setMibh(NumberUtils.getMaxMibh(mList) + 1 + "");
                        skuBean.setSl(item.getSl());
                        if (modelDataBean != null) {
                            modelDataBean.getSku().add(skuBean);
                            modelDataBean.setSl(modelDataBean.getSl() + item.getSl());
                            modelDataBean.setJe(modelDataBean.getJe() + item.getJe());
                        }
                        mList.add(skuBean);
                    } else {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean mSelfDetailBean =
                                new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                        mSelfDetailBean.setEdit(isEdit);
                        mSelfDetailBean.setSwitch(isShowDetail);
                        mSelfDetailBean.setBz(item.getBz());
                        mSelfDetailBean.setBzj(item.getBzj());
                        mSelfDetailBean.setCkj(item.getCkj() + "");
                        mSelfDetailBean.setDj(item.getDj() + "");

                        mSelfDetailBean.setJe(item.getJe());
                        mSelfDetailBean.setSl(item.getSl());
                        mSelfDetailBean.setSpmc(item.getSpmc());
                        mSelfDetailBean.setSpdm(item.getSpdm());
                        mSelfDetailBean.setZk(item.getZk() + "");
                        mSelfDetailBean.setSmall_img(item.getSmall_img());
                        mSelfDetailBean.setBig_img(item.getBig_img());
                        mSelfDetailBean.setIsbh(item.getIsbh());
                        mSelfDetailBean.setZjf(item.getZjf());

                        //创建明细数据
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> miList = new ArrayList<>();
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        if (!isLxsm) {
                            skuBean.setState(STATE_INS);
                        }
                        skuBean.setGg1mc(item.getGg1_mc());
                        skuBean.setGg1dm(item.getGg1_dm());
                        skuBean.setGg2mc(item.getGg2_mc());
                        skuBean.setGg2dm(item.getGg2_dm());
                        skuBean.setGgwz2(item.getGgwz2());
                        skuBean.setSpdm(item.getSpdm());
                        skuBean.setSpmc(item.getSpmc());
                        skuBean.setSl(item.getSl());

                        skuBean.setMibh(NumberUtils.getMaxMibh(mList) + 1 + "");
                        miList.add(skuBean);
                        mSelfDetailBean.setSku(miList);
                        mList.add(skuBean);
                        mMiDetailBeanMap.put(item.getSpdm(), mSelfDetailBean);
                        newList.add(0, mSelfDetailBean);
                    }
                }
                // Rows are passed through DataManageUtils.transformMiDetailData before insertion,
                // as in every other merge path.
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataBeans = DataManageUtils.transformMiDetailData(newList);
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
                // An empty list shows the server message instead of the generic no-goods text.
                showToast(entity.getMessage());
                if (finish) {
                    playSoundFailed();
                }
            }
        } else {
            showToast("没有对应的商品信息");
            if (finish) {
                playSoundFailed();
            }
        }
        hideLoading();
    }

    /**
     * Uploads the current rows plus both delete lists against djbh, using "" when djbh is null;
     * updateResult is where queued SKU deletes are then removed from mList.
     */
    private void autoUpdata() {
        String detail = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);
        mPresenter.updateDetail(djbh == null ? "" : djbh, detail);
    }

    @Override
    public void showRejectedList(MatchListBean bean) {

    }

    /**
     * statusType "1" only refreshes status and menu. Otherwise the header is filled on the first
     * page, plus the detail rows unless noticeType is 1.
     */
    @Override
    public void showRejectedDetail(WholesaleDetailBean bean, String statusType) {
        if (bean.getData() != null) {
            if ("1".equals(statusType)) {
                refreshStatusLayout(bean);

            } else {
                adapter.setNotice_type(noticeType);
                if (noticeType == 1) {
                    // Only page 1 fills the header, because setTopDetail appends to the selection
                    // lists and would add duplicates on later pages.
                    if (index == 1) {
                        setTopDetail(bean);
                    }
                } else {
                    if (index == 1) {
                        setTopDetail(bean);
                    }
                    setBottomDetail(bean);
                }
            }
        }
        baseHideLoading();
    }

    /**
     * Posts a DocRefreshEvent, then maps the record flags to a status. ys "1" means approved and
     * switches the screen to read-only. Within that, sp "1" gives terminated (banner, no right
     * icons), jz "0" the first approved state, and anything else the second. When ys is not "1"
     * the document is a draft. Each state swaps in its menu and updates the entry in the in-memory
     * document list.
     */
    private void refreshStatusLayout(WholesaleDetailBean bean) {
        if (bean.getData().getRecord() != null) {
            //发送刷新布局
            EventBus.getDefault().post(new DocRefreshEvent());
            WholesaleDetailBean.DataBeanX.RecordBean recordBean = bean.getData().getRecord();
            String jz = recordBean.getJz();
            String ys = recordBean.getYs();//是否已审核
            String sp = recordBean.getSp();//是否已终止
            if (docStatusList != null && docStatusList.size() > docStatusPosition) {
                MatchListBean.DataBean dataBean = docStatusList.get(docStatusPosition);
                if ("1".equals(ys)) {
                    eventEditFalse();
                    if ("1".equals(sp)) {
                        headerBinding.tvDocStatus.setText("已终止");
                        headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                        goneRightAll();
                        dataBean.setStatus(MatchListBean.RjStatus.REVOKE);
                    } else {
                        if ("0".equals(jz)) {
                            headerBinding.tvDocStatus.setText("已" + buttonName1);
                            headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                            eventAdapter.setNewData(acceptanceList);
                            dataBean.setStatus(MatchListBean.RjStatus.ACCEPTANCE);
                        } else {
                            headerBinding.tvDocStatus.setText("已" + buttonName2);
                            headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                            eventAdapter.setNewData(acceptance2List);
                            dataBean.setStatus(MatchListBean.RjStatus.ACCEPTANCE2);
                        }
                    }

                } else {
                    //未审核 草稿
                    dataBean.setStatus(MatchListBean.RjStatus.DRAFT);
                    headerBinding.tvDocStatus.setText("");
                    headerBinding.rlDocStatus.setVisibility(View.GONE);
                    eventAdapter.setNewData(draftList);

                }
            }

        }

    }


    /**
     * Adds one page of product rows while index is within the total page count. In edit mode each
     * row becomes editable: SKUs are marked unchanged when noticeType is 0 and inserting
     * otherwise, so for non-zero types every SKU uploads as an insert. Header totals start from
     * the record, and then noticeType-specific quantity rules run.
     */
    private void setBottomDetail(WholesaleDetailBean bean) {
        WholesaleDetailBean.DataBeanX.MiDetailBean mi_detail = bean.getData().getMi_detail();
        if (mi_detail != null && mi_detail.getData() != null && index <= mi_detail.getTotalPage()) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = mi_detail.getData();
            LogUtils.i("获取商品明细详情的数量===" + data.size());
            if (data.size() > 0) {
                if (viewType != 0) {
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean item : data) {
                        item.setEdit(isEdit);
                        if (viewType == 2) {
                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : item.getSku()) {
                                if (noticeType == 0) {
                                    skuBean.setState(STATE_UN);
                                } else {
                                    skuBean.setState(STATE_INS);
                                }

                            }
                        }
                    }
                }
                WholesaleDetailBean.DataBeanX.RecordBean record = bean.getData().getRecord();
                totalNum = record.getSl();
                totalJe = record.getJe();
                totalKs = record.getKxs();
                // noticeType 6: sl_1 becomes max(sl − sl_2, 0) and sl is zeroed, for example sl 5,
                // sl_2 2 gives sl_1 3 and sl 0. Only this type also zeroes the header totals.
                if (noticeType == 6) {
                    totalJe = 0;
                    totalNum = 0;
                    totalKs = 0;
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : data) {
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dataBean.getSku();
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean item : sku) {
                            double sl = item.getSl();
                            double sl_2 = item.getSl_2();
                            double sl_1 = sl - sl_2;
                            if (sl_1 < 0) {
                                sl_1 = 0;
                            }
                            item.setSl(0);
                            item.setSl_1(sl_1);
                        }
                        totalSkuNum(dataBean, sku);

                    }
                } else if (noticeType == 2) {
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : data) {
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dataBean.getSku();
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean item : sku) {
                            double sl = item.getSl();
                            double sl_2 = item.getSl_1();
                            double sl_1 = sl - sl_2;
                            if (sl_1 < 0) {
                                sl_1 = 0;
                            }
                            item.setSl(sl_1);
                            item.setSl_1(sl_1);
                        }
                        totalSkuNum(dataBean, sku);

                    }
                } else if (noticeType == 3) {
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : data) {
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dataBean.getSku();
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean item : sku) {
                            double sl = item.getSl();
                            double sl_2 = item.getSl_2();
                            double sl_1 = sl - sl_2;
                            if (sl_1 < 0) {
                                sl_1 = 0;
                            }
                            item.setSl(sl_1);
                            item.setSl_1(sl_1);
                        }
                        totalSkuNum(dataBean, sku);

                    }

                } else if (noticeType == 4) {//按库存数量限制
                    if (matchStockInfoBean != null) {
                        List<MatchStockInfoBean.DataBean> matchList = matchStockInfoBean.getData();
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : data) {
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dataBean.getSku();
                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean item : sku) {
                                for (MatchStockInfoBean.DataBean model : matchList) {
                                    if (
                                            dataBean.getSpdm().equals(model.getSpdm())
                                                    &&
                                                    item.getGg1dm().equals(model.getGg1dm())
                                                    &&
                                                    item.getGg2dm().equals(model.getGg2dm())
                                    ) {
                                        double sl = item.getSl();
                                        double sl_2 = item.getSl_2();
                                        double sl_1 = sl - sl_2;
                                        if (sl_1 < 0) {
                                            sl_1 = 0;
                                        }
                                        item.setSl_1(sl_1);

                                        int kcsl = model.getKcsl();
                                        if (kcsl < 0) {
                                            kcsl = 0;
                                        }
                                        if (item.getSl() < kcsl) {
                                            item.setSl(sl);
                                        } else {
                                            item.setSl(kcsl);
                                        }
                                    }
                                }
                            }
                            totalSkuNum(dataBean, sku);
                        }
                    }
                } else if (noticeType == 5) {//按可用数量限制
                    if (matchStockInfoBean != null) {
                        List<MatchStockInfoBean.DataBean> matchList = matchStockInfoBean.getData();
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : data) {
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dataBean.getSku();
                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean item : sku) {
                                for (MatchStockInfoBean.DataBean model : matchList) {
                                    if (
                                            dataBean.getSpdm().equals(model.getSpdm())
                                                    &&
                                                    item.getGg1dm().equals(model.getGg1dm())
                                                    &&
                                                    item.getGg2dm().equals(model.getGg2dm())
                                    ) {
                                        double sl = item.getSl();
                                        double sl_2 = item.getSl_2();
                                        double sl_1 = sl - sl_2;
                                        if (sl_1 < 0) {
                                            sl_1 = 0;
                                        }
                                        item.setSl_1(sl_1);

                                        int kysl = model.getKysl();
                                        if (kysl < 0) {
                                            kysl = 0;
                                        }
                                        if (item.getSl() < kysl) {
                                            item.setSl(sl);
                                        } else {
                                            item.setSl(kysl);
                                        }
                                    }
                                }
                            }
                            totalSkuNum(dataBean, sku);
                        }
                    }
                }
                //追加到底部明细列表
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : data) {
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dataBean.getSku();
                    // Every loaded SKU joins mList so later duplicate checks, deletes and mibh
                    // numbering see it.
                    mList.addAll(sku);
                }
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> newList = DataManageUtils.transformMiDetailData(data);
                adapter.addData(newList);
                adapter.notifyDataSetChanged();

                if (headerBinding.llStoreTotal != null) {
                    headerBinding.llStoreTotal.setVisibility(View.VISIBLE);
                    headerBinding.llGoodsSwitch.setVisibility(View.VISIBLE);
                    headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                    headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                    headerBinding.tvStoreKs.setText(totalKs + "");
                }
                binding.refreshLayout.finishLoadMore();
            } else {
                // An empty page and a page past the total both mark the detail list as having no
                // more data.
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }

    }

    /**
     * 统计 计算主明细 件数
     */
    private void totalSkuNum(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean, List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku) {
        double sl = 0, sl_1 = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sl = sku.stream().mapToDouble(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean::getSl).sum();
            sl_1 = sku.stream().mapToDouble(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean::getSl_1).sum();
        }
        dataBean.setSl((int) sl);
        dataBean.setSl_1((int) sl_1);
    }

    /**
     * Fills the header and every selection list from the loaded record: fzxx, channel, store (with
     * any non-zero arrears appended), warehouse, discount, salesperson, price choice, return type,
     * date and note. It also sets qdCode, sddm, ckdm, isJs and lxdj, and keeps khmc, rq and ywy
     * for sharing. Channel, store and warehouse entries are added even when their names are empty.
     */
    private void setTopDetail(WholesaleDetailBean bean) {
        if (bean.getData().getRecord() != null) {
            WholesaleDetailBean.DataBeanX.RecordBean m_wholesaleSr = bean.getData().getRecord();
            String fzxx = m_wholesaleSr.getFzxx();
            String fzxxmc = m_wholesaleSr.getFzxxmc();
            if (!TextUtils.isEmpty(fzxx) && !TextUtils.isEmpty(fzxxmc)) {
                CommonFilterEntity.EntitiesDTO model = new CommonFilterEntity.EntitiesDTO();
                model.setName(fzxxmc);
                model.setCode(fzxx);
                model.setCheck(true);
                currentSelectListFzxx.add(model);
                headerBinding.tvFzxxValue.setText(fzxxmc);
            }
            rq = m_wholesaleSr.getRq();
            khmc = m_wholesaleSr.getKhmc();
            ywy = m_wholesaleSr.getYgdm();
            lxdj = m_wholesaleSr.getLxdj();
            // A non-empty lxdj is shown in the footer's llDdh row, and save() sends it back as
            // lxdj.
            if (!TextUtils.isEmpty(lxdj)) {
                footerBinding.llDdh.setVisibility(View.VISIBLE);
                footerBinding.tvDdh.setText(lxdj);
            }
            qdCode = m_wholesaleSr.getQddm();
            isJs = m_wholesaleSr.getLl();
            //渠道
            String qdmc = m_wholesaleSr.getQdmc();
            CommonFilterEntity.EntitiesDTO model = new CommonFilterEntity.EntitiesDTO();
            model.setName(qdmc);
            model.setCode(qdCode);
            model.setCheck(true);
            currentSelectListQd.add(model);
            headerBinding.tvQd.setText(qdmc);
            //商店
            khmc = m_wholesaleSr.getKhmc();
            CommonFilterEntity.EntitiesDTO model2 = new CommonFilterEntity.EntitiesDTO();
            model2.setName(khmc);
            model2.setCode(m_wholesaleSr.getDm1());
            model2.setCheck(true);
            currentSelectListQdck.add(model2);
            sddm = m_wholesaleSr.getDm1();

            String qkje = m_wholesaleSr.getQkje();
            if (!TextUtils.isEmpty(qkje)) {
                try {
                    double dqkje = Double.parseDouble(qkje);
                    if (dqkje != 0) {
                        headerBinding.tvSd.setText(khmc + " 欠 " + NumberUtils.fromat2(dqkje));
                    } else {
                        headerBinding.tvSd.setText(khmc);
                    }
                } catch (NumberFormatException exception) {
                    headerBinding.tvSd.setText(khmc);
                }
            } else {
                headerBinding.tvSd.setText(khmc);
            }
            //仓库
            ckdm = m_wholesaleSr.getCkdm();
            CommonFilterEntity.EntitiesDTO model3 = new CommonFilterEntity.EntitiesDTO();
            model3.setName(m_wholesaleSr.getCkmc());
            model3.setCode(m_wholesaleSr.getCkdm());
            model3.setCheck(true);
            currentSelectListCk.add(model3);
            headerBinding.tvCk.setText(m_wholesaleSr.getCkmc());
            // An empty byzd12 leaves the discount blank; otherwise it is reformatted through
            // fromat1.
            headerBinding.tvDiscount.setText(TextUtils.isEmpty(m_wholesaleSr.getByzd12()) ? "" : NumberUtils.fromat1(Double.parseDouble(m_wholesaleSr.getByzd12())));
            //业务员
            String ygmc = m_wholesaleSr.getYgmc();
            String ygdm = m_wholesaleSr.getYgdm();
            if (!TextUtils.isEmpty(ygmc) && !TextUtils.isEmpty(ygdm)) {
                headerBinding.tvYwy.setText(ygmc);
                CommonFilterEntity.EntitiesDTO ywyModel = new CommonFilterEntity.EntitiesDTO();
                ywyModel.setName(ygmc);
                ywyModel.setCode(ygdm);
                ywyModel.setCheck(true);
                currentSelectListYwy.add(ywyModel);
            }
            // 价格 选定
            String byzd1 = m_wholesaleSr.getByzd1();
            // byzd1 holds the price code: for example "4" selects keyValues.get(1). A non-number
            // or out-of-range index falls to the catch, which shows the raw code.
            try {
                int index = Integer.parseInt(byzd1);
                KeyValueEntity value = keyValues.get(index - 3);
                headerBinding.tvJgxd.setText(value.getValue());
                valueEntity.setKey(value.getKey());
                valueEntity.setValue(value.getValue());
            } catch (Exception e) {
                headerBinding.tvJgxd.setText(byzd1);
            }
            //退货类型
            String lxmc = m_wholesaleSr.getLxmc();
            String dm4 = m_wholesaleSr.getDm4();
            if (!TextUtils.isEmpty(lxmc) && !TextUtils.isEmpty(dm4)) {
                headerBinding.tvOrderType.setText(lxmc);
                CommonFilterEntity.EntitiesDTO typeModel = new CommonFilterEntity.EntitiesDTO();
                typeModel.setName(lxmc);
                typeModel.setCode(dm4);
                typeModel.setCheck(true);
                currentSelectListType.add(typeModel);
            }
            //日期
            String rq = m_wholesaleSr.getRq();
            // Documents opened with a non-zero noticeType get today's date; noticeType 0 keeps the
            // recorded date.
            if (noticeType != 0) {
                headerBinding.tvTime.setText(DateUtils.getToday());
            } else {
                headerBinding.tvTime.setText(rq);
            }

            //备注
            headerBinding.tvNote.setText(m_wholesaleSr.getRemark());
        }
    }


    @Override
    public void getCommonFilterSuccess(CommonFilterEntity data) {
        if (type == 4) {
            binding.tvTitle.setText("商店");
        } else if (type == 8) {
            binding.tvTitle.setText("业务员");
        } else if (type == 400) {
            binding.tvTitle.setText("仓库");
        } else if (type == 41) {
            binding.tvTitle.setText("渠道");
        } else if (type == 43) {
            binding.tvTitle.setText("退货类型");
        } else if (type == 52) {
            binding.tvTitle.setText("分账信息");
        }
        if (filterIndex == 1) {
            binding.drawerLayout.openDrawer(Gravity.END);
        }
        if (data != null && filterIndex <= data.getPageCount()) {
            filterIndex++;

            List<CommonFilterEntity.EntitiesDTO> newData = data.getEntities();
            // When the checked-only tab has swapped the adapter to its own list, new entries go
            // only into resultList, so they appear when the full-list tab rebuilds.
            if (resultAdapter.getData() == resultList) {
                resultAdapter.addData(newData);
            } else {
                resultList.addAll(newData);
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
    public void getRejectedType(RejectedTypeEntity data) {
        binding.tvTitle.setText("入库类型");
        if (filterIndex == 1) {
            binding.drawerLayout.openDrawer(Gravity.END);
        }
        if (data != null && filterIndex <= data.getTotal()) {
            filterIndex++;
            List<CommonFilterEntity.EntitiesDTO> newData = new ArrayList<>();
            for (RejectedTypeEntity.Type item :
                    data.getData()) {
                CommonFilterEntity.EntitiesDTO type = new CommonFilterEntity.EntitiesDTO();
                type.setCode(item.getLxdm());
                type.setName(item.getLxmc());
                newData.add(type);
            }
            resultAdapter.addData(newData);
        } else {
            if (filterIndex == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }

    @Override
    public void showSuccess(String str) {
        if (!isCheck) {
            Intent intent = new Intent();
            intent.putExtra("message", str);
            setResult(200, intent);
            finish();
            if (noticeType != 0) {
                Intent intent1 = new Intent(this, NoticeReturnHistoryActivity.class);
                AppConditionEntity condition = new AppConditionEntity();
                condition.setDateType("MONTH");
                intent1.putExtra("condition", condition);
                startActivity(intent1);
            }
        } else {
            isCheck = false;
            mPresenter.sendPhtzd(djbh, UserManager.getUserName(), DateUtils.getToday(), "sh1");
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        LogUtils.i("onLoadMore: " + refreshLayout + "  refreshTipLayout :");
        if (refreshLayout == binding.srCondition) {
            getFilterList();
        } else {
            LogUtils.i("=======加载数据");
            index += 1;
            if (!TextUtils.isEmpty(djbh)) {
                getList();
            }
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (refreshLayout == binding.srCondition) {
            filterIndex = 1;
            resetDataNo();
            clearFilterList();
            getFilterList();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio_one) {
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setType(0);
            }
            resultAdapter.setNewData(resultList);
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    boolean isSelect = resultList.get(position).isCheck();

                    for (int i = 0; i < resultList.size(); i++) {
                        resultList.get(i).setCheck(false);
                    }
                    resultList.get(position).setCheck(!isSelect);
                    CommonFilterEntity.EntitiesDTO model = resultList.get(position);
                    select(model);
                    resultAdapter.notifyDataSetChanged();
                }
            });
        } else if (checkedId == R.id.radio_two) {
            List<CommonFilterEntity.EntitiesDTO> tempList = new ArrayList<>();
            for (int i = 0; i < resultList.size(); i++) {
                CommonFilterEntity.EntitiesDTO model = resultList.get(i);
                if (model.isCheck()) {
                    model.setType(1);
                    tempList.add(model);
                }
            }
            resultAdapter.setNewData(tempList);
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (tempList.size() > 0) {
                        // tempList is the adapter's own data in this tab, so removing from it also
                        // removes the shown entry; the matching resultList entry is unchecked by
                        // code.
                        CommonFilterEntity.EntitiesDTO model = tempList.remove(position);
                        for (int i = 0; i < resultList.size(); i++) {
                            if (model.getCode().equals(resultList.get(i).getCode())) {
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
     * Selection is single-choice: the type's list is always emptied first, then the entry is added
     * if checked. For an unchecked entry the remove has nothing left to remove. A return type with
     * an attribute also sets the discount, for example "0.85" formatted by fromat2.
     */
    private void select(CommonFilterEntity.EntitiesDTO model) {
        clear();
        if (type == 4) {
            if (model.isCheck()) {
                currentSelectListQdck.add(model);
            } else {
                currentSelectListQdck.remove(model);
            }
        } else if (type == 8) {
            if (model.isCheck()) {
                currentSelectListYwy.add(model);
            } else {
                currentSelectListYwy.remove(model);
            }
        } else if (type == 400) {
            if (model.isCheck()) {
                currentSelectListCk.add(model);
            } else {
                currentSelectListCk.remove(model);
            }
        } else if (type == 41) {
            if (model.isCheck()) {
                currentSelectListQd.add(model);
            } else {
                currentSelectListQd.remove(model);
            }
        } else if (type == 52) {
            if (model.isCheck()) {
                currentSelectListFzxx.add(model);
            } else {
                currentSelectListFzxx.remove(model);
            }
        } else if (type == 43) {
            if (model.isCheck()) {
                currentSelectListType.add(model);
                String attribute = model.getAttribute();
                if (!TextUtils.isEmpty(attribute)) {
                    double dzk = Double.parseDouble(attribute);
                    headerBinding.tvDiscount.setText(NumberUtils.fromat2(dzk));
                }
            } else {
                currentSelectListType.remove(model);
            }
        }
    }


    /**
     * Empties only the list that getSelectList returns for the current type.
     */
    private void clear() {
        getSelectList().clear();
    }

    /**
     * An unknown type gets a new throwaway list, so clearing or filling it changes nothing
     * lasting.
     */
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
        } else if (type == 52) {
            return currentSelectListFzxx;
        }
        return new ArrayList<>();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof QueryConditionFilterAdapter) {
            boolean isSelect = resultList.get(position).isCheck();

            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setCheck(false);
            }
            resultList.get(position).setCheck(!isSelect);
            select(resultList.get(position));
            resultAdapter.notifyDataSetChanged();
        }
    }

    private boolean editPricePermission;

    /**
     * Without camera permission, an explanation popup is shown first, and its confirm button goes
     * on to beforeStart; with permission the scan starts directly.
     */
    private void prepareScan(boolean same) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            PermissionPopuWindown windown = (PermissionPopuWindown) new XPopup.Builder(this).asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            windown.setYesOnClickListener(view -> {
                beforeStart(same);
                windown.dismiss();
            });
            windown.show();
        } else {
            beforeStart(same);
        }
    }

    @Override
    public void showErrorToast(String msg) {
        baseShowToast(msg);
    }

    /**
     * 启动扫码
     *
     * @param isContinuousScan 是否连续扫码
     */
    private void beforeStart(boolean isContinuousScan) {
        if (isContinuousScan) {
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
     * Passes the current header values to the scan screen, recomputing sddm, ckdm and xdjg first.
     * save(false) works only as a check here: if a required header field is missing it shows its
     * toast and the screen does not open. Otherwise the current SKUs go to DataManageUtils.saveSku
     * and the scan starts with the request code matching the mode.
     */
    private void startScan(Class<?> c, String title, boolean isContinuousScan, boolean isBluetoothConnected) {
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeCustomAnimation(
                this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(this, c);

        intent.putExtra("wholesale_type", TableName);
        intent.putExtra("IS_BLUETOOTH", isBluetoothConnected);
        if (currentSelectListQdck != null && currentSelectListQdck.size() > 0) {
            sddm = currentSelectListQdck.get(0).getCode();
        }
        if (currentSelectListCk != null && currentSelectListCk.size() > 0) {
            ckdm = currentSelectListCk.get(0).getCode();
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
        intent.putExtra("DISCOUNT", headerBinding.tvDiscount.getText().toString());
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_IS_CONTINUOUS, isContinuousScan);
        if (!TextUtils.isEmpty(save(false))) {
            DataManageUtils.saveSku(mList, this);
            ActivityCompat.startActivityForResult(this, intent, isContinuousScan ? REQUEST_CODE_SCAN_CONTINUOUS : REQUEST_CODE_SCAN, optionsCompat.toBundle());
        }

    }

    @Override
    public void showSuccessDelete(String msg) {
        baseShowToast(msg);
        EventBus.getDefault().post(new DocRefreshEvent());
        docStatusPosition += 1;
        Intent intent = new Intent(this, AddNoticeReturnActivity.class);
        if (docStatusList == null || docStatusList.size() <= docStatusPosition) {
            setResult(201);
        } else {
            MatchListBean.DataBean dataBean = docStatusList.get(docStatusPosition);
            intent.putExtra("DOC_STATUS_POSITION", docStatusPosition);
            intent.putExtra("djbh", dataBean.getDjbh());
            intent.putExtra("jzr", dataBean.getZdr());
            intent.putExtra("type", 0);
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }, 100);

        }
        finish();
    }

    @Override
    public void showSuccessFinish(String msg) {
        if ("执行成功".equals(msg)) {
            showExecutDialog();
        } else {
            refreshStatus();
        }

    }

    /**
     * Each choice opens AddMatchReturnActivity in mode 2 with this djbh, ydjh and zdr, differing
     * only in NOTICE_TYPE 1, 2 or 3. isRefreshStatusLayout makes onResume refetch the status on
     * return.
     */
    private void showExecutDialog() {
        AlertExecutPopuWindow windown = (AlertExecutPopuWindow) new XPopup.Builder(this)
                .asCustom(new AlertExecutPopuWindow(this));
        windown.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRefreshStatusLayout = true;
                Intent intent = new Intent(AddNoticeReturnActivity.this, AddMatchReturnActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("djbh", djbh);
                intent.putExtra("ydjh", ydjh);
                intent.putExtra("jzr", zdr);
                intent.putExtra("NOTICE_TYPE", 1);
                startActivity(intent);
            }
        });
        windown.setOnNoticeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRefreshStatusLayout = true;
                Intent intent = new Intent(AddNoticeReturnActivity.this, AddMatchReturnActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("djbh", djbh);
                intent.putExtra("jzr", zdr);
                intent.putExtra("ydjh", ydjh);
                intent.putExtra("NOTICE_TYPE", 2);
                startActivity(intent);

            }
        });
        windown.setOnZeroClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRefreshStatusLayout = true;
                Intent intent = new Intent(AddNoticeReturnActivity.this, AddMatchReturnActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("djbh", djbh);
                intent.putExtra("jzr", zdr);
                intent.putExtra("ydjh", ydjh);
                intent.putExtra("NOTICE_TYPE", 3);
                startActivity(intent);
            }
        });
        windown.show();
    }

    private boolean isRefreshStatusLayout = false;

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshStatusLayout) {
            refreshStatus();
        }
    }

    /**
     * Refetches the document with page 1 and size 1.
     */
    private void refreshStatus() {
        mPresenter.getPhtzdDetail("1", "1", djbh, "1");
    }

    /**
     * Bounds handed to the price editing popup.
     */
    double min = 0, max = 1;

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dto = (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.img_delete:
                //直接删除明细列表
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean modelBean = dto;
                if (viewType == 2 || viewType ==1) {
                    deleteMainList.add(modelBean);
                }
                mList.removeAll(modelBean.getSku());
                goodCarMap.remove(modelBean.getSpdm());
                if (headerBinding.tvStoreSl != null) {
                    int sl = modelBean.getSl();
                    // Example: totalNum 10, removed row with quantity 4 and dj "12.5": totalNum
                    // becomes 6 and totalJe drops by 50. The totals hide when totalNum reaches 0.
                    totalNum = totalNum - sl;
                    double price = Double.parseDouble(modelBean.getDj());
                    totalJe = totalJe - price * sl;
                    headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                    headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                    if (totalNum == 0) {
                        headerBinding.llStoreTotal.setVisibility(View.GONE);
                        headerBinding.llGoodsSwitch.setVisibility(View.GONE);
                    }
                }
                adapter.remove(modelBean);
                // This shows the remaining row count, while showTotalNumAndJe counts only rows
                // with a positive quantity.
                headerBinding.tvStoreKs.setText(adapter.getData().size() + "");
                autoUpdata();
                break;
            case R.id.ll_edit_price:
            case R.id.iv_edit:
                if (viewType == 0) {
                    return;
                }

                if (!editPricePermission || !showPricePermission) {
                    return;
                }
                WholesaleEditPrice2PopuWindown priceWindown = (WholesaleEditPrice2PopuWindown) new XPopup.Builder(this)
                        .asCustom(new WholesaleEditPrice2PopuWindown(this, dto, max, min));
                priceWindown.setYesOnClickListener(new WholesaleEditPrice2PopuWindown.CusOnClick() {
                    @Override
                    public void onClick(double cj, double zk) {
                        double oldPrice = Double.parseDouble(dto.getDj());
                        double oldJs = dto.getSl();
                        double oldJe = oldPrice * oldJs;
                        totalJe -= oldJe;
                        dto.setDj(cj + "");
                        dto.setZk(zk + "");
                        dto.setJe(cj * oldJs);
                        //未保存新插入不需要更新
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : dto.getSku()) {
                            if (!STATE_INS.equals(skuBean.getState())) {
                                skuBean.setState(STATE_UPDATE);
                            }
                        }

                        double newJe = Double.parseDouble(dto.getDj()) * oldJs;
                        totalJe += newJe;
                        headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                        adapter.notifyDataSetChanged();
                        autoUpdata();
                    }
                });
                priceWindown.show();
                break;
            case R.id.iv_wholesale_switch:
                boolean newSwitch = !dto.isSwitch();
                dto.setSwitch(newSwitch);
                adapter.notifyItemChanged(position);
                break;
            case R.id.ll_num_edit:
                if (viewType == 0) {
                    return;
                }

                String spdm = dto.getSpdm();
                if (goodCarMap.containsKey(spdm)) {
                    showBottomGoodsDetail(goodCarMap.get(spdm), dto, true);
                } else {
                    mPresenter.getGoodsDetailList(1,
                            Integer.MAX_VALUE,
                            dto.getSpdm(),
                            "",
                            TextUtils.isEmpty(sddm) ? UserManager.getSYUserShopCode() : sddm,
                            "zbdj",
                            TableName,
                            TextUtils.isEmpty(ckdm) ? "" : ckdm,
                            TextUtils.isEmpty(xdjg) ? "" : xdjg,
                            headerBinding.tvDiscount.getText().toString(),
                            qdCode,
                            TextUtils.isEmpty(djbh) ? "" : djbh,
                            dto
                    );
                }
                break;
        }


        // Early returns above skip this refresh, and the delete branch's adapter.remove has
        // already updated the list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (R.id.iv_wholesale_switch_main == v.getId()) {
            switchAllGoods();
        } else if (R.id.rl_switch == v.getId()) {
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
        int i = v.getId();

        if (R.id.ll_qd == i) {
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
        } else if (R.id.ll_sd == i) {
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
            currentConditions = "{\"XZDM\":\"SD\",\"QDDM\":\"" + qdCode + "\"}";
            type = 4;
            onRefresh(binding.srCondition);
        } else if (R.id.ll_ck == i) {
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
        } else if (R.id.ll_ywy == i) {
            if (isDrawer) {
                return;
            }
            // type is set before the channel check, so a tap refused for a missing channel still
            // leaves type at 8.
            type = 8;
            if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
                baseShowToast("请先选择渠道");
                return;
            }
            currentConditions = "{\"QDDM\":\"" + qdCode + "\"}";
            isDrawer = true;
            onRefresh(binding.srCondition);
        } else if (R.id.ll_time == i) {
            if (isDrawer) {
                return;
            }
            setDate(headerBinding.tvTime);
        } else if (R.id.ll_discount == i) {
            if (checkListSize()) {
                return;
            }
            if (isDrawer) {
                return;
            }
            editPrice(-1, headerBinding.tvDiscount.getText().toString(), -1, 1);
        } else if (R.id.ll_note == i) {
            if (isDrawer) {
                return;
            }
            showMyDialog();
        } else if (R.id.ll_jgxd == i) {
            if (checkListSize()) {
                return;
            }
            if (isDrawer) {
                return;
            }
            showCheckPopup();
        } else if (R.id.ll_order_type == i) {
            if (isDrawer) {
                return;
            }
            // The return-type list is filtered with type "th", and fzxx sends empty conditions.
            currentConditions = "{\"type\":\"th\"}";
            type = 43;
            isDrawer = true;
            onRefresh(binding.srCondition);
        } else if (R.id.ll_fzxx == i) {
            if (isDrawer) {
                return;
            }
            currentConditions = "{}";
            type = 52;
            isDrawer = true;
            onRefresh(binding.srCondition);
        } else if (R.id.tv_search == i) {
            search();
        } else if (R.id.tv_draw_cancel == i) {
            // Cancel puts back the open type's selection list as it was when the drawer opened.
            isDrawer = false;
            clear();
            getSelectList().addAll(drawerSelectBackup);
            binding.drawerLayout.closeDrawer(Gravity.END);
        } else if (R.id.tv_draw_ensure == i) {
            // Ensure copies the first entry of the open type's selection into the header. For a
            // store it also requests the warehouse info, which showWarehouseInfo applies; that
            // response can append arrears to the label set here.
            if (type == 4) {//商店
                if (currentSelectListQdck.size() > 0) {
                    CommonFilterEntity.EntitiesDTO model = currentSelectListQdck.get(0);
                    headerBinding.tvSd.setText(model.getName());
                    mPresenter.getWarehouseInfo(model.getCode());
                    sddm = model.getCode();
                }
            } else if (type == 400) {//仓库
                if (currentSelectListCk.size() > 0) {
                    CommonFilterEntity.EntitiesDTO model = currentSelectListCk.get(0);
                    headerBinding.tvCk.setText(model.getName());
                }
            } else if (type == 8) {//业务员
                if (currentSelectListYwy.size() > 0) {
                    CommonFilterEntity.EntitiesDTO model = currentSelectListYwy.get(0);
                    headerBinding.tvYwy.setText(model.getName());
                }
            } else if (type == 41) {//渠道
                if (currentSelectListQd.size() > 0) {
                    CommonFilterEntity.EntitiesDTO model = currentSelectListQd.get(0);
                    headerBinding.tvQd.setText(model.getName());
                    // Changing the channel clears the store, salesperson and warehouse, resets the
                    // discount to "1", blanks the price label and unmarks every price option,
                    // because those depend on the channel. Picking the same channel keeps them.
                    if (!qdCode.equals(model.getCode())) {
                        qdCode = model.getCode();
                        for (KeyValueEntity item : keyValues) {
                            item.setSelected(false);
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
                        for (KeyValueEntity item : keyValues) {
                            item.setSelected(false);
                        }
                    }
                    qdCode = model.getCode();
                }
            } else if (type == 43) {
                if (currentSelectListType.size() > 0) {
                    CommonFilterEntity.EntitiesDTO model = currentSelectListType.get(0);
                    headerBinding.tvOrderType.setText(model.getName());
                }
            } else if (type == 52) {
                if (currentSelectListFzxx.size() > 0) {
                    CommonFilterEntity.EntitiesDTO model = currentSelectListFzxx.get(0);
                    headerBinding.tvFzxxValue.setText(model.getName());
                }
            }
            isDrawer = false;
            binding.drawerLayout.closeDrawer(Gravity.END);
        } else if (R.id.ll_add_goods == i) {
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
            } else {
                startGoodsSelect();
            }

        } else if (R.id.ll_scan == i) {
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
        } else if (R.id.ll_scan_more == i) {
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

        } else if (R.id.ll_add_goods_mode == i) {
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
            } else {
                startGoodsSelect();
            }
        }
    }

    /**
     * Pending action after a create-mode header save: 1 single scan, 2 continuous scan, 3 goods
     * picker.
     */
    private int clickType;
    /**
     * isAutoSave makes the next merge upload the detail; isLxsm marks a continuous-scan result
     * while it is merged. Both reset after each merge.
     */
    private boolean isAutoSave = false;
    private boolean isLxsm = false;
    /**
     * 0 opens the list picker and 1 the photo picker.
     */
    private int addMode;
    /**
     * Set from the loaded record; save() sends it as lxdj when non-empty.
     */
    private String lxdj;
}
