package com.galronex.f8laike.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;
import cn.cyvotor.library.utils.log.XDLogUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.ApiConstants;
import com.galronex.f8laike.contract.IUploadArchivesContract;
import com.galronex.f8laike.customview.popuwindow.AlertPopuWindow;
import com.galronex.f8laike.customview.popuwindow.BottomGoodsAboveWindow;
import com.galronex.f8laike.customview.popuwindow.PermissionPopuWindown;
import com.galronex.f8laike.databinding.FooterUpdateArchiveBinding;
import com.galronex.f8laike.databinding.HeaderUpdateArchiveBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.GoodsInfoEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.QueryConditionEntity;
import com.galronex.f8laike.entity.UploadImgEntity;
import com.galronex.f8laike.entity.archives.ArchivePrice;
import com.galronex.f8laike.entity.archives.SizeGroupEntity;
import com.galronex.f8laike.entity.archives.UploadArchivesEntity;
import com.galronex.f8laike.entity.bean.AutoSpdmBean;
import com.galronex.f8laike.entity.bean.CheckAliasNameBean;
import com.galronex.f8laike.entity.bean.DataModelBean;
import com.galronex.f8laike.entity.returns.OutboundInfoEntity;
import com.galronex.f8laike.presenter.UploadArchivesPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.GlideEngine;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.utils.picture.MeOnMediaEditInterceptListener;
import com.galronex.f8laike.view.adapter.QueryConditionFilterAdapter;
import com.galronex.f8laike.view.adapter.UpdateArchivesAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnMediaEditInterceptListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yalantis.ucrop.UCrop;
import com.zyyoona7.popup.EasyPopup;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import timber.log.Timber;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnNewCompressListener;

/***
 * 商品档案 包含添加和修改
 */
public class UpdateArchivesActivity extends XDBaseActivity<IUploadArchivesContract.View, UploadArchivesPresenter> implements IUploadArchivesContract.View, OnLoadMoreListener, OnRefreshListener, OnItemClickListener, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener {


    /**
     * Drawer opened at the end edge by showCommonFilterSuccess when the first page of results
     * arrives, and closed by the ensure and cancel buttons; its listener snapshots the selection
     * on open and clears isDrawer on close.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;//抽屉
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Set only from the footer checkbox. When true, showSuccess fetches the saved goods and opens
     * the picture popup instead of finishing or resetting; reset2 unchecks it.
     */
    private boolean above = false;//是否陈列
    /**
     * Holds 1 or 0, kept in step with the bargain switch. getRecord writes it as "1" or "0", and
     * showData loads it from the record's "bargain" value before setting the switch.
     */
    private int bargain = 0;//是否特价

    private UpdateArchivesAdapter adapter;
    /**
     * Price rows handed to the adapter at construction. getRecord reads every row from this list,
     * and showMainAttribute removes hidden rows from it before notifying the adapter, so both
     * sides work on this one list.
     */
    List<ArchivePrice> list = new ArrayList();

    CheckBox box;

    Switch swSpecial;//特价

    private FooterUpdateArchiveBinding footerBinding;

    private HeaderUpdateArchiveBinding headerBinding;

    //drawer
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshTipLayout;
    @BindView(R.id.rcv_result)
    RecyclerView rcvResult;
    private QueryConditionFilterAdapter resultAdapter;
    /**
     * Maps "arguments,value" keys to the chosen entries for each attribute field. getAttributeCode
     * sends the first entry's code, and the attribute screen's result replaces the whole map.
     */
    HashMap<String, List<CommonFilterEntity.EntitiesDTO>> showMap = new HashMap<>();
    /**
     * Drawer mode: 34 is unit, 30 is color and 3 is supplier. It picks the drawer title, whether
     * taps are single or multi-select, and which selection list a tap, an ensure or a cancel
     * touches.
     */
    int type = 4;
    /**
     * Backs the drawer list; onRefresh clears it and each accepted result page is appended to it.
     */
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    /**
     * Unit selection. Drawer taps keep at most one entry; getRecord refuses to save while it is
     * empty and sends the first entry's code as "unitName".
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectList = new ArrayList<>();
    /**
     * Replaced wholesale by the color screen's result and filled from the record's parallel color
     * arrays in showData; getRecord requires it to be non-empty.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectList1 = new ArrayList<>();//颜色集合（筛选过程中的变量）
    /**
     * Filled only by getDataModel's callback. While it is null, showAttribute(list) treats every
     * attribute field as visible.
     */
    private List<DataModelBean.DataBean> dataModelList; // 主档字段配置列表

    /**
     * Supplier selection; when it is empty, getRecord sends an empty "supplierCode" rather than
     * refusing to save.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectList2 = new ArrayList<>();
    /**
     * Filled only by showData from the record's sizes; haveSelect reads it so that showSizeGroup
     * can pre-check the sizes the record already has.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectList3 = new ArrayList<>();//尺码集合（筛选过程中的变量）
    private final List<CommonFilterEntity.EntitiesDTO> drawerBackup = new ArrayList<>(); // selection held when the drawer opened
    /**
     * Size groups with per-size check flags, set first by showSizeGroup and then by the size
     * screen's result. getRecord sends the checked codes of the first group that has any.
     */
    List<SizeGroupEntity> sizeGroup = new ArrayList<>();

    /**
     * Null in add mode, which is how getString, getPriceValue, getCommons and showDisplayNames
     * tell the two modes apart.
     */
    JSONObject archives;//从接口获取的商品档案json

    //header
    @BindView(R.id.edt_search)
    EditText editText;
    private EditText etYearCode;

    EditText edtCode;
    TextView tvCompany;//单位
    EditText edtName;
    EditText edtSymbol;
    TextView tvAttribute;
    TextView tvColor;
    TextView tvSize;
    TextView tvSupplier;
    private LinearLayout llYearCode;

    //footer
    EditText edtTip;
    EditText edtTm1;
    EditText edtTm2;
    EditText edtTm3;
    EditText edtCf1;
    EditText edtCf2;
    EditText edtCf3;

    /**
     * Created by showGoodsAboveView. The upload callbacks and deleteSuccess push refreshed image
     * lists into it, so they depend on that popup having been built first.
     */
    BottomGoodsAboveWindow confirm; //弹框 用于选择图片与删除

    /**
     * Attribute fields from showQueryCondition. getRecord writes one key per entry, so an empty
     * list sends no attribute codes.
     */
    List<QueryConditionEntity.EntityBean.QueryFieldsBean> queries = new ArrayList<>();


    /**
     * reset and reset2 set this back to 0, so after a saved edit the next save adds a new record.
     * Any value other than 0 makes proceedWithSave and proceedWithCopy call updateGoods, and value
     * 2 leaves price rows read-only in showDisplayNames.
     */
    private int viewType = 0;  //0 添加  1修改

    /**
     * Set when the unit or supplier row is tapped, and cleared by ensure, by cancel and by the
     * drawer-closed callback. The attribute, size, unit and supplier rows ignore taps while it is
     * set; the color row does not check it.
     */
    private boolean isDrawer = false;  //防止抽屉快速打开

    /**
     * JSON text of the drawer's search conditions. search merges "KeyWords" into it, and the
     * drawer-open callback resets it to "{}" unless status is true.
     */
    String currentConditions = "{}";
    /**
     * Next 1-based page of drawer results. onRefresh resets it to 1, each page inside pageCount
     * increments it, and the drawer opens only when a response arrives while it is still 1.
     */
    int filterIndex = 1;

    //商品编码
    private String spdm;
    /**
     * Registered in initLauncher during start-up; the color row launches it, and its callback
     * replaces the color selection.
     */
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Read from the QX116 button permission in initYearCode and passed to the attribute screen as
     * "isAddAttr"; it stays false unless that permission grants it.
     */
    private boolean isAddAttr; //新增属性权限
    /**
     * Read from the "SPDM_AUTO" preference in addHeaderView, and only when the ERP type is not 1.
     * "1" lets the code be generated; "0" or null makes getRecord require a typed code.
     */
    private String isAutoSpdm;

    /**
     * Read from the "IS_NEW_GOODS" extra and forwarded unchanged to the goods detail screen.
     */
    private boolean isSyAddGoodsList; //新增商品标记，传给商品详情

    int updateType = 0; //修改类型： 0 直接跳转到商品详情。 1 保存后不退出 2 保存后重置表单

    /**
     * Defaults to true and may be lowered by QX100 in initYearCode. It is passed to the adapter
     * once, at construction, and also gates the required sale-price check in getRecord.
     */
    private boolean isEditPrice = true;//修改  进价 售价的权限
    /**
     * Save menu built by initWeiboPop and shown under the toolbar save icon.
     */
    private EasyPopup mMenuPop;

    /**
     * Target file for the Android 14+ camera intent; onActivityResult compresses and uploads it
     * when the camera returns.
     */
    private File photoFile;  //新版本原图

    /**
     * Content URI for photoFile handed to the camera app; afterwards it is only logged.
     */
    private Uri photoUri;  //拍照的 uri
    /**
     * Set in initYearCode from the yearCode field permission under MSA51. addHeaderView makes the
     * year row visible when it is true, but getRecord sends any non-empty year text either way.
     */
    private boolean isShowYearCode;
    /**
     * Toggled by handleClick whenever the drawer type changes. Starting from false, tapping unit
     * flips it to true, so the search is kept on open. Tapping unit again keeps it true. Tapping
     * supplier then flips it to false, and the search is cleared on each open until the type
     * changes again.
     */
    private boolean status = false;// 切换筛选类型时是否保留搜索条件
    private int lastClicked = 0; // 0: 没有点击 34: 单位 30: 颜色 3: 供货商

