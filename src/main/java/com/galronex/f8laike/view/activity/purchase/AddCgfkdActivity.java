/*
 * Drives one purchase payment document screen in three modes taken from the launching intent:
 * view-only (0), new (1) and edit (2). A header view inflated into the body RecyclerView holds
 * channel, supplier, salesman, date, note, payment type and amount, and below it sits a list of
 * account lines that can be checked and given amounts. Header values are picked from a right-hand
 * drawer whose list the presenter fills page by page. The shared `type` field decides which list
 * is loaded and which selection list a tap changes, and the presenter callbacks read it again when
 * they answer. At startup the type 45 line list is requested first; its reply then loads the saved
 * detail, or the default channel for a new document. Saving turns the header and the checked lines
 * into two JSON strings for the presenter.
 */
package com.galronex.f8laike.view.activity.purchase;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.Spanned;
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
import com.galronex.f8laike.contract.purchase.ICgfkdContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
import com.galronex.f8laike.customview.popuwindow.AlertTimeRulePopuWindow;
import com.galronex.f8laike.customview.popuwindow.FormPriceAgreePopupWindow;
import com.galronex.f8laike.customview.popuwindow.NotePopuWindown;
import com.galronex.f8laike.customview.popuwindow.ShareBasePopupWindow;
import com.galronex.f8laike.databinding.ActivityAddSaleCollectBinding;
import com.galronex.f8laike.databinding.HeaderAddCollectBinding;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.bean.CgfkdDetailBean;
import com.galronex.f8laike.entity.bean.SaleCollectListBean;
import com.galronex.f8laike.entity.bean.SupplierBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.event.DocRefreshEvent;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.presenter.purchase.CgfkdPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.QueryConditionFilterAdapter;
import com.galronex.f8laike.view.adapter.purchase.RecordAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zyyoona7.popup.EasyPopup;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's view and as the listener for the drawer's refresh, load-more and radio
 * tabs. onClick near the end handles every header row and drawer button that registers `this` as
 * its click listener.
 */
