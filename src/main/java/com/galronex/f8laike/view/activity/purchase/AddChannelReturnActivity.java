/*
 * Runs one screen that creates, shows and edits a channel return document: a header of document
 * fields, a paged list of goods rows that each hold size-level SKU lines, and a right-side drawer
 * for picking one entry per header field. The presenter fetches data and answers through the View
 * callbacks here. Drawer picks go into one of the currentSelectList* lists, chosen by the shared
 * type field, and save and autoUpdata read those lists and the header text back into JSON. Goods
 * arrive from single scan, continuous scan or a goods-selection screen through onActivityResult,
 * are merged into adapter rows and the flat mList, and are uploaded with their per-line state. For
 * a new document with no number, the first scan or goods pick saves first, and showSaveSuccess
 * resumes that action through clickType. In detail mode (viewType 0) a menu of send, accept, edit,
 * delete and reverse actions is built from the document status and the button permissions.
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
import com.galronex.f8laike.contract.purchase.IChannelReturnContract;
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
import com.galronex.f8laike.databinding.HeaderChannelAddBinding;
import com.galronex.f8laike.db.DaoUtilsStore;
import com.galronex.f8laike.db.GoodsDetailBean;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.KeyValueEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.channel.ChannelListBean;
import com.galronex.f8laike.entity.event.DocRefreshEvent;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.presenter.purchase.ChannelReturnPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DataManageUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.SYAddGoodsListActivity;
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

public class AddChannelReturnActivity extends XDBaseActivity<IChannelReturnContract.View, ChannelReturnPresenter> implements IChannelReturnContract.View, OnLoadMoreListener, OnRefreshListener, OnItemClickListener, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * View binding for the activity layout, inflated in getLayoutView; the drawer, the search box
     * and both refresh layouts are reached through it.
     */
    private ActivityAddChannelBinding binding;
    /**
     * Binding for the list header, recreated by each addHeaderView call. initRecyclerView creates
     * it, and it must run before initTitle and every header read or write, or those calls hit a
     * null binding.
     */
    private HeaderChannelAddBinding headerBinding;
    /**
     * Adapter over list. Its rows carry the per-goods totals and the SKU lines that autoUpdata and
     * save upload.
     */
    private WholesaleMainAdapter adapter;
    /**
     * Request codes that onActivityResult uses to tell a single scan from a continuous scan; the
     * goods-selection screen uses the literal 202.
     */
    public static final int REQUEST_CODE_SCAN = 0x01;
    public static final int REQUEST_CODE_SCAN_CONTINUOUS = 0x02;
    public static final String KEY_TITLE = "key_title";
    /**
     * Price option currently chosen for the document. Its key is an upper-case name such as "SJ2",
     * which getJgxd turns into the numeric xdjg sent to the server; its value is the display text
     * in the header.
     */
    KeyValueEntity valueEntity = new KeyValueEntity();
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    /**
     * Price options kept by showDisplayNames, in the order the names arrive. showQudaoInfo,
     * showRejectedDetail and showKehuInfo read them by position (BZSJ at 0, then SJ1 to SJ4 at 1
     * to 4), so those lookups line up only when the names came back in that order.
     */
    List<KeyValueEntity> keyValues = new ArrayList<>();
    /**
     * Flat list of every SKU line currently on the document, across all rows. It is used for
     * duplicate checks before merging, for the next mibh number, to pre-fill the bottom quantity
     * editor, and it is trimmed by updateResult after deletions upload.
     */
    ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList = new ArrayList<>();
    //商品详情
    HashMap<String, SyGoodsDetailEntity> goodCarMap = new HashMap<>();
    /**
     * Backing list handed to the adapter in initRecyclerView, so clearing it and notifying the
     * adapter empties the goods list.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = new ArrayList<>();
    /**
     * Already-saved SKU lines whose quantity was set to zero in the bottom editor. They travel
     * with the next upload and are cleared, together with their mList entries, in updateResult.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> deleteList = new ArrayList<>();
    /**
     * Whole rows removed with the delete button while creating or editing. They are handed to
     * DataManageUtils.getDetail with every upload so the server can drop them.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> deleteMainList = new ArrayList<>();
    //筛选列表
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    /**
     * One selection list per drawer type: channel warehouse (type 4), salesperson (8), channel
     * (41), warehouse (400) and document type (43). select clears the list before adding, so each
     * holds at most one entry, and save reads entry 0.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQdck = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListYwy = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQd = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListCk = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListType = new ArrayList<>();
    /**
     * Document summaries restored from the "DOC_STATUS_DATA" preference. docStatusPosition points
     * at the current one for its status and record code, and at the next one after a delete.
     */
    private ArrayList<ChannelListBean.DataBean> docStatusList;
    private QueryConditionFilterAdapter resultAdapter;
    //是否门店单据
    private boolean isMd;
    //0--详情 1--新增 2--编辑
    private int viewType = 0;
    //是否编辑
    private boolean isEdit = true;
    //是否筛选弹窗
    private boolean isDrawer = false;
    /**
     * Copy of the current type's selection taken when the drawer opens, restored by the cancel
     * button so closing without confirming undoes any taps.
     */
    private List<CommonFilterEntity.EntitiesDTO> drawerBackup = new ArrayList<>();
    //制单人
    private String jzr;
    /**
     * Document number; empty for a new document until showSaveSuccess stores the number returned
     * by the first save.
     */
    private String djbh;
    //筛选条件
    String currentConditions = "{}";
    /**
     * Next page of the drawer list to request. It starts at 1 on every onRefresh and is advanced
     * only when a page arrives; page 1 is also what opens the drawer.
     */
    int filterIndex = 1;
    /**
     * Page of detail rows to request for an existing document; header fields are filled only from
     * the page-1 response.
     */
    int index = 1;
    /**
     * Which drawer list is active. getCommonFilterSuccess, select, currentTypeList and the confirm
     * button all branch on it; 400 is requested from the server as 42 in getFilterList.
     */
    int type = 4;
    /**
     * Sent as "ll" in the saved header. It comes from byzd1 of the channel info and falls back to
     * "0" when that is empty.
     */
    String isJs = "0";
    //业务日期
    private String rq = "";
    //渠道仓库名称
    private String khmc = "";
    //业务员
    private String ywy = "";
    /**
     * js and je hold the formatted total count and amount and are filled only when the share
     * button is pressed.
     */
    private String js = "";
    private String je = "";
    //上级渠道名称
    private String qymc;
    //是否显示价格
    private boolean showPricePermission = true;
    //是否显示保证金
    private boolean showBzjPermission = true;
    //是否显示改价
    private boolean editPricePermission;
    //单据操作列表
    private BaseQuickAdapter eventAdapter;
    //扫码失败提示音
    private SoundPool soundPool;
    private int soundFailed;
    /**
     * Code of the chosen channel, passed with every price and goods request; the confirm button
     * compares it with a new pick to decide whether dependent fields must be cleared.
     */
    private String qdCode = "";
    /**
     * Code of the parent channel taken from the channel info; showQudaoInfo compares the new value
     * with it to decide whether to blank warehouse and salesperson.
     */
    private String sjqdCode = "";
    //仓库代码
    private String ckdm = "";
    /**
     * Channel warehouse code, refreshed from currentSelectListQdck before saves, goods requests
     * and the goods-selection screen.
     */
    private String qdckdm = "";
    /**
     * Footer text view for the document number, kept so showSaveSuccess can show the number the
     * first save returns.
     */
    private TextView deliveryTv;
    private TextView tvTip;
    /**
     * Whether the channel's outstanding amount may be appended to the channel name in the header.
     */
    private boolean showQkjePermission;
    /**
     * Channel code written as "qddm" by save; it keeps its last value when the channel selection
     * list is empty.
     */
    String qd = "";
    //客户代码
    private String khdm;
    /**
     * Index into docStatusList for the document on screen, -1 when none was passed. The status
     * menu is built only when it is in range.
     */
    private int docStatusPosition = -1;
    //选定价格
    String xdjg = "";
    /**
     * When true, a successful save or saveChannel goes on to send the document instead of
     * finishing the screen.
     */
    private boolean isCheck = false;
    /**
     * State tags put on SKU lines: lines added on this screen are inserting, rows loaded for
     * editing start unchanged, and a price edit turns any non-inserting line into updating.
     */
    private final String STATE_INS = "inserting";
    private final String STATE_DEL = "deleting";
    private final String STATE_UN = "unchanged";
    private final String STATE_UPDATE = "updating";
    //合计数量、金额
    private double totalNum = 0;
    private double totalJe = 0;
    //是否获取上级渠道信息
    private boolean isGetSjqd = false;
    //0-发出  1-验收
    private int timeType = 0;
    /**
     * Menu entries allowed for a draft and for a sent document, built from button permissions in
     * addHeaderView and swapped into the menu by refreshStatusLayout.
     */
    private List<String> draftList;
    private List<String> sendList;
    //保存后是否继续扫码/选择商品
    private boolean isStartShowList = false;

    @Override
    public View getLayoutView() {
        // The layout comes from view binding, so the binding is created here before any other view
        // access.
        binding = ActivityAddChannelBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onBackPressed() {
        // In new or edit mode, a filled date, a chosen channel or any goods row makes back ask
        // whether to save. addHeaderView pre-fills the date with today, so in those modes the
        // dialog normally shows unless the date text is empty.
        if (viewType != 0 && isHaveData()) {
           showDialog();
        } else {
            // Leaving without changes reports RESULT_CANCELED and hands back the mode the screen
            // was in.
            Intent intent = new Intent();
            intent.putExtra("type", viewType);
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void initViewsAndEvents() {
        setBackView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Intent intent = getIntent();
        // Whether this is a store document. It picks the permission module code here and, later,
        // store defaults instead of channel defaults, and locks the channel and channel warehouse
        // rows.
        isMd = intent.getBooleanExtra("IS_MDDOC", false);
        // Permissions are read before initRecyclerView, because the adapter takes them in
        // setPermission when it is created.
        showPricePermission = PermissionUtil.getShowPricePermission(isMd ? "MSA5009" : "MSA72");
        showBzjPermission = PermissionUtil.getShowBzjPermission(isMd ? "MSA5009" : "MSA72");
        editPricePermission = PermissionUtil.getEditPricePermission(isMd ? "MSA5009" : "MSA72");
        showQkjePermission = PermissionUtil.getShowQkjePermission(isMd ? "MSA5009" : "MSA72");
        initScan();
        String docStatusData = SPUtils.getInstance().getString("DOC_STATUS_DATA");
        // Gson gives null for a missing preference string, so docStatusList can be null and every
        // use of it is guarded.
        Type type = new TypeToken<ArrayList<ChannelListBean.DataBean>>() {
        }.getType();
        docStatusList = new Gson().fromJson(docStatusData, type);
        docStatusPosition = intent.getIntExtra("DOC_STATUS_POSITION", -1);
        //0--详情 1--新增 2--编辑
        viewType = intent.getIntExtra("type", 0);
        jzr = intent.getStringExtra("jzr");
        djbh = intent.getStringExtra("djbh");
        // initRecyclerView also builds the header, so it must come before initTitle and
        // initDefault, which write header views.
        initRecyclerView();
        // djbh is set to "" only after initRecyclerView; that method tests it with
        // TextUtils.isEmpty, which accepts null, to disable paging for new documents.
        if (TextUtils.isEmpty(djbh)) {
            djbh = "";
        }
        initTitle();
        initResultRecyclerView();
        // initDrawerLayout comes last because it requests the price names, and that reply starts
        // the detail load for existing documents.
        initDrawerLayout();
    }

    private void initScan() {
        // Sounds are routed with game and sonification attributes and up to 10 streams may play at
        // once.
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder()
                .setMaxStreams(10)
                .setAudioAttributes(audioAttributes)
                .build();
        // load works asynchronously and returns the id that showGoodsPriceList plays when a scan
        // yields no usable goods.
        soundFailed = soundPool.load(this, R.raw.music, 1);
    }

    private void releaseSoundPool() {
        if (soundPool != null) {
            // Streams are paused before release, and the field is nulled so a second call does
            // nothing.
            soundPool.autoPause();
            soundPool.release();
            soundPool = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The sound pool is released after the base class finishes its own teardown.
        releaseSoundPool();
    }

    private void initTitle() {
        // New document: the save icon goes in the main right slot, the type is preset to code
        // "000" so save's type check passes without a pick, and initDefault loads default header
        // values.
        if (viewType == 1) {
            setTitleName("新增渠道退货单");
            setRightImg(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> save(true));
            headerBinding.tvOrderType.setText("未定义");
            CommonFilterEntity.EntitiesDTO EntitiesDTO1 = new CommonFilterEntity.EntitiesDTO();
            EntitiesDTO1.setName("未定义");
            EntitiesDTO1.setCode("000");
            EntitiesDTO1.setCheck(true);
            currentSelectListType.add(EntitiesDTO1);
            initDefault();
        } else if (viewType == 2) {
            setTitleName("渠道退货单");
            setTitleDjbh(djbh);
            setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> save(true));
        } else {
            setTitleName("渠道退货单");
            setTitleDjbh(djbh);
            // Detail mode: the only title action is share, offered when button QX56 is granted and
            // a document number exists.
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> permission = PermissionUtil.getDocumentPermission(isMd ? "MSA5009" : "MSA72");
            if (permission != null) {
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO item : permission) {
                    //分享权限判断
                    String buttonCode = item.getButtonCode();
                    boolean hasPermission = item.isHasPermission();
                    if ("QX56".equals(buttonCode)) {
                        if (hasPermission && !TextUtils.isEmpty(djbh)) {
                            setRightImg2(R.mipmap.img_share, ImageView.ScaleType.CENTER_INSIDE, view -> {
                                // Totals are formatted when share is pressed, so the shared text
                                // matches what the header shows at that moment.
                                js = NumberUtils.fromat3(totalNum);
                                je = NumberUtils.fromat2(totalJe);
                                List<String> list = new ArrayList<>();
                                list.add("单号: " + djbh);
                                list.add("日期: " + rq);
                                list.add("渠道仓库: " + khmc);
                                list.add("上级渠道: " + qymc);
                                list.add("业务员: " + headerBinding.tvYwy.getText());
                                list.add("件数: " + js);
                                // Without price permission the amount is masked as "*".
                                list.add("金额: " + (showPricePermission ? "¥" + je : "*"));
                                ShareBasePopupWindow popupWindow = (ShareBasePopupWindow) new XPopup.Builder(this).asCustom(new ShareBasePopupWindow(this, "渠道退货单", djbh, list, showPricePermission, true));
                                popupWindow.show();
                            });
                        }
                    }
                }
            }
        }
    }

    private void initDefault() {
        // A new document starts with discount 1.
        headerBinding.tvDiscount.setText("1");
        // Store documents take channel, warehouse, salesperson, price and discount from the shop's
        // customer info (showKehuInfo). Otherwise type 41 asks for the first channel page, and
        // getCommonFilterDefault takes the first entry, then does the same for the salesperson.
        if (isMd) {
            //获取门店客户信息
            mPresenter.getKehuInfo(UserManager.getSYUserShopCode());
        } else {
            //获取默认渠道
            type = 41;
            mPresenter.getCommonFilter("" + type, filterIndex, 15, currentConditions, false, true);
        }
    }

    private void initDrawerLayout() {
        // The radio group switches the drawer between all entries and only checked entries.
        binding.radiogroup.setOnCheckedChangeListener(this);
        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search; other editor actions fall
                // through to the default handling.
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
                // Snapshot of the current type's selection, so the cancel button can restore it.
                drawerBackup = new ArrayList<>(currentTypeList());
                // Each opening starts on the all-entries tab with an empty search box.
                binding.radiogroup.check(R.id.radio_one);
                binding.edtSearch.setText("");
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Clearing the flag lets header rows open the drawer again; every drawer opener
                // returns early while it is set.
                isDrawer = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        //获取枚举名字
        mPresenter.getDisplayNames("1");
        binding.tvSearch.setOnClickListener(this);
        binding.tvDrawCancel.setOnClickListener(this);
        binding.tvDrawEnsure.setOnClickListener(this);
    }

    private void initResultRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rcvResult.setLayoutManager(linearLayoutManager);
        // resultAdapter starts out sharing resultList, and getCommonFilterSuccess relies on that
        // to tell whether new entries can be appended straight to the adapter.
        resultAdapter = new QueryConditionFilterAdapter(resultList);
        binding.rcvResult.setAdapter(resultAdapter);
        //下拉加载上拉刷新
        binding.srCondition.setOnRefreshListener(this);
        binding.srCondition.setOnLoadMoreListener(this);
        // Pull-down is disabled, so a refresh of the drawer list happens only through direct
        // onRefresh calls.
        binding.srCondition.setEnableRefresh(false);
        resultAdapter.setOnItemClickListener(this);
    }

    /**
     * True when the header date or channel has text or at least one goods row exists.
     */
    private boolean isHaveData() {
        boolean haveData = false;
        if (!TextUtils.isEmpty(headerBinding.tvTime.getText().toString())) {
            return true;
        } else if (!TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
            return true;
        } else if (adapter != null && adapter.getData().size() > 0) {
            return true;
        }
        return haveData;
    }

    public void search() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden before searching.
        imm.hideSoftInputFromWindow(binding.edtSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // Searching always switches back to the all-entries tab.
        binding.radiogroup.check(R.id.radio_one);
        String toString = binding.edtSearch.getText().toString();
        // The keyword is merged into the current condition JSON, so other keys stay. For example
        // {"QDDM":"Q1"} with "abc" becomes {"QDDM":"Q1","KeyWords":"abc"}.
        JSONObject jsonObject = JSONObject.parseObject(currentConditions);
        jsonObject.put("KeyWords", toString);
        currentConditions = jsonObject.toJSONString();
        // Restarts the drawer list from page 1 with the new conditions.
        onRefresh(binding.srCondition);
    }

    private void showDialog() {
        FormPriceAgreePopupWindow priceAgreePopupWindow = (FormPriceAgreePopupWindow) new XPopup.Builder(getMContext())
                .asCustom(new FormPriceAgreePopupWindow(this));
        // "Save and quit" runs a full save; showSaveSuccess finishes the screen when it succeeds.
        priceAgreePopupWindow.setOnSaveAndQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save(true);
            }
        });
        // "Quit" finishes without saving and without setting a result.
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

    /**
     * 数据构造
     *
     * @return 单据主表 JSON，校验不通过时为空字符串
     */
    private String save(boolean isRefresh) {
        // Builds the header JSON in the order below. Each failed check shows a toast and returns
        // "" at once, so no request goes out.
        JSONObject jsonObject = new JSONObject();
        //单号
        if (djbh != null && djbh.length() > 0) {
            jsonObject.put("djbh", djbh);
        }
        //渠道
        if (currentSelectListQd != null && currentSelectListQd.size() > 0) {
            // The first selected entry supplies the code; when the list is empty, qd keeps its
            // last value.
            qd = currentSelectListQd.get(0).getCode();
        }
        jsonObject.put("qddm", qd);
        //渠道仓库
        if (currentSelectListQdck != null && currentSelectListQdck.size() > 0) {
            // Same for the channel warehouse code sent as dm1.
            qdckdm = currentSelectListQdck.get(0).getCode();
        }
        jsonObject.put("dm1", qdckdm);
        //上级渠道
        jsonObject.put("qydm", sjqdCode);
        //业务类型
        String typeCode = "";
        // The document type is taken from entry 0 of its selection; new documents preset it to
        // "000".
        if (currentSelectListType != null && currentSelectListType.size() > 0) {
            typeCode = currentSelectListType.get(0).getCode();
        }
        if (TextUtils.isEmpty(typeCode)) {
            baseShowToast("请选择发货类型");
            return "";
        } else {
            jsonObject.put("dm4", typeCode);
        }
        //退货渠道
        String th = headerBinding.tvQd.getText().toString();
        if (TextUtils.isEmpty(th)) {
            baseShowToast("请选择渠道");
            return "";
        }
        //退货渠道仓库
        String ck = headerBinding.tvQdCk.getText().toString();
        if (TextUtils.isEmpty(ck)) {
            baseShowToast("请选择渠道仓库");
            return "";
        }
        //业务日期
        String ywrq = headerBinding.tvTime.getText().toString();
        if (TextUtils.isEmpty(ywrq)) {
            baseShowToast("请填写业务日期");
            return "";
        }
        jsonObject.put("rq", ywrq);
        //有效日期
        String zdrq1 = DateUtils.getToday();
        jsonObject.put("yxrq", zdrq1);
        //收货仓库
        if (currentSelectListCk == null || currentSelectListCk.size() == 0) {
            baseShowToast("请选择仓库");
            return "";
        }
        // Warehouse and salesperson are required as selections, not as header text, so a code must
        // exist.
        String sh = currentSelectListCk.get(0).getCode();
        jsonObject.put("dm2", sh);
        //业务员
        if (currentSelectListYwy == null || currentSelectListYwy.size() == 0) {
            baseShowToast("请选择业务员");
            return "";
        }
        String ygdm = currentSelectListYwy.get(0).getCode();
        jsonObject.put("ygdm", ygdm);
        //折扣
        jsonObject.put("byzd12", headerBinding.tvDiscount.getText().toString());
        //备注
        String bz = headerBinding.tvNote.getText().toString();
        if (TextUtils.isEmpty(bz)) {
            bz = "";
        }
        jsonObject.put("bz", bz);
        //收单门店
        jsonObject.put("sddm", UserManager.getSYUserShopCode());
        //公司代号
        jsonObject.put("dm6", UserManager.getSYUserShopCode());
        //操作人
        jsonObject.put("user_code", UserManager.getSYUserCode());
        //字段选定价格
        String jgxd = valueEntity.getKey();
        LogUtils.i("选择的价格======" + jgxd);
        // Turns the price key into xdjg; for example "SJ2" becomes "5". An unknown or null key
        // leaves xdjg as it was, which starts as "".
        getJgxd(jgxd);
        jsonObject.put("byzd1", xdjg);
        jsonObject.put("ll", isJs);
        // The maker name passed in by the intent is sent as the document maker.
        jsonObject.put("zdr", jzr);
        String jsonString = jsonObject.toJSONString();
        // isRefresh true sends the header with the rows and both deletion lists; false only
        // validates and returns the JSON, which is how startScan checks the header before
        // scanning.
        if (isRefresh) {
            String detail = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);
            mPresenter.saveChannel(jsonString, detail);
        }
        return jsonString;
    }

    @Override
    public void showDisplayNames(List<DisplayNameEntity> data) {
        // Details and edits start their first detail page only once the price names have arrived.
        if (viewType != 1) {
            getList();
        }
        // Only the five price names are kept, in the order they arrive, each as an upper-case key
        // paired with its display text.
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                String price = data.get(i).getParamDisplay();
                String name = data.get(i).getParamName();
                // Names are matched case-insensitively, and the key is stored upper-cased.
                // getJgxd compares exact upper-case names.
                String upperText = name.toUpperCase();
                switch (upperText) {
                    case "BZSJ":
                    case "SJ1":
                    case "SJ2":
                    case "SJ3":
                    case "SJ4":
                        KeyValueEntity keyValueEntity = new KeyValueEntity();
                        keyValueEntity.setKey(upperText);
                        keyValueEntity.setValue(price);
                        keyValues.add(keyValueEntity);
                        break;
                }
            }
        }
    }

    @Override
    public void showQudaoInfo(WholesaleChannelBean wholesaleChannelBean) {
        // Handles two replies in turn: first the chosen channel's info, then, after isGetSjqd is
        // set, the parent channel's info, whose return warehouse becomes the default warehouse.
        WholesaleChannelBean.DataBean data = wholesaleChannelBean.getData();
        if (data != null) {
            String thckmc = data.getThckmc();
            String dh4 = data.getDh4();
            if (isGetSjqd) {
                // The parent's warehouse replaces any warehouse selection only when both its name
                // and code are present.
                if (!TextUtils.isEmpty(dh4) && !TextUtils.isEmpty(thckmc)) {
                    CommonFilterEntity.EntitiesDTO EntitiesDTO1 = new CommonFilterEntity.EntitiesDTO();
                    EntitiesDTO1.setName(thckmc);
                    EntitiesDTO1.setCode(dh4);
                    EntitiesDTO1.setCheck(true);
                    currentSelectListCk.clear();
                    currentSelectListCk.add(EntitiesDTO1);
                    headerBinding.tvCk.setText(thckmc);
                }
            } else {
                //名字和code
                String sjqdmc = data.getSjqdmc();
                // Channel reply: shows the parent channel and takes its code, debt, font flag,
                // customer code and default price.
                headerBinding.tvSjQd.setText(sjqdmc);
                String sjqd = data.getSjqd();
                //上级渠道不同，则仓库和业务员清空
                if (!isMd) {
                    // sjqdCode starts as "", so the first reply for a channel with a parent code
                    // blanks the warehouse and salesperson text. Store documents never blank them.
                    if (!sjqdCode.equals(sjqd)) {
                        headerBinding.tvCk.setText("");
                        headerBinding.tvYwy.setText("");
                    }
                }
                //欠款金额
                String qkje = data.getQkje();
                // A non-zero debt is appended to the channel name; for example name "A" and qkje
                // "120.5" show "A 欠 " plus the two-decimal form from NumberUtils.fromat2. Zero,
                // empty or unparseable amounts leave the name alone.
                if (showQkjePermission) {
                    if (!TextUtils.isEmpty(qkje)) {
                        try {
                            double qkjeInt = Double.parseDouble(qkje);
                            if (qkjeInt != 0) {
                                String userName = headerBinding.tvQd.getText().toString();
                                headerBinding.tvQd.setText(userName + " 欠 " + NumberUtils.fromat2(qkjeInt));
                            }
                        } catch (NumberFormatException numberFormatException) {
                        }
                    }
                }
                sjqdCode = sjqd;
                // The flag is set before the parent request, so that reply takes the warehouse
                // branch above.
                if (!isGetSjqd) {
                    isGetSjqd = true;
                    mPresenter.getQudaoInfo(sjqdCode);
                }
                String font = data.getByzd1();
                if (TextUtils.isEmpty(font)) {
                    isJs = "0";
                } else {
                    isJs = font;
                }
                khdm = data.getKhdm();
                //名字 SJ1-4或者BZSJ
                String tjsd = data.getTjsd();
                KeyValueEntity keyValueEntity = null;
                if ("BZSJ".equals(tjsd)) {
                    if (keyValues != null && keyValues.size() > 0) {
                        keyValueEntity = keyValues.get(0);
                    }
                } else if ("SJ1".equals(tjsd)) {
                    if (keyValues != null && keyValues.size() > 1) {
                        keyValueEntity = keyValues.get(1);
                    }
                } else if ("SJ2".equals(tjsd)) {
                    if (keyValues != null && keyValues.size() > 2) {
                        keyValueEntity = keyValues.get(2);
                    }
                } else if ("SJ3".equals(tjsd)) {
                    if (keyValues != null && keyValues.size() > 3) {
                        keyValueEntity = keyValues.get(3);
                    }
                } else if ("SJ4".equals(tjsd)) {
                    if (keyValues != null && keyValues.size() > 4) {
                        keyValueEntity = keyValues.get(4);
                    }
                }
                if (keyValueEntity != null) {
                    // Marks the option so the price popup opened later shows it as selected.
                    keyValueEntity.setSelected(true);
                    headerBinding.tvJgxd.setText(keyValueEntity.getValue());
                    valueEntity.setKey(keyValueEntity.getKey());
                    valueEntity.setValue(keyValueEntity.getValue());
                }
            }
        }
    }

    @Override
    public void showSendSuccess(String s) {
        //刷新单据状态
        refreshStatus();
    }

    private String getDetail() {
        JSONArray jsonArray = new JSONArray();
        //获取数据
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        //有无明细需要删除
        if (deleteList.size() > 0) {
            LogUtils.i("有删除明细===" + deleteList.size());
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean item : deleteList) {
                item.setState(STATE_DEL);
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean main : data) {
                    if (main.getSpdm().equals(item.getSpdm())) {
                        main.getSku().add(item);
                    }
                }
            }
        }
        if (deleteMainList.size() > 0) {
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean main : deleteMainList) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = main.getSku();
                LogUtils.i("列表sku数据===" + sku.size());
                //上传明细
                JSONArray jsonSkuArray = new JSONArray();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean item : sku) {
                    item.setState(STATE_DEL);
                    JSONObject jsonSkuObject = new JSONObject();
                    jsonSkuObject.put("mibh", item.getMibh());
                    jsonSkuObject.put("gg1dm", item.getGg1dm());
                    jsonSkuObject.put("gg2dm", item.getGg2dm());
                    jsonSkuObject.put("sl", item.getSl());
                    jsonSkuObject.put("spdm", item.getSpdm());
                    jsonSkuObject.put("spmc", item.getSpmc());
                    jsonSkuObject.put("sl_1", item.getSl_1());
                    jsonSkuObject.put("sl_2", item.getSl_2());
                    jsonSkuObject.put("sl_3", item.getSl_3());
                    String state = item.getState();
                    if (STATE_INS.equals(state)) {
                        jsonSkuObject.put("update_status", STATE_INS);
                    } else if (STATE_UPDATE.equals(state)) {
                        jsonSkuObject.put("update_status", STATE_UPDATE);
                    } else if (STATE_DEL.equals(state)) {
                        jsonSkuObject.put("update_status", STATE_DEL);
                    } else if (STATE_UN.equals(state)) {
                        continue;
                    }
                    jsonSkuArray.add(jsonSkuObject);
                }
                //主列表
                JSONObject jsonMainObject = new JSONObject();
                jsonMainObject.put("bz", main.getBz());
                jsonMainObject.put("bzj", main.getBzj());
                jsonMainObject.put("ckj", main.getCkj());
                jsonMainObject.put("dj", main.getDj());
                jsonMainObject.put("je", main.getJe());
                jsonMainObject.put("sl", main.getSl());
                jsonMainObject.put("spdm", main.getSpdm());
                jsonMainObject.put("spmc", main.getSpmc());
                jsonMainObject.put("zk", main.getZk());
                jsonMainObject.put("sku", jsonSkuArray);
                jsonArray.add(jsonMainObject);
            }
            deleteMainList.clear();
        }
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean main : data) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = main.getSku();
            LogUtils.i("列表sku数据===" + sku.size());
            //上传明细
            JSONArray jsonSkuArray = new JSONArray();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean item : sku) {
                JSONObject jsonSkuObject = new JSONObject();
                jsonSkuObject.put("mibh", item.getMibh());
                jsonSkuObject.put("gg1dm", item.getGg1dm());
                jsonSkuObject.put("gg2dm", item.getGg2dm());
                jsonSkuObject.put("sl", item.getSl());
                jsonSkuObject.put("spdm", item.getSpdm());
                jsonSkuObject.put("spmc", item.getSpmc());
                jsonSkuObject.put("sl_1", item.getSl_1());
                jsonSkuObject.put("sl_2", item.getSl_2());
                jsonSkuObject.put("sl_3", item.getSl_3());
                String state = item.getState();
                if (STATE_INS.equals(state)) {
                    jsonSkuObject.put("update_status", STATE_INS);
                } else if (STATE_UPDATE.equals(state)) {
                    jsonSkuObject.put("update_status", STATE_UPDATE);
                } else if (STATE_DEL.equals(state)) {
                    jsonSkuObject.put("update_status", STATE_DEL);
                } else if (STATE_UN.equals(state)) {
                    continue;
                }
                jsonSkuArray.add(jsonSkuObject);
            }
            //主列表
            JSONObject jsonMainObject = new JSONObject();
            jsonMainObject.put("bz", main.getBz());
            jsonMainObject.put("bzj", main.getBzj());
            jsonMainObject.put("ckj", main.getCkj());
            jsonMainObject.put("dj", main.getDj());
            jsonMainObject.put("je", main.getJe());
            jsonMainObject.put("sl", main.getSl());
            jsonMainObject.put("spdm", main.getSpdm());
            jsonMainObject.put("spmc", main.getSpmc());
            jsonMainObject.put("zk", main.getZk());
            jsonMainObject.put("sku", jsonSkuArray);
            jsonArray.add(jsonMainObject);
        }
        return jsonArray.toJSONString();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvChannelGoods.setLayoutManager(linearLayoutManager);
        // The adapter wraps list directly, so changes made through the adapter's data show up in
        // list as well.
        adapter = new WholesaleMainAdapter(list);
        adapter.setShowBz(true);
        // Show type 0 is read-only for detail mode; 1 allows editing.
        if (viewType == 0) {
            adapter.setShowType(0);
        } else {
            adapter.setShowType(1);
        }
        adapter.setPermission(showBzjPermission,showPricePermission,editPricePermission);
        binding.rvChannelGoods.setAdapter(adapter);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableRefresh(false);
        // A new document has nothing on the server to page, so load-more stays off.
        if (TextUtils.isEmpty(djbh)) {
            binding.refreshLayout.setEnableLoadMore(false);
        }
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLockTabClickListenter(new WholesaleMainAdapter.OnLockTabClickListenter() {
            @Override
            public void showEditPopup(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dto) {
                // Detail mode ignores the edit tap.
                if (viewType == 0) {
                    return;
                }
                // A goods detail fetched earlier is reused from goodCarMap with the quantities
                // already entered. Otherwise it is fetched with every size, and the reply reaches
                // showGoodsDetailList with the same row.
                if (goodCarMap.containsKey(dto.getSpdm())) {
                    SyGoodsDetailEntity syGoodsDetailEntity = goodCarMap.get(dto.getSpdm());
                    showBottomGoodsDetail(syGoodsDetailEntity, dto, true);
                } else {
                    // Blank values fall back: customer code to the shop code, and channel
                    // warehouse, price and document number to "".
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE, dto.getSpdm(), "", TextUtils.isEmpty(khdm) ? UserManager.getSYUserShopCode() : khdm, "zbdj", "QDTHD", TextUtils.isEmpty(qdckdm) ? "" : qdckdm, TextUtils.isEmpty(xdjg) ? "" : xdjg, headerBinding.tvDiscount.getText().toString(), qdCode, TextUtils.isEmpty(djbh) ? "" : djbh, dto);
                }
            }
        });
        // The header is added before the footer, and both only after the adapter is created, since
        // they attach to it.
        addHeaderView();
        addFooterView();
    }

    public void addFooterView() {
        // Old footers are removed first, so repeated calls never stack footers.
        adapter.removeAllFooterView();
        View itemView = LayoutInflater.from(this).inflate(R.layout.footer_edit_distribution, null);
        deliveryTv = itemView.findViewById(R.id.tv_delivery_note_number);
        TextView producerTv = itemView.findViewById(R.id.tv_producer);
        TextView deliveryTitleTv = itemView.findViewById(R.id.tv_note_title);
        TextView producerTitleTv = itemView.findViewById(R.id.tv_producer_title);
        deliveryTitleTv.setText("渠道退货单号");
        producerTitleTv.setText("制单人");
        // For a new document this shows "" until showSaveSuccess fills in the saved number.
        deliveryTv.setText(djbh);
        producerTv.setText(jzr);
        adapter.addFooterView(itemView);
        adapter.notifyDataSetChanged();
    }

    public void addHeaderView() {
        // Old headers are removed and a fresh binding inflated, so headerBinding always points at
        // the header on screen.
        adapter.removeAllHeaderView();
        headerBinding = HeaderChannelAddBinding.inflate(getLayoutInflater());
        headerBinding.tvType.setText("退货类型");
        // The date defaults to today in every mode, and showRejectedDetail overwrites it for
        // existing documents.
        headerBinding.tvTime.setText(DateUtils.getToday());
        // The note toggle and expand-all switch work in every mode; onClick handles them before
        // its mode check.
        headerBinding.rlSwitch.setOnClickListener(this);
        headerBinding.ivWholesaleSwitchMain.setOnClickListener(this);
        // Detail mode hides the edit actions and builds the status menu, but only when
        // docStatusList covers docStatusPosition.
        if (viewType == 0) {
            headerBinding.llEdit.setVisibility(View.GONE);
            if (docStatusList != null && docStatusPosition != -1 && docStatusList.size() > docStatusPosition) {
                ChannelListBean.DataBean rejectedDocDataBean = docStatusList.get(docStatusPosition);
                ChannelListBean.RjStatus status = rejectedDocDataBean.getStatus();
                List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> permission = PermissionUtil.getDocumentPermission(isMd ? "MSA5009" : "MSA72");
                if (permission == null) {
                    // With no permission data both menus stay empty rather than failing.
                    permission = new ArrayList<>();
                }
                // Draft actions come from buttons QX59, QX48 and QX11, and sent-document actions
                // from QX57 and QX72, each added only when granted, in the order the permission
                // list gives them.
                draftList = new ArrayList<>();
                sendList = new ArrayList<>();
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO item : permission) {
                    //权限判断
                    String buttonCode = item.getButtonCode();
                    boolean hasPermission = item.isHasPermission();
                    if ("QX59".equals(buttonCode)) {
                        if (hasPermission) {
                            draftList.add("发出");
                        }
                    } else if ("QX48".equals(buttonCode)) {
                        //修改
                        if (hasPermission) {
                            draftList.add("修改");
                        }
                    } else if ("QX11".equals(buttonCode)) {
                        if (hasPermission) {
                            draftList.add("删除");
                        }
                    }
                }
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO item : permission) {
                    //权限判断
                    String buttonCode = item.getButtonCode();
                    boolean hasPermission = item.isHasPermission();
                    if ("QX57".equals(buttonCode)) {
                        if (hasPermission) {
                            sendList.add("验收");
                        }
                    } else if ("QX72".equals(buttonCode)) {
                        if (hasPermission) {
                            sendList.add("反审");
                        }
                    }
                }
                //匹配单据状态
                if (status == ChannelListBean.RjStatus.DRAFT) {
                    initMorePopup(draftList);
                } else if (status == ChannelListBean.RjStatus.SEND) {
                    initMorePopup(sendList);
                    headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                    headerBinding.tvDocStatus.setText("已发出");
                } else if (status == ChannelListBean.RjStatus.ACCEPTANCE) {
                    headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                    headerBinding.tvDocStatus.setText("已验收");
                }
            }
        } else {
            // Store documents keep the channel and channel warehouse rows without click handlers,
            // so those come only from the store defaults.
            if (!isMd) {
                headerBinding.llQd.setOnClickListener(this);
                headerBinding.llQdCk.setOnClickListener(this);
            }
            headerBinding.llCk.setOnClickListener(this);
            headerBinding.llDiscount.setOnClickListener(this);
            headerBinding.llYwy.setOnClickListener(this);
            headerBinding.llJgxd.setOnClickListener(this);
            headerBinding.llTime.setOnClickListener(this);
            headerBinding.llNote.setOnClickListener(this);
            headerBinding.llScan.setOnClickListener(this);
            headerBinding.llScanMore.setOnClickListener(this);
            headerBinding.llAddGoods.setOnClickListener(this);
            headerBinding.llOrderType.setOnClickListener(this);
        }
        adapter.addHeaderView(headerBinding.getRoot());
        adapter.notifyDataSetChanged();
    }

    private void initMorePopup(List<String> list) {
        // Drop-down menu that dims the screen behind it and closes on an outside tap.
        EasyPopup mMenuPop = EasyPopup.create()
                .setContentView(this, R.layout.layout_doc_event)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();
        RecyclerView rvDocEvent = mMenuPop.findViewById(R.id.rv_doc_event);
        rvDocEvent.setLayoutManager(new LinearLayoutManager(this));
        // Its adapter is kept in eventAdapter so refreshStatusLayout can swap in another list
        // after a status change.
        eventAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doc_event, list) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, String item) {
                holder.setText(R.id.tv_event, item);
                // The divider is hidden under the last entry.
                holder.setGone(R.id.view_event_line, getItemPosition(item) == eventAdapter.getData().size() - 1);
            }
        };
        rvDocEvent.setAdapter(eventAdapter);
        eventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // The menu closes first, then the label decides the action. Delete, send, accept
                // and reverse ask for confirmation first; edit switches modes at once.
                mMenuPop.dismiss();
                List<?> data = baseQuickAdapter.getData();
                // Runs only when the position is valid and the status list covers the current
                // document, whose summary supplies the record code and date.
                if (data.size() > position && docStatusList != null && docStatusList.size() > docStatusPosition) {
                    ChannelListBean.DataBean rejectedDocDataBean = docStatusList.get(docStatusPosition);
                    String eventName = (String) data.get(position);
                    //权限判断
                    if ("修改".equals(eventName)) {
                        eventEdit();
                    } else if ("删除".equals(eventName)) {
                        DialogUtil.showConfirmDialog(AddChannelReturnActivity.this, "温馨提示", "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.deleteChannel(djbh);
                            }
                        });
                    } else if ("发出".equals(eventName)) {
                        DialogUtil.showConfirmDialog(AddChannelReturnActivity.this, "温馨提示", "该单据是否真的发出吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                send(rejectedDocDataBean);
                            }
                        });
                    } else if ("验收".equals(eventName)) {
                        DialogUtil.showConfirmDialog(AddChannelReturnActivity.this, "温馨提示", "该单据是否真的验收吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                acceptance(rejectedDocDataBean);
                            }
                        });
                    } else if ("反审".equals(eventName)) {
                        DialogUtil.showConfirmDialog(AddChannelReturnActivity.this, "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                reverseApproval(rejectedDocDataBean);
                            }
                        });
                    }
                }
            }
        });
        // The more icon takes the main right slot, so the menu opens from it, shifted 56dp to the
        // left.
        setRightImg(R.mipmap.ic_nav_more, ImageView.ScaleType.CENTER_INSIDE, v -> {
            mMenuPop.showAsDropDown(v, -ConvertUtils.dp2px(56), 0);
        });
    }

    /**
     * 发出
     */
    private void send(ChannelListBean.DataBean rejectedDocDataBean) {
        LogUtils.i("==============发出");
        // timeType 0 makes a confirmed date lead to a send call.
        timeType = 0;
        // The "time_rule" preference, default "1", decides the date: 0 and 1 open the calendar
        // with the document date, 2 sends the current time at once, and 3 sends the document date
        // at once. Any other value does nothing.
        String timeRule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==send===" + timeRule);
        if ("0".equals(timeRule)) {
            //0--点击默认单据日期
            showTimeSelect(rejectedDocDataBean, rejectedDocDataBean.getRq(), timeRule);
        } else if ("1".equals(timeRule)) {
            //1--手动选择
            showTimeSelect(rejectedDocDataBean, rejectedDocDataBean.getRq(), timeRule);
        } else if ("2".equals(timeRule)) {
            //点击默认操作时间
            mPresenter.sendChannelReturn(rejectedDocDataBean.getRecord_code(), UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(timeRule)) {
            //默认单据日期
            mPresenter.sendChannelReturn(rejectedDocDataBean.getRecord_code(), UserManager.getUserName(), rejectedDocDataBean.getRq());
        }
    }

    /**
     * 验收
     */
    private void acceptance(ChannelListBean.DataBean rejectedDocDataBean) {
        // Same rules as send, with timeType 1 so a confirmed date leads to acceptance.
        timeType = 1;
        String timeRule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + timeRule);
        if ("0".equals(timeRule)) {
            //0--点击默认单据日期
            showTimeSelect(rejectedDocDataBean, rejectedDocDataBean.getRq(), timeRule);
        } else if ("1".equals(timeRule)) {
            //1--手动选择
            showTimeSelect(rejectedDocDataBean, rejectedDocDataBean.getRq(), timeRule);
        } else if ("2".equals(timeRule)) {
            //点击默认操作时间
            mPresenter.executeChannel(rejectedDocDataBean.getRecord_code(), UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(timeRule)) {
            //默认单据日期
            mPresenter.executeChannel(rejectedDocDataBean.getRecord_code(), UserManager.getUserName(), rejectedDocDataBean.getRq());
        }
    }

    private void showTimeSelect(ChannelListBean.DataBean rejectedDocDataBean, String rq, String timeRule) {
        // The calendar opens at the document date with the rule passed in; a picked date then goes
        // to a confirmation popup.
        CalendarBottomSheetDialogFragment calendarBottomSheetDialogFragment = CalendarBottomSheetDialogFragment.newInstance(rq, timeRule);
        calendarBottomSheetDialogFragment.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date) {
                //显示时间确认弹窗
                showAlert(rejectedDocDataBean, date);
            }
        });
        // Shown with the activity's fragment manager under the tag "CalendarBottomSheet".
        calendarBottomSheetDialogFragment.show(getSupportFragmentManager(), "CalendarBottomSheet");
    }

    private void showAlert(ChannelListBean.DataBean rejectedDocDataBean, String date) {
        AlertTimeRulePopuWindow alert = (AlertTimeRulePopuWindow) new XPopup.Builder(this)
                .asCustom(new AlertTimeRulePopuWindow(this, date));
        alert.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("=====" + alert.getTime());
                // The popup's time, which may differ from the picked date, is what gets sent.
                doTimeSelectApproval(rejectedDocDataBean, alert);
            }
        });
        alert.show();
    }

    private void doTimeSelectApproval(ChannelListBean.DataBean rejectedDocDataBean, AlertTimeRulePopuWindow alert) {
        // timeType was set by send or acceptance before the calendar opened; any other value sends
        // nothing.
        if (timeType == 0) {
            //发出点击提示时分秒日期
            mPresenter.sendChannelReturn(rejectedDocDataBean.getRecord_code(), UserManager.getUserName(), alert.getTime());
        } else if (timeType == 1) {
            //验收点击提示时分秒日期
            mPresenter.executeChannel(rejectedDocDataBean.getRecord_code(), UserManager.getUserName(), alert.getTime());
        }
    }

    /**
     * 编辑
     */
    private void eventEdit() {
        // Turns the open detail view into edit mode in place, without reloading.
        viewType = 2;
        headerBinding.llEdit.setVisibility(View.VISIBLE);
        adapter.setShowType(1);
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean item : adapter.getData()) {
            item.setEdit(true);
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean child : item.getSku()) {
                // Every loaded SKU line is marked unchanged, so only lines touched later carry a
                // state that asks the server to change them.
                child.setState(STATE_UN);
            }
        }
        adapter.notifyDataSetChanged();
        // Save moves to the second right slot and the share and menu icons are hidden.
        setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> save(true));
        // Detail mode did not attach header click listeners in addHeaderView, so they are attached
        // here, with the same store rule for the channel rows.
        if (!isMd) {
            headerBinding.llQd.setOnClickListener(this);
            headerBinding.llQdCk.setOnClickListener(this);
        }
        headerBinding.llCk.setOnClickListener(this);
        headerBinding.llDiscount.setOnClickListener(this);
        headerBinding.llYwy.setOnClickListener(this);
        headerBinding.llJgxd.setOnClickListener(this);
        headerBinding.llTime.setOnClickListener(this);
        headerBinding.llNote.setOnClickListener(this);
        headerBinding.llScan.setOnClickListener(this);
        headerBinding.llScanMore.setOnClickListener(this);
        headerBinding.llAddGoods.setOnClickListener(this);
        headerBinding.llOrderType.setOnClickListener(this);
        goneRightImg();
        goneRightImgV2();
    }

    private void eventEditFalse() {
        // Back to read-only after a send. The header listeners stay attached, but onClick returns
        // early for mode 0 after the two switch rows.
        viewType = 0;
        headerBinding.llEdit.setVisibility(View.GONE);
        adapter.setShowType(0);
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean item : adapter.getData()) {
            item.setEdit(false);
        }
        adapter.notifyDataSetChanged();
        // Only the first right-slot image is hidden; the menu icon stays for the sent-document
        // actions.
        goneRightImgV1();
    }

    /**
     * 反审
     */
    private void reverseApproval(ChannelListBean.DataBean rejectedDocDataBean) {
        // Sends the record code, the user name and the current time to the base URL. Status 1
        // counts as success and reloads the status through showSuccessFinish; anything else shows
        // the server message.
        NetworkUtils.makeMultipartRequest(ApiConstants.SYBaseUrl, rejectedDocDataBean.getRecord_code(), UserManager.getUserName(), DateUtils.getTime(), new NetworkUtils.ApiCallback<FormNullEntity>() {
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

    /***选择*/
    public void showBottomGoodsDetail(SyGoodsDetailEntity syGoodsDetailEntity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean, boolean active) {
        // Nothing opens unless the detail has at least one goods entry. The row is attached to the
        // entity so editBottomData can key the cache by its goods code.
        if (syGoodsDetailEntity != null && syGoodsDetailEntity.getData() != null && syGoodsDetailEntity.getData().size() > 0) {
            syGoodsDetailEntity.setMiDetail(selectBean);
            //回显
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean item : mList) {
                for (SyGoodsDetailEntity.DataBean data : syGoodsDetailEntity.getData()) {
                    if (data.getGoodsCode().equals(item.getSpdm()) && item.getGg1mc().equals(data.getGg1mc()) && item.getGg1dm().equals(data.getGg1dm())) {
                        for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : data.getSizeinfo()) {
                            if (sizeinfoBean.getGg2mc().equals(item.getGg2mc()) && sizeinfoBean.getGg2dm().equals(item.getGg2dm())) {
                                // Quantities are cut to int for the editor.
                                sizeinfoBean.setSelectCount((int) item.getSl());
                                sizeinfoBean.setSl_1((int) item.getSl_1());}
                        }
                    }
                }
            }
            BottomGoodsEditPopuWindown popuWindow = (BottomGoodsEditPopuWindown) new XPopup.Builder(this).asCustom(new BottomGoodsEditPopuWindown(this, syGoodsDetailEntity, showPricePermission));
            popuWindow.show();
            popuWindow.setCusOnClick(new BottomGoodsEditPopuWindown.CusOnClick() {
                @Override
                public void onClick(SyGoodsDetailEntity syGoodsDetailEntity) {
                    LogUtils.i("购物车确认");
                    // On confirm: rebuild the row, recompute totals, upload the changes, redraw,
                    // then close.
                    editBottomData(syGoodsDetailEntity, selectBean);
                    showTotalNumAndJe();
                    //自动更新保存
                    autoUpdata();
                    adapter.notifyDataSetChanged();
                    if (popuWindow != null) {
                        popuWindow.dismiss();
                    }
                }
            });
        }
    }

    private void editBottomData(SyGoodsDetailEntity syGoodsDetailEntity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean) {
        // Caches the edited detail under the goods code, so the next edit of this row opens with
        // these quantities and without a request.
        goodCarMap.put(syGoodsDetailEntity.getMiDetail().getSpdm(), syGoodsDetailEntity);
        //商品数据
        List<SyGoodsDetailEntity.DataBean> data = syGoodsDetailEntity.getData();
        // The row's quantity and amount are reset and rebuilt from the selected sizes below.
        selectBean.setJe(0.0);
        selectBean.setSl(0);
        //Sku数据回显
        List<List<Object>> goodsSkuDetails = selectBean.getGoodsSkuDetails();
        // The grid is rebuilt from scratch. Row 0 is the header, with a label cell and then one
        // column per selected size; each later row is one color with its per-size counts.
        goodsSkuDetails.clear();
        goodsSkuDetails.add(new ArrayList<>(Collections.singletonList("颜色尺码")));
        //获取尺码
        Map<String, Integer> map = new HashMap<>();
        for (SyGoodsDetailEntity.DataBean dataBean : data) {
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean item : dataBean.getSizeinfo()) {
                if (item.getSelectCount() > 0) {
                    map.put(item.getGg2mc(), Integer.parseInt(item.getGgwz2()));
                }
            }
        }
        //sort
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            List<String> sortedKeys = map.entrySet().stream().sorted(Map.Entry.comparingByValue()).map(Map.Entry::getKey).collect(Collectors.toList());
            goodsSkuDetails.get(0).addAll(sortedKeys);
        } else {
            List<String> sortedKeys = new ArrayList<>(map.keySet());
            Collections.sort(sortedKeys, (a, c) -> map.get(a).compareTo(map.get(c)));
            goodsSkuDetails.get(0).addAll(sortedKeys);
        }
        //添加List明细
        for (SyGoodsDetailEntity.DataBean dataBean : data) {
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean item : dataBean.getSizeinfo()) {
                String goodCode = dataBean.getGoodsCode();
                String goodName = dataBean.getGoodsName();
                if (item.getSelectCount() > 0) {
                    String mc = dataBean.getGg1mc();
                    String gg2mc = item.getGg2mc();
                    //获取上次数据
                    if (!DataManageUtils.haveSubmitList(item, goodCode, mList, selectBean)) {
                        LogUtils.i(goodName + "  添加新的上传商品明细" + mc + gg2mc);
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean mi = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        mi.setState(STATE_INS);
                        mi.setSl(item.getSelectCount());
                        mi.setSpmc(goodName);
                        mi.setSpdm(goodCode);
                        mi.setGg1mc(item.getGg1mc());
                        mi.setGg1dm(item.getGg1dm());
                        mi.setGg2mc(item.getGg2mc());
                        mi.setGg2dm(item.getGg2dm());
                        mi.setJe(selectBean.getJe());
                        mi.setDj(selectBean.getDj());
                        mi.setBzj(selectBean.getBzj());
                        mi.setCkj(selectBean.getCkj());
                        mi.setZk(selectBean.getZk());
                        mi.setIsbh(selectBean.getIsbh());
                        addMainList(mi);
                        mList.add(mi);
                    }
                    //List明细 颜色的下标
                    int num = item.getSelectCount();
                    // A -1 color index means this color has no grid row yet, so one is appended
                    // starting with the color name.
                    int index = selectBean.getColorRowIndex(mc);
                    if (index == -1) {
                        goodsSkuDetails.add(new ArrayList<>(Collections.singletonList(mc)));
                        //更新颜色的下标
                        index = goodsSkuDetails.size() - 1;
                    }
                    // The color row is padded with nulls up to the size's column before the count
                    // is set. For example, with the header label, M, S and 3 of color Red in size
                    // S, the row becomes Red, null, 3.
                    int skuIndex = goodsSkuDetails.get(0).indexOf(gg2mc);
                    while (goodsSkuDetails.get(index).size() <= skuIndex) {
                        goodsSkuDetails.get(index).add(null);
                    }
                    goodsSkuDetails.get(index).set(skuIndex, num);
                    // The row quantity is summed as sizes go, and the amount is recomputed each
                    // time as unit price times that sum. With dj "10" and counts 1 and 3 the row
                    // ends at 4 pieces and 40.0.
                    selectBean.setSl(selectBean.getSl() + num);
                    selectBean.setJe(Double.parseDouble(selectBean.getDj()) * selectBean.getSl());
                } else {
                    // A size with quantity 0 is removed from mList. In a new document, whose rows
                    // are uploaded as they are added, it also leaves its row and is queued in
                    // deleteList. Otherwise a row still marked inserting was never saved and is
                    // dropped too, while a saved row is queued in deleteList so the next upload
                    // can delete it on the server.
                    for (Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator(); iterator.hasNext(); ) {
                        //获取上次数据
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean mi = iterator.next();
                        // A line is matched by goods code, color code and size code; removing
                        // through the iterator keeps the loop valid while mList shrinks.
                        if (mi.getSpdm().equals(goodCode) && mi.getGg1dm().equals(item.getGg1dm()) && mi.getGg2dm().equals(item.getGg2dm())) {
                            if (viewType == 1) {
                                DataManageUtils.removeMainList(mi, adapter);
                                deleteList.add(mi);
                                iterator.remove();
                            } else {
                                if (STATE_INS.equals(mi.getState())) {
                                    iterator.remove();
                                } else {
                                    deleteList.add(mi);
                                    iterator.remove();
                                }
                            }
                            LogUtils.i("设置已有数据状态" + deleteList.size());
                        }
                    }
                }
            }
        }
    }

    private void addMainList(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean mi) {
        // Appends the line to each row with the same goods code; normally there is just one.
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBeanX : data) {
            if (dataBeanX.getSpdm().equals(mi.getSpdm())) {
                dataBeanX.getSku().add(mi);
            }
        }
    }

    private void showTotalNumAndJe() {
        // Nothing is shown if the header has no totals area.
        if (headerBinding.llStoreTotal == null) {
            return;
        }
        //设置汇总数量和金额
        headerBinding.llStoreTotal.setVisibility(View.VISIBLE);
        headerBinding.llGoodsSwitch.setVisibility(View.VISIBLE);
        // Totals are summed over every row, and only rows with a positive quantity count as
        // styles. Rows of 3 pieces for 30, 0 for 0 and 2 for 25 give 5 pieces, 55 and 2 styles.
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = adapter.getData();
        totalNum = 0;
        totalJe = 0;
        int n = 0;
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean item : list) {
            int sl = item.getSl();
            if (sl > 0) {
                n++;
            }
            totalNum += (double) sl;
            totalJe += item.getJe();
        }
        headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
        // Without price permission the total amount shows as "*".
        headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
        headerBinding.tvStoreKs.setText("" + n);
    }

    private boolean checkEdit() {
        // Returns true, after a toast, at the first empty field in this order: channel, parent
        // channel, channel warehouse, discount, price choice. Callers stop on true.
        if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
            baseShowToast("请选择渠道");
            return true;
        }
        if (TextUtils.isEmpty(headerBinding.tvSjQd.getText().toString())) {
            baseShowToast("请选择上级渠道");
            return true;
        }
        if (TextUtils.isEmpty(headerBinding.tvQdCk.getText().toString())) {
            baseShowToast("请选择渠道仓库");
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

    private boolean checkListSize() {
        // Returns true when the document has any goods row; onClick uses it to lock fields that
        // would change the prices of rows already added.
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = adapter.getData();
        if (list.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    //修改价格--》修改折扣
    private void editPrice(int k, String price, int position, int type) {
        // Prompts for a discount between 0 and 1, starting from the current value.
        EditFormPricePopupWindow popuWindow = (EditFormPricePopupWindow) new XPopup.Builder(this).asCustom(new EditFormPricePopupWindow(this, type));
        popuWindow.setTitle("请输入折扣（0-1的小数）");
        popuWindow.setOldPrice(price);
        popuWindow.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // k -1 means the header discount, the only caller's case; the text is written as
                // entered.
                if (k == -1) {
                    headerBinding.tvDiscount.setText(popuWindow.price);
                }
            }
        });
        popuWindow.show();
    }

    public void setDate(TextView tvTime) {
        // Picker for year, month and day only, starting at today.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        //设置时间范围
        startDate.set(2013, 0, 1);
        endDate.set(2050, 11, 31);
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                tvTime.setText(DateUtils.getDate(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setCancelText("取消").setSubmitText("确定").setContentTextSize(CommonUtils.dip2px(getMContext(), 8)).setOutSideCancelable(true).isCyclic(true).setSubmitColor(getResources().getColor(R.color.them_blue)).setCancelColor(getResources().getColor(R.color.text_color_3F87FF)).setBgColor(getResources().getColor(R.color.white)).setDate(selectedDate).setRangDate(startDate, endDate).setLabel("年", "月", "日", "时", "分", "秒").isCenterLabel(false).isDialog(true).build();
        Dialog mDialog = pvTime.getDialog();
        // The dialog is pinned to the bottom at full width with a slide animation; if the picker
        // builds no dialog, nothing is shown.
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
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

    private void showCheckPopup() {
        // Offers the price options from keyValues.
        PricePopupWindow popup = (PricePopupWindow) new XPopup.Builder(this).asCustom(new PricePopupWindow(this, keyValues));
        popup.setTitle("请选择选定价格");
        popup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popup != null && popup.entity != null) {
                    LogUtils.i(popup.entity.getValue() + "===" + popup.entity.getKey());
                    // The popup's own entity replaces valueEntity; xdjg is derived from its key
                    // the next time getJgxd runs.
                    valueEntity = popup.entity;
                    headerBinding.tvJgxd.setText(popup.entity.getValue());
                }
            }
        });
        popup.show();
    }

    public void showMyDialog() {
        // Opens with the current note, and confirming writes the edited text back.
        NotePopuWindown dialog = (NotePopuWindown) new XPopup.Builder(this).asCustom(new NotePopuWindown(this, headerBinding.tvNote.getText().toString()));
        dialog.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    String s = dialog.getNote();
                    headerBinding.tvNote.setText(s);
                }
            }
        });
        dialog.show();
    }

    public void clearList() {
        // Clears the adapter's backing list and redraws.
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void clearFilterList() {
        // Clears the drawer entries; while the all-entries tab is shown the adapter shows this
        // same list.
        resultList.clear();
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Before any result is handled, the channel warehouse code and price choice are refreshed,
        // so the requests below use current header values.
        if (currentSelectListQdck != null && currentSelectListQdck.size() > 0) {
            qdckdm = currentSelectListQdck.get(0).getCode();
        }
        getJgxd(valueEntity.getKey());
        // 202 is the goods-selection screen. An empty "reuslt_goods_car" extra means the picks sit
        // in the local cart table and are merged directly; otherwise the JSON is priced by the
        // server first.
        if (resultCode == RESULT_OK && requestCode == 202) {
            String goodsCarInfo = data.getStringExtra("reuslt_goods_car");
            LogUtils.i("返回选择商品信息=====" + goodsCarInfo);
            // Flags the merge that follows to upload the new rows at once.
            isAutoSave = true;
            if (TextUtils.isEmpty(goodsCarInfo)) {
                List<GoodsDetailBean> carBeanList = DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();
                if (carBeanList != null) {
                    LogUtils.i("选择的商品数量=====" + carBeanList.size());
                    showGoodsPriceList2(carBeanList);
                }
            } else {
                mPresenter.getGoodPriceList(goodsCarInfo, khdm, "", "0", true, djbh, "QDTHD", qdCode, qdckdm, xdjg, headerBinding.tvDiscount.getText().toString());
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN && data != null) {
            //单扫返回信息
            LogUtils.i("单扫返回信息=========");
            // A single scan becomes a one-item list: the barcode as "sptm", quantity "1" and
            // "syfs" "sm".
            String result = CameraScan.parseScanResult(data);
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("sptm", result);
            jsonObject.put("sl", "1");
            jsonObject.put("syfs", "sm");
            jsonArray.add(jsonObject);
            isAutoSave = true;
            mPresenter.getGoodPriceList(jsonArray.toJSONString(), khdm, "", "0", true, djbh, "QDTHD", qdCode, qdckdm, xdjg, headerBinding.tvDiscount.getText().toString());
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN_CONTINUOUS && data != null) {
            LogUtils.i("多扫返回信息===========");
            // A continuous scan returns its list already built. isLxsm changes the duplicate check
            // and leaves new lines without a state.
            String result = data.getStringExtra(CameraScan.SCAN_RESULT);
            if (result != null) {
                isLxsm = true;
                mPresenter.getGoodPriceList(result, khdm, "", "0", true, djbh, "QDTHD", qdCode, qdckdm, xdjg, headerBinding.tvDiscount.getText().toString());
            }
        }
    }

    private void showGoodsPriceList2(List<GoodsDetailBean> data) {
        // The local cart table is emptied before merging, so the next selection starts with no
        // leftovers.
        DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();
        if (data != null && data.size() > 0) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> lists = new ArrayList<>();
            Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> map = new HashMap<>();
            for (GoodsDetailBean item : data) {
                //明细过滤--》单据已有/修改后已有
                if (!DataManageUtils.haveMlist(item, adapter, mList)) {
                    // Lines of a goods code already turned into a row in this batch are added to
                    // that row, and their quantity and amount are added to it.
                    if (map.containsKey(item.getSpdm())) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean = map.get(item.getSpdm());
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean mi = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        mi.setState(STATE_INS);
                        mi.setGg1mc(item.getGg1_mc());
                        mi.setGg1dm(item.getGg1_dm());
                        mi.setGg2mc(item.getGg2_mc());
                        mi.setGg2dm(item.getGg2_dm());
                        //设置尺码排序
                        mi.setGgwz2(item.getGgwz2());
                        mi.setSpdm(item.getSpdm());
                        mi.setSpmc(item.getSpmc());
                        // Each new line numbers one above the highest mibh in mList. The line
                        // joins mList before the next one, so numbers keep rising: with a maximum
                        // of 5 the next two lines get 6 and 7.
                        mi.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                        mi.setSl(item.getSl());
                        mi.setBz(item.getBz());
                        if (dataBean != null) {
                            dataBean.getSku().add(mi);
                            dataBean.setSl(dataBean.getSl() + item.getSl());
                            dataBean.setJe(dataBean.getJe() + item.getJe());
                        }
                        mList.add(mi);
                    } else {
                        // The first line of a goods code creates a new row with the current edit
                        // and expand flags, the item's prices and images, and a one-line SKU list.
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                        bean.setEdit(isEdit);
                        bean.setSwitch(isShowDetail);
                        bean.setBzj(item.getBzj());
                        bean.setCkj("" + item.getCkj());
                        bean.setDj("" + item.getDj());
                        bean.setJe(item.getJe());
                        bean.setSl(item.getSl());
                        bean.setSpmc(item.getSpmc());
                        bean.setSpdm(item.getSpdm());
                        bean.setZk("" + item.getZk());
                        bean.setSmall_img(item.getSmall_img());
                        bean.setBig_img(item.getBig_img());
                        bean.setIsbh(item.getIsbh());
                        bean.setZjf(item.getZjf());
                        bean.setBz(item.getBz());
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = new ArrayList<>();
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean mi = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        mi.setState(STATE_INS);
                        mi.setBz(item.getBz());
                        mi.setGg1mc(item.getGg1_mc());
                        mi.setGg1dm(item.getGg1_dm());
                        mi.setGg2mc(item.getGg2_mc());
                        mi.setGg2dm(item.getGg2_dm());
                        //设置尺码排序
                        mi.setGgwz2(item.getGgwz2());
                        mi.setSpdm(item.getSpdm());
                        mi.setSpmc(item.getSpmc());
                        mi.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                        mi.setSl(item.getSl());
                        skuList.add(mi);
                        bean.setSku(skuList);
                        mList.add(mi);
                        map.put(item.getSpdm(), bean);
                        // New rows are put at the front, so the latest goods appear first after
                        // transformMiDetailData orders the sizes.
                        lists.add(0, bean);
                    }
                }
            }
            //尺码排序
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> result = DataManageUtils.transformMiDetailData(lists);
            // The batch is inserted at the top of the goods list.
            adapter.addData(0, result);
            adapter.notifyDataSetChanged();
            showTotalNumAndJe();
            //自动更新保存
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
    public ChannelReturnPresenter initPresenter() {
        return new ChannelReturnPresenter();
    }

    public void getList() {
        // Requests page index, 20 rows per page, for this document and shop, with the flag pairs
        // differing between detail mode and the editing modes.
        mPresenter.getChannelDetail(viewType == 0 ? "0" : "1", "" + index, "20", djbh, UserManager.getSYUserShopCode(), viewType == 0 ? "1" : "0");
    }

    public void getFilterList() {
        // Drawer type 400 is requested as 42; every other type as itself, 15 entries per page,
        // with the current conditions.
        mPresenter.getCommonFilter(type == 400 ? 42 + "" : type + "", filterIndex, 15, currentConditions, false, false);
    }

    @Override
    public void showToast(String s) {
        baseShowToast(s);
    }

    @Override
    public void showLoading(String s) {
        // The message is ignored and a blank loading indicator shows.
        baseShowLoading("");
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void refreshDataFinish() {
        // These refresh callbacks all act on the drawer's list layout, not on the goods list.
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
        // Answer to a goods-detail request started from a row; opens the quantity editor for that
        // row.
        showBottomGoodsDetail(syGoodsDetailEntity, dto, false);
    }

    @Override
    public void showGoodsPriceList(SyShowPriceListEntity syShowPriceListEntity, boolean isSoundFailure) {
        if (syShowPriceListEntity != null) {
            List<SyShowPriceListEntity.DataBean> lists = syShowPriceListEntity.getData();
            // A response with no goods shows the server message and, for scans, plays the failure
            // sound.
            if (lists != null && lists.size() > 0) {
                //--》1.判断尺码有效性
                for (SyShowPriceListEntity.DataBean item : lists) {
                    if (TextUtils.isEmpty(item.getGg1_dm()) || TextUtils.isEmpty(item.getGg2_dm())) {
                        showToast("条码无效");
                        hideLoading();
                        if (isSoundFailure) {
                            soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                        }
                        isLxsm = false;
                        isAutoSave = false;
                        return;
                    }
                }
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> results = new ArrayList<>();
                Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> map = new HashMap<>();
                //--》2.判断同款的sku是否存在单据中
                for (SyShowPriceListEntity.DataBean item : lists) {
                    //明细过滤--》单据已有/修改后已有
                    if (!DataManageUtils.have(item, adapter, isLxsm, mList)) {
                        if (map.containsKey(item.getSpdm())) {
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean = map.get(item.getSpdm());
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean mi = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                            // Lines from a continuous scan get no state; all other new lines are
                            // marked inserting.
                            if (!isLxsm) {
                                mi.setState(STATE_INS);
                            }
                            mi.setGg1mc(item.getGg1_mc());
                            mi.setGg1dm(item.getGg1_dm());
                            mi.setGg2mc(item.getGg2_mc());
                            mi.setGg2dm(item.getGg2_dm());
                            //设置尺码排序
                            mi.setGgwz2(item.getGgwz2());
                            mi.setSpdm(item.getSpdm());
                            mi.setSpmc(item.getSpmc());
                            // Same numbering as the cart merge: one above the highest mibh in
                            // mList.
                            mi.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                            mi.setSl(item.getSl());
                            if (dataBean != null) {
                                dataBean.getSku().add(mi);
                                dataBean.setSl(dataBean.getSl() + item.getSl());
                                dataBean.setJe(dataBean.getJe() + item.getJe());
                            }
                            mList.add(mi);
                        } else {
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                            bean.setEdit(isEdit);
                            bean.setSwitch(isShowDetail);
                            bean.setBz(item.getBz());
                            bean.setBzj(item.getBzj());
                            bean.setCkj("" + item.getCkj());
                            bean.setDj("" + item.getDj());
                            bean.setJe(item.getJe());
                            bean.setSl(item.getSl());
                            bean.setSpmc(item.getSpmc());
                            bean.setSpdm(item.getSpdm());
                            bean.setZk("" + item.getZk());
                            bean.setSmall_img(item.getSmall_img());
                            bean.setBig_img(item.getBig_img());
                            bean.setIsbh(item.getIsbh());
                            LogUtils.i("=====setMibh====" + mList.size());
                            bean.setZjf(item.getZjf());
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = new ArrayList<>();
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean mi = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                            if (!isLxsm) {
                                mi.setState(STATE_INS);
                            }
                            mi.setGg1mc(item.getGg1_mc());
                            mi.setGg1dm(item.getGg1_dm());
                            mi.setGg2mc(item.getGg2_mc());
                            mi.setGg2dm(item.getGg2_dm());
                            //设置尺码排序
                            mi.setGgwz2(item.getGgwz2());
                            mi.setSpdm(item.getSpdm());
                            mi.setSpmc(item.getSpmc());
                            mi.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList) + 1));
                            mi.setSl(item.getSl());
                            skuList.add(mi);
                            bean.setSku(skuList);
                            mList.add(mi);
                            map.put(item.getSpdm(), bean);
                            // Same grouping as showGoodsPriceList2: the first line of a goods code
                            // creates a row at the front, later lines join it.
                            results.add(0, bean);
                        }
                    }
                }
                //尺码排序
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> result = DataManageUtils.transformMiDetailData(results);
                adapter.addData(0, result);
                adapter.notifyDataSetChanged();
                showTotalNumAndJe();
                //自动更新保存
                if (isAutoSave) {
                    hideLoading();
                    autoUpdata();
                }
                isLxsm = false;
                isAutoSave = false;
            } else {
                showToast(syShowPriceListEntity.getMessage());
                if (isSoundFailure) {
                    soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                }
            }
        } else {
            showToast("没有对应的商品信息");
            if (isSoundFailure) {
                soundPool.play(soundFailed, 1, 1, 0, 0, 1);
            }
        }
        // Every path that does not return early ends by hiding the loading indicator.
        hideLoading();
    }

    //自动更新
    private void autoUpdata() {
        // Builds the upload from the current rows and both deletion lists and sends it with the
        // document number, "" when unsaved; the reply goes to updateResult.
        String item = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);
        mPresenter.updateDetail(djbh == null ? "" : djbh, item);
    }

    @Override
    public void showRejectedDetail(WholesaleDetailBean rejectedDetailBean, String updateType) {
        // With updateType "1" only the status is refreshed; any other value fills the header from
        // page 1 and appends the page's rows.
        if (rejectedDetailBean.getData() != null) {
            //刷新单据状态
            if ("1".equals(updateType)) {
                refreshStatusLayout(rejectedDetailBean);
            } else {
                WholesaleDetailBean.DataBeanX.RecordBean recordBean = rejectedDetailBean.getData().getRecord();
                // The header is filled once, from page 1, so later pages do not add selection
                // entries again.
                if (recordBean != null && index == 1) {
                    //单据时间
                    rq = recordBean.getRq();
                    khmc = recordBean.getQdckmc();
                    ywy = recordBean.getJsdymc();
                    String qddm = recordBean.getQddm();
                    qdCode = qddm;
                    String qdmc = recordBean.getQdmc();
                    //设置渠道
                    CommonFilterEntity.EntitiesDTO qdEntity = new CommonFilterEntity.EntitiesDTO();
                    qdEntity.setName(qdmc);
                    qdEntity.setCode(qddm);
                    qdEntity.setCheck(true);
                    // Each header value loaded is also stored as a checked selection, so save and
                    // the drawer see it as already chosen.
                    currentSelectListQd.add(qdEntity);
                    headerBinding.tvQd.setText(qdmc);
                    //欠款金额
                    String qkje = recordBean.getQkje();
                    // Same debt suffix as in showQudaoInfo, shown only with permission and only
                    // for a non-zero amount.
                    if (showQkjePermission) {
                        if (!TextUtils.isEmpty(qkje)) {
                            try {
                                double qkjeInt = Double.parseDouble(qkje);
                                if (qkjeInt != 0) {
                                    headerBinding.tvQd.setText(qdmc + " 欠 " + NumberUtils.fromat2(qkjeInt));
                                }
                            } catch (NumberFormatException numberFormatException) {
                            }
                        }
                    }
                    qdckdm = recordBean.getQdckdm();
                    //设置渠道仓库
                    CommonFilterEntity.EntitiesDTO qdckEntity = new CommonFilterEntity.EntitiesDTO();
                    qdckEntity.setName(recordBean.getQdckmc());
                    qdckEntity.setCode(recordBean.getQdckdm());
                    qdckEntity.setCheck(true);
                    currentSelectListQdck.add(qdckEntity);
                    headerBinding.tvQdCk.setText(recordBean.getQdckmc());
                    sjqdCode = recordBean.getQydm();
                    qymc = recordBean.getQymc();
                    headerBinding.tvSjQd.setText(qymc);
                    ckdm = recordBean.getCkdm();
                    //设置仓库
                    CommonFilterEntity.EntitiesDTO ckEntity = new CommonFilterEntity.EntitiesDTO();
                    ckEntity.setName(recordBean.getCkmc());
                    ckEntity.setCode(recordBean.getCkdm());
                    ckEntity.setCheck(true);
                    currentSelectListCk.add(ckEntity);
                    headerBinding.tvCk.setText(recordBean.getCkmc());
                    //折扣
                    String discount = recordBean.getByzd12();
                    headerBinding.tvDiscount.setText(TextUtils.isEmpty(discount) ? "" : NumberUtils.fromat2(Double.parseDouble(discount)));
                    khdm = recordBean.getShift_in_shop_code();
                    LogUtils.i("客户代码======" + khdm);
                    //设置业务员
                    String ywymc = recordBean.getYgmc();
                    String ywdm = recordBean.getYgdm();
                    if (!TextUtils.isEmpty(ywymc) && !TextUtils.isEmpty(ywdm)) {
                        headerBinding.tvYwy.setText(ywymc);
                        CommonFilterEntity.EntitiesDTO ywyEntity = new CommonFilterEntity.EntitiesDTO();
                        ywyEntity.setName(ywymc);
                        ywyEntity.setCode(ywdm);
                        ywyEntity.setCheck(true);
                        currentSelectListYwy.add(ywyEntity);
                    }
                    //价格选定字段
                    String byzd1 = recordBean.getByzd1();
                    // byzd1 stores the price as "3" to "7", which maps to keyValues positions 0 to
                    // 4; for example "5" picks position 2. If parsing or the lookup fails, the raw
                    // value is shown instead.
                    try {
                        int i = Integer.parseInt(byzd1);
                        KeyValueEntity keyValueEntity = keyValues.get(i - 3);
                        headerBinding.tvJgxd.setText(keyValueEntity.getValue());
                        valueEntity.setKey(keyValueEntity.getKey());
                        valueEntity.setValue(keyValueEntity.getValue());
                    } catch (Exception exception) {
                        headerBinding.tvJgxd.setText(byzd1);
                    }
                    //类型
                    String ywlx = recordBean.getLxmc();
                    String dm4 = recordBean.getDm4();
                    if (!TextUtils.isEmpty(ywlx) && !TextUtils.isEmpty(dm4)) {
                        headerBinding.tvOrderType.setText(ywlx);
                        CommonFilterEntity.EntitiesDTO lxEntity = new CommonFilterEntity.EntitiesDTO();
                        lxEntity.setName(ywlx);
                        lxEntity.setCode(dm4);
                        lxEntity.setCheck(true);
                        currentSelectListType.add(lxEntity);
                    }
                    headerBinding.tvTime.setText(rq);
                    headerBinding.tvNote.setText(recordBean.getBz());
                }
                //明细数据设置
                WholesaleDetailBean.DataBeanX.MiDetailBean mi_detail = rejectedDetailBean.getData().getMi_detail();
                // Paging stops once the reply has no rows or the page is past the total page
                // count.
                if (mi_detail == null || mi_detail.getData() == null || index > mi_detail.getTotalPage()) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    baseHideLoading();
                    return;
                }
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = mi_detail.getData();
                LogUtils.i("获取商品明细详情的数量===" + data.size());
                if (data.size() > 0) {
                    //可编辑时
                    if (viewType != 0) {
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean item : data) {
                            item.setEdit(isEdit);
                            //编辑时候设置标记
                            if (viewType == 2) {
                                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean child : item.getSku()) {
                                    child.setState(STATE_UN);
                                }
                            }
                        }
                    }
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean item : data) {
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = item.getSku();
                        // Loaded lines join mList, so duplicate checks and the quantity editor see
                        // them.
                        mList.addAll(sku);
                    }
                    //尺码排序
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> result = DataManageUtils.transformMiDetailData(data);
                    adapter.addData(result);
                    adapter.notifyDataSetChanged();
                    // Totals come from the record, not from the rows, so they cover pages not
                    // loaded yet.
                    totalNum = recordBean.getSl();
                    totalJe = recordBean.getJe();
                    //汇总
                    if (headerBinding.llStoreTotal != null) {
                        headerBinding.llStoreTotal.setVisibility(View.VISIBLE);
                        headerBinding.llGoodsSwitch.setVisibility(View.VISIBLE);
                        headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                        headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                        headerBinding.tvStoreKs.setText("" + recordBean.getKxs());
                    }
                    //有数据加载分页
                    binding.refreshLayout.finishLoadMore();
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
        baseHideLoading();
    }

    private void refreshStatusLayout(WholesaleDetailBean rejectedDetailBean) {
        if (rejectedDetailBean.getData().getRecord() != null) {
            // Posts a DocRefreshEvent before the status is worked out.
            EventBus.getDefault().post(new DocRefreshEvent());
            WholesaleDetailBean.DataBeanX.RecordBean recordBean = rejectedDetailBean.getData().getRecord();
            String ys = recordBean.getYs();
            String sh = recordBean.getSh();
            // The cached summary's status is updated in memory; the preference copy stays as it
            // was.
            if (docStatusList != null && docStatusList.size() > docStatusPosition) {
                ChannelListBean.DataBean rejectedDocDataBean = docStatusList.get(docStatusPosition);
                //ys 已发出标志，sh 已验收标志
                if ("1".equals(ys)) {
                    viewType = 0;
                    if ("1".equals(sh)) {
                        rejectedDocDataBean.setStatus(ChannelListBean.RjStatus.ACCEPTANCE);
                        headerBinding.tvDocStatus.setText("已验收");
                        headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                        goneRightAll();
                    } else {
                        rejectedDocDataBean.setStatus(ChannelListBean.RjStatus.SEND);
                        headerBinding.tvDocStatus.setText("已发出");
                        headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                        eventAdapter.setNewData(sendList);
                        eventEditFalse();
                    }
                } else {
                    rejectedDocDataBean.setStatus(ChannelListBean.RjStatus.DRAFT);
                    headerBinding.tvDocStatus.setText("");
                    headerBinding.rlDocStatus.setVisibility(View.GONE);
                    eventAdapter.setNewData(draftList);
                }
            }
        }
    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity storeEntity) {
        // The drawer title follows the active type; type 43 is labelled as the dispatch type.
        if (type == 4) {
            binding.tvTitle.setText("渠道仓库");
        } else if (type == 400) {
            binding.tvTitle.setText("仓库");
        } else if (type == 8) {
            binding.tvTitle.setText("业务员");
        } else if (type == 41) {
            binding.tvTitle.setText("渠道");
        } else if (type == 43) {
            binding.tvTitle.setText("发货类型");
        }
        // Page 1 is what opens the drawer, so each new search or opener shows it.
        if (filterIndex == 1) {
            binding.drawerLayout.openDrawer(GravityCompat.END);
        }
        // A page within the page count is appended and the counter moves on.
        if (storeEntity != null && filterIndex <= storeEntity.getPageCount()) {
            filterIndex = filterIndex + 1;
            // When the adapter still shows resultList itself (all-entries tab), entries are added
            // through it so they appear. On the checked-only tab they go into resultList alone, to
            // show on the next switch back.
            if (resultAdapter.getData() == resultList) {
                resultAdapter.addData(storeEntity.getEntities());
            } else {
                resultList.addAll(storeEntity.getEntities());
            }
        } else {
            // An empty first page is reported through showErrorType; a later empty page marks the
            // list as having no more data.
            if (filterIndex == 1) {
                showErrorType(1001);
            } else {
                //没有更多数据了
                refreshDataNo();
            }
        }
    }

    //显示默认数据
    @Override
    public void getCommonFilterDefault(CommonFilterEntity commonFilterEntity) {
        // Default chain for a new channel document: for type 41 the first channel is taken, its
        // info is requested, and type switches to 8 to fetch a default salesperson, whose first
        // entry ends the chain.
        if (commonFilterEntity != null) {
            List<CommonFilterEntity.EntitiesDTO> entitiesBeans = commonFilterEntity.getEntities();
            if (entitiesBeans != null && entitiesBeans.size() > 0) {
                CommonFilterEntity.EntitiesDTO entitiesBeanX = entitiesBeans.get(0);
                if (type == 41) {
                    currentSelectListQd.add(entitiesBeanX);
                    headerBinding.tvQd.setText(entitiesBeanX.getName());
                    qdCode = entitiesBeanX.getCode();
                    mPresenter.getQudaoInfo(qdCode);
                    isGetSjqd = false;
                    type = 8;
                    // filterIndex is still 1 here, because the default path never advances it.
                    mPresenter.getCommonFilter("" + type, filterIndex, 15, currentConditions, false, true);
                } else if (type == 8) {
                    currentSelectListYwy.add(entitiesBeanX);
                    headerBinding.tvYwy.setText(entitiesBeanX.getName());
                }
            }
        }
    }

    @Override
    public void getRejectedType(RejectedTypeEntity rejectedTypeEntity) {
        // Same paging as getCommonFilterSuccess with a fixed title; the total from the reply
        // serves as the page limit.
        binding.tvTitle.setText("入库类型");
        if (filterIndex == 1) {
            binding.drawerLayout.openDrawer(GravityCompat.END);
        }
        if (rejectedTypeEntity != null && filterIndex <= rejectedTypeEntity.getTotal()) {
            filterIndex = filterIndex + 1;
            List<CommonFilterEntity.EntitiesDTO> typeList = new ArrayList<>();
            // Each type becomes a drawer entry with its code and name.
            for (RejectedTypeEntity.Type type : rejectedTypeEntity.getData()) {
                CommonFilterEntity.EntitiesDTO newType = new CommonFilterEntity.EntitiesDTO();
                newType.setCode(type.getLxdm());
                newType.setName(type.getLxmc());
                typeList.add(newType);
            }
            if (resultAdapter.getData() == resultList) {
                resultAdapter.addData(typeList);
            } else {
                resultList.addAll(typeList);
            }
        } else {
            if (filterIndex == 1) {
                showErrorType(1001);
            } else {
                //没有更多数据了
                refreshDataNo();
            }
        }
    }

    @Override
    public void showRejectedList(ChannelListBean listBean) {

    }

    @Override
    public void showSuccess(String message) {
        LogUtils.i("========" + isCheck);
        // Without isCheck the screen returns result code 200 with the message; with it the flag is
        // cleared and the document is sent with today's date.
        if (!isCheck) {
            Intent intent = new Intent();
            intent.putExtra("message", message);
            setResult(200, intent);
            finish();
        } else {
            isCheck = false;
            mPresenter.sendChannelReturn(djbh, UserManager.getUserName(), DateUtils.getToday());
        }
    }


    @Override
    public void showSuccessDelete(String message) {
        baseShowToast(message);
        // Posts a DocRefreshEvent, then moves on to the next document in the list.
        EventBus.getDefault().post(new DocRefreshEvent());
        //删除成功后，自动选中下一条数据
        docStatusPosition += 1;
        Intent intent = new Intent(AddChannelReturnActivity.this, AddChannelReturnActivity.class);
        if (docStatusList != null && docStatusList.size() > docStatusPosition) {
            ChannelListBean.DataBean rejectedDocDataBean = docStatusList.get(docStatusPosition);
            intent.putExtra("DOC_STATUS_POSITION", docStatusPosition);
            intent.putExtra("IS_MDDOC", isMd);
            intent.putExtra("djbh", rejectedDocDataBean.getRecord_code());
            intent.putExtra("jzr", rejectedDocDataBean.getZdr());
            intent.putExtra("type", 0);
            // The next document opens in detail mode after 100 ms on the main thread; this screen
            // finishes straight away.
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


    @Override
    public void showErrorType(int type) {
    }

    @Override
    public void showErrorToast(String message) {
        baseShowToast(message);
    }

    //发出后单据刷新状态
    @Override
    public void showSuccessFinish(String message) {
        // Reloads the status instead of closing the screen.
        refreshStatus();
    }

    private void refreshStatus() {
        // Re-requests the document with page 1 and a page size of 1.
        mPresenter.getChannelDetail("0", "1", "1", djbh, UserManager.getSYUserShopCode(), "1");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        LogUtils.i("onLoadMore: " + refreshLayout + "  refreshTipLayout :");
        if (refreshLayout == binding.srCondition) {
            getFilterList();
        } else {
            //加载分页
            LogUtils.i("=======加载数据");
            index += 1;
            if (!TextUtils.isEmpty(djbh)) {
                getList();
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //下拉刷新
        if (refreshLayout == binding.srCondition) {
            filterIndex = 1;
            resetDataNo();
            clearFilterList();
            getFilterList();
        }
    }

    private void select(CommonFilterEntity.EntitiesDTO entitiesBeanX) {
        // The active list is cleared first, so a checked entry replaces any earlier one and an
        // unchecked one leaves the list empty; the remove calls then have nothing left to remove.
        clear();
        if (type == 4) {
            if (entitiesBeanX.isCheck()) {
                currentSelectListQdck.add(entitiesBeanX);
            } else {
                currentSelectListQdck.remove(entitiesBeanX);
            }
        } else if (type == 400) {
            if (entitiesBeanX.isCheck()) {
                currentSelectListCk.add(entitiesBeanX);
            } else {
                currentSelectListCk.remove(entitiesBeanX);
            }
        } else if (type == 8) {
            if (entitiesBeanX.isCheck()) {
                currentSelectListYwy.add(entitiesBeanX);
            } else {
                currentSelectListYwy.remove(entitiesBeanX);
            }
        } else if (type == 41) {
            if (entitiesBeanX.isCheck()) {
                currentSelectListQd.add(entitiesBeanX);
            } else {
                currentSelectListQd.remove(entitiesBeanX);
            }
        } else if (type == 43) {
            if (entitiesBeanX.isCheck()) {
                currentSelectListType.add(entitiesBeanX);
            } else {
                currentSelectListType.remove(entitiesBeanX);
            }
        }
    }

    private void clear() {
        currentTypeList().clear();
    }

    private List<CommonFilterEntity.EntitiesDTO> currentTypeList() {
        // An unknown type gets a new empty list, so clear and addAll through it change nothing.
        if (type == 4) {
            return currentSelectListQdck;
        } else if (type == 8) {
            return currentSelectListYwy;
        } else if (type == 41) {
            return currentSelectListQd;
        } else if (type == 400) {
            return currentSelectListCk;
        } else if (type == 43) {
            return currentSelectListType;
        }
        return new ArrayList<>();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_one:
                // All-entries tab: entries are drawn in normal mode, and a tap makes that entry
                // the only checked one or unchecks it.
                for (int i = 0; i < resultList.size(); i++) {
                    resultList.get(i).setType(0);
                }
                resultAdapter.setNewData(resultList);
                resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                        boolean checkState = resultList.get(i).isCheck();
                        for (int m = 0; m < resultList.size(); m++) {
                            resultList.get(m).setCheck(false);
                        }
                        resultList.get(i).setCheck(checkState ? false : true);
                        CommonFilterEntity.EntitiesDTO entitiesBeanX = resultList.get(i);
                        select(entitiesBeanX);
                        resultAdapter.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.radio_two:
                // Checked-only tab: only checked entries are shown, in type 1 mode, and a tap
                // drops the entry from this view, unchecks it in resultList and empties the active
                // selection.
                List<CommonFilterEntity.EntitiesDTO> resultListTemp = new ArrayList<>();
                for (int i = 0; i < resultList.size(); i++) {
                    CommonFilterEntity.EntitiesDTO entitiesBeanX = resultList.get(i);
                    if (entitiesBeanX.isCheck()) {
                        entitiesBeanX.setType(1);
                        resultListTemp.add(entitiesBeanX);
                    }
                }
                resultAdapter.setNewData(resultListTemp);
                resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                        if (resultListTemp.size() > 0) {
                            CommonFilterEntity.EntitiesDTO entitiesBeanX = resultListTemp.remove(i);
                            for (int j = 0; j < resultList.size(); j++) {
                                if (entitiesBeanX.getCode().equals(resultList.get(j).getCode())) {
                                    resultList.get(j).setCheck(false);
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

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Single choice: every entry is unchecked, then the tapped one is flipped, so tapping the
        // checked entry again leaves nothing selected.
        if (adapter instanceof QueryConditionFilterAdapter) {
            boolean checkState = resultList.get(position).isCheck();
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setCheck(false);
            }
            resultList.get(position).setCheck(checkState ? false : true);
            CommonFilterEntity.EntitiesDTO entitiesBeanX = resultList.get(position);
            select(entitiesBeanX);
            resultAdapter.notifyDataSetChanged();
        }
    }

    private void prepareScan(boolean isContinuous) {
        // Without camera permission an explanation popup shows first, and agreeing goes on to the
        // scan screen.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            PermissionPopuWindown partPopup = (PermissionPopuWindown) new XPopup.Builder(this)
                    .asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用扫描?"));
            partPopup.setYesOnClickListener(view -> {
                beforeStart(isContinuous);
                partPopup.dismiss();
            });
            partPopup.show();
        } else {
            beforeStart(isContinuous);
        }
    }

    private void beforeStart(boolean isContinuous) {
        // Continuous scanning uses QRCodeMainActivity and single scanning CamActivity, both with
        // the same title.
        if (isContinuous) {
            String scanTitle = "扫描条形码";
            startScan(QRCodeMainActivity.class, scanTitle, true);
        } else {
            String scanTitle = "扫描条形码";
            startScan(CamActivity.class, scanTitle, false);
        }
    }

    private void startScan(Class<?> cls, String scanTitle, boolean isContinuous) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(AddChannelReturnActivity.this, cls);
        //扫码界面传值
        intent.putExtra("wholesale_type", "QDTHD");
        // xdjg is refreshed from the current price choice before it is put in the intent.
        getJgxd(valueEntity.getKey());
        //客户代码--》单号--》渠道--》渠道仓库--》价格选定--》折扣--》标题--》是否连续扫码
        intent.putExtra("khdm", khdm);
        intent.putExtra(Constants.DJBH, djbh);
        //渠道 渠道仓库
        intent.putExtra("QDCODE", qdCode);
        intent.putExtra("CKDM", qdckdm);
        intent.putExtra("XDJG", xdjg);
        intent.putExtra("DISCOUNT", headerBinding.tvDiscount.getText().toString());
        intent.putExtra(KEY_TITLE, scanTitle);
        intent.putExtra(KEY_IS_CONTINUOUS, isContinuous);
        // save(false) only validates the header. If it fails a toast has already shown and no scan
        // starts; if it passes, the current lines are stored through DataManageUtils.saveSku
        // before the scan screen opens.
        String result = save(false);
        if (!TextUtils.isEmpty(result)) {
            DataManageUtils.saveSku(mList, this);
            ActivityCompat.startActivityForResult(this, intent, isContinuous ? REQUEST_CODE_SCAN_CONTINUOUS : REQUEST_CODE_SCAN, options.toBundle());
        }
    }

    /**
     * Set before a pick or scan is priced, so the merge uploads new rows at once; isLxsm marks a
     * continuous scan. The merges reset both.
     */
    private boolean isAutoSave = false;
    private boolean isLxsm = false;

    @Override
    public void showSaveSuccess(WholesaleSaveBean wholesaleSaveBean) {
        // An ordinary save closes with result code 200, or sends the document when isCheck is set.
        if (!isStartShowList) {
            if (!isCheck) {
                Intent intent = new Intent();
                intent.putExtra("message", "保存成功");
                setResult(200, intent);
                finish();
            } else {
                isCheck = false;
                mPresenter.sendChannelReturn(djbh, UserManager.getUserName(), DateUtils.getToday());
            }
        } else {
            // A save started by the first scan or pick of a new document: the returned number is
            // kept and shown in the footer, then clickType resumes the action (1 single scan, 2
            // continuous scan, 3 goods selection).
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
        }
    }

    private void startGoodsSelect() {
        Intent intent = new Intent(this, SYAddGoodsListActivity.class);
        // Codes and the warehouse name come from the current selections just before the selection
        // screen opens.
        if (currentSelectListQdck != null && currentSelectListQdck.size() > 0) {
            qdckdm = currentSelectListQdck.get(0).getCode();
        }
        if (currentSelectListCk != null && currentSelectListCk.size() > 0) {
            CommonFilterEntity.EntitiesDTO dataBean = currentSelectListCk.get(0);
            ckdm = dataBean.getCode();
            intent.putExtra("ckmc", dataBean.getName());
        }
        getJgxd(valueEntity.getKey());
        intent.putExtra("is_show_money", showPricePermission);
        intent.putExtra("IS_SHOW_MONEY_BZJ", showBzjPermission);
        intent.putExtra("IS_SHOW_MONEY_EDIT", editPricePermission);
        intent.putExtra("CKDM", qdckdm);
        intent.putExtra("khdm", qdckdm);
        intent.putExtra("wholesale_type", "QDTHD");
        intent.putExtra("jgxd", xdjg);
        intent.putExtra("zk", headerBinding.tvDiscount.getText().toString());
        intent.putExtra("qddm", qdCode);
        intent.putExtra(Constants.DJBH, djbh);
        // The goods already on the document are handed over through DataManageUtils.setSelectData;
        // the result returns as request 202.
        DataManageUtils.setSelectData(adapter, this);
        startActivityForResult(intent, 202);
    }

    @Override
    public void updateResult() {
        // After an upload, lines that were queued for deletion are dropped from mList, matched by
        // goods code, color code and size code. deleteList is then cleared, so they are not sent
        // again.
        if (deleteList.size() > 0) {
            for (Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator(); iterator.hasNext(); ) {
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku = iterator.next();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean item : deleteList) {
                    if (item.getSpdm().equals(sku.getSpdm()) && item.getGg1dm().equals(sku.getGg1dm()) && item.getGg2dm().equals(sku.getGg2dm())) {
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
    public void showKehuInfo(WholesaleInfoBean wholesaleInfoBean) {
        WholesaleInfoBean.DataBean data = wholesaleInfoBean.getData();
        // Store defaults: the returned warehouse fills the channel warehouse selection, and the
        // channel and, when both name and code exist, the salesperson are set as checked
        // selections.
        ckdm = data.getCkdm();
        qdCode = data.getQddm();
        String jgsd = data.getJgsd();
        String ckmc = data.getCkmc();
        String qdmc = data.getQdmc();
        CommonFilterEntity.EntitiesDTO ckEntity = new CommonFilterEntity.EntitiesDTO();
        ckEntity.setName(ckmc);
        ckEntity.setCode(ckdm);
        ckEntity.setCheck(true);
        currentSelectListQdck.add(ckEntity);
        headerBinding.tvQdCk.setText(ckmc);
        CommonFilterEntity.EntitiesDTO qdEntity = new CommonFilterEntity.EntitiesDTO();
        qdEntity.setName(qdmc);
        qdEntity.setCode(qdCode);
        qdEntity.setCheck(true);
        currentSelectListQd.add(qdEntity);
        headerBinding.tvQd.setText(qdmc);
        //设置业务员
        String ywymc = data.getYgmc();
        String ywymgr = data.getYgdm();
        if (!TextUtils.isEmpty(ywymgr) && !TextUtils.isEmpty(ywymc)) {
            headerBinding.tvYwy.setText(ywymc);
            CommonFilterEntity.EntitiesDTO ywyEntity = new CommonFilterEntity.EntitiesDTO();
            ywyEntity.setName(ywymc);
            ywyEntity.setCode(ywymgr);
            ywyEntity.setCheck(true);
            currentSelectListYwy.add(ywyEntity);
        }
        //价格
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
            try {
                int i = Integer.parseInt(xdjg);
                KeyValueEntity keyValueEntity = keyValues.get(i - 3);
                headerBinding.tvJgxd.setText(keyValueEntity.getValue());
                valueEntity.setKey(keyValueEntity.getKey());
                valueEntity.setValue(keyValueEntity.getValue());
            } catch (Exception exception) {
                headerBinding.tvJgxd.setText(jgsd);
            }
        }
        double zk = data.getZk();
        headerBinding.tvDiscount.setText(NumberUtils.fromatDouble2(zk));
        // The channel's info is requested next; its reply fills the parent channel, debt and
        // customer code.
        mPresenter.getQudaoInfo(qdCode);
        isGetSjqd = false;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The row at the tapped position; which case runs depends on the id of the child view.
        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dto = (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.img_delete:
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean wholesaleList = dto;
                //收集删除数据--》单据需要
                if (viewType == 2 || viewType == 1) {
                    deleteMainList.add(wholesaleList);
                }
                //汇总
                if (headerBinding.tvStoreSl != null) {
                    // Totals drop by the row's quantity and by price times quantity. For example 5
                    // pieces minus a row of 2 at "10" leaves 3, and the amount falls by 20. At
                    // zero the totals area is hidden.
                    totalNum -= wholesaleList.getSl();
                    double price = Double.parseDouble(wholesaleList.getDj());
                    totalJe -= (price * wholesaleList.getSl());
                    headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                    headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                    if (totalNum == 0) {
                        headerBinding.llStoreTotal.setVisibility(View.GONE);
                        headerBinding.llGoodsSwitch.setVisibility(View.GONE);
                    }
                }
                // The row, its lines in mList and its cached goods detail are removed; the style
                // count becomes the number of rows left, and the change is uploaded.
                adapter.remove(wholesaleList);
                Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuIterator = mList.iterator();
                while (skuIterator.hasNext()) {
                    if (wholesaleList.getSpdm().equals(skuIterator.next().getSpdm())) {
                        skuIterator.remove();
                    }
                }
                goodCarMap.remove(wholesaleList.getSpdm());
                headerBinding.tvStoreKs.setText("" + adapter.getData().size());
                //自动保存
                autoUpdata();
                break;
            case R.id.ll_num_edit:
                // Quantity editing is the same path as the adapter's edit popup: the cached detail
                // if present, else a fetch.
                if (viewType == 0) {
                    return;
                }
                if (goodCarMap.containsKey(dto.getSpdm())) {
                    SyGoodsDetailEntity syGoodsDetailEntity = goodCarMap.get(dto.getSpdm());
                    showBottomGoodsDetail(syGoodsDetailEntity, dto, true);
                } else {
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE, dto.getSpdm(), "", TextUtils.isEmpty(khdm) ? UserManager.getSYUserShopCode() : khdm, "zbdj", "QDTHD", TextUtils.isEmpty(qdckdm) ? "" : qdckdm, TextUtils.isEmpty(xdjg) ? "" : xdjg, headerBinding.tvDiscount.getText().toString(), qdCode, TextUtils.isEmpty(djbh) ? "" : djbh, dto);
                }
                break;
            case R.id.ll_edit_price:
                if (viewType == 0) {
                    return;
                }
                // Price editing needs both the edit-price and show-price permissions; the popup
                // gets the bounds min and max.
                if (editPricePermission && showPricePermission) {
                    WholesaleEditPrice2PopuWindown popupWindow = (WholesaleEditPrice2PopuWindown) new XPopup.Builder(this)
                            .asCustom(new WholesaleEditPrice2PopuWindown(this, dto, max, min));
                    popupWindow.setYesOnClickListener(new WholesaleEditPrice2PopuWindown.CusOnClick() {
                        @Override
                        public void onClick(double newPrice, double newDiscount) {
                            //获取价格--》更新总金额
                            double oldPrice = Double.parseDouble(dto.getDj());
                            int count = dto.getSl();
                            totalJe -= (oldPrice * count);
                            //更新价格
                            dto.setDj("" + newPrice);
                            dto.setZk("" + newDiscount);
                            dto.setJe(newPrice * count);
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = dto.getSku();
                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku : skuList) {
                                //新增状态不变
                                if (!STATE_INS.equals(sku.getState())) {
                                    sku.setState(STATE_UPDATE);
                                }
                            }
                            double currentJe = Double.parseDouble(dto.getDj()) * count;
                            totalJe += currentJe;
                            headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                            adapter.notifyDataSetChanged();
                            //自动保存
                            autoUpdata();
                        }
                    });
                    popupWindow.show();
                } else {
                    return;
                }
                break;
            case R.id.iv_edit:
                if (viewType == 0) {
                    // Same price edit as above, reached from the row's edit icon.
                    return;
                }
                //编辑商品价格
                if (editPricePermission && showPricePermission) {
                    WholesaleEditPrice2PopuWindown popupWindow = (WholesaleEditPrice2PopuWindown) new XPopup.Builder(this)
                            .asCustom(new WholesaleEditPrice2PopuWindown(this, dto, max, min));
                    popupWindow.setYesOnClickListener(new WholesaleEditPrice2PopuWindown.CusOnClick() {
                        @Override
                        public void onClick(double newPrice, double newDiscount) {
                            double oldPrice = Double.parseDouble(dto.getDj());
                            int count = dto.getSl();
                            totalJe -= (oldPrice * count);
                            //更新价格
                            dto.setDj("" + newPrice);
                            dto.setZk("" + newDiscount);
                            //更新列表金额
                            dto.setJe(newPrice * count);
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = dto.getSku();
                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku : skuList) {
                                //新增状态不变
                                if (!STATE_INS.equals(sku.getState())) {
                                    sku.setState(STATE_UPDATE);
                                }
                            }
                            double currentJe = Double.parseDouble(dto.getDj()) * count;
                            //更新总金额
                            totalJe += currentJe;
                            headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                            adapter.notifyDataSetChanged();
                            //自动保存
                            autoUpdata();
                        }
                    });
                    popupWindow.show();
                } else {
                    return;
                }
                break;
            case R.id.iv_wholesale_switch:
                // Expands or collapses just this row's size details.
                dto.setSwitch(!dto.isSwitch());
                adapter.notifyItemChanged(position);
                break;
        }
        adapter.notifyDataSetChanged();
    }

    //销售明细收起
    private boolean isShowDetail = false;

    //查看全部明细
    private void switchAllGoods() {
        // Flips the shared expand flag and applies it to every row; rows added later take it from
        // their constructors.
        isShowDetail = !isShowDetail;
        LogUtils.i("======isShowDetail====" + isShowDetail);
        headerBinding.ivWholesaleSwitchMain.setImageResource(isShowDetail ? R.mipmap.ic_switch_open : R.mipmap.ic_switch_close);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataList = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean item : dataList) {
            item.setSwitch(isShowDetail);
        }
        adapter.notifyDataSetChanged();
    }

    private void getJgxd(String jgxd) {
        // Maps a price key to its number: BZSJ "3", SJ1 "4", SJ2 "5", SJ3 "6", SJ4 "7". Any other
        // key, null included, leaves xdjg as it was.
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

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The expand-all switch and the note toggle work in every mode; everything after the mode
        // check runs only while creating or editing.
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
        if (viewType == 0) {
            return;
        }
        switch (v.getId()) {
            //渠道
            case R.id.ll_qd:
                // Channel, channel warehouse, warehouse, price choice and discount are locked once
                // goods rows exist.
                if (checkListSize()) {
                    return;
                }
                if (isDrawer) {
                    return;
                }
                // Each drawer opener sets isDrawer, the conditions and the type, then calls
                // onRefresh; page 1's reply opens the drawer.
                isDrawer = true;
                currentConditions = "{}";
                type = 41;
                onRefresh(binding.srCondition);
                break;
            //渠道仓库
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
                // Channel warehouses are limited to the chosen channel; with channel code "Q1" the
                // conditions are {"XZDM":"QDCK","QDDM":"Q1"}.
                currentConditions = "{\"XZDM\":\"QDCK\",\"QDDM\":\"" + qdCode + "\"}";
                //渠道仓库
                type = 4;
                onRefresh(binding.srCondition);
                break;
            //扫描
            case R.id.ll_scan:
                // Scanning needs a complete header, as checked by checkEdit.
                if (checkEdit()) {
                    return;
                }
                // A new document without a number saves first; showSaveSuccess then resumes the
                // scan recorded in clickType.
                if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                    isStartShowList = true;
                    clickType = 1;
                    save(true);
                } else {
                    prepareScan(false);
                }
                break;
            //连续扫描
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
            //选择商品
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
                } else {
                    startGoodsSelect();
                }
                break;
            //业务员
            case R.id.ll_ywy:
                if (isDrawer) {
                    return;
                }
                type = 8;
                if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
                    baseShowToast("请先选择渠道");
                    return;
                }
                // Salespeople are limited to the chosen channel.
                currentConditions = "{\"QDDM\":\"" + qdCode + "\"}";
                isDrawer = true;
                onRefresh(binding.srCondition);
                break;
            //仓库
            case R.id.ll_ck:
                if (checkListSize()) {
                    return;
                }
                if (isDrawer) {
                    return;
                }
                //判断上级渠道
                if (TextUtils.isEmpty(headerBinding.tvSjQd.getText().toString())) {
                    baseShowToast("请先选择上级渠道");
                    return;
                }
                isDrawer = true;
                currentConditions = "{\"type\":\"thck\",\"KHDM\":\"" + UserManager.getSYUserShopCode() + "\"}";
                //仓库
                type = 400;
                onRefresh(binding.srCondition);
                break;
            //业务日期
            case R.id.ll_time:
                if (isDrawer) {
                    return;
                }
                setDate(headerBinding.tvTime);
                break;
            //备注
            case R.id.ll_note:
                if (isDrawer) {
                    return;
                }
                showMyDialog();
                break;
            //选定价格
            case R.id.ll_jgxd:
                if (checkListSize()) {
                    return;
                }
                if (isDrawer) {
                    return;
                }
                showCheckPopup();
                break;
            //折扣
            case R.id.ll_discount:
                if (checkListSize()) {
                    return;
                }
                if (isDrawer) {
                    return;
                }
                // The discount popup writes straight into the header.
                editPrice(-1, headerBinding.tvDiscount.getText().toString(), -1, 1);
                break;
            //选择类型
            case R.id.ll_order_type:
                if (isDrawer) {
                    return;
                }
                // The type drawer uses fixed conditions and entries for type 43.
                currentConditions = "{\"type\":\"th\"}";
                type = 43;
                isDrawer = true;
                onRefresh(binding.srCondition);
                break;

            case R.id.tv_search:
                search();
                break;

            case R.id.tv_draw_cancel:
                // Cancel restores the selection saved when the drawer opened and closes it without
                // changing the header.
                isDrawer = false;
                clear();
                currentTypeList().addAll(drawerBackup);
                binding.drawerLayout.closeDrawer(GravityCompat.END);
                break;
            case R.id.tv_draw_ensure:
                // Confirm copies the chosen name into the matching header field; an empty
                // selection leaves the header as it was.
                if (type == 4) {
                    if (currentSelectListQdck.size() > 0) {
                        CommonFilterEntity.EntitiesDTO wholesaleChannelBean = currentSelectListQdck.get(0);
                        headerBinding.tvQdCk.setText(wholesaleChannelBean.getName());
                    }
                } else if (type == 400) {
                    if (currentSelectListCk.size() > 0) {
                        CommonFilterEntity.EntitiesDTO wholesaleChannelBean = currentSelectListCk.get(0);
                        headerBinding.tvCk.setText(wholesaleChannelBean.getName());
                    }
                } else if (type == 8) {
                    if (currentSelectListYwy.size() > 0) {
                        CommonFilterEntity.EntitiesDTO wholesaleChannelBean = currentSelectListYwy.get(0);
                        headerBinding.tvYwy.setText(wholesaleChannelBean.getName());
                    }
                } else if (type == 41) {
                    if (currentSelectListQd.size() > 0) {
                        CommonFilterEntity.EntitiesDTO wholesaleChannelBean = currentSelectListQd.get(0);
                        headerBinding.tvQd.setText(wholesaleChannelBean.getName());
                        // A different channel clears the price option marks, the channel warehouse
                        // text and the salesperson. qdCode starts as "", so the first pick always
                        // counts as a change.
                        if (!qdCode.equals(wholesaleChannelBean.getCode())) {
                            for (KeyValueEntity keyValueEntity : keyValues) {
                                keyValueEntity.setSelected(false);
                            }
                            headerBinding.tvQdCk.setText("");
                            headerBinding.tvYwy.setText("");
                            currentSelectListYwy.clear();
                        }
                        qdCode = wholesaleChannelBean.getCode();
                        // Channel info is then requested; its reply refreshes the parent channel,
                        // debt, font flag, customer code and default price.
                        mPresenter.getQudaoInfo(qdCode);
                        isGetSjqd = false;
                    }
                } else if (type == 43) {
                    if (currentSelectListType.size() > 0) {
                        CommonFilterEntity.EntitiesDTO wholesaleChannelBean = currentSelectListType.get(0);
                        headerBinding.tvOrderType.setText(wholesaleChannelBean.getName());
                    }
                }
                isDrawer = false;
                binding.drawerLayout.closeDrawer(GravityCompat.END);
                break;
        }
    }

    /**
     * Bounds passed to the price-edit popup for each row.
     */
    double min = 0;
    double max = 1;
    /**
     * Action to resume after the first save of a new document: 1 single scan, 2 continuous scan, 3
     * goods selection.
     */
    private int clickType;
}
