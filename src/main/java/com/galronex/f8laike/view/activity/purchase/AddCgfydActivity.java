/*
 * Screen for browsing, creating and editing one purchase expense document (title 采购费用单). A header
 * holds channel, supplier, salesperson, date, payment nature and note, above a list of expense
 * rows, and a right-hand drawer picks header values from paged server lists. The int extra "type"
 * sets browse (0), new (1) or edit (2) mode; browse mode can switch to edit in place, or post,
 * reverse-post and delete through a menu filtered by permissions. Requests go through
 * CgfydPresenter and come back through the ICgfydContract.View callbacks; the shared field type
 * decides how each filter answer is read, so it must still hold the requested kind when the answer
 * arrives. save serialises header and rows, tagging rows inserting, updating or deleting, and
 * outcomes are reported through setResult and EventBus.
 */
package com.galronex.f8laike.view.activity.purchase;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import com.galronex.f8laike.contract.purchase.ICgfydContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
import com.galronex.f8laike.customview.popuwindow.AlertTimeRulePopuWindow;
import com.galronex.f8laike.customview.popuwindow.BottomUnsalablePopupWindow;
import com.galronex.f8laike.customview.popuwindow.FormPriceAgreePopupWindow;
import com.galronex.f8laike.customview.popuwindow.NotePopuWindown;
import com.galronex.f8laike.customview.popuwindow.ShareBasePopupWindow;
import com.galronex.f8laike.databinding.ActivityAddSaleCollectBinding;
import com.galronex.f8laike.databinding.FooterXsfydBinding;
import com.galronex.f8laike.databinding.HeaderAddXsfydBinding;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.bean.ConditionBean;
import com.galronex.f8laike.entity.bean.ConditionoPeratorBean;
import com.galronex.f8laike.entity.bean.SaleCollectDetailBean;
import com.galronex.f8laike.entity.bean.SaleCollectListBean;
import com.galronex.f8laike.entity.bean.SupplierBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.event.DocRefreshEvent;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.presenter.purchase.CgfydPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.QueryConditionFilterAdapter;
import com.galronex.f8laike.view.adapter.purchase.XsfydAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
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
 * Serves as the presenter's view, the refresh and load-more listener for both refresh layouts, the
 * item click listener for the drawer list and the radio listener for the drawer's two tabs; its
 * onClick override handles the header rows and drawer buttons registered with this.
 */