public class AddCgfkdActivity extends XDBaseActivity<ICgfkdContract.View, CgfkdPresenter>
        implements ICgfkdContract.View,
        OnLoadMoreListener,
        OnRefreshListener,
        OnItemClickListener,
        OnItemChildClickListener,
        RadioGroup.OnCheckedChangeListener {
    /**
     * Created in addHeaderView, so it is null until initRecyclerView has run. isHaveData, save and
     * every presenter callback read header fields through it.
     */
    private HeaderAddCollectBinding headerBinding;
    /**
     * Backs the drawer's result adapter. getCommonFilterSuccess appends each page to it, and
     * clearFilterList empties it before a fresh first page is loaded.
     */
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    /**
     * One selection list per drawer category: supplier (type 3), salesman (type 8), channel (type
     * 41) and payment type (type 57). select keeps at most one entry in a list, and save and the
     * drawer confirm only read index 0.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQdkh = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListYwy = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQd = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListType = new ArrayList<>();
    /**
     * Menu labels built from permissions in addHeaderView on the view-only path, and null
     * otherwise. refreshStatusLayout swaps them into eventAdapter when the posting state changes.
     */
    private List<String> draftList;
    private List<String> recordList;
    private String djbh;
    private String qdmc;
    private String khmc;
    /**
     * Entries of the list screen, decoded from SPUtils. Together with docStatusPosition they
     * supply the record status for the action menu, the document passed to post and reverse
     * actions, and the next document to open after a delete.
     */
    private ArrayList<SaleCollectListBean.DataBean> docStatusList;
    private RecordAdapter adapter;
    private ActivityAddSaleCollectBinding binding;
    private QueryConditionFilterAdapter resultAdapter;
    /**
     * Copy of the active category's selection, taken when the drawer opens, so the cancel button
     * can put it back.
     */
    private final List<CommonFilterEntity.EntitiesDTO> drawerSelectBackup = new ArrayList<>();
    /**
     * Adapter of the more-menu popup, assigned only in initMorePopup. It therefore exists only
     * after a view-only start with a valid list position, and refreshStatusLayout uses it without
     * a null check.
     */
    private BaseQuickAdapter eventAdapter;
    /**
     * Set while a drawer pick is in progress so header rows ignore further taps. Drawer close,
     * cancel and confirm reset it.
     */
    private boolean isDrawer = false;
    /**
     * Filter JSON sent with every drawer list request. Supplier and salesman set it to a QDDM
     * condition with the channel code, the channel row resets it to "{}", and search adds a
     * KeyWords key.
     */
    String currentConditions = "{}";
    /**
     * Page number of the next drawer request. onRefresh resets it to 1, and each non-empty page
     * reply moves it up by one.
     */
    int filterIndex = 1;
    /**
     * Page argument for detail requests. onLoadMore raises it for the body list.
     */
    int index = 1;
    /**
     * Code of the list being loaded or picked: 3, 8, 41, 45, 57 and 400 appear here. Callbacks
     * branch on its value at the time a reply arrives, not on the value used when the request was
     * made.
     */
    int type = 3;
    /**
     * Channel code that builds QDDM conditions for channel-dependent lists. The drawer confirm
     * compares it with the new pick to decide whether supplier and salesman must be cleared.
     */
    private String qdCode = "";
    private String khdm = "";
    String qd = "";
    /**
     * When true, showSuccess posts the saved document instead of closing the screen.
     */
    private boolean isCheck = false;
    private String jzr;
    private String ydjh;
    /**
     * These status strings go into each detail row's update_status in getDetail, so the presenter
     * can tell inserted, deleted and updated lines apart.
     */
    private final String STATE_INS = "inserting"; //插入
    private final String STATE_DEL = "deleting"; //删除
    private final String STATE_UN = "unchanged"; //未更改
    private final String STATE_UPDATE = "updating"; //已更新
    /**
     * Supplier debt as text, with "0" as the default. save rounds it to a whole number and sends
     * it as dqqk.
     */
    private String qkje = "0";
    private String isJz;//是否记账，0未记账，1已记账
    private int erpType; // 系统类型
    private boolean showQkjePermission = true; // 显示欠款金额权限
    private int docStatusPosition = -1; // 当前单据在 docStatusList 中的位置
    private int viewType = 0;//0:不可编辑,1:新增,2:编辑

    /**
     * Account lines from the type 45 reply. The child-click listener toggles
     * entities.get(position), so it relies on this list lining up with the adapter's rows.
     */
    private List<CommonFilterEntity.EntitiesDTO> entities;
    /**
     * Detail lines of the saved document, stored by showDetail. getDetail compares them with the
     * checked rows to find lines that must be sent as deleted.
     */
    private List<CgfkdDetailBean.DataBean.JhfkdmxBean> jhfkdmx;

    @Override
    public int getLayoutId() {
        // No layout resource is used; the content view comes from view binding in getLayoutView.
        return 0;
    }

    @Override
    public View getLayoutView() {
        // Kept in a field because all later view access, including the drawer and both lists, goes
        // through this binding.
        binding = ActivityAddSaleCollectBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onBackPressed() {
        // In new or edit mode, entered data brings up the save/quit popup. Otherwise the screen
        // closes with result code 0 and returns its mode in the "type" extra.
        if (viewType != 0 && isHaveData()) {
            showDialog();
        } else {
            Intent intent = new Intent();
            intent.putExtra("type", viewType);
            setResult(0, intent);
            finish();
        }
    }

    @Override
    public void initViewsAndEvents() {

        setBackView(new View.OnClickListener() {//返回点击事件
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        //是否显示欠款金额的权限
        showQkjePermission = PermissionUtil.getShowQkjePermission("MSA93");

        // 获取系统类型
        erpType = UserManager.getErpType();

        // All launch parameters are read before initTitle and initRecyclerView, because both
        // branch on viewType and on ydjh.
        Intent intent = getIntent();
        // 获取单据列表数据和位置，用于单据间切换
        String cgfkdStatusJson = SPUtils.getInstance().getString("DOC_STATUS_DATA");
        // The anonymous TypeToken subclass keeps the generic list type, so Gson can build
        // SaleCollectListBean.DataBean elements.
        Type listType = new TypeToken<ArrayList<SaleCollectListBean.DataBean>>() {
        }.getType();
        // Gson returns null for a null or empty string, so docStatusList can be null. Every later
        // use checks it before indexing.
        docStatusList = new Gson().fromJson(cgfkdStatusJson, listType);
        // -1 means the screen was not opened from a list position, which leaves the action menu
        // unbuilt.
        docStatusPosition = intent.getIntExtra("DOC_STATUS_POSITION", -1);
        // A missing extra means view-only mode.
        viewType = intent.getIntExtra("type", 0);
        djbh = intent.getStringExtra("djbh");
        isJz = intent.getStringExtra("isJz");
        jzr = intent.getStringExtra("jzr");
        // Must run before initRecyclerView: for a new document it loads ydjh, which addHeaderView
        // uses to prefill the header from the intent.
        initTitle();

        initRecyclerView();
        // A missing document number becomes "" so save leaves out djbh and onLoadMore skips
        // paging. initTitle has already run with the raw value, and initShareButton checks it with
        // isEmpty.
        if (TextUtils.isEmpty(djbh)) {
            djbh = "";
        }

        initResultRecyclerView();

        // Runs last because it sends the type 45 request, and the reply writes into the adapter
        // and header built above.
        initDrawerLayout();


    }

    /**
     * 初始化标题布局
     */
    private void initTitle() {
        // A new document gets the save icon in the primary slot. Edit mode uses the second slot,
        // and view-only mode only offers the share button.
        if (viewType == 1) {
            setTitleName("新增采购付款单");
            setRightImg(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> save());//保存


            // The order number is read only for new documents. addHeaderView then fills the header
            // from the intent when it is present.
            ydjh = getIntent().getStringExtra("ydjh");
        } else if (viewType == 2) {
            setTitleName("采购付款单");
            setTitleDjbh(djbh);
            setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> save());//保存
        } else {
            setTitleName("采购付款单");
            initShareButton();
        }
    }

    /**
     * Pre-fills the header from intent extras when a new document is opened with an order number.
     * Each non-empty code becomes one checked entry in its selection list. For the debt shown next
     * to the supplier, "1500" gives the name plus "  欠款：¥" and fromat1(1500.0), "0" gives the name
     * alone, and unparsable text is appended as it is.
     */
    private void initCgddInfo() {
        Intent intent = getIntent();
        qdmc = intent.getStringExtra("qdmc");
        qdCode = intent.getStringExtra("qddm");
        if (!TextUtils.isEmpty(qdmc)) {
            headerBinding.tvQd.setText(qdmc);
            CommonFilterEntity.EntitiesDTO e = new CommonFilterEntity.EntitiesDTO();
            e.setName(qdmc);
            e.setCode(qdCode);
            e.setCheck(true);
            currentSelectListQd.add(e);
        }
        String ywydm = intent.getStringExtra("ywydm");
        String ywymc = intent.getStringExtra("ywymc");
        // The code decides whether a salesman is prefilled, while the name is what gets displayed.
        if (!TextUtils.isEmpty(ywydm)) {
            headerBinding.tvYwy.setText(ywymc);
            CommonFilterEntity.EntitiesDTO e = new CommonFilterEntity.EntitiesDTO();
            e.setName(ywymc);
            e.setCode(ywydm);
            e.setCheck(true);
            currentSelectListYwy.add(e);
        }
        khmc = intent.getStringExtra("ghdmc");
        khdm = intent.getStringExtra("ghsdm");
        // qkje may stay null when no supplier code is given. save then hits the parse exception
        // and keeps dqqk at "0".
        qkje = intent.getStringExtra("qkje");
        if (!TextUtils.isEmpty(khdm)) {
            headerBinding.tvQdKh.setText(khmc);
            CommonFilterEntity.EntitiesDTO e = new CommonFilterEntity.EntitiesDTO();
            e.setName(khmc);
            e.setCode(khdm);
            e.setCheck(true);
            currentSelectListQdkh.add(e);
            if (!TextUtils.isEmpty(qkje)) {
                try {
                    double qkjeDouble = Double.parseDouble(qkje);

                    if (qkjeDouble != 0d) {
                        headerBinding.tvQdKh.setText(khmc + "  欠款：¥" + NumberUtils.fromat1(qkjeDouble));
                    } else {
                        headerBinding.tvQdKh.setText(khmc);
                    }

                } catch (NumberFormatException e1) {
                    headerBinding.tvQdKh.setText(khmc + "  欠款：¥" + qkje);
                }
            } else {
                // Without a debt extra, the debt falls back to "0" so save sends a number.
                qkje = "0";
            }
        }
    }

    /**
     * 初始化分享按钮
     */
    private void initShareButton() {
        // Shows the share icon only when the MSA93 button list grants QX56, a document number
        // exists, and either the share permission is off or the document is posted (isJz "1").
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> buttonPermissions = PermissionUtil.getDocumentPermission("MSA93");
        if (buttonPermissions != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permission : buttonPermissions) {
                if ("QX56".equals(permission.getButtonCode())) {
                    if (permission.isHasPermission()) {
                        //打印 分享按钮
                        if (!TextUtils.isEmpty(djbh) && (!PermissionUtil.getSharePermission() || "1".equals(isJz))) {
                            setRightImg2(R.mipmap.img_share, ImageView.ScaleType.CENTER_INSIDE, view -> {
                                // The share lines are built when the icon is tapped, so they show
                                // the header as it was last loaded, not as it was at setup.
                                List<String> others = new ArrayList<>();
                                others.add("单号: " + djbh);
                                others.add("渠道: " + qdmc);
                                others.add("业务员: " + headerBinding.tvYwy.getText());
                                others.add("日期: " + headerBinding.tvTime.getText());
                                ShareBasePopupWindow purchaseApplicationPop = (ShareBasePopupWindow) new XPopup.Builder(AddCgfkdActivity.this)
                                        .asCustom(new ShareBasePopupWindow(AddCgfkdActivity.this, "采购付款", djbh, others, true, showQkjePermission));
                                purchaseApplicationPop.show();
                            });

                        }

                    }
                }
            }
        }
    }

    /**
     * Runs only for a new document, after the type 45 lines have arrived. type becomes 41 before
     * the request so getCommonFilterDefault treats the reply as the channel list; unlike drawer
     * requests, the last flag is true.
     */
    private void initDefaultDate() {

        type = 41;
        //渠道
        mPresenter.getCommonFilter("" + type, filterIndex, 15, currentConditions, false, true);

        // Outside erpType 1, a preset payment type "未定义" with code "000" is checked, so save sends
        // an lxdm even if the user never opens that picker.
        if (erpType != 1) {
            //付款类型
            CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
            entitiesDTO.setName("未定义");
            entitiesDTO.setCode("000");
            entitiesDTO.setCheck(true);
            currentSelectListType.add(entitiesDTO);

            headerBinding.tvCgfkType.setText(entitiesDTO.getName());

        }
    }

    /**
     * Wires the drawer's search box, tabs and buttons, then requests the body's account lines.
     */
    private void initDrawerLayout() {
        binding.radiogroup.setOnCheckedChangeListener(this);
        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search action runs the same search as the search button; other
                // editor actions pass through.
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
                // Each opening starts on the "all" tab with an empty search box, then snapshots
                // the active category's selection for cancel.
                binding.radiogroup.check(R.id.radio_one);
                binding.edtSearch.setText("");
                drawerSelectBackup.clear();
                drawerSelectBackup.addAll(currentSelectList());
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Closing the drawer by swipe also lets header rows open pickers again.
                isDrawer = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        //搜索
        binding.tvSearch.setOnClickListener(this);
        //右侧取消
        binding.tvDrawCancel.setOnClickListener(this);
        //右侧确定
        binding.tvDrawEnsure.setOnClickListener(this);


        // Requests up to 100 type 45 entries in one page. getCommonFilterSuccess puts them into
        // the body adapter instead of the drawer.
        type = 45;
        mPresenter.getCommonFilter("45", 1, 100, currentConditions, false, false);

    }

    /**
     * 初始化筛选的 rcv
     */
    private void initResultRecyclerView() {
        // Sets up the drawer result list. Pull-to-refresh is disabled, so a refresh only happens
        // through onRefresh calls from code, while load-more fetches further pages.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rcvResult.setLayoutManager(linearLayoutManager);
        resultAdapter = new QueryConditionFilterAdapter(resultList);
        binding.rcvResult.setAdapter(resultAdapter);
        //下拉与加载监听
        binding.srCondition.setOnRefreshListener(this);
        binding.srCondition.setOnLoadMoreListener(this);
        binding.srCondition.setEnableRefresh(false);
        //点击监听
        resultAdapter.setOnItemClickListener(this);
    }

    /**
     * 判断用户是否填写了数据，如果填写提示是否保存
     */
    private boolean isHaveData() {
        // Any date, channel or body row counts as entered data. addHeaderView fills tvTime with
        // today's date, so the date check usually decides.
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
     * Hides the keyboard, shows the "all" tab, and merges the keyword into the existing conditions
     * so a QDDM filter is kept. For example {"QDDM":"01"} and "abc" give both QDDM and KeyWords,
     * and the list reloads from page 1.
     */
    public void search() {
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(binding.edtSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        binding.radiogroup.check(R.id.radio_one);
        String keyWorld = binding.edtSearch.getText().toString();
        JSONObject cObj = JSONObject.parseObject(currentConditions);
        cObj.put("KeyWords", keyWorld);
        currentConditions = cObj.toJSONString();
        onRefresh(binding.srCondition);
    }

    /**
     * 退出提示
     */
    private void showDialog() {
        // Save-and-quit only starts save; the screen closes later through showSuccess if the save
        // succeeds. Quit closes without setting a result, and cancel just dismisses the popup.
        FormPriceAgreePopupWindow popup = (FormPriceAgreePopupWindow) new XPopup.Builder(getMContext())
                .asCustom(new FormPriceAgreePopupWindow(this));
        popup.setOnSaveAndQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        popup.setOnQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        popup.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        popup.show();
    }

    /**
     * Checks channel text, supplier code, date and salesman in that order, and each failure shows
     * a toast and stops before anything is sent. The header JSON carries djbh, ydjh, qddm, dm1,
     * rq, ygdm, bz, dqqk, lxdm, zdr and sjje, and the lines go in a separate array.
     */
    private void save() {
        String json = "";
        String fkje = "0";
        String jysj = "";
        String bz = "";
        String dqqk = "0";
        //转json
        JSONObject ob = new JSONObject();
        // A document number means the presenter updates that document instead of creating one.
        if (djbh != null && djbh.length() > 0) {//如果不为空，就是编辑
            ob.put("djbh", djbh);
        }

        // Read from the editable field, so a number typed by the user wins over the launch extra.
        ydjh = headerBinding.etYdjh.getText().toString();
        if (!TextUtils.isEmpty(ydjh)) {
            ob.put("ydjh", ydjh);
        }
        String chName = headerBinding.tvQd.getText().toString();
        if (TextUtils.isEmpty(chName)) {
            baseShowToast("请选择渠道");
            return;
        }
        //选择渠道
        if (currentSelectListQd != null && currentSelectListQd.size() > 0) {
            // With an empty channel list, qd keeps its last value, which is "" at first. Only the
            // displayed channel text is checked above.
            qd = currentSelectListQd.get(0).getCode();
        }
        ob.put("qddm", qd);
        //选择的客户代码
        if (currentSelectListQdkh != null && currentSelectListQdkh.size() > 0) {
            // Falls back to the khdm field, which initCgddInfo, showDetail or a channel change may
            // have set.
            khdm = currentSelectListQdkh.get(0).getCode();
        }
        if (TextUtils.isEmpty(khdm)) {
            baseShowToast("请选择客户");
            return;
        }
        ob.put("dm1", khdm);
        //交易时间
        jysj = headerBinding.tvTime.getText().toString();
        if (TextUtils.isEmpty(jysj)) {
            baseShowToast("请填写业务日期");
            return;
        }
        ob.put("rq", jysj);
        if (currentSelectListYwy == null || currentSelectListYwy.size() == 0) {
            baseShowToast("请选择业务员");
            return;
        }
        ob.put("ygdm", currentSelectListYwy.get(0).getCode());
        //备注
        bz = headerBinding.tvNote.getText().toString();
        if (TextUtils.isEmpty(bz)) {
            bz = "";
        }
        ob.put("bz", bz);

        // Rounds the debt to a whole number: "123.6" gives "124". Unparsable or null text is
        // caught here and dqqk stays "0".
        try {
            dqqk = new DecimalFormat("#").format(Double.parseDouble(qkje));
        } catch (Exception e) {
        }
        ob.put("dqqk", dqqk);
        //类型
        if (currentSelectListType != null && currentSelectListType.size() > 0) {
            ob.put("lxdm", currentSelectListType.get(0).getCode());
        }

        // zdr takes the "jzr" launch extra as it is.
        ob.put("zdr", jzr);

        fkje = headerBinding.etFkje.getText().toString();
        if (TextUtils.isEmpty(fkje)) {
            fkje = "0";
        }
        // An empty amount becomes 0. Non-numeric text is caught and leaves sjje out of the JSON;
        // "12." parses as 12.0.
        try {
            LogUtils.i("=================");
            ob.put("sjje", Double.valueOf(fkje));
        } catch (NumberFormatException e) {
        }
        json = ob.toJSONString();
        //明细数据
        String detail = getDetail();
        LogUtils.i("===========" + detail);
        if ("empty".equals(detail)) {
            ToastUtils.showShort("请填写金额");
            return;
        }
        if (TextUtils.isEmpty(detail)) {
            detail = "[]";
        }
        mPresenter.save(json, detail);
    }

    @Override
    public void showWarehouseInfo(SupplierBean bean) {
        if (bean != null) {
            List<SupplierBean.DataBean> data = bean.getData();
            if (data != null && data.size() > 0) {
                SupplierBean.DataBean dataBean = data.get(0);
                qkje = dataBean.getQkje();
                if (TextUtils.isEmpty(qkje)) {
                    qkje = "0";
                }
                String text = headerBinding.tvQdKh.getText().toString();
                if (showQkjePermission && !TextUtils.isEmpty(qkje)) {
                    try {
                        double qkjeDouble = Double.parseDouble(qkje);
                        if (qkjeDouble != 0d) {
                            // Appends to the text already shown, so "Supplier A" with debt "250.5"
                            // becomes "Supplier A 欠 " followed by fromat2(250.5). A zero debt
                            // leaves the text unchanged.
                            headerBinding.tvQdKh.setText(text + " 欠 " + NumberUtils.fromat2(qkjeDouble));
                        }
                    } catch (NumberFormatException e) {

                    }

                } else {
                    headerBinding.tvQdKh.setText(text);
                }

                String ygmc = dataBean.getYgmc();
                String ygdm = dataBean.getYgdm();
                if (!TextUtils.isEmpty(ygdm) && !TextUtils.isEmpty(ygmc)) {
                    headerBinding.tvYwy.setText(ygmc);
                    CommonFilterEntity.EntitiesDTO e = new CommonFilterEntity.EntitiesDTO();
                    e.setName(ygmc);
                    e.setCode(ygdm);
                    e.setCheck(true);
                    currentSelectListYwy.add(e);
                } else {
                    currentSelectListYwy.clear();
                    headerBinding.tvYwy.setText("");
                }
            }
        }
    }

    /**
     * 编辑详情时获取编辑的数据
     */
    private String getDetail() {
        // Builds the detail array sent with save: deleted server lines first, then the checked
        // rows. Example: server lines A and B, user checks A and C; B goes out as deleting, A as
        // updating and C as inserting.
        JSONArray arr = new JSONArray();
        List<CommonFilterEntity.EntitiesDTO> data = adapter.getData();
        //判断选中的品项,填写没填写内容
        for (CommonFilterEntity.EntitiesDTO datum : data) {
            String je = datum.getJe();
            if (datum.isCheck()) {
                if (TextUtils.isEmpty(je)) {
                    return "empty";
                }
            }
        }
        //插入类型
        for (CommonFilterEntity.EntitiesDTO datum : data) {
            // Every checked row starts as inserting; checkSelect below switches rows that already
            // exist on the server to updating.
            if (datum.isCheck()) {
                datum.setStatus(STATE_INS);
            }
        }
        //删除类型
        if (jhfkdmx != null && jhfkdmx.size() > 0) {
            //判断哪些是不变的
            for (CgfkdDetailBean.DataBean.JhfkdmxBean mx : jhfkdmx) {
                // A saved line whose code is no longer among the checked rows is marked for
                // deletion on that saved bean itself.
                if (!checkSelect(mx, data)) {
                    mx.setStatus(STATE_DEL);
                }
            }
            //把要删除的数据添加到json 中
            for (CgfkdDetailBean.DataBean.JhfkdmxBean mx : jhfkdmx) {
                if (STATE_DEL.equals(mx.getStatus())) {
                    JSONObject ob = new JSONObject();
                    ob.put("kmdm", mx.getKmdm());
                    ob.put("je", mx.getJe());
                    int mibh = mx.getMibh();
                    int mxbh = mx.getMxbh();
                    //如果删除的数据里面有 mibh mxbh 就 put 值
                    if (mibh != 0) {
                        ob.put("mibh", mibh);
                    }
                    if (mxbh != 0) {
                        ob.put("mxbh", mxbh);
                    }
                    ob.put("update_status", mx.getStatus());
                    arr.add(ob);
                }
            }
        }
        //把选中的数据添加的 json 中
        for (CommonFilterEntity.EntitiesDTO datum : data) {
            if (datum.isCheck()) {
                JSONObject ob = new JSONObject();
                ob.put("kmdm", datum.getCode());
                ob.put("je", datum.getJe());
                int mibh = datum.getMibh();
                int mxbh = datum.getMxbh();
                // A new document sends every checked row as inserting. In edit mode the row's own
                // status is sent, so rows matched by checkSelect go as updating.
                if (viewType == 1) {
                    if (mibh != 0) {
                        ob.put("mibh", mibh);
                    }
                    if (mxbh != 0) {
                        ob.put("mxbh", mxbh);
                    }
                    ob.put("update_status", STATE_INS);
                } else if (viewType == 2) {
                    if (mibh != 0) {
                        ob.put("mibh", mibh);
                    }
                    if (mxbh != 0) {
                        ob.put("mxbh", mxbh);
                    }
                    ob.put("update_status", datum.getStatus());
                }
                arr.add(ob);
            }
        }
        // null tells save that nothing was selected or deleted.
        if (arr.size() == 0) {
            return null;
        }
        return arr.toJSONString();
    }

    /**
     * 判断是否选中
     */
    private boolean checkSelect(CgfkdDetailBean.DataBean.JhfkdmxBean mx, List<CommonFilterEntity.EntitiesDTO> data) {
        // Matches a saved line to a checked row by code. As a side effect the matching row's
        // status becomes updating, which getDetail then sends.
        for (CommonFilterEntity.EntitiesDTO datum : data) {
            if (datum.isCheck()) {
                if (datum.getCode().equals(mx.getKmdm())) {
                    datum.setStatus(STATE_UPDATE);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // entities is still null here; the lines arrive later through setNewData in
        // getCommonFilterSuccess.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvChannelGoods.setLayoutManager(linearLayoutManager);
        adapter = new RecordAdapter(entities);

        binding.rvChannelGoods.setAdapter(adapter);

        // The listener is registered, but refresh and load-more are both disabled on this layout.
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        // Only taps on ll_record_select reach the child-click listener that toggles a row.
        adapter.addChildClickViewIds(R.id.ll_record_select);

        //添加头部
        addHeaderView();
        // Must come after addHeaderView, because it enables or watches headerBinding.etFkje.
        setAdapterClick();
    }

    /**
     * Applies the current mode to the body list and the amount field. eventEdit and eventEditFalse
     * call it again after changing viewType, and each call registers new listeners in place of the
     * old ones.
     */
    private void setAdapterClick() {
        //点击item 切换选中状态
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // View-only mode ignores taps on rows.
                if (viewType == 0) {
                    return;
                }
                if (entities != null && entities.size() > position) {
                    CommonFilterEntity.EntitiesDTO entitiesDTO = entities.get(position);
                    entitiesDTO.setCheck(!entitiesDTO.isCheck());
                    adapter.notifyDataSetChanged();
                }
            }
        });

        adapter.setIsEdit(viewType == 0);
        // Outside erpType 1 the amount is typed in and can be edited unless the screen is
        // view-only. For erpType 1 the amount is recomputed from the lines instead.
        if (erpType != 1) {
            headerBinding.etFkje.setEnabled(viewType != 0);

        } else {
            LogUtils.i("======");
            adapter.setOnRecordSumListener(new RecordAdapter.OnRecordSumListener() {//实时监听金额的事件
                @Override
                public void totalJe() {
                    // Adds up the amounts of checked rows only. For example checked "100" and
                    // "20.5" with an unchecked "7" give 120.5, which is written through fromat2.
                    double total = 0.0;
                    List<CommonFilterEntity.EntitiesDTO> data = adapter.getData();
                    for (CommonFilterEntity.EntitiesDTO datum : data) {
                        String je = datum.getJe();
                        if (datum.isCheck()) {
                            if (!TextUtils.isEmpty(je)) {
                                double aDouble = Double.parseDouble(je);
                                total += aDouble;
                            }
                        }
                    }
                    LogUtils.i("付款金额============" + total);
                    headerBinding.etFkje.setText(NumberUtils.fromat2(total));
                }
            });
        }
    }

    /**
     * Removes any earlier header first, so calling it again swaps the header instead of adding
     * another. headerBinding is replaced, and everything below configures the new instance.
     */
    public void addHeaderView() {
        adapter.removeAllHeaderView();
        //添加头部item
        headerBinding = HeaderAddCollectBinding.inflate(getLayoutInflater());
        //设置预定号
        if (!TextUtils.isEmpty(ydjh)) {
            headerBinding.etYdjh.setText(ydjh);
            initCgddInfo();
        }
        //设置时间
        headerBinding.tvTime.setText(DateUtils.getToday());
        //设置列表副标题
        headerBinding.tvKehuTitle.setText("供货商");
        // Starts at "0" so the amount field never begins empty.
        headerBinding.etFkje.setText("0");
        // 最多保留两位小数
        headerBinding.etFkje.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Checks the old text with the input appended at the end, whatever the cursor
                // position, and rejects input that would leave more than two digits after the
                // first dot. "12.3" plus "4" passes, while "12.34" plus "5" gives three decimals
                // and is refused.
                String newStr = dest.toString() + source.toString();
                if (newStr.contains(".")) {
                    int index = newStr.indexOf(".");
                    if (newStr.length() - index - 1 > 2) {
                        return "";
                    }
                }
                // Returning null keeps the input unchanged.
                return null;
            }
        }});

        headerBinding.etFkje.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posted so the select-all runs after the tap's own cursor handling, and the whole
                // amount is selected for overwriting.
                headerBinding.etFkje.post(new Runnable() {
                    @Override
                    public void run() {
                        headerBinding.etFkje.selectAll();
                    }
                });

            }
        });

        //判断系统类型
        if (erpType == 1) {
            headerBinding.etFkje.setEnabled(false);
        } else {
            //显示出付款类型
            headerBinding.llCgfkType.setVisibility(View.VISIBLE);
        }

        // In view-only mode the action menu is built from the MSA92 button permissions, and only
        // when the list position points into docStatusList.
        if (viewType == 0) {//查看详情的时候
            headerBinding.etYdjh.setEnabled(false);//预定号不能编辑
            if (docStatusList != null && docStatusPosition != -1 && docStatusList.size() > docStatusPosition) {
                SaleCollectListBean.DataBean dataBean = docStatusList.get(docStatusPosition);
                SaleCollectListBean.RecordStatus recordStatus = dataBean.getRecordStatus();
                List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> buttonPermissions = PermissionUtil.getDocumentPermission("MSA92");
                if (buttonPermissions == null) {
                    buttonPermissions = new ArrayList<>();
                }

                draftList = new ArrayList<>();
                recordList = new ArrayList<>();
                //草稿列表
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permission : buttonPermissions) {
                    if ("QX58".equals(permission.getButtonCode())) {
                        if (permission.isHasPermission()) {
                            draftList.add("记账");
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
                //已记账列表
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permission : buttonPermissions) {
                    if ("QX72".equals(permission.getButtonCode())) {
                        if (permission.isHasPermission()) {
                            recordList.add("反审");
                        }
                    }
                }

                // The first menu depends on the status stored in the list entry.
                // refreshStatusLayout later replaces it once the server detail is loaded.
                if (recordStatus == SaleCollectListBean.RecordStatus.RECORD) {//是否记账
                    initMorePopup(recordList);
                    headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                    headerBinding.tvDocStatus.setText("已记账");
                } else {
                    initMorePopup(draftList);
                }
            }
        } else {
            // New and edit modes make the header rows open their pickers.
            initClick();
        }

        adapter.addHeaderView(headerBinding.getRoot());
        adapter.notifyDataSetChanged();
    }

    /**
     * 初始化更多布局
     */
    private void initMorePopup(List<String> whichList) {


        // Builds the dimmed drop-down menu that the navigation "more" icon opens. Each entry is
        // handled by its label text.
        EasyPopup mMenuPop = EasyPopup.create()
                .setContentView(this, R.layout.layout_doc_event)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                //控制dim层透明度
                .setDimValue(0.4f)
                .apply();

        //绑定子View
        RecyclerView rvDocEvent = (RecyclerView) mMenuPop.findViewById(R.id.rv_doc_event);
        rvDocEvent.setLayoutManager(new LinearLayoutManager(this));

        // The adapter is kept in eventAdapter so refreshStatusLayout can swap the label list
        // later.
        rvDocEvent.setAdapter(eventAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doc_event, whichList) {
            @Override
            protected void convert(BaseViewHolder holder, String s) {
                holder.setText(R.id.tv_event, s);
                // Hides the divider under the last entry. getItemPosition finds the first matching
                // label, which works because each label appears at most once.
                holder.setGone(R.id.view_event_line, getItemPosition(s) == eventAdapter.getData().size() - 1);
            }
        });

        eventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The popup closes before the action, so any confirmation dialog appears on its
                // own.
                mMenuPop.dismiss();

                List<?> data = adapter.getData();
                if (data.size() <= position) {
                    return;
                }
                // Stops if the list is gone or the stored position is past its end.
                if (docStatusList == null || docStatusList.size() <= docStatusPosition) {
                    return;
                }

                SaleCollectListBean.DataBean dataBean = docStatusList.get(docStatusPosition);

                String which = (String) data.get(position); // 获取操作名称
                // Labels are compared as text, so they must match the strings added in
                // addHeaderView.
                if ("修改".equals(which)) {
                    eventEdit();
                } else if ("删除".equals(which)) {
                    DialogUtil.showConfirmDialog(AddCgfkdActivity.this, "温馨提示",
                            "此操作将永久删除该单据,是否继续?",

                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // On success the presenter calls showSuccessDelete, which
                                    // moves on to the next document.
                                    mPresenter.delete(djbh);
                                }
                            });

                } else if ("记账".equals(which)) {
                    DialogUtil.showConfirmDialog(AddCgfkdActivity.this, "温馨提示",
                            "该单据是否真的记账吗?",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    acceptance(dataBean);
                                }
                            });
                } else if ("反审".equals(which)) {


                    DialogUtil.showConfirmDialog(AddCgfkdActivity.this, "温馨提示",
                            "该单据是否真的反审吗?",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    reverseApproval(dataBean);
                                }
                            });


                }
            }
        });


        // Puts the menu icon in the primary right slot and opens the popup 56dp to the left of it.
        setRightImg(R.mipmap.ic_nav_more, ImageView.ScaleType.CENTER_INSIDE, anchor -> {
            mMenuPop.showAsDropDown(anchor, -ConvertUtils.dp2px(56), 0);
        });

    }

    /**
     * Sends the reverse approval through NetworkUtils directly, with the document number, user
     * name and current time. Status 1 leads to a status reload through showSuccessFinish; other
     * replies show the server message, and a failure only hides the loading view.
     */
    private void reverseApproval(SaleCollectListBean.DataBean dataBean) {
        showLoading("");

        NetworkUtils.makeMultipartRequest(ApiConstants.SYBaseUrl
                , dataBean.getDjbh(), UserManager.getUserName(),
                DateUtils.getTime(), new NetworkUtils.ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity responseBody) {
                        baseHideLoading();
                        if (responseBody.getStatus() == 1) {
                            showSuccessFinish("反审成功");
                        } else {
                            showErrorToast(responseBody.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        baseHideLoading();
                    }
                });

    }

    /**
     * Switches to edit mode without reloading. The list becomes toggleable, the save icon appears,
     * the share and menu icons are hidden, and the header rows become clickable.
     */
    private void eventEdit() {
        this.viewType = 2;
        setAdapterClick();
        setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> save());//保存
        adapter.notifyDataSetChanged();
        goneRightImgV2();
        goneRightImg();
        initClick();
    }

    /**
     * Returns to view-only mode after posting, and offers sharing again when permitted.
     */
    private void eventEditFalse() {
        this.viewType = 0;
        setAdapterClick();
        adapter.notifyDataSetChanged();
        initShareButton();
        goneRightImgV1();
    }

    /**
     * The stored time rule picks the posting date: "0" and "1" open a calendar starting at the
     * document date, "2" posts with the current time, and "3" posts with the document date. Any
     * other value does nothing.
     */
    private void acceptance(SaleCollectListBean.DataBean dataBean) {
        // 获取时间规则
        String time_rule = SPUtils.getInstance().getString("time_rule", "1");
        if ("0".equals(time_rule)) {
            String time = dataBean.getRq();
            showTimeSelect(dataBean, time, time_rule);

        } else if ("1".equals(time_rule)) {
            // 选择时间
            String time = dataBean.getRq();
            showTimeSelect(dataBean, time, time_rule);
        } else if ("2".equals(time_rule)) {
            // 直接记账
            mPresenter.record(dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(time_rule)) {
            // 单据日期
            mPresenter.record(dataBean.getDjbh(), UserManager.getUserName(), dataBean.getRq());
        }
    }

    private void showTimeSelect(SaleCollectListBean.DataBean dataBean, String time, String time_rule) {
        // The chosen date goes to a confirmation popup. Posting happens only when that popup is
        // confirmed, and it uses the popup's time.
        CalendarBottomSheetDialogFragment sheetFragment = CalendarBottomSheetDialogFragment.newInstance(time, time_rule);
        sheetFragment.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String selectedDate) {
                showAlert(dataBean, selectedDate);


            }
        });

        sheetFragment.show(getSupportFragmentManager(), "CalendarBottomSheet");
    }

    private void showAlert(SaleCollectListBean.DataBean dataBean, String selectedDate) {
        AlertTimeRulePopuWindow rulePopuWindow = (AlertTimeRulePopuWindow) new XPopup.Builder(AddCgfkdActivity.this)
                .asCustom(new AlertTimeRulePopuWindow(AddCgfkdActivity.this, selectedDate));
        rulePopuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts with whatever time the popup holds when it is confirmed.
                mPresenter.record(dataBean.getDjbh(), UserManager.getUserName(), rulePopuWindow.getTime());
            }
        });
        rulePopuWindow.show();

    }


    /**
     * 编辑view的点击事件
     */
    private void initClick() {
        // Re-enables the order number and routes header row taps to onClick. It is called for new
        // and edit modes, including after eventEdit.
        headerBinding.etYdjh.setEnabled(true);
        headerBinding.llQd.setOnClickListener(this);
        headerBinding.llQdKh.setOnClickListener(this);
        headerBinding.llYwy.setOnClickListener(this);
        headerBinding.llTime.setOnClickListener(this);
        headerBinding.llNote.setOnClickListener(this);
        headerBinding.llCgfkType.setOnClickListener(this);
    }

    /**
     * 判断编辑View 的数据是否合理
     *
     * @return true 数据不合理
     */
    private boolean checkEdit() {
        if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
            baseShowToast("请选择渠道");
            return true;
        }
        return false;
    }

    /**
     * 选择日期
     */
    public void setDate(final TextView tView) {
        // The picker opens at the current time, not at the date already shown, and is limited to
        // 2013-01-01 through 2050-12-31; Calendar months count from 0, so 11 is December.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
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
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(CommonUtils.dip2px(getMContext(), 8))//滚轮文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setSubmitColor(getResources().getColor(R.color.them_blue))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.text_color_3F87FF))//取消按钮文字颜色
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .build();

        // The picker is shown only when it was built as a dialog; its container then fills the
        // width at the bottom of the screen.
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
     * 显示备注弹窗
     */
    public void showMyDialog() {
        // Opens with the current note, and the confirm button writes the edited text back to the
        // header.
        NotePopuWindown notePopuWindown = (NotePopuWindown) new XPopup.Builder(this)
                .asCustom(new NotePopuWindown(this, headerBinding.tvNote.getText().toString()));
        notePopuWindown.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (notePopuWindown != null) {
                    String remark = notePopuWindown.getNote();
                    headerBinding.tvNote.setText(remark);
                }
            }
        });
        notePopuWindown.show();
    }





    /**
     * 清空列表
     */
    public void clearList() {
        // Empties the body lines and redraws the list.
        entities.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 清空右侧筛选列表
     */
    public void clearFilterList() {
        resultList.clear();
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public CgfkdPresenter initPresenter() {
        return new CgfkdPresenter();
    }

    /**
     * Requests body detail page index with 20 rows per page.
     */
    public void getList() {
        mPresenter.getDetail(index + "", "20", djbh);
    }

    /**
     * 获取筛选列表
     */
    public void getFilterList() {
        // Payment types (57) use the POS filter request. Code 400 is sent as 4, and every other
        // type is passed through unchanged, always with the default flag off.
        if (type == 57) {
            mPresenter.getPosCommonFilter(type + "", filterIndex, 15, currentConditions, false);
        } else {
            mPresenter.getCommonFilter((type == 400 ? 4 : type) + "", filterIndex, 15, currentConditions, false, false);
        }
    }

    @Override
    public void showToast(String text) {
        baseShowToast(text);
    }

    @Override
    public void showLoading(String text) {
        baseShowLoading("");
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }


    @Override
    public void refreshDataFinish() {
        // Ends both the refresh and the load-more animation of the drawer list.
        binding.srCondition.finishRefresh();
        binding.srCondition.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        // Passing false marks the refresh and load-more as failed instead of finished.
        binding.srCondition.finishLoadMore(false);
        binding.srCondition.finishRefresh(false);
    }

    @Override
    public void showSuccessDelete(String message) {
        // Posts a DocRefreshEvent on the default bus, then opens the next entry of the list in
        // view-only mode. The deleted entry is still in docStatusList, so the next one is at
        // position + 1; for example deleting entry 2 of 5 opens entry 3. Deleting the last entry
        // sets result 201 instead.
        baseShowToast(message);
        EventBus.getDefault().post(new DocRefreshEvent());
        //切换到下一篇
        docStatusPosition++; // 自动切换索引的位置，需要跟列表中单据对应
        Intent intent = new Intent(AddCgfkdActivity.this, AddCgfkdActivity.class);

        if (docStatusList != null && docStatusList.size() > docStatusPosition) {
            SaleCollectListBean.DataBean dataBean = docStatusList.get(docStatusPosition);
            // 传递新的 position 和单据号
            intent.putExtra("DOC_STATUS_POSITION", docStatusPosition);

            intent.putExtra("djbh", dataBean.getDjbh());
            intent.putExtra("jzr", dataBean.getZdr());

            intent.putExtra("type", 0);
            // 添加平滑跳转效果
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }, 100);
        } else {
            // 返回上一页
            setResult(201);
        }
        finish(); // 删除后，结束当前页面
    }

    @Override
    public void showSuccessFinish(String message) {
        // Requests the detail again with "1" as the second argument. showDetail handles a task
        // code of "1" by refreshing only the status area.
        mPresenter.getDetail(index + "", "1", djbh);
    }

    /**
     * 刷新布局的显隐，所有的状态
     */
    private void refreshStatusLayout(CgfkdDetailBean bean) {
        CgfkdDetailBean.DataBean data = bean.getData();
        if (data != null) {
            EventBus.getDefault().post(new DocRefreshEvent());
            String jz = data.getJhfkd().getJz();


            if (docStatusList != null && docStatusList.size() > docStatusPosition) {
                SaleCollectListBean.DataBean dataBean = docStatusList.get(docStatusPosition);
                if ("1".equals(jz)) {
                    isJz = "1";
                    eventEditFalse();
                    dataBean.setRecordStatus(SaleCollectListBean.RecordStatus.RECORD);
                    headerBinding.tvDocStatus.setText("已记账");
                    headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                    eventAdapter.setNewData(recordList);
                } else {
                    dataBean.setRecordStatus(SaleCollectListBean.RecordStatus.DRAFT);
                    headerBinding.tvDocStatus.setText("");
                    headerBinding.rlDocStatus.setVisibility(View.GONE);
                    eventAdapter.setNewData(draftList);
                    isJz = "0";
                    goneRightImgV2(); // 隐藏分享按钮
                }
            }
        }
    }


    @Override
    public void showDetail(CgfkdDetailBean bean, String taskCode) {
        if (bean.getData() != null) {
            // Task code "1" is a status refresh, so the header and lines stay as they are.
            if ("1".equals(taskCode)) {//直接刷新布局
                refreshStatusLayout(bean);
                return;
            }
            CgfkdDetailBean.DataBean.JhfkdBean jhfkd = bean.getData().getJhfkd();
            if (jhfkd != null) {
                ydjh = jhfkd.getYdjh();
                if (!TextUtils.isEmpty(ydjh)) {
                    headerBinding.etYdjh.setText(ydjh);
                }
                String sjje = jhfkd.getSjje();
                if (!TextUtils.isEmpty(sjje)) {

                    // sjje is parsed without a catch, so it has to be numeric here.
                    double sjjedouble = Double.parseDouble(sjje);
                    headerBinding.etFkje.setText(NumberUtils.fromatDouble2(sjjedouble));
                }
                //渠道
                qdmc = jhfkd.getQdmc();
                qdCode = jhfkd.getQddm();
                headerBinding.tvQd.setText(qdmc);
                CommonFilterEntity.EntitiesDTO e = new CommonFilterEntity.EntitiesDTO();
                e.setName(qdmc);
                e.setCode(qdCode);
                e.setCheck(true);
                currentSelectListQd.add(e);
                //业务员
                String ygmc = jhfkd.getYgmc();
                String ygdm = jhfkd.getYgdm();
                headerBinding.tvYwy.setText(ygmc);
                CommonFilterEntity.EntitiesDTO e1 = new CommonFilterEntity.EntitiesDTO();
                e1.setName(ygmc);
                e1.setCode(ygdm);
                e1.setCheck(true);
                currentSelectListYwy.add(e1);
                //客户
                khmc = jhfkd.getGhsmc();
                khdm = jhfkd.getGhsdm();
                headerBinding.tvQdKh.setText(khmc);
                CommonFilterEntity.EntitiesDTO e2 = new CommonFilterEntity.EntitiesDTO();
                e2.setName(khmc);
                e2.setCode(khdm);
                e2.setCheck(true);
                currentSelectListQdkh.add(e2);

                // 设置供应商欠款
                qkje = jhfkd.getDqqk();
                if (!TextUtils.isEmpty(qkje)) {
                    try {
                        double qkjeDouble = Double.parseDouble(qkje);
                        if (qkjeDouble != 0d) {
                            headerBinding.tvQdKh.setText(khmc + "  欠款：¥" + NumberUtils.fromat1(qkjeDouble));
                        } else {
                            headerBinding.tvQdKh.setText(khmc);
                        }
                    } catch (NumberFormatException ex) {
                        headerBinding.tvQdKh.setText(khmc + "  欠款：¥" + qkje);
                    }
                } else {
                    qkje = "0";
                }


                // The payment type is shown and kept only outside erpType 1, matching the row
                // shown in addHeaderView.
                if (erpType != 1) {
                    String lxdm = jhfkd.getLxdm();
                    String lxmc = jhfkd.getLxmc();
                    CommonFilterEntity.EntitiesDTO e3 = new CommonFilterEntity.EntitiesDTO();
                    e3.setName(lxmc);
                    e3.setCode(lxdm);
                    e3.setCheck(true);
                    currentSelectListType.add(e3);
                    headerBinding.tvCgfkType.setText(e3.getName());
                }

                //时间
                headerBinding.tvTime.setText(jhfkd.getRq());
                //备注
                headerBinding.tvNote.setText(jhfkd.getBz());
            }
            // Stored for getDetail, which marks saved lines that are no longer checked as
            // deleting.
            jhfkdmx = bean.getData().getJhfkdmx();
            List<CommonFilterEntity.EntitiesDTO> data = adapter.getData();
            if (data.size() > 0) {
                if (jhfkdmx != null && jhfkdmx.size() > 0) {
                    // Matches lines by code. A match takes the saved ids, the amount formatted by
                    // fromatDouble2, and a check mark, so a later save can send it as updating.
                    for (CommonFilterEntity.EntitiesDTO datum : data) {
                        for (CgfkdDetailBean.DataBean.JhfkdmxBean jhfkdmxBean : jhfkdmx) {
                            if (datum.getCode().equals(jhfkdmxBean.getKmdm())) {
                                //获取下 mibh  MXBH
                                int mibh = jhfkdmxBean.getMibh();
                                datum.setMibh(mibh);
                                int mxbh = jhfkdmxBean.getMxbh();
                                datum.setMxbh(mxbh);
                                //设置金额
                                datum.setJe(NumberUtils.fromatDouble2(jhfkdmxBean.getJe()));
                                datum.setCheck(true);
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
        baseHideLoading();
    }

    @Override
    public void getCommonFilterDefault(CommonFilterEntity bean) {
        if (bean != null) {

            List<CommonFilterEntity.EntitiesDTO> entities = bean.getEntities();
            if (entities != null && entities.size() > 0) {
                CommonFilterEntity.EntitiesDTO entitiesDTO = entities.get(0);
                LogUtils.i("渠道默认选择");
                if (type == 41) {
                    //默认渠道
                    if (TextUtils.isEmpty(ydjh)) {//预定号为空的时候
                        currentSelectListQd.add(entitiesDTO);
                        headerBinding.tvQd.setText(entitiesDTO.getName());
                        qdCode = entitiesDTO.getCode();
                        //业务员  设置默认值
                        type = 8;
                        currentConditions = "{\"QDDM\":" + "\"" + qdCode + "\"}";
                        mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, true);
                    }
                } else if (type == 8) {
                    //业务员  设置默认值
                    currentSelectListYwy.add(entitiesDTO);
                    headerBinding.tvYwy.setText(entitiesDTO.getName());
                }
            }
        }
    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity bean) {
        if (viewType != 1) {
            //新增不要调用这个接口
            mPresenter.getDetail(index + "", "15", djbh);
        }

        if (type == 45) {
            entities = bean.getEntities();
            adapter.setNewData(entities);
            adapter.notifyDataSetChanged();
            //设置默认渠道
            if (viewType == 1) {
                initDefaultDate();
            }
        } else {
            if (type == 3) {
                binding.tvTitle.setText("供货商");
            } else if (type == 400) {
                binding.tvTitle.setText("仓库");
            } else if (type == 8) {
                binding.tvTitle.setText("业务员");
            } else if (type == 41) {
                binding.tvTitle.setText("渠道");
            } else if (type == 43) {
                binding.tvTitle.setText("发货类型");
            } else if (type == 57) {
                binding.tvTitle.setText("付款类型");
            }
            // The drawer opens only for the first page, so loading more pages does not re-trigger
            // it.
            if (filterIndex == 1) {
                binding.drawerLayout.openDrawer(GravityCompat.END);
            }
            // A page is added while the requested page is within pageCount. With pageCount 3,
            // pages 1 to 3 are added and filterIndex ends at 4; the next reply then reaches the
            // no-more-data branch.
            if (bean != null && filterIndex <= bean.getPageCount()) {
                filterIndex++;
                // Identity check: on the "all" tab the adapter holds resultList and addData
                // refreshes it. On the selected tab only resultList grows, and the displayed
                // temporary list stays as it is.
                if (resultAdapter.getData() == resultList) {
                    resultAdapter.addData(bean.getEntities());
                } else {
                    resultList.addAll(bean.getEntities());
                }
            } else {
                if (filterIndex == 1) {
                    // An empty first page calls showErrorType(1001), which is empty in this class.
                    showErrorType(1001);
                } else {
                    refreshDataNo();
                }
            }
        }
    }

    @Override
    public void showList(SaleCollectListBean bean) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        LogUtils.i("onLoadMore: " + refreshLayout + "  refreshTipLayout :");
        if (refreshLayout == binding.srCondition) {
            //填充右侧筛选数据
            getFilterList();
        } else {
            //加载数据
            LogUtils.i("=======加载数据");
            index++;
            if (!TextUtils.isEmpty(djbh)) {
                getList();
            }
        }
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
    public void showDisplayNames(List<DisplayNameEntity> displayNames) {

    }

    @Override
    public void showKehuInfo(WholesaleInfoBean bean) {

    }

    /**
     * 刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Only the drawer list refreshes: page 1, no-more-data flag reset, old rows cleared, then
        // a new request for the current type.
        if (refreshLayout == binding.srCondition) {
            filterIndex = 1;
            resetDataNo();
            clearFilterList();
            getFilterList();
        }
    }

    @Override
    public void showErrorType(int type) {

    }

    /**
     * Single choice per category: clear empties the active list first, so a checked entry becomes
     * its only member and an unchecked one leaves it empty.
     */
    private void select(CommonFilterEntity.EntitiesDTO entitiesDTO) {
        clear();
        //选中加入集合
        if (type == 3) {
            if (entitiesDTO.isCheck()) {
                currentSelectListQdkh.add(entitiesDTO);
            } else {
                currentSelectListQdkh.remove(entitiesDTO);
            }
        } else if (type == 8) {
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
        } else if (type == 57) {
            if (entitiesDTO.isCheck()) {
                currentSelectListType.add(entitiesDTO);
            } else {
                currentSelectListType.remove(entitiesDTO);
            }
        }
    }

    private void clear() {
        currentSelectList().clear();
    }

    /**
     * Maps the current type to its selection list. Other codes such as 45, 400 and 43 get a new
     * empty list, so clear and addAll on it change nothing.
     */
    private List<CommonFilterEntity.EntitiesDTO> currentSelectList() {
        if (type == 3) {
            return currentSelectListQdkh;
        } else if (type == 8) {
            return currentSelectListYwy;
        } else if (type == 41) {
            return currentSelectListQd;
        } else if (type == 57) {
            return currentSelectListType;
        }
        return new ArrayList<>();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_one:
                for (int i = 0; i < resultList.size(); i++) {
                    resultList.get(i).setType(0);
                }
                resultAdapter.setNewData(resultList);
                resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        // Remembers the old state, unchecks everything and inverts the tapped
                        // entry, so tapping the checked entry leaves nothing checked.
                        boolean check = resultList.get(position).isCheck();
                        for (int i = 0; i < resultList.size(); i++) {
                            resultList.get(i).setCheck(false);
                        }
                        resultList.get(position).setCheck(!check);
                        CommonFilterEntity.EntitiesDTO entitiesDTO = resultList.get(position);
                        select(entitiesDTO);
                        resultAdapter.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.radio_two:
                // A separate list, so removing entries on this tab does not shrink resultList.
                List<CommonFilterEntity.EntitiesDTO> tempList = new ArrayList<>();
                for (int i = 0; i < resultList.size(); i++) {
                    CommonFilterEntity.EntitiesDTO entitiesDTO = resultList.get(i);
                    if (entitiesDTO.isCheck()) {
                        entitiesDTO.setType(1);
                        tempList.add(entitiesDTO);
                    }
                }
                resultAdapter.setNewData(tempList);
                resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        if (tempList.size() > 0) {
                            // Drops the tapped entry, unchecks its counterpart in resultList by
                            // code, and empties the active selection, which single choice limits
                            // to that entry.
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
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }


    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter instanceof QueryConditionFilterAdapter) {
            boolean check = resultList.get(position).isCheck();
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setCheck(false);
            }
            resultList.get(position).setCheck(!check);
            select(resultList.get(position));
            resultAdapter.notifyDataSetChanged();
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
            mPresenter.record(djbh, UserManager.getUserName(), DateUtils.getToday());
        }
    }

    @Override
    public void showErrorToast(String message) {
        baseShowToast(message);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search://搜索
                search();
                break;
            case R.id.tv_draw_cancel://取消
                // Cancel restores the selection copied when the drawer opened, so picks made in
                // this session are dropped.
                isDrawer = false;
                clear();
                currentSelectList().addAll(drawerSelectBackup);
                binding.drawerLayout.closeDrawer(GravityCompat.END);
                break;
            case R.id.tv_draw_ensure://确定
                //显示数据
                if (type == 3) {
                    if (currentSelectListQdkh.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListQdkh.get(0);
                        headerBinding.tvQdKh.setText(entitiesDTO.getName());
                        //获取 客户的金额
                        mPresenter.getWarehouseInfo("1", "20", entitiesDTO.getCode(), entitiesDTO.getName());
                    }
                } else if (type == 8) {
                    if (currentSelectListYwy.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListYwy.get(0);
                        headerBinding.tvYwy.setText(entitiesDTO.getName());
                    }
                } else if (type == 41) {
                    if (currentSelectListQd.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListQd.get(0);
                        headerBinding.tvQd.setText(entitiesDTO.getName());
                        // Changing the channel clears the supplier and salesman, because those
                        // lists are filtered by channel code.
                        if (!qdCode.equals(entitiesDTO.getCode())) {//当渠道发生改变的时候，其他筛选数据要清掉
                            headerBinding.tvQdKh.setText("");
                            headerBinding.tvYwy.setText("");
                            currentSelectListQdkh.clear();
                            currentSelectListYwy.clear();
                            // Clearing khdm as well makes save ask for a supplier again, instead
                            // of falling back to the old channel's one.
                            khdm = "";
                        }
                        // Updated after the comparison, so the check above sees the previous
                        // channel code.
                        qdCode = entitiesDTO.getCode();
                    }
                } else if (type == 57) {
                    if (currentSelectListType.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListType.get(0);
                        headerBinding.tvCgfkType.setText(entitiesDTO.getName());
                    }
                }
                isDrawer = false;
                binding.drawerLayout.closeDrawer(GravityCompat.END);
                break;
            // Suppliers depend on the channel, so the list is filtered by qdCode and needs a
            // channel first.
            case R.id.ll_qd_kh://供货商
                if (isDrawer) {
                    return;
                }
                if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
                    baseShowToast("请先选择渠道");
                    return;
                }
                isDrawer = true;
                currentConditions = "{\"QDDM\":" + "\"" + qdCode + "\"}";
                type = 3;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_qd://渠道
                if (isDrawer) {
                    return;
                }
                isDrawer = true;
                // Channels are listed without conditions, which also drops any earlier keyword.
                currentConditions = "{}";
                type = 41;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_ywy://业务员
                if (isDrawer) {
                    return;
                }
                // type is set before the channel check; the drawer opens only once a channel is
                // displayed.
                type = 8;
                if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
                    baseShowToast("请先选择渠道");
                    return;
                }
                currentConditions = "{\"QDDM\":" + "\"" + qdCode + "\"}";
                isDrawer = true;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_time://日期
                if (isDrawer) {
                    return;
                }
                // The date picker is a dialog, not a drawer, so isDrawer is left unchanged.
                setDate(headerBinding.tvTime);
                break;
            case R.id.ll_note://备注
                if (isDrawer) {
                    return;
                }
                showMyDialog();
                break;
            case R.id.ll_cgfk_type://付款类型
                if (isDrawer) {
                    return;
                }
                // currentConditions is not reset here, so the filter JSON from the previous pick
                // goes out with the type 57 request.
                isDrawer = true;
                type = 57;
                onRefresh(binding.srCondition);
                break;
        }
    }
}
