/*
 * Runs an Android screen for one transfer-out document: its header fields, plus a list of goods
 * whose per-size SKU rows can be scanned, picked, edited and deleted. The intent's type extra
 * chooses review (0), create (1) or edit (2) mode, and at run time review can switch to edit or
 * back as the document's status changes. Presenter callbacks fill the header and the goods, and
 * goods arriving from scanners or the goods picker are merged into the adapter's rows and the flat
 * SKU list mList. Each SKU carries a state string, so save and autoUpdata send only inserted,
 * updated or deleted rows. A right-hand drawer pages filter entities for whichever picker the type
 * field names.
 */
package com.galronex.f8laike.view.activity.store;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.util.Log;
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
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.contract.purchase.IHdckdContract;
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
import com.galronex.f8laike.databinding.ActivityAddChannelBinding;
import com.galronex.f8laike.databinding.FooterEditHdckdBinding;
import com.galronex.f8laike.databinding.HeaderHdckAddBinding;
import com.galronex.f8laike.db.DaoUtilsStore;
import com.galronex.f8laike.db.GoodsDetailBean;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.KeyValueEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.HdckListBean;
import com.galronex.f8laike.entity.bean.HdckMainBean;
import com.galronex.f8laike.entity.bean.HdckTransferBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.event.DocRefreshEvent;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.presenter.purchase.HdckdPresenter;
import com.galronex.f8laike.utils.BluetoothUtils;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DataManageUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.SYAddGoodsListActivity;
import com.galronex.f8laike.view.activity.SYXiaoShouActivity;
import com.galronex.f8laike.view.activity.scanning.CamActivity;
import com.galronex.f8laike.view.activity.scanning.QRCodeMainActivity;
import com.galronex.f8laike.view.activity.scanning.QRCodeMainBluetoothActivity;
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
 * Serves as the presenter's view and as the listener for both refresh layouts, the adapters' item
 * and child clicks, and the drawer's radio tabs. The load and refresh callbacks tell the two
 * layouts apart by identity.
 */