public class AddCgfydActivity extends XDBaseActivity<ICgfydContract.View, CgfydPresenter>
        implements ICgfydContract.View, OnLoadMoreListener, OnRefreshListener, OnItemClickListener,
        OnItemChildClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Root binding inflated in getLayoutView; it holds the detail list and its refresh layout, and
     * the drawer with its search box, tabs, title and result list.
     */
    private ActivityAddSaleCollectBinding binding;
    /**
     * Header of the detail list, created in addHeaderView; it is null until initRecyclerView has
     * run, so every method that touches header text must run after that.
     */
    private HeaderAddXsfydBinding headerBinding;
    /**
     * Detail adapter built over entities, so changes to that list show after a notify.
     */
    private XsfydAdapter adapter;
    /**
     * Menu adapter built in initMorePopup; refreshStatusLayout swaps its items between draftList
     * and recordList.
     */
    private BaseQuickAdapter eventAdapter;
    /**
     * Picker for fyxz, built once in initFyxzPopup and opened from the ll_fyxz header row.
     */
    private BottomUnsalablePopupWindow popupWindowFyxz;

    /**
     * Every loaded drawer item of the current filter type across pages; onRefresh clears it before
     * page 1 is loaded again.
     */
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    /**
     * Selections per filter type (supplier, salesperson, channel); select keeps at most one entry
     * in each, and save and the ensure button read index 0.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQdkh = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListYwy = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQd = new ArrayList<>();
    private QueryConditionFilterAdapter resultAdapter;
    /**
     * Copy of the current type's selection taken when the drawer opens; the cancel button restores
     * it.
     */
    private final List<CommonFilterEntity.EntitiesDTO> drawerSelectBackup = new ArrayList<>();
    /**
     * From the intent; null becomes empty, and save puts it into the header JSON only when
     * non-empty.
     */
    private String djbh;
    private int viewType = 0; //0-浏览，1-新增，2-编辑
    /**
     * From the intent; save sends it as zdr.
     */
    private String jzr;
    /**
     * "1" or "0"; read from the intent, then set by refreshStatusLayout, and checked by
     * initShareButton.
     */
    private String isJz;
    /**
     * True from a header row click that requests a drawer list until the drawer closes or one of
     * its buttons is pressed; while true, header row clicks return early so a second list cannot
     * load into the same drawer.
     */
    private boolean isDrawer = false;
    /**
     * JSON text of the filter query: "{}" for channels, a QDDM entry for lists scoped to a
     * channel, plus KeyWords after a search.
     */
    String currentConditions = "{}";
    /**
     * Next drawer page to request, starting at 1; onRefresh resets it and each appended page
     * advances it.
     */
    int filterIndex = 1;
    /**
     * Detail page number; load-more on the detail list advances it.
     */
    int index = 1;
    // 筛选类型: 3 供应商, 4 渠道仓库, 8 业务员, 41 渠道, 43 发货类型, 53 费用科目
    int type = 4;
    /**
     * Code of the channel shown in the header; the ensure button compares against it to spot a
     * channel change, and supplier and salesperson lists use it as QDDM.
     */
    private String qdCode = "";

    private String khmc;
    /**
     * Supplier code sent as dm2; save first refreshes it from currentSelectListQdkh and refuses to
     * save while it is empty.
     */
    private String khdm = "";
    /**
     * Channel code sent as qddm, refreshed from currentSelectListQd at save.
     */
    String qd = "";
    /**
     * When true, showSuccess posts the saved document instead of closing, and resets the flag.
     */
    private boolean isCheck = false;
    /**
     * Row states sent as update_status; STATE_INS marks rows added by the footer, STATE_DEL rows
     * removed in edit mode, STATE_UPDATE rows matched to loaded rows.
     */
    private final String STATE_INS = "inserting";
    private final String STATE_DEL = "deleting";
    private final String STATE_UN = "unchanged";
    private final String STATE_UPDATE = "updating";
    /**
     * Debt read from the loaded document's dqqk; save sends it back as a whole number.
     */
    private double qkje = 0;

    /**
     * Expense subject picker built from xsfyTypeEntities in initPopup; it writes into the row at
     * selectPosition.
     */
    private BottomUnsalablePopupWindow popupWindow;
    /**
     * Rows shown by the detail adapter and the live part of the saved detail.
     */
    private List<SaleCollectDetailBean.DataBean.XhskdmxBean> entities = new ArrayList<>();
    /**
     * Rows removed in edit mode, kept with STATE_DEL so getDetail still sends them.
     */
    private List<SaleCollectDetailBean.DataBean.XhskdmxBean> deleteList = new ArrayList<>();
    /**
     * Rows as last loaded from the server; getDetail marks rows whose mibh appears here as
     * updates.
     */
    private List<SaleCollectDetailBean.DataBean.XhskdmxBean> xhskdmx;
    /**
     * Row whose subject the picker is changing, set by the row's subject click.
     */
    private int selectPosition;
    /**
     * Menu labels for a draft and for a posted document, filled from button permissions in
     * addHeaderView.
     */
    private List<String> draftList;
    private List<String> recordList;
    /**
     * Document list read from SPUtils key DOC_STATUS_DATA; with docStatusPosition it lets this
     * screen open the next document after a delete and update the listed status after posting or
     * reversing.
     */
    private ArrayList<SaleCollectListBean.DataBean> docStatusList;
    /**
     * Chosen payment nature, "0", "1" or "2", matching the values in peratorBeanList; sent as
     * ffxz.
     */
    private String fyxz = "0";
    /**
     * Options for fyxz in value order, so a value parsed as an int indexes its own label.
     */
    private List<ConditionoPeratorBean> peratorBeanList;

    @Override
    public View getLayoutView() {
        // The binding is stored here and every later method reads its views through it.
        binding = ActivityAddSaleCollectBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onBackPressed() {
        // In new or edit mode with anything entered, asks whether to save, quit or stay; otherwise
        // it returns result code 0 with the mode in extra "type" and closes.
        if (viewType != 0 && isHaveData()) {
            showDialog();
        } else {
            Intent intent1 = new Intent();
            intent1.putExtra("type", viewType);
            setResult(0, intent1);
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
        // Decides whether debt amounts are shown, in showDetail, showWarehouseInfo and the share
        // card.
        showQkjePermission = PermissionUtil.getShowQkjePermission("MSA912");

        Intent intent = getIntent();
        // Gson turns the stored text into an ArrayList of list entries; the local Type below is
        // java.lang.reflect.Type for Gson and not the filter field type. A null list is checked
        // before each later use.
        String docStatus = SPUtils.getInstance().getString("DOC_STATUS_DATA");
        Type type = new TypeToken<ArrayList<SaleCollectListBean.DataBean>>() {
        }.getType();
        docStatusList = new Gson().fromJson(docStatus, type);
        docStatusPosition = intent.getIntExtra("DOC_STATUS_POSITION", -1);

        viewType = intent.getIntExtra("type", 0);
        djbh = intent.getStringExtra("djbh");
        isJz = intent.getStringExtra("isJz");
        jzr = intent.getStringExtra("jzr");
        // initRecyclerView must come first: it inflates the header that initTitle's share card
        // reads and that initFyxzPopup and the answers to initDrawerLayout's requests fill;
        // addHeaderView also needs docStatusList and docStatusPosition, read just above.
        initRecyclerView();
        // An absent number becomes empty, which the share check and save both treat as no
        // document.
        if (TextUtils.isEmpty(djbh)) {
            djbh = "";
        }
        initTitle();
        initResultRecyclerView();
        initFyxzPopup();
        initDrawerLayout();
    }

    /**
     * 初始化费用性质弹出框
     */
    private void initFyxzPopup() {
        // Labels are added in value order 0, 1, 2 so showDetail can index this list with the
        // parsed value; the header starts on the label for "0", matching fyxz's default.
        peratorBeanList = new ArrayList<>();
        ConditionoPeratorBean e = new ConditionoPeratorBean("对方代付", "0");
        peratorBeanList.add(e);
        ConditionoPeratorBean e1 = new ConditionoPeratorBean("我方代付", "1");
        peratorBeanList.add(e1);
        ConditionoPeratorBean e2 = new ConditionoPeratorBean("我方自付", "2");
        peratorBeanList.add(e2);
        headerBinding.tvFyxz.setText(e.getLabel());
        popupWindowFyxz = (BottomUnsalablePopupWindow) new XPopup.Builder(this)
                .asCustom(new BottomUnsalablePopupWindow(this, peratorBeanList, "请选择费用性质"));
        popupWindowFyxz.setOnEnsureClick(new BottomUnsalablePopupWindow.OnEnsureClick() {
            @Override
            public void onClickType(ConditionoPeratorBean type, int position) {
                // Stores the picked value and shows its label; the size check guards the position
                // reported by the popup.
                if (peratorBeanList.size() > position) {
                    fyxz = type.getValue();
                    headerBinding.tvFyxz.setText(type.getLabel());
                }
            }

            @Override
            public void onClick(ConditionBean conditionBean, int position) {

            }
        });
    }

    private void initTitle() {
        // New mode shows save on the main right slot; edit shows the document number and save on a
        // second slot; browse may add a share button.
        if (viewType == 1) {  //新增单据
            setTitleName("新增采购费用单");
            setRightImg(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> save());
        } else if (viewType == 2) { //修改单据
            setTitleDjbh(djbh);
            setTitleName("采购费用单");
            setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> save());
        } else {
            setTitleName("采购费用单");
            initShareButton();
        }
    }

    private void initShareButton() { //视图转发权限
        // Looks for button QX56 under menu MSA92 with permission granted; the share button is
        // added only for an existing document, and only when the general share permission is off
        // or the document is posted (isJz "1").
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> purchaseUnsalablePermission = PermissionUtil.getDocumentPermission("MSA92");
        if (purchaseUnsalablePermission != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permissionsDTO : purchaseUnsalablePermission) {
                if ("QX56".equals(permissionsDTO.getButtonCode())) {
                    boolean hasPermission = permissionsDTO.isHasPermission();
                    if (hasPermission) {
                        if (!TextUtils.isEmpty(djbh)) {
                            boolean sharePermission = PermissionUtil.getSharePermission();
                            if (!sharePermission || "1".equals(isJz)) {
                                setRightImg2(R.mipmap.img_share, ImageView.ScaleType.CENTER_INSIDE, view -> {
                                    // Share card lines are number, supplier name, salesperson and
                                    // date, read from the header when the button is pressed, so
                                    // they show the current header.
                                    List<String> list = new ArrayList<>();
                                    list.add("单号: " + djbh);
                                    list.add("客户: " + khmc);
                                    CharSequence ywy = headerBinding.tvYwy.getText();
                                    list.add("业务员: " + ywy);
                                    CharSequence time = headerBinding.tvTime.getText();
                                    list.add("日期: " + time);
                                    BasePopupView basePopupView = new XPopup.Builder(this)
                                            .asCustom(new ShareBasePopupWindow(this, "采购费用", djbh, list, true,
                                                    showQkjePermission));
                                    basePopupView.show();
                                });
                            }
                        }
                    }
                }
            }
        }
    }

    private void initDefaultDate() {
        // Starts the default chain for a new document: asks for the first channel page with type
        // 41, and getCommonFilterDefault then selects the first channel and afterwards its first
        // salesperson.
        type = 41;
        mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, true);
    }

    private void initPopup() {
        // Each subject becomes a label/value pair of name and code; with no subjects the picker is
        // built empty.
        List<ConditionoPeratorBean> peratorBeanList = new ArrayList<>();
        if (xsfyTypeEntities != null && xsfyTypeEntities.size() > 0) {
            for (CommonFilterEntity.EntitiesDTO entitiesDTO : xsfyTypeEntities) {
                ConditionoPeratorBean e = new ConditionoPeratorBean(entitiesDTO.getName(), entitiesDTO.getCode());
                peratorBeanList.add(e);
            }
        }
        popupWindow = (BottomUnsalablePopupWindow) new XPopup.Builder(this)
                .asCustom(new BottomUnsalablePopupWindow(this, peratorBeanList, "请选择费用科目"));
        popupWindow.setOnEnsureClick(new BottomUnsalablePopupWindow.OnEnsureClick() {
            @Override
            public void onClickType(ConditionoPeratorBean type, int position) {
                LogUtils.i(selectPosition);
                // The size check covers a row that no longer exists at selectPosition, for example
                // after a delete.
                if (entities.size() > selectPosition) {
                    SaleCollectDetailBean.DataBean.XhskdmxBean xhskdmxBean = entities.get(selectPosition);
                    xhskdmxBean.setKmmc(type.getLabel());
                    xhskdmxBean.setKmdm(type.getValue());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onClick(ConditionBean conditionBean, int position) {

            }
        });
    }

    private void initDrawerLayout() {
        // Wires the drawer and then issues the start-up requests: all subjects (type 53, page 1,
        // 100 per page) and, unless new, the document detail with flag "15", which showDetail
        // reads as a full load.
        binding.radiogroup.setOnCheckedChangeListener(this);
        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The keyboard search action runs the same search as the search button.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // 执行查询操作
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
                // Each opening resets to the all tab and an empty search, and snapshots the
                // current type's selection for cancel.
                binding.radiogroup.check(R.id.radio_one);
                binding.edtSearch.setText("");
                drawerSelectBackup.clear();
                drawerSelectBackup.addAll(currentSelectList());
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                isDrawer = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        binding.tvSearch.setOnClickListener(this);
        binding.tvDrawCancel.setOnClickListener(this);
        binding.tvDrawEnsure.setOnClickListener(this);

        // type is set before the request because getCommonFilterSuccess reads it to know that the
        // answer holds subjects.
        type = 53;
        mPresenter.getCommonFilter(type + "", 1, 100, currentConditions, false, false);
        if (viewType != 1) {
            mPresenter.getDetail(index + "", "15", djbh);
        }

    }

    private void initResultRecyclerView() {
        // 创建LinearLayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The drawer list only loads more by gesture; its refresh is started from code through
        // onRefresh.
        binding.rcvResult.setLayoutManager(layoutManager);
        // 设置适配器
        resultAdapter = new QueryConditionFilterAdapter(resultList);
        binding.rcvResult.setAdapter(resultAdapter);
        binding.srCondition.setOnRefreshListener(this);
        binding.srCondition.setOnLoadMoreListener(this);
        binding.srCondition.setEnableRefresh(false);
        resultAdapter.setOnItemClickListener(this);
    }

    private boolean isHaveData() {
        // Any of a date, a channel or a row counts as entered data for the exit prompt.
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

    public void search() {
        // Hides the keyboard, returns to the all tab, and merges the text into currentConditions
        // as KeyWords while keeping any QDDM entry; for example a QDDM of "Q1" and text "ab" give
        // an object with both keys. It then reloads from page 1.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.edtSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        binding.radiogroup.check(R.id.radio_one);
        String str = binding.edtSearch.getText().toString();
        JSONObject jsonObject = JSONObject.parseObject(currentConditions);
        jsonObject.put("KeyWords", str);
        currentConditions = jsonObject.toJSONString();
        onRefresh(binding.srCondition);
    }

    private void showDialog() {
        // Three-way exit prompt: save runs save with all its checks, quit finishes without setting
        // a result, cancel only closes the prompt.
        FormPriceAgreePopupWindow formPriceAgreePopupWindow = (FormPriceAgreePopupWindow) new XPopup.Builder(getMContext()).asCustom(new FormPriceAgreePopupWindow(this));
        //保存并退出
        formPriceAgreePopupWindow.setOnSaveAndQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        //退出
        formPriceAgreePopupWindow.setOnQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //取消
        formPriceAgreePopupWindow.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        formPriceAgreePopupWindow.show();
    }

    /**
     * 创建主表Json数据
     */
    private void save() {
        // Header checks run in order channel, supplier, date, salesperson; the first one that
        // fails shows a toast and stops without any request.
        JSONObject p1 = new JSONObject();
        if (djbh != null && djbh.length() > 0) {
            p1.put("djbh", djbh);
        }
        String qdmc = headerBinding.tvQd.getText().toString();

        if (TextUtils.isEmpty(qdmc)) {
            baseShowToast("请选择渠道");
            return;
        }
        // qd keeps its earlier value when the channel selection list is empty.
        if (currentSelectListQd != null && currentSelectListQd.size() > 0) {
            qd = currentSelectListQd.get(0).getCode();
        }
        p1.put("qddm", qd);

        if (currentSelectListQdkh != null && currentSelectListQdkh.size() > 0) {
            khdm = currentSelectListQdkh.get(0).getCode();
        }
        if (TextUtils.isEmpty(khdm)) {
            baseShowToast("请选择供应商");
            return;
        }
        p1.put("dm2", khdm);
        String time = headerBinding.tvTime.getText().toString();
        if (TextUtils.isEmpty(time)) {
            baseShowToast("请填写业务日期");
            return;
        }
        p1.put("rq", time);
        p1.put("ffxz", fyxz);
        if (currentSelectListYwy == null || currentSelectListYwy.size() == 0) {
            baseShowToast("请选择业务员");
            return;
        }
        // The salesperson code from the first selection is sent as ygdm.
        String ygmc = currentSelectListYwy.get(0).getCode();

        LogUtils.i("========" + ygmc);
        p1.put("ygdm", ygmc);

        String bz = headerBinding.tvNote.getText().toString();
        if (TextUtils.isEmpty(bz)) {
            bz = "";
        }

        p1.put("bz", bz);
        String dqqk = "";
        try {
            // DecimalFormat("#") drops the fraction with half-even rounding, so 1234.56 gives
            // "1235" and 12.5 gives "12".
            DecimalFormat df = new DecimalFormat("#");
            dqqk = df.format(qkje);
        } catch (Exception e) {
        }

        p1.put("dqqk", dqqk);
        p1.put("zdr", jzr);

        String datas1 = p1.toJSONString();
        String detail = getDetail();
        LogUtils.i("===========" + detail);
        // Header JSON and detail JSON go to the presenter together; showSuccess handles the
        // answer.
        mPresenter.save(datas1, detail);
    }

    /**
     * 创建明细表Json数组
     */
    private String getDetail() {
        // Serialises every live row and then every deleted row, each with je, kmdm, bz and a fixed
        // byzd3 of "000".
        JSONArray jsonArray = new JSONArray();

        // 原有明细标记为修改
        if (xhskdmx != null && xhskdmx.size() > 0) {
            LogUtils.json(xhskdmx);
            LogUtils.json(entities);

            // A live row counts as loaded when its mibh equals that of a row in xhskdmx; such rows
            // are set to STATE_UPDATE before serialising, while footer rows with no match keep
            // STATE_INS.
            for (SaleCollectDetailBean.DataBean.XhskdmxBean xhskdmxBean : xhskdmx) {
                for (SaleCollectDetailBean.DataBean.XhskdmxBean xhskdmx : entities) {
                    if (xhskdmxBean.getMibh() == xhskdmx.getMibh()) {
                        xhskdmx.setStatus(STATE_UPDATE);
                    }
                }
            }
        }
        // Deleted rows are appended to a copy of entities, so one loop serialises them together
        // with the live rows.
        List<SaleCollectDetailBean.DataBean.XhskdmxBean> allRows = new ArrayList<>(entities);
        if (deleteList.size() > 0) {
            allRows.addAll(deleteList);
        }

        for (SaleCollectDetailBean.DataBean.XhskdmxBean xhskdmxBean : allRows) {
            JSONObject jsonObjectDetail = new JSONObject();
            jsonObjectDetail.put("je", xhskdmxBean.getJe());
            jsonObjectDetail.put("kmdm", xhskdmxBean.getKmdm());
            jsonObjectDetail.put("byzd3", "000");
            jsonObjectDetail.put("bz", xhskdmxBean.getBz());
            // New documents mark every row inserting; edits send mibh, mxbh and each row's own
            // status. Example: editing a document with loaded rows mibh 1 and 2, deleting row 2
            // and adding one row sends row 1 updating, the added row inserting and row 2 deleting.
            // Browse mode sends neither mibh nor status.
            if (viewType == 1) {
                jsonObjectDetail.put("mibh", xhskdmxBean.getMibh());
                jsonObjectDetail.put("update_status", STATE_INS);
            } else if (viewType == 2) {
                jsonObjectDetail.put("mibh", xhskdmxBean.getMibh());
                jsonObjectDetail.put("mxbh", xhskdmxBean.getMxbh());
                // 确定新增行还是修改行
                jsonObjectDetail.put("update_status", xhskdmxBean.getStatus());
            }
            jsonArray.add(jsonObjectDetail);
        }
        return jsonArray.toJSONString();
    }

    private void initRecyclerView() {
        // 创建LinearLayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The detail list has refresh and load-more turned off; the footer with the add button
        // appears only in new and edit modes.
        binding.rvChannelGoods.setLayoutManager(layoutManager);
        // 设置适配器
        adapter = new XsfydAdapter(entities);
        binding.rvChannelGoods.setAdapter(adapter);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        setAdapterClick();
        addHeaderView();
        if (viewType != 0) {
            addFooterView();
        }
    }

    private void setAdapterClick() {
        // Both adapter flags follow browse mode and are reapplied by eventEdit and eventEditFalse
        // whenever the mode changes.
        adapter.setShowDlt(viewType == 0);
        adapter.setIsEdit(viewType == 0);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Row child clicks do nothing in browse mode.
                if (viewType == 0) {
                    return;
                }
                int id = view.getId();
                if (id == R.id.ll_xsfy_type) {
                    LogUtils.i(entities.size() + "===" + selectPosition);
                    // Remembers the row for the subject picker's callback in initPopup.
                    selectPosition = position;
                    popupWindow.show();
                } else if (id == R.id.iv_xsfy_delete) {
                    if (entities.size() > position) {
                        SaleCollectDetailBean.DataBean.XhskdmxBean remove = entities.get(position);
                        // In edit mode every removed row is kept in deleteList as deleting so the
                        // server removes it; a row removed from a new document is simply dropped.
                        if (viewType == 2) {
                            remove.setStatus(STATE_DEL);
                            deleteList.add(remove);
                        }
                        entities.remove(position);
                        // The same position is also removed from xhskdmx when that list has it.
                        if (xhskdmx != null) {
                            if (xhskdmx.size() > position) {
                                xhskdmx.remove(position);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else if (id == R.id.tv_xsfy_bz) {
                    // bzPosition tells showMyDialog to write the note back into this row rather
                    // than the header.
                    bzPosition = position;
                    if (entities.size() > position) {
                        SaleCollectDetailBean.DataBean.XhskdmxBean remove = entities.get(position);
                        String bz = remove.getBz();
                        showMyDialog(bz);
                    }
                }
            }
        });
    }

    private void addFooterView() {
        // Removing first lets eventEdit call this again without stacking a second footer.
        adapter.removeAllFooterView();
        FooterXsfydBinding footerXsfydBinding = FooterXsfydBinding.inflate(getLayoutInflater());
        footerXsfydBinding.tvXsfyAdd.setOnClickListener(view -> {
            // A new row gets the first subject if any, STATE_INS, amount 0 and an mibh one above
            // what NumberUtils.getMaxMibhFyd returns for live and deleted rows: if it returns 3,
            // the row gets 4.
            SaleCollectDetailBean.DataBean.XhskdmxBean item = new SaleCollectDetailBean.DataBean.XhskdmxBean();

            if (xsfyTypeEntities != null && xsfyTypeEntities.size() > 0) {
                CommonFilterEntity.EntitiesDTO entitiesDTO = xsfyTypeEntities.get(0);
                item.setKmmc(entitiesDTO.getName());
                item.setKmdm(entitiesDTO.getCode());
            }
            item.setStatus(STATE_INS);
            int maxMibhFyd = NumberUtils.getMaxMibhFyd(entities, deleteList);
            item.setMibh(maxMibhFyd + 1);
            item.setJe(0);

            entities.add(item);
            adapter.notifyDataSetChanged();
        });
        adapter.addFooterView(footerXsfydBinding.getRoot());
        adapter.notifyDataSetChanged();
    }

    /**
     * Index of this document in docStatusList, from extra DOC_STATUS_POSITION; -1 when absent.
     */
    private int docStatusPosition = -1;

    public void addHeaderView() {
        // The header is rebuilt with today's date; a loaded document overwrites it in showDetail.
        adapter.removeAllHeaderView();
        headerBinding = HeaderAddXsfydBinding.inflate(getLayoutInflater());
        headerBinding.tvKhTitle.setText("供货商");
        headerBinding.tvTime.setText(DateUtils.getToday());
        // Browse mode with a known list position builds the action menu from permissions under
        // MSA92: QX58, QX48 and QX11 add 记账, 修改 and 删除 for a draft, QX72 adds 反审 for a posted one,
        // and a posted document also shows the 已记账 badge.
        if (viewType == 0) {
            if (docStatusList != null && docStatusPosition != -1) {
                if (docStatusList.size() > docStatusPosition) {
                    SaleCollectListBean.DataBean docStatusData = docStatusList.get(docStatusPosition);
                    SaleCollectListBean.RecordStatus recordStatus = docStatusData.getRecordStatus();
                    List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> documentPermission =
                            PermissionUtil.getDocumentPermission("MSA92");
                    if (documentPermission == null) {
                        documentPermission = new ArrayList<>();
                    }
                    draftList = new ArrayList<>();
                    recordList = new ArrayList<>();
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permissionsDTO : documentPermission) {
                        if ("QX58".equals(permissionsDTO.getButtonCode())) {
                            boolean hasPermission = permissionsDTO.isHasPermission();
                            if (hasPermission) {
                                draftList.add("记账");
                            }
                        } else if ("QX48".equals(permissionsDTO.getButtonCode())) {
                            boolean hasPermission = permissionsDTO.isHasPermission();
                            if (hasPermission) {
                                draftList.add("修改");
                            }
                        } else if ("QX11".equals(permissionsDTO.getButtonCode())) {
                            boolean hasPermission = permissionsDTO.isHasPermission();
                            if (hasPermission) {
                                draftList.add("删除");
                            }
                        }
                    }

                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permissionsDTO : documentPermission) {
                        if ("QX72".equals(permissionsDTO.getButtonCode())) {
                            boolean hasPermission = permissionsDTO.isHasPermission();
                            if (hasPermission) {
                                recordList.add("反审");
                            }
                        }
                    }
                    if (recordStatus == SaleCollectListBean.RecordStatus.RECORD) {
                        initMorePopup(recordList);
                        headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                        headerBinding.tvDocStatus.setText("已记账");
                    } else {
                        initMorePopup(draftList);
                    }
                }
            }
        } else {
            // New and edit modes make the header rows clickable instead.
            initClick();
        }

        adapter.addHeaderView(headerBinding.getRoot());
        adapter.notifyDataSetChanged();
    }

    private void initMorePopup(List<String> list) {
        // Dropdown menu opened from the nav more button, dimmed behind and shifted 56dp left.
        EasyPopup mMenuPop = EasyPopup.create()
                .setContentView(this, R.layout.layout_doc_event)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();
        RecyclerView rvDocEvent = mMenuPop.findViewById(R.id.rv_doc_event);
        rvDocEvent.setLayoutManager(new LinearLayoutManager(this));
        eventAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doc_event, list) {

            @Override
            protected void convert(BaseViewHolder holder, String s) {
                holder.setText(R.id.tv_event, s);
                // The divider is hidden under the last item only.
                int position = getItemPosition(s);
                holder.setGone(R.id.view_event_line, position == (eventAdapter.getData().size() - 1));
            }
        };
        rvDocEvent.setAdapter(eventAdapter);
        eventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Actions are chosen by label text, so the labels must match those added in
                // addHeaderView; every action except edit asks for confirmation first.
                mMenuPop.dismiss();
                List<?> data = adapter.getData();
                if (data.size() > position) {
                    if (docStatusList == null) {
                        return;
                    }
                    // Guards the list position before reading the list entry the action applies
                    // to.
                    if (docStatusList.size() <= docStatusPosition) {
                        return;
                    }
                    SaleCollectListBean.DataBean docStatusData = docStatusList.get(docStatusPosition);
                    String item = (String) data.get(position);
                    if ("修改".equals(item)) {
                        eventEdit();
                    } else if ("删除".equals(item)) {
                        DialogUtil.showConfirmDialog(AddCgfydActivity.this, "温馨提示",
                                "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mPresenter.delete(djbh);
                                    }
                                });
                    } else if ("记账".equals(item)) {
                        DialogUtil.showConfirmDialog(AddCgfydActivity.this, "温馨提示",
                                "该单据是否真的记账吗?", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        acceptance(docStatusData);
                                    }
                                });
                    } else if ("反审".equals(item)) {
                        DialogUtil.showConfirmDialog(AddCgfydActivity.this, "温馨提示",
                                "该单据是否真的反审吗?", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        reverseApproval(docStatusData);
                                    }
                                });
                    }
                }

            }
        });
        setRightImg(R.mipmap.ic_nav_more, ImageView.ScaleType.CENTER_INSIDE, view -> {
            mMenuPop.showAsDropDown(view, -ConvertUtils.dp2px(56), 0);
        });
    }

    private void reverseApproval(SaleCollectListBean.DataBean docStatusData) {
        // Sends the reverse request directly through NetworkUtils with the document number, user
        // name and current time; status 1 reloads the state through showSuccessFinish, any other
        // status shows the server message.
        showLoading("");
        NetworkUtils.makeMultipartRequest(ApiConstants.SYBaseUrl, docStatusData.getDjbh(),
                UserManager.getUserName(), DateUtils.getTime(),
                new NetworkUtils.ApiCallback<FormNullEntity>() {

                    @Override
                    public void onSuccess(FormNullEntity response) {
                        baseHideLoading();
                        if (response.getStatus() == 1) {
                            showSuccessFinish("反审成功");
                        } else {
                            showErrorToast(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        baseHideLoading();
                    }
                });
    }

    private void eventEdit() {
        // Turns browse into edit in place: mode 2, add-row footer, row controls, save button,
        // other buttons hidden and header rows clickable.
        viewType = 2;
        addFooterView();
        setAdapterClick();
        setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> save());
        adapter.notifyDataSetChanged();
        goneRightImgV2();
        goneRightImg();
        initClick();
    }

    private void eventEditFalse() {
        // Returns to browse after posting: footer removed, row controls reset, share button
        // checked again and the save button hidden.
        viewType = 0;
        adapter.removeAllFooterView();
        setAdapterClick();
        adapter.notifyDataSetChanged();
        initShareButton();
        goneRightImgV1();
    }

    private void acceptance(SaleCollectListBean.DataBean data) {
        // time_rule, default "1", picks the posting time: "0" and "1" open the calendar at the
        // document date, "2" uses the phone's time, "3" uses the document date; any other value
        // does nothing.
        String timeRule = SPUtils.getInstance().getString("time_rule", "1");
        if ("0".equals(timeRule)) { //使用当前日期,需要弹给用户选择
            showTimeSelect(data, data.getRq(), timeRule);
        } else if ("1".equals(timeRule)) { //使用选择日期,需要弹给用户选择
            showTimeSelect(data, data.getRq(), timeRule);
        } else if ("2".equals(timeRule)) { //手机本地时间
            mPresenter.record(data.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(timeRule)) { //使用单据日期
            mPresenter.record(data.getDjbh(), UserManager.getUserName(), data.getRq());
        }
    }

    private void showTimeSelect(SaleCollectListBean.DataBean data, String rq, String timeRule) {
        // The picked date goes to a confirm popup, and only its confirm sends the record request.
        CalendarBottomSheetDialogFragment fragment = CalendarBottomSheetDialogFragment.newInstance(rq, timeRule);
        fragment.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String selectedDate) {
                showAlert(data, selectedDate);
            }
        });
        fragment.show(getSupportFragmentManager(), "CalendarBottomSheet");
    }

    private void showAlert(SaleCollectListBean.DataBean data, String selectedDate) {
        AlertTimeRulePopuWindow alertTimeRulePopuWindow = (AlertTimeRulePopuWindow) new XPopup.Builder(this).asCustom(new AlertTimeRulePopuWindow(this, selectedDate));

        //确认点击
        alertTimeRulePopuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm popup's getTime value is sent as the posting time.
                mPresenter.record(data.getDjbh(), UserManager.getUserName(), alertTimeRulePopuWindow.getTime());
            }
        });
        alertTimeRulePopuWindow.show();
    }

    private void initClick() {
        // Every header row routes to onClick, which opens the matching drawer list or picker.
        headerBinding.llQd.setOnClickListener(this);
        headerBinding.llQdKh.setOnClickListener(this);
        headerBinding.llYwy.setOnClickListener(this);
        headerBinding.llTime.setOnClickListener(this);
        headerBinding.llFyxz.setOnClickListener(this);
        headerBinding.llNote.setOnClickListener(this);
    }

    private boolean checkEdit() {
        // Returns true, after a toast, when no channel is chosen.
        String qdmc = headerBinding.tvQd.getText().toString();
        if (TextUtils.isEmpty(qdmc)) {
            baseShowToast("请选择渠道");
            return true;
        }
        return false;
    }

    public void setDate(TextView tView) {
        // Year, month and day wheels only, starting on today within a fixed range; the chosen date
        // is written into the given view in DateUtils.getDate format.
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        startDate.set(2013, 0, 1);
        endDate.set(2050, 11, 31);

        TimePickerView pvTime = new TimePickerBuilder(this,
                new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        tView.setText(DateUtils.getDate(date));
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(CommonUtils.dip2px(getMContext(), 8F))//滚轮文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setSubmitColor(getResources().getColor(R.color.them_blue))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.text_color_3F87FF))//取消按钮文字颜色
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色
                .setDate(selectedDate)// 当前选中日期
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true).build();
        Dialog dialog = pvTime.getDialog();
        if (dialog != null) {
            // The content spans the full width at the bottom with a slide animation and 0.3 dim;
            // the picker is shown only when it built a dialog.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
            pvTime.show();
        }
    }

    /**
     * Row whose note is being edited, or -1 for the header note.
     */
    private int bzPosition = -1;

    public void showMyDialog(String bz) {
        NotePopuWindown popup = (NotePopuWindown) new XPopup.Builder(this).asCustom(new NotePopuWindown(this, bz));
        popup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popup != null) {
                    String note = popup.getNote();
                    // A row position writes the note into that row and resets to -1; -1 writes the
                    // header note.
                    if (bzPosition >= 0) {
                        if (entities != null) {
                            if (entities.size() > bzPosition) {
                                SaleCollectDetailBean.DataBean.XhskdmxBean xhskdmxBean = entities.get(bzPosition);
                                xhskdmxBean.setBz(note);
                            }
                        }
                        bzPosition = -1;
                        adapter.notifyDataSetChanged();

                    } else {
                        headerBinding.tvNote.setText(note);
                    }
                }
            }
        });
        popup.show();
    }

    public void clearList() {
        // Empties the rows and redraws when the adapter exists.
        entities.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void clearFilterList() {
        // Empties the drawer items and redraws when the drawer adapter exists.
        resultList.clear();
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public CgfydPresenter initPresenter() {
        return new CgfydPresenter();
    }

    public void getList() {
        // Requests the current detail page with flag "20", which showDetail treats as a full load
        // that appends rows.
        mPresenter.getDetail(index + "", "20", djbh);

    }

    public void getFilterList() {
        // Requests page filterIndex, 15 items, of the current type with currentConditions.
        mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, false);
    }

    @Override
    public void showToast(String s) {
        baseShowToast(s);
    }

    @Override
    public void showLoading(String s) {
        // The message argument is ignored.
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
        // false marks both the load and the refresh as failed.
        binding.srCondition.finishLoadMore(false);
        binding.srCondition.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        // Stops further load-more until resetDataNo, which onRefresh calls.
        binding.srCondition.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        binding.srCondition.resetNoMoreData();
    }

    @Override
    public void showSuccessDelete(String msg) {
        // After a delete, posts DocRefreshEvent and moves to the next entry of docStatusList: with
        // one, it opens a fresh browse screen for it after 100 ms with a slide; otherwise it sets
        // result 201. Either way this screen finishes. Example with 4 entries: position 2 opens
        // position 3; position 3 returns 201.
        baseShowToast(msg);
        EventBus.getDefault().post(new DocRefreshEvent());
        docStatusPosition = docStatusPosition + 1;

        Intent intent1 = new Intent(this, AddCgfydActivity.class);
        if (docStatusList != null) {
            if (docStatusList.size() > docStatusPosition) {
                SaleCollectListBean.DataBean data = docStatusList.get(docStatusPosition);
                intent1.putExtra("DOC_STATUS_POSITION", docStatusPosition);
                intent1.putExtra("djbh", data.getDjbh());
                intent1.putExtra("jzr", data.getZdr());
                intent1.putExtra("type", 0);
                // The start is posted on the main looper and runs after this screen has already
                // called finish.
                Handler handler = new Handler(Looper.getMainLooper());
                // 将跳转 Intent 的操作延迟 100 毫秒执行
                handler.postDelayed(() -> {
                    startActivity(intent1);
                    // 使用自定义动画
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }, 100);
            } else {
                setResult(201);
            }
        } else {
            setResult(201);
        }
        finish();
    }

    @Override
    public void showSuccessFinish(String msg) {
        // Reloads the document with flag "1", so showDetail only refreshes the posted state.
        mPresenter.getDetail(index + "", "1", djbh);
    }

    @Override
    public void showList(SaleCollectListBean bean) {

    }

    /**
     * Stays true until initViewsAndEvents reads the permission.
     */
    private boolean showQkjePermission = true;

    @Override
    public void showDetail(SaleCollectDetailBean bean, String flag) {
        // Flag "1" refreshes status only; any other flag fills the header and appends the rows.
        // Each selection list gets one checked entry built from the loaded code and name, so save
        // works without opening the drawer.
        if (bean.getData() != null) {
            if ("1".equals(flag)) {
                refreshStatusLayout(bean);
            } else {
                SaleCollectDetailBean.DataBean.XhskdBean xhskd = bean.getData().getXhskd();
                if (xhskd != null) {
                    String qdmc = xhskd.getQdmc();
                    qdCode = xhskd.getQddm();
                    headerBinding.tvQd.setText(qdmc);
                    CommonFilterEntity.EntitiesDTO e = new CommonFilterEntity.EntitiesDTO();
                    e.setName(qdmc);
                    e.setCode(qdCode);
                    e.setCheck(true);
                    currentSelectListQd.add(e);

                    fyxz = xhskd.getFfxz();
                    if (!TextUtils.isEmpty(fyxz)) {
                        // The stored value indexes peratorBeanList: "1" shows 我方代付.
                        int i = Integer.parseInt(fyxz);
                        if (peratorBeanList != null) {
                            if (peratorBeanList.size() > i) {
                                ConditionoPeratorBean conditionoPeratorBean = peratorBeanList.get(i);
                                headerBinding.tvFyxz.setText(conditionoPeratorBean.getLabel());
                            }
                        }
                    }
                    khmc = xhskd.getGhsmc();
                    khdm = xhskd.getGhsdm();
                    headerBinding.tvQdKh.setText(khmc);
                    CommonFilterEntity.EntitiesDTO e1 = new CommonFilterEntity.EntitiesDTO();
                    e1.setName(khmc);
                    e1.setCode(khdm);
                    e1.setCheck(true);

                    currentSelectListQdkh.add(e1);
                    String dqqk = xhskd.getDqqk();
                    if (!TextUtils.isEmpty(dqqk)) {
                        // With permission, a non-zero debt is appended to the supplier name; dqqk
                        // "1500" gives the name, 欠款 and NumberUtils.fromat2(1500.0). Text that
                        // does not parse is appended as it is.
                        try {
                            qkje = Double.parseDouble(dqqk);
                            if (showQkjePermission) {
                                if (qkje != 0) {
                                    headerBinding.tvQdKh.setText(khmc + "  欠款：¥" + NumberUtils.fromat2(qkje));
                                } else {
                                    headerBinding.tvQdKh.setText(khmc);
                                }
                            } else {
                                headerBinding.tvQdKh.setText(khmc);

                            }

                        } catch (NumberFormatException e2) {
                            headerBinding.tvQdKh.setText(khmc + "  欠款：¥" + dqqk);

                        }

                    }

                    String ygmc = xhskd.getYgmc();
                    String ygdm = xhskd.getYgdm();
                    headerBinding.tvYwy.setText(ygmc);
                    CommonFilterEntity.EntitiesDTO e3 = new CommonFilterEntity.EntitiesDTO();
                    e3.setName(ygmc);
                    e3.setCode(ygdm);
                    e3.setCheck(true);
                    currentSelectListYwy.add(e3);

                    headerBinding.tvTime.setText(xhskd.getRq());
                    headerBinding.tvNote.setText(xhskd.getBz());
                }

                // Loaded rows are kept in xhskdmx for getDetail and added to the adapter.
                xhskdmx = bean.getData().getXhskdmx();
                if (xhskdmx != null && xhskdmx.size() > 0) {
                    adapter.addData(xhskdmx);
                }
                adapter.notifyDataSetChanged();

            }
        }
        // Loading is hidden for both flags.
        baseHideLoading();
    }

    private void refreshStatusLayout(SaleCollectDetailBean bean) {
        // Posts DocRefreshEvent, then syncs the list entry with the server's jz: "1" marks it
        // posted, returns to browse, shows the badge and offers recordList; otherwise it marks it
        // draft, hides the badge and share button and offers draftList.
        SaleCollectDetailBean.DataBean data = bean.getData();
        if (data != null) {
            EventBus.getDefault().post(new DocRefreshEvent());
            SaleCollectDetailBean.DataBean.XhskdBean xhskd = data.getXhskd();
            String jz = xhskd.getJz();
            if (docStatusList != null) {
                if (docStatusList.size() > docStatusPosition) {
                    SaleCollectListBean.DataBean docStatusData = docStatusList.get(docStatusPosition);
                    if (("1").equals(jz)) {
                        isJz = "1";
                        eventEditFalse();
                        docStatusData.setRecordStatus(SaleCollectListBean.RecordStatus.RECORD);
                        headerBinding.tvDocStatus.setText("已记账");
                        headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                        eventAdapter.setNewData(recordList);
                    } else {
                        docStatusData.setRecordStatus(SaleCollectListBean.RecordStatus.DRAFT);
                        headerBinding.tvDocStatus.setText("");
                        headerBinding.rlDocStatus.setVisibility(View.GONE);
                        eventAdapter.setNewData(draftList);
                        isJz = "0";
                        goneRightImgV2();
                    }
                }
            }
        }
    }


    @Override
    public void showWarehouseInfo(SupplierBean bean) {
        // Answer to the supplier lookup from the drawer: with permission, a non-zero qkje is
        // appended to the supplier text as " 欠 " plus the formatted amount; the supplier's
        // salesperson replaces the salesperson selection, or clears it when empty.
        if (bean != null) {
            List<SupplierBean.DataBean> data = bean.getData();
            if (data != null && data.size() > 0) {
                SupplierBean.DataBean dataBean = data.get(0);
                String qkje = dataBean.getQkje();
                if (showQkjePermission) {
                    if (!TextUtils.isEmpty(qkje)) {
                        double v = 0;
                        try {
                            v = Double.parseDouble(qkje);
                            if (v != 0) {
                                String s = headerBinding.tvQdKh.getText().toString();
                                headerBinding.tvQdKh.setText(s + " 欠 " + NumberUtils.fromat2(v));
                            }
                        } catch (NumberFormatException e) {
                        }
                    }
                }

                String ygmc = dataBean.getYgmc();
                if (!TextUtils.isEmpty(ygmc)) {
                    headerBinding.tvYwy.setText(ygmc);
                    CommonFilterEntity.EntitiesDTO e3 = new CommonFilterEntity.EntitiesDTO();
                    e3.setName(ygmc);
                    String ygdm = dataBean.getYgdm();
                    e3.setCode(ygdm);
                    e3.setCheck(true);
                    currentSelectListYwy.clear();
                    currentSelectListYwy.add(e3);
                } else {
                    headerBinding.tvYwy.setText("");
                    currentSelectListYwy.clear();
                }
            }
        }
    }

    @Override
    public void showDisplayNames(List<DisplayNameEntity> displayMap) {

    }

    @Override
    public void showErrorType(int type) {
    }

    @Override
    public void showKehuInfo(WholesaleInfoBean bean) {
    }

    @Override
    public void getCommonFilterDefault(CommonFilterEntity entity) {
        // Default chain for a new document, chosen by type: for 41 it selects the first channel,
        // sets qdCode, switches type to 8 and asks for that channel's salespeople; for 8 it
        // selects the first salesperson. An empty answer ends the chain.
        if (entity != null) {
            List<CommonFilterEntity.EntitiesDTO> entities1 = entity.getEntities();
            if (entities1 != null && entities1.size() > 0) {
                CommonFilterEntity.EntitiesDTO e = entities1.get(0);
                if (type == 41) {
                    currentSelectListQd.add(e);
                    headerBinding.tvQd.setText(e.getName());
                    qdCode = e.getCode();
                    type = 8;
                    // The new channel code scopes the salesperson request; qdCode "Q1" gives a
                    // QDDM of "Q1".
                    currentConditions = "{\"QDDM\":\"" + qdCode + "\"}";
                    mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, true);
                } else if (type == 8) {
                    currentSelectListYwy.add(e);
                    headerBinding.tvYwy.setText(e.getName());
                }
            }
        }
    }
    /**
     * Expense subjects from the type 53 request; the first one is the default for a new row.
     */
    private List<CommonFilterEntity.EntitiesDTO> xsfyTypeEntities;
    @Override
    public void getCommonFilterSuccess(CommonFilterEntity entity) {
        // The subject answer builds the subject picker and, for a new document, starts the default
        // chain; any other type fills the drawer and sets its title.
        if(type == 53){
            xsfyTypeEntities = entity.getEntities();
            initPopup();
            if (viewType == 1) {
                initDefaultDate();
            }
        }else{
            if (type == 4) {
                binding.tvTitle.setText("渠道仓库");
            } else if (type == 3) {
                binding.tvTitle.setText("供应商");
            } else if (type == 8) {
                binding.tvTitle.setText("业务员");
            } else if (type == 41) {
                binding.tvTitle.setText("渠道");
            }else if(type == 43){
                binding.tvTitle.setText("发货类型");
            }

            // Only the first page opens the drawer.
            if (filterIndex == 1) {
                binding.drawerLayout.openDrawer(Gravity.END);
            }
            // A page is appended while filterIndex is within pageCount. With pageCount 2, page 1
            // moves filterIndex to 2 and page 2 to 3; the next load-more answer finds 3 over 2 and
            // reports no more data.
            if (entity != null && filterIndex <= entity.getPageCount()) {
                filterIndex = filterIndex + 1;
                // When the selected tab shows only checked items, the page goes straight into
                // resultList without redrawing the tab.
                if (resultAdapter.getData() == resultList) {
                    resultAdapter.addData(entity.getEntities());
                } else {
                    resultList.addAll(entity.getEntities());
                }
            } else {
                if (filterIndex == 1) {
                    showErrorType(1001);
                } else {
                    refreshDataNo();
                }
            }
        }
    }

    @Override
    public void showSuccess(String msg) {
        // After a save this normally returns result 200 with the message and finishes; with
        // isCheck set, it clears the flag and posts the document with today's date.
        if (!isCheck) {
            Intent intent1 = new Intent();
            intent1.putExtra("message", msg);
            setResult(200, intent1);
            finish();
            return;
        } else {
            isCheck = false;
        }
        mPresenter.record(djbh, UserManager.getUserName(), DateUtils.getToday());
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        LogUtils.i("onLoadMore: " + refreshLayout + "  refreshTipLayout :");
        // The drawer list loads its next page; the detail list advances index and loads only for
        // an existing document.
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

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Only the drawer list refreshes: back to page 1, no-more flag reset, items cleared, then
        // page 1 requested.
        if (refreshLayout == binding.srCondition) {
            filterIndex = 1;
            resetDataNo();
            clearFilterList();
            getFilterList();
        }
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, @NonNull View view, int position) {

    }

    /**
     * Keeps one selection per type: the list is emptied, then the item is added if it is now
     * checked. Clicking the checked item unchecks it and leaves the list empty. Types other than
     * 3, 8 and 41 store nothing.
     */
    private void select(CommonFilterEntity.EntitiesDTO item) {
        clear();
        if (type == 3) {
            if (item.isCheck()) {
                currentSelectListQdkh.add(item);
            } else {
                currentSelectListQdkh.remove(item);
            }
        } else if (type == 8) {
            if (item.isCheck()) {
                currentSelectListYwy.add(item);
            } else {
                currentSelectListYwy.remove(item);
            }
        } else if (type == 41) {
            if (item.isCheck()) {
                currentSelectListQd.add(item);
            } else {
                currentSelectListQd.remove(item);
            }
        }
    }

    private void clear() {
        currentSelectList().clear();
    }

    /**
     * Types 4, 43 and 53 get a throwaway empty list, so clear and restore have no lasting effect
     * for them.
     */
    private List<CommonFilterEntity.EntitiesDTO> currentSelectList() {
        if (type == 3) {
            return currentSelectListQdkh;
        } else if (type == 8) {
            return currentSelectListYwy;
        } else if (type == 41) {
            return currentSelectListQd;
        }
        return new ArrayList<>();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The all tab shows resultList with each item's type set to 0 and makes clicks
        // single-choice, like onItemClick.
        if (checkedId == R.id.radio_one) {
            for (int i = 0; i < resultList.size(); i++) {
                CommonFilterEntity.EntitiesDTO entitiesDTO = resultList.get(i);
                entitiesDTO.setType(0);
            }
            resultAdapter.setNewData(resultList);
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    boolean check = resultList.get(position).isCheck();
                    for (int j = 0; j < resultList.size(); j++) {
                        resultList.get(j).setCheck(false);
                    }
                    resultList.get(position).setCheck(!check);
                    CommonFilterEntity.EntitiesDTO entitiesDTO = resultList.get(position);
                    select(entitiesDTO);
                    resultAdapter.notifyDataSetChanged();
                }
            });
        } else if (checkedId == R.id.radio_two) {
            // The selected tab shows a new list of the checked items, marked type 1; clicking one
            // removes it, unchecks the item with the same code in resultList and empties the
            // current selection.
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
                        CommonFilterEntity.EntitiesDTO entitiesDTO = tempList.remove(position);
                        for (int i = 0; i < resultList.size(); i++) {
                            String code = entitiesDTO.getCode();
                            String codei = resultList.get(i).getCode();
                            if (code.equals(codei)) {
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
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Single choice: every item is unchecked, the clicked one toggled, and the selection
        // updated through select.
        if (adapter instanceof QueryConditionFilterAdapter) {
            boolean check = resultList.get(position).isCheck();
            for (int j = 0; j < resultList.size(); j++) {
                resultList.get(j).setCheck(false);
            }
            resultList.get(position).setCheck(!check);
            select(resultList.get(position));
            resultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErrorToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search: {
                search();
                break;
            }
            case R.id.tv_draw_ensure: {
                // Applies the current type's first selection to the header; for a supplier it also
                // requests supplier details, answered in showWarehouseInfo.
                if (type == 3) {
                    if (currentSelectListQdkh.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListQdkh.get(0);
                        headerBinding.tvQdKh.setText(entitiesDTO.getName());

                        String chCode = "1";
                        mPresenter.getWarehouseInfo(chCode, "20", entitiesDTO.getCode(), entitiesDTO.getName());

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
                        // A different channel clears the supplier and salesperson, since both
                        // are filtered by channel.
                        if (!qdCode.equals(entitiesDTO.getCode())) { //选择一个新的渠道清除掉渠道下面的数据
                            headerBinding.tvQdKh.setText("");
                            headerBinding.tvYwy.setText("");
                            currentSelectListQdkh.clear();
                            currentSelectListYwy.clear();
                            khdm = "";
                        }
                        // qdCode follows the chosen channel so later supplier and salesperson
                        // lists are scoped to it.
                        qdCode = entitiesDTO.getCode();

                    }
                }
                // isDrawer is cleared here as well as in the close callback.
                isDrawer = false;
                binding.drawerLayout.closeDrawer(Gravity.END);
                break;
            }
            case R.id.tv_draw_cancel: {
                // Restores the selection snapshot taken when the drawer opened.
                isDrawer = false;
                clear();
                currentSelectList().addAll(drawerSelectBackup);
                binding.drawerLayout.closeDrawer(Gravity.END);
                break;
            }
            case R.id.ll_ywy: {
                if (isDrawer) {
                    return;
                }
                // type becomes 8 before the channel check, and the salesperson list is scoped by
                // QDDM.
                type = 8;
                if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
                    baseShowToast("请先选择渠道");
                    return;
                }
                currentConditions = "{\"QDDM\":\"" + qdCode + "\"}";
                isDrawer = true;
                onRefresh(binding.srCondition);
                break;
            }
            case R.id.ll_time: {
                if (isDrawer) {
                    return;
                }
                setDate(headerBinding.tvTime);
                break;
            }
            case R.id.ll_note: {
                if (isDrawer) {
                    return;
                }
                String bz = headerBinding.tvNote.getText().toString();
                bzPosition = -1;
                showMyDialog(bz);
                break;
            }
            case R.id.ll_qd_kh: {
                if (isDrawer) {
                    return;
                }
                // The supplier cannot change once rows exist; it needs a chosen channel and its
                // list is scoped to that channel.
                List<SaleCollectDetailBean.DataBean.XhskdmxBean> data = adapter.getData();
                if (data.size() > 0) {
                    ToastUtils.showShort("已有明细，不能修改");
                    return;
                }

                if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
                    baseShowToast("请先选择渠道");
                    return;
                }
                isDrawer = true;
                currentConditions = "{\"QDDM\":\"" + qdCode + "\"}";
                type = 3;
                onRefresh(binding.srCondition);
                break;
            }
            case R.id.ll_qd: {
                if (isDrawer) {
                    return;
                }
                // The channel cannot change once rows exist; the channel list is loaded without
                // conditions.
                List<SaleCollectDetailBean.DataBean.XhskdmxBean> data = adapter.getData();
                if (data.size() > 0) {
                    ToastUtils.showShort("已有明细，不能修改");
                    return;
                }
                isDrawer = true;
                currentConditions = "{}";
                type = 41;

                onRefresh(binding.srCondition);
                break;
            }
            case R.id.ll_fyxz:{
                if (isDrawer) {
                    return;
                }
                // Opens the payment nature picker built in initFyxzPopup.
                popupWindowFyxz.show();
                break;
            }
        }
    }
}
