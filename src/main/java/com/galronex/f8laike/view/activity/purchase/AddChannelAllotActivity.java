/*
 * Builds, edits and displays one allot document, made of a header of main fields kept in
 * mainBeanList, a goods list of rows with per-sku children, and a right-hand drawer that pages
 * through the choices for one field at a time. viewType sets the mode: 1 is a new document, 2 is
 * editing an existing one, and 0 is read-only with a status menu that depends on permissions.
 * Every server call goes through AllotPresenter, whose answers come back through the
 * IAllotContract.View methods here. Goods arrive as JSON from the goods picker or a scanner and
 * are priced twice: first with the MAIN_DRF, MAIN_DRJG and MAIN_DRZK codes, which creates rows,
 * then with the MAIN_DCF, MAIN_DCJG and MAIN_DCZK codes, which fills byzd8 to byzd11. Each sku
 * carries a state string, and getDetail turns the rows, deleteList and deleteMainList into the
 * detail JSON that save and autoUpdata upload.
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
import android.os.IBinder;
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
import com.galronex.f8laike.contract.purchase.IAllotContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
import com.galronex.f8laike.customview.popuwindow.AlertTimeRulePopuWindow;
import com.galronex.f8laike.customview.popuwindow.BottomGoodsEditPopuWindown;
import com.galronex.f8laike.customview.popuwindow.CommonSelectPopupWindow;
import com.galronex.f8laike.customview.popuwindow.EditFormPricePopupWindow;
import com.galronex.f8laike.customview.popuwindow.FormPriceAgreePopupWindow;
import com.galronex.f8laike.customview.popuwindow.NotePopuWindown;
import com.galronex.f8laike.customview.popuwindow.PermissionPopuWindown;
import com.galronex.f8laike.customview.popuwindow.PricePopupWindow;
import com.galronex.f8laike.customview.popuwindow.ShareBasePopupWindow;
import com.galronex.f8laike.customview.popuwindow.WholesaleEditPriceAllotPopuWindown;
import com.galronex.f8laike.databinding.ActivityAddChannelBinding;
import com.galronex.f8laike.databinding.HeaderChannelAllotBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.KeyValueEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.bean.ChannelAllotInfoBean;
import com.galronex.f8laike.entity.bean.ChannelAllotListBean;
import com.galronex.f8laike.entity.bean.DocumentMainBean;
import com.galronex.f8laike.entity.bean.MatchWarehouseInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.event.DocRefreshEvent;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.presenter.purchase.AllotPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DataManageUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.utils.connection.PrinterManager;
import com.galronex.f8laike.view.activity.SYAddGoodsListActivity;
import com.galronex.f8laike.view.activity.SYXiaoShouActivity;
import com.galronex.f8laike.view.activity.scanning.CamActivity;
import com.galronex.f8laike.view.activity.scanning.QRCodeAllotActivity;
import com.galronex.f8laike.view.adapter.QueryConditionFilterAdapter;
import com.galronex.f8laike.view.adapter.purchase.ChannelAllotAdapter;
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
 * The activity is its own listener for both refresh layouts, the drawer result list, the goods
 * list child views and the drawer radio group. It is also handed to setOnClickListener, so the
 * onClick method at the bottom receives every header, search and drawer button click.
 */