public class AddHdckActivity extends XDBaseActivity<IHdckdContract.View, HdckdPresenter> implements IHdckdContract.View, OnLoadMoreListener, OnRefreshListener, OnItemClickListener, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Extra keys read by the scanner pages started in startScan: the page title, and whether the
     * scan is continuous.
     */
    public final static String KEY_TITLE = "key_title";
    public final static String KEY_IS_CONTINUOUS = "key_continuous_scan";
    /**
     * Request codes matched in onActivityResult. The goods picker uses a separate literal code,
     * 202.
     */
    public final static int REQUEST_CODE_SCAN = 1;
    public final static int REQUEST_CODE_SCAN_CONTINUOUS = 2;
    private AppConditionEntity appConditions;
    private List<String> recordList;
    /**
     * Passed as wholesale_type to the scanner and picker pages, and as the table argument of every
     * price and detail request.
     */
    private String tableName = "SDHDD";
    /**
     * Price choice currently shown in the price row. Before each scan, pick or activity result,
     * getJgxd turns its key into the numeric code xdjg.
     */
    KeyValueEntity valueEntity = new KeyValueEntity();
    /**
     * Price display names that showDisplayNames fills in arrival order. showHdckMain and
     * showRejectedDetail index it by the stored price code minus 3.
     */
    List<KeyValueEntity> keyValues = new ArrayList<>();
    /**
     * Flat list of every SKU row on the document, across all goods. It is searched to pre-fill the
     * quantity editor and to find rows to delete. It also numbers new rows: each new row takes the
     * current largest mibh plus one.
     */
    ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList = new ArrayList<>();
    /**
     * Goods details confirmed in the quantity editor, keyed by goods code. Reopening the editor
     * for the same goods reuses the edited selections instead of fetching them again. Deleting a
     * goods row drops its entry.
     */
    HashMap<String, SyGoodsDetailEntity> goodCarMap = new HashMap<>();
    /**
     * Backing list handed to the goods adapter, so adapter.getData() returns these same rows.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = new ArrayList<>();
    private WholesaleMainAdapter adapter;
    /**
     * SKUs removed from goods that stay on the document. They are sent with the detail, and
     * updateResult removes them from mList and empties this list.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> deleteList = new ArrayList<>();
    /**
     * Whole goods rows deleted in create or edit mode. They are sent with the detail, every SKU
     * marked deleting.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> deleteMainList = new ArrayList<>();
    /**
     * All filter entities loaded into the drawer so far, page by page. The All tab shows this list
     * object itself.
     */
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    /**
     * Selected transfer-in party. It holds at most one entry after a tap, because select clears it
     * first. Its first code becomes drf when saving, when opening the picker and on every activity
     * result.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectListDrf = new ArrayList<>();
    //业务员
    List<CommonFilterEntity.EntitiesDTO> currentSelectListYwy = new ArrayList<>();
    //渠道
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQd = new ArrayList<>();
    //调出仓库
    List<CommonFilterEntity.EntitiesDTO> currentSelectListCk = new ArrayList<>();
    //发货类型
    List<CommonFilterEntity.EntitiesDTO> currentSelectListType = new ArrayList<>();
    //分账信息
    List<CommonFilterEntity.EntitiesDTO> currentSelectListFzxx = new ArrayList<>();
    //抽屉打开时的已选项
    private final List<CommonFilterEntity.EntitiesDTO> drawerSelectBackup = new ArrayList<>();
    private int viewType = 0;//0-审核，1-新增，2-修改
    /**
     * Edit flag copied onto every goods row added from a scan or from the picker.
     */
    private boolean isEdit = true;
    /**
     * Set when a header picker starts loading the drawer; cleared when the drawer closes, is
     * cancelled or is confirmed. While it is set, the other header rows ignore taps, so two
     * pickers cannot both change type and the shared drawer list.
     */
    private boolean isDrawer = false;

    //默认查询条件，每次默认执行上一次的查询条件
    String currentConditions = "{}";

    /**
     * Empties the drawer list and redraws it. resultAdapter is only null before
     * initResultRecyclerView has run.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void clearFilterList() {
        resultList.clear();
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Next drawer page to request. onRefresh resets it to 1, page 1 also opens the drawer in
     * getCommonFilterSuccess, and each page that arrives moves it up by one.
     */
    int filterIndex = 1;//筛选列表的索引
    /**
     * Next goods detail page. onLoadMore increments it, and only page 1 fills the header in
     * showRejectedDetail.
     */
    int index = 1;
    /**
     * Which filter list the drawer shows. getCommonFilterSuccess gives 54, 8, 41, 43 and 52 the
     * titles for transfer-in party, salesperson, channel, shipping type and split-account info.
     * getSelectList maps each of them, plus 400, to its own selection list.
     */
    int type = 54;
    /**
     * Document number. It is empty for a new document until showSaveSuccess reads the number from
     * the first save.
     */
    private String djbh;

    private String dcfCkdm = "";//调出仓库代码
    /**
     * Transfer warehouse code, set from the channel info or from the loaded record, and sent as
     * dm3.
     */
    private String zzCkdm = "";
    private String drf = "";//调入方代码
    private String zzqd = "";//渠道
    private String xdjg = "";//选定价格

    /**
     * Passed in by the caller, shown in the footer and sent as zdr.
     */
    private String jzr;//记账人

    /**
     * When true, a successful save is followed by sendHdck dated today instead of closing the
     * screen, and the flag is cleared.
     */
    private boolean isCheck = false;

    /**
     * Sound id returned by SoundPool.load. It is played when a scanned code is invalid or finds no
     * goods.
     */
    private int soundFailed;//扫码音效(失败)
    //sku中添加字段   state:{inserting:新增，updating:修改,deleting:删除}

    private final String STATE_INS = "inserting";
    /**
     * Values for each SKU's state. getJsonObject sends inserting, updating and deleting rows with
     * a matching update_status, and skips unchanged rows. Rows with any other state, or none, are
     * sent without update_status.
     */
    private final String STATE_DEL = "deleting";
    private final String STATE_UN = "unchanged";
    private final String STATE_UPDATE = "updating";
    /**
     * Running quantity and amount, shown in the header and in the share text. showTotalNumAndJe
     * recomputes them from the rows; the price-edit and delete handlers adjust them in place.
     */
    private double totalNum = 0;
    private double totalJe = 0;
    /**
     * Index of this document in docStatusList, or -1 when the caller passed none. After a delete
     * it moves to the next document.
     */
    private int docStatusPosition = -1;

    /**
     * Document list the caller saved under DOC_STATUS_DATA. refreshStatusLayout writes status
     * changes into its entries.
     */
    private ArrayList<HdckListBean.DataBean> docStatusList;
    /**
     * Action labels for a draft and for an audited document. addHeaderView builds them from button
     * permissions, and refreshStatusLayout swaps between them.
     */
    private List<String> draftList;
    private List<String> sendList;
    /**
     * Adapter of the actions popup, created in initMorePopup.
     */
    private BaseQuickAdapter eventAdapter;
    private QueryConditionFilterAdapter resultAdapter;
    /**
     * Business date of the loaded record, used in the share text.
     */
    private String rq = "";
    /**
     * Permission flags read in initViewsAndEvents before initRecyclerView passes them to the
     * adapter. Without the show-price permission, amounts are shown as "*".
     */
    private boolean showPricePermission = true;//显示金额权限
    private boolean showBzjPermission = true;//显示预计返利权限
    private boolean editPricePermission;//编辑权限

    /**
     * Set when scan or add-goods is tapped on a new document that has no number yet. The document
     * is saved first, and showSaveSuccess then resumes the action recorded in clickType.
     */
    private boolean isStartShowList = false;
    /**
     * Set before a continuous scan's price request and passed to DataManageUtils.have. While it is
     * set, new SKUs get no state. It is reset after each result batch or invalid scan.
     */
    private boolean isLxsm = false;//同一商品是否要进行拼接，连续扫码要将商品拼接
    /**
     * When set, showGoodsPriceList and showGoodsPriceList2 send the merged rows straight away
     * through autoUpdata. It is cleared after each batch or invalid scan.
     */
    private boolean isAutoSave = false;//是否自动保存，单扫或多个扫码自动保存
    private String thlx = "";
    /**
     * Split-account code sent as fzxx. It starts as 000, the code of the entry addHeaderView
     * preselects in create mode.
     */
    private String fzxxValue = "000";
    /**
     * Characters from a USB scanner, collected by dispatchKeyEvent until Enter arrives.
     */
    private StringBuilder buffer = new StringBuilder();
    private List<String> codes = new ArrayList<>();
    HashMap<String, SYXiaoShouActivity.Good> goodMap = new HashMap<>();
    private int total = 0;
    private int skuNum = 0;
    private String currCode = "";
    /**
     * Created in initPool and released in onDestroy.
     */
    private SoundPool soundPool;
    /**
     * Expanded state of goods rows. switchAllGoods flips it for every row, and new rows start with
     * the current value.
     */
    private boolean isShowDetail = false;

    /**
     * Builds a pool of up to ten streams and loads the failure sound. SoundPool loads
     * asynchronously, so a failure right after the screen opens may play nothing.
     */
    private void initPool() {
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder()
                .setMaxStreams(10)
                .setAudioAttributes(attributes)
                .build();
        soundFailed = soundPool.load(this, R.raw.music, 1);
    }

    /**
     * Pauses, releases and drops the pool. The null check makes a second call do nothing.
     */
    private void releaseSoundPool() {
        if (soundPool != null) {
            soundPool.autoPause();
            soundPool.release();
            soundPool = null;
        }
    }

    /**
     * Frees the sound pool when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseSoundPool();
    }

    private TextView tvTip;

    private HeaderHdckAddBinding headerBinding;
    private FooterEditHdckdBinding footerBinding;
    private ActivityAddChannelBinding binding;

    /**
     * Inflates the layout binding. Its drawer, lists, refresh layouts and search box are used
     * throughout the class.
     */
    @Override
    public View getLayoutView() {
        binding = ActivityAddChannelBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * In create or edit mode with any entered data, asks whether to save before leaving. Otherwise
     * it returns RESULT_CANCELED with the mode under the type extra. Example: in review mode the
     * screen closes at once, whatever it shows.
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
     * The order matters. Permissions are read before initRecyclerView hands them to the adapter.
     * viewType and djbh are read before the header and load-more setup depend on them.
     * initDrawerLayout comes last because its display-name request leads to the first data load.
     */
    @Override
    public void initViewsAndEvents() {
        setBackView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initPool();
        showPricePermission = PermissionUtil.getShowPricePermission("MSA5003");
        showBzjPermission = PermissionUtil.getShowBzjPermission("MSA5003");
        editPricePermission = PermissionUtil.getEditPricePermission("MSA5003");

        Intent intent = getIntent();
        String data = SPUtils.getInstance().getString("DOC_STATUS_DATA");
        Type type = new TypeToken<ArrayList<HdckListBean.DataBean>>() {
        }.getType();
        // When nothing was stored, Gson yields null and docStatusList stays null. Every reader
        // checks for that.
        docStatusList = new Gson().fromJson(data, type);
        docStatusPosition = intent.getIntExtra("DOC_STATUS_POSITION", -1);

        viewType = intent.getIntExtra("type", 0);
        jzr = intent.getStringExtra("jzr");
        djbh = intent.getStringExtra("djbh");
        // An empty string marks a new document: initRecyclerView turns load-more off for it, and
        // later checks use isEmpty.
        if (TextUtils.isEmpty(djbh)) {
            djbh = "";
        }

        initRecyclerView();
        initTitle();
        initResultRecyclerView();
        initDrawerLayout();
    }

    /**
     * 标题初始化
     */
    private void initTitle() {
        // Create mode shows a save button. Edit mode shows save and the number. Review mode shows
        // the number and may add a share button; its actions menu is built in addHeaderView.
        if (viewType == 1) {
            setTitleName("新增横调出库单");
            setRightImg(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE,
                    v -> save(true));
        } else if (viewType == 2) {
            setTitleName("横调出库单");
            setTitleDjbh(djbh);
            setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE,
                    v -> save(true));
        } else {
            setTitleName("横调出库单");
            setTitleDjbh(djbh);
            //只有分享权限-分享
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> listDocPermission = PermissionUtil.getDocumentPermission("MSA5003");
            if (listDocPermission != null) {
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO dto : listDocPermission) {
                    if ("QX56".equals(dto.getButtonCode())) {
                        if (dto.isHasPermission() && !TextUtils.isEmpty(djbh)) {
                            setRightImg2(R.mipmap.img_share, ImageView.ScaleType.CENTER_INSIDE,
                                    v -> {
                                        String totalNumStr = NumberUtils.fromat3(totalNum);
                                        String totalJeStr = NumberUtils.fromat2(totalJe);
                                        List<String> dataList = new ArrayList<>();
                                        dataList.add("单号: " + djbh);
                                        dataList.add("业务日期: " + rq);
                                        dataList.add("件数: " + totalNumStr);
                                        dataList.add("金额: ¥" + totalJeStr);
                                        new XPopup.Builder(this)
                                                .asCustom(new ShareBasePopupWindow(this, "横调出库单", djbh, dataList, true, true))
                                                .show();
                                    });
                        }
                    }
                }
            }
        }
    }

    /**
     * 横调出库单主方法
     */
    private void initMainData() {
        // Asks for the defaults of the user's shop. The answer arrives in showHdckMain and fills
        // the header of a new document.
        mPresenter.mainHdck(UserManager.getSYUserShopCode());
    }

    /**
     * Wires the drawer: the radio tabs, keyboard search and the bottom buttons. Opening it resets
     * the All tab, clears the search box and snapshots the current type's selection, so Cancel can
     * restore it.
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
                binding.radiogroup.check(R.id.radio_one);
                binding.edtSearch.setText("");
                drawerSelectBackup.clear();
                drawerSelectBackup.addAll(getSelectList());
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                isDrawer = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // The display-name answer starts the first detail or defaults request in showDisplayNames.
        mPresenter.getDisplayNames("1");

        //设置事件
        binding.tvSearch.setOnClickListener(this);
        binding.tvDrawCancel.setOnClickListener(this);
        binding.tvDrawEnsure.setOnClickListener(this);
    }

    //筛选列表适配器
    private void initResultRecyclerView() {
        // Pull-to-refresh is off, so the condition list only reloads when code calls onRefresh.
        // Pulling up fetches the next page.
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(this);
        binding.rcvResult.setLayoutManager(layoutManager3);
        resultAdapter = new QueryConditionFilterAdapter(resultList);
        binding.rcvResult.setAdapter(resultAdapter);
        binding.srCondition.setOnRefreshListener(this);
        binding.srCondition.setOnLoadMoreListener(this);
        binding.srCondition.setEnableRefresh(false);
        resultAdapter.setOnItemClickListener(this);
    }

    /**
     * Reports entered data for the back dialog: a business date, a channel, or at least one goods
     * row. addHeaderView fills the date with today, so on a fresh create page this is true while
     * that date is shown.
     */
    private boolean isHaveData() {
        if (!TextUtils.isEmpty(headerBinding.tvTime.getText().toString())) {
            return true;
        } else if (!TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
            return true;
        } else if (adapter != null && adapter.getData().size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * 执行查询
     */
    @SuppressLint("NotifyDataSetChanged")
    public void search() {
        //隐藏软键盘
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(binding.edtSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        binding.radiogroup.check(R.id.radio_one);
        String search = binding.edtSearch.getText().toString();
        // Adds the typed keywords to the current conditions and reloads from page 1. Example:
        // {"XZDM":"QDCK"} with "abc" becomes {"XZDM":"QDCK","KeyWords":"abc"}. An empty box sends
        // an empty KeyWords.
        JSONObject jsonObject = JSONObject.parseObject(currentConditions);
        jsonObject.put("KeyWords", search);
        currentConditions = jsonObject.toJSONString();
        this.onRefresh(binding.srCondition);
    }

    /**
     * Offers save-and-quit, quit without saving, or cancel. Cancel does nothing further here.
     */
    private void showDialog() {
        FormPriceAgreePopupWindow confirmPopupWindow = (FormPriceAgreePopupWindow) new XPopup.Builder(getMContext()).asCustom(new FormPriceAgreePopupWindow(this));
        confirmPopupWindow.setOnSaveAndQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存并退出
                save(true);
            }
        });
        confirmPopupWindow.setOnQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //退出
                finish();
            }
        });
        confirmPopupWindow.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消
            }
        });
        confirmPopupWindow.show();
    }

    /**
     * Builds the header JSON and returns it, or shows a toast and returns "" when a required field
     * is missing. Checks run in this order: shipping type, channel, business date, salesperson,
     * then split-account info when that feature is on. With isSave true it also builds the detail
     * from the rows and pending deletions and sends both. startScan calls it with false, only to
     * validate.
     */
    private String save(boolean isSave) {
        JSONObject jsonObject = new JSONObject();
        // A new document omits djbh; showSaveSuccess later reads the number from the response.
        if (djbh != null && djbh.length() > 0) {
            jsonObject.put("djbh", djbh);
        }
        jsonObject.put("qddm", zzqd);
        // The party code is refreshed from the drawer selection. With no selection, the code
        // loaded from the record stays.
        if (currentSelectListDrf != null && currentSelectListDrf.size() > 0) {
            drf = currentSelectListDrf.get(0).getCode();
        }
        jsonObject.put("dm1", drf);
        jsonObject.put("dm2", dcfCkdm);
        jsonObject.put("dm3", zzCkdm);
        String fhlx = "";
        if (currentSelectListType != null && currentSelectListType.size() > 0) {
            fhlx = currentSelectListType.get(0).getCode();
        }
        if (TextUtils.isEmpty(fhlx)) {
            baseShowToast("请选择发货类型");
            return "";
        }
        jsonObject.put("fhlx", fhlx);

        //渠道
        String qdmc = headerBinding.tvQd.getText().toString();
        if (TextUtils.isEmpty(qdmc)) {
            baseShowToast("请选择渠道");
            return "";
        }

        String rqValue = headerBinding.tvTime.getText().toString();
        if (TextUtils.isEmpty(rqValue)) {
            baseShowToast("请填写业务日期");
            return "";
        }
        jsonObject.put("rq", rqValue);
        jsonObject.put("thlx", thlx);
        if (currentSelectListYwy == null || currentSelectListYwy.size() == 0) {
            baseShowToast("请选择业务员");
            return "";
        }
        jsonObject.put("ygdm", currentSelectListYwy.get(0).getCode());

        // Discount text and price code are sent as they stand. checkEdit requires them before
        // scans and picks, but save itself does not check them.
        jsonObject.put("byzd12", headerBinding.tvDiscount.getText().toString());
        //备注
        String bz = headerBinding.tvNote.getText().toString();
        if (TextUtils.isEmpty(bz)) {
            bz = "";
        }
        jsonObject.put("bz", bz);
        jsonObject.put("byzd1", xdjg);

        // The split-account field is sent, and required, only when the match_fzxx setting is "1".
        if ("1".equals(isFzxx)) {
            if (currentSelectListFzxx == null || currentSelectListFzxx.size() == 0) {
                baseShowToast("请选择分账信息");
                return "";
            } else {
                fzxxValue = currentSelectListFzxx.get(0).getCode();
            }
            jsonObject.put("fzxx", fzxxValue);
        }
        jsonObject.put("zdr", jzr);
        String json = jsonObject.toJSONString();
        if (isSave) {
            String detail = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);
            mPresenter.saveHdck(json, detail);
        }
        return json;
    }

    /**
     * Split-account switch that addHeaderView reads from settings. "1" shows the row and makes the
     * field required on save.
     */
    private String isFzxx;

    /**
     * Starts the first data load once display names arrive: detail pages for an existing document,
     * main defaults for a new one. Only the SJ1 to SJ4 and BZSJ names are kept, in the order
     * received. The name is matched and stored upper-cased.
     */
    @Override
    public void showDisplayNames(List<DisplayNameEntity> list) {
        if (viewType != 1) {
            getList();
        } else {
            initMainData();
        }
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                String paramDisplay = list.get(i).getParamDisplay();
                String paramName = list.get(i).getParamName();
                //只保留价格类的显示名称
                switch (paramName.toUpperCase()) {
                    case "SJ1":
                    case "SJ2":
                    case "SJ3":
                    case "SJ4":
                    case "BZSJ":
                        KeyValueEntity entity = new KeyValueEntity();
                        entity.setKey(paramName.toUpperCase());
                        entity.setValue(paramDisplay);
                        keyValues.add(entity);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Answer to getQudaoInfo: stores the channel's transfer warehouse code from dh3 and shows its
     * name. A null bean changes nothing.
     */
    @Override
    public void showQudaoInfo(WholesaleChannelBean mBean) {
        if (mBean != null) {
            WholesaleChannelBean.DataBean data = mBean.getData();
            zzCkdm = data.getDh3();
            String zzcckmc = data.getZzcckmc();
            headerBinding.tvZzCk.setText(zzcckmc);
        }
    }

    /**
     * Answer to getQudaoInfoZz after a transfer-in party is confirmed. It sets the channel code
     * and name, then asks for that channel's warehouse, which arrives in showQudaoInfo.
     */
    @Override
    public void showQudaoInfoZz(HdckTransferBean mBean) {
        if (mBean != null) {
            HdckTransferBean.DataBean data = mBean.getData();
            zzqd = data.getQddm();
            String qdmc = data.getQdmc();
            headerBinding.tvQd.setText(qdmc);
            mPresenter.getQudaoInfo(zzqd);
        }
    }

    /**
     * Answer to getGoodsDetailList from a row's edit action; it opens the quantity editor for that
     * row.
     */
    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity data, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dto) {
        showBottomGoodsDetail(data, dto, false);
    }

    /**
     * Builds a detail JSON array. Deleted SKUs are first marked deleting and appended back into
     * every current goods row with the same code, so they travel with their goods. Deleted goods
     * rows come next, all SKUs marked deleting, then the current rows. It changes the rows' SKU
     * lists and empties deleteMainList.
     */
    private String getDetail() {
        JSONArray jsonArray = new JSONArray();
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataList = adapter.getData();
        if (deleteList.size() > 0) {
            LogUtils.i("有删除明细===" + deleteList.size());
            //删除的明细放回所属商品中一并提交
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : deleteList) {
                skuBean.setState(STATE_DEL);
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : dataList) {
                    if (bean.getSpdm().equals(skuBean.getSpdm())) {
                        bean.getSku().add(skuBean);
                    }
                }
            }
        }
        if (deleteMainList.size() > 0) {
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : deleteMainList) {
                jsonArray.add(getJsonObject(bean, bean.getSku(), true));
            }
            deleteMainList.clear();
        }
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : dataList) {
            jsonArray.add(getJsonObject(bean, bean.getSku(), false));
        }
        return jsonArray.toJSONString();
    }

    /**
     * Turns one goods row into JSON with its SKU array; with isDelete, every SKU is first marked
     * deleting. Example: a row with one unchanged SKU and one updating SKU yields a sku array
     * holding one object, whose update_status is updating.
     */
    private JSONObject getJsonObject(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean,
                                     List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList, boolean isDelete) {
        JSONArray skuArray = new JSONArray();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : skuList) {
            if (isDelete) {
                skuBean.setState(STATE_DEL);
            }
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
                //未改动的明细不提交
                continue;
            }
            skuArray.add(skuObject);
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("bz", bean.getBz());
        jsonObject.put("bzj", bean.getBzj());
        jsonObject.put("ckj", bean.getCkj());
        jsonObject.put("dj", bean.getDj());
        jsonObject.put("je", bean.getJe());
        jsonObject.put("sl", bean.getSl());
        jsonObject.put("spdm", bean.getSpdm());
        jsonObject.put("spmc", bean.getSpmc());
        jsonObject.put("zk", bean.getZk());
        jsonObject.put("sku", skuArray);
        return jsonObject;
    }

    @Override
    public void showToast(String message) {
        baseShowToast(message);
    }

    /**
     * Shows the base loader with empty text; the message argument is not passed on.
     */
    @Override
    public void showLoading(String message) {
        baseShowLoading("");
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    /**
     * These paging callbacks all act on the drawer's condition list, not on the goods list.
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
    public void showErrorToast(String error) {
        baseShowToast(error);
    }

    @Override
    public void showRejectedList(HdckListBean data) {

    }

    /**
     * After a save, closes with result 200 and the message, unless an audit should follow. In that
     * case it sends the audit dated today.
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
            mPresenter.sendHdck(djbh, UserManager.getUserName(), DateUtils.getToday());
        }
    }

    /**
     * Asks for page 1 with type "1". showRejectedDetail routes that to refreshStatusLayout instead
     * of reloading the goods.
     */
    private void refreshStatus() {
        mPresenter.getHdckDetail("1", "1", djbh, "1");
    }

    /**
     * After a status action succeeds, only the status is reloaded.
     */
    @Override
    public void showSuccessFinish(String message) {
        refreshStatus();
    }

    /**
     * After a delete, posts a DocRefreshEvent and moves on to the next document in docStatusList,
     * opened in review mode. The start is posted 100 ms later on the main thread, while this
     * screen finishes at once. Example: position 2 of 5 opens position 3; position 4 of 5 returns
     * result 201 instead.
     */
    @Override
    public void showSuccessDelete(String message) {
        baseShowToast(message);
        EventBus.getDefault().post(new DocRefreshEvent());
        docStatusPosition++;
        Intent intent = new Intent(this, AddHdckActivity.class);
        if (docStatusList != null && docStatusList.size() > docStatusPosition) {
            HdckListBean.DataBean bean = docStatusList.get(docStatusPosition);
            intent.putExtra("DOC_STATUS_POSITION", docStatusPosition);
            intent.putExtra("djbh", bean.getDjbh());
            intent.putExtra("jzr", bean.getZdr());
            intent.putExtra("type", 0);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> {
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }, 100);
        } else {
            setResult(201);
        }
        finish();
    }

    /**
     * Drops the deleted SKUs from mList, matching on goods code and both size codes, then empties
     * deleteList so they are not sent again.
     */
    @Override
    public void updateResult() {
        if (deleteList.size() > 0) {
            Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator();
            while (iterator.hasNext()) {
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean = iterator.next();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : deleteList) {
                    if (skuBean.getSpdm().equals(bean.getSpdm()) && skuBean.getGg1dm().equals(bean.getGg1dm())
                            && skuBean.getGg2dm().equals(bean.getGg2dm())) {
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
     * Merges a price-lookup result into the goods list. If any row lacks either size code, the
     * whole batch is refused with a toast, plus the failure sound for scans. Otherwise rows
     * already found on the document are skipped. The rest are grouped by goods code within this
     * batch: the first row of a code creates a goods row, and later rows add SKUs, quantity and
     * amount to it.
     */
    @Override
    public void showGoodsPriceList(SyShowPriceListEntity data, boolean isSound) {
        if (data != null) {
            List<SyShowPriceListEntity.DataBean> list1 = data.getData();
            if (list1 != null && list1.size() > 0) {
                boolean hasInvalid = false;
                for (SyShowPriceListEntity.DataBean bean : list1) {
                    String size1DM = bean.getGg1_dm();
                    String size2DM = bean.getGg2_dm();
                    if (TextUtils.isEmpty(size1DM) || TextUtils.isEmpty(size2DM)) {
                        hasInvalid = true;
                        break;
                    }
                }
                if (hasInvalid) {
                    showToast("条码无效");
                    hideLoading();
                    if (isSound) {
                        soundPool.play(soundFailed, 1f, 1f, 0, 0, 1);
                    }
                    isLxsm = false;
                    isAutoSave = false;
                    return;
                } else {
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> showList = new ArrayList<>();
                    Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> cashList = new HashMap<>();
                    for (SyShowPriceListEntity.DataBean bean : list1) {
                        // DataManageUtils.have decides, from the row, the adapter, isLxsm and
                        // mList, whether this result is already on the document. Such rows add
                        // nothing here.
                        boolean isExit = DataManageUtils.have(bean, adapter, isLxsm, mList);
                        if (!isExit) {
                            if (cashList.containsKey(bean.getSpdm())) {
                                LogUtils.i("=========");
                                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean cash = cashList.get(bean.getSpdm());
                                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                                // Continuous-scan SKUs get no state; every other new SKU is marked
                                // inserting.
                                if (!isLxsm) {
                                    skuBean.setState(STATE_INS);
                                }
                                skuBean.setGg1mc(bean.getGg1_mc());
                                skuBean.setSpdm(bean.getSpdm());
                                skuBean.setSpmc(bean.getSpmc());
                                skuBean.setGg1dm(bean.getGg1_dm());
                                skuBean.setGg2mc(bean.getGg2_mc());
                                skuBean.setGg2dm(bean.getGg2_dm());
                                skuBean.setGgwz2(bean.getGgwz2());
                                // mList grows after each new SKU, so numbers run on. Example: with
                                // a largest mibh of 5, two new SKUs get 6 and 7.
                                skuBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                                skuBean.setSl(bean.getSl());
                                if (cash != null) {
                                    cash.getSku().add(skuBean);
                                    cash.setSl(cash.getSl() + bean.getSl());
                                    cash.setJe(cash.getJe() + bean.getJe());
                                }
                                mList.add(skuBean);
                            } else {
                                LogUtils.i("=========");
                                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean1 = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                                bean1.setEdit(isEdit);
                                bean1.setSwitch(isShowDetail);
                                bean1.setBz(bean.getBz());
                                bean1.setBzj(bean.getBzj());
                                bean1.setCkj(bean.getCkj() + "");
                                bean1.setDj(bean.getDj() + "");
                                bean1.setJe(bean.getJe());
                                bean1.setSl(bean.getSl());
                                bean1.setSpmc(bean.getSpmc());
                                bean1.setSpdm(bean.getSpdm());
                                bean1.setZk(bean.getZk() + "");
                                bean1.setSmall_img(bean.getSmall_img());
                                bean1.setBig_img(bean.getBig_img());
                                bean1.setIsbh(bean.getIsbh());
                                bean1.setZjf(bean.getZjf());
                                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = new ArrayList<>();
                                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                                if (!isLxsm) {
                                    skuBean.setState(STATE_INS);
                                }
                                skuBean.setGg1mc(bean.getGg1_mc());
                                skuBean.setGg1dm(bean.getGg1_dm());
                                skuBean.setGg2mc(bean.getGg2_mc());
                                skuBean.setSpdm(bean.getSpdm());
                                skuBean.setSpmc(bean.getSpmc());
                                skuBean.setGg2dm(bean.getGg2_dm());
                                skuBean.setGgwz2(bean.getGgwz2());
                                skuBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                                skuBean.setSl(bean.getSl());
                                skuList.add(skuBean);
                                bean1.setSku(skuList);
                                mList.add(skuBean);
                                cashList.put(bean.getSpdm(), bean1);
                                // New goods rows go to the front of the batch, so a batch of A
                                // then B shows B above A, both above the existing rows.
                                showList.add(0, bean1);
                            }
                        }
                    }
                    // The batch is transformed before it is added at the top. Totals are then
                    // recomputed from all rows.
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataBeans = DataManageUtils.transformMiDetailData(showList);
                    adapter.addData(0, dataBeans);
                    adapter.notifyDataSetChanged();
                    //更新件数和金额
                    showTotalNumAndJe();
                    // Scan and picker results are saved at once, and the flags are reset so the
                    // next result starts clean.
                    if (isAutoSave) {
                        hideLoading();
                        autoUpdata();
                    }
                    isLxsm = false;
                    isAutoSave = false;
                }
            } else {
                // An empty data list shows the server message when there is one, else a default
                // text, plus the failure sound for scans.
                if (!TextUtils.isEmpty(data.getMessage())) {
                    showToast(data.getMessage());
                } else {
                    showToast("没有对应的商品信息");
                }
                if (isSound) {
                    soundPool.play(soundFailed, 1f, 1f, 0, 0, 1);
                }
            }
        } else {
            showToast("没有对应的商品信息");
            if (isSound) {
                soundPool.play(soundFailed, 1f, 1f, 0, 0, 1);
            }
        }
        // Every path ends with the loader hidden; the invalid-code path hides it before returning.
        hideLoading();
    }

    /**
     * Sends the current rows plus pending deletions as a detail update. A null djbh is sent as "".
     */
    private void autoUpdata() {
        String detail = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);
        mPresenter.updateDetail(djbh == null ? "" : djbh, detail);
    }

    /**
     * 更改弹框按钮状态
     *
     * @param recordBean
     */
    private void refreshStatusLayout(WholesaleDetailBean recordBean) {
        // Status-only reload. sh "1" locks editing through eventEditFalse. Then sp "1" is checked
        // before js "1", so 已终止 wins over 已执行, and each hides the title buttons; otherwise 已审核
        // shows the audited actions. When sh is not "1", the draft actions are shown. The matching
        // docStatusList entry gets the same status. Without a record it returns at once; without a
        // list entry, only the refresh event is posted.
        if (recordBean.getData().getRecord() == null) {
            return;
        }
        EventBus.getDefault().post(new DocRefreshEvent());
        WholesaleDetailBean.DataBeanX.RecordBean recordBeanRecord = recordBean.getData().getRecord();
        String js = recordBeanRecord.getJs();
        String sp = recordBeanRecord.getSp();
        String sh = recordBeanRecord.getSh();
        if (docStatusList != null && docStatusList.size() > docStatusPosition) {
            HdckListBean.DataBean bean = docStatusList.get(docStatusPosition);
            if ("1".equals(sh)) {
                //已审核-隐藏右边图标，如果已执行或已终止状态在改变
                eventEditFalse();
                if ("1".equals(sp)) {
                    //隐藏所有和弹框
                    bean.setStatus(HdckListBean.RjStatus.CANCEL);
                    headerBinding.tvDocStatus.setText("已终止");
                    headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                    goneRightAll();
                } else if ("1".equals(js)) {
                    bean.setStatus(HdckListBean.RjStatus.EXECUTE);
                    headerBinding.tvDocStatus.setText("已执行");
                    headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                    goneRightAll();
                } else {
                    bean.setStatus(HdckListBean.RjStatus.SEND);
                    headerBinding.tvDocStatus.setText("已审核");
                    headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                    eventAdapter.setNewData(sendList);
                }
            } else {
                bean.setStatus(HdckListBean.RjStatus.DRAFT);
                headerBinding.tvDocStatus.setText("");
                headerBinding.rlDocStatus.setVisibility(View.GONE);
                eventAdapter.setNewData(draftList);
            }
        }
    }

    @Override
    public void getCommonFilterDefault(CommonFilterEntity listBean) {

    }

    /**
     * Handles one page of drawer entities. The title follows type, page 1 opens the drawer, and a
     * page number past pageCount marks no more data. Example: with pageCount 3, filterIndex 4
     * stops paging, while filterIndex 2 appends the entries and moves to 3.
     */
    @Override
    public void getCommonFilterSuccess(CommonFilterEntity listBean) {
        if (type == 54) {
            binding.tvTitle.setText("调入方");
        } else if (type == 8) {
            binding.tvTitle.setText("业务员");
        } else if (type == 41) {
            binding.tvTitle.setText("渠道");
        } else if (type == 43) {
            binding.tvTitle.setText("发货类型");
        } else if (type == 52) {
            binding.tvTitle.setText("分账信息");
        }
        if (filterIndex == 1) {
            binding.drawerLayout.openDrawer(Gravity.END);
        }
        if (listBean == null || filterIndex > listBean.getPageCount()) {
            if (filterIndex == 1) {
                showErrorType(1001);
            } else {
                this.refreshDataNo();
            }
        } else {
            filterIndex++;
            // On the All tab the adapter holds resultList itself, so addData fills both. On the
            // Selected tab it holds a separate list, so only resultList grows.
            if (resultAdapter.getData() == resultList) {
                resultAdapter.addData(listBean.getEntities());
            } else {
                resultList.addAll(listBean.getEntities());
            }
        }
    }


    /**
     * For a normal save, this follows the same finish-or-audit flow as showSuccess. For the first
     * save of a new document started by scan or add-goods, it keeps the new number, shows it in
     * the footer and resumes the action. clickType 1 starts a single scan, 2 a continuous scan and
     * 3 the goods picker.
     */
    @Override
    public void showSaveSuccess(WholesaleSaveBean mBean) {
        if (!isStartShowList) {
            if (!isCheck) {
                Intent intent = new Intent();
                intent.putExtra("message", "保存成功");
                setResult(200, intent);
                finish();
            } else {
                isCheck = false;
                //执行审核
                mPresenter.sendHdck(djbh, UserManager.getUserName(), DateUtils.getToday());
            }
        } else {
            isStartShowList = false;
            djbh = mBean.getData().getDjbh();
            //修改业务单号
            if (footerBinding.tvDeliveryNoteNumber != null && !TextUtils.isEmpty(djbh)) {
                footerBinding.tvDeliveryNoteNumber.setText(djbh);
                adapter.notifyDataSetChanged();
            }
            //单个扫码、连续扫码、添加商品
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
     * Fills a new document's header from the shop defaults: outbound warehouse, price choice,
     * discount, shipping type, thlx, salesperson and split-account info. Each default is added to
     * its selection list as checked, so save and the drawer see it as chosen.
     */
    @Override
    public void showHdckMain(HdckMainBean mBean) {
        if (mBean != null) {
            HdckMainBean.DataBean data = mBean.getData();
            //调出仓库代码
            dcfCkdm = data.getDm2();
            xdjg = data.getByzd1();
            try {
                // The price code maps back to a display name by subtracting 3: code "5" picks
                // keyValues entry 2. A non-number, or an index outside the list, falls back to
                // showing the raw code.
                int index = Integer.parseInt(xdjg) - 3;
                KeyValueEntity entity = keyValues.get(index);
                headerBinding.tvJgxd.setText(entity.getValue());
                valueEntity.setKey(entity.getKey());
                valueEntity.setValue(entity.getValue());
            } catch (Exception e) {
                headerBinding.tvJgxd.setText(xdjg);
            }
            //折扣
            double byzd12 = 0.0;
            // An unreadable discount is shown as 0, formatted by fromat2.
            try {
                byzd12 = Double.parseDouble(data.getByzd12());
            } catch (NumberFormatException e) {

            }
            headerBinding.tvDiscount.setText(NumberUtils.fromat2(byzd12));
            //发货类型
            String fhlxmc = data.getFhlxmc();
            String value = data.getCfhlx();
            headerBinding.tvOrderType.setText(fhlxmc);
            CommonFilterEntity.EntitiesDTO dto = new CommonFilterEntity.EntitiesDTO();
            dto.setName(fhlxmc);
            dto.setCode(value);
            dto.setCheck(true);
            currentSelectListType.add(dto);

            thlx = data.getThlx();
            String thlxmc = data.getThlxmc();
            headerBinding.tvThType.setText(thlxmc);

            //业务员
            String ygmc = data.getYgmc();
            String ygdm = data.getYgdm();
            headerBinding.tvYwy.setText(ygmc);
            CommonFilterEntity.EntitiesDTO dto1 = new CommonFilterEntity.EntitiesDTO();
            dto1.setName(ygmc);
            dto1.setCode(ygdm);
            dto1.setCheck(true);
            currentSelectListYwy.add(dto1);
            String fzxx = data.getFzxx();
            String fzxxmc = data.getFzxxmc();
            if (!TextUtils.isEmpty(fzxx)) {
                CommonFilterEntity.EntitiesDTO fzxxDto = new CommonFilterEntity.EntitiesDTO();
                fzxxDto.setName(fzxxmc);
                fzxxDto.setCode(fzxx);
                fzxxDto.setCheck(true);
                currentSelectListFzxx.add(fzxxDto);
                headerBinding.tvFzxxValue.setText(fzxxmc);
            }
        }
    }


    /**
     * With type "1", only the status is refreshed. Otherwise one page of the document is shown:
     * page 1 also fills the header and the selection lists, and every page appends its goods and
     * SKUs. Paging stops when a page is empty or index passes totalPage.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showRejectedDetail(WholesaleDetailBean recordBean, String type) {
        if (recordBean.getData() != null) {
            if ("1".equals(type)) {
                refreshStatusLayout(recordBean);
            } else {
                WholesaleDetailBean.DataBeanX.RecordBean recordBeanRecord = recordBean.getData().getRecord();
                // Header fields come only from page 1, and only when the record is present.
                if (recordBeanRecord != null && index == 1) {
                    rq = recordBeanRecord.getRq();
                    //调入方
                    drf = recordBeanRecord.getDm1();
                    dcfCkdm = recordBeanRecord.getDm2();
                    String drfmc = recordBeanRecord.getDrfmc();
                    headerBinding.tvDrf.setText(drfmc);
                    CommonFilterEntity.EntitiesDTO dto = new CommonFilterEntity.EntitiesDTO();
                    dto.setName(drfmc);
                    dto.setCode(drf);
                    dto.setCheck(true);
                    currentSelectListDrf.add(dto);

                    //渠道
                    zzqd = recordBeanRecord.getQddm();
                    String qdmc = recordBeanRecord.getQdmc();
                    headerBinding.tvQd.setText(qdmc);

                    zzCkdm = recordBeanRecord.getDm3();
                    String ckmc = recordBeanRecord.getZzcmc();
                    headerBinding.tvZzCk.setText(ckmc);

                    //选定价格
                    String headerBinding1 = recordBeanRecord.getByzd1();
                    // Same price-name lookup as in showHdckMain: the code minus 3 indexes
                    // keyValues, falling back to the raw code.
                    try {
                        int index = Integer.parseInt(headerBinding1) - 3;
                        KeyValueEntity entity = keyValues.get(index);
                        headerBinding.tvJgxd.setText(entity.getValue());
                        valueEntity.setKey(entity.getKey());
                        valueEntity.setValue(entity.getValue());
                    } catch (Exception e) {
                        headerBinding.tvJgxd.setText(headerBinding1);
                    }

                    //折扣
                    try {
                        // An unreadable discount leaves the discount row as it was.
                        headerBinding.tvDiscount.setText(NumberUtils.fromat1(Double.parseDouble(recordBeanRecord.getByzd12())));
                    } catch (NumberFormatException ignored) {
                    }

                    //分账信息
                    String fzxx = recordBeanRecord.getFzxx();
                    String fzxxmc = recordBeanRecord.getFzxxmc();
                    // Split-account info, shipping type and salesperson are taken only when both
                    // code and name are present.
                    if (!TextUtils.isEmpty(fzxx) && !TextUtils.isEmpty(fzxxmc)) {
                        CommonFilterEntity.EntitiesDTO dto1 = new CommonFilterEntity.EntitiesDTO();
                        dto1.setName(fzxxmc);
                        dto1.setCode(fzxx);
                        dto1.setCheck(true);
                        currentSelectListFzxx.add(dto1);
                        headerBinding.tvFzxxValue.setText(fzxxmc);
                    }

                    //发货类型
                    String fhlxmc = recordBeanRecord.getFhlxmc();
                    String fhlx = recordBeanRecord.getFhlx();
                    if (!TextUtils.isEmpty(fhlxmc) && !TextUtils.isEmpty(fhlx)) {
                        headerBinding.tvOrderType.setText(fhlxmc);
                        CommonFilterEntity.EntitiesDTO dto2 = new CommonFilterEntity.EntitiesDTO();
                        dto2.setName(fhlxmc);
                        dto2.setCode(fhlx);
                        dto2.setCheck(true);
                        currentSelectListType.add(dto2);
                    }

                    thlx = recordBeanRecord.getThlx();
                    String thlxmc = recordBeanRecord.getThlxmc();
                    headerBinding.tvThType.setText(thlxmc);

                    //业务员
                    String ygmc = recordBeanRecord.getYgmc();
                    String ygdm = recordBeanRecord.getYgdm();
                    if (!TextUtils.isEmpty(ygmc) && !TextUtils.isEmpty(ygdm)) {
                        headerBinding.tvYwy.setText(ygmc);
                        CommonFilterEntity.EntitiesDTO dto3 = new CommonFilterEntity.EntitiesDTO();
                        dto3.setName(ygmc);
                        dto3.setCode(ygdm);
                        dto3.setCheck(true);
                        currentSelectListYwy.add(dto3);
                    }

                    //制单日期和业务日期
                    String operateTime = recordBeanRecord.getRq();
                    String produceDate = recordBeanRecord.getRq_4();
                    footerBinding.tvProducerTime.setText(produceDate);
                    headerBinding.tvTime.setText(operateTime);
                    headerBinding.tvNote.setText(recordBeanRecord.getBz());
                }
                //渲染商品
                WholesaleDetailBean.DataBeanX.MiDetailBean mi_detail = recordBean.getData().getMi_detail();
                if (mi_detail != null && mi_detail.getData() != null && index <= mi_detail.getTotalPage()) {
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list1 = mi_detail.getData();
                    LogUtils.i("获取商品明细详情的数量===" + list1.size());
                    if (list1.size() > 0) {
                        // In create and edit mode the loaded rows become editable. In edit mode
                        // every loaded SKU is also marked unchanged, so only later edits are sent.
                        if (viewType != 0) {
                            //初始化
                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : list1) {
                                bean.setEdit(isEdit);
                                if (viewType == 2) {
                                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuBeans = bean.getSku();
                                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : skuBeans) {
                                        skuBean.setState(STATE_UN);
                                    }
                                }
                            }
                        }
                        // All loaded SKUs join mList, so scans, the quantity editor and deletes
                        // can find them.
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : list1) {
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuBeans = bean.getSku();
                            mList.addAll(skuBeans);
                        }
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataBeans = DataManageUtils.transformMiDetailData(list1);
                        adapter.addData(dataBeans);
                        adapter.notifyDataSetChanged();
                        // Header quantity, amount and goods count are taken from the record's sl,
                        // je and kxs rather than summed from the rows.
                        totalNum = recordBeanRecord.getSl();
                        totalJe = recordBeanRecord.getJe();
                        if (headerBinding.llStoreTotal != null) {
                            headerBinding.llStoreTotal.setVisibility(View.VISIBLE);
                            headerBinding.llGoodsSwitch.setVisibility(View.VISIBLE);
                            headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                            headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                            headerBinding.tvStoreKs.setText(String.valueOf(recordBeanRecord.getKxs()));
                        }
                        binding.refreshLayout.finishLoadMore();
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
        baseHideLoading();
    }

    @Override
    public HdckdPresenter initPresenter() {
        return new HdckdPresenter();
    }

    /**
     * Both refresh layouts use this listener. The drawer list fetches its next filter page; the
     * goods list fetches its next detail page, but only for a document that has a number.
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
     * Requests detail page index with 20 rows. The last argument is "1" in review mode and "0"
     * otherwise.
     */
    public void getList() {
        mPresenter.getHdckDetail(index + "", "20", djbh, viewType == 0 ? "1" : "0");
    }

    /**
     * Requests the current filter page of 15 entries with the current conditions. type 400 is sent
     * as "4"; any other type is sent as its number.
     */
    public void getFilterList() {
        mPresenter.getCommonFilter(type == 400 ? "4" : (type + ""), filterIndex, 15, currentConditions, false, false);
    }

    /**
     * Only the drawer list refreshes: back to page 1, no-more-data reset, list emptied, first page
     * requested.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshTipLayout) {
        if (refreshTipLayout == binding.srCondition) {
            filterIndex = 1;
            this.resetDataNo();
            clearFilterList();
            getFilterList();
        }
    }


    /**
     * Before opening the quantity editor, copies the quantities in mList into the detail. An SKU
     * matches a size when goods code, color name and code, and size name and code all agree.
     * Quantities are cast to int, so 2.5 shows as 2. Confirming rebuilds the row, recomputes the
     * totals, sends the detail and closes the popup.
     */
    @SuppressLint("SetTextI18n")
    public void showBottomGoodsDetail(SyGoodsDetailEntity data, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dto, boolean isEdit) {
        if (data != null) {
            List<SyGoodsDetailEntity.DataBean> goodsData = data.getData();
            if (goodsData != null && goodsData.size() > 0) {
                data.setMiDetail(dto);
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : mList) {
                    for (SyGoodsDetailEntity.DataBean bean : goodsData) {
                        if (bean.getGoodsCode().equals(skuBean.getSpdm())) {
                            String gg1Mc = skuBean.getGg1mc();
                            String gg1Dm = skuBean.getGg1dm();
                            if (gg1Mc.equals(bean.getGg1mc()) && gg1Dm.equals(bean.getGg1dm())) {
                                for (SyGoodsDetailEntity.DataBean.SizeinfoBean bean3 : bean.getSizeinfo()) {
                                    if (bean3.getGg2mc().equals(skuBean.getGg2mc()) && bean3.getGg2dm().equals(skuBean.getGg2dm())) {
                                        bean3.setSelectCount((int) skuBean.getSl());
                                        bean3.setSl_1((int) skuBean.getSl_1());
                                    }
                                }
                            }
                        }
                    }
                }
                BottomGoodsEditPopuWindown confirmPopupWindow = (BottomGoodsEditPopuWindown) new XPopup.Builder(this)
                        .asCustom(new BottomGoodsEditPopuWindown(this, data, showPricePermission));
                confirmPopupWindow.show();
                confirmPopupWindow.setCusOnClick(new BottomGoodsEditPopuWindown.CusOnClick() {
                    @Override
                    public void onClick(SyGoodsDetailEntity data) {
                        LogUtils.i("购物车确认");
                        editBottomData(data, dto);
                        showTotalNumAndJe();
                        autoUpdata();
                        adapter.notifyDataSetChanged();
                        if (confirmPopupWindow != null) {
                            confirmPopupWindow.dismiss();
                        }
                    }
                });
            }
        }
    }

    /**
     * Rebuilds one goods row from the editor's choices and keeps those choices in goodCarMap. It
     * rebuilds the color-size grid, recomputes quantity and amount, adds SKUs for newly chosen
     * sizes, and removes SKUs whose size is now zero. Every chosen size must carry a numeric
     * position ggwz2.
     */
    private void editBottomData(SyGoodsDetailEntity confirmData, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dto) {
        goodCarMap.put(confirmData.getMiDetail().getSpdm(), confirmData);
        List<SyGoodsDetailEntity.DataBean> data = confirmData.getData();
        dto.setJe(0.0);
        dto.setSl(0);

        // 1. 获取并清空 Sku 表格，首行为表头
        List colSkuList = dto.getGoodsSkuDetails();
        colSkuList.clear();

        // Row 0 is the header: a corner label, then size names. Each later row is a color name
        // followed by quantities in the header's columns.
        colSkuList.add(new ArrayList(Collections.singletonList("颜色尺码")));
        // 2. 提取已选尺码及其位置
        Map<String, Integer> sizeToPositionMap = new HashMap<>();
        for (SyGoodsDetailEntity.DataBean bean : data) {
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean size : bean.getSizeinfo()) {
                if (size.getSelectCount() > 0) {
                    sizeToPositionMap.put(size.getGg2mc(), Integer.parseInt(size.getGgwz2()));
                }
            }
        }
        // 3. 按位置排序后追加到表头
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            List<String> sortedSizeList = sizeToPositionMap.entrySet().stream()
                    .sorted(Map.Entry.comparingByValue())
                    .map(Map.Entry::getKey)
                    .collect(Collectors.toList());
            ((List) colSkuList.get(0)).addAll(sortedSizeList);
        } else {
            List<String> sortedSizeList = new ArrayList<>(sizeToPositionMap.keySet());
            Collections.sort(sortedSizeList, (a, b) -> sizeToPositionMap.get(a).compareTo(sizeToPositionMap.get(b)));
            ((List) colSkuList.get(0)).addAll(sortedSizeList);
        }

        for (SyGoodsDetailEntity.DataBean bean : data) {
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean size : bean.getSizeinfo()) {
                String spdm = bean.getGoodsCode();
                String spmc = bean.getGoodsName();

                if (size.getSelectCount() > 0) {
                    String colName = bean.getGg1mc();
                    String sizeName = size.getGg2mc();

                    // 新增SKU明细
                    if (!DataManageUtils.haveSubmitList(size, spdm, mList, dto)) {
                        LogUtils.i(spmc + "  添加新的上传商品明细" + colName + sizeName);
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        skuBean.setState(STATE_INS);
                        skuBean.setSl(size.getSelectCount());
                        skuBean.setSpmc(spmc);
                        skuBean.setSpdm(spdm);
                        skuBean.setGg1mc(size.getGg1mc());
                        skuBean.setGg1dm(size.getGg1dm());
                        skuBean.setGg2mc(size.getGg2mc());
                        skuBean.setGg2dm(size.getGg2dm());
                        skuBean.setJe(dto.getJe());
                        skuBean.setDj(dto.getDj());
                        skuBean.setBzj(dto.getBzj());
                        skuBean.setCkj(dto.getCkj());
                        skuBean.setZk(dto.getZk());
                        skuBean.setIsbh(dto.getIsbh());
                        addMainList(skuBean);
                        mList.add(skuBean);
                    }

                    // 更新SKU数量（动态列扩展 + null占位）
                    int count = size.getSelectCount();
                    // When the row reports no line for this color (-1), a new color line is
                    // appended and used.
                    int rowIndex = dto.getColorRowIndex(colName);
                    if (rowIndex == -1) {
                        colSkuList.add(new ArrayList(Collections.singletonList(colName)));
                        rowIndex = colSkuList.size() - 1;
                    }

                    // Row cells are padded with null up to the size's column. Example: with header
                    // [corner, M, S], a Red line holding only S=3 becomes [Red, null, 3].
                    int colIndex = ((List) colSkuList.get(0)).indexOf(sizeName);

                    // 列扩展：不足的列补null
                    while (((List) colSkuList.get(rowIndex)).size() <= colIndex) {
                        ((List) colSkuList.get(rowIndex)).add(null);
                    }
                    ((List) colSkuList.get(rowIndex)).set(colIndex, count);

                    // 更新总价和数量
                    dto.setSl(dto.getSl() + count);
                    // The amount is the unit price times the running quantity. Example: sizes with
                    // 2 and 3 pieces at price 10 leave the row at 5 pieces and 50. dj must be
                    // numeric.
                    dto.setJe(Double.parseDouble(dto.getDj()) * dto.getSl());
                } else {
                    // 删除SKU
                    Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator();
                    // A size set to zero removes its SKU from the row and from mList. In create
                    // mode the SKU is queued in deleteList. In other modes an SKU still marked
                    // inserting is only dropped, and the rest are queued.
                    while (iterator.hasNext()) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean item = iterator.next();
                        if (item.getSpdm().equals(spdm) && item.getGg1dm().equals(size.getGg1dm())
                                && item.getGg2dm().equals(size.getGg2dm())) {
                            dto.getSku().remove(item);
                            if (viewType == 1) {
                                deleteList.add(item);
                                iterator.remove();
                            } else {
                                if (STATE_INS.equals(item.getState())) {
                                    iterator.remove();
                                } else {
                                    deleteList.add(item);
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
     * Attaches a new SKU to each goods row that has the same goods code.
     */
    private void addMainList(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean) {
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : list) {
            if (bean.getSpdm().equals(skuBean.getSpdm())) {
                bean.getSku().add(skuBean);
            }
        }
    }

    /**
     * Recomputes totals from the rows: quantity and amount are summed, and the goods count counts
     * rows with a positive quantity. Example: rows of 3, 0 and 2 pieces at 30, 0 and 20 give 5
     * pieces, 50.00 and a count of 2.
     */
    @SuppressLint("SetTextI18n")
    private void showTotalNumAndJe() {
        if (headerBinding.llStoreTotal != null) {
            headerBinding.llStoreTotal.setVisibility(View.VISIBLE);
            headerBinding.llGoodsSwitch.setVisibility(View.VISIBLE);
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dto = adapter.getData();
            int ks = 0;
            totalNum = 0;
            totalJe = 0;
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean1 : dto) {
                int sl = bean1.getSl();
                if (sl > 0) {
                    ks++;
                }
                totalNum += sl;
                totalJe += bean1.getJe();
            }
            headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
            headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
            headerBinding.tvStoreKs.setText(ks + "");
        }
    }

    /**
     * Returns true, after a toast, when a scan or pick must be blocked: no channel, no discount,
     * or no price choice, checked in that order.
     */
    private boolean checkEdit() {
        String qdmc = headerBinding.tvQd.getText().toString();
        if (TextUtils.isEmpty(qdmc)) {
            baseShowToast("请选择渠道");
            return true;
        }
        String disOunttxt = headerBinding.tvDiscount.getText().toString();
        if (TextUtils.isEmpty(disOunttxt)) {
            baseShowToast("请填写折扣");
            return true;
        }
        String jgxxtxt = headerBinding.tvJgxd.getText().toString();
        if (TextUtils.isEmpty(jgxxtxt)) {
            baseShowToast("请选择价格选定");
            return true;
        }
        return false;
    }

    /**
     * True when the document has goods. Callers then ignore taps on the header rows that shape
     * pricing: party, channel, warehouse, price and discount.
     */
    private boolean checkListSize() {
        return adapter.getData().size() > 0;
    }

    /**
     * Opens the discount editor with the current value. Only position -1, the header discount, is
     * handled, and the popup's text is stored exactly as typed.
     */
    private void editPrice(int position, String price1, int position1, int type) {
        EditFormPricePopupWindow poportyWindow = (EditFormPricePopupWindow) new XPopup.Builder(this).asCustom(new EditFormPricePopupWindow(this, type));
        poportyWindow.setTitle("请输入折扣（0-1的小数）");
        poportyWindow.setOldPrice(price1);
        poportyWindow.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == -1) {
                    headerBinding.tvDiscount.setText(poportyWindow.price);
                }
            }
        });
        poportyWindow.show();
    }

    /**
     * Bounds passed to the row price editor.
     */
    double max = 1.0;
    double min = 0.0;

    /**
     * Shows a year-month-day picker set to today and limited to 1 January 2013 through 31 December
     * 2050 (Calendar months count from 0), docked at the bottom. The chosen date is written into
     * the given text view. If the picker has no dialog, nothing is shown.
     */
    public void setDate(final TextView tv_date) {
        Calendar calendar = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2013, 0, 1);
        endDate.set(2050, 11, 31);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tv_date.setText(DateUtils.getDate(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(CommonUtils.dip2px(getMContext(), 8f))
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setSubmitColor(getResources().getColor(R.color.them_blue))
                .setCancelColor(getResources().getColor(R.color.text_color_3F87FF))
                .setBgColor(getResources().getColor(R.color.white))
                .setDate(calendar)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .build();
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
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
     * Lets the user pick one of the loaded price names. The choice is shown, and getJgxd turns it
     * into the code xdjg at once.
     */
    private void showCheckPopup() {
        PricePopupWindow confirmPopupWindow = (PricePopupWindow) new XPopup.Builder(this)
                .asCustom(new PricePopupWindow(this, keyValues));
        confirmPopupWindow.setTitle("请选择选定价格");
        confirmPopupWindow.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmPopupWindow != null && confirmPopupWindow.entity != null) {
                    LogUtils.i((confirmPopupWindow.entity.getValue()) + "===" + (confirmPopupWindow.entity.getKey()));
                    valueEntity = confirmPopupWindow.entity;
                    headerBinding.tvJgxd.setText(confirmPopupWindow.entity.getValue());
                    getJgxd(valueEntity.getKey());
                }
            }
        });
        confirmPopupWindow.show();
    }

    /**
     * Edits the note, starting from the current text.
     */
    public void showMyDialog() {
        String bzValue = headerBinding.tvNote.getText().toString();
        NotePopuWindown confirmPopupWindow = (NotePopuWindown) new XPopup.Builder(this)
                .asCustom(new NotePopuWindown(this, bzValue));
        confirmPopupWindow.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmPopupWindow != null) {
                    String note = confirmPopupWindow.getNote();
                    headerBinding.tvNote.setText(note);
                }
            }
        });
        confirmPopupWindow.show();
    }

    /**
     * Empties the adapter's backing list and redraws.
     */
    public void clearList() {
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     *  USB 扫码
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A USB scanner types a barcode as key presses ending in Enter. Characters are buffered
        // until '\n', and the buffer is then looked up as one scan.
        // Keys with no Unicode character, such as modifiers, give 0 and are skipped. Every event
        // returns true, so key presses stop here.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Back is handled here because every other key event is consumed below; it runs
            // onBackPressed and then the normal dispatch.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                onBackPressed();
                return super.dispatchKeyEvent(event);
            }
            int c = event.getUnicodeChar();
            if (c > 0) {
                char keyChar = (char) c;
                if (keyChar == '\n') {
                    // 检测到扫码结束符（回车）
                    String barcode = buffer.toString();
                    Log.d("USBScanner", "扫码结果: " + barcode);
                    // Each finished code is looked up as a single scan and saved at once. Enter on
                    // an empty buffer sends an empty code.
                    oneScan(barcode);
                    buffer.setLength(0); // 清空缓冲区
                } else {
                    buffer.append(keyChar);
                }
            }
        }
        return true;
    }

    /**
     * Looks up one barcode with quantity 1 and scan mode, with the failure sound enabled.
     * isAutoSave makes showGoodsPriceList save the result straight away.
     */
    private void oneScan(String code) {
        JSONArray objects = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sptm", code);
        jsonObject.put("sl", "1");
        jsonObject.put("syfs", "sm");
        objects.add(jsonObject);
        isAutoSave = true;
        mPresenter.getGoodPriceList(
                objects.toJSONString(),
                dcfCkdm,
                "",
                "0",
                true,
                djbh,
                tableName,
                zzqd,
                dcfCkdm,
                xdjg,
                headerBinding.tvDiscount.getText().toString()
        );
    }

    /**
     * Every returned result first refreshes drf and the price code. Code 202 is the goods picker:
     * an empty result reads the picks from the local database; otherwise the returned JSON is
     * priced without sound. Single scans go through oneScan. Continuous scans send the returned
     * list with isLxsm set.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (currentSelectListDrf != null && currentSelectListDrf.size() > 0) {
            drf = currentSelectListDrf.get(0).getCode();
        }
        getJgxd(valueEntity.getKey());
        if (resultCode == Activity.RESULT_OK && requestCode == 202) {
            String result = data.getStringExtra("reuslt_goods_car");
            LogUtils.i("返回选择商品信息=====" + result);
            isAutoSave = true;
            if (TextUtils.isEmpty(result)) {
                //未返回数据时从本地库读取所选商品
                List<GoodsDetailBean> objects = DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();
                if (objects != null) {
                    LogUtils.i("选择的商品数量=====" + objects.size());
                    showGoodsPriceList2(objects);
                }
            } else {
                mPresenter.getGoodPriceList(result, dcfCkdm, "", "0", false, djbh, tableName, zzqd, dcfCkdm, xdjg, headerBinding.tvDiscount.getText().toString());
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SCAN && data != null) {
            LogUtils.i("单扫返回信息=========");
            String result = CameraScan.parseScanResult(data);
            oneScan(result);
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SCAN_CONTINUOUS && data != null) {
            String result = data.getStringExtra(CameraScan.SCAN_RESULT);
            if (result != null) {
                isLxsm = true;
                isAutoSave = true;
                mPresenter.getGoodPriceList(result, dcfCkdm, "", "0", true, djbh, tableName, zzqd, dcfCkdm, xdjg, headerBinding.tvDiscount.getText().toString());
            }
        }
    }

    /**
     * Same merge as showGoodsPriceList, for goods read from the local database. The database is
     * emptied first, so the same picks are not read again. Rows that haveMlist finds are skipped.
     * Every new SKU is marked inserting, and the remark is not copied.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void showGoodsPriceList2(List<GoodsDetailBean> data) {
        DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();
        if (data != null && data.size() > 0) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> showList = new ArrayList<>();
            Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> cashList = new HashMap<>();
            for (GoodsDetailBean bean : data) {
                boolean isExit = DataManageUtils.haveMlist(bean, adapter, mList);
                if (isExit) continue;
                if (cashList.containsKey(bean.getSpdm())) {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean cash = cashList.get(bean.getSpdm());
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
                    if (cash != null) {
                        cash.getSku().add(skuBean);
                        cash.setSl(cash.getSl() + bean.getSl());
                        cash.setJe(cash.getJe() + bean.getJe());
                    }
                    mList.add(skuBean);
                } else {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean1 = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                    bean1.setEdit(isEdit);
                    bean1.setSwitch(isShowDetail);
                    bean1.setBzj(bean.getBzj());
                    bean1.setCkj(bean.getCkj() + "");
                    bean1.setDj(bean.getDj() + "");
                    bean1.setJe(bean.getJe());
                    bean1.setSl(bean.getSl());
                    bean1.setSpmc(bean.getSpmc());
                    bean1.setSpdm(bean.getSpdm());
                    bean1.setZk(bean.getZk() + "");
                    bean1.setSmall_img(bean.getSmall_img());
                    bean1.setBig_img(bean.getBig_img());
                    bean1.setIsbh(bean.getIsbh());
                    bean1.setZjf(bean.getZjf());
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
                    bean1.setSku(skuList);
                    mList.add(skuBean);
                    cashList.put(bean.getSpdm(), bean1);
                    showList.add(0, bean1);
                }
            }
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataBeans = DataManageUtils.transformMiDetailData(showList);
            adapter.addData(0, dataBeans);
            adapter.notifyDataSetChanged();
            //显示件数与金额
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


    /**
     * Action to resume after the first save of a new document: 1 is a single scan, 2 a continuous
     * scan, 3 the goods picker.
     */
    private int clickType;

    /**
     * Without camera permission, an explanation popup appears first, and its confirm button
     * continues to beforeStart. With permission it continues at once.
     */
    private void prepareScan(boolean isContinuous) {
        int checkResult = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (checkResult != PackageManager.PERMISSION_GRANTED) {//没有开启
            PermissionPopuWindown pop = (PermissionPopuWindown) new XPopup.Builder(this)
                    .asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            pop.setYesOnClickListener(view -> {
                beforeStart(isContinuous);
                pop.dismiss();
            });
            pop.show();
        } else {
            beforeStart(isContinuous);
        }
    }

    /**
     * Continuous scans check for a connected Bluetooth scanner and open either the Bluetooth
     * scanner page or the camera page. Single scans use CamActivity.
     */
    private void beforeStart(boolean isContinuous) {
        if (isContinuous) {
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

    /**
     * Fills the scanner intent with the document context, then validates the header through
     * save(false); if that fails, the scan does not start. DataManageUtils.saveSku receives mList
     * before the page opens.
     */
    private void startScan(Class<?> cls, String title, boolean isContinuous) {
        ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(this, cls);
        intent.putExtra("wholesale_type", tableName);
        getJgxd(valueEntity.getKey());
        intent.putExtra("khdm", dcfCkdm);
        intent.putExtra(Constants.DJBH, djbh);
        intent.putExtra("QDCODE", zzqd);
        intent.putExtra("CKDM", dcfCkdm);
        intent.putExtra("XDJG", xdjg);
        intent.putExtra("DISCOUNT", headerBinding.tvDiscount.getText().toString());
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_IS_CONTINUOUS, isContinuous);
        //进行数据保存
        String save = save(false);
        if (TextUtils.isEmpty(save)) {
            return;
        }
        DataManageUtils.saveSku(mList, this);
        ActivityCompat.startActivityForResult(this, intent, isContinuous ? REQUEST_CODE_SCAN_CONTINUOUS : REQUEST_CODE_SCAN, compat.toBundle());
    }

    /**
     * Flips the expanded state for every row and swaps the header switch icon.
     */
    private void switchAllGoods() {
        isShowDetail = !isShowDetail;
        LogUtils.i("======isShowDetail====" + isShowDetail);
        headerBinding.ivWholesaleSwitchMain.setImageResource(isShowDetail ? R.mipmap.ic_switch_open : R.mipmap.ic_switch_close);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataBeanList = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean item : dataBeanList) {
            item.setSwitch(isShowDetail);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * One handler for header rows and drawer buttons. A picker loads the drawer by setting type
     * and conditions and calling onRefresh. Most rows ignore taps while isDrawer is set.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_time:
                if (isDrawer) {
                    return;
                }
                setDate(headerBinding.tvTime);
                break;
            case R.id.ll_drf:
                // Once goods exist, the party can no longer change. Its list is filtered by the
                // user's shop code.
                if (checkListSize()) {
                    return;
                }
                if (isDrawer) {
                    return;
                }
                isDrawer = true;
                type = 54;
                currentConditions = "{\"KHDM\":\"" + UserManager.getSYUserShopCode() + "\"}";
                this.onRefresh(binding.srCondition);
                break;
            case R.id.iv_wholesale_switch_main:
                switchAllGoods();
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
            case R.id.ll_add_goods:
                if (isDrawer) {
                    return;
                }
                if (checkEdit()) {
                    return;
                }
                // A new document without a number is saved first, and showSaveSuccess then opens
                // the picker through clickType 3. The two scan rows below do the same with 1 and
                // 2.
                if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                    isStartShowList = true;
                    clickType = 3;
                    save(true);
                } else {
                    startGoodsSelect();
                }
                break;
            case R.id.ll_qd:
                if (checkListSize()) {
                    return;
                }
                if (isDrawer) {
                    return;
                }
                isDrawer = true;
                type = 41;
                this.onRefresh(binding.srCondition);
                break;
            case R.id.ll_qd_ck:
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
                // The warehouse list needs a channel and is filtered by that channel's code.
                currentConditions = "{\"XZDM\":\"QDCK\",\"QDDM\":\"" + zzqd + "\"}";
                type = 4;
                this.onRefresh(binding.srCondition);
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
            case R.id.tv_draw_cancel:
                //关闭
                isDrawer = false;
                // Cancel restores the selection snapshot taken when the drawer opened.
                clear();
                getSelectList().addAll(drawerSelectBackup);
                binding.drawerLayout.closeDrawer(Gravity.END);
                break;
            // Confirm writes the first selected name into the header row for the current type. A
            // party choice also starts the channel lookup, which then fills the channel and the
            // warehouse.
            case R.id.tv_draw_ensure:
                //确定
                if (type == 8) {
                    if (currentSelectListYwy.size() > 0) {
                        CommonFilterEntity.EntitiesDTO dto = currentSelectListYwy.get(0);
                        headerBinding.tvYwy.setText(dto.getName());
                    }
                } else if (type == 43) {
                    if (currentSelectListType.size() > 0) {
                        CommonFilterEntity.EntitiesDTO dto = currentSelectListType.get(0);
                        headerBinding.tvOrderType.setText(dto.getName());
                    }
                } else if (type == 52) {
                    if (currentSelectListFzxx.size() > 0) {
                        CommonFilterEntity.EntitiesDTO dto = currentSelectListFzxx.get(0);
                        headerBinding.tvFzxxValue.setText(dto.getName());
                    }
                } else if (type == 54) {
                    if (currentSelectListDrf.size() > 0) {
                        CommonFilterEntity.EntitiesDTO DRF = currentSelectListDrf.get(0);
                        headerBinding.tvDrf.setText(DRF.getName());
                        mPresenter.getQudaoInfoZz(dcfCkdm, DRF.getCode());
                    }
                }
                isDrawer = false;
                binding.drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.ll_order_type:
                if (isDrawer) {
                    return;
                }
                //发货类型
                currentConditions = "{}";
                type = 43;
                isDrawer = true;
                this.onRefresh(binding.srCondition);
                break;
            case R.id.ll_ywy:
                if (isDrawer) {
                    return;
                }
                //业务员
                type = 8;
                currentConditions = "{}";
                isDrawer = true;
                this.onRefresh(binding.srCondition);
                break;
            case R.id.tv_search:
                //查询
                search();
                break;
            case R.id.ll_discount:
                if (checkListSize()) {
                    return;
                }
                if (isDrawer) {
                    return;
                }
                editPrice(-1, headerBinding.tvDiscount.getText().toString(), -1, 1);
                break;
            case R.id.rl_switch:
                // Shows or hides the note row and flips the arrow icon.
                if (headerBinding.llNote.getVisibility() == View.GONE) {
                    headerBinding.llNote.setVisibility(View.VISIBLE);
                    headerBinding.ivSwitchBtn.setImageResource(R.mipmap.img_sw_up);
                } else {
                    headerBinding.llNote.setVisibility(View.GONE);
                    headerBinding.ivSwitchBtn.setImageResource(R.mipmap.img_sw_down);
                }
                break;
            case R.id.ll_fzxx:
                if (isDrawer) {
                    return;
                }
                currentConditions = "{}";
                type = 52;
                isDrawer = true;
                this.onRefresh(binding.srCondition);
                break;
        }
    }

    /**
     * All tab: every entry is set back to type 0 and gets a single-choice tap handler. Selected
     * tab: a new list of the checked entries, each set to type 1, where a tap removes the entry,
     * unchecks it in resultList and clears the stored selection.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio_one) {
            //全部
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setType(0);
            }
            resultAdapter.setNewData(resultList);
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // A tap clears every check and then flips the tapped entry, so at most one
                    // entry is checked, and tapping a checked entry leaves none.
                    boolean isChecked = resultList.get(position).isCheck();
                    for (int i = 0; i < resultList.size(); i++) {
                        resultList.get(i).setCheck(false);
                    }
                    resultList.get(position).setCheck(!isChecked);
                    CommonFilterEntity.EntitiesDTO dto = resultList.get(position);
                    select(dto);
                    resultAdapter.notifyDataSetChanged();
                }
            });
        } else if (checkedId == R.id.radio_two) {
            //已选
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
                        CommonFilterEntity.EntitiesDTO removed = tempList.remove(position);
                        for (int i = 0; i < resultList.size(); i++) {
                            if (removed.getCode().equals(resultList.get(i).getCode())) {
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
     * Default tap handler of the drawer list, with the same single choice as the All tab.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter instanceof QueryConditionFilterAdapter) {
            boolean isChecked = resultList.get(position).isCheck();
            //清除其他选择条件
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setCheck(false);
            }
            resultList.get(position).setCheck(!isChecked);
            select(resultList.get(position));
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the current type's selection: the list is cleared, then the entry is added when it
     * is checked, so each list holds at most one entry after a tap.
     */
    private void select(CommonFilterEntity.EntitiesDTO dto) {
        clear();
        if (type == 54) {
            if (dto.isCheck()) {
                currentSelectListDrf.add(dto);
            } else {
                currentSelectListDrf.remove(dto);
            }
        } else if (type == 400) {
            if (dto.isCheck()) {
                currentSelectListCk.add(dto);
            } else {
                currentSelectListCk.remove(dto);
            }
        } else if (type == 8) {
            if (dto.isCheck()) {
                currentSelectListYwy.add(dto);
            } else {
                currentSelectListYwy.remove(dto);
            }
        } else if (type == 41) {
            if (dto.isCheck()) {
                currentSelectListQd.add(dto);
            } else {
                currentSelectListQd.remove(dto);
            }
        } else if (type == 43) {
            if (dto.isCheck()) {
                currentSelectListType.add(dto);
            } else {
                currentSelectListType.remove(dto);
            }
        } else if (type == 52) {
            if (dto.isCheck()) {
                currentSelectListFzxx.add(dto);
            } else {
                currentSelectListFzxx.remove(dto);
            }
        }
    }

    private void clear() {
        getSelectList().clear();
    }

    /**
     * Returns the selection list for type. Any other type gets a new empty list, so clearing or
     * filling it changes nothing stored.
     */
    private List<CommonFilterEntity.EntitiesDTO> getSelectList() {
        if (type == 54) {
            return currentSelectListDrf;
        } else if (type == 8) {
            return currentSelectListYwy;
        } else if (type == 41) {
            return currentSelectListQd;
        } else if (type == 400) {
            return currentSelectListCk;
        } else if (type == 43) {
            return currentSelectListType;
        } else if (type == 52) {
            return currentSelectListFzxx;
        }
        return new ArrayList<>();
    }

    /**
     * Opens the goods picker with the permissions, warehouse, price code, discount, channel and
     * number, and hands the adapter to DataManageUtils.setSelectData before starting. The result
     * comes back with code 202.
     */
    private void startGoodsSelect() {
        Intent intent = new Intent(this, SYAddGoodsListActivity.class);
        if (currentSelectListDrf != null && currentSelectListDrf.size() > 0) {
            drf = currentSelectListDrf.get(0).getCode();
        }
        getJgxd(valueEntity.getKey());
        intent.putExtra("is_show_money", showPricePermission);
        intent.putExtra("IS_SHOW_MONEY_BZJ", showBzjPermission);
        intent.putExtra("IS_SHOW_MONEY_EDIT", editPricePermission);
        intent.putExtra("CKDM", dcfCkdm);
        intent.putExtra("khdm", dcfCkdm);
        intent.putExtra("jgxd", xdjg);
        intent.putExtra("zk", headerBinding.tvDiscount.getText().toString());
        intent.putExtra("qddm", zzqd);
        intent.putExtra(Constants.DJBH, djbh);
        intent.putExtra("wholesale_type", tableName);
        intent.putExtra("IS_MDDOC", true);
        DataManageUtils.setSelectData(adapter, this);
        startActivityForResult(intent, 202);
    }

    /**
     * 根据选定价格的键得到价格代码
     */
    private void getJgxd(String key) {
        // Maps a price key to its code: BZSJ to 3, and SJ1 through SJ4 to 4 through 7. Any other
        // key, including null before a choice is made, leaves xdjg as it was.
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
     * Builds the goods list: review mode uses show type 0 and other modes type 1, and load-more is
     * off for a new document. The lock-tab handler opens the quantity editor the same way the row
     * edit button does, from the cache or by fetching the goods with Integer.MAX_VALUE as page
     * size. Header and footer come last because they attach to the adapter.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        binding.rvChannelGoods.setLayoutManager(layoutManager1);
        adapter = new WholesaleMainAdapter(list);
        if (viewType == 0) {
            adapter.setShowType(0);
        } else {
            adapter.setShowType(1);
        }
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
                //审核界面无法修改
                if (viewType == 0) {
                    return;
                }
                boolean contains = goodCarMap.containsKey(dto.getSpdm());
                if (contains) {
                    showBottomGoodsDetail(goodCarMap.get(dto.getSpdm()), dto, true);
                } else {
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE, dto.getSpdm(), "",
                            TextUtils.isEmpty(dcfCkdm) ? UserManager.getSYUserShopCode() : dcfCkdm, "mddj", tableName,
                            TextUtils.isEmpty(dcfCkdm) ? "" : dcfCkdm, TextUtils.isEmpty(xdjg) ? "" : xdjg,
                            headerBinding.tvDiscount.getText().toString(), zzqd,
                            TextUtils.isEmpty(djbh) ? "" : djbh, dto);
                }
            }
        });
        addHeaderView();
        addFooterView();
    }

    /**
     * Replaces the footer with one showing the document number and the producer.
     */
    public void addFooterView() {
        adapter.removeAllFooterView();
        footerBinding = FooterEditHdckdBinding.inflate(getLayoutInflater());
        footerBinding.tvDeliveryNoteNumber.setText(djbh);
        footerBinding.tvProducer.setText(jzr);
        adapter.addFooterView(footerBinding.getRoot());
        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the header, and must run before any code reads headerBinding. The business date
     * starts as today. Review mode hides the edit row and builds the action menus. Create and edit
     * modes wire the header taps, and create mode also preselects the split-account entry with
     * code 000.
     */
    public void addHeaderView() {
        adapter.removeAllHeaderView();
        headerBinding = HeaderHdckAddBinding.inflate(getLayoutInflater());
        //默认操作日期和业务日期为当前日期
        headerBinding.tvTime.setText(DateUtils.getToday());
        headerBinding.rlSwitch.setOnClickListener(this);
        headerBinding.ivWholesaleSwitchMain.setOnClickListener(this);
        isFzxx = SPUtils.getInstance().getString("match_fzxx");
        if ("1".equals(isFzxx)) {
            headerBinding.llFzxx.setVisibility(View.VISIBLE);
        }
        if (viewType == 0) {
            //审核界面
            headerBinding.llEdit.setVisibility(View.GONE);
            // Menus are only built when this document's position in the saved list is known.
            if (docStatusList != null && docStatusPosition != -1 && docStatusList.size() > docStatusPosition) {
                HdckListBean.DataBean dataBean = docStatusList.get(docStatusPosition);
                HdckListBean.RjStatus status = dataBean.getStatus();
                List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> list = PermissionUtil.getDocumentPermission("MSA5003");
                if (list != null) {
                    draftList = new ArrayList<>();
                    sendList = new ArrayList<>();
                    //草稿
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO dto : list) {
                        // Draft actions come from QX18, QX48 and QX11, audited actions from QX63
                        // and QX62; only granted buttons are listed.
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
                    //已审核
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO dto : list) {
                        if ("QX63".equals(dto.getButtonCode())) {
                            if (dto.isHasPermission()) {
                                sendList.add("执行");
                            }
                        } else if ("QX62".equals(dto.getButtonCode())) {
                            if (dto.isHasPermission()) {
                                sendList.add("终止");
                            }
                        }
                    }
                    // The saved status picks the first menu. Terminated and executed documents get
                    // only a status label.
                    if (status == HdckListBean.RjStatus.DRAFT) {
                        initMorePopup(draftList);
                    } else if (status == HdckListBean.RjStatus.SEND) {
                        initMorePopup(sendList);
                        headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                        headerBinding.tvDocStatus.setText("已审核");
                    } else if (status == HdckListBean.RjStatus.CANCEL) {
                        //隐藏所有和弹框
                        headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                        headerBinding.tvDocStatus.setText("已终止");
                    } else if (status == HdckListBean.RjStatus.EXECUTE) {
                        //隐藏所有和弹框
                        headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                        headerBinding.tvDocStatus.setText("已执行");
                    }
                }
            }
        } else {
            if (viewType == 1) {
                headerBinding.tvFzxxValue.setText("未定义");
                CommonFilterEntity.EntitiesDTO dto = new CommonFilterEntity.EntitiesDTO();
                dto.setName("未定义");
                dto.setCode("000");
                dto.setCheck(true);
                currentSelectListFzxx.add(dto);
            }
            initClick();
        }
        adapter.addHeaderView(headerBinding.getRoot());
        adapter.notifyDataSetChanged();
    }

    /**
     * Registers this screen for taps on the editable header rows. It is called when a page opens
     * for create or edit, and when review switches to edit.
     */
    private void initClick() {
        headerBinding.llTime.setOnClickListener(this);
        headerBinding.llDrf.setOnClickListener(this);
        headerBinding.llYwy.setOnClickListener(this);
        headerBinding.llNote.setOnClickListener(this);
        headerBinding.llScan.setOnClickListener(this);
        headerBinding.llScanMore.setOnClickListener(this);
        headerBinding.llAddGoods.setOnClickListener(this);
        headerBinding.llOrderType.setOnClickListener(this);
        headerBinding.llFzxx.setOnClickListener(this);
    }

    /**
     * Builds the actions popup from the given labels and puts it behind a title-bar button. The
     * divider is hidden under the last item. Each label maps to an action, and delete, audit,
     * terminate and execute each ask for confirmation first.
     */
    private void initMorePopup(List<String> list) {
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
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_event, item);
                helper.setGone(R.id.view_event_line, getItemPosition(item) == eventAdapter.getData().size() - 1);
            }
        };
        rvEvent.setAdapter(eventAdapter);
        eventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                mMenuPop.dismiss();
                List<?> item = adapter.getData();
                if (item.size() > position) {
                    // Every action needs this document's list entry.
                    if (docStatusList == null || docStatusList.size() <= docStatusPosition) {
                        return;
                    }
                    HdckListBean.DataBean dataBean = docStatusList.get(docStatusPosition);
                    String name = (String) item.get(position);
                    if ("修改".equals(name)) {
                        eventEdit();
                    } else if ("删除".equals(name)) {
                        DialogUtil.showConfirmDialog(AddHdckActivity.this, "温馨提示", "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.deleteHdck(djbh);
                            }
                        });
                    } else if ("审核".equals(name)) {
                        DialogUtil.showConfirmDialog(AddHdckActivity.this, "温馨提示", "该单据是否真的审核吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                send(dataBean);
                            }
                        });
                    } else if ("终止".equals(name)) {
                        DialogUtil.showConfirmDialog(AddHdckActivity.this, "温馨提示", "该单据是否真的终止吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cancel(dataBean);
                            }
                        });
                    } else if ("执行".equals(name)) {
                        DialogUtil.showConfirmDialog(AddHdckActivity.this, "温馨提示", "该单据是否真的执行吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                acceptance(dataBean);
                            }
                        });
                    }
                }
            }
        });
        setRightImg(R.mipmap.ic_nav_more, ImageView.ScaleType.CENTER_INSIDE, v -> {
            mMenuPop.showAsDropDown(v, -ConvertUtils.dp2px(56), 0);
        });
    }

    /**
     * The audit date follows the time_rule setting, "1" by default. "0" and "1" open a calendar
     * seeded with the business date, "2" sends the system time, and "3" the business date. Any
     * other value sends nothing.
     */
    private void send(HdckListBean.DataBean dataBean) {
        String time_rule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + time_rule);
        if ("0".equals(time_rule)) {
            // 业务日期---自定义日期
            showTimeSelect(dataBean, dataBean.getRq(), time_rule);
        } else if ("1".equals(time_rule)) {
            // 系统日期---自定义日期
            showTimeSelect(dataBean, dataBean.getRq(), time_rule);
        } else if ("2".equals(time_rule)) {
            // 系统日期
            mPresenter.sendHdck(dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(time_rule)) {
            // 业务日期
            mPresenter.sendHdck(dataBean.getDjbh(), UserManager.getUserName(), dataBean.getRq());
        }
    }

    /**
     * 展示日期选择
     */
    private void showTimeSelect(HdckListBean.DataBean dataBean, String rqValue, String rule) {
        // The chosen date goes to a confirmation popup before the audit is sent.
        CalendarBottomSheetDialogFragment fragment = CalendarBottomSheetDialogFragment.newInstance(rqValue, rule);
        fragment.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date) {
                showAlert(dataBean, date);
            }
        });
        fragment.show(getSupportFragmentManager(), "CalendarBottomSheet");
    }

    /**
     * 展示审核弹框
     */
    private void showAlert(HdckListBean.DataBean dataBean, String value) {
        // On confirm, sends the audit with the time the popup shows.
        AlertTimeRulePopuWindow confirmPopupWindow = (AlertTimeRulePopuWindow) new XPopup.Builder(this).asCustom(new AlertTimeRulePopuWindow(this, value));
        confirmPopupWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("=====" + confirmPopupWindow.getTime());
                mPresenter.sendHdck(dataBean.getDjbh(), UserManager.getUserName(), confirmPopupWindow.getTime());
            }
        });
        confirmPopupWindow.show();
    }

    /**
     * Terminates the document with the current time.
     */
    private void cancel(HdckListBean.DataBean dataBean) {
        mPresenter.cancelHdck(dataBean.getDjbh(), UserManager.getSYUserName(), DateUtils.getTime());
    }

    /**
     * Executes the document with the current time.
     */
    private void acceptance(HdckListBean.DataBean dataBean) {
        LogUtils.i("===========" + UserManager.getSYUserName());
        mPresenter.executeHdck(dataBean.getDjbh(), UserManager.getSYUserName(), DateUtils.getTime());
    }

    /**
     * Switches review to edit: rows become editable and every SKU is marked unchanged, so only new
     * changes are sent. The save button replaces the other title buttons, and the header taps are
     * wired.
     */
    private void eventEdit() {
        viewType = 2;
        headerBinding.llEdit.setVisibility(View.VISIBLE);
        adapter.setShowType(1);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> itemList = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean item : itemList) {
            item.setEdit(true);
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = item.getSku();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : skuList) {
                skuBean.setState(STATE_UN);
            }
        }
        adapter.notifyDataSetChanged();
        setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE,
                v -> save(true));
        goneRightImgV2();
        goneRightImg();
        initClick();
    }

    /**
     * Returns to review after an audit: rows lock and the first title button is hidden.
     */
    private void eventEditFalse() {
        viewType = 0;
        headerBinding.llEdit.setVisibility(View.GONE);
        adapter.setShowType(0);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> itemList = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean item : itemList) {
            item.setEdit(false);
        }
        adapter.notifyDataSetChanged();
        goneRightImgV1();
    }

    /**
     * Handles taps inside a goods row; review mode ignores edits. After any branch that does not
     * return early, the whole list redraws.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dto = (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.iv_wholesale_switch:
                //更改状态
                dto.setSwitch(!dto.isSwitch());
                adapter.notifyItemChanged(position);
                break;
            case R.id.iv_edit:
            case R.id.ll_edit_price:
                if (viewType == 0) {
                    return;
                }
                if (editPricePermission && showPricePermission) {
                    WholesaleEditPrice2PopuWindown confirmPopupWindow = (WholesaleEditPrice2PopuWindown) new XPopup.Builder(this)
                            .asCustom(new WholesaleEditPrice2PopuWindown(this, dto, max, min));
                    confirmPopupWindow.setYesOnClickListener(new WholesaleEditPrice2PopuWindown.CusOnClick() {
                        @Override
                        public void onClick(double switchDj, double switchZk) {
                            // The new price replaces the old one in the running total. Example: a
                            // total of 100 with 3 pieces at 10, changed to 8, gives 100 - 30 + 24
                            // = 94. Existing SKUs are marked updating; inserting ones keep their
                            // state.
                            double oldDj = Double.parseDouble(dto.getDj());
                            double sl = dto.getSl();
                            totalJe = totalJe - oldDj * sl;
                            dto.setDj(switchDj + "");
                            dto.setZk(switchZk + "");
                            dto.setJe(switchDj * sl);
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = dto.getSku();
                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean : skuList) {
                                if (!STATE_INS.equals(bean.getState())) {
                                    bean.setState(STATE_UPDATE);
                                }
                            }
                            totalJe = totalJe + Double.parseDouble(dto.getDj()) * sl;
                            headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                            adapter.notifyDataSetChanged();
                            autoUpdata();
                        }
                    });
                    confirmPopupWindow.show();
                } else {
                    return;
                }
                break;
            // Opens the same quantity editor as the lock tab, from the cache or after fetching the
            // goods.
            case R.id.ll_num_edit:
                if (viewType == 0) {
                    return;
                }
                boolean contains = goodCarMap.containsKey(dto.getSpdm());
                if (contains) {
                    showBottomGoodsDetail(goodCarMap.get(dto.getSpdm()), dto, true);
                } else {
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE, dto.getSpdm(), "",
                            TextUtils.isEmpty(dcfCkdm) ? UserManager.getSYUserShopCode() : dcfCkdm, "mddj", tableName,
                            TextUtils.isEmpty(dcfCkdm) ? "" : dcfCkdm, TextUtils.isEmpty(xdjg) ? "" : xdjg,
                            headerBinding.tvDiscount.getText().toString(), zzqd, TextUtils.isEmpty(djbh) ? "" : djbh, dto);
                }
                break;
            case R.id.img_delete:
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean = dto;
                // In create and edit mode the row is queued for deletion. Totals drop by its
                // quantity and by price times quantity, and the totals bar hides at zero pieces.
                // The row, its SKUs in mList and its cached detail are removed, and the change is
                // saved at once. The goods count becomes the number of rows left.
                if (viewType == 2 || viewType == 1) {
                    deleteMainList.add(dataBean);
                }
                if (headerBinding.tvStoreSl != null) {
                    int sl = dataBean.getSl();
                    totalNum = totalNum - sl;
                    double price = Double.parseDouble(dataBean.getDj());
                    totalJe = totalJe - price * sl;
                    headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                    headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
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
                headerBinding.tvStoreKs.setText(adapter.getData().size() + "");
                autoUpdata();
                break;
        }
        adapter.notifyDataSetChanged();
    }

}