    /**
     * Start-up, where the order of calls matters. The launcher is registered before the activity
     * starts. viewType and the permission flags are set before initRecyclerView builds the adapter
     * and header that read them. initWeiboPop creates the menu that the toolbar save icon shows.
     */
    @Override
    public void initViewsAndEvents() {

        setBackView();
        setTitleName("商品档案");
        // registerForActivityResult has to be called before the activity reaches STARTED, so this
        // cannot move into a click handler.
        initLauncher();

        Intent intent = getIntent();
        isSyAddGoodsList = intent.getBooleanExtra("IS_NEW_GOODS", false);
        // Read before initRecyclerView so that addHeaderView can lock the code field in edit mode.
        viewType = intent.getIntExtra("type", 0);
        int isKsjd = intent.getIntExtra("isKsjd", 0);
        // Must come before initRecyclerView: it sets isEditPrice, which the adapter constructor
        // reads, and isShowYearCode, which addHeaderView reads.
        initYearCode(isKsjd);

        initRecyclerView();

        // Tapping the save icon only opens the menu; the save path itself is chosen from the
        // menu's three entries.
        setRightImg(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, v -> {
            mMenuPop.showAsDropDown(v, -ConvertUtils.dp2px(50), 0);  // 显示弹窗
        });

        //0 添加  1 修改  2 复制
        if (viewType == 1) {
            // Edit mode loads the record first. showGoodDetails then issues the label, attribute
            // and size-group requests, so their handlers can read values from archives.
            spdm = intent.getStringExtra("spdm");
            //初始化档案 详情
            mPresenter.getGoodsDetails(spdm);
        } else {  //新增
            //Label标签
            mPresenter.getDisplayNames("1");

            //添加属性
            mPresenter.getQueryCondition("MSA5101");

            //尺码组
            mPresenter.getSizeGroup();

            // Add mode starts the default chain: the first entry of the unit list, then the first
            // supplier, both through showCommonFilterDefault.
            initDefault();
        }


        initResultRecyclerView();
        radioGroup.setOnCheckedChangeListener(this);
        // The IME search action runs search and consumes the event; other actions fall through to
        // default handling.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 判断是否是「搜索」键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索功能
                    search();
                    return true;
                }
                return false;
            }
        });

        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                //抽屉打开
                radioGroup.check(R.id.radio_one);
                // Snapshot of the selection for the current drawer type, taken on every open so
                // that cancel can restore exactly this state.
                drawerBackup.clear();
                // Any type other than 34 or 30 backs up the supplier list, matching the else
                // branches in the tap, ensure and cancel handlers.
                drawerBackup.addAll(type == 34 ? currentSelectList : type == 30 ? currentSelectList1 : currentSelectList2);
                // Keeps the previous keywords only when status is true; see handleClick for how it
                // flips.
                if (!status) {
                    // 清除之前的搜索条件
                    editText.setText("");
                    currentConditions = "{}";
                }
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                //关闭抽屉
                isDrawer = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        initWeiboPop();

    }

    /**
     * 获取主档设置
     */
    private void getDataModel() {
        // Asks the server for the field configuration. On success it drives both header and footer
        // field visibility and the attribute summary; on failure fields and the attribute text
        // stay as they were.
        NetworkUtils.getDataModel(new NetworkUtils.ApiCallback<DataModelBean>() {
            @Override
            public void onSuccess(DataModelBean data) {
                if (data != null) {
                    dataModelList = data.getData();
                    showMainAttribute(dataModelList);
                    showAttribute(dataModelList);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // 失败不处理，不影响正常流程
            }
        });
    }

    /**
     * Hides each header and footer row whose config entry has FISVIEW other than "1"; it never
     * makes a row visible, so a hidden row stays hidden. Price rows are removed when their
     * lowercased key equals the field name: field "bzsj" with FISVIEW "0" drops that row, while a
     * field named "BZSJ" would not match.
     */
    private void showMainAttribute(List<DataModelBean.DataBean> list) {
        // 显示主档字段
        for (DataModelBean.DataBean item : list) {
            String fieldName = item.getFFIELDNAME();
            String fisview = item.getFISVIEW();
            if ("spCode".equals(fieldName)) {
                if (!"1".equals(fisview)) {
                    headerBinding.llSpdm.setVisibility(View.GONE);
                }
            }

            if ("spName".equals(fieldName)) {
                if (!"1".equals(fisview)) {
                    headerBinding.llSpmc.setVisibility(View.GONE);
                }
            }

            if ("aliasName".equals(fieldName)) {
                if (!"1".equals(fisview)) {
                    headerBinding.llZjf.setVisibility(View.GONE);
                }
            }
            if ("unitName".equals(fieldName)) {
                if (!"1".equals(fisview)) {
                    headerBinding.llCompany.setVisibility(View.GONE);
                }
            }
            if ("colors".equals(fieldName)) {
                if (!"1".equals(fisview)) {
                    headerBinding.llColor.setVisibility(View.GONE);
                }
            }
            if ("sizes".equals(fieldName)) {
                if (!"1".equals(fisview)) {
                    headerBinding.llSize.setVisibility(View.GONE);
                }
            }
            if ("supplierCode".equals(fieldName)) {
                if (!"1".equals(fisview)) {
                    headerBinding.llSupplier.setVisibility(View.GONE);
                }
            }
            if ("yearCode".equals(fieldName)) {
                if (!"1".equals(fisview)) {
                    headerBinding.llYearCode.setVisibility(View.GONE);
                }
            }
            // 移除不显示的价格字段
            Iterator<ArchivePrice> iterator = this.list.iterator();
            // Iterator.remove drops rows while walking the list without a
            // ConcurrentModificationException; this walk repeats for every config item.
            while (iterator.hasNext()) {
                ArchivePrice price = iterator.next();
                if (price.getKey().toLowerCase().equals(fieldName) && !"1".equals(fisview)) {
                    iterator.remove();
                }
            }

            // 隐藏或显示其他字段
            if ("remark".equals(fieldName)) {
                if (!"1".equals(fisview)) {
                    footerBinding.llRemark.setVisibility(View.GONE);
                }
            }
            if ("tm1".equals(fieldName)) {
                if (!"1".equals(fisview)) {
                    footerBinding.llTm1.setVisibility(View.GONE);
                }
            }
            if ("tm2".equals(fieldName)) {
                if (!"1".equals(fisview)) {
                    footerBinding.llTm2.setVisibility(View.GONE);
                }
            }
            if ("tm3".equals(fieldName)) {
                if (!"1".equals(fisview)) {
                    footerBinding.llTm3.setVisibility(View.GONE);
                }
            }
            if ("vDefine1".equals(fieldName)) {
                if (!"1".equals(fisview)) {
                    footerBinding.llGoodsCf1.setVisibility(View.GONE);
                }
            }
            if ("vDefine2".equals(fieldName)) {
                if (!"1".equals(fisview)) {
                    footerBinding.llGoodsCf2.setVisibility(View.GONE);
                }
            }
            if ("vDefine3".equals(fieldName)) {
                if (!"1".equals(fisview)) {
                    footerBinding.llGoodsCf3.setVisibility(View.GONE);
                }
            }
        }
        // 通知adapter数据已更新
        adapter.notifyDataSetChanged();
    }

    /**
     * Handles the color screen's result. On RESULT_OK with data it replaces the color selection
     * and shows the distinct names in order; a cancel or missing data leaves both unchanged.
     */
    private void initLauncher() {
        //颜色选择结果
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                int resultCode = result.getResultCode();
                Intent data = result.getData();
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The extra is cast without a check, so the color screen is expected to return
                    // a List of entries under "GOODS_COLORS"; the field then points at that new
                    // list object.
                    currentSelectList1 = (List<CommonFilterEntity.EntitiesDTO>) data.getSerializableExtra("GOODS_COLORS");
                    int size = currentSelectList1.size();
                    if (size > 0) {
                        // LinkedHashSet drops duplicate names but keeps first-seen order, so names
                        // Red, Blue, Red display as "Red,Blue"; codes are deduplicated separately
                        // in getRecord.
                        Set set = new LinkedHashSet();
                        for (int i = 0; i < size; i++) {
                            set.add(currentSelectList1.get(i).getName());
                        }
                        StringBuilder sb = new StringBuilder();
                        Iterator iterator = set.iterator();
                        while (iterator.hasNext()) {
                            sb.append((String) iterator.next());
                            if (iterator.hasNext()) {
                                sb.append(",");
                            }
                        }
                        tvColor.setText(sb.toString());
                    } else {
                        tvColor.setText("");
                    }
                }
            }
        });
    }

    /**
     * Builds the save menu once. Each entry dismisses the menu and starts one of three save flows
     * that differ only in updateType, which showSuccess later reads.
     */
    private void initWeiboPop() {
        mMenuPop = EasyPopup.create()
                .setContentView(this, R.layout.layout_center_pop_goods)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();

        TextView tvSave = mMenuPop.findViewById(R.id.tv_more_save);
        TextView tvSaveCopy = mMenuPop.findViewById(R.id.tv_more_save_copy);
        TextView tvSaveAdd = mMenuPop.findViewById(R.id.tv_more_save_add);
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A plain save leaves updateType at 0, so success opens the goods detail screen
                // and finishes.
                save();
                mMenuPop.dismiss();
            }
        });
        // copy(1) keeps the form and switches to add mode after saving, while copy(2) from the
        // next entry also clears the form.
        tvSaveCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMenuPop.dismiss();
                //保存并复制
                copy(1);
            }
        });
        tvSaveAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMenuPop.dismiss();
                //保存并新增
                copy(2);
            }
        });
    }

    /**
     * Loads the default unit: drawer type 34, page 1, page size 100, and a true final flag where
     * getFilterList passes false. showCommonFilterDefault handles the reply and chains the
     * supplier.
     */
    private void initDefault() {
        type = 34;
        filterIndex = 1;
        mPresenter.getCommonFilter("" + type, filterIndex, 100, currentConditions, false, true);
    }

    /**
     * Reads this screen's permissions from the cached permission tree under menu MSA50. A null
     * tree leaves the defaults: isAddAttr false, isEditPrice true, isShowYearCode false.
     */
    private void initYearCode(int isKsjd) {
        PermissionEntity.EntityDTO permission = PermissionUtil.getPermission();
        if (permission != null) {
            LogUtils.i("=======1");

            for (PermissionEntity.EntityDTO.MenuPermissionsDTO menuPermissionsDTO : permission.getMenuPermissions()) {
                if ("MSA50".equals(menuPermissionsDTO.getMenuCode())) {
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ChildrenDTO childrenDTO : menuPermissionsDTO.getChildren()) {
                        // ERP类型不为1时判断按钮权限
                        if (UserManager.getErpType() != 1) {
                            //新增档案
                            if (isKsjd == 1) {  //快速建档场景
                                // Quick-build mode (isKsjd 1) takes the flags from child MSA514,
                                // and any other mode from child MSA51. QX116 sets isAddAttr and
                                // QX100 sets isEditPrice; a later matching button in the same
                                // child overwrites an earlier one.
                                if ("MSA514".equals(childrenDTO.getMenuCode())) {
                                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermission : childrenDTO.getButtonPermissions()) {
                                        if ("QX116".equals(buttonPermission.getButtonCode())) {
                                            isAddAttr = buttonPermission.isHasPermission();
                                            LogUtils.e("新增属性权限" + isAddAttr);
                                        } else if ("QX100".equals(buttonPermission.getButtonCode())) {
                                            isEditPrice = buttonPermission.isHasPermission();
                                            LogUtils.e("修改金额权限" + isEditPrice);
                                        }
                                    }
                                }
                            } else { //普通场景
                                if ("MSA51".equals(childrenDTO.getMenuCode())) {
                                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermission : childrenDTO.getButtonPermissions()) {
                                        if ("QX116".equals(buttonPermission.getButtonCode())) {
                                            isAddAttr = buttonPermission.isHasPermission();
                                            LogUtils.e("新增属性权限" + isAddAttr);
                                        } else if ("QX100".equals(buttonPermission.getButtonCode())) {
                                            isEditPrice = buttonPermission.isHasPermission();
                                            LogUtils.e("修改金额权限" + isEditPrice);
                                        }
                                    }
                                }
                            }

                        }


                        // The year permission is read from MSA51 whatever the ERP type or
                        // quick-build mode.
                        if ("MSA51".equals(childrenDTO.getMenuCode())) {  // 年份权限
                            LogUtils.i("=======2");

                            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.FieldPermissionDTO fieldPermissionDTO : childrenDTO.getFieldPermission()) {
                                if ("yearCode".equals(fieldPermissionDTO.getFieldCode())) {
                                    LogUtils.i("=======3");

                                    isShowYearCode = fieldPermissionDTO.isHasPermission();
                                }
                            }

                        }


                    }

                }
            }


        }


    }

    /**
     * Sets up the drawer's result list. Pull-to-refresh is off and load-more events reach
     * onLoadMore. Taps go to this activity's onItemClick until onCheckedChanged installs its own
     * listener.
     */
    private void initResultRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcvResult.setLayoutManager(layoutManager);
        resultAdapter = new QueryConditionFilterAdapter(resultList);
        rcvResult.setAdapter(resultAdapter);
        refreshTipLayout.setOnRefreshListener(this);
        refreshTipLayout.setOnLoadMoreListener(this);
        refreshTipLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        resultAdapter.setOnItemClickListener(this);//抽屉里面的RecyclerView的点击事件
    }


    /***
     * 搜索
     */
    public void search() {
        // 隐藏键盘
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(editText.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        // Switches back to the full-list tab, where the adapter shows resultList, so the refreshed
        // results appear.
        radioGroup.check(R.id.radio_one);
        String s = editText.getText().toString();
        // Parses the existing conditions so that keys other than KeyWords survive; an empty box
        // sends "KeyWords":"" rather than removing the key.
        JSONObject jsonObject = JSONObject.parseObject(currentConditions);
        jsonObject.put("KeyWords", s);
        currentConditions = jsonObject.toJSONString();
        // Goes through onRefresh so the page resets to 1 and the old results are cleared before
        // the new query.
        onRefresh(refreshTipLayout);
    }

    /***
     * 保存
     */
    private void save() {
        //保存
        updateType = 0;
        // The record is built and validated before any network call, so missing fields are
        // reported at once; an empty string means a toast was already shown.
        final String record = getRecord();
        if (TextUtils.isEmpty(record)) {
            return;
        }

        // 检查助记符是否已存在
        String aliasName = edtSymbol.getText() == null ? "" : edtSymbol.getText().toString().trim();
        // The alias check runs only when an alias is typed, the ERP type is not 1 and the server
        // API check passes; otherwise the record goes straight to proceedWithSave.
        if (!TextUtils.isEmpty(aliasName) && UserManager.getErpType() != 1 && CommonUtils.checkServerApi2510()) {
            baseShowLoading("检查助记符...");
            String currentCode = edtCode.getText() == null ? "" : edtCode.getText().toString().trim();
            NetworkUtils.checkAliasName(aliasName, currentCode, new NetworkUtils.ApiCallback<CheckAliasNameBean>() {
                @Override
                public void onSuccess(CheckAliasNameBean data) {
                    baseHideLoading();
                    if (data == null) {
                        showToast("检查助记符失败");
                        return;
                    }
                    // status 1 saves. Otherwise data 0 blocks with a message, data 1 asks for
                    // confirmation, and any other value shows the server message or a generic
                    // failure. The record captured before the check is reused, so edits made while
                    // waiting are not included.
                    if (data.getStatus() == 1) {
                        // status=1，允许保存，继续执行原有逻辑
                        proceedWithSave(record);
                    } else {
                        // status!=1，根据data值决定行为
                        int code = data.getData();
                        if (code == 0) {
                            // data=0: 提示不允许重复
                            showToast(data.getMessage() != null && !data.getMessage().isEmpty() ?
                                    data.getMessage() : "助记符已存在，不允许重复");
                        } else if (code == 1) {
                            // data=1: 提醒后可继续保存
                            AlertPopuWindow popuWindow = (AlertPopuWindow) new XPopup.Builder(UpdateArchivesActivity.this).asCustom(new AlertPopuWindow(UpdateArchivesActivity.this, "提示", data.getMessage() != null && !data.getMessage().isEmpty() ?
                                    data.getMessage() : "助记符已存在，是否继续保存？", "确认", "取消"));
                            popuWindow.setOnSureClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // 用户确认保存
                                    proceedWithSave(record);
                                }
                            });
                            popuWindow.setOnCancelClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // 用户取消保存
                                }
                            });
                            // Cancel does nothing; the loader was already hidden when the reply
                            // came in, and the form stays as it was.
                            popuWindow.show();
                        } else {
                            showToast(data.getMessage() != null && !data.getMessage().isEmpty() ?
                                    data.getMessage() : "检查助记符失败");
                        }
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    baseHideLoading();
                    showToast("检查助记符失败: " + t.getMessage());
                }
            });
        } else {
            // 助记符为空或不支持检查，直接保存
            proceedWithSave(record);
        }
    }

    /**
     * 执行保存逻辑
     */
    private void proceedWithSave(String record) {
        // Only add mode (viewType 0) can use a generated code; every other viewType goes to
        // updateGoods.
        if (viewType == 0) {
            if ("1".equals(isAutoSpdm)) {
                //商品编码自动产生
                baseShowLoading("");
                // Asks the server for a code based on the built record. A null reply or a status
                // other than 1 ends silently after the loader is hidden.
                NetworkUtils.autoSpdm(record, new NetworkUtils.ApiCallback<AutoSpdmBean>() {
                    @Override
                    public void onSuccess(AutoSpdmBean autoSpdmBean) {
                        baseHideLoading();
                        if (autoSpdmBean == null || autoSpdmBean.getStatus() != 1) {
                            return;
                        }
                        String autoSpdm = autoSpdmBean.getData();
                        // Compares the typed code with the generated one. An empty field takes the
                        // generated code, an equal code is also sent through addGoods, and a
                        // different code prompts whether to overwrite.
                        String currentSpdm = edtCode.getText().toString();
                        //判断是否已经新增商品编码
                        if (TextUtils.isEmpty(currentSpdm)) {
                            // 未新增商品编码,直接新增
                            addGoods(autoSpdm);
                        } else if (!currentSpdm.equals(autoSpdm)) {
                            //新增了商品编码，但是和自动产生编码不一致  提示是否覆盖
                            AlertPopuWindow popuWindow = (AlertPopuWindow) new XPopup.Builder(UpdateArchivesActivity.this).asCustom(new AlertPopuWindow(UpdateArchivesActivity.this, "提示", "已存在的商品编码和自动产生的编码不一致,是否覆盖？", "确认", "取消"));
                            popuWindow.setOnSureClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    addGoods(autoSpdm);
                                }
                            });
                            popuWindow.setOnCancelClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //不覆盖 上传已有商品编码
                                    mPresenter.addGoods(record);
                                }
                            });
                            popuWindow.show();
                        } else {
                            addGoods(autoSpdm);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        baseHideLoading();
                    }
                });
            } else {
                //手动输入 提交接口产生
                mPresenter.addGoods(record);
            }
        } else {
            mPresenter.updateGoods(record);
        }


    }

    /***
     * 商品编码自动产生 保存后 。再次保存
     */
    private void addGoods(String autoSpdm) {
        // Writes the generated code into the field first, because getRecord reads the code from
        // edtCode. An empty field plus generated "A001" yields a record with spCode "A001".
        spdm = autoSpdm;
        edtCode.setText(autoSpdm);
        // Rebuilding can still fail validation and return empty, in which case nothing is sent.
        final String record = getRecord();
        if (TextUtils.isEmpty(record)) {
            return;
        }
        mPresenter.addGoods(record);
    }

    /**
     * The parameter hides the drawer-type field of the same name, so this method only sets
     * updateType: 1 keeps the form after saving and 2 clears it. The rest of the flow mirrors
     * save.
     */
    private void copy(int type) {
        //修改  复制
        updateType = type;
        //保存并复制
        final String record = getRecord();
        if (TextUtils.isEmpty(record)) {
            return;
        }

        // 检查助记符是否已存在
        String aliasName = edtSymbol.getText() == null ? "" : edtSymbol.getText().toString().trim();
        // Like save(), this alias check runs only when checkServerApi2510() passes.
        if (!TextUtils.isEmpty(aliasName) && UserManager.getErpType() != 1 && CommonUtils.checkServerApi2510()) {
            baseShowLoading("检查助记符...");
            String currentCode = edtCode.getText() == null ? "" : edtCode.getText().toString().trim();
            NetworkUtils.checkAliasName(aliasName, currentCode, new NetworkUtils.ApiCallback<CheckAliasNameBean>() {
                @Override
                public void onSuccess(CheckAliasNameBean data) {
                    baseHideLoading();
                    if (data == null) {
                        showToast("检查助记符失败");
                        return;
                    }
                    if (data.getStatus() == 1) {
                        // status=1，允许保存，继续执行原有逻辑
                        proceedWithCopy(record);
                    } else {
                        // status!=1，根据data值决定行为
                        int code = data.getData();
                        if (code == 0) {
                            // data=0: 提示不允许重复
                            showToast(data.getMessage() != null && !data.getMessage().isEmpty() ?
                                    data.getMessage() : "助记符已存在，不允许重复");
                        } else if (code == 1) {
                            // data=1: 提醒后可继续复制
                            AlertPopuWindow popuWindow = (AlertPopuWindow) new XPopup.Builder(UpdateArchivesActivity.this).asCustom(new AlertPopuWindow(UpdateArchivesActivity.this, "提示", data.getMessage() != null && !data.getMessage().isEmpty() ?
                                    data.getMessage() : "助记符已存在，是否继续复制？", "确认", "取消"));
                            popuWindow.setOnSureClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // 用户确认保存
                                    proceedWithCopy(record);
                                }
                            });
                            popuWindow.setOnCancelClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // 用户取消保存
                                }
                            });
                            popuWindow.show();
                        } else {
                            showToast(data.getMessage() != null && !data.getMessage().isEmpty() ?
                                    data.getMessage() : "检查助记符失败");
                        }
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    baseHideLoading();
                    showToast("检查助记符失败: " + t.getMessage());
                }
            });
        } else {
            // 助记符为空或不支持检查，直接保存
            proceedWithCopy(record);
        }
    }

    /**
     * 执行复制操作
     */
    private void proceedWithCopy(String record) {
        // Same branching as proceedWithSave; the outcome differs only through updateType, which
        // showSuccess and the picture popup's sure button read.
        if (viewType == 0) {
            if ("1".equals(isAutoSpdm)) {
                //商品编码自动产生
                baseShowLoading("");
                NetworkUtils.autoSpdm(record, new NetworkUtils.ApiCallback<AutoSpdmBean>() {
                    @Override
                    public void onSuccess(AutoSpdmBean autoSpdmBean) {
                        baseHideLoading();
                        if (autoSpdmBean == null || autoSpdmBean.getStatus() != 1) {
                            return;
                        }
                        String autoSpdm = autoSpdmBean.getData();
                        String currentSpdm = edtCode.getText().toString();
                        //判断是否已经新增商品编码
                        if (TextUtils.isEmpty(currentSpdm)) {
                            // 未新增商品编码,直接新增
                            addGoods(autoSpdm);
                        } else if (!currentSpdm.equals(autoSpdm)) {
                            //新增了商品编码，但是和自动产生编码不一致  提示是否覆盖
                            AlertPopuWindow popuWindow = (AlertPopuWindow) new XPopup.Builder(UpdateArchivesActivity.this).asCustom(new AlertPopuWindow(UpdateArchivesActivity.this, "提示", "已存在的商品编码和自动产生的编码不一致,是否覆盖？", "确认", "取消"));
                            popuWindow.setOnSureClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    addGoods(autoSpdm);
                                }
                            });
                            popuWindow.setOnCancelClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //不覆盖 上传已有商品编码
                                    mPresenter.addGoods(record);
                                }
                            });
                            popuWindow.show();
                        } else {
                            addGoods(autoSpdm);
                        }

                    }

                    @Override
                    public void onFailure(Throwable t) {
                        baseHideLoading();
                    }
                });


            } else {
                //手动输入 提交接口产生
                mPresenter.addGoods(record);
            }
        } else {

            mPresenter.updateGoods(record);
        }
    }

    /***
     * 获取表单数据
     */
    @NonNull
    private String getRecord() {

        //添加  修改
        JSONObject list = new JSONObject();
        // Collects the form into the JSON sent to add or update. Checks run in a fixed order; the
        // first failure shows a toast and returns "", which every caller treats as a stop.
        final String code = edtCode.getText().toString();
        //1  自动    0 手动
        if (("0".equals(isAutoSpdm) || this.isAutoSpdm == null)
                && (edtCode.getText() == null || code.length() == 0)) {
            // 手动模式下代码不能为空
            showToast("请填写商品代码");
            return "";
        }
        if (!TextUtils.isEmpty(code)) {
            // Normalizes the code by upper-casing it and removing all whitespace, so " ab 12 "
            // becomes "AB12". An empty field leaves spdm unchanged.
            spdm = code.toUpperCase();
            spdm = spdm.replaceAll("\\s+", "");
            LogUtils.i("商品代码  " + spdm);
        }

        // spCode comes from spdm, not directly from the field, so the normalized form is sent.
        list.put("spCode", spdm);


        if (edtName.getText() == null || edtName.getText().toString().length() == 0) {
            //商品名称
            showToast("请填写商品名称");
            return "";
        }
        //商品名称
        list.put("spName", edtName.getText().toString());

        // The name is sent under both "spName" and "spbm".
        list.put("spbm", edtName.getText().toString());

        //助记符
        list.put("aliasName", edtSymbol.getText() == null ? "" : edtSymbol.getText().toString());

        //单位
        if (currentSelectList.size() == 0) {
            showToast("请选择单位");
            return "";
        }
        // Only the first unit's code is sent.
        list.put("unitName", currentSelectList.get(0).getCode());


        //属性
        if (tvAttribute.getText() == null || tvAttribute.getText().toString().length() == 0) {
            // Attributes are required by their summary text, which showAttribute builds; the codes
            // themselves come from showMap, not from the text.
            showToast("请选择属性");
            return "";
        }
        for (QueryConditionEntity.EntityBean.QueryFieldsBean query : queries) {
            String field = query.getArguments();
            // Extra attribute fields are renamed, e.g. "FJSX1" becomes key "fjsx1Code", while the
            // lookup in showMap still uses the original "FJSX1,value" key.
            if (field.startsWith("FJSX")) {
                // 兼容附加属性
                field = query.getArguments().toLowerCase() + "Code";
            }
            list.put(field, getAttributeCode(query.getArguments() + "," + query.getValue()));
        }


        //颜色
        if (currentSelectList1.size() == 0) {
            showToast("请选择颜色");
            return "";
        }

        // Codes are deduplicated in selection order: codes 01, 02, 01 become the JSON array text
        // ["01","02"], stored as a string under "colors".
        Set<String> stringSet = new LinkedHashSet<>();


        for (CommonFilterEntity.EntitiesDTO entitiesDTO : currentSelectList1) {
            stringSet.add(entitiesDTO.getCode());
        }

        try {
            Gson gson = new Gson();
            String json = gson.toJson(stringSet);
            list.put("colors", json);

        } catch (Exception e) {
            e.printStackTrace();
            // If serialization throws, the raw set is stored instead, so the field type then
            // differs from the usual string.
            list.put("colors", stringSet);

        }


        // As with attributes, sizes are required by their text; the codes come from the check
        // flags in sizeGroup.
        if (tvSize.getText() == null || tvSize.getText().toString().length() == 0) {
            //尺码
            showToast("请选择尺码");
            return "";
        }
        List<String> stringList = new ArrayList<>();


        // Stops after the first group that has any checked size, so a record carries sizes from
        // one group only. Group A with none checked and group B with codes 01 and 02 checked sends
        // ["01","02"].
        for (SizeGroupEntity sizeGroupEntity : sizeGroup) {
            List<SizeGroupEntity.Size> sizes = sizeGroupEntity.getSizes();
            for (SizeGroupEntity.Size size : sizes) {
                if (size.isCheck()) {
                    stringList.add(size.getCode());
                }
            }
            if (stringList.size() > 0) {
                //保证：一个商品只有一款尺码
                break;
            }
        }


        try {
            Gson gson = new Gson();
            String json = gson.toJson(stringList);
            list.put("sizes", json);

        } catch (Exception e) {
            e.printStackTrace();
            list.put("sizes", stringList);

        }


        //供货商
        if (currentSelectList2.size() == 0) {
            // An empty supplier is allowed and sent as "".
            list.put("supplierCode", "");

        } else {
            list.put("supplierCode", currentSelectList2.get(0).getCode());

        }

        // Each price row is sent under its lowercased key, with NumberUtils.fromat2 applied to its
        // value. The required check runs only for "bzsj", only when prices are editable, and only
        // when the row is flagged required; an empty rawValue means never filled, whereas "0"
        // counts as filled.
        for (ArchivePrice bean : this.list) {

            String s = bean.getKey().toLowerCase();
            if (isEditPrice && "bzsj".equals(s) && bean.isREQUIRED()) {
                String rawValue = bean.getRawValue();
                LogUtils.i("bzsj=======" + rawValue);

                if (TextUtils.isEmpty(rawValue)) {
                    showToast("请填写" + bean.getName());
                    return "";
                }

            }
            list.put(s, NumberUtils.fromat2(bean.getValue()));

        }

        //备注
        list.put("remark", edtTip.getText() == null ? "" : edtTip.getText().toString());
        //条码1
        list.put("tm1", edtTm1.getText() == null ? "" : edtTm1.getText().toString());
        //条码2
        list.put("tm2", edtTm2.getText() == null ? "" : edtTm2.getText().toString());
        //条码3
        list.put("tm3", edtTm3.getText() == null ? "" : edtTm3.getText().toString());
        list.put("vDefine1", edtCf1.getText() == null ? "" : edtCf1.getText().toString());
        list.put("vDefine2", edtCf2.getText() == null ? "" : edtCf2.getText().toString());
        list.put("vDefine3", edtCf3.getText() == null ? "" : edtCf3.getText().toString());
        //默认位置
        list.put("position", "");

        //特价
        list.put("bargain", bargain == 1 ? "1" : "0");

        //品牌 品类 季节
        list.put("brandCode", "000");
        // Brand, category and season are fixed at "000".
        list.put("categoryCode", "000");

        list.put("seasonCode", "000");

        //制单人
        list.put("zdr", UserManager.getZdrName());
        // The year is sent only when the field is non-empty; the header pre-fills it with a
        // default.
        if (!TextUtils.isEmpty(etYearCode.getText().toString())) {
            list.put("yearCode", etYearCode.getText().toString());
        }
        return list.toJSONString();
    }


    /***
     * 获取属性代码
     * @param key
     * @return
     */
    private String getAttributeCode(String key) {

        // Falls back to "000" when the key is absent or maps to an empty list; otherwise it
        // returns the first entry's code, so key "X,Y" mapped to one entry with code "B2" gives
        // "B2".
        String code = "000";
        List<CommonFilterEntity.EntitiesDTO> entitiesDTOS = showMap.get(key);


        if (entitiesDTOS != null && entitiesDTOS.size() > 0) {
            code = entitiesDTOS.get(0).getCode();
        }

        return code;
    }

    /**
     * Builds the main form list. Header and footer are attached here, so the views they bind stay
     * null until this runs.
     */
    private void initRecyclerView() {

        //布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        //adapter
        adapter = new UpdateArchivesAdapter(list, isEditPrice);
        // isEditPrice is read once, here; the boolean is passed by value, so later changes to the
        // field cannot reach what the adapter was given.
        recyclerView.setAdapter(adapter);
        //刷新
        refreshLayout.setEnableRefresh(false);  //是否启用下拉刷新功能
        //加载
        refreshLayout.setEnableLoadMore(false);  //是否启用上拉加载功能

        // Child clicks on rows go to onItemChildClick.
        adapter.setOnItemChildClickListener(this);  //布局的子控件点击监听

        // Header is attached before footer; both methods also set the view fields that showData,
        // getRecord and reset2 use.
        addHeaderView();
        addFooterView();
    }

    /***
     * 添加尾部
     */
    @SuppressLint("InflateParams")
    public void addFooterView() {
        // Removing old footers first means calling this again replaces the footer instead of
        // stacking a second one.
        adapter.removeAllFooterView();
        footerBinding = FooterUpdateArchiveBinding.inflate(getLayoutInflater());
        edtTip = footerBinding.edtTip;
        edtTm1 = footerBinding.etTm1;
        edtTm2 = footerBinding.etTm2;
        edtTm3 = footerBinding.etTm3;

        // Barcode fields take several lines, up to five visible. Enter is not mapped to an IME
        // action, so with the multi-line input type it inserts line breaks.
        EditText editText1[] = {edtTm1, edtTm2, edtTm3};
        for (EditText editText : editText1) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            editText.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
            editText.setSingleLine(false);
            editText.setMinLines(1);
            editText.setMaxLines(5);
        }


        edtCf1 = footerBinding.etGoodsCf1;
        edtCf2 = footerBinding.etGoodsCf2;
        edtCf3 = footerBinding.etGoodsCf3;

        // ERP type 1 shows the three custom fields; for other types their visibility is left to
        // the layout and to showMainAttribute.
        if (UserManager.getErpType() == 1) {
            // 显示自定义字段
            footerBinding.llGoodsCf1.setVisibility(View.VISIBLE);
            footerBinding.llGoodsCf2.setVisibility(View.VISIBLE);
            footerBinding.llGoodsCf3.setVisibility(View.VISIBLE);
        }

        //特价
        swSpecial = footerBinding.swSpecial;
        // The listener is attached before setChecked, so the initial state passes through it and
        // bargain stays in step with the switch.
        swSpecial.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    bargain = 1;
                } else {
                    bargain = 0;
                }
            }
        });
        swSpecial.setChecked((bargain == 1));


        //陈列
        box = footerBinding.checkbox;
        // Same pattern for the display checkbox, which drives above.
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                above = isChecked;

            }
        });

        box.setChecked(above);
        adapter.addFooterView(footerBinding.getRoot());
        adapter.notifyDataSetChanged();
    }

    /***
     * 添加头部
     */
    @SuppressLint("InflateParams")
    public void addHeaderView() {
        // Clears old headers so that a rebuild replaces the header.
        adapter.removeAllHeaderView();
        headerBinding = HeaderUpdateArchiveBinding.inflate(getLayoutInflater());
        if (UserManager.getErpType() != 1) {
            // Only for ERP types other than 1; type 1 keeps isAutoSpdm null, which getRecord
            // treats as manual entry.
            isAutoSpdm = SPUtils.getInstance().getString("SPDM_AUTO");
            if ("1".equals(isAutoSpdm)) {
                //商品编码自动生成
                // 隐藏商品代码必填标记
                headerBinding.tvSpdmRed.setVisibility(View.INVISIBLE);
            }
        }

        llYearCode = headerBinding.llYearCode;
        // Made visible only with the year permission; the value below is pre-filled either way.
        if (isShowYearCode) {
            LogUtils.i("显示年份");
            llYearCode.setVisibility(View.VISIBLE);
        }
        // 设置默认年份为当前年份
        etYearCode = headerBinding.etYearCode;
        etYearCode.setText(DateUtils.getLocalYearDate());

        edtCode = headerBinding.edtCode;
        edtName = headerBinding.etName;
        edtSymbol = headerBinding.etSymbol;
        if (viewType == 1) {  //修改
            // In edit mode the code cannot be changed; reset and reset2 enable it again.
            edtCode.setEnabled(false);  //代码不能改
        }

        tvCompany = headerBinding.tvCompany;
        tvAttribute = headerBinding.tvAttribute;
        tvColor = headerBinding.tvColor;
        tvSize = headerBinding.tvSize;

        tvSupplier = headerBinding.tvSupplier;

        //单位选择
        headerBinding.llCompany.setOnClickListener(v -> {
            // Ignored while a drawer request is pending. Otherwise it sets type 34, updates status
            // and loads page 1; the drawer opens when the first page arrives.
            if (isDrawer) {
                return;
            }
            type = 34;
            handleClick(34);

            isDrawer = true;
            onRefresh(refreshTipLayout);

        });

        //属性选择
        headerBinding.llAttribute.setOnClickListener(v -> {
            if (isDrawer) {
                return;
            }
            //详细界面
            Intent intent = new Intent(getMContext(), QueryConditionArchivesActivity.class);
            // Opens the attribute screen with the current showMap, the mode and the add-attribute
            // permission; its result comes back with request 100 and result code 200.
            intent.putExtra("type", "MSA5101");
            intent.putExtra("showList", showMap);
            intent.putExtra("spjd_type", viewType);
            intent.putExtra("isAddAttr", isAddAttr);
            startActivityForResult(intent, 100);
        });

        //颜色选择
        headerBinding.llColor.setOnClickListener(v -> {
            //详细界面
            Intent intent = new Intent(this, GoodsAddColorActivity.class);
            // Hands over the current color selection; this row is not blocked by isDrawer.
            intent.putExtra("GOODS_COLORS", (Serializable) currentSelectList1);
            launcher.launch(intent);
        });

        //尺码选择
        headerBinding.llSize.setOnClickListener(v -> {
            if (isDrawer) {
                return;
            }
            // Wraps sizeGroup under key "size" in a HashMap so it travels as one Serializable
            // extra; the screen answers with request 257 and result code 200.
            HashMap<String, List<SizeGroupEntity>> map = new HashMap<>();
            map.put("size", sizeGroup);
            //尺码界面
            Intent intent = new Intent(getMContext(), SizeFilterActivity.class);
            intent.putExtra("type", "MSA5101");
            intent.putExtra("group", map);
            startActivityForResult(intent, 257);
        });


        //供货商选择
        headerBinding.llSupplier.setOnClickListener(v -> {
            // Mirrors the unit row, with type 3.
            if (isDrawer) {
                return;
            }
            type = 3;
            handleClick(3);

            isDrawer = true;
            onRefresh(refreshTipLayout);
        });

        // The adapter gets the header view after all bindings and listeners are in place.
        adapter.addHeaderView(headerBinding.getRoot());
        adapter.notifyDataSetChanged();
    }

    /***
     * 清理筛选列表内容
     */
    public void clearFilterList() {
        // Clears the backing list and refreshes the drawer adapter if it has been created.
        resultList.clear();
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Dispatches returns from the attribute, size and Android 14+ camera screens. Attribute and
     * camera share request code 100, so they are told apart by result code 200 versus RESULT_OK
     * and by photoFile being set.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 200) {
            //添加属性 结果
            if (data == null) {
                return;
            }
            Serializable showList = data.getSerializableExtra("showList");
            if (showList != null) {
                showMap = (HashMap<String, List<CommonFilterEntity.EntitiesDTO>>) showList;
                // dataModelList may still be null here, in which case every attribute counts as
                // visible.
                showAttribute(dataModelList);
                LogUtils.json(showMap);
            }

        } else if (requestCode == 257 && resultCode == 200) {
            //尺码选择反馈
            Serializable group = data.getSerializableExtra("group");
            if (group != null) {
                HashMap<String, List<SizeGroupEntity>> map = (HashMap<String, List<SizeGroupEntity>>) group;
                // Replaces the whole size state with the screen's groups. The text lists names
                // from the first group with a checked size: no checks in group A and S, M checked
                // in group B gives "S,M".
                sizeGroup = map.get("size");
                String text = "";
                for (SizeGroupEntity sizeGroupEntity : sizeGroup) {
                    List<SizeGroupEntity.Size> sizes = sizeGroupEntity.getSizes();
                    //当前尺码列表
                    List<SizeGroupEntity.Size> sizeList = new ArrayList<>();
                    for (SizeGroupEntity.Size size : sizes) {
                        if (size.isCheck()) {
                            sizeList.add(size);
                        }
                    }
                    int currentSizeCount = sizeList.size();
                    if (currentSizeCount > 0) {
                        //只取第一个有选中尺码的尺码组
                        for (int i = 0; i < currentSizeCount; i++) {
                            SizeGroupEntity.Size size = sizeList.get(i);
                            if (i == currentSizeCount - 1) {
                                text += size.getName();
                            } else {
                                text += (size.getName() + ",");
                            }
                        }
                        break;

                    }

                }

                tvSize.setText(text);
            }
        } else if ((requestCode == REQUEST_CAMERA) && (resultCode == Activity.RESULT_OK) && (photoFile != null)) {
            // 处理拍照结果
            LogUtils.i("======" + photoUri);
            // Compresses the captured photo with Luban, with ignoreBy(100) as the size below which
            // files are left as they are, then uploads the result through imageUpLoad15. A
            // compression error ends silently.
            Luban.with(this)
                    .load(photoFile)
                    .ignoreBy(100)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onSuccess(int index, File file) {
                            imageUpLoad15(file);
                        }

                        @Override
                        public void onError(int index, Throwable t) {

                        }

                        @Override
                        public void onStart() {
                        }
                    }).launch();
        }
    }

    /**
     * 显示中心属性显示 根据主档设置过滤
     */
    private void showAttribute(List<DataModelBean.DataBean> list) {
        // Builds the attribute summary, filtered by field visibility from the config; an empty or
        // null map clears the text.
        if (showMap == null || showMap.isEmpty()) {
            tvAttribute.setText("");
            return;
        }
        // 构建字段可见性映射
        Map<String, Boolean> fieldVisibleMap = new HashMap<>();
        if (list != null) {
            for (DataModelBean.DataBean dataModel : list) {
                String fieldName = dataModel.getFFIELDNAME();
                if (fieldName != null) {
                    // Visibility here compares "1" case-insensitively, unlike showMainAttribute,
                    // which compares exactly.
                    boolean isVisible = "1".equalsIgnoreCase(dataModel.getFISVIEW());
                    fieldVisibleMap.put(fieldName, isVisible);
                }
            }
        }

        StringBuilder str = new StringBuilder();
        boolean isFirst = true;

        // HashMap iteration order decides the order of names in the summary, not the order of the
        // query fields.
        for (Map.Entry<String, List<CommonFilterEntity.EntitiesDTO>> entry : showMap.entrySet()) {
            String key = entry.getKey();

            // 解析 key，支持多字段
            String[] parts = key.split(",");
            // Key "FJSX1,abc" gives field name "FJSX1", which is renamed as in getRecord before
            // the lookup.
            if (parts.length == 0) continue;

            // 获取字段名
            String fieldName = parts[0];

            // 兼容附加属性字段
            if (fieldName.startsWith("FJSX")) {
                fieldName = fieldName.toLowerCase() + "Code";
            }

            // 检查字段是否可见，默认为可见
            boolean isVisible = fieldVisibleMap.containsKey(fieldName) ?
                    fieldVisibleMap.get(fieldName) : true;

            // Fields missing from the config count as visible.
            if (!isVisible) {
                continue; // 字段不可见时跳过
            }

            // 获取对应的显示值列表
            List<CommonFilterEntity.EntitiesDTO> values = entry.getValue();

            // 空值检查
            if (values == null || values.isEmpty()) {
                // Entries with no selection or a blank name are skipped without leaving an empty
                // slot between commas.
                continue;
            }

            // 获取显示名称
            String displayName = values.get(0).getName();
            if (displayName == null || displayName.isEmpty()) {
                continue;
            }

            // 构建连接字符串
            if (!isFirst) {
                str.append(",");
            }
            str.append(displayName);
            isFirst = false;
        }

        tvAttribute.setText(str.toString());
    }


    @Override
    public UploadArchivesPresenter initPresenter() {
        return new UploadArchivesPresenter();
    }


    /***
     * 获取筛选列表
     */
    public void getFilterList() {

        // Requests the next drawer page with the current type, page index, page size 100 and
        // conditions.
        mPresenter.getCommonFilter("" + type, filterIndex, 100, currentConditions, false, false);
    }

    /***
     * 显示Toast
     * @param msg
     */
    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(String msg) {
        LogUtils.i("showLoading");

        baseShowLoading(msg);
    }

    @Override
    public void hideLoading() {
        LogUtils.i("hideLoading");

        baseHideLoading();
    }

    /***
     * 显示商品档案
     * @param uploadArchivesEntity
     */
    @Override
    public void showGoodDetails(UploadArchivesEntity uploadArchivesEntity) {
        // The record is shown only for status 1 with data. The three follow-up requests are sent
        // regardless, so labels and attributes load even when the record does not.
        if (uploadArchivesEntity.getStatus() == 1) {
            if (uploadArchivesEntity.getData() != null) {
                archives = uploadArchivesEntity.getData();
                showData();
            }
        }

        //Label标签
        mPresenter.getDisplayNames("1");


        //添加属性
        mPresenter.getQueryCondition("MSA5101");

        //尺码组
        mPresenter.getSizeGroup();

    }

    /***
     * 显示档案
     */
    private void showData() {
        // Fills header and footer from archives; absent values come back as "" through getString.
        if (archives != null) {
            //商品代码
            edtCode.setText(getString("spCode"));
            edtName.setText(getString("spName"));
            edtSymbol.setText(getString("aliasName"));

            // The unit's display text also serves as its code, because the record gives only
            // "unitName". showCommonFilterSuccess swaps in a server entry when a drawer page holds
            // an entry whose code equals this text.
            String company = getString("unitName");
            tvCompany.setText(company);
            //供货商
            String supplier = getString("ghsmc");
            tvSupplier.setText(supplier);
            edtTip.setText(getString("remark"));
            edtTm1.setText(getString("tm1"));
            edtTm2.setText(getString("tm2"));
            edtTm3.setText(getString("tm3"));
            edtCf1.setText(getString("vDefine1"));
            edtCf2.setText(getString("vDefine2"));
            edtCf3.setText(getString("vDefine3"));

            //特价  1 特价
            bargain = archives.getIntValue("bargain");
            swSpecial.setChecked(bargain == 1);


            if (company.length() > 0) {
                currentSelectList.clear();
                CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
                entitiesDTO.setCheck(true);
                String ghsdm = company;
                entitiesDTO.setCode(ghsdm);
                entitiesDTO.setName(company);
                currentSelectList.add(entitiesDTO);
            }

            if (supplier.length() > 0) {
                currentSelectList2.clear();

                // Supplier code comes from "ghsdm" and its name from "ghsmc".
                String ghsdm = getString("ghsdm");

                CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
                entitiesDTO.setCheck(true);
                entitiesDTO.setCode(ghsdm);
                entitiesDTO.setName(supplier);
                currentSelectList2.add(entitiesDTO);
            }

            String colors = getString("colorNames");

            if (colors.length() > 0) {
                //颜色
                currentSelectList1.clear();


                // "colorNames" and "colors" are parallel JSON arrays read by index: names
                // ["Red","Blue"] with codes ["01","02"] give two selected entries and the text
                // "Red,Blue".
                JSONArray array = JSONArray.parseArray(colors);
                JSONArray ids = JSONArray.parseArray(getString("colors"));
                int size = array.size();

                String str = "";
                for (int i = 0; i < size; i++) {
                    String color = array.getString(i);
                    String id = ids.getString(i);
                    CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
                    entitiesDTO.setCheck(true);
                    entitiesDTO.setCode(id);
                    entitiesDTO.setName(color);
                    currentSelectList1.add(entitiesDTO);
                    if (i == size - 1) {
                        str += color;

                    } else {
                        str += color + ",";

                    }
                }
                tvColor.setText(str);
            }

            String sizes = getString("sizeNames");
            if (sizes.length() > 0) {
                //尺码
                currentSelectList3.clear();

                // Sizes follow the same parallel-array pattern but go into currentSelectList3,
                // which showSizeGroup uses to pre-check the groups.
                JSONArray array = JSONArray.parseArray(sizes);

                JSONArray ids = JSONArray.parseArray(getString("sizes"));

                int size = array.size();
                String str = "";
                for (int i = 0; i < size; i++) {
                    String name = array.getString(i);
                    String id = ids.getString(i);
                    CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
                    entitiesDTO.setCheck(true);
                    entitiesDTO.setCode(id);
                    entitiesDTO.setName(name);
                    currentSelectList3.add(entitiesDTO);
                    if (i == size - 1) {
                        str += name;
                    } else {
                        str += name + ",";
                    }
                }
                tvSize.setText(str);
            }
        }
    }

    /***
     * 辅助方法  防止空指针异常
     * @param key
     * @return
     */
    private String getString(String key) {
        // Lookup that does not throw: missing archives, a missing key or a JSON null all give "".
        String str = "";
        if (archives != null) {
            str = archives.getString(key);
        }

        if (str == null) {
            str = "";
        }
        return str;
    }

    /***
     * 显示尺码数组
     * @param list
     */
    @Override
    public void showSizeGroup(List<SizeGroupEntity> list) {

        //修改专用  选中
        if (list != null && list.size() > 0) {
            // Replaces sizeGroup when the list is non-empty. A size is checked when its code is in
            // currentSelectList3, and a group only when all its sizes are; in add mode that list
            // is empty, so everything starts unchecked.
            sizeGroup = list;
            //判断是否之前是否有选择尺码
            for (SizeGroupEntity sizeGroupEntity : list) {
                // Groups with no sizes keep their existing group flag.
                if (sizeGroupEntity.getSizes() != null && sizeGroupEntity.getSizes().size() > 0) {
                    boolean groupCheck = true;
                    for (SizeGroupEntity.Size size : sizeGroupEntity.getSizes()) {
                        boolean code = haveSelect(size.getCode());
                        size.setCheck(code);
                        if (!code) {
                            groupCheck = false;
                        }
                    }
                    sizeGroupEntity.setCheck(groupCheck);
                }
            }
        }
    }

    /***
     * 尺码是否已选中
     * @param code
     * @return
     */
    private boolean haveSelect(String code) {
        // Linear search by code; a null list means nothing is selected.
        if (currentSelectList3 != null) {
            for (CommonFilterEntity.EntitiesDTO entitiesDTO : currentSelectList3) {
                if (entitiesDTO.getCode().equals(code)) {
                    return true;
                }
            }
        }
        return false;
    }

    /***
     * 展示标题名称
     * @param list
     */
    @Override
    public void showDisplayNames(List<DisplayNameEntity> list) {
        // Turns each server label into a price row; a null or empty list adds nothing.
        if (list != null && list.size() > 0) {
            List<ArchivePrice> list1 = new ArrayList<>();
            for (DisplayNameEntity name : list) {
                ArchivePrice archivePrice = new ArchivePrice();
                // Keys are lowercased so that getRecord, showMainAttribute and the rawValue lookup
                // all use the same form.
                archivePrice.setKey(name.getParamName().toLowerCase());
                archivePrice.setName(getPriceName(name.getParamName().toLowerCase(), name.getParamDisplay()));
                // rawValue records whether a value exists. Record value "12.5" gives value 12.5
                // and rawValue "12.5"; "0" gives rawValue "0"; a missing key, or add mode, gives
                // "", which getRecord treats as unfilled for the required price.
                double value = getPriceValue(name.getParamName().toLowerCase());
                archivePrice.setValue(value);
                // rawValue 标记是否已有数值：有数值为数值本身，接口返回了0或空值为"0"，否则为""
                if (value > 0) {
                    // 接口有数值
                    archivePrice.setRawValue(String.valueOf(value));
                } else {
                    if (archives != null) {
                        String rawValue = archives.getString(name.getParamName().toLowerCase());
                        if (rawValue != null && !rawValue.trim().isEmpty()) {
                            // 接口返回了值但不大于0
                            archivePrice.setRawValue("0");
                        } else {
                            // 接口没有返回值，标记为"未编辑"状态
                            archivePrice.setRawValue("");
                        }
                    } else {
                        // archives为空，标记为"未编辑"状态
                        archivePrice.setRawValue("");
                    }
                }
                //0 添加  1修改  可编辑
                final boolean isEdit = viewType == 0 || viewType == 1;
                // viewType 0 and 1 make rows editable; 2 leaves them read-only until reset or
                // reset2 runs.
                archivePrice.setEdit(isEdit);

                // 标准售价是必填
                archivePrice.setREQUIRED(name.getParamName().equalsIgnoreCase("bzsj"));

                list1.add(archivePrice);
            }
            // Appends through the adapter, so these rows go after any rows already present.
            adapter.addData(list1);
        }
    }

    /***
     * 获取价格字段名称
     * @param key
     * @param name
     * @return
     */
    private String getPriceName(String key, String name) {
        // A non-empty display name wins. Otherwise one of eight known keys maps to a built-in
        // label, and any other key gets "".
        if (name != null && name.length() > 0) {
            return name;
        }

        if (key.equals("bzjj")) {
            return "标准进价";
        } else if (key.equals("jj1")) {
            return "进价1";
        } else if (key.equals("jj2")) {
            return "进价2";
        } else if (key.equals("bzsj")) {
            return "标准售价";
        } else if (key.equals("sj1")) {
            return "售价1";
        } else if (key.equals("sj2")) {
            return "售价2";
        } else if (key.equals("sj3")) {
            return "售价3";
        } else if (key.equals("sj4")) {
            return "售价4";
        }
        return "";
    }

    /***
     * 获取字段值
     * @param key
     * @return
     */
    private double getPriceValue(String key) {
        if (archives == null) {
            return 0.0D;
        }
        // A missing key returns null, which makes parseDouble throw; the catch turns that, and any
        // non-numeric text, into 0.
        String str = archives.getString(key);
        double value = 0.00;
        try {
            value = Double.parseDouble(str);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /***
     * 获取属性列表
     * @param entity
     */
    @Override
    public void showQueryCondition(QueryConditionEntity entity) {
        // Rebuilds showMap from the attribute fields, one "arguments,value" key per field, and
        // keeps the fields in queries for getRecord.
        if (entity != null && entity.getEntity() != null && entity.getEntity().getQueryFields() != null) {
            showMap.clear();
            List<QueryConditionEntity.EntityBean.QueryFieldsBean> queryFields = entity.getEntity().getQueryFields();
            queries = queryFields;
            for (QueryConditionEntity.EntityBean.QueryFieldsBean queriesBean : queryFields) {
                String key = queriesBean.getArguments() + "," + queriesBean.getValue();
                showMap.put(key, getCommons(queriesBean.getArguments()));
            }

            // erpType != 1 且不是修改模式，并且服务端版本支持时，使用主档控制，否则默认显示
            if (UserManager.getErpType() != 1 && viewType != 1 && CommonUtils.checkServerApi2440()) {
                // Config-driven display is used only for ERP types other than 1, outside edit
                // mode, and when the server supports it; otherwise the summary lists every field's
                // first entry.
                getDataModel();
            } else {
                showAttribute();
            }
        }

    }

    private void showAttribute() {
        List<CommonFilterEntity.EntitiesDTO> list = new ArrayList<>();
        // Takes the first entry of each non-empty list in HashMap order and joins their names with
        // commas, with no visibility filter.
        Collection<List<CommonFilterEntity.EntitiesDTO>> values = showMap.values();

        for (List<CommonFilterEntity.EntitiesDTO> value : values) {
            if (value != null && value.size() > 0) {
                list.add(value.get(0));
            }
        }
        String str = "";
        for (int i = 0, size1 = list.size(); i < size1; i++) {
            if (i == list.size() - 1) {
                str += list.get(i).getName();
            } else {
                str += list.get(i).getName() + ",";
            }
        }
        tvAttribute.setText(str);
    }

    /**
     * Edit mode reads "<field>_sxmc" and "<field>_sxdm" with the field lowercased, so "PP" reads
     * "pp_sxmc"; a blank name gives an empty list and thus code "000" in getRecord. Add mode gives
     * a placeholder entry with code "000".
     */
    private List<CommonFilterEntity.EntitiesDTO> getCommons(String brandCode) {


        List<CommonFilterEntity.EntitiesDTO> itemList = new ArrayList<>();
        if (archives != null) {
            String name = archives.getString(brandCode.toLowerCase() + "_sxmc");
            String code = archives.getString(brandCode.toLowerCase() + "_sxdm");

            if (name != null && name.length() > 0) {
                CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
                entitiesDTO.setCheck(true);
                entitiesDTO.setName(name);
                entitiesDTO.setCode(code);
                itemList.add(entitiesDTO);
            }
        } else {
            CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
            entitiesDTO.setCheck(true);
            entitiesDTO.setName("未定义");
            entitiesDTO.setCode("000");
            itemList.add(entitiesDTO);

        }
        return itemList;
    }


    /**
     * Flips status only when the tapped type differs from the last one, then records the tap;
     * other values change nothing.
     */
    private void handleClick(int clicked) {
        if (clicked == 30) {
            // 颜色
            if (lastClicked != 30) {
                status = !status;  // 如果上次点击不是颜色,切换状态
            }
            lastClicked = 30;
        } else if (clicked == 34) {
            // 单位
            if (lastClicked != 34) {
                status = !status;  // 如果上次点击不是单位,切换状态
            }
            lastClicked = 34;
        } else if (clicked == 3) {
            // 供货商
            if (lastClicked != 3) {
                status = !status;  // 如果上次点击不是供货商,切换状态
            }
            lastClicked = 3;
        }
    }

    /****
     * 获取过滤列表
     */
    @Override
    public void showCommonFilterSuccess(CommonFilterEntity commonFilterEntity) {
        // The drawer title follows type; anything other than 34 or 30 is labeled as supplier.
        if (type == 34) {
            tvTitle.setText("单位");
        } else if (type == 30) {
            tvTitle.setText("颜色");
        } else {
            tvTitle.setText("供货商");
        }

        // The drawer opens on page 1 before the page check, so it opens even when there is no
        // data.
        if (filterIndex == 1) {
            drawerLayout.openDrawer(Gravity.END);
        }

        if (commonFilterEntity != null) {
            // A page past pageCount means no data when it is page 1, or the end of paging later;
            // pageCount 2 with filterIndex 3 marks no more data.
            if (filterIndex > commonFilterEntity.getPageCount()) {
                if (filterIndex == 1) {
                    showErrorType(1001, "没有数据");
                } else {
                    // 可能是最后一页
                    refreshDataNo();
                }

            } else {
                // The index advances only for accepted pages, so the next load-more asks for the
                // following page.
                filterIndex++;
                List<CommonFilterEntity.EntitiesDTO> entities = commonFilterEntity.getEntities();

                if (type == 34) {
                    // For unit and supplier, the stored selection is swapped for the matching
                    // server object and marked checked, so the list item and the selection entry
                    // are the same object.
                    if (currentSelectList.size() > 0) {
                        String ghsdm = currentSelectList.get(0).getCode();
                        for (CommonFilterEntity.EntitiesDTO entitiesDTO : entities) {
                            if (entitiesDTO.getCode().equals(ghsdm)) {
                                entitiesDTO.setCheck(true);

                                currentSelectList.clear();
                                currentSelectList.add(entitiesDTO);
                                break;
                            }
                        }
                    }
                } else if (type == 3) {
                    if (currentSelectList2.size() > 0) {
                        String ghsdm = currentSelectList2.get(0).getCode();
                        for (CommonFilterEntity.EntitiesDTO entitiesDTO : entities) {
                            if (entitiesDTO.getCode().equals(ghsdm)) {
                                entitiesDTO.setCheck(true);

                                currentSelectList2.clear();
                                currentSelectList2.add(entitiesDTO);
                                break;
                            }
                        }
                    }
                } else if (type == 30) {
                    //颜色
                    if (currentSelectList1.size() > 0) {
                        List<CommonFilterEntity.EntitiesDTO> currentSelectList6 = new ArrayList<>();
                        for (CommonFilterEntity.EntitiesDTO entitiesDTO : entities) {
                            for (CommonFilterEntity.EntitiesDTO entitiesDTO1 : currentSelectList1) {
                                if (entitiesDTO.getCode().equals(entitiesDTO1.getCode())) {
                                    entitiesDTO.setCheck(true);
                                    currentSelectList6.add(entitiesDTO);
                                    break;
                                }
                            }
                        }
                    }
                }
                // On the full-list tab the adapter's data is resultList, so adding through the
                // adapter also updates the view; on the selected-only tab the page goes into
                // resultList without touching the adapter.
                if (resultAdapter.getData() == resultList) {
                    resultAdapter.addData(entities);
                } else {
                    resultList.addAll(entities);
                }
            }


        } else {
            if (filterIndex == 1) {
                showErrorType(1001, "没有数据");
            } else {
                refreshDataNo();
            }
        }

    }

    /***
     * 获取默认配置  单位，供货商
     * @param entitiesDTOCommonFilterEntity
     */
    @Override
    public void showCommonFilterDefault(CommonFilterEntity entitiesDTOCommonFilterEntity) {
        // Picks the first entry as the default. A unit reply sets the unit, then requests
        // suppliers with type 3; a supplier reply sets the supplier and ends the chain. A null or
        // empty entity list stops the chain.
        List<CommonFilterEntity.EntitiesDTO> entities = entitiesDTOCommonFilterEntity.getEntities();
        if (entities != null && entities.size() > 0) {
            if (type == 34) {
                //默认第一条
                CommonFilterEntity.EntitiesDTO entitiesDTO = entities.get(0);

                tvCompany.setText(entitiesDTO.getName());
                currentSelectList.clear();
                currentSelectList.add(entitiesDTO);

                //获取默认供货商
                type = 3;
                // Reuses filterIndex and currentConditions as they are.
                mPresenter.getCommonFilter("" + type, filterIndex, 100, currentConditions, false, true);

            } else if (type == 3) {
                //默认第一条
                CommonFilterEntity.EntitiesDTO entitiesDTO = entities.get(0);
                tvSupplier.setText(entitiesDTO.getName());
                currentSelectList2.clear();
                currentSelectList2.add(entitiesDTO);

            }
        }
    }

    /**
     * Opens the picture popup for the first goods returned; a null reply or an empty list does
     * nothing.
     */
    @Override
    public void showGoodsInfoList(GoodsInfoEntity goodsInfoListEntity) {
        if (goodsInfoListEntity == null) {
            return;
        }
        List<GoodsInfoEntity.EntitiesDTO> entities = goodsInfoListEntity.getEntities();
        if (entities != null && entities.size() > 0) {
            showGoodsAboveView(entities.get(0));
        }
    }

    /****
     * 成功
     * @param msg
     */
    @Override
    public void showSuccess(String msg) {
        // Runs after an add or update succeeds. With display on, the saved goods are looked up and
        // the popup's sure button decides what happens next. Otherwise updateType does: 1 keeps
        // the form in add mode, 2 clears it, and 0 opens the detail screen and finishes.
        baseHideLoading();
        if (above) {
            //陈列图片
            JSONObject orderCondition = new JSONObject();
            orderCondition.put("SPDM", "shangpin.spdm ='" + "'" + spdm + "'" + "'");
            LogUtils.i(orderCondition.toJSONString());
            // Looks up goods with date type "TODAY", page 1, 10 per page, filtered by the saved
            // code; showGoodsInfoList opens the popup for the first hit.
            mPresenter.showGoodsInfoList("TODAY", "", "", 1, 10, orderCondition.toJSONString(), "");

        } else {
            if (updateType == 1) {
                baseShowToast("保存成功，可以继续添加！");
                reset();
            } else if (updateType == 2) {
                baseShowToast("保存成功，可以继续添加！");
                reset2();
            } else {
                startGoodsDetail();

                finish();
            }

        }
    }

    /****
     * 查看详情
     */
    private void startGoodsDetail() {
        // Opens the detail screen for spdm, passing a "MONTH" condition whose conditions JSON
        // holds the code, plus the inventory and new-goods flags.
        Intent intent = new Intent(this, GoodsCenterInfoActivity.class);
        AppConditionEntity conditionEntity = new AppConditionEntity();
        conditionEntity.setDateType("MONTH");
        //商品编码条件限制
        JSONObject orderCondition = new JSONObject();
        orderCondition.put("SPDM", spdm);
        // The second entity copies date type and dates from the first and adds the conditions.
        AppConditionEntity conditionEntity2 = new AppConditionEntity();
        conditionEntity2.setDateType(conditionEntity.getDateType());
        conditionEntity2.setStartDate(conditionEntity.getStartDate());
        conditionEntity2.setEndDate(conditionEntity.getEndDate());
        conditionEntity2.setConditions(orderCondition.toString());
        intent.putExtra("IS_INVENTORY", 1);
        intent.putExtra("GOOD_SPDM", spdm);
        intent.putExtra("condition", conditionEntity2);
        intent.putExtra("IS_NEW_GOODS", isSyAddGoodsList);
        startActivity(intent);
    }

    /****
     * 失败
     * @param msg
     */
    @Override
    public void showError(String msg) {
        baseHideLoading();
        baseShowToast(msg);
    }

    /***
     * 展示刷新状态
     * @param type
     * @param message
     */
    @Override
    public void showErrorType(int type, String message) {
        //网络
        if (type == 1002) {
            // Code 1002 shows the no-network view and ends refresh and load-more as failed; any
            // other code shows the empty view and ends them normally.
            resultAdapter.setEmptyView(R.layout.base_no_network);
            refreshDataError();
        } else {
            resultAdapter.setEmptyView(R.layout.base_empty);
            refreshDataFinish();
        }
    }

    /***
     * 删除成功
     * @param entitiesDTOS
     */
    @Override
    public void deleteSuccess(List<GoodsInfoEntity.EntitiesDTO.ImagesDTO> entitiesDTOS) {
        // Only a non-empty reply updates the popup's images.
        if (entitiesDTOS != null && entitiesDTOS.size() > 0) {
            confirm.setImages(entitiesDTOS);
        }
    }

    /**
     * Only the drawer list pages; paging is turned off on the main form list.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        //加载更多
        if (refreshLayout == refreshTipLayout) {
            getFilterList();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (refreshLayout == refreshTipLayout) {
            // Back to page 1: the no-more-data flag is reset and the old results are cleared
            // before fetching.
            filterIndex = 1;
            //刷新
            resetDataNo();
            clearFilterList();
            getFilterList();
        }
    }

    @Override
    public void resetDataNo() {
        refreshTipLayout.resetNoMoreData();
    }

    @Override
    public void refreshDataFinish() {
        refreshTipLayout.finishRefresh();
        refreshTipLayout.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        refreshTipLayout.finishLoadMore(false);
        refreshTipLayout.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {

        // Used when a later page lies past pageCount.
        refreshTipLayout.finishLoadMoreWithNoMoreData();
    }

    /***
     * listview item点击事件
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

        //找出当前的对象
        OutboundInfoEntity.DataDTO.RecordDetail recordDetail = (OutboundInfoEntity.DataDTO.RecordDetail) adapter.getData().get(position);
        int id = view.getId();
        // Delete removes the row from list. Plus and minus change the count by one, and minus
        // stops at 0: 1 becomes 0, and 0 stays 0.
        if (id == R.id.img_delete) {
            list.remove(recordDetail);

        } else if (id == R.id.tv_jia) {
            double num = recordDetail.getNum();
            double v = num + 1.0;
            recordDetail.setNum(v);

        } else if (id == R.id.tv_jian) {
            double num = recordDetail.getNum();
            if (num > 0) {
                double v = num - 1.0;
                recordDetail.setNum(v);
            }
        }

        adapter.notifyDataSetChanged();
    }


    //***筛选*****

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Tab one shows every result with type 0. Tab two shows only checked results with type 1,
        // and tapping one there removes it. Each switch installs a new item listener.
        switch (i) {
            case R.id.radio_one:
                for (int j = 0; j < resultList.size(); j++) {
                    CommonFilterEntity.EntitiesDTO entitiesDTO = resultList.get(j);
                    entitiesDTO.setType(0);
                }
                // Points the adapter back at resultList, so later pages are appended through the
                // adapter again.
                resultAdapter.setNewData(resultList);
                //刷新点击事件
                resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                        //选中
                        boolean check = !resultList.get(position).isCheck();
                        // Non-color types are single-select: all rows are cleared first, then the
                        // tapped row gets the toggled state, so tapping the selected unit clears
                        // it and empties the selection.
                        if (type != 30) {
                            //单选
                            for (int j = 0; j < resultList.size(); j++) {
                                resultList.get(j).setCheck(false);
                            }
                        }

                        resultList.get(position).setCheck(check);
                        CommonFilterEntity.EntitiesDTO entitiesDTO = resultList.get(position);

                        if (type == 34) {  //单位
                            currentSelectList.clear();
                            if (entitiesDTO.isCheck()) {
                                currentSelectList.add(entitiesDTO);
                            }
                        } else if (type == 30) {
                            //颜色
                            if (entitiesDTO.isCheck()) {
                                currentSelectList1.add(entitiesDTO);
                            } else {
                                currentSelectList1.remove(entitiesDTO);
                            }
                        } else { //供货商
                            currentSelectList2.clear();

                            if (entitiesDTO.isCheck()) {
                                currentSelectList2.add(entitiesDTO);
                            }
                        }

                        resultAdapter.notifyDataSetChanged();
                    }
                });

                break;
            case R.id.radio_two:
                // Built fresh on each switch; checks changed later in tab one show up here only
                // when tab two is chosen again.
                List<CommonFilterEntity.EntitiesDTO> currentSelectList4 = new ArrayList<>();
                for (int j = 0; j < resultList.size(); j++) {
                    CommonFilterEntity.EntitiesDTO entitiesDTO = resultList.get(j);
                    if (entitiesDTO.isCheck()) {
                        entitiesDTO.setType(1);
                        currentSelectList4.add(entitiesDTO);
                    }
                }

                // The adapter now holds the selected-only list, which showCommonFilterSuccess
                // detects so it does not append pages to it.
                resultAdapter.setNewData(currentSelectList4);
                //刷新点击事件
                resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                        if (currentSelectList4.size() > 0) {
                            // Removes by position from the tab-two list, clears the check on the
                            // resultList entry with the same code, and drops the object from the
                            // current type's selection.
                            CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectList4.remove(position);
                            //更改全局数据里面的选择状态
                            for (int i = 0; i < resultList.size(); i++) {
                                CommonFilterEntity.EntitiesDTO entitiesDTO1 = resultList.get(i);
                                if (entitiesDTO.getCode().equals(entitiesDTO1.getCode())) {
                                    resultList.get(i).setCheck(false);
                                    break;
                                }
                            }
                            if (type == 34) {
                                currentSelectList.remove(entitiesDTO);
                            } else if (type == 30) {
                                currentSelectList1.remove(entitiesDTO);
                            } else {
                                currentSelectList2.remove(entitiesDTO);

                            }
                            resultAdapter.notifyDataSetChanged();
                        }

                    }
                });
                break;
        }

    }

    /***
     * 单项目点击事件
     * @param baseQuickAdapter
     * @param view
     * @param i
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        // Default handler until a tab switch replaces it; it follows the same selection rules as
        // tab one.
        if (baseQuickAdapter instanceof QueryConditionFilterAdapter) {
            //选中
            boolean check = !resultList.get(i).isCheck();
            if (type != 30) {
                //单选
                for (int j = 0; j < resultList.size(); j++) {
                    resultList.get(j).setCheck(false);
                }
            }

            resultList.get(i).setCheck(check);
            CommonFilterEntity.EntitiesDTO entitiesDTO = resultList.get(i);
            if (type == 34) {
                currentSelectList.clear();
                if (entitiesDTO.isCheck()) {
                    currentSelectList.add(entitiesDTO);

                } else {
                    currentSelectList.remove(entitiesDTO);

                }
            } else if (type == 30) {
                //颜色
                if (entitiesDTO.isCheck()) {
                    currentSelectList1.add(entitiesDTO);
                } else {
                    currentSelectList1.remove(entitiesDTO);
                }
            } else { //供货商
                currentSelectList2.clear();
                if (entitiesDTO.isCheck()) {
                    currentSelectList2.add(entitiesDTO);
                } else {
                    currentSelectList2.remove(entitiesDTO);
                }
            }
            resultAdapter.notifyDataSetChanged();

        }
    }

    /***
     * 显示陈列图片弹窗
     * @param recordDetails
     */
    private void showGoodsAboveView(GoodsInfoEntity.EntitiesDTO recordDetails) {
        //弹窗
        confirm = (BottomGoodsAboveWindow) new XPopup.Builder(this).asCustom(new BottomGoodsAboveWindow(this, recordDetails));
        // Wires the popup actions: camera, gallery, delete, and sure, which decides the next step.
        confirm.setOnEnsureClick(new BottomGoodsAboveWindow.OnEnsureClick() {
            @Override
            public void onClickTackPicture() {
                //拍摄图片
                tackPicture();
            }

            @Override
            public void onClickSelectPicture() {
                //选择图片

                selectPicture();
            }

            @Override
            public void deleteImg(GoodsInfoEntity.EntitiesDTO.ImagesDTO entitiesBean) {
                //删除图片
                deleteImage(entitiesBean);
            }

            @Override
            public void onSure() {
                //确定
                //0 添加  1修改
                if (viewType == 1) {
                    // Edit mode switches to add mode through reset; add mode follows updateType as
                    // showSuccess does.
                    reset();
                } else {

                    if (updateType == 0) {
                        startGoodsDetail();

                        finish();
                    } else if (updateType == 1) {
                        baseShowToast("保存成功，可以继续添加！");
                        reset();
                    } else if (updateType == 2) {
                        baseShowToast("保存成功，可以继续添加！");
                        reset2();
                    }

                }

            }
        });
        // The popup stays referenced in confirm, so later upload and delete replies update this
        // instance.
        confirm.show();
    }

    /***
     * 复制：切换为添加模式并可编辑
     */
    private void reset() {
        // Switches to add mode but keeps every field value; the code and all price rows become
        // editable.
        viewType = 0;
        edtCode.setEnabled(true);
        List<ArchivePrice> data = adapter.getData();
        //可编辑
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setEdit(true);
        }

        // Starts at position 1 to step past the header view, and covers data.size() rows.
        adapter.notifyItemRangeChanged(1, data.size());
    }

    /***
     * 重置表单
     */
    private void reset2() {
        // Like reset, but also zeroes prices, clears rawValue and most fields, then reloads the
        // default unit and supplier through initDefault.
        viewType = 0;
        edtCode.setEnabled(true);

        List<ArchivePrice> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            ArchivePrice bean = data.get(i);
            bean.setEdit(true);
            bean.setValue(0.00D);
            bean.setRawValue("");  // 重置为0时，同时清除rawValue标记，表示未编辑状态
        }
        //可编辑
        adapter.notifyItemRangeChanged(1, data.size());

        edtSymbol.setText("");  //助记符
        tvSupplier.setText(""); //供货商
        currentSelectList2.clear();
        edtTip.setText("");  //备注
        edtTm1.setText("");
        edtTm2.setText("");
        edtTm3.setText("");
        edtCf1.setText("");
        edtCf2.setText("");
        edtCf3.setText("");
        swSpecial.setChecked(false); //特价
        box.setChecked(false);//陈列

        edtName.setText("");
        edtCode.setText("");
        tvColor.setText("");
        // The color selection is cleared along with its text; size check flags and attributes keep
        // their state, and only the size text is cleared.
        currentSelectList1.clear();
        tvSize.setText("");

        //默认
        initDefault();

    }

    /***
     * 检查权限并打开相机
     */
    private void checkPermissionsAndOpenCamera() {
        // Collects only the missing permissions: camera, plus READ_MEDIA_IMAGES on Android 13+ or
        // READ_EXTERNAL_STORAGE below that.
        String[] permissions = {android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE};
        List<String> permissionList = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(android.Manifest.permission.CAMERA);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13及以上版本检查READ_MEDIA_IMAGES权限
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(android.Manifest.permission.READ_MEDIA_IMAGES);
            }
        } else {
            // 旧版本Android需要检查READ_EXTERNAL_STORAGE权限
            if (ContextCompat.checkSelfPermission(this, permissions[1]) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }

        if (!permissionList.isEmpty()) {
            // When anything is missing it requests those permissions with code 100 and does not
            // open the camera in this call.
            ActivityCompat.requestPermissions(this, permissionList.toArray(new String[0]), REQUEST_CAMERA_PERMISSION);
        } else {
            openCamera();
        }
    }

    /**
     * Has the value 100, as REQUEST_CAMERA and the attribute request do.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 100;

    /***
     * 拍照图片
     */
    private void tackPicture() {
        // On Android 14+ the permission check is done here. Older versions show an explanation
        // popup when storage or camera access is missing and open the camera on Yes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            /**
             * Android 14
             */
            LogUtils.i("android 14 获取权限");
            // Android 14需要检查相关权限
            checkPermissionsAndOpenCamera();
        } else {
            if (!PermissionChecker.isCheckReadStorage(SelectMimeType.ofImage(), this) || (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
                PermissionPopuWindown popuWindown = new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行拍照上图图片，允许后才能使用拍照功能，否则无法使用?");
                PermissionPopuWindown finalPopuWindown = popuWindown;
                popuWindown.setYesOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 点击事件
                        openCamera();
                        finalPopuWindown.dismiss();
                    }
                });
                popuWindown = (PermissionPopuWindown) new XPopup.Builder(this).asCustom(popuWindown);
                popuWindown.show();
            } else {
                openCamera();
            }
        }
    }


    /***
     * 打开相机
     */
    private void openCamera() {


        // Android 14+ uses the system camera intent with a FileProvider file; older versions use
        // the PictureSelector camera.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Android 14及以上版本使用新版本拍照流程
            launchCamera();
        } else {
            startCamera();
        }

    }

    private void startCamera() {
        // Each shot is compressed by Luban and then uploaded through imageUpLoad.
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        // 使用Luban压缩
                        Luban.with(context)
                                .load(source)
                                .ignoreBy(100)
                                .setCompressListener(new OnNewCompressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(String source, File compressFile) {
                                        // Success reports the compressed file's path; an error
                                        // reports null for that source.
                                        if (call != null) {
                                            call.onCallback(source, compressFile.getAbsolutePath());
                                        }
                                    }

                                    @Override
                                    public void onError(String source, Throwable e) {
                                        if (call != null) {
                                            call.onCallback(source, null);
                                        }
                                    }
                                }).launch();
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        //上传图片
                        imageUpLoad(result);
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });

    }

    private void launchCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A new file for each shot. Its URI reaches the camera app through the FileProvider, whose
        // authority is the package name plus ".fileProvider", and the result returns to
        // onActivityResult with REQUEST_CAMERA.
        photoFile = createImageFile();
        photoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", photoFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * 创建拍照图片
     *
     * @return
     */
    private File createImageFile() {
        // Names follow JPEG_yyyyMMdd_HHmmss.jpg in the app-specific external pictures directory,
        // so two shots in the same second get the same name.
        @SuppressLint({"NewApi", "LocalSuppress"}) String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return new File(storageDir, "JPEG_" + timeStamp + ".jpg");
    }

    /**
     * Same value as REQUEST_CAMERA_PERMISSION and the attribute request code; onActivityResult
     * tells them apart by result code and photoFile.
     */
    private static final int REQUEST_CAMERA = 100;

    /**
     * 文件上传
     */
    public void imageUpLoad15(File compression) {
        // Uploads one file as multipart form data with the goods code, group type "1" and group
        // "NotGrouped", using the token and tenant headers; the code is spdm as last set by
        // getRecord or addGoods.
        baseShowLoading("图片上传中……");
        final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
        //创建一个Builder,设置为MultipartBody.FORM 构造一个MultipartBody
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Logs headers only, with Authorization hidden.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        // 日志中不输出令牌
        httpLoggingInterceptor.redactHeader("Authorization");
        // 指定网络请求超时时长
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(360, TimeUnit.SECONDS) // 指定链接超时时长
                .writeTimeout(360, TimeUnit.SECONDS) // 指定写操作超时时长
                .readTimeout(360, TimeUnit.SECONDS) // 指定读操作超时时长
                .addInterceptor(httpLoggingInterceptor)
                .build();
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);


        String path = compression.getAbsolutePath();
        File file = new File(path);
        // Sent as image/png whatever the file's actual format.
        RequestBody imageBody = RequestBody.create(MEDIA_TYPE_PNG, file);
        // 添加文件参数到请求体中
        builder.addFormDataPart("Files", file.getName(), imageBody);

        builder.addFormDataPart("GoodsCode", spdm);
        builder.addFormDataPart("GroupTypeCode", "1");
        builder.addFormDataPart("GroupCode", "NotGrouped");

        final MultipartBody requestBody = builder.build();
        final Request request = new Request.Builder().url(ApiConstants.getBaseUrl() + "api/app/reportCenter/app_UploadGoodsPicture").post(requestBody).addHeader("Authorization", UserManager.getUserToken()).addHeader("x-tenant-id", UserManager.getUserxTenantId()).build();

        Timber.i(UserManager.getUserxTenantId());
        Call call = client.newCall(request);
        // Runs asynchronously. Failure is reported on the UI thread. A reply whose code is not 0
        // refreshes the popup's images on the UI thread, while code 0 or a null parse result shows
        // a failure toast.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                UpdateArchivesActivity.this.runOnUiThread(() -> {
                    baseHideLoading();
                    showToast("上传失败，请检查");
                    XDLogUtils.d(e.toString());
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                baseHideLoading();
                String string = response.body().string();
                UploadImgEntity codeEntity = JSON.parseObject(string, UploadImgEntity.class);
                LogUtils.json(codeEntity);
                if (codeEntity != null && !(codeEntity.getCode() == 0)) {
                    UpdateArchivesActivity.this.runOnUiThread(() -> confirm.setImages(codeEntity.getEntity()));
                } else {
                    ToastUtils.showLong("上传失败，请检查");
                }

            }
        });

    }


    /***
     * 选取图片
     */
    private void selectPicture() {
        // Without read permission an explanation popup appears first, and Yes opens the gallery;
        // with permission the gallery opens at once. Either way it allows up to 3 images, no
        // camera tile, cropping through the intercept listener, and Luban compression before
        // imageUpLoad.
        if (!PermissionChecker.isCheckReadStorage(SelectMimeType.ofImage(), this)) {
            PermissionPopuWindown popuWindown = new PermissionPopuWindown(this, "文件读写权限说明", "使用相册选择图片功能，进行图片上传，允许后才能使用图片选择和上次功能，否则无法使用?");
            PermissionPopuWindown finalPopuWindown = popuWindown;
            popuWindown.setYesOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击事件
                    PictureSelector.create(UpdateArchivesActivity.this)
                            .openGallery(SelectMimeType.ofImage())
                            .setMaxSelectNum(3)
                            .isDisplayCamera(false)
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setEditMediaInterceptListener(getCustomEditMediaEvent())  // 设置裁剪拦截器
                            .setCompressEngine(new CompressFileEngine() {
                                @Override
                                public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                                    Luban.with(context)
                                            .load(source)
                                            .ignoreBy(100)
                                            .setCompressListener(new OnNewCompressListener() {
                                                @Override
                                                public void onStart() {
                                                }

                                                @Override
                                                public void onSuccess(String source, File compressFile) {
                                                    if (call != null) {
                                                        call.onCallback(source, compressFile.getAbsolutePath());
                                                    }
                                                }

                                                @Override
                                                public void onError(String source, Throwable e) {
                                                    if (call != null) {
                                                        call.onCallback(source, null);
                                                    }
                                                }
                                            }).launch();
                                }
                            })
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    //上传图片
                                    imageUpLoad(result);
                                }

                                @Override
                                public void onCancel() {
                                    // 取消
                                }
                            });
                    finalPopuWindown.dismiss();
                }
            });

            popuWindown = (PermissionPopuWindown) new XPopup.Builder(this).asCustom(popuWindown);

            popuWindown.show();
        } else {
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setMaxSelectNum(3)
                    .isDisplayCamera(false)
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setEditMediaInterceptListener(getCustomEditMediaEvent())  // 设置裁剪拦截器
                    .setCompressEngine(new CompressFileEngine() {
                        @Override
                        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                            Luban.with(context)
                                    .load(source)
                                    .ignoreBy(100)
                                    .setCompressListener(new OnNewCompressListener() {
                                        @Override
                                        public void onStart() {
                                        }

                                        @Override
                                        public void onSuccess(String source, File compressFile) {
                                            if (call != null) {
                                                call.onCallback(source, compressFile.getAbsolutePath());
                                            }
                                        }

                                        @Override
                                        public void onError(String source, Throwable e) {
                                            if (call != null) {
                                                call.onCallback(source, null);
                                            }
                                        }
                                    }).launch();
                        }
                    })
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            //上传图片
                            imageUpLoad(result);
                        }

                        @Override
                        public void onCancel() {
                            // 取消
                        }
                    });
        }

    }

    /**
     * 自定义编辑图片事件
     *
     * @return
     */
    private OnMediaEditInterceptListener getCustomEditMediaEvent() {

        // Crops are written to the sandbox folder, using the UCrop options from buildOptions.
        return new MeOnMediaEditInterceptListener(getSandboxPath(), buildOptions());
    }

    /**
     * 设置uCrop缩放、裁剪等UI
     *
     * @return
     */
    private static UCrop.Options buildOptions() {
        // Free-style crop with frame and grid, bottom controls shown, and a maximum scale
        // multiplier of 100.
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        options.setShowCropFrame(true);
        options.setShowCropGrid(true);
        options.setCircleDimmedLayer(false);
        options.withAspectRatio(-1, -1);
        options.isCropDragSmoothToCenter(false);
        options.setMaxScaleMultiplier(100);
        return options;
    }

    /**
     * 沙盒绝对路径
     *
     * @return
     */
    private String getSandboxPath() {
        // Creates the "Sandbox" folder under the app's external files directory when it is
        // missing, and returns it with a trailing separator so file names can be appended
        // directly.
        File externalFilesDir = getExternalFilesDir("");
        File customFile = new File(externalFilesDir.getAbsolutePath(), "Sandbox");
        if (!customFile.exists()) {
            customFile.mkdirs();
        }
        return customFile.getAbsolutePath() + File.separator;
    }

    /***
     * 删除图片
     * @param entitiesBean
     */
    private void deleteImage(GoodsInfoEntity.EntitiesDTO.ImagesDTO entitiesBean) {
        //删除数据
        mPresenter.deleteImg(entitiesBean);
    }

    /**
     * 文件上传
     */
    @SuppressLint("CheckResult")
    public void imageUpLoad(ArrayList<LocalMedia> compression) {
        // Uploads all picked images in one multipart request, with the same goods fields and
        // headers as imageUpLoad15 but without the logging interceptor.
        baseShowLoading("图片上传中……");
        final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
        //创建一个Builder,设置为MultipartBody.FORM 构造一个MultipartBody
        // 指定网络请求超时时长
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(360, TimeUnit.SECONDS) // 指定链接超时时长
                .writeTimeout(360, TimeUnit.SECONDS) // 指定写操作超时时长
                .readTimeout(360, TimeUnit.SECONDS) // 指定读操作超时时长
                .build();
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);


        //循环添加文件
        for (int i = 0; i < compression.size(); i++) {
            LocalMedia media = compression.get(i);
            if (media == null) {
                continue;
            }
            String path;
            // Path priority: compressed, then cropped, then a content URI resolved to a file path,
            // then the real path; null entries are skipped.
            if (!TextUtils.isEmpty(media.getCompressPath())) {
                // 以压缩路径为准
                path = media.getCompressPath();
            } else if (!TextUtils.isEmpty(media.getCutPath())) {
                // 判断是否有裁剪路径
                path = media.getCutPath();
            } else {
                if (!TextUtils.isEmpty(media.getPath()) && media.getPath().startsWith("content:")) {
                    // 以原始路径为准
                    path = PictureFileUtils.getPath(this, Uri.parse(media.getPath()));
                } else {
                    path = media.getRealPath();
                }
            }

            LogUtils.i(path);
            File file = new File(path);
            RequestBody imageBody = RequestBody.create(MEDIA_TYPE_PNG, file);
            // 添加文件参数到请求体中
            builder.addFormDataPart("Files", file.getName(), imageBody);
        }


        LogUtils.i("========" + spdm);
        // spdm links the images to the goods just saved.
        builder.addFormDataPart("GoodsCode", spdm);
        builder.addFormDataPart("GroupTypeCode", "1");
        builder.addFormDataPart("GroupCode", "NotGrouped");

        final MultipartBody requestBody = builder.build();
        final Request request = new Request.Builder().url(ApiConstants.getBaseUrl() + "api/app/reportCenter/app_UploadGoodsPicture").post(requestBody).addHeader("Authorization", UserManager.getUserToken()).addHeader("x-tenant-id", UserManager.getUserxTenantId()).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                UpdateArchivesActivity.this.runOnUiThread(() -> {
                    baseHideLoading();

                    ToastUtils.showLong("上传失败，请检查");
                    XDLogUtils.d(e.toString());
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                baseHideLoading();
                String string = response.body().string();
                UploadImgEntity codeEntity = JSON.parseObject(string, UploadImgEntity.class);
                LogUtils.json(codeEntity);
                // Same rule as imageUpLoad15: a code other than 0 counts as success.
                if (codeEntity != null && !(codeEntity.getCode() == 0)) {
                    UpdateArchivesActivity.this.runOnUiThread(() -> confirm.setImages(codeEntity.getEntity()));
                } else {
                    ToastUtils.showLong("上传失败，请检查");
                }

            }
        });
    }

    /***
     * 点击事件
     * @param view
     */
    @OnClick({R.id.tv_search, R.id.tv_draw_ensure, R.id.tv_draw_cancel})
    @Override
    public void onClick(View view) {
        // Handles search and the drawer's ensure and cancel buttons.
        switch (view.getId()) {
            case R.id.tv_search:
                //搜索
                search();
                break;
            case R.id.tv_draw_ensure:
                //赋值
                if (type == 34) {
                    // Ensure copies the current type's selection into its text: the first unit or
                    // supplier name, or all color names joined by commas, so Red and Blue give
                    // "Red,Blue". An empty selection clears the text.
                    if (currentSelectList.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectList.get(0);
                        tvCompany.setText(entitiesDTO.getName());
                    } else {
                        tvCompany.setText("");
                    }
                } else if (type == 30) {
                    int size = currentSelectList1.size();
                    //颜色选择  多个
                    if (size > 0) {
                        String text = "";
                        for (int j = 0; j < size; j++) {
                            CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectList1.get(j);
                            if (j == size - 1) {
                                text += entitiesDTO.getName();
                            } else {
                                text += entitiesDTO.getName() + ",";
                            }
                        }

                        tvColor.setText(text);
                    } else {
                        tvColor.setText("");
                    }

                } else {
                    if (currentSelectList2.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectList2.get(0);
                        tvSupplier.setText(entitiesDTO.getName());
                    } else {
                        tvSupplier.setText("");
                    }
                }
                // Cleared before closing so the next row tap can request the drawer again.
                isDrawer = false;

                drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.tv_draw_cancel:
                //取消
                isDrawer = false;
                // Cancel puts back the selection for the current type that was held when the
                // drawer opened.
                if (type == 34) {
                    currentSelectList.clear();
                    currentSelectList.addAll(drawerBackup);
                } else if (type == 30) {
                    currentSelectList1.clear();
                    currentSelectList1.addAll(drawerBackup);
                } else {
                    currentSelectList2.clear();
                    currentSelectList2.addAll(drawerBackup);
                }
                // Closing also fires onDrawerClosed, which clears isDrawer a second time.
                drawerLayout.closeDrawer(Gravity.END);

                break;
        }
    }

    /**
     * Layout holding the form list, the end drawer and its filter list.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_add_form_price_adjustment;
    }
}