public class AddChannelAllotActivity
        extends XDBaseActivity<IAllotContract.View, AllotPresenter>
        implements IAllotContract.View, OnLoadMoreListener, OnRefreshListener,
        OnItemClickListener, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Extra keys and request codes shared with the scan screens. startScan puts KEY_TITLE and
     * KEY_IS_CONTINUOUS on the intent and picks REQUEST_CODE_SCAN or REQUEST_CODE_SCAN_CONTINUOUS,
     * and that code decides which branch of onActivityResult parses the returned data.
     */
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    public static final String KEY_TITLE = "key_title";
    public static final int REQUEST_CODE_SCAN = 1;
    public static final int REQUEST_CODE_SCAN_CONTINUOUS = 2;
    private ActivityAddChannelBinding binding;
    private AppConditionEntity appConditions;
    /**
     * Records which action started the first save of a new document: 1 is a single scan, 2 a
     * continuous scan and 3 the goods picker. showSaveSuccess resumes that action once a djbh
     * exists.
     */
    private int clickType;
    /**
     * Sent as the wholesale_type extra and passed to every price request and goods-detail request.
     */
    private String TableName = "QDNPD";
    /**
     * Holds the last option chosen in showCheckPopup. showRejectedDetail also copies the loaded
     * MAIN_DCJG option into it.
     */
    KeyValueEntity valueEntity = new KeyValueEntity();
    /**
     * Price options built in showDisplayNames from the SJ1 to SJ4 and BZSJ parameters. The keys
     * are the upper-case parameter names, and getJgxd turns them into the codes stored on the
     * price fields.
     */
    List<KeyValueEntity> keyValues = new ArrayList<>();
    /**
     * The four fixed MAIN_DPLX options, with keys "0" to "3". initMainAdapter reads entry 0 as the
     * default, so initPopup must fill this list before the header is built.
     */
    List<KeyValueEntity> keyValuesDplx = new ArrayList<>();
    private BaseQuickAdapter mainAdapter;
    private BaseQuickAdapter eventAdapter;
    private ChannelAllotAdapter adapter;
    private HeaderChannelAllotBinding headerBinding;
    /**
     * Flat list of every sku in every row. It supplies the next mibh, lets the size popup preload
     * counts, and is matched against deleteList in updateResult. DataManageUtils.saveSku stores it
     * before a scan screen opens.
     */
    ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList = new ArrayList<>();
    /**
     * Size-popup entity per spdm, stored when the popup is confirmed. Reopening the popup for that
     * row reuses the edited counts instead of fetching goods detail again, and deleting the row
     * drops its entry.
     */
    HashMap<String, SyGoodsDetailEntity> goodCarMap = new HashMap<>();
    /**
     * Backing list of ChannelAllotAdapter, so adapter.getData() returns this same list.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = new ArrayList<>();
    /**
     * Skus removed in the size popup that the server has not yet confirmed. getDetail sends them
     * as deleting, and updateResult removes them from mList and from the rows before clearing this
     * list.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> deleteList = new ArrayList<>();
    /**
     * Whole rows deleted in new or edit mode. getDetail sends their skus as deleting once and then
     * clears the list.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> deleteMainList = new ArrayList<>();
    /**
     * Rows of the drawer list for the current type, grown one page at a time in
     * getCommonFilterSuccess.
     */
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    /**
     * One selection list per drawer type, chosen by currentTypeList. select clears the list before
     * adding, so a click leaves at most one entry, and the ensure button reads entry 0.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectListDrck = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListDcck = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListYwy = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQd = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListCk = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListType = new ArrayList<>();
    /**
     * 0 is read-only, 1 is a new document and 2 is editing an existing one. Many click paths
     * return early when it is 0.
     */
    private int viewType = 0;
    /**
     * Copied onto every row created by pricing, and onto loaded rows outside read-only mode.
     */
    private boolean isEdit = true;
    /**
     * True from the moment a drawer request is sent until its first page arrives or the drawer is
     * closed. The click handlers test it so that a second tap cannot start another drawer load.
     */
    private boolean isDrawer = false;
    /**
     * Copy of the current type's selection, taken when the drawer opens. The cancel button puts it
     * back, which undoes clicks made inside the drawer.
     */
    private List<CommonFilterEntity.EntitiesDTO> drawerBackup = new ArrayList<>();
    private QueryConditionFilterAdapter resultAdapter;
    /**
     * JSON object string sent as the drawer filter. Each field click replaces it, and search
     * merges a KeyWords entry into it.
     */
    String currentConditions = "{}";
    /**
     * Next drawer page to request, starting at 1. onRefresh resets it, and each accepted page
     * moves it on by one, so it is 2 after the first page arrives.
     */
    int filterIndex = 1;
    /**
     * Page of goods rows to request next. onLoadMore on the goods list increments it before
     * calling getList, and showRejectedDetail copies header fields only while it is 1.
     */
    int index = 1;
    /**
     * Drawer type code, named by the titles set in getCommonFilterSuccess: 41 is 渠道, 8 is 业务员, 43
     * is 发货类型, 47 is 调入方, 477 is 调出方 and 4 is 仓库. getFilterList sends 477 to the server as 47, but
     * it is kept as 477 here so the pick lands in currentSelectListDcck.
     */
    int type = 4;
    String isJs = "0";
    /**
     * Footer view that shows djbh. showSaveSuccess updates it when the first save returns a
     * number.
     */
    private TextView deliveryTv;
    private TextView tvTip;
    /**
     * Code of the chosen channel, sent with every price request and detail request. The ensure
     * button compares it with a new pick to decide whether the party fields must be cleared.
     */
    private String qdCode = "";
    private String sjqdCode = "";
    /**
     * ckdm and xdjg are passed to getGoodsDetailList and are empty when unset. startGoodsSelect
     * fills ckdm from the MAIN_ZZCK drawer pick and xdjg from the MAIN_DCJG code.
     */
    private String ckdm = "";
    private String qdckdm = "";
    String qd = "";
    String xdjg = "";
    /**
     * Empty on a new document until the first save answers with a value. Many paths treat an empty
     * value as a document not yet saved on the server.
     */
    private String djbh;
    /**
     * Names kept from the loaded record for the share text built in initTitle.
     */
    private String qdmc;
    private String fplx_value;
    private String dcfmc;
    private String drfmc;

    private String ygmc;
    private String lxmc;
    private String jzr;
    private String khckmc;

    /**
     * JSON list of the goods last sent for pricing. It is kept so the second price request, for
     * the MAIN_DCF side, reuses the same goods.
     */
    private String resultGoodsCar;
    /**
     * When true, a successful save goes on to acceptChannel with today's date instead of finishing
     * the screen.
     */
    private boolean isCheck = false;
    /**
     * Sku state values. getDetail sends the first three as update_status and leaves out skus in
     * STATE_UN. A sku with any other state, including none, is sent without an update_status key.
     */
    private final String STATE_INS = "inserting";
    private final String STATE_DEL = "deleting";
    private final String STATE_UN = "unchanged";
    private final String STATE_UPDATE = "updating";


    /**
     * Header totals: the quantity, the sum of row je and the sum of row byzd11, shown in
     * tvStoreSl, tvStoreJe and tvStoreDcje. Several handlers adjust them by difference rather than
     * recounting all rows.
     */
    private double totalNum = 0;
    private double totalJe = 0;
    private double totalDcJe = 0;
    /**
     * MAIN_DCF code stored by startGoodsSelect. It is sent as khdm in the price requests, and
     * getGoodsDetailList uses the user's shop code instead when it is empty.
     */
    private String khdm = "";
    /**
     * MAIN_DCZK value stored by startGoodsSelect and passed to getGoodsDetailList.
     */
    private String discount = "";
    private String khmc = "";
    private String rq = "";
    private String ywy = "";
    private String js = "";
    private String je = "";
    /**
     * Key of the MAIN_DPLX option last applied through the popup. It starts as null, so the first
     * confirmed pick always differs and triggers the reset of the discounts and parties.
     */
    private String dplx_key;
    /**
     * Price permissions read for "MSA151" when the screen starts. The adapter and every total
     * display use them, and amounts show as "*" without showPricePermission.
     */
    private boolean editPricePermission;
    private boolean showPricePermission = true;
    private boolean showBzjPermission = true;
    /**
     * Set when a scan or goods-picker tap on an unsaved new document triggers a save.
     * showSaveSuccess then keeps the screen open and resumes clickType. Each save validation
     * failure resets it.
     */
    private boolean isStartShowList = false;
    /**
     * True while a continuous-scan result is being priced. Skus created during that time get no
     * state, and the flag is cleared after each price response.
     */
    private boolean isLxsm = false;
    /**
     * True for goods-picker and single-scan results. The price response then uploads the detail
     * through autoUpdata and clears the flag.
     */
    private boolean isAutoSave = false;
    /**
     * Menu entries allowed by button permissions: draftList for a draft and sendList for an
     * accepted document. refreshStatusLayout swaps between them.
     */
    private List<String> draftList;
    private List<String> sendList;
    /**
     * Index into docStatusList of the document on screen, or -1 when none was passed.
     * showSuccessDelete advances it to open the next document.
     */
    private int docStatusPosition = -1;
    private ArrayList<ChannelAllotListBean.DataBean> docStatusList;
    /**
     * Decides which call the calendar path ends in: 0 is acceptChannel, 1 is executeChannel and 2
     * is revokeChannel. It is set before the date picker opens and read in doTimeSelectApproval.
     */
    private int timeType = 0;
    private List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> priceTempList = new ArrayList<>();
    /**
     * These titles also serve as lookup keys, because getMainBean and the header click switch both
     * match on them. A title must therefore only be changed here.
     */
    private final String MAIN_QD = "渠道";
    private final String MAIN_DPLX = "调配类型";
    private final String MAIN_DRF = "调入方";
    private final String MAIN_DRJG = "调入价格";
    private final String MAIN_DRZK = "调入折扣";
    private final String MAIN_ZZCK = "中转仓库";
    private final String MAIN_DCF = "调出方";
    private final String MAIN_DCJG = "调出价格";
    private final String MAIN_DCZK = "调出折扣";
    private final String MAIN_YWY = "业务员";
    private final String MAIN_FHLX = "发货类型";
    private final String MAIN_RQ = "业务日期";
    private CommonSelectPopupWindow popupDplx;
    /**
     * Expanded state that the main switch applies to every row and that new rows copy when they
     * are created.
     */
    private boolean isShowDetail = false;
    private List<String> codes = new ArrayList<>();
    HashMap<String, SYXiaoShouActivity.Good> goodMap = new HashMap<>();
    private int total = 0;
    private int skuNum = 0;
    private String currCode = "";
    /**
     * Bounds passed to WholesaleEditPriceAllotPopuWindown.
     */
    double min = 0.0;
    double max = 1.0;
    @Override
    public View getLayoutView() {
        binding = ActivityAddChannelBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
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

    @Override
    public void initViewsAndEvents() {
        setBackView(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        showPricePermission = PermissionUtil.getShowPricePermission("MSA151");
        showBzjPermission = PermissionUtil.getShowBzjPermission("MSA151");
        editPricePermission = PermissionUtil.getEditPricePermission("MSA151");
        LogUtils.i(showPricePermission + "价格编辑权限======" + editPricePermission);
        initPool();
        Intent intent = getIntent();
        // A missing or empty stored value makes Gson return null, and every later use of
        // docStatusList checks for null first.
        String result = SPUtils.getInstance().getString("DOC_STATUS_DATA");
        // 使用 Gson 类来进行反序列化
        Gson gson = new Gson();
        // 创建一个 Type 类型对象，表示目标数据类型
        Type type = new TypeToken<ArrayList<ChannelAllotListBean.DataBean>>() {
        }.getType();
        // 使用 Gson 的 fromJson 方法来反序列化
        docStatusList = gson.fromJson(result, type);
        docStatusPosition = intent.getIntExtra("DOC_STATUS_POSITION", -1);
        viewType = intent.getIntExtra("type", 0);
        jzr = intent.getStringExtra("jzr");
        djbh = intent.getStringExtra("djbh");
        initPopup();
        initRecyclerView();
        // From here on a missing djbh is the empty string, which the TextUtils.isEmpty checks
        // treat as an unsaved document. initRecyclerView and addFooterView have already run with
        // the raw value.
        if (TextUtils.isEmpty(djbh)) {
            djbh = "";
        }
        initTitle();
        initResultRecyclerView();
        initDrawerLayout();
    }

    /**
     * Fills the four MAIN_DPLX options with the first one preselected, and builds the popup once
     * so it can be reused.
     */
    private void initPopup() {
        keyValuesDplx.add(new KeyValueEntity("0", "商店 – 商店",true));
        keyValuesDplx.add(new KeyValueEntity("1", "商店 – 客户",false));
        keyValuesDplx.add(new KeyValueEntity("2", "客户 – 商店",false));
        keyValuesDplx.add(new KeyValueEntity("3", "客户 – 客户",false));
        popupDplx = (CommonSelectPopupWindow) new XPopup.Builder(this)
                .asCustom(new CommonSelectPopupWindow(this, keyValuesDplx));
        popupDplx.setTitle("请选择调配类型");
        popupDplx.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupDplx != null && popupDplx.entity != null) {
                    DocumentMainBean mainDplx = getMainBean(MAIN_DPLX);
                    String key = popupDplx.entity.getKey();
                    // Only a changed type resets the dependent fields, because the MAIN_DRF and
                    // MAIN_DCF drawer lists are filtered by this fplx code. Both discounts go back
                    // to "1" and both parties are cleared, so the user must pick them again for
                    // the new type.
                    if(!key.equals(dplx_key)){
                        setMainItem(mainDplx, popupDplx.entity.getValue(), key);
                        // 重置调入调出折扣并清空调入方、调出方
                        DocumentMainBean mainDchzk = getMainBean(MAIN_DCZK);
                        setMainItem(mainDchzk, "1","1");
                        DocumentMainBean mainDrzk = getMainBean(MAIN_DRZK);
                        setMainItem(mainDrzk, "1","1");
                        DocumentMainBean mainDrf = getMainBean(MAIN_DRF);
                        setMainItem(mainDrf, "","");
                        DocumentMainBean mainDcf = getMainBean(MAIN_DCF);
                        setMainItem(mainDcf, "","");
                        dplx_key = key;
                    }
                }
            }
        });
    }

    /**
     * Searches mainBeanList in order by title and returns null when no bean has that title.
     * mainBeanList is created in initMainAdapter, so this must not run before the header is built.
     */
    private DocumentMainBean getMainBean(String type){
        DocumentMainBean mainBean = null;
        for(DocumentMainBean bean: mainBeanList){
            if(type.equals(bean.getTitle())){
                mainBean = bean;
                break;
            }
        }
        return mainBean;
    }

    private SoundPool soundPool;
    private int soundFailed;
    /**
     * One pool holding a single loaded clip. soundFailed is the id played when a scanned barcode
     * is rejected or no goods match.
     */
    private void initPool(){
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
        soundPool = new SoundPool.Builder().setMaxStreams(10)
                .setAudioAttributes(attributes)
                .build();
        soundFailed = soundPool.load(this, R.raw.music, 1);
    }

    /**
     * Sets the field to null after release so the pool is only released once.
     */
    private void releaseSoundPool(){
        if(soundPool != null ){
            soundPool.autoPause();
            soundPool.release();
            soundPool = null ;
        }
    }


    /**
     * Mode 1 gets a save button and default field values. Mode 2 shows djbh and a save button.
     * Mode 0 shows djbh and, when the QX56 permission is granted and a djbh exists, a share
     * button.
     */
    private void initTitle() {
        if (viewType == 1) {
            setTitleName("新增渠道内调配单");
            setRightImg(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> save(true));
            initDefaultDate();
        } else if (viewType == 2) {
            setTitleName("渠道内调配单");
            setTitleDjbh(djbh);
            setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> save(true));
        } else {
            setTitleName("渠道内调配单");
            setTitleDjbh(djbh);
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> permission = PermissionUtil.getDocumentPermission("MSA151");
            if (permission != null) {
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO item : permission) {
                    if ("QX56".equals(item.getButtonCode())) {
                        if (item.isHasPermission() && !TextUtils.isEmpty(djbh)) {
                            setRightImg2(R.mipmap.img_share, ImageView.ScaleType.CENTER_INSIDE, view -> {
                                // The share text is built on each tap, so it uses the totals at
                                // that moment. Amounts are replaced by "*" without
                                // showPricePermission.
                                String allotSl = NumberUtils.fromat3(totalNum);
                                String allotJe = (NumberUtils.fromat2(totalJe));
                                String allotDcje = (NumberUtils.fromat2(totalDcJe));
                                List<String> shareList = new ArrayList<>();
                                shareList.add("单号: "+djbh);
                                shareList.add("渠道: "+qdmc);
                                shareList.add("调配类型: "+fplx_value);
                                shareList.add("调入方: "+drfmc);
                                shareList.add("中转仓库: "+khckmc);
                                shareList.add("调出方: "+dcfmc);
                                shareList.add("件数: "+allotSl);
                                shareList.add("调入金额: " + (showPricePermission? ("¥"+allotJe) : "*"));
                                shareList.add("调出金额: " + (showPricePermission? ("¥"+allotDcje) : "*"));
                                ShareBasePopupWindow popupWindow = (ShareBasePopupWindow) new XPopup.Builder(this)
                                        .asCustom(new ShareBasePopupWindow(this,"渠道内调配单",djbh,shareList,showPricePermission,true));
                                popupWindow.show();
                            });
                        }
                    }
                }
            }
        }
    }


    /**
     * Both discounts start at "1". Unlike getFilterList, the last argument here is true, the same
     * as in the follow-up request made by getCommonFilterDefault, which takes the first channel
     * and then the first salesman.
     */
    private void initDefaultDate() {
        setMainItem(getMainBean(MAIN_DCZK), "1","1");
        setMainItem(getMainBean(MAIN_DRZK), "1","1");
        type = 41;
        mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions,false,true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PrinterManager.getInstance().disconnect();
        releaseSoundPool();
    }

    /**
     * 初始化抽屉右边的结果表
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
                // Takes a snapshot for cancel, then returns to the all-rows tab with an empty
                // search box.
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
        // The answer arrives in showDisplayNames, which builds the price options.
        mPresenter.getDisplayNames("1");
        binding.tvSearch.setOnClickListener(this);
        binding.tvDrawCancel.setOnClickListener(this);
        binding.tvDrawEnsure.setOnClickListener(this);
    }
    /**
     * 初始化条件结果表
     */
    private void initResultRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        binding.rcvResult.setLayoutManager(mLayoutManager);
        resultAdapter = new QueryConditionFilterAdapter(resultList);
        binding.rcvResult.setAdapter(resultAdapter);
        binding.srCondition.setOnRefreshListener(this);
        binding.srCondition.setOnLoadMoreListener(this);
        binding.srCondition.setEnableRefresh(false);
        resultAdapter.setOnItemClickListener(this);
    }

    /**
     * True when the goods list has at least one row, and false before the adapter exists.
     */
    private boolean isHaveData() {
        if (adapter == null) {
            return false;
        }
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = adapter.getData();
        return list.size() > 0;
    }

    /**
     * Hides the keyboard, returns to the all-rows tab, stores the typed words under KeyWords and
     * reloads from page 1. For example, {"type":"fh"} with "abc" becomes
     * {"type":"fh","KeyWords":"abc"}. If currentConditions does not parse as an object, the words
     * are dropped.
     */
    public void search() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        IBinder iBinder = binding.edtSearch.getWindowToken();
        inputMethodManager.hideSoftInputFromWindow(iBinder, InputMethodManager.HIDE_NOT_ALWAYS);
        binding.radiogroup.check(R.id.radio_one);
        String keyWords = binding.edtSearch.getText().toString();
        JSONObject jsonObject = JSONObject.parseObject(currentConditions);
        if (jsonObject != null) {
            jsonObject.put("KeyWords", keyWords);
            currentConditions = jsonObject.toJSONString();
        }
        onRefresh(binding.srCondition);
    }

    /**
     * Three-way exit prompt. Save-and-quit only starts a save, and the screen finishes later in
     * showSaveSuccess. Quit finishes at once, and cancel leaves the screen as it is.
     */
    private void showDialog() {
        FormPriceAgreePopupWindow formPriceAgreePopupWindow = (FormPriceAgreePopupWindow) new XPopup.Builder(getMContext())
                .asCustom(new FormPriceAgreePopupWindow(this));
        formPriceAgreePopupWindow.setOnSaveAndQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save(true);
            }
        });
        formPriceAgreePopupWindow.setOnQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
     * Validates the main fields and builds the main JSON, returning it, or returning "" after a
     * toast when a check fails. With isRefresh true, the main and detail JSON are sent to
     * saveChannel. With false, the call only checks and builds, which startScan relies on before
     * opening a scanner.
     */
    private String save(boolean isRefresh) {
        LogUtils.i("====");
        JSONObject mainData = new JSONObject();
        if (djbh != null && djbh.length() > 0) {
            mainData.put("djbh", djbh);
        }
        DocumentMainBean mainBean1 = getMainBean(MAIN_DRF);
        DocumentMainBean mainBean2 = getMainBean(MAIN_DCF);
        // The party checks run first so the user gets specific messages. Both MAIN_DRF and
        // MAIN_DCF must have codes, and the same code on both sides is rejected.
        if(mainBean1 != null && mainBean2 != null){
            String drf_display = mainBean1.getValue_code();
            if(TextUtils.isEmpty(drf_display)){
                ToastUtils.showShort("请选择调入方");
                isStartShowList = false;
                return "";
            }
            String dcf_display = mainBean2.getValue_code();
            if(TextUtils.isEmpty(dcf_display)){
                ToastUtils.showShort("请选择调出方");
                isStartShowList = false;
                return "";
            }
            if(drf_display.equals(dcf_display)){
                ToastUtils.showShort("调入方与调出方不能一致");
                isStartShowList = false;
                return "";
            }
        }

        // Every main field must have a code, so defaults such as MAIN_FHLX "000" and the discounts
        // count as filled. The first empty field in mainBeanList order stops the save. Each value
        // is stored under the bean's requestKey, for example "dm1" for MAIN_DRF.
        for (DocumentMainBean item : mainBeanList) {
            String key = item.getValue_code();
            if (TextUtils.isEmpty(key)) {
                String title = item.getTitle();
                if(title.equals("调入折扣") || title.equals("调出折扣")){
                    baseShowToast("请输入" + title);
                }else{
                    baseShowToast("请选择" + title);
                }
                isStartShowList = false;
                return "";
            }
            mainData.put(item.getRequestKey(), key);
        }
        // The user code, the note text and jzr (as zdr) are added after the fields. An empty note
        // is sent as "".
        mainData.put("user_code", UserManager.getSYUserCode());
        String bz = headerBinding.tvNote.getText().toString();
        mainData.put("bz", !TextUtils.isEmpty(bz) ? bz : "");
        mainData.put("zdr",jzr);
        String mainJson = mainData.toJSONString();
        // Only this path sends anything. The detail JSON comes from getDetail, which also clears
        // deleteMainList.
        if (isRefresh) {
            LogUtils.i("====");
            String detailJSON = getDetail();
            mPresenter.saveChannel(mainJson, detailJSON);
        }
        return mainJson;
    }
    @Override
    public void showDisplayNames(List<DisplayNameEntity> displayNameEntities) {
        if (viewType != 1) {
            getList();
        }
        if (displayNameEntities != null && displayNameEntities.size() > 0) {
            for (int i = 0; i < displayNameEntities.size(); i++) {
                String displayName = displayNameEntities.get(i).getParamDisplay();
                String paramName = displayNameEntities.get(i).getParamName();
                // Only SJ1 to SJ4 and BZSJ become price options; other parameter names are
                // ignored. Matching ignores case, and the stored key is upper case.
                switch (paramName.toUpperCase()) {
                    case "SJ1":
                    case "SJ2":
                    case "SJ3":
                    case "SJ4":
                    case "BZSJ":
                        KeyValueEntity entity = new KeyValueEntity();
                        entity.setKey(paramName.toUpperCase());
                        entity.setValue(displayName);
                        keyValues.add(entity);
                        break;
                }
            }
        }
        // The first option that passes PermissionUtil.checkPricePermission becomes the default of
        // both MAIN_DCJG and MAIN_DRJG, with its label from the display name and its code from
        // getJgxd. If SJ2 is the first allowed, both fields get code "5".
        if (keyValues.size() > 0) {
            for (KeyValueEntity value : keyValues) {
                String key = value.getKey();
                if(PermissionUtil.checkPricePermission(key)){
                    getJgxd(key);
                    DocumentMainBean mainBeanDcjg = getMainBean(MAIN_DCJG);
                    setMainItem(mainBeanDcjg, value.getValue(), getJgxd(key));
                    DocumentMainBean mainBeanDrjg = getMainBean(MAIN_DRJG);
                    setMainItem(mainBeanDrjg, value.getValue(), getJgxd(key));
                    break;
                }
            }
        }
    }

    /**
     * Maps a price option key to the code stored on the price fields, ignoring case. SJ1 to SJ4
     * give "4" to "7" and BZSJ gives "3", while empty or unknown keys give "0".
     */
    private String getJgxd(String key){
        if(TextUtils.isEmpty(key)){
            return "0";
        }
        String jxgd = "0";
        switch (key.toUpperCase()) {
            case "SJ1":
                jxgd = "4";
                break;
            case "SJ2":
                jxgd = "5";
                break;
            case "SJ3":
                jxgd = "6";
                break;
            case "SJ4":
                jxgd = "7";
                break;
            case "BZSJ":
                jxgd = "3";
                break;
        }
        return jxgd;
    }
    /**
     * Inverse of getJgxd, with exact matching: "5" gives "SJ2", and null or unknown codes give "".
     * showRejectedDetail uses it to find the label of a loaded price code in keyValues.
     */
    private String getJgxdValue(String code){
        String key = "";
        if (code == null) {
            return key;
        }
        switch (code) {
            case "3":
                key = "BZSJ";
                break;
            case "4":
                key = "SJ1";
                break;
            case "5":
                key = "SJ2";
                break;
            case "6":
                key = "SJ3";
                break;
            case "7":
                key = "SJ4";
                break;
        }
        return key;
    }
    @Override
    public void showQudaoInfo(ChannelAllotInfoBean data) {
        if(data != null){
            ChannelAllotInfoBean.DataBean dataBean = data.getData();
            if(dataBean != null){
                String qdckdm = dataBean.getDh3();
                String qdckmc = dataBean.getDh3mc();
                DocumentMainBean mainBeanZzck = getMainBean(MAIN_ZZCK);
                setMainItem(mainBeanZzck, qdckmc, qdckdm);
            }
        }

    }

    /**
     * Builds the detail JSON array in three passes. Deleted skus are first attached back to their
     * rows, then rows in deleteMainList are sent with every sku deleting, then every current row
     * is sent with its changed skus. Each row object carries price and quantity fields and a sku
     * array.
     */
    private String getDetail() {
        JSONArray array = new JSONArray();
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> mainList = adapter.getData();
        // Skus removed in the size popup are marked deleting and appended onto their own row unless
        // already there, so the server receives them together with that row. deleteList itself is
        // emptied only in updateResult.
        if (deleteList.size() > 0) {
            LogUtils.i("有删除明细===" + deleteList.size());
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : deleteList) {
                skuBean.setState(STATE_DEL);
                // A sku is attached only to rows whose spdm matches, and the contains check keeps
                // the same sku from being added twice across saves.
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : mainList) {
                    if (dataBean.getSpdm().equals(skuBean.getSpdm()) && !dataBean.getSku().contains(skuBean)) {
                        dataBean.getSku().add(skuBean);
                    }
                }
            }
        }
        // 整行删除的商品，其明细全部标记为删除后上传
        if (deleteMainList.size() > 0) {
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean item : deleteMainList) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuBeanList = item.getSku();
                LogUtils.i("列表sku数据===" + skuBeanList.size());
                JSONArray skuList = new JSONArray();
                // Every sku of a deleted row is marked deleting first, so each one is sent with
                // update_status "deleting" and none is skipped.
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku : skuBeanList) {
                    sku.setState(STATE_DEL);
                    JSONObject skuObject = new JSONObject();
                    skuObject.put("mibh", sku.getMibh());
                    skuObject.put("gg1dm", sku.getGg1dm());
                    skuObject.put("gg2dm", sku.getGg2dm());
                    skuObject.put("sl", sku.getSl());
                    skuObject.put("spdm", sku.getSpdm());
                    skuObject.put("spmc", sku.getSpmc());
                    skuObject.put("sl_1", sku.getSl_1());
                    skuObject.put("sl_2", sku.getSl_2());
                    skuObject.put("sl_3", sku.getSl_3());
                    String state = sku.getState();
                    if (STATE_INS.equals(state)) {
                        skuObject.put("update_status", STATE_INS);
                    } else if (STATE_UPDATE.equals(state)){
                        skuObject.put("update_status", STATE_UPDATE);
                    } else if (STATE_DEL.equals(state)){
                        skuObject.put("update_status", STATE_DEL);
                    }else if (STATE_UN.equals(state)){
                        continue;
                    }
                    skuList.add(skuObject);
                }
                JSONObject object = new JSONObject();
                object.put("bz", item.getBz());
                object.put("bzj", item.getBzj());
                object.put("ckj", item.getCkj());
                object.put("dj", item.getDj());
                object.put("je", item.getJe());
                object.put("sl", item.getSl());
                object.put("spdm", item.getSpdm());
                object.put("spmc", item.getSpmc());
                object.put("zk", item.getZk());
                object.put("sku", skuList);
                array.add(object);
            }
            // Cleared after the first upload so that deleted rows are sent only once.
            deleteMainList.clear();
        }
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean item : mainList) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuBeanList = item.getSku();
            LogUtils.i("列表sku数据===" + skuBeanList.size());
            JSONArray skuList = new JSONArray();
            // Skus in STATE_UN are left out, so a row loaded for editing with no changes is sent
            // with an empty sku array.
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku : skuBeanList) {
                JSONObject skuObject = new JSONObject();
                skuObject.put("mibh", sku.getMibh());
                skuObject.put("gg1dm", sku.getGg1dm());
                skuObject.put("gg2dm", sku.getGg2dm());
                skuObject.put("sl", sku.getSl());
                skuObject.put("spdm", sku.getSpdm());
                skuObject.put("spmc", sku.getSpmc());
                skuObject.put("sl_1", sku.getSl_1());
                skuObject.put("sl_2", sku.getSl_2());
                skuObject.put("sl_3", sku.getSl_3());
                String state = sku.getState();
                if (STATE_INS.equals(state)) {
                    skuObject.put("update_status", STATE_INS);
                } else if (STATE_UPDATE.equals(state)){
                    skuObject.put("update_status", STATE_UPDATE);
                } else if (STATE_DEL.equals(state)){
                    skuObject.put("update_status", STATE_DEL);
                }else if (STATE_UN.equals(state)){
                    continue;
                }
                skuList.add(skuObject);
            }
            JSONObject object = new JSONObject();
            object.put("bz", item.getBz());
            object.put("bzj", item.getBzj());
            object.put("ckj", item.getCkj());
            object.put("dj", item.getDj());
            object.put("je", item.getJe());
            object.put("sl", item.getSl());
            object.put("spdm", item.getSpdm());
            object.put("spmc", item.getSpmc());
            object.put("zk", item.getZk());
            object.put("sku", skuList);
            // Current rows also carry byzd8 to byzd11, which the second price response and the
            // MAIN_DCF price popup fill. Deleted rows are sent without these fields.
            object.put("byzd8", item.getByzd8());
            object.put("byzd10", item.getByzd10());
            object.put("byzd9", item.getByzd9());
            object.put("byzd11", item.getByzd11());
            array.add(object);
        }
        return array.toJSONString();
    }

    /**
     * Sets up the goods list. showType 0 is read-only and 1 is editable. Load-more is turned off
     * for an unsaved document, whose rows exist only on this screen. The lock-tab callback opens
     * the size popup the same way ll_num_edit does.
     */
    private void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        binding.rvChannelGoods.setLayoutManager(mLayoutManager);
        adapter = new ChannelAllotAdapter(list);
        if (viewType == 0) {
            adapter.setShowType(0);
        } else {
            adapter.setShowType(1);
        }
        adapter.setPermission(showBzjPermission, showPricePermission, editPricePermission);
        binding.rvChannelGoods.setAdapter(adapter);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableRefresh(false);
        if(TextUtils.isEmpty(djbh)){
            binding.refreshLayout.setEnableLoadMore(false);
        }
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLockTabClickListenter(new ChannelAllotAdapter.OnLockTabClickListenter() {
            @Override
            public void showEditPopup(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean) {
                // Read-only mode ignores the tap. A cached popup entity is reused when one exists.
                // Otherwise the goods detail is requested with Integer.MAX_VALUE as the page size
                // so every color and size comes in one page, and showGoodsDetailList opens the
                // popup with the answer.
                if (viewType == 0) {
                    return;
                }
                String spdm = dataBean.getSpdm();
                boolean isGuide = true;
                if (goodCarMap.containsKey(spdm)) {
                    SyGoodsDetailEntity entity = goodCarMap.get(spdm);
                    showBottomGoodsDetail(entity, dataBean, isGuide);
                } else {
                    mPresenter.getGoodsDetailList(1,Integer.MAX_VALUE, spdm, "",
                            TextUtils.isEmpty(khdm) ? UserManager.getSYUserShopCode() : khdm,
                            "zbdj", TableName,
                            TextUtils.isEmpty(ckdm) ? "" : ckdm,
                            TextUtils.isEmpty(xdjg) ? "" : xdjg,
                            TextUtils.isEmpty(discount) ? "" : discount,
                            qdCode,
                            TextUtils.isEmpty(djbh) ? "" : djbh,
                            dataBean);
                }
            }
        });
        // Header first, then footer. addHeaderView builds mainBeanList, which later calls depend
        // on.
        addHeaderView();
        addFooterView();
    }

    /**
     * The footer shows djbh, which may be empty on a new document, and jzr. deliveryTv is kept so
     * showSaveSuccess can update it.
     */
    public void addFooterView() {
        adapter.removeAllFooterView();
        View view = LayoutInflater.from(this).inflate(R.layout.footer_edit_distribution, null);
        deliveryTv = view.findViewById(R.id.tv_delivery_note_number);
        TextView customerTv = view.findViewById(R.id.tv_producer);
        TextView tvNote = view.findViewById(R.id.tv_note_title);
        TextView tvProducer = view.findViewById(R.id.tv_producer_title);
        tvNote.setText("渠道内调配单号");
        tvProducer.setText("制单人");
        deliveryTv.setText(djbh);
        customerTv.setText(jzr);
        adapter.addFooterView(view);
        adapter.notifyDataSetChanged();
    }

    /**
     * Recreates the header binding and, through initMainAdapter, a fresh mainBeanList, so any
     * values in the old list are lost if this runs again. In read-only mode setCalendar(true)
     * hides each field's iv_calendar icon, because convert passes that flag to setGone.
     */
    public void addHeaderView() {
        adapter.removeAllHeaderView();
        headerBinding = HeaderChannelAllotBinding.inflate(getLayoutInflater());
        initMainAdapter();
        headerBinding.rlSwitch.setOnClickListener(this);
        headerBinding.ivWholesaleSwitchMain.setOnClickListener(this);
        if (viewType == 0) {
            headerBinding.llEdit.setVisibility(View.GONE);
            for(DocumentMainBean bean : mainBeanList){
                bean.setCalendar(true);
            }
            adapter.notifyDataSetChanged();
            headerBinding.rlSwitch.setVisibility(View.GONE);
            headerBinding.llNote.setVisibility(View.VISIBLE);
            headerBinding.tvNote.setHint("");
            headerBinding.ivNoteCalendar.setVisibility(View.GONE);
            // The status menu is built only when the list screen passed a valid position into the
            // stored document list.
            if (docStatusList != null && docStatusPosition != -1 && docStatusList.size() > docStatusPosition) {
                ChannelAllotListBean.DataBean channelAllotListBean = docStatusList.get(docStatusPosition);
                ChannelAllotListBean.RjStatus status = channelAllotListBean.getRjStatus();
                List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> permission = PermissionUtil.getDocumentPermission("MSA151");
                if (permission == null) {
                    permission = new ArrayList<>();
                }
                draftList = new ArrayList<>();
                sendList = new ArrayList<>();
                // draftList gets 审核, 修改 and 删除, and sendList gets 执行, 终止 and 反审, each only when
                // its button code has permission. Entries follow the order of the permission list.
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO item : permission) {
                    if ("QX18".equals(item.getButtonCode())) {
                        if (item.isHasPermission()) {
                            draftList.add("审核");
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
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO item : permission) {
                    if ("QX63".equals(item.getButtonCode())) {
                        if (item.isHasPermission()) {
                            sendList.add("执行");
                        }
                    } else if ("QX62".equals(item.getButtonCode())) {
                        if (item.isHasPermission()) {
                            sendList.add("终止");
                        }
                    } else if ("QX72".equals(item.getButtonCode())) {
                        if (item.isHasPermission()) {
                            sendList.add("反审");
                        }
                    }
                }
                // Executed and terminated documents get no menu and lose the right icon. Accepted
                // ones get sendList, and any other status, including null, gets draftList.
                if (status == ChannelAllotListBean.RjStatus.EXECUTE) {
                    headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                    headerBinding.tvDocStatus.setText("已执行");
                    goneRightImg();
                } else if (status == ChannelAllotListBean.RjStatus.REVOKE) {
                    headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                    headerBinding.tvDocStatus.setText("已终止");
                    goneRightImg();
                } else if (status == ChannelAllotListBean.RjStatus.ACCEPTANCE) {
                    initMorePopup(sendList);
                    headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                    headerBinding.tvDocStatus.setText("已审核");
                } else {
                    initMorePopup(draftList);
                }
            }
        } else {
            // The header action rows respond only outside read-only mode.
            initClick();
        }
        adapter.addHeaderView(headerBinding.getRoot());
        adapter.notifyDataSetChanged();
    }

    private void initClick(){
        headerBinding.llNote.setOnClickListener(this);
        headerBinding.llScan.setOnClickListener(this);
        headerBinding.llScanMore.setOnClickListener(this);
        headerBinding.llAddGoods.setOnClickListener(this);
    }

    /**
     * Builds the menu popup, anchored 56dp to the left of the nav icon. Each entry first asks for
     * confirmation and then runs its action on the document at docStatusPosition, except 修改, which
     * switches to edit mode with no prompt.
     */
    private void initMorePopup(List<String> eventList) {
        EasyPopup mMenuPop = EasyPopup.create()
                .setContentView(this, R.layout.layout_doc_event)
                .setAnimationStyle(R.style.TopPopAnim)
                //是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();
        RecyclerView rcv = mMenuPop.findViewById(R.id.rv_doc_event);
        rcv.setLayoutManager(new LinearLayoutManager(this));
        eventAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doc_event, eventList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_event, item);
                // Hides the divider under the last entry.
                helper.setGone(R.id.view_event_line, (getItemPosition(item) == eventAdapter.getData().size() - 1));
            }
        };
        rcv.setAdapter(eventAdapter);
        eventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                mMenuPop.dismiss();
                List<String> list = (List<String>) adapter.getData();
                // Guards against a stale position and a missing stored list before indexing into
                // them.
                if (list.size() <= position || docStatusList == null || docStatusList.size() <= docStatusPosition) {
                    return;
                }
                ChannelAllotListBean.DataBean channelAllotListBean = docStatusList.get(docStatusPosition);
                String rjStr = list.get(position);
                if ("修改".equals(rjStr)) {
                    eventEdit();
                } else if ("删除".equals(rjStr)) {
                    DialogUtil.showConfirmDialog(AddChannelAllotActivity.this, "温馨提示", "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPresenter.deleteChannelAllot(djbh);
                        }
                    });
                } else if ("审核".equals(rjStr)) {
                    DialogUtil.showConfirmDialog(AddChannelAllotActivity.this, "温馨提示", "该单据是否真的审核吗?", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            acceptance(channelAllotListBean);
                        }
                    });
                } else if ("终止".equals(rjStr)) {
                    DialogUtil.showConfirmDialog(AddChannelAllotActivity.this, "温馨提示", "该单据是否真的终止吗?", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            revoke(channelAllotListBean);
                        }
                    });
                } else if ("执行".equals(rjStr)) {
                    DialogUtil.showConfirmDialog(AddChannelAllotActivity.this, "温馨提示", "该单据是否真的执行吗?", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            execut(channelAllotListBean);
                        }
                    });
                } else if ("反审".equals(rjStr)) {
                    DialogUtil.showConfirmDialog(AddChannelAllotActivity.this, "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reverseApproval(channelAllotListBean);
                        }
                    });
                }
            }
        });
        setRightImg(R.mipmap.ic_nav_more, ImageView.ScaleType.CENTER_INSIDE, view -> {
            // 显示弹出窗口
            mMenuPop.showAsDropDown(view, -ConvertUtils.dp2px(56f), 0);
        });
    }

    /**
     * Switches a displayed document to edit mode in place, without reloading it. Fields show their
     * icons and accept clicks, rows become editable, and every sku is reset to STATE_UN so that
     * only later changes are uploaded.
     */
    private void eventEdit() {
        viewType=2;
        headerBinding.llEdit.setVisibility(View.VISIBLE);
        adapter.setShowType(1);
        for(DocumentMainBean bean : mainBeanList){
            bean.setCalendar(false);
        }
        mainAdapter.notifyDataSetChanged();
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> itemList = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean item : itemList) {
            item.setEdit(true);
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = item.getSku();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku : skuList) {
                sku.setState(STATE_UN);
            }
        }
        adapter.notifyDataSetChanged();
        setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> save(true));
        goneRightImg();
        goneRightImgV2();
        initClick();
    }

    /**
     * Returns to read-only mode after acceptance, leaving sku states as they are.
     */
    private void eventEditFalse() {
        viewType=0;
        headerBinding.llEdit.setVisibility(View.GONE);
        for(DocumentMainBean bean : mainBeanList){
            bean.setCalendar(true);
        }
        mainAdapter.notifyDataSetChanged();
        adapter.setShowType(0);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> itemList = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean item : itemList) {
            item.setEdit(false);
        }
        adapter.notifyDataSetChanged();
        goneRightImgV1();
    }

    /**
     * Reads time_rule, which defaults to "1". Rules "0" and "1" open the calendar at the document
     * date with the rule passed along. "2" executes at DateUtils.getTime() and "3" at the document
     * date, and any other value does nothing. timeType is set first so the calendar path ends in
     * executeChannel.
     */
    private void execut(ChannelAllotListBean.DataBean channelAllotListBean) {
        timeType = 1;
        // time_rule is read from SPUtils on each call, so a changed setting applies on the next
        // tap.
        String rule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + rule);
        if ("0".equals(rule)) {
            showTimeSelect(channelAllotListBean, channelAllotListBean.getRq(), rule);
        } else if ("1".equals(rule)) {
            showTimeSelect(channelAllotListBean, channelAllotListBean.getRq(), rule);
        } else if ("2".equals(rule)) {
            mPresenter.executeChannel(channelAllotListBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(rule)) {
            mPresenter.executeChannel(channelAllotListBean.getDjbh(), UserManager.getUserName(), channelAllotListBean.getRq());
        }
    }

    /**
     * Termination always goes through the calendar, starting at the current time with rule "0".
     */
    private void revoke(ChannelAllotListBean.DataBean channelAllotListBean) {
        timeType = 2;
        showTimeSelect(channelAllotListBean, DateUtils.getTime(), "0");
    }

    /**
     * Same rule handling as execut, but ending in acceptChannel.
     */
    private void acceptance(ChannelAllotListBean.DataBean channelAllotListBean) {
        timeType = 0;
        String rule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + rule);
        if ("0".equals(rule)) {
            showTimeSelect(channelAllotListBean, channelAllotListBean.getRq(), rule);
        } else if ("1".equals(rule)) {
            showTimeSelect(channelAllotListBean, channelAllotListBean.getRq(), rule);
        } else if ("2".equals(rule)) {
            mPresenter.acceptChannel(channelAllotListBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(rule)) {
            mPresenter.acceptChannel(channelAllotListBean.getDjbh(), UserManager.getUserName(), channelAllotListBean.getRq());
        }
    }

    /**
     * Runs a chain: the calendar sheet, then a confirmation popup showing the chosen date, then
     * doTimeSelectApproval with the popup's time.
     */
    private void showTimeSelect(ChannelAllotListBean.DataBean channelAllotListBean, String rq, String rule) {
        CalendarBottomSheetDialogFragment dateBootomSheetDialog = CalendarBottomSheetDialogFragment.newInstance(rq, rule);
        dateBootomSheetDialog.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String dateString) {
                showAlert(channelAllotListBean, dateString);
            }
        });
        dateBootomSheetDialog.show(getSupportFragmentManager(), "CalendarBottomSheet");
    }

    private void showAlert(ChannelAllotListBean.DataBean channelAllotListBean, String dateString) {
        AlertTimeRulePopuWindow popuWindow = (AlertTimeRulePopuWindow) new XPopup.Builder(this)
                .asCustom(new AlertTimeRulePopuWindow(this, dateString));
        popuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("=====" + popuWindow.getTime());
                doTimeSelectApproval(channelAllotListBean, popuWindow);
            }
        });
        popuWindow.show();
    }

    /**
     * timeType picks the call, and a value other than 0, 1 or 2 sends nothing.
     */
    private void doTimeSelectApproval(ChannelAllotListBean.DataBean channelAllotListBean, AlertTimeRulePopuWindow popuWindow) {
        if (timeType == 0) {
            mPresenter.acceptChannel(channelAllotListBean.getDjbh(), UserManager.getUserName(), popuWindow.getTime());
        } else if (timeType == 1) {
            mPresenter.executeChannel(channelAllotListBean.getDjbh(), UserManager.getUserName(), popuWindow.getTime());
        } else if (timeType == 2) {
            mPresenter.revokeChannel(channelAllotListBean.getDjbh(), UserManager.getUserName(), popuWindow.getTime());
        }
    }

    /**
     * Reverse approval bypasses the presenter. On status 1, showSuccessFinish reloads the status;
     * otherwise the server message is shown.
     */
    private void reverseApproval(ChannelAllotListBean.DataBean channelAllotListBean) {
        NetworkUtils.makeMultipartRequest(ApiConstants.SYBaseUrl, channelAllotListBean.getDjbh(),UserManager.getUserName(),DateUtils.getTime(), new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity result) {
                if (result.getStatus() == 1) {
                    showSuccessFinish("反审成功");
                } else {
                    showErrorToast(result.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    /**
     * The order of this list is the order of the header rows, and also the order in which save
     * reports the first empty field.
     */
    private List<DocumentMainBean> mainBeanList;
    /**
     * Creates the twelve main fields with their request keys. Only the date (today), MAIN_DPLX
     * (option "0") and MAIN_FHLX ("000") start with codes. The other fields must be filled, by the
     * user or by the default and warehouse-info lookups, before save accepts them.
     */
    private void initMainAdapter() {
        mainBeanList = new ArrayList<>();
        DocumentMainBean dataRq = new DocumentMainBean(MAIN_RQ, "请选择", "rq");
        dataRq.setValue(DateUtils.getToday());
        dataRq.setValue_code(DateUtils.getToday());
        mainBeanList.add(dataRq);
        mainBeanList.add(new DocumentMainBean(MAIN_QD, "请选择", "qddm"));
        DocumentMainBean mainDplx = new DocumentMainBean(MAIN_DPLX, "请选择", "fplx");
        KeyValueEntity keyValueEntity = keyValuesDplx.get(0);
        mainDplx.setValue(keyValueEntity.getValue());
        mainDplx.setValue_code(keyValueEntity.getKey());
        mainBeanList.add(mainDplx);
        mainBeanList.add(new DocumentMainBean(MAIN_DRF, "请选择", "dm1"));
        mainBeanList.add(new DocumentMainBean(MAIN_DRJG, "请选择", "byzd7"));
        mainBeanList.add(new DocumentMainBean(MAIN_DRZK, "请输入折扣(0-1的小数)", "byzd13"));
        mainBeanList.add(new DocumentMainBean(MAIN_ZZCK, "请选择", "dm3"));
        mainBeanList.add(new DocumentMainBean(MAIN_DCF, "请选择", "dm2"));
        mainBeanList.add(new DocumentMainBean(MAIN_DCJG, "请选择", "byzd1"));
        mainBeanList.add(new DocumentMainBean(MAIN_DCZK, "请输入折扣(0-1的小数)", "byzd12"));
        mainBeanList.add(new DocumentMainBean(MAIN_YWY, "请选择", "ygdm"));
        DocumentMainBean fhlxBean = new DocumentMainBean(MAIN_FHLX, "请选择", "dm4");
        fhlxBean.setValue("未定义");
        fhlxBean.setValue_code("000");
        mainBeanList.add(fhlxBean);
        headerBinding.rvAllotMain.setLayoutManager(new LinearLayoutManager(this));
        mainAdapter = new BaseQuickAdapter<DocumentMainBean, BaseViewHolder>(R.layout.item_document_main, mainBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, DocumentMainBean item) {
                helper.setText(R.id.tv_title, item.getTitle());
                TextView tvValue = helper.getView(R.id.tv_value);
                tvValue.setHint(item.getHint());
                helper.setText(R.id.tv_value, item.getValue());
                helper.setGone(R.id.iv_calendar, item.isCalendar());
            }
        };
        headerBinding.rvAllotMain.setAdapter(mainAdapter);
        // Read-only mode ignores taps. Fields whose codes go into price requests (channel, type,
        // both parties, both prices and both discounts) are locked once the list has rows. The
        // date, MAIN_ZZCK, MAIN_YWY and MAIN_FHLX stay editable.
        mainAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (viewType == 0) {
                    return;
                }
                String title = mainBeanList.get(position).getTitle();
                switch (title) {
                    case MAIN_RQ:
                        setDate();
                        break;
                    case MAIN_QD:
                        if(checkListSize()){
                            return;
                        }
                        // Each drawer field sets type and currentConditions and then reloads page
                        // 1. isDrawer blocks a second load while one is still pending.
                        if (isDrawer) {
                            return;
                        }
                        isDrawer = true;
                        type = 41;
                        currentConditions = "{}";
                        onRefresh(binding.srCondition);
                        break;
                    case MAIN_DPLX:
                        if(checkListSize()){
                            return;
                        }
                        if(popupDplx != null){
                            popupDplx.show();
                        }
                        break;
                    case MAIN_DRF:
                        if(checkListSize()){
                           return;
                        }
                        if (isDrawer) {
                            return;
                        }
                        isDrawer = true;
                        type = 47;
                        JSONObject drfcondition = new JSONObject();
                        drfcondition.put("KeyWords", "");
                        // The MAIN_DRF list is filtered by the type code and "drck", for example
                        // {"KeyWords":"","fplx":"0","dplx":"drck"}. With no type code a toast
                        // appears, but the list still loads without the fplx filter.
                        DocumentMainBean mainBeanDplx1 = getMainBean(MAIN_DPLX);
                        if(mainBeanDplx1 != null){
                            String code = mainBeanDplx1.getValue_code();
                            if(TextUtils.isEmpty(code)){
                                ToastUtils.showShort("请选择调配类型");
                            }else{
                                drfcondition.put("fplx",code);
                            }
                        }
                        drfcondition.put("dplx","drck");
                        currentConditions = drfcondition.toJSONString();
                        onRefresh(binding.srCondition);
                        break;
                    case MAIN_DRJG:
                        if(checkListSize()){
                           return;
                        }
                        showCheckPopup(MAIN_DRJG);
                        break;
                    case MAIN_DRZK:
                        if(checkListSize()){
                            return;
                        }
                        DocumentMainBean drzkbean = getMainBean(MAIN_DRZK);
                        String drzk = "";
                        if(drzkbean != null){
                            drzk = drzkbean.getValue_code();
                        }
                        // Position -1 makes editPrice write the entered value into this main
                        // field.
                        editPrice(-1,drzk,-1,1,MAIN_DRZK);
                        break;
                    case MAIN_ZZCK:
                        if (isDrawer) {
                            return;
                        }
                        // A channel must be chosen first, and the condition string names it. For
                        // example, code A1 gives {"XZDM":"ZB","QDDM":"A1"}.
                        DocumentMainBean mainBeanZzck= getMainBean(MAIN_QD);
                        String code = "";
                        if(mainBeanZzck != null){
                           code = mainBeanZzck.getValue_code();
                           if(TextUtils.isEmpty(code)){
                               ToastUtils.showShort("请选择渠道");
                           }else{
                               currentConditions = "{\"XZDM\":\"ZB\",\"QDDM\":\"" + code + "\"}";
                               type = 4;
                               isDrawer = true;
                               onRefresh(binding.srCondition);
                           }
                        }
                        break;
                    case MAIN_DCF:
                        if(checkListSize()){
                            return;
                        }
                        if (isDrawer) {
                            return;
                        }
                        isDrawer = true;
                        // Same server list as MAIN_DRF but with "dcck" instead of "drck". Type 477
                        // keeps the pick separate, in currentSelectListDcck.
                        type = 477;
                        JSONObject dcfcondition = new JSONObject();
                        dcfcondition.put("KeyWords", "");
                        DocumentMainBean mainBeanDplx2 = getMainBean(MAIN_DPLX);
                        if(mainBeanDplx2 != null){
                            String code1 = mainBeanDplx2.getValue_code();
                            if(TextUtils.isEmpty(code1)){
                                ToastUtils.showShort("请选择调配类型");
                            }else{
                                dcfcondition.put("fplx",code1);
                            }
                        }
                        dcfcondition.put("dplx","dcck");
                        currentConditions = dcfcondition.toJSONString();
                        onRefresh(binding.srCondition);
                        break;
                    case MAIN_DCJG:
                        if(checkListSize()){
                            return;
                        }
                        showCheckPopup(MAIN_DCJG);
                        break;
                    case MAIN_DCZK:
                        if(checkListSize()){
                           return;
                        }
                        DocumentMainBean dczkbean = getMainBean(MAIN_DCZK);
                        String dczk = "";
                        if(dczkbean != null){
                            dczk = dczkbean.getValue_code();
                        }
                        editPrice(-1,dczk,-1,1,MAIN_DCZK);
                        break;
                    case MAIN_YWY:
                        if (isDrawer) {
                            return;
                        }
                        // The salesman list is loaded unfiltered.
                        type = 8;
                        currentConditions = "{}";
                        isDrawer = true;
                        onRefresh(binding.srCondition);
                        break;
                    case MAIN_FHLX:
                        if (isDrawer) {
                            return;
                        }
                        currentConditions = "{\"type\":\"fh\"}";
                        type = 43;
                        isDrawer = true;
                        onRefresh(binding.srCondition);
                        break;
                }
            }
        });
    }

    /**
     * True once the goods list has any row.
     */
    private boolean checkListSize(){
       return adapter.getData().size() > 0;
    }


    /**
     * Only the main-field case, position -1, is handled. The popup's price text becomes both the
     * label and the code of the bean titled MAIN_TYPE.
     */
    private void editPrice(int position,String oldPrice,int adjustPrice,int mode,String MAIN_TYPE) {
        EditFormPricePopupWindow editFormPricePopupWindow = (EditFormPricePopupWindow) new XPopup.Builder(this)
                .asCustom(new EditFormPricePopupWindow(AddChannelAllotActivity.this,mode));
        String title = "请输入折扣（0-1的小数）";
        editFormPricePopupWindow.setTitle(title);
        editFormPricePopupWindow.setOldPrice(oldPrice);
        editFormPricePopupWindow.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(position == -1){
                    DocumentMainBean mainBzgg = getMainBean(MAIN_TYPE);
                    setMainItem(mainBzgg,editFormPricePopupWindow.price,editFormPricePopupWindow.price);
                }
            }
        });
        editFormPricePopupWindow.show();
    }

    /**
     * Date-only picker limited by startDate and endDate; Calendar months count from 0, so 0 and 11
     * are the first and last month. The pick becomes both the label and the code of MAIN_RQ.
     * isDialog(true) gives the picker a dialog, which is restyled to sit at the bottom before it
     * is shown.
     */
    public void setDate() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2013, 0, 1);
        endDate.set(2050, 11, 31);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                DocumentMainBean mainBean = getMainBean(MAIN_RQ);
                setMainItem(mainBean, DateUtils.getDate(date), DateUtils.getDate(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(CommonUtils.dip2px(getMContext(), 8))//滚轮文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setSubmitColor(getResources().getColor(R.color.them_blue))
                .setCancelColor(getResources().getColor(R.color.text_color_3F87FF))
                .setBgColor(getResources().getColor(R.color.white))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .build();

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
            pvTime.show();//显示时间选择器
        }
    }

    /**
     * 打开价格选择面板
     */
    private void showCheckPopup(String type) {
        PricePopupWindow popupWindow = (PricePopupWindow) new XPopup.Builder(this)
                .asCustom(new PricePopupWindow(AddChannelAllotActivity.this, keyValues));
        String title = "请选择选定价格";
        popupWindow.setTitle(title);
        popupWindow.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.entity != null) {
                    valueEntity = popupWindow.entity;
                    for (DocumentMainBean bean : mainBeanList) {
                        String title = bean.getTitle();
                        if (type.equals(title)) {
                            bean.setValue(valueEntity.getValue());
                            bean.setValue_code(getJgxd(valueEntity.getKey()));
                            mainAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
        popupWindow.show();
    }

    // 弹框功能实现
    public void showMyDialog() {
        NotePopuWindown popuWindow = (NotePopuWindown) new XPopup.Builder(this)
                .asCustom(new NotePopuWindown(AddChannelAllotActivity.this, headerBinding.tvNote.getText().toString()));
        popuWindow.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popuWindow != null) {
                    String remake = popuWindow.getNote();
                    headerBinding.tvNote.setText(remake);
                }
            }
        });
        popuWindow.show();
    }

    //清空商品列表
    public void clearList() {
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    //清空侧选栏的表格
    public void clearFilterList() {
        resultList.clear();
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showWarehouseInfo(MatchWarehouseInfoBean info,int mode) {
        if (info != null) {
            MatchWarehouseInfoBean.DataBean data = info.getData();
            if (data != null) {
                double zk = data.getZk();
                String jgsd = data.getJgsd();
               if(mode == 1){
                   DocumentMainBean mainBeanZkry = getMainBean(MAIN_DRZK);
                   setMainItem(mainBeanZkry,"" + (zk == 0? 1: zk) , (zk == 0? 1: zk) + "");
                   try {
                       // jgsd is matched against option keys such as "SJ1". A match sets the label
                       // and the getJgxd code, while no match leaves the price field as it was. A
                       // null jgsd throws inside the loop, and the catch then writes jgsd as both
                       // label and code.
                       for (KeyValueEntity entity : keyValues) {
                           String key = entity.getKey();
                           if(jgsd.equals(key)){
                               DocumentMainBean mainBeanJgxdry = getMainBean(MAIN_DRJG);
                               setMainItem(mainBeanJgxdry, entity.getValue(), getJgxd(key));
                               break;
                           }
                       }
                   }catch (Exception exception){
                       DocumentMainBean mainBeanJgxdry = getMainBean(MAIN_DRJG);
                       setMainItem(mainBeanJgxdry, jgsd, jgsd);
                   }
               }else{
                   DocumentMainBean mainBeanZkry = getMainBean(MAIN_DCZK);
                   setMainItem(mainBeanZkry,"" + (zk == 0? 1: zk), (zk == 0? 1: zk) + "");
                   try {
                       for (KeyValueEntity entity : keyValues) {
                           String key = entity.getKey();
                           if(jgsd.equals(key)){
                               DocumentMainBean mainBeanJgxdry = getMainBean(MAIN_DCJG);
                               setMainItem(mainBeanJgxdry, entity.getValue(), getJgxd(key));
                               break;
                           }
                       }
                   }catch (Exception exception){
                       DocumentMainBean mainBeanJgxdry = getMainBean(MAIN_DCJG);
                       setMainItem(mainBeanJgxdry, jgsd, jgsd);
                   }
               }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DocumentMainBean mainBean1 = getMainBean(MAIN_DRF);
        DocumentMainBean mainBean2 = getMainBean(MAIN_DRJG);
        DocumentMainBean mainBean3 = getMainBean(MAIN_DRZK);
        String drf = "";
        String drjg = "";
        String drzk = "";
        if(mainBean1 != null){
            drf = mainBean1.getValue_code();
        }
        if(mainBean2 != null){
            drjg = mainBean2.getValue_code();
        }
        if(mainBean3 != null){
            drzk = mainBean3.getValue_code();
        }
        if (resultCode == RESULT_OK && requestCode == 202) {
            // Goods picker result: the JSON comes back under "reuslt_goods_car", and isAutoSave
            // makes the price answer upload the detail.
            resultGoodsCar = data.getStringExtra("reuslt_goods_car");
            baseShowLoading("");
            isAutoSave = true;
            mPresenter.getGoodPriceList(resultGoodsCar, khdm, "", "0", false, djbh,TableName, qdCode,drf,drjg,drzk,true);
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN) {
            if (data != null) {
                LogUtils.i("单扫返回信息=========");
                String result = CameraScan.parseScanResult(data);
                // Single scan result: the barcode becomes a one-item list with sl "1" and syfs
                // "sm". playSound is true, so a rejection plays the failure sound.
                JSONArray array = new JSONArray();
                JSONObject item = new JSONObject();
                item.put("sptm", result);
                item.put("sl", "1");
                item.put("syfs", "sm");
                array.add(item);
                resultGoodsCar = array.toJSONString();
                baseShowLoading("");
                isAutoSave = true;
                mPresenter.getGoodPriceList(resultGoodsCar, khdm, "", "0", true, djbh, TableName,qdCode,drf,drjg,drzk,true);
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN_CONTINUOUS) {
            if (data != null) {
                // A continuous scan returns a ready JSON list. This path sets isLxsm instead of
                // isAutoSave, so these skus get no state and no upload follows.
                resultGoodsCar = data.getStringExtra(CameraScan.SCAN_RESULT);
                if (resultGoodsCar != null) {
                    baseShowLoading("");
                    isLxsm = true;
                    mPresenter.getGoodPriceList(resultGoodsCar, khdm, "", "0", true, djbh, TableName,qdCode,drf,drjg,drzk,true);
                }
            }
        }
    }

    @Override
    public void showErrorType(int type) {

    }


    @Override
    public void showRejectedList(ChannelAllotListBean bean) {

    }



    @Override
    public AllotPresenter initPresenter() {
        return new AllotPresenter();
    }
    //明细网络请求
    public void getList() {
        mPresenter.getChannelDetail(viewType == 0 ? "0" : "1", index + "", "20",djbh,UserManager.getSYUserShopCode(), viewType == 0 ? "1" : "0");
    }

    //侧选框表格数据网络请求
    public void getFilterList() {
        LogUtils.i("获取侧选框条件====" + currentConditions);
        mPresenter.getCommonFilter((type == 477 ? 47 : type) + "", filterIndex, 15, currentConditions,false,false);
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
    public void showGoodsPriceList(SyShowPriceListEntity entity, boolean playSound,boolean isSecondPrice) {
        LogUtils.i("获取添加返回的列表信息");
        if (entity != null) {
            List<SyShowPriceListEntity.DataBean> data = entity.getData();
            if (data != null && data.size() > 0) {
                for (SyShowPriceListEntity.DataBean bean : data) {
                    if(TextUtils.isEmpty(bean.getGg1_dm()) || TextUtils.isEmpty(bean.getGg2_dm()) ){
                        showToast("条码无效");
                        hideLoading();
                        // The sound plays only for scans. Both flags are cleared, and the return
                        // means the second request is not sent.
                        if(playSound){
                            soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                        }
                        isLxsm = false;
                        isAutoSave = false;
                        return;
                    }
                }
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> itemList = adapter.getData();
                if(!isSecondPrice){
                    LogUtils.i("第二次调用赋值调出价格");
                    for (SyShowPriceListEntity.DataBean bean : data) {
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : itemList) {
                            // Every row with the same spdm takes the item's dj as byzd10, its zk
                            // as byzd9 and its bzj as byzd8, plus byzd10 times the row quantity as
                            // byzd11. For example, dj 12.5 with row sl 4 gives 50.
                            if (bean.getSpdm().equals(dataBean.getSpdm())) {
                                LogUtils.i(bean.getDj() + "==" + bean.getJe() + "===" + bean.getZk());
                                double byzd10 = bean.getDj();
                                double byzd9 = bean.getZk();
                                double je = NumberUtils.multiply(byzd10, dataBean.getSl());
                                LogUtils.i("===========" + byzd10);
                                dataBean.setByzd10(byzd10);
                                //设置为单价*数量
                                dataBean.setByzd11(je);
                                dataBean.setByzd8(Double.parseDouble(bean.getBzj()));
                                dataBean.setByzd9(byzd9);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }else{
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> itemListNew = new ArrayList<>();
                    Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> addMap = new HashMap<>();
                    // Reversing the list and then inserting each new row at index 0 restores the
                    // response order: A, B, C becomes C, B, A, and the inserts give back A, B, C.
                    // The whole batch is then added above the existing rows.
                    Collections.reverse(data);
                    for (SyShowPriceListEntity.DataBean bean : data) {
                        // Items for which DataManageUtils.have2 returns true are skipped here.
                        if (DataManageUtils.have2(bean, adapter, isLxsm,mList)) {
                            continue;
                        }
                        // When the same spdm appears twice in one response, a sku is added to the
                        // row created earlier in this batch, and its sl and je are added to that
                        // row.
                        if (addMap.containsKey(bean.getSpdm())) {
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean = addMap.get(bean.getSpdm());
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                            if (!isLxsm) {
                                sku.setState(STATE_INS);
                            }
                            sku.setGg1mc(bean.getGg1_mc());//颜色
                            sku.setGg1dm(bean.getGg1_dm());
                            sku.setGg2mc(bean.getGg2_mc());//尺码
                            sku.setGg2dm(bean.getGg2_dm());
                            sku.setGgwz2(bean.getGgwz2());//尺码序号
                            sku.setSpdm(bean.getSpdm());
                            sku.setSpmc(bean.getSpmc());
                            // mibh is one above NumberUtils.getMaxMibh(mList), and the sku enters
                            // mList at once, so the numbers count up within a batch. If that call
                            // returns 7, the new skus get 8, then 9.
                            sku.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList)+1));
                            sku.setSl(bean.getSl());
                            if (dataBean != null) {
                                dataBean.getSku().add(sku);
                                dataBean.setSl(dataBean.getSl() + bean.getSl());
                                dataBean.setJe(dataBean.getJe() + bean.getJe());
                            }
                            mList.add(sku);
                            continue;
                        }

                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                        dataBean.setEdit(isEdit);
                        dataBean.setSwitch(isShowDetail);
                        dataBean.setBz(bean.getBz());
                        dataBean.setBzj(bean.getBzj());
                        dataBean.setCkj(bean.getCkj() + "");
                        dataBean.setDj(bean.getDj() + "");
                        dataBean.setJe(bean.getJe());
                        dataBean.setSl(bean.getSl());
                        dataBean.setSpmc(bean.getSpmc());
                        dataBean.setSpdm(bean.getSpdm());
                        dataBean.setZk(bean.getZk() + "");
                        dataBean.setSmall_img(bean.getSmall_img());
                        dataBean.setBig_img(bean.getBig_img());
                        dataBean.setIsbh(bean.getIsbh());
                        dataBean.setZjf(bean.getZjf());
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = new ArrayList<>();
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        if (!isLxsm) {
                            skuBean.setState(STATE_INS);
                        }
                        skuBean.setGg1mc(bean.getGg1_mc());//颜色
                        skuBean.setGg1dm(bean.getGg1_dm());
                        skuBean.setGg2mc(bean.getGg2_mc());//尺码
                        skuBean.setGg2dm(bean.getGg2_dm());
                        skuBean.setGgwz2(bean.getGgwz2());//尺码序号
                        skuBean.setSpdm(bean.getSpdm());
                        skuBean.setSpmc(bean.getSpmc());
                        skuBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(mList)+1));
                        skuBean.setSl(bean.getSl());
                        sku.add(skuBean);
                        dataBean.setSku(sku);
                        //将新添加的数据加入到集合
                        mList.add(skuBean);
                        addMap.put(bean.getSpdm(), dataBean);
                        itemListNew.add(0, dataBean);
                    }
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> usedList = DataManageUtils.transformMiDetailData(itemListNew);
                    adapter.addData(0, usedList);
                    adapter.notifyDataSetChanged();
                }
                // In the MAIN_DCF-side pass the totals are summed over all rows. showTotalNumAndJe
                // below then recounts them together with the style count.
                if(!isSecondPrice){
                    LogUtils.i("只加一次总数===" + totalNum);
                    totalNum = 0;
                    totalJe = 0;
                    totalDcJe = 0;
                if (headerBinding.llStoreTotal!= null){
                    headerBinding.llStoreTotal.setVisibility(View.VISIBLE);
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : itemList) {
                            totalNum = totalNum + bean.getSl();
                            LogUtils.i(bean.getJe() + "====" + bean.getByzd11() + "===");
                            totalJe = totalJe + bean.getJe();
                            totalDcJe += bean.getByzd11();
                            LogUtils.i(totalNum + "====" + totalJe + "===" + totalDcJe);
                        }
                        headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                        headerBinding.tvStoreJe.setText(showPricePermission? NumberUtils.fromat2(totalJe) : "*");
                        headerBinding.tvStoreDcje.setText(showPricePermission? NumberUtils.fromat2(totalDcJe) : "*");
                    }
                }
                // isAutoSave is cleared right after this, so the upload happens in the first pass
                // only, before the MAIN_DCF-side prices are on the rows.
                if (isAutoSave) {
                    baseHideLoading();
                    autoUpdata();
                }
                showTotalNumAndJe();
                isLxsm = false;
                isAutoSave = false;
            } else {
                showToast("没有对应的商品信息");
                if(playSound){
                    soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                }
            }
        } else {
            showToast("没有对应的商品信息");
            if(playSound){
                soundPool.play(soundFailed, 1, 1, 0, 0, 1);
            }
        }
        // After the first pass, whether or not goods were found, the same goods are priced again
        // with the MAIN_DCF code, price and discount and with the flag set to false.
        if(isSecondPrice){
            //取调出方的参数再请求一次调出价格
            DocumentMainBean mainBean1 = getMainBean(MAIN_DCF);
            DocumentMainBean mainBean2 = getMainBean(MAIN_DCJG);
            DocumentMainBean mainBean3 = getMainBean(MAIN_DCZK);
            String dcf = "";
            String dcjg = "";
            String dczk = "";
            if(mainBean1 != null){
                dcf = mainBean1.getValue_code();
            }
            if(mainBean2 != null){
                dcjg = mainBean2.getValue_code();
            }
            if(mainBean3 != null){
                dczk = mainBean3.getValue_code();
            }
            LogUtils.i("获取第二次调出价格=======" + dcf);
            mPresenter.getGoodPriceList(resultGoodsCar, khdm, "", "0", false, djbh, TableName,qdCode,dcf,dcjg,dczk,false);
            baseHideLoading();
        }

    }

    /**
     * Uploads the whole detail JSON for djbh. getDetail also flushes deleteMainList.
     */
    private void autoUpdata() {
        String detailJSON = getDetail();
        mPresenter.updateDetail(djbh == null ? "" : djbh, detailJSON);
    }

    @Override
    public void showRejectedDetail(WholesaleDetailBean bean,String type) {
        if (bean != null) {
            if("1".equals(type)){
                refreshStatusLayout(bean);
            }else{
                WholesaleDetailBean.DataBeanX.RecordBean record = bean.getData().getRecord();
                // Header fields are copied only with the first page, so later pages do not
                // overwrite edits.
                if (record != null && index == 1) {
                    djbh = record.getDjbh();
                    qdCode = record.getQddm();
                    qdmc = record.getQdmc();
                    DocumentMainBean mainBeanQD = getMainBean(MAIN_QD);
                    setMainItem(mainBeanQD, qdmc, qdCode);

                    String fplx = record.getFplx();
                    fplx_value = "";
                    // 0 商店 – 商店  1 商店 – 客户  2 客户 – 商店  3 客户 – 客户
                    if("0".equals(fplx)){
                        fplx_value = "商店 – 商店";
                    }else if("1".equals(fplx)){
                        fplx_value = "商店 – 客户";
                    }else if("2".equals(fplx)){
                        fplx_value = "客户 – 商店";
                    }else if("3".equals(fplx)){
                        fplx_value = "客户 – 客户";
                    }
                    DocumentMainBean mainBeanDplx = getMainBean(MAIN_DPLX);
                    setMainItem(mainBeanDplx, fplx_value, fplx);

                    String drfdm = record.getDrfdm();
                    drfmc = record.getDrfmc();
                    DocumentMainBean mainBeanDrf = getMainBean(MAIN_DRF);
                    setMainItem(mainBeanDrf, drfmc, drfdm);

                    String byzd7 = record.getByzd7();
                    DocumentMainBean mainBeanJgry = getMainBean(MAIN_DRJG);
                    // byzd7 holds a price code, for example "4". getJgxdValue turns it into "SJ1"
                    // to find the label in keyValues, and when no option matches the field keeps
                    // its default.
                    String selectKey = getJgxdValue(byzd7);
                    for(KeyValueEntity entity: keyValues){
                        String key = entity.getKey();
                        if(selectKey.equals(key)){
                            setMainItem(mainBeanJgry, entity.getValue(), byzd7);
                            break;
                        }
                    }

                    // An unparseable discount becomes 0.00 before it is formatted with
                    // NumberUtils.fromat2.
                    String byzd13 = record.getByzd13();
                    if(!TextUtils.isEmpty(byzd13)){
                        double fromat2 = 0.00;
                        try{
                            fromat2 = Double.parseDouble(byzd13);
                        }catch (NumberFormatException e){
                        }
                        String str = NumberUtils.fromat2(fromat2);
                        DocumentMainBean mainBeanZkry = getMainBean(MAIN_DRZK);
                        setMainItem(mainBeanZkry, str , str);
                    }

                    //中转仓库
                    String qdckdm = record.getKhckdm();
                    khckmc = record.getKhckmc();
                    DocumentMainBean mainBeanQdck = getMainBean(MAIN_ZZCK);
                    setMainItem(mainBeanQdck,khckmc, qdckdm);

                    //调出方
                    String dcfdm = record.getDcfdm();
                    dcfmc = record.getDcfmc();
                    DocumentMainBean mainBeanDcf = getMainBean(MAIN_DCF);
                    setMainItem(mainBeanDcf, dcfmc, dcfdm);

                    String byzd1 = record.getByzd1();
                    DocumentMainBean mainBeanJgcr = getMainBean(MAIN_DCJG);
                    String selectKey1 = getJgxdValue(byzd1);
                    for(KeyValueEntity entity: keyValues){
                        String key = entity.getKey();
                        if(selectKey1.equals(key)){
                            setMainItem(mainBeanJgcr, entity.getValue(), byzd1);
                            valueEntity.setKey(entity.getKey());
                            valueEntity.setValue(entity.getValue());
                            break;
                        }
                    }

                    String byzd12 = record.getByzd12();
                    if(!TextUtils.isEmpty(byzd12)){
                        String fromat2 = NumberUtils.fromat2(Double.parseDouble(byzd12));
                        DocumentMainBean mainBeanDczk = getMainBean(MAIN_DCZK);
                        setMainItem(mainBeanDczk, fromat2 , fromat2);
                    }
                    String ygdm = record.getYgdm();
                    ygmc = record.getYgmc();
                    DocumentMainBean mainBeanYG = getMainBean(MAIN_YWY);
                    setMainItem(mainBeanYG, ygmc, ygdm);

                    String dm4 = record.getDm4();
                    lxmc = record.getLxmc();
                    DocumentMainBean mainBeanType = getMainBean(MAIN_FHLX);
                    setMainItem(mainBeanType, lxmc, dm4);

                    String rq = record.getRq();
                    DocumentMainBean mainBeanRQ = getMainBean(MAIN_RQ);
                    setMainItem(mainBeanRQ, rq, rq);


                    String bz = record.getBz();
                    if (!TextUtils.isEmpty(bz)) {
                        headerBinding.tvNote.setText(bz);
                    }
                }
                WholesaleDetailBean.DataBeanX.MiDetailBean mi_detail = bean.getData().getMi_detail();
                // Rows are taken while index is within totalPage. Past that, load-more reports no
                // more data.
                if (mi_detail != null && mi_detail.getData() != null && index <= mi_detail.getTotalPage()) {
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> miDetailBeans = mi_detail.getData();
                    LogUtils.i("获取商品明细详情的数量===" + miDetailBeans.size());
                    if (miDetailBeans.size() > 0) {
                        // Outside read-only mode the rows are editable. When an existing document
                        // is being edited, all skus start as STATE_UN so that only changes are
                        // uploaded.
                        if (viewType != 0) {
                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : miDetailBeans) {
                                dataBean.setEdit(isEdit);
                                if (viewType == 2) {
                                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dataBean.getSku();
                                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean info : sku) {
                                        info.setState(STATE_UN);
                                    }
                                }
                            }
                        }
                        // mList gets every sku of the page, which the size popup and the mibh
                        // numbering depend on.
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : miDetailBeans) {
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = dataBean.getSku();
                            mList.addAll(skuList);
                        }
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> usedList = DataManageUtils.transformMiDetailData(miDetailBeans);
                        adapter.addData(usedList);
                        adapter.notifyDataSetChanged();

                        // The totals come from the record, not from summing the rows loaded so
                        // far. A non-numeric byzd11 gives 0.
                        totalNum = record.getSl();
                        totalJe = record.getJe();
                        try{
                            totalDcJe = Double.parseDouble(record.getByzd11());
                        }catch (Exception e){
                            totalDcJe = 0;
                        }

                        if (headerBinding.llStoreTotal != null) {
                            headerBinding.llStoreTotal.setVisibility(View.VISIBLE);
                            headerBinding.llGoodsSwitch.setVisibility(View.VISIBLE);

                            headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                            headerBinding.tvStoreDcje.setText(showPricePermission ? NumberUtils.fromat2(totalDcJe) : "*");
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
        }
        baseHideLoading();
    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity entity) {
        isDrawer = false;
        if (type == 8) {
            binding.tvTitle.setText("业务员");
        } else if (type == 41) {
            binding.tvTitle.setText("渠道");
        } else if (type == 43) {
            binding.tvTitle.setText("发货类型");
        } else if (type == 47) {
            binding.tvTitle.setText("调入方");
        } else if (type == 477) {
            binding.tvTitle.setText("调出方");
        } else if (type == 4) {
            binding.tvTitle.setText("仓库");
        }
        if (filterIndex == 1){
            binding.drawerLayout.openDrawer(Gravity.END);
        }
        if (entity != null && filterIndex <= entity.getPageCount()) {
            filterIndex++;
            List<CommonFilterEntity.EntitiesDTO> entityList = entity.getEntities();
            // While the adapter shows resultList itself, addData appends and notifies. When it
            // shows the checked-only list, resultList is extended without notifying.
            if (resultAdapter.getData() == resultList) {
                resultAdapter.addData(entityList);
            } else {
                resultList.addAll(entityList);
            }
        } else {
            if(filterIndex == 1){
                showErrorType(1001);
            }else{
                refreshDataNo();
            }
        }
    }

    @Override
    public void getCommonFilterDefault(CommonFilterEntity entity) {
       if(entity != null){
           List<CommonFilterEntity.EntitiesDTO> list = entity.getEntities();
           if(list != null && list.size() > 0){
               CommonFilterEntity.EntitiesDTO item = list.get(0);
               if(type == 41){
                   currentSelectListQd.add(item);
                   DocumentMainBean mainBeanQD = getMainBean(MAIN_QD);
                   setMainItem(mainBeanQD,item.getName(), item.getCode());
                   qdCode = item.getCode();
                   type = 8;
                   mPresenter.getQudaoInfo(qdCode);
                   mPresenter.getCommonFilter(type + "",filterIndex, 15,  currentConditions,false,true);
               }else if(type == 8){
                   currentSelectListYwy.add(item);
                   DocumentMainBean mainBeanYwy = getMainBean(MAIN_YWY);
                   setMainItem(mainBeanYwy,item.getName(), item.getCode());
               }
           }
       }
    }



    @Override
    public void getRejectedType(RejectedTypeEntity listBean) {
        binding.tvTitle.setText("入库类型");
       if (filterIndex == 1){
           binding.drawerLayout.openDrawer(Gravity.END);
       }
       if (listBean != null && filterIndex <= listBean.getTotal()) {
           filterIndex++;
           List<CommonFilterEntity.EntitiesDTO> entityList = new ArrayList<>();
           List<RejectedTypeEntity.Type> list = listBean.getData();
           for (RejectedTypeEntity.Type type : list) {
               CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
               entitiesDTO.setCode(type.getLxdm());
               entitiesDTO.setName(type.getLxmc());
               entityList.add(entitiesDTO);
           }
           if (resultAdapter.getData() == resultList) {
               resultAdapter.addData(entityList);
           } else {
               resultList.addAll(entityList);
           }
       } else {
            if(filterIndex == 1){
                showErrorType(1001);
            }else{
                refreshDataNo();
            }
       }
    }

    @Override
    public void showSuccess(String message) {
        if (!isCheck) {
            Intent intent = new Intent();
            intent.putExtra("message", message);
            setResult(200, intent);
            finish();
        } else {
            isCheck = false;
            mPresenter.acceptChannel(djbh, UserManager.getUserName(), DateUtils.getToday());
        }
    }

    @Override
    public void showSuccessDelete(String message) {
        baseShowToast(message);
        EventBus.getDefault().post(new DocRefreshEvent());
        docStatusPosition++;
        Intent intent = new Intent(this, AddChannelAllotActivity.class);
        // The next document is opened only when the stored list has an entry after the current
        // position.
        if(docStatusList != null && docStatusList.size() > docStatusPosition){
            ChannelAllotListBean.DataBean channelAllotListBean = docStatusList.get(docStatusPosition);
            intent.putExtra("DOC_STATUS_POSITION", docStatusPosition);
            intent.putExtra("djbh", channelAllotListBean.getDjbh());
            intent.putExtra("jzr", channelAllotListBean.getZdr());
            intent.putExtra("type", 0);

            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> {
                startActivity(intent);
              overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }, 100);
        }else{
            setResult(201);
        }
        finish();
    }

    @Override
    public void showSuccessFinish(String message) {
        refreshStatus();
    }

    private void refreshStatus(){
        // Same request as getList in read-only mode, but for page 1 with a page size of 1.
        mPresenter.getChannelDetail("0","1","1",djbh,UserManager.getSYUserShopCode(),"1");
    }

    /**
     * Derives the status from the record's jz, sp and js flags. jz "1" with js "1" means executed,
     * jz "1" with sp "1" means terminated, jz "1" alone means accepted, and anything else means
     * draft. The stored list entry is updated, the banner is set, and the menu switches to
     * sendList or draftList.
     */
    private void refreshStatusLayout(WholesaleDetailBean bean){
        if(bean.getData().getRecord() != null) {
            EventBus.getDefault().post(new DocRefreshEvent());
            WholesaleDetailBean.DataBeanX.RecordBean record = bean.getData().getRecord();
            String zc = record.getJz();
            String zd = record.getSp();
            String zx = record.getJs();
            if(docStatusList != null && docStatusList.size() > docStatusPosition){
                ChannelAllotListBean.DataBean channelAllotListBean = docStatusList.get(docStatusPosition);
                if("1".equals(zc)){
                    if("1".equals(zx)){
                        viewType = 0;
                        channelAllotListBean.setRjStatus(ChannelAllotListBean.RjStatus.EXECUTE);
                        headerBinding.tvDocStatus.setText("已执行");
                        headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                        goneRightAll();
                    }else{
                        if("1".equals(zd)){
                            viewType = 0;
                            channelAllotListBean.setRjStatus(ChannelAllotListBean.RjStatus.REVOKE);
                            headerBinding.tvDocStatus.setText("已终止");
                            headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                            goneRightAll();
                        }else{
                            eventEditFalse();
                            channelAllotListBean.setRjStatus(ChannelAllotListBean.RjStatus.ACCEPTANCE);
                            headerBinding.tvDocStatus.setText("已审核");
                            headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                            eventAdapter.setNewData(sendList);
                        }
                    }
                }else{
                    channelAllotListBean.setRjStatus(ChannelAllotListBean.RjStatus.DRAFT);
                    headerBinding.tvDocStatus.setText("");
                    headerBinding.rlDocStatus.setVisibility(View.GONE);
                    eventAdapter.setNewData(draftList);
                }
            }
        }
    }
    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity entity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean) {
        showBottomGoodsDetail(entity, dataBean, false);
    }

    /**
     * Flips the main switch and applies the new state to every row.
     */
    private void switchAllGoods(){
        isShowDetail = !isShowDetail;
        LogUtils.i("======isShowDetail====" + isShowDetail);
        headerBinding.ivWholesaleSwitchMain.setImageResource(isShowDetail?R.mipmap.ic_switch_open: R.mipmap.ic_switch_close);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> mainList = adapter.getData();
        for(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean item : mainList){
            item.setSwitch(isShowDetail);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the size popup for a row. Counts of existing skus are preloaded from mList wherever
     * spdm, both color fields and both size fields match. The counts are cast to int, so 2.5 shows
     * as 2. Confirming applies the counts, recounts the totals and uploads the detail.
     */
    public void showBottomGoodsDetail(SyGoodsDetailEntity entity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean,boolean fromEdit) {
        if (entity != null && entity.getData() != null && entity.getData().size() > 0) {
            entity.setMiDetail(selectBean);
            //编辑时，并且数组值里不为空时，修改对应的选中颜色和尺寸的值
            LogUtils.i(mList.size());
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean info : mList) {
                for (SyGoodsDetailEntity.DataBean item : entity.getData()) {
                    LogUtils.i(item.getGoodsCode() + "==" + info.getSpdm()+info.getGg1mc() + item.getGg1mc()+info.getGg1dm() + item.getGg1dm());
                    if (item.getGoodsCode().equals(info.getSpdm())&& info.getGg1mc().equals(item.getGg1mc())&& info.getGg1dm().equals(item.getGg1dm())) {
                        List<SyGoodsDetailEntity.DataBean.SizeinfoBean> list = item.getSizeinfo();
                        for (SyGoodsDetailEntity.DataBean.SizeinfoBean infoBean : list) {
                            if (infoBean.getGg2mc().equals(info.getGg2mc()) && infoBean.getGg2dm().equals(info.getGg2dm())) {
                                LogUtils.i("===========" + info.getSl());
                                infoBean.setSelectCount((int) info.getSl());
                                infoBean.setSl_1((int) info.getSl_1());
                            }
                        }
                    }
                }
            }
            //显示底部的商品明细的弹框
            BottomGoodsEditPopuWindown popuWindow = (BottomGoodsEditPopuWindown) new XPopup.Builder(this)
                    .asCustom(new BottomGoodsEditPopuWindown(this, entity, showPricePermission));
            popuWindow.setIsWholesale(3);
            popuWindow.show();
            popuWindow.setCusOnClick(new BottomGoodsEditPopuWindown.CusOnClick() {
                @Override
                public void onClick(SyGoodsDetailEntity entity) {
                    LogUtils.i("购物车确认");
                    editBottomData(entity, selectBean);
                    showTotalNumAndJe();
                    autoUpdata();
                    adapter.notifyDataSetChanged();
                    if (popuWindow != null) {
                        popuWindow.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Applies the popup counts to a row. It caches the entity, resets the quantity and amounts,
     * rebuilds the color-by-size grid, and adds or removes skus. Row 0 of the grid is the header,
     * followed by one row per color with counts in the size columns.
     */
    private void editBottomData(SyGoodsDetailEntity entity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean) {
        //将popup里的数据添加到bean中
        goodCarMap.put(entity.getMiDetail().getSpdm(), entity);//将地址按商品编号保存到集合,便于再次修改时直接拿取显示
        List<SyGoodsDetailEntity.DataBean> itemList = entity.getData();
        dataBean.setJe(0);
        dataBean.setSl(0);
        //不管有没有。将goodsSkuDetails集合的值清除，再重新添加此时对应的选中的尺寸
        List<List<Object>> goodsSkuDetails = dataBean.getGoodsSkuDetails();
        goodsSkuDetails.clear();
        goodsSkuDetails.add(new ArrayList<>(Collections.singletonList("颜色尺码")));
        Map<String, Integer> map = new HashMap<>();
        for (SyGoodsDetailEntity.DataBean item : itemList) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = item.getSizeinfo();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean size : sizeinfo) {
                int count = size.getSelectCount();
                if (count > 0) {
                    map.put(size.getGg2mc(), Integer.parseInt(size.getGgwz2()));
                }
            }
        }
        // Sorting by stream needs API 24; below that the entries are sorted by hand. Sizes
        // are ordered by ggwz2, so M with 2 and S with 1 give the header 颜色尺码, S, M. A size name
        // seen twice keeps one entry, with the last ggwz2 seen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            List<String> keysByValue = map.entrySet().stream()
                    .sorted(Map.Entry.comparingByValue())
                    .map(Map.Entry::getKey)
                    .collect(Collectors.toList());
            goodsSkuDetails.get(0).addAll(keysByValue);
        } else {
            List<Map.Entry<String, Integer>> entries = new ArrayList<>(map.entrySet());
            Collections.sort(entries, (a, b) -> a.getValue().compareTo(b.getValue()));
            for (Map.Entry<String, Integer> e : entries) {
                goodsSkuDetails.get(0).add(e.getKey());
            }
        }
        // For each size with a count, a sku missing from mList is created as inserting. Then the
        // grid cell is set and the row quantity and amounts are recomputed. With dj "20", byzd10
        // 15 and counts 2 and 3, the row ends with sl 5, je 100 and byzd11 75.
        for (SyGoodsDetailEntity.DataBean item : itemList) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = item.getSizeinfo();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean info : sizeinfo) {
                String spdm = item.getGoodsCode();
                String spmc = item.getGoodsName();
                int count = info.getSelectCount();
                if (count > 0) {
                    String gg1mc = item.getGg1mc();
                    String gg2mc = info.getGg2mc();
                    if (!DataManageUtils.haveSubmitList(info, spdm, mList, dataBean)) {
                        LogUtils.i(spmc + "  添加新的上传商品明细  " + gg1mc + gg2mc);
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        sku.setState(STATE_INS);
                        sku.setSl(info.getSelectCount());
                        sku.setSpmc(spmc);
                        sku.setSpdm(spdm);
                        sku.setGg1mc(info.getGg1mc());
                        sku.setGg1dm(info.getGg1dm());
                        sku.setGg2mc(info.getGg2mc());
                        sku.setGg2dm(info.getGg2dm());
                        sku.setJe(dataBean.getJe());
                        sku.setZk(dataBean.getZk());
                        sku.setIsbh(dataBean.getIsbh());
                        addMainList(sku);
                        //更新skuList集合
                        mList.add(sku);
                    }
                    //获取数量
                    int count2 = info.getSelectCount();
                    int colorRowIndex = dataBean.getColorRowIndex(gg1mc);
                    //如果商品列表没有，就在goodsSkuDetails集合添加一个颜色
                    if (colorRowIndex == -1) {
                        goodsSkuDetails.add(new ArrayList<>(Collections.singletonList(gg1mc)));
                        colorRowIndex = goodsSkuDetails.size() - 1;
                    }
                    // 尝试查找列的索引
                    int colIndex = goodsSkuDetails.get(0).indexOf(gg2mc);
                    //如果列表的size不够，补齐size
                    while (goodsSkuDetails.get(colorRowIndex).size() <= colIndex)
                        goodsSkuDetails.get(colorRowIndex).add(null); // 因为添加null不需要特定的尺码索引
                    //将对应商品添加数量
                    goodsSkuDetails.get(colorRowIndex).set(colIndex, count2);
                    //添加选中数量到总数
                    dataBean.setSl(dataBean.getSl() + count2);
                    //取出bean中的单价
                    String dj = dataBean.getDj();
                    double byzd10 = dataBean.getByzd10();
                    //动态设置选择金额体现到页面
                    dataBean.setJe(Double.parseDouble(dj) * dataBean.getSl());
                    dataBean.setByzd11(byzd10 * dataBean.getSl());

                } else {
                    // A size with count 0 removes the matching skus from mList.
                    Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator();
                    while (iterator.hasNext()) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean next = iterator.next();
                        //判断是哪个商品哪一列(尺码)，删除
                        if (next.getSpdm().equals(spdm) && next.getGg1dm().equals(info.getGg1dm()) && next.getGg2dm().equals(info.getGg2dm())) {
                            // On a new document, whose skus are uploaded as they are added, the
                            // sku leaves its row and goes to deleteList. On an existing one,
                            // inserted skus are dropped and the others go to deleteList, so
                            // getDetail sends them as deleting.
                            if (viewType == 1) {
                                dataBean.getSku().remove(next);
                                deleteList.add(next);
                                iterator.remove();
                                continue;
                            }
                            if (STATE_INS.equals(next.getState())) {
                                //新增状态的明细直接删除
                                iterator.remove();
                            } else {
                                // 对于其他状态，标记为删除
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

    /**
     * Appends the sku to every row with the same spdm.
     */
    private void addMainList(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku) {
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean>listMain = adapter.getData();
        for(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean main: listMain){
            if(main.getSpdm().equals(sku.getSpdm())){
                main.getSku().add(sku);
            }
        }
    }

    //在表头显示明细的总数量、款数与金额
    private void showTotalNumAndJe() {
        if (headerBinding.llStoreTotal == null) {
            return;
        }
        headerBinding.llStoreTotal.setVisibility(View.VISIBLE);
        headerBinding.llGoodsSwitch.setVisibility(View.VISIBLE);

        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = adapter.getData();
        totalNum = 0;
        totalJe = 0;
        totalDcJe = 0;
        int ks = 0;
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean bean : list) {
            int sl = bean.getSl();
            LogUtils.i("====" + sl);
            if(sl > 0){
                ks ++;
            }
            totalNum += sl;
            totalJe +=  bean.getJe();
            totalDcJe += bean.getByzd11();
        }
        headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
        headerBinding.tvStoreJe.setText(showPricePermission? NumberUtils.fromat2(totalJe) : "*");
        headerBinding.tvStoreDcje.setText(showPricePermission? NumberUtils.fromat2(totalDcJe) : "*");
        LogUtils.i("===" + ks);
        headerBinding.tvStoreKs.setText("" + ks);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        LogUtils.i("onLoadMore: " + refreshLayout + "  refreshTipLayout :");
        if (refreshLayout == binding.srCondition) {
            getFilterList();
        } else {
            LogUtils.i("=======加载数据");
            index++;
            if (TextUtils.isEmpty(djbh)) {
                return;
            }
            getList();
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
    /**
     * Single choice per type. The list is emptied, then the item is added only if it is now
     * checked, so unchecking leaves the list empty.
     */
    private void select(CommonFilterEntity.EntitiesDTO entitiesDTO) {
        clear();
        if (type == 8) {
            if (entitiesDTO.isCheck()) {
                currentSelectListYwy.add(entitiesDTO);
            } else {
                currentSelectListYwy.remove(entitiesDTO);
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
        } else if (type == 47) {
            if (entitiesDTO.isCheck()) {
                currentSelectListDrck.add(entitiesDTO);
            } else {
                currentSelectListDrck.remove(entitiesDTO);
            }
        } else if (type == 477) {
            if (entitiesDTO.isCheck()) {
                currentSelectListDcck.add(entitiesDTO);
            } else {
                currentSelectListDcck.remove(entitiesDTO);
            }
        } else if (type == 4) {
            if (entitiesDTO.isCheck()) {
                currentSelectListCk.add(entitiesDTO);
            } else {
                currentSelectListCk.remove(entitiesDTO);
            }
        }
    }

    private void clear() {
        currentTypeList().clear();
    }

    /**
     * For an unknown type this returns a throwaway list, so clear and addAll on it change nothing.
     */
    private List<CommonFilterEntity.EntitiesDTO> currentTypeList() {
        if (type == 8) {
            return currentSelectListYwy;
        } else if (type == 41) {
            return currentSelectListQd;
        } else if (type == 43) {
            return currentSelectListType;
        } else if (type == 47) {
            return currentSelectListDrck;
        } else if (type == 477) {
            return currentSelectListDcck;
        } else if (type == 4) {
            return currentSelectListCk;
        }
        return new ArrayList<>();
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
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    boolean isCheck = resultList.get(position).isCheck();
                    for (int i = 0; i < resultList.size(); i++) {
                        resultList.get(i).setCheck(false);
                    }
                    resultList.get(position).setCheck(!isCheck);
                    CommonFilterEntity.EntitiesDTO entitiesDTO = resultList.get(position);
                    select(entitiesDTO);
                    resultAdapter.notifyDataSetChanged();
                }
            });
        } else if (checkedId == R.id.radio_two) {
            List<CommonFilterEntity.EntitiesDTO> dtoList = new ArrayList<>();
            for (int i = 0; i < resultList.size(); i++) {
                CommonFilterEntity.EntitiesDTO entitiesDTO = resultList.get(i);
                if (entitiesDTO.isCheck()) {
                    entitiesDTO.setType(1);
                    dtoList.add(entitiesDTO);
                }
            }
            resultAdapter.setNewData(dtoList);
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    if (dtoList.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entitiesDTO = dtoList.remove(position);
                        for (int i = 0; i < resultList.size(); i++) {
                            if (entitiesDTO.getCode().equals(resultList.get(i).getCode())) {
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
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter instanceof QueryConditionFilterAdapter) {
            boolean isCheck = resultList.get(position).isCheck();
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setCheck(false);
            }
            resultList.get(position).setCheck(!isCheck);
            CommonFilterEntity.EntitiesDTO entitiesDTO = resultList.get(position);
            select(entitiesDTO);
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Without camera permission an explanation popup is shown first, and its yes button goes on to
     * the scanner. With permission the scanner opens at once.
     */
    private void prepareScan(boolean isContinuous) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            PermissionPopuWindown permissionPopuWindown = (PermissionPopuWindown) new XPopup.Builder(this)
                    .asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            permissionPopuWindown.setYesOnClickListener(view -> {
                beforeStart(isContinuous);
                permissionPopuWindown.dismiss();
            });
            permissionPopuWindown.show();
        } else {
            beforeStart(isContinuous);
        }
    }
    @Override
    public void showErrorToast(String error) {
        baseShowToast(error);
    }

    /**
     * Continuous scanning uses QRCodeAllotActivity, and single scanning uses CamActivity.
     */
    private void beforeStart(boolean isContinuous) {
        if (isContinuous) {
            startScan(QRCodeAllotActivity.class, "扫描条形码", true);
        } else {
            startScan(CamActivity.class, "扫描条形码", false);
        }
    }

    /**
     * Passes both parties' codes, prices and discounts to the scanner. MAIN_DCF, MAIN_DCZK and
     * MAIN_DCJG must be filled, and save(false) then checks every main field without sending
     * anything. The scanner opens only if that check passes, after DataManageUtils.saveSku has
     * stored mList.
     */
    private void startScan(Class target, String title, boolean isContinuous) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(this, target);
        DocumentMainBean mainBean1 = getMainBean(MAIN_DRF);
        DocumentMainBean mainBean2 = getMainBean(MAIN_DRJG);
        if(mainBean1 != null){
            intent.putExtra("CKDM",mainBean1.getValue_code());
        }
        if(mainBean2 != null){
            intent.putExtra("XDJG",mainBean2.getValue_code());
        }

        DocumentMainBean mainBean4 = getMainBean(MAIN_DRZK);
        if(mainBean4 != null){
            intent.putExtra("DISCOUNT",mainBean4.getValue_code());
        }

        DocumentMainBean mainBean3 = getMainBean(MAIN_DCF);
        DocumentMainBean mainBean5 = getMainBean(MAIN_DCJG);
        DocumentMainBean mainBean6 = getMainBean(MAIN_DCZK);

        if(mainBean3 != null){
            intent.putExtra("CKDM2",mainBean3.getValue_code());
        }
        if(mainBean5 != null){
            intent.putExtra("XDJG2",mainBean5.getValue_code());
        }
        if(mainBean6 != null){
            intent.putExtra("DISCOUNT2",mainBean6.getValue_code());
        }
        intent.putExtra("wholesale_type", TableName);
        intent.putExtra(Constants.DJBH,djbh);
        intent.putExtra("QDCODE",qdCode);
        DocumentMainBean mainBean = getMainBean(MAIN_DCF);
        String  khdm = "";
        if(mainBean != null){
            khdm = mainBean.getValue_code();
            if(TextUtils.isEmpty(khdm)){
                ToastUtils.showShort("请选择调出方");
                return;
            }
            intent.putExtra("khdm", khdm);
        }

        DocumentMainBean mainBeanZk = getMainBean(MAIN_DCZK);
        String discount = "";
        if(mainBeanZk != null){
            discount = mainBeanZk.getValue_code();
            if(TextUtils.isEmpty(discount)){
                ToastUtils.showShort("请输入调出方折扣");
                return;
            }
            intent.putExtra("DISCOUNT", discount);
        }
        DocumentMainBean mainBeanJg = getMainBean(MAIN_DCJG);
        if(mainBeanJg != null){
            String jgry = mainBeanJg.getValue_code();
            if(TextUtils.isEmpty(jgry)){
                ToastUtils.showShort("请选择调出方价格选定");
                return;
            }
        }

        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_IS_CONTINUOUS, isContinuous);
        String s = save(false);
        if(!TextUtils.isEmpty(s)){
            DataManageUtils.saveSku(mList,this);
            ActivityCompat.startActivityForResult(this, intent, isContinuous ? REQUEST_CODE_SCAN_CONTINUOUS : REQUEST_CODE_SCAN, options.toBundle());
        }
    }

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
                mPresenter.acceptChannel(djbh, UserManager.getUserName(), DateUtils.getToday());
            }
        } else {
            isStartShowList = false;
            djbh = bean.getData().getDjbh();
            if(deliveryTv != null && !TextUtils.isEmpty(djbh)){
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

    /**
     * Opens the goods picker for result 202. MAIN_DCF, MAIN_DCZK and MAIN_DCJG must be filled, and
     * their codes are also kept in khdm, discount and xdjg for later price and goods-detail
     * requests.
     */
    private void startGoodsSelect() {
        Intent intent = new Intent(this, SYAddGoodsListActivity.class);
        List<CommonFilterEntity.EntitiesDTO> ck = currentSelectListCk;
        if (ck != null && ck.size() > 0) {
            ckdm = ck.get(0).getCode();
        }
        getJgxd(valueEntity.getKey());
        DocumentMainBean mainBean1 = getMainBean(MAIN_DCF);
        String khdm = "";
        if(mainBean1 != null){
            khdm = mainBean1.getValue_code();
            String khmc = mainBean1.getValue();
            if(TextUtils.isEmpty(khdm)){
                ToastUtils.showShort("请选择调出方");
                return;
            }
            this.khdm = khdm;
            intent.putExtra("khdm", khdm);
            intent.putExtra("ckmc", khmc);
        }

        DocumentMainBean mainBean3 = getMainBean(MAIN_DCZK);
        String zk = "";
        if(mainBean3 != null){
            zk = mainBean3.getValue_code();
            if(TextUtils.isEmpty(zk)){
                ToastUtils.showShort("请输入调出方折扣");
                return;
            }
            discount = zk;
            intent.putExtra("zk", zk);
        }

        DocumentMainBean mainBean2 = getMainBean(MAIN_DCJG);
        String xdjgmc = "";
        if(mainBean2 != null){
            xdjgmc = mainBean2.getValue_code();
            if(TextUtils.isEmpty(xdjgmc)){
                ToastUtils.showShort("请选择调出方价格选定");
                return;
            }
            xdjg = xdjgmc;
            intent.putExtra("jgxd", xdjgmc);
        }
        intent.putExtra("is_show_money", showPricePermission);
        intent.putExtra("IS_SHOW_MONEY_BZJ", showBzjPermission);
        intent.putExtra("IS_SHOW_MONEY_EDIT", editPricePermission);
        intent.putExtra("CKDM", "");
        intent.putExtra("wholesale_type", TableName);
        intent.putExtra("qddm",qdCode);
        intent.putExtra(Constants.DJBH,djbh);
        startActivityForResult(intent, 202);
    }

    @Override
    public void updateResult() {
        if (deleteList.size() > 0) {
            //遍历mList然后从mList删除
            Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> main = mList.iterator();
            while (main.hasNext()) {
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = main.next();
                boolean flag = false;
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean info : deleteList) {
                    if (info.getSpdm().equals(skuBean.getSpdm()) && info.getGg1dm().equals(skuBean.getGg1dm()) && info.getGg2dm().equals(skuBean.getGg2dm())) {
                        flag = true;
                        break;
                    }
                }
                if (flag) {
                    main.remove();  // Use iterator's remove method to safely remove elements
                }
            }
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean row : adapter.getData()) {
                row.getSku().removeAll(deleteList);
            }
            deleteList.clear();
        }
        adapter.notifyDataSetChanged();
        baseHideLoading();
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dto = (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.iv_wholesale_switch:
                dto.setSwitch(!dto.isSwitch());
                adapter.notifyItemChanged(position);
                break;
            case R.id.ll_edit_dcj:
            case R.id.iv_edit_dc:
                if (viewType == 0) {
                    return;
                }
                WholesaleEditPriceAllotPopuWindown popuWindow = (WholesaleEditPriceAllotPopuWindown) new XPopup.Builder(this)
                        .asCustom(new WholesaleEditPriceAllotPopuWindown(this, dto, dto.getByzd10() + "", dto.getByzd9() + "", dto.getByzd8() + "", max, min));
                popuWindow.setYesOnClickListener(new WholesaleEditPriceAllotPopuWindown.CusOnClick() {
                    @Override
                    public void onClick(double dj,double zk) {
                        // totalDcJe is adjusted by difference only if it covers the row's old
                        // amount; otherwise a toast appears and nothing changes. With a total of
                        // 300, byzd10 10 and sl 5, the old 50 is taken off and a new price of 12
                        // adds 60, giving 310. Skus that are not inserting become updating so the
                        // upload includes them.
                        double byzd10 = dto.getByzd10();
                        int sl = dto.getSl();
                        double je = byzd10 * sl;
                        LogUtils.i(byzd10 + "===" + totalDcJe + "====" + je);
                        if (totalDcJe >= je) {
                            totalDcJe = totalDcJe - je;
                            dto.setByzd10(dj);
                            dto.setByzd9(zk);
                            dto.setByzd11(dj * sl);
                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean info : dto.getSku()) {
                                if (!STATE_INS.equals(info.getState())) {
                                    info.setState(STATE_UPDATE);
                                }
                            }
                            double ajeA = dto.getByzd10() * sl;
                            LogUtils.i(totalDcJe + "====" + ajeA);
                            totalDcJe += ajeA;
                            headerBinding.tvStoreDcje.setText( showPricePermission? NumberUtils.fromat2(totalDcJe) : "*");
                            adapter.notifyDataSetChanged();
                            priceTempList.add(dto);
                            autoUpdata();
                        } else {
                            ToastUtils.showShort("价格设置异常");
                        }
                    }
                });
                popuWindow.show();
                break;
            case R.id.iv_edit_dr:
            case R.id.ll_edit_drj:
                if (viewType == 0) {
                    return;
                }
                WholesaleEditPriceAllotPopuWindown popuWindowDr = (WholesaleEditPriceAllotPopuWindown) new XPopup.Builder(this)
                        .asCustom(new WholesaleEditPriceAllotPopuWindown(this, dto, dto.getDj(), dto.getZk(), dto.getBzj(), max, min));
                popuWindowDr.setYesOnClickListener(new WholesaleEditPriceAllotPopuWindown.CusOnClick() {
                    @Override
                    public void onClick(double dj,double zk) {
                        // Same difference update for totalJe, using dj and without the coverage
                        // check. Skus that are not inserting become updating.
                        double preJe = Double.parseDouble(dto.getDj());
                        int sl = dto.getSl();
                        double alreadyJe = preJe * sl;
                        totalJe -= alreadyJe;
                        dto.setDj(dj + "");
                        dto.setZk(zk + "");
                        dto.setJe(sl * dj);
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku : dto.getSku()) {
                            if (!STATE_INS.equals(sku.getState())) {
                                sku.setState(STATE_UPDATE);
                            }
                        }
                        double je = Double.parseDouble(dto.getDj()) * sl;
                        totalJe += je;
                        headerBinding.tvStoreJe.setText( showPricePermission? NumberUtils.fromat2(totalJe) : "*");
                        adapter.notifyDataSetChanged();
                        autoUpdata();
                    }
                });
                popuWindowDr.show();
                break;
            // In new and edit modes the row goes to deleteMainList so its skus are sent as
            // deleting. The totals drop by dj and byzd10 times the quantity and are hidden at
            // quantity 0. The row, its mList skus, its cache entry and its price entry are
            // removed, ks becomes the remaining row count, and the detail is uploaded.
            case R.id.img_delete:
                if (viewType == 2 || viewType == 1) {
                    deleteMainList.add(dto);
                }
                if (headerBinding.tvStoreSl != null) {
                    int sl = dto.getSl();
                    totalNum-=sl;
                    double price = Double.parseDouble(dto.getDj());
                    double ajeA = price * sl;
                    totalJe-=ajeA;
                    double ajeB = dto.getByzd10() * sl;
                    totalDcJe-=ajeB;
                    headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                    headerBinding.tvStoreJe.setText( showPricePermission? NumberUtils.fromat2(totalJe) : "*");
                    headerBinding.tvStoreDcje.setText( showPricePermission? NumberUtils.fromat2(totalDcJe) : "*");
                    if (totalNum == 0) {
                        headerBinding.llStoreTotal.setVisibility(View.GONE);
                        headerBinding.llGoodsSwitch.setVisibility(View.GONE);
                    }
                }
                adapter.remove(dto);
                Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuIterator = mList.iterator();
                while (skuIterator.hasNext()) {
                    if (dto.getSpdm().equals(skuIterator.next().getSpdm())) {
                        skuIterator.remove();
                    }
                }
                goodCarMap.remove(dto.getSpdm());
                priceTempList.remove(dto);
                headerBinding.tvStoreKs.setText(adapter.getData().size() + "");
                autoUpdata();
                break;
            // Same popup path as the lock tab.
            case R.id.ll_num_edit:
                if (viewType == 0) {
                    return;
                }
                String spdm = dto.getSpdm();
                if (goodCarMap.containsKey(spdm)) {
                    SyGoodsDetailEntity entity = goodCarMap.get(spdm);
                    showBottomGoodsDetail(entity, dto,true);
                } else {
                    mPresenter.getGoodsDetailList(1,Integer.MAX_VALUE, spdm, "",
                            TextUtils.isEmpty(khdm) ? UserManager.getSYUserShopCode() : khdm,
                            "zbdj", TableName,
                            TextUtils.isEmpty(ckdm) ? "" : ckdm,
                            TextUtils.isEmpty(xdjg) ? "" : xdjg,
                            TextUtils.isEmpty(discount) ? "" : discount,
                            qdCode,
                            TextUtils.isEmpty(djbh) ? "" : djbh,
                            dto);
                }
                break;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Clears both party fields, which happens when the channel changes.
     */
    private void clearMian(){
        DocumentMainBean mainDrf = getMainBean(MAIN_DRF);
        setMainItem(mainDrf, "","");

        DocumentMainBean mainDcf = getMainBean(MAIN_DCF);
        setMainItem(mainDcf, "","");

    }

    /**
     * Null beans are ignored. Otherwise the label and code are set and the whole header list is
     * redrawn.
     */
    private void setMainItem(DocumentMainBean data, String showValue, String value){
        if(data != null){
            data.setValue(showValue);
            data.setValue_code(value);
            mainAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_wholesale_switch_main) {
            switchAllGoods();
        } else if (i == R.id.rl_switch) {
            if(headerBinding.llNote.getVisibility() == View.GONE){
                headerBinding.llNote.setVisibility(View.VISIBLE);
                headerBinding.ivSwitchBtn.setImageResource(R.mipmap.img_sw_up);
            }else{
                headerBinding.llNote.setVisibility(View.GONE);
                headerBinding.ivSwitchBtn.setImageResource(R.mipmap.img_sw_down);
            }
        }
        if (viewType == 0) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_time:
                break;
            case R.id.ll_note:
                if (isDrawer) {
                    return;
                }
                showMyDialog();
                break;

            // An unsaved new document is saved first, and showSaveSuccess resumes the scan once a
            // djbh comes back.
            case R.id.ll_scan_more:
                if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                    isStartShowList = true;
                    clickType = 2;
                    save(true);
                    return;
                }
                prepareScan(true);
                break;
            case R.id.ll_scan:
                if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                    isStartShowList = true;
                    clickType = 1;
                    save(true);
                    return;
                }
                prepareScan(false);
                break;
            case R.id.ll_add_goods:
                if (isDrawer) {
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
            case R.id.ll_qd:
                if(checkListSize()){
                    return;
                }
                if(isDrawer){
                    return;
                }
                isDrawer = true;
                currentConditions = "{}";
                type = 41;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_discount:
                if(checkListSize()){
                    return;
                }
                break;
            case R.id.ll_jgxd:
                if(checkListSize()){
                    return;
                }
                if (isDrawer) {
                    return;
                }
                showCheckPopup("");
                break;
            case R.id.ll_ywy:
                if (isDrawer) {
                    return;
                }
                type = 8;
                currentConditions = "{\"QDDM\":\"" + sjqdCode + "\"}";
                isDrawer = true;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_order_type:
                if (isDrawer) {
                    return;
                }
                currentConditions = "{\"type\":\"fh\"}";
                type = 43;
                isDrawer = true;
                onRefresh(binding.srCondition);
                break;
            case R.id.tv_search:
                search();
                break;
            // Cancel restores the selection saved when the drawer opened.
            case R.id.tv_draw_cancel:
                isDrawer = false;
                clear();
                currentTypeList().addAll(drawerBackup);
                binding.drawerLayout.closeDrawer(Gravity.END);
                break;
            // Copies entry 0 of the type's list into its field; with nothing selected the field
            // stays as it was. A changed channel deselects the price options and clears both
            // parties. Party picks request their warehouse info in mode 1 or 2, which fills the
            // discount and price.
            case R.id.tv_draw_ensure:
                if (type == 8) {
                    if (currentSelectListYwy.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListYwy.get(0);
                        DocumentMainBean mainBeanYWY = getMainBean(MAIN_YWY);
                        setMainItem(mainBeanYWY, entitiesDTO.getName(), entitiesDTO.getCode());
                    }
                } else if (type == 41) {
                    if (currentSelectListQd.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListQd.get(0);
                        DocumentMainBean mainBeanQD = getMainBean(MAIN_QD);
                        setMainItem(mainBeanQD,entitiesDTO.getName(), entitiesDTO.getCode());
                        if(!qdCode.equals(entitiesDTO.getCode())){
                            for(KeyValueEntity entity: keyValues){
                                entity.setSelected(false);
                            }
                            clearMian();
                        }
                        qdCode = entitiesDTO.getCode();
                        mPresenter.getQudaoInfo(qdCode);
                    }
                } else if (type == 43) {
                    if (currentSelectListType.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListType.get(0);
                        DocumentMainBean mainBean = getMainBean(MAIN_FHLX);
                        setMainItem(mainBean,entitiesDTO.getName(), entitiesDTO.getCode());
                    }
                } else if (type == 47) {
                    if (currentSelectListDrck.size() > 0) {
                        CommonFilterEntity.EntitiesDTO selectItem = currentSelectListDrck.get(0);
                        DocumentMainBean mainBean = getMainBean(MAIN_DRF);
                        setMainItem(mainBean,selectItem.getName(), selectItem.getCode());
                        mPresenter.getWarehouseInfo(selectItem.getCode(),1);
                    }
                }else if (type == 477) {
                    if (currentSelectListDcck.size() > 0) {
                        CommonFilterEntity.EntitiesDTO selectItem = currentSelectListDcck.get(0);
                        DocumentMainBean mainBean = getMainBean(MAIN_DCF);
                        setMainItem(mainBean,selectItem.getName(), selectItem.getCode());
                        mPresenter.getWarehouseInfo(selectItem.getCode(),2);
                    }
                } else if (type == 4) {
                    if (currentSelectListCk.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListCk.get(0);
                        DocumentMainBean mainBean = getMainBean(MAIN_ZZCK);
                        setMainItem(mainBean,entitiesDTO.getName(),entitiesDTO.getCode());
                    }
                }
                isDrawer = false;
                binding.drawerLayout.closeDrawer(Gravity.END);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return 0;
    }
}
