/*
 * Drives a screen that creates, views and edits one 商店结算单 document, with the mode taken from the
 * intent extra "type" (0 view with a permission menu, 1 new, 2 edit). The document's header fields
 * live in a header view added to the row adapter, and a right-hand drawer list is reused as the
 * picker for channel, customer and salesperson. The shared int field type decides which filter
 * code is requested, which selection list a tap fills and which header label the confirm button
 * writes. Presenter callbacks (showDetail, showDetailMx, getCommonFilterDefault,
 * getCommonFilterSuccess, showKehuInfo) fill the header and rows. save then packs the header into
 * JSON and sends it with the visible and deleted rows. getLayoutView must run before
 * initViewsAndEvents, and initRecyclerView must run before the drawer setup, because the header
 * binding that later steps write to is created there.
 */
package com.galronex.f8laike.view.activity.purchase;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSON;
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
import com.galronex.f8laike.contract.purchase.ISdjsdContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
import com.galronex.f8laike.customview.popuwindow.AlertTimeRulePopuWindow;
import com.galronex.f8laike.customview.popuwindow.EditFormPricePopupWindow;
import com.galronex.f8laike.customview.popuwindow.FormPriceAgreePopupWindow;
import com.galronex.f8laike.customview.popuwindow.ShareBasePopupWindow;
import com.galronex.f8laike.databinding.ActivityAddSaleCollectBinding;
import com.galronex.f8laike.databinding.HeaderAddSdjsdBinding;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.bean.SdjsdDetailBean;
import com.galronex.f8laike.entity.bean.SdjsdListBean;
import com.galronex.f8laike.entity.bean.SdjsdMxBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.event.DocRefreshEvent;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.presenter.purchase.SdjsdPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.QueryConditionFilterAdapter;
import com.galronex.f8laike.view.adapter.purchase.SdjsdAdapter;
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
 * 商店结算单新增、查看、编辑
 */
public class AddSdjsdActivity extends XDBaseActivity<ISdjsdContract.View, SdjsdPresenter> implements ISdjsdContract.View, OnLoadMoreListener,
        OnRefreshListener, OnItemClickListener, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Root layout binding. Every view access other than the header goes through it, so it must
     * exist before initViewsAndEvents runs.
     */
    private ActivityAddSaleCollectBinding binding;
    /**
     * Holds the detail rows and carries the header view as its header. In modes 1 and 2 its edit
     * flag lets rows be deleted.
     */
    private SdjsdAdapter adapter;
    /**
     * Header binding holding every document field. addHeaderView replaces it, and click wiring
     * from initClick applies only to the binding current at that call.
     */
    private HeaderAddSdjsdBinding headerBinding;
    /**
     * Starts as null when handed to the adapter, and showDetailMx replaces it with the rows
     * fetched for the chosen channel and customer.
     */
    private List<SdjsdMxBean.DataBean> dataMx;
    /**
     * Menu list adapter built by initMorePopup. refreshStatusLayout swaps its data between
     * draftList and recordList when the record status changes.
     */
    private BaseQuickAdapter eventAdapter;
    /**
     * Shared list of picker rows for whichever filter type is active. onRefresh empties it and
     * getCommonFilterSuccess appends pages to it.
     */
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    private QueryConditionFilterAdapter resultAdapter;
    /**
     * Selection kept for the customer picker (type 2); select clears before adding, so it holds at
     * most one entry picked in the drawer.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQdkh = new ArrayList<>();
    /**
     * Selection for the salesperson picker (type 8). showKehuInfo and the default chain can also
     * replace its content.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectListYwy = new ArrayList<>();
    /**
     * Selection for the channel picker (type 41); save and the detail fetch read its first entry's
     * code.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQd = new ArrayList<>();
    /**
     * Copy of the current type's selection taken when the drawer opens, put back by the cancel
     * button.
     */
    private List<CommonFilterEntity.EntitiesDTO> drawerSelectBackup = new ArrayList<>();

    /**
     * eventEdit moves this to 2 and eventEditFalse back to 0 without recreating the screen, so
     * click handlers read it at click time.
     */
    private int viewType = 0; //0-查看、单据按钮权限 1-新增 2-编辑
    /**
     * Document number from the intent. It is normalised to "" when missing, and showDetail
     * overwrites it with the server's value.
     */
    private String djbh;
    /**
     * "1" or "0" status from the intent, later rewritten by refreshStatusLayout; "1" lets
     * initShareButton show the share icon regardless of the share permission flag.
     */
    private String isJz;
    /**
     * True from the moment a picker is requested until the drawer closes. While set, header clicks
     * that open pickers or date dialogs return early.
     */
    private boolean isDrawer = false;
    /**
     * JSON filter object sent with each picker request. Every picker click resets it, and search
     * merges a KeyWords key into it.
     */
    String currentConditions = "{}";
    /**
     * Next page number for picker requests. onRefresh resets it to 1, and each page received
     * increments it; the value 1 also decides whether the drawer opens.
     */
    int filterIndex = 1;
    /**
     * Page number for detail requests, advanced by onLoadMore when the callback comes from a
     * layout other than the drawer's.
     */
    int index = 1;
    /**
     * Active picker code shared by request, response, selection and confirm logic. The shown flows
     * set 41, 2 and 8; getFilterList sends 400 as 4.
     */
    int type = 4;//渠道仓
    /**
     * Code of the chosen channel, compared on confirm to detect a channel change and used as QDDM
     * in customer and salesperson filters.
     */
    private String qdCode = "";
    /**
     * Customer code last taken from the selection (in save, the detail fetch, or showDetail). On
     * confirm a different pick resets the amount to "0".
     */
    private String khdm = "";
    /**
     * Customer name used in the share text; only showDetail assigns it.
     */
    private String khmc;
    /**
     * Code sent as qddm by save, refreshed from the first selected channel on every save attempt.
     */
    String qd = "";
    /**
     * Drop-down for the 分摊 options, built in initMorePopupFt and shown from the header's
     * ll_sdjs_ft row.
     */
    private EasyPopup ftPop;
    private BaseQuickAdapter ftAdapter;
    /**
     * Sum of every row's je as computed by showTotalNum; showDetailMx writes it into the amount
     * label.
     */
    private double main_sjjs;
    /**
     * Value from the intent extra "jzr", sent unchanged as zdr in the save payload.
     */
    private String jzr;

    /**
     * Inflates the root binding and hands its root view over as the screen content.
     */
    @Override
    public View getLayoutView() {
        binding = ActivityAddSaleCollectBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * In new or edit mode any entered data triggers the save/quit prompt; otherwise the screen
     * closes with result code 0 and the mode in "type".
     */
    @Override
    public void onBackPressed() {
        if (viewType != 0 && isHaveData()) {
            showDialog();
        } else {
            Intent intent = new Intent();
            intent.putExtra("type", viewType);
            setResult(0, intent);
            this.finish();
        }
    }

    /**
     * Reads the intent, builds the row list and header, sets the title bar for the mode, then
     * prepares the drawer list and the drawer listeners.
     */
    @Override
    public void initViewsAndEvents() {
        setBackView(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Permission that decides whether the customer label and the share popup include the debt
        // amount.
        showQkjePermission = PermissionUtil.getShowQkjePermission("MSA911");

        Intent intent = getIntent();
        // The list screen's documents are read back from the SPUtils key DOC_STATUS_DATA; Gson
        // returns null for a missing value, and each later use checks for null.
        String docStatusData = SPUtils.getInstance().getString("DOC_STATUS_DATA");
        Type typeToken = new TypeToken<ArrayList<SdjsdListBean.DataBean>>() {
        }.getType();
        Gson gson = new Gson();
        docStatusList = gson.fromJson(docStatusData, typeToken);
        // Index into docStatusList for the document on screen; -1 when the extra is absent, which
        // disables the view-mode menu.
        docStatusPosition = intent.getIntExtra("DOC_STATUS_POSITION", -1);
        viewType = intent.getIntExtra("type", 0);
        djbh = intent.getStringExtra("djbh");
        isJz = intent.getStringExtra("isJz");
        jzr = intent.getStringExtra("jzr");

        // initRecyclerView creates headerBinding, so it has to come before initTitle and
        // initDrawerLayout, which read or write header views.
        initRecyclerView();
        // A missing number becomes "" so save's length check, share-button check and request
        // parameters all see a non-null string.
        if (TextUtils.isEmpty(djbh)) {
            djbh = "";
        }
        initTitle();

        initResultRecyclerView();
        initDrawerLayout();

    }

    /**
     * Mode 1 puts the save action on the first right image, mode 2 shows the number and puts save
     * on the second, and view mode only adds the share icon; the view-mode more menu was already
     * set by addHeaderView.
     */
    private void initTitle() {
        if (viewType == 1) {
            setTitleName("新增商店结算单");
            setRightImg(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> {
                save();
            });
        } else if (viewType == 2) {
            setTitleDjbh(djbh);
            setTitleName("商店结算单");
            setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> {
                save();
            });
        } else {
            setTitleName("商店结算单");
            initShareButton();
        }
    }

    /**
     * Set from the MSA911 permission in initViewsAndEvents; read in showKehuInfo, showDetail and
     * the share popup.
     */
    private boolean showQkjePermission = false; // 展示欠款金额

    /**
     * Adds the share icon only when the MSA92 button list holds QX56 with permission and the
     * document has a number. The icon additionally requires either the share permission flag to be
     * false or isJz to be "1".
     */
    private void initShareButton() {
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO>
                documentPermission = PermissionUtil.getDocumentPermission("MSA92");
        if (documentPermission != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermission : documentPermission) {
                if ("QX56".equals(buttonPermission.getButtonCode())) {
                    if (buttonPermission.isHasPermission()) {
                        if (!TextUtils.isEmpty(djbh)) {
                            if (!PermissionUtil.getSharePermission() || "1".equals(isJz)) {
                                setRightImg2(R.mipmap.img_share, ImageView.ScaleType.CENTER_INSIDE, view -> {
                                    // Share lines are built when the icon is tapped, so they
                                    // reflect the header labels at that moment rather than at
                                    // setup.
                                    List<String> shareContents = new ArrayList<>();
                                    shareContents.add("单号: " + djbh);
                                    shareContents.add("客户: " + khmc);
                                    shareContents.add("业务员: " + headerBinding.tvYwy.getText());
                                    shareContents.add("日期: " + headerBinding.tvTime.getText());

                                    ShareBasePopupWindow popupWindow = (ShareBasePopupWindow) new XPopup.Builder(AddSdjsdActivity.this)
                                            .asCustom(new ShareBasePopupWindow(AddSdjsdActivity.this, "商店结算单", djbh, shareContents, true, showQkjePermission));
                                    popupWindow.show();
                                });
                            }
                        }
                    }
                }
            }
        }
    }

    //初始化日期
    private void initDefaultDate() {
        // Fills the period labels with DateUtils.getBeforeMonth and DateUtils.getToday, then
        // starts the default channel lookup. The request runs in every mode, but
        // getCommonFilterDefault acts on the reply only in new mode, and type is left at 41
        // afterwards.
        headerBinding.tvTimeStart.setText(DateUtils.getBeforeMonth());
        headerBinding.tvTimeEnd.setText(DateUtils.getToday());
        type = 41;
        mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, true);
    }

    //条件筛选
    private void initDrawerLayout() {
        // Hooks the tab switch, search key, drawer lifecycle and drawer buttons to this screen,
        // then starts the default-date request and, outside new mode, loads the existing document.
        binding.radiogroup.setOnCheckedChangeListener(this);
        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search and consumes the event; other
                // actions fall through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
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
                // Each opening starts on the full-list tab with an empty search box, whatever tab
                // or text the previous opening left.
                binding.radiogroup.check(R.id.radio_one);
                binding.edtSearch.setText("");
                // A separate copy, so that clear() on the live selection list during picking
                // cannot empty the backup used by the cancel button.
                drawerSelectBackup = new ArrayList<>(getSelectList());
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Runs however the drawer closed, including a swipe, so header clicks are accepted
                // again.
                isDrawer = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        binding.tvSearch.setOnClickListener(this);
        binding.tvDrawCancel.setOnClickListener(this);
        binding.tvDrawEnsure.setOnClickListener(this);
        //初始化日期
        initDefaultDate();
        if (viewType != 1) {
            // Page 1 of 15 rows is requested for the current number; the last argument is "1" in
            // view mode and "0" in edit mode, and showDetail handles the reply.
            mPresenter.getDetail(index + "", "15", djbh, viewType == 0 ? "1" : "0");
        }
    }

    /**
     * Sets up the drawer's picker list. Pull-to-refresh is off and load-more is on, so scrolling
     * to the end calls onLoadMore with srCondition and fetches the next page.
     */
    private void initResultRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rcvResult.setLayoutManager(linearLayoutManager);
        resultAdapter = new QueryConditionFilterAdapter(resultList);
        binding.rcvResult.setAdapter(resultAdapter);
        binding.srCondition.setOnRefreshListener(this);
        binding.srCondition.setOnLoadMoreListener(this);
        binding.srCondition.setEnableRefresh(false);
        // This screen's onItemClick handles taps until onCheckedChanged installs a tab-specific
        // listener in its place.
        resultAdapter.setOnItemClickListener(this);
    }

    /**
     * True when a date, a channel label or any row exists. In new mode addHeaderView always sets
     * the date to today, so the first check alone already returns true there.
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
     * Hides the keyboard, returns to the full-list tab, and reloads from page 1 with the typed
     * keyword added to the active filter.
     */
    public void search() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.edtSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        binding.radiogroup.check(R.id.radio_one);
        String search = binding.edtSearch.getText().toString();
        //设置下值
        JSONObject jsonObject = JSONObject.parseObject(currentConditions);
        // Merging keeps the picker's own keys. For example, {"QDDM":"01"} with keyword "abc"
        // becomes {"QDDM":"01","KeyWords":"abc"}.
        jsonObject.put("KeyWords", search);
        currentConditions = jsonObject.toJSONString();
        onRefresh(binding.srCondition);
    }

    /**
     * Offers save-and-quit, quit or cancel. Save-and-quit runs full validation, so a failed check
     * leaves the screen open with a toast, and quit finishes without setting a result.
     */
    private void showDialog() {
        FormPriceAgreePopupWindow formPriceAgreePopupWindow = (FormPriceAgreePopupWindow) new XPopup.Builder(getMContext())
                .asCustom(new FormPriceAgreePopupWindow(AddSdjsdActivity.this));

        formPriceAgreePopupWindow.setOnSaveAndQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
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

    //保存
    private void save() {
        // Validates channel label, customer code, date, amount and salesperson in that order,
        // stopping at the first missing one with a toast. It then sends the header JSON and the
        // row array to the presenter, and showSuccess handles the reply.
        JSONObject jsonObject = new JSONObject();
        // The number is only included for an existing document, so a new one is saved without
        // djbh.
        if (djbh != null && djbh.length() > 0) {
            jsonObject.put("djbh", djbh);
        }
        String value = headerBinding.tvQd.getText().toString();
        if (TextUtils.isEmpty(value)) {
            baseShowToast("请选择渠道");
            return;
        }
        // With no selected channel, qd keeps whatever earlier value it had; it starts as "".
        if (currentSelectListQd != null && currentSelectListQd.size() > 0) {
            qd = currentSelectListQd.get(0).getCode();
        }
        jsonObject.put("qddm", qd);

        // The same fallback applies here: an empty customer selection leaves khdm as last set.
        if (currentSelectListQdkh != null && currentSelectListQdkh.size() > 0) {
            khdm = currentSelectListQdkh.get(0).getCode();
        }
        if (TextUtils.isEmpty(khdm)) {
            baseShowToast("请选择客户");
            return;
        }
        jsonObject.put("dm1", khdm);

        String time = headerBinding.tvTime.getText().toString();
        if (TextUtils.isEmpty(time)) {
            baseShowToast("请填写业务日期");
            return;
        }
        jsonObject.put("rq", time);

        // The period labels are sent as they are, with no check that they are filled or in order;
        // je_1 is always "0".
        String startTime = headerBinding.tvTimeStart.getText().toString();
        jsonObject.put("rq_1", startTime);
        String endTime = headerBinding.tvTimeEnd.getText().toString();
        jsonObject.put("rq_2", endTime);
        jsonObject.put("je_1", "0");

        String je = headerBinding.tvSjje.getText().toString();
        if (TextUtils.isEmpty(je)) {
            baseShowToast("请填写实际结算金额");
            return;
        }
        jsonObject.put("je", je);
        // These are the totals from the last showTotalNum run, not recomputed here.
        jsonObject.put("sl", sl);
        jsonObject.put("je_2", xsje);
        jsonObject.put("je_3", yjsje);

        if (currentSelectListYwy == null || currentSelectListYwy.size() == 0) {
            baseShowToast("请选择业务员");
            return;
        } else {
            jsonObject.put("ygdm", currentSelectListYwy.get(0).getCode());
        }

        //制单人
        jsonObject.put("zdr", jzr);
        String qkje1 = "";
        try {
            // Pattern "#" rounds the debt to a whole number without grouping, so 1234.56 becomes
            // "1235"; a formatting exception leaves "".
            qkje1 = new DecimalFormat("#").format(qkje);
        } catch (Exception e) {

        }
        jsonObject.put("dqqk", qkje1);

        String jsonString = jsonObject.toJSONString();
        // Includes deleted rows as well, each carrying its deleting status, so the save payload
        // carries removals too.
        String detail = getDetail();
        LogUtils.i("===========" + detail);
        mPresenter.save(jsonString, detail);
    }

    /**
     * Status strings put into each row's update_status and serialized by getDetail: rows removed
     * are marked deleting, and rows whose amount is re-split in edit mode are marked updating.
     */
    private final String STATE_INS = "inserting";
    private final String STATE_DEL = "deleting";
    private final String STATE_UN = "unchanged";
    private final String STATE_UPDATE = "updating";
    /**
     * Customer debt, set by showKehuInfo or parsed from the saved dqqk in showDetail, and sent
     * back as dqqk on save.
     */
    private double qkje = 0;

    /**
     * Reply to the customer-info request made when the customer picker is confirmed. It sets the
     * debt and the customer label, and may replace the salesperson.
     */
    @Override
    public void showKehuInfo(WholesaleInfoBean kehuInfoBean) {
        WholesaleInfoBean.DataBean data = kehuInfoBean.getData();
        if (data != null) {
            qkje = data.getQkje();
            // Relies on the customer selection being non-empty, which holds when the request came
            // from the confirm button, since that checks the size first.
            CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListQdkh.get(0);
            if (showQkjePermission && qkje != 0) {
                headerBinding.tvQdKh.setText(entitiesDTO.getName() + "  欠款：¥" + NumberUtils.fromat2(qkje));
            } else {
                headerBinding.tvQdKh.setText(entitiesDTO.getName());
            }

            String ygmc = data.getYgmc();
            String ygdm = data.getYgdm();
            // The customer's salesperson replaces the current one only when both its code and name
            // are present; otherwise the existing choice stays.
            if (!TextUtils.isEmpty(ygdm) && !TextUtils.isEmpty(ygmc)) {
                headerBinding.tvYwy.setText(ygmc);

                CommonFilterEntity.EntitiesDTO entitiesDTO1 = new CommonFilterEntity.EntitiesDTO();
                entitiesDTO1.setName(ygmc);
                entitiesDTO1.setCode(ygdm);
                entitiesDTO1.setCheck(true);
                // 客户的业务员取代之前选中的业务员
                currentSelectListYwy.clear();
                currentSelectListYwy.add(entitiesDTO1);
            }
        }
    }

    /**
     * Rows rebuilt from the server by showDetail; entries are appended, and the adapter is then
     * given this list.
     */
    private List<SdjsdMxBean.DataBean> entities = new ArrayList<>();
    /**
     * Rows the user deleted in an editable mode, kept so save can report them; showDetailMx
     * empties it when a fresh row set replaces everything.
     */
    private List<SdjsdMxBean.DataBean> deleteList = new ArrayList<>();

    //获取表格所有数据，含已删除的明细
    private String getDetail() {
        // Copies the adapter's rows before appending the deleted ones so the visible list is left
        // as it was, then round-trips through fastjson to produce a JSON array string.
        List<SdjsdMxBean.DataBean> data = new ArrayList<>(adapter.getData());
        data.addAll(deleteList);
        String jsonStr = JSON.toJSONString(data);
        JSONArray array = JSON.parseArray(jsonStr);
        return array.toJSONString();
    }


    /**
     * The main row list has both refresh and load-more turned off. After the click wiring,
     * addHeaderView creates headerBinding, which every later header access depends on.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvChannelGoods.setLayoutManager(linearLayoutManager);
        adapter = new SdjsdAdapter(dataMx);
        binding.rvChannelGoods.setAdapter(adapter);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        //添加点击事件
        setAdapterClick();
        //添加Headview
        addHeaderView();
    }

    /**
     * Re-run whenever the mode changes so the adapter's edit flag matches viewType; the
     * child-click handler also rechecks viewType at click time and ignores clicks in view mode.
     */
    private void setAdapterClick() {
        adapter.setIsEdit(viewType != 0);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (viewType == 0) {
                    return;
                }
                int id = view.getId();
                List data = adapter.getData();
                if (data.size() > position) {
                    SdjsdMxBean.DataBean object = (SdjsdMxBean.DataBean) data.get(position);
                    if (id == R.id.iv_sdjsd_delete) {
                        // The row is marked deleting and moved to deleteList before it leaves the
                        // visible data, so save still sends it.
                        object.setUpdate_status(STATE_DEL);
                        deleteList.add(object);
                        double je1 = object.getJe();
                        data.remove(object);
                        adapter.notifyDataSetChanged();
                        //实际结算金额减去删除明细的金额
                        String edtYjjs = headerBinding.tvSjje.getText().toString();
                        if (!TextUtils.isEmpty(edtYjjs)) {
                            try {
                                // The deleted row's je comes off the amount label. For example, a
                                // label "500" with je 120 becomes formatDouble(380).
                                double v = Double.parseDouble(edtYjjs);
                                double v1 = NumberUtils.subtract(v, je1);
                                headerBinding.tvSjje.setText(NumberUtils.formatDouble(v1));
                            } catch (NumberFormatException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }
                }
                // 获取数量、销售金额、结算金额的和

                showTotalNum();
            }
        });
    }

    private void showTotalNum() {
        // The summary sections are revealed once rows exist; nothing here hides them again when
        // the list becomes empty.
        if (adapter.getData().size() > 0) {
            headerBinding.clDocMx.setVisibility(View.VISIBLE);
            headerBinding.llDocTitle.setVisibility(View.VISIBLE);
        }
        // Totals restart from zero and are summed over the current rows. Rows (sl 2, je_2 100,
        // je_3 80, je 80) and (3, 50, 40, 30) give sl 5, xsje 150, yjsje 120 and main_sjjs 110.
        sl = 0;
        xsje = 0;
        yjsje = 0;
        main_sjjs = 0;
        for (SdjsdMxBean.DataBean dataBean : adapter.getData()) {
            sl += dataBean.getSl();
            xsje += dataBean.getJe_2();
            yjsje += dataBean.getJe_3();
            main_sjjs += dataBean.getJe();
        }
        headerBinding.tvSdjsSlValue.setText(sl + "件");
        headerBinding.tvSdjsXsjeValue.setText(NumberUtils.fromat2(xsje) + "元");
        headerBinding.tvSdjsJsjeValue.setText(NumberUtils.fromat2(yjsje) + "元");

    }

    /**
     * Menu labels a draft may show, filled from the MSA92 permissions only in view mode with a
     * valid docStatusList entry.
     */
    private List<String> draftList;
    /**
     * Menu labels for a recorded document, which is only 反审 when QX72 is granted.
     */
    private List<String> recordList;

    public void addHeaderView() {
        // The old header is removed first so calling this again does not stack a second header
        // above the rows.
        adapter.removeAllHeaderView();
        headerBinding = HeaderAddSdjsdBinding.inflate(getLayoutInflater());

        // Every mode starts with today's date; showDetail later overwrites it for an existing
        // document.
        headerBinding.tvTime.setText(DateUtils.getToday());
        if (viewType == 0) {
            if (docStatusList != null && docStatusPosition != -1) {
                if (docStatusList.size() > docStatusPosition) {
                    SdjsdListBean.DataBean dataBean = docStatusList.get(docStatusPosition);
                    SdjsdListBean.RecordStatus recordStatus = dataBean.getRecordStatus();
                    List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO>
                            documentPermission = PermissionUtil.getDocumentPermission("MSA92");
                    // When no permission list exists, the menus stay empty.
                    if (documentPermission == null) documentPermission = new ArrayList<>();
                    //展示草稿的判断
                    draftList = new ArrayList<>();
                    // Labels follow the order of the permission list. QX58 adds 记账, QX48 adds 修改
                    // and QX11 adds 删除, each only when granted.
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermission : documentPermission) {
                        if ("QX58".equals(buttonPermission.getButtonCode())) {
                            if (buttonPermission.isHasPermission()) {
                                draftList.add("记账");
                            }
                        } else if ("QX48".equals(buttonPermission.getButtonCode())) {
                            if (buttonPermission.isHasPermission()) {
                                draftList.add("修改");
                            }
                        } else if ("QX11".equals(buttonPermission.getButtonCode())) {
                            if (buttonPermission.isHasPermission()) {
                                draftList.add("删除");
                            }
                        }
                    }
                    //展示已记账的判断
                    recordList = new ArrayList<>();
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermission : documentPermission) {
                        if ("QX72".equals(buttonPermission.getButtonCode())) {
                            if (buttonPermission.isHasPermission()) {
                                recordList.add("反审");
                            }
                        }
                    }

                    // Only RECORD status picks the recorded menu and shows the 已记账 banner; any
                    // other status, including none, gets the draft menu.
                    if (recordStatus == SdjsdListBean.RecordStatus.RECORD) {
                        initMorePopup(recordList);
                        headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                        headerBinding.tvDocStatus.setText("已记账");
                    } else {
                        initMorePopup(draftList);
                    }
                }
            }
        } else {

            initClick();
        }

        //分摊的几个选择
        initMorePopupFt();
        // The header is attached after all its content and listeners are set, so the adapter shows
        // the finished header.
        adapter.addHeaderView(headerBinding.getRoot());
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the 分摊 drop-down with the single option 按结算金额; tapping it only dismisses the popup
     * and changes no amounts.
     */
    private void initMorePopupFt() {
        List<String> list = new ArrayList<>();
        list.add("按结算金额");
        ftPop = EasyPopup.create()
                .setContentView(this, R.layout.layout_doc_event)
                .setAnimationStyle(R.style.TopPopAnim)
                //是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                //允许背景变暗
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();
        RecyclerView rvDocEvent = ftPop.findViewById(R.id.rv_doc_event);
        rvDocEvent.setLayoutManager(new LinearLayoutManager(this));
        ftAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doc_event, list) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, String str) {
                baseViewHolder.setText(R.id.tv_event, str);
                //判断是否最后一条数据， 最后一条不显示分割线
                baseViewHolder.setGone(R.id.view_event_line,
                        (getItemPosition(str) == ftAdapter.getData().size() - 1));
            }
        };
        rvDocEvent.setAdapter(ftAdapter);
        ftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (adapter.getData().size() == 0) {
                    ToastUtils.showShort("没有商品明细");
                }
                // The popup closes on every tap, whatever the toast check above found.
                ftPop.dismiss();
            }
        });

    }

    /**
     * Builds a fresh menu popup for the given labels and binds the more icon to open it. Each tap
     * dispatches on the label text, and 删除, 记账 and 反审 each ask for confirmation first.
     */
    private void initMorePopup(List<String> list) {

        EasyPopup mMenuPop = EasyPopup.create()
                .setContentView(this, R.layout.layout_doc_event)
                .setAnimationStyle(R.style.TopPopAnim)
                //是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                //允许背景变暗
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();
        RecyclerView rvDocEvent = mMenuPop.findViewById(R.id.rv_doc_event);
        rvDocEvent.setLayoutManager(new LinearLayoutManager(this));
        eventAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doc_event, list) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, String str) {
                // getItemPosition finds the label by equality, so with two identical labels the
                // divider decision uses the first match's position.
                baseViewHolder.setText(R.id.tv_event, str);
                //判断是否最后一条数据， 最后一条不显示分割线
                baseViewHolder.setGone(R.id.view_event_line,
                        (getItemPosition(str) == eventAdapter.getData().size() - 1));
            }
        };
        rvDocEvent.setAdapter(eventAdapter);
        eventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The menu is dismissed before any action runs, so a confirmation dialog never
                // opens behind it.
                mMenuPop.dismiss();
                List data = adapter.getData();
                // Actions need the list entry at docStatusPosition; its number and date feed 记账
                // and 反审, while 删除 uses djbh.
                if (data.size() > position && docStatusList != null && docStatusList.size() > docStatusPosition) {
                    SdjsdListBean.DataBean dataBean = docStatusList.get(docStatusPosition);
                    String s = (String) data.get(position);
                    if ("修改".equals(s)) {
                        eventEdit();
                    } else if ("删除".equals(s)) {
                        DialogUtil.showConfirmDialog(AddSdjsdActivity.this, "温馨提示", "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A successful delete arrives in showSuccessDelete, which moves on
                                // to the next document.
                                mPresenter.delete(djbh);
                            }
                        });
                    } else if ("记账".equals(s)) {
                        DialogUtil.showConfirmDialog(AddSdjsdActivity.this, "温馨提示", "该单据是否真的记账吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                acceptance(dataBean);
                            }
                        });
                    } else if ("反审".equals(s)) {
                        DialogUtil.showConfirmDialog(AddSdjsdActivity.this, "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                reverseApproval(dataBean);
                            }
                        });
                    }
                }

            }
        });
        // The negative 56dp x offset moves the drop-down to the left of the more icon.
        setRightImg(R.mipmap.ic_nav_more, ImageView.ScaleType.CENTER_INSIDE, view -> mMenuPop.showAsDropDown(view, -ConvertUtils.dp2px(56), 0));
    }

    private void reverseApproval(SdjsdListBean.DataBean dataBean) {
        showLoading("");
        // Sends the document number, the user name and the current time as a multipart request to
        // SYBaseUrl.
        NetworkUtils.makeMultipartRequest(ApiConstants.SYBaseUrl, dataBean.getDjbh(), UserManager.getUserName(),
                DateUtils.getTime(), new NetworkUtils.ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity result) {
                        baseHideLoading();
                        // Status 1 counts as success and reloads the detail so refreshStatusLayout
                        // updates the menu and banner; any other status shows the server message,
                        // and a network failure only hides the loading view.
                        if (result.getStatus() == 1) {
                            showSuccessFinish("反审成功");
                        } else {
                            showErrorToast(result.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        baseHideLoading();
                    }

                });
    }

    //修改控件查看状态
    private void eventEdit() {
        // Switches to edit mode in place. viewType has to change before setAdapterClick, which
        // reads it to set the adapter's edit flag.
        viewType = 2;
        setAdapterClick();
        setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> {
            save();
        });
        adapter.notifyDataSetChanged();
        // Hides the share and more icons, then wires the header clicks so the document fields
        // become editable.
        goneRightImgV2();
        goneRightImg();
        initClick();
    }

    //取消修改状态
    private void eventEditFalse() {
        // Returns to view mode by clearing footers, setting the adapter back to read-only,
        // re-adding the share icon under its permission rules and hiding the save icon.
        viewType = 0;
        adapter.removeAllFooterView();
        setAdapterClick();
        adapter.notifyDataSetChanged();
        initShareButton();
        goneRightImgV1();
    }

    private void acceptance(SdjsdListBean.DataBean dataBean) {
        // The rule defaults to "1". Rules "0" and "1" open the calendar at the document date, "2"
        // records with the current time, and "3" records with the document's own date; any other
        // value does nothing.
        String timeRule = SPUtils.getInstance().getString("time_rule", "1");
        if ("0".equals(timeRule)) {
            showTimeSelect(dataBean, dataBean.getRq(), timeRule);
        } else if ("1".equals(timeRule)) {
            showTimeSelect(dataBean, dataBean.getRq(), timeRule);
        } else if ("2".equals(timeRule)) {
            mPresenter.record(dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(timeRule)) {
            mPresenter.record(dataBean.getDjbh(), UserManager.getUserName(), dataBean.getRq());
        }
    }

    private void showTimeSelect(SdjsdListBean.DataBean dataBean, String date, String coding) {
        // The document date and the rule code are passed to the calendar; the picked date then
        // goes to the confirmation popup.
        CalendarBottomSheetDialogFragment calendarFragment = CalendarBottomSheetDialogFragment.newInstance(date, coding);

        // 设置日期选择监听器
        calendarFragment.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date) {
                AddSdjsdActivity.this.showAlert(dataBean, date);
            }
        });

        // 显示 DialogFragment
        calendarFragment.show(getSupportFragmentManager(), "CalendarBottomSheet");
    }

    private void showAlert(SdjsdListBean.DataBean dataBean, String date) {
        AlertTimeRulePopuWindow alertTimeRulePopuWindow = (AlertTimeRulePopuWindow) new XPopup.Builder(this)
                .asCustom(new AlertTimeRulePopuWindow(this, date));
        alertTimeRulePopuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records with the time the popup returns from getTime, which is not necessarily
                // the date that opened it.
                mPresenter.record(dataBean.getDjbh(), UserManager.getUserName(),
                        alertTimeRulePopuWindow.getTime());
            }
        });
        alertTimeRulePopuWindow.show();
    }

    //初始化点击事件
    private void initClick() {
        // Sends the header rows' clicks to onClick; it must target the current headerBinding,
        // because addHeaderView replaces it.
        headerBinding.llQd.setOnClickListener(this);
        headerBinding.llQdKh.setOnClickListener(this);
        headerBinding.llYwy.setOnClickListener(this);
        headerBinding.llTime.setOnClickListener(this);
        headerBinding.llTimeStart.setOnClickListener(this);
        headerBinding.llTimeEnd.setOnClickListener(this);
        //商品明细
        headerBinding.llSdjsMx.setOnClickListener(this);
        //分摊
        headerBinding.llSdjsFt.setOnClickListener(this);
        headerBinding.tvSjje.setOnClickListener(this);
        headerBinding.tvSjje.setOnClickListener(this);
    }


    /**
     * Row totals written by showTotalNum and sent by save; yjsje is also the threshold editPrice
     * compares the entered amount against.
     */
    private int sl = 0;
    private double xsje = 0;
    private double yjsje = 0;

    /**
     * Returns true, after a toast, when no channel label is set; callers would treat true as a
     * reason to stop.
     */
    private boolean checkEdit() {
        String value = headerBinding.tvQd.getText().toString();
        if (TextUtils.isEmpty(value)) {
            baseShowToast("请选择渠道");
            return true;
        }
        return false;
    }

    /**
     * Opens a year-month-day picker starting at the current time and writes DateUtils.getDate of
     * the chosen day into the given label.
     */
    public void setDate(TextView tvTime) {
        //时间选择器
        //控制时间范围(如果不设置范围，则使用默认时间1900-1-1开始,2100-12-31结束)
        Calendar date = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 and 11 here mean January and December.
        startDate.set(2013, 0, 1);
        endDate.set(2050, 11, 31);
        // 时间选择器 ，自定义布局
        TimePickerView pvCustomLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String format = DateUtils.getDate(date);
                tvTime.setText(format);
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
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色 Night mode
                .setDate(date)// 如果不设置的话，默认是系统时间,可根据需求自定义返回时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .build();
        // The dialog is laid out full width at the bottom with the slide animation; the picker is
        // only shown when getDialog returns a dialog.
        Dialog mDialog = pvCustomLunar.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvCustomLunar.getDialogContainerLayout().setLayoutParams(params);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                window.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                window.setDimAmount(0.3f);
            }
            pvCustomLunar.show();
        }

    }


    public void clearList() {
        // Empties the list that showDetail appends to, so a later detail load starts from no rows.
        entities.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Empties the shared picker rows; onRefresh calls this before fetching page 1.
     */
    public void clearFilterList() {
        resultList.clear();
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns 0 because the content view comes from getLayoutView's binding.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public SdjsdPresenter initPresenter() {
        return new SdjsdPresenter();
    }

    /**
     * Requests detail page index with page size "20" and flag "1" for the current number.
     */
    public void getList() {
        mPresenter.getDetail(index + "", "20", djbh, "1");
    }

    public void getFilterList() {
        // Requests page filterIndex of the active type with 15 rows; type 400 is sent as 4, and
        // the final false keeps the reply in getCommonFilterSuccess rather than the default chain.
        mPresenter.getCommonFilter((type == 400 ? 4 : type) + "", filterIndex, 15, currentConditions, false, false);
    }

    @Override
    public void showToast(String message) {
        baseShowToast(message);
    }

    @Override
    public void showLoading(String message) {
        // The message argument is ignored, and the loading view always shows with empty text.
        baseShowLoading("");
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void refreshDataFinish() {
        // These refresh-state callbacks act only on the drawer's list layout, never on the row
        // list.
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
    public void showSuccessDelete(String message) {
        baseShowToast(message);

        EventBus.getDefault().post(new DocRefreshEvent());
        // Moves to the next entry of the stored list. From position 2 of 5 it opens index 3, and
        // from position 4 nothing is left, so the result 201 is returned.
        AddSdjsdActivity.this.docStatusPosition += 1;
        Intent intent = new Intent(AddSdjsdActivity.this, AddSdjsdActivity.class);
        if (docStatusList != null && docStatusList.size() > AddSdjsdActivity.this.docStatusPosition) {
            SdjsdListBean.DataBean dataBean = AddSdjsdActivity.this.docStatusList.get(AddSdjsdActivity.this.docStatusPosition);
            intent.putExtra("DOC_STATUS_POSITION", AddSdjsdActivity.this.docStatusPosition);
            intent.putExtra("djbh", dataBean.getDjbh());
            intent.putExtra("jzr", dataBean.getZdr());
            intent.putExtra("type", 0);
            // The next document opens after 100ms on the main looper, while this screen finishes
            // at once, so the new screen reads the same DOC_STATUS_DATA list.
            new Handler(Looper.getMainLooper()).postDelayed(()->{
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }, 100);
        } else {
            setResult(201);
        }
        finish();
    }

    @Override
    public void showSuccessFinish(String message) {
        // Reloads the detail with flag "1" so showDetail only refreshes the status, menu and
        // banner.
        mPresenter.getDetail(index + "", "1", djbh, "1");
    }

    /**
     * Documents from the list screen, deserialized from SPUtils; refreshStatusLayout updates their
     * status only in this in-memory copy.
     */
    private ArrayList<SdjsdListBean.DataBean> docStatusList;
    /**
     * Index of the shown document in docStatusList; -1 means none, which skips the view-mode menu.
     */
    private int docStatusPosition = -1;

    @Override
    public void showList(SdjsdListBean sdjsdListBean) {
    }

    @Override
    public void showDetail(SdjsdDetailBean sdjsdDetailBean, String flag) {
        // A reply without data only hides the loading view.
        if (sdjsdDetailBean.getData() != null) {
            // Flag "1" only refreshes the status; any other flag loads the whole document into the
            // header and rows.
            if ("1".equals(flag)) {
                refreshStatusLayout(sdjsdDetailBean);
            } else {
                SdjsdDetailBean.DataBeanXXXX detailData = sdjsdDetailBean.getData();
                SdjsdDetailBean.DataBeanXXXX.StmStoreShiftRecordBean stmStoreShiftRecord = detailData.getStm_store_shift_record();
                djbh = stmStoreShiftRecord.getDjbh();
                qdCode = stmStoreShiftRecord.getQddm();
                String qdmc = stmStoreShiftRecord.getQdmc();
                headerBinding.tvQd.setText(qdmc);
                CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
                entitiesDTO.setName(qdmc);
                entitiesDTO.setCode(qdCode);
                entitiesDTO.setCheck(true);
                // Each loaded value is seeded into its selection list as a checked entry so save
                // and the pickers see it; entries are appended, and readers use index 0.
                currentSelectListQd.add(entitiesDTO);

                khdm = stmStoreShiftRecord.getDm1();
                khmc = stmStoreShiftRecord.getKhmc();
                headerBinding.tvQdKh.setText(khmc);
                CommonFilterEntity.EntitiesDTO entitiesDTO1 = new CommonFilterEntity.EntitiesDTO();
                entitiesDTO1.setName(khmc);
                entitiesDTO1.setCode(khdm);
                entitiesDTO1.setCheck(true);
                currentSelectListQdkh.add(entitiesDTO1);
                //客户欠款金额
                String dqqk = stmStoreShiftRecord.getDqqk();
                // dqqk arrives as text. A non-numeric value shows the plain name, and an empty
                // value keeps the name set just above.
                if (!TextUtils.isEmpty(dqqk)) {
                    try {
                        qkje = Double.parseDouble(dqqk);
                        if (showQkjePermission && qkje != 0) {
                            headerBinding.tvQdKh.setText(khmc + "  欠款：¥" + NumberUtils.fromat2(qkje));
                        } else {
                            headerBinding.tvQdKh.setText(khmc);
                        }
                    } catch (NumberFormatException e) {
                        headerBinding.tvQdKh.setText(khmc);
                    }
                }
                String ygdm = stmStoreShiftRecord.getYgdm();
                String ygmc = stmStoreShiftRecord.getYgmc();
                headerBinding.tvYwy.setText(ygmc);
                CommonFilterEntity.EntitiesDTO entitiesDTO2 = new CommonFilterEntity.EntitiesDTO();
                entitiesDTO2.setName(ygmc);
                entitiesDTO2.setCode(ygdm);
                entitiesDTO2.setCheck(true);
                currentSelectListYwy.add(entitiesDTO2);

                headerBinding.tvTime.setText(stmStoreShiftRecord.getRq());
                String rq1 = stmStoreShiftRecord.getRq_1();
                if (!TextUtils.isEmpty(rq1)) {
                    headerBinding.tvTimeStart.setText(rq1);
                }
                String rq2 = stmStoreShiftRecord.getRq_2();
                if (!TextUtils.isEmpty(rq2)) {
                    headerBinding.tvTimeEnd.setText(rq2);
                }
                headerBinding.tvSjje.setText(stmStoreShiftRecord.getJe()+"");

                SdjsdDetailBean.DataBeanXXXX.DetailPageBean detailPage = detailData.getDetail_page();
                if (detailPage != null) {
                    if (detailPage.getData() != null) {
                        if (detailPage.getData().getData() != null) {
                            for (SdjsdDetailBean.DataBeanXXXX.DetailPageBean.DataBeanX.DataBean datum : detailPage.getData().getData()) {

                                SdjsdMxBean.DataBean dataBean = new SdjsdMxBean.DataBean();
                                // bzje comes as a string and is parsed into the double the row
                                // stores.
                                dataBean.setBzje(Double.parseDouble(datum.getBzje()));
                                dataBean.setSpdm(datum.getSpdm());
                                dataBean.setSpmc(datum.getSpmc());
                                dataBean.setBig_img(datum.getBig_img());
                                dataBean.setSmall_img(datum.getSmall_img());
                                dataBean.setImg(datum.getImg());
                                dataBean.setSl(datum.getSl());
                                dataBean.setGg1dm(datum.getGg1dm());
                                dataBean.setGg1mc(datum.getGg1mc());
                                dataBean.setGg2dm(datum.getGg2dm());
                                dataBean.setGg2mc(datum.getGg2mc());
                                dataBean.setJe(datum.getJe());
                                dataBean.setJe_2(datum.getJe_2());
                                dataBean.setJe_3(datum.getJe_3());
                                dataBean.setDjxzname(datum.getDjxzname());
                                dataBean.setDjxz(datum.getDjxz());
                                dataBean.setLxdj(datum.getLxdj());
                                // Rows are appended to entities, so clearList must run first if a
                                // second load should not keep the earlier rows.
                                entities.add(dataBean);
                            }

                            adapter.setNewData(entities);
                        }
                    }

                }

                showTotalNum();
            }
        }
        baseHideLoading();
    }

    //商品明细 取出的明细
    @Override
    public void showDetailMx(SdjsdMxBean sdjsdMxBean) {
        if (sdjsdMxBean != null) {
            // Fetched rows replace the whole list, so earlier deletions no longer apply and are
            // dropped.
            deleteList.clear();
            dataMx = sdjsdMxBean.getData();
            if (dataMx != null && dataMx.size() > 0) {
                for (SdjsdMxBean.DataBean dataMx1 : dataMx) {
                    // Each fetched row's settled amount starts at its je_3.
                    dataMx1.setJe(dataMx1.getJe_3());
                }
                adapter.setNewData(dataMx);
                showTotalNum();

                // Because each je was just set to je_3, the label shows the je_3 total; rows with
                // je_3 80 and 40 give formatDouble(120).
                headerBinding.tvSjje.setText(NumberUtils.formatDouble( main_sjjs));
            } else {
                ToastUtils.showShort("明细为空");
            }
        }
    }

    private void refreshStatusLayout(SdjsdDetailBean sdjsdDetailBean) {
        SdjsdDetailBean.DataBeanXXXX data = sdjsdDetailBean.getData();
        if (data != null) {
            // A refresh event goes out for other screens whenever data is present, even without a
            // valid docStatusList entry.
            EventBus.getDefault().post(new DocRefreshEvent());
            SdjsdDetailBean.DataBeanXXXX.StmStoreShiftRecordBean stmStoreShiftRecord = data.getStm_store_shift_record();
            String jz = stmStoreShiftRecord.getJz();
            if (docStatusList != null && docStatusPosition >= 0 && docStatusList.size() > docStatusPosition) {
                SdjsdListBean.DataBean dataBean = docStatusList.get(docStatusPosition);
                // jz "1" means recorded: the screen leaves edit mode, the list entry is marked
                // RECORD, the banner shows and the menu switches to recordList. Any other value
                // marks a draft and hides the banner and share icon.
                if ("1".equals(jz)) {
                    isJz = "1";
                    eventEditFalse();
                    dataBean.setRecordStatus(SdjsdListBean.RecordStatus.RECORD);
                    headerBinding.tvDocStatus.setText("已记账");
                    headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                    eventAdapter.setNewData(recordList);
                } else {
                    dataBean.setRecordStatus(SdjsdListBean.RecordStatus.DRAFT);
                    headerBinding.tvDocStatus.setText("");
                    headerBinding.rlDocStatus.setVisibility(View.GONE);
                    eventAdapter.setNewData(draftList);
                    isJz = "0";
                    goneRightImgV2();
                }
            }
        }
    }


    /**
     * Handles the default-value chain started by initDefaultDate, in new mode only. The first
     * response, with type 41, selects the first channel and then asks for salespeople of that
     * channel. The second
     * response, with type 8, selects the first salesperson. The type field is the only state for
     * this chain, so opening another picker before a response arrives changes which branch runs.
     */
    @Override
    public void getCommonFilterDefault(CommonFilterEntity commonFilterEntity) {

        if (commonFilterEntity != null && viewType == 1) {
            List<CommonFilterEntity.EntitiesDTO> entities = commonFilterEntity.getEntities();
            if (entities != null && entities.size() > 0) {
                CommonFilterEntity.EntitiesDTO entitiesDTO = entities.get(0);
                if (this.type == 41) {
                    // The first channel is appended without clearing, and its code becomes the
                    // QDDM filter for the salesperson request.
                    currentSelectListQd.add(entitiesDTO);
                    headerBinding.tvQd.setText(entitiesDTO.getName());
                    this.qdCode = entitiesDTO.getCode();
                    this.type = 8;
                    // With a channel code "01" the filter becomes {"QDDM":"01"}.
                    currentConditions = "{\"QDDM\":\"" + this.qdCode + "\"}";
                    mPresenter.getCommonFilter(this.type + "", filterIndex, 15, currentConditions, false, true);
                } else if (type == 8) {
                    currentSelectListYwy.add(entitiesDTO);
                    headerBinding.tvYwy.setText(entitiesDTO.getName());
                }
            }
        }
    }

    @Override
    public void getCommonFilterSuccess(CommonFilterEntity commonFilterEntity) {
        // Sets the drawer title from the type active when the reply arrives; unlisted codes leave
        // the previous title.
        switch (type) {
            case 4://渠道仓
                binding.tvTitle.setText("渠道仓库");
                break;
            case 2://客户
                binding.tvTitle.setText("客户");
                break;
            case 8://业务员
                binding.tvTitle.setText("业务员");
                break;
            case 41://渠道
                binding.tvTitle.setText("渠道");
                break;
            case 43://发货类型
                binding.tvTitle.setText("发货类型");
                break;
        }
        // Only the first page opens the drawer, so load-more pages arrive without reopening it.
        if (filterIndex == 1) {
            binding.drawerLayout.openDrawer(Gravity.END);
        }
        // A page is appended while filterIndex does not exceed pageCount. With pageCount 3, pages
        // 1 to 3 are appended, filterIndex reaches 4, and the next reply falls to the no-more-data
        // branch.
        if (commonFilterEntity != null && filterIndex <= commonFilterEntity.getPageCount()) {
            filterIndex++;
            // While the full-list tab shows resultList, addData appends and redraws. While the
            // checked-only tab shows its own list, new rows go only into resultList so that tab is
            // not mixed with unchecked rows.
            if (resultAdapter.getData() == resultList) {
                resultAdapter.addData(commonFilterEntity.getEntities());
            } else {
                resultList.addAll(commonFilterEntity.getEntities());
            }
        } else if (filterIndex == 1) {
            // A first page with no usable reply goes to showErrorType with 1001.
            showErrorType(1001);
        } else {
            refreshDataNo();
        }

    }

    @Override
    public void showSuccess(String message) {
        // With isCheck false a save closes the screen with result 200 and the message; with it
        // true, the flag is cleared and the document is recorded with today's date.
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
    public void showDisplayNames(List<DisplayNameEntity> list) {

    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        LogUtils.i("onLoadMore: " + refreshLayout + "  refreshTipLayout :");
        // The drawer list fetches its next filter page; any other layout advances the detail page
        // and fetches it when a number exists.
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
    public void onRefresh(RefreshLayout refreshLayout) {
        if (refreshLayout == binding.srCondition) {
            // Every picker opening and search passes through here: page 1, no-more-data cleared,
            // old rows dropped, then the request.
            filterIndex = 1;//重置
            resetDataNo();
            clearFilterList();
            getFilterList();
        }
    }


    private void select(CommonFilterEntity.EntitiesDTO entitiesDTO) {
        // The list is cleared before adding, so each list holds at most one entry. A tap that
        // unchecks an item leaves the list empty, because the remove finds nothing after the
        // clear.
        clear();
        if (type == 2) {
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
        }
    }

    private void clear() {
        getSelectList().clear();
    }

    /**
     * Maps type to its selection list: 2 customer, 8 salesperson, 41 channel.
     */
    private List<CommonFilterEntity.EntitiesDTO> getSelectList() {
        if (type == 2) {
            return currentSelectListQdkh;
        } else if (type == 8) {
            return currentSelectListYwy;
        } else if (type == 41) {
            return currentSelectListQd;
        }
        // Any other type gets a throwaway list, so clear and addAll change nothing.
        return new ArrayList<>();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_one:
                // The full-list tab shows every row with item type 0 and keeps single choice.
                for (int i = 0; i < resultList.size(); i++) {
                    resultList.get(i).setType(0);
                }
                resultAdapter.setNewData(resultList);
                resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        // One choice at a time: all rows are unchecked and the tapped one toggled.
                        // With A checked, tapping B leaves only B; tapping B again leaves none.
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
                // The second tab lists only checked rows with item type 1; tapping one removes it
                // from that tab and unchecks the matching code in resultList.
                ArrayList<CommonFilterEntity.EntitiesDTO> tempList = new ArrayList<>();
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
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        if (tempList.size() > 0) {
                            // The adapter was given tempList itself, so removing from it also
                            // removes the row the redraw shows.
                            CommonFilterEntity.EntitiesDTO remove = tempList.remove(position);
                            for (int i = 0; i < resultList.size(); i++) {
                                if (remove.getCode().equals(resultList.get(i).getCode())) {
                                    resultList.get(i).setCheck(false);
                                    break;
                                }
                            }
                            // With at most one entry per list, clearing the whole selection drops
                            // exactly the removed choice.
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
        if (adapter instanceof QueryConditionFilterAdapter) {
            //点击区域选择
            boolean check = resultList.get(position).isCheck();
            // Same single-choice rule as the full-list tab: uncheck all rows, toggle the tapped
            // one, then store it through select.
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setCheck(false);
            }
            resultList.get(position).setCheck(!check);
            CommonFilterEntity.EntitiesDTO entitiesDTO = resultList.get(position);
            select(entitiesDTO);
            resultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErrorToast(String message) {
        baseShowToast(message);
    }

    @Override
    public void showErrorType(int type) {

    }


    /**
     * Decides whether showSuccess closes the screen (false) or goes on to record the saved
     * document (true).
     */
    private boolean isCheck = false;

    /**
     * Prompts for the actual settlement amount and writes it to the header. When rows exist, the
     * amount is then spread over their je values; only position -1, the header amount, is handled.
     */
    private void editPrice(int position, String price, int type, int max) {
        EditFormPricePopupWindow editFormPricePopupWindow = (EditFormPricePopupWindow) new XPopup.Builder(AddSdjsdActivity.this)
                .asCustom(new EditFormPricePopupWindow(AddSdjsdActivity.this, max));
        editFormPricePopupWindow.setTitle("请输入实际结算金额");
        editFormPricePopupWindow.setOldPrice(price);
        editFormPricePopupWindow.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (position == -1) {
                    headerBinding.tvSjje.setText(editFormPricePopupWindow.price);
                    double value = Double.parseDouble(editFormPricePopupWindow.price);
                    if (adapter.getData().size() > 0) {
                        // An amount above the yjsje total gives every row its full je_3. With je_3
                        // of 80, 40 and 30 (yjsje 150), entering 200 sets 80, 40 and 30, while the
                        // label keeps 200.
                        if (value > yjsje) {//大于预结算金额时，明细金额取预结算金额
                            for (SdjsdMxBean.DataBean datum : adapter.getData()) {
                                datum.setJe(datum.getJe_3());
                                if (viewType == 2) {
                                    datum.setUpdate_status(STATE_UPDATE);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // Otherwise rows are filled in list order. Each row takes its full
                            // je_3 while the remainder covers it, the next takes what is left, and
                            // later rows get 0; entering 100 gives 80, 20 and 0.
                            for (SdjsdMxBean.DataBean datum : adapter.getData()) {
                                double je_3 = datum.getJe_3();
                                if (value >= je_3) {//满足明细金额时，以明细为准
                                    value -= je_3;
                                    datum.setJe(je_3);
                                    if (viewType == 2) {
                                        datum.setUpdate_status(STATE_UPDATE);
                                    }
                                } else if (value > 0) {
                                    //不满足明细时，剩余金额全部分摊
                                    datum.setJe(value);
                                    value = 0;
                                    if (viewType == 2) {
                                        datum.setUpdate_status(STATE_UPDATE);
                                    }
                                } else {
                                    datum.setJe(0);
                                    if (viewType == 2) {
                                        datum.setUpdate_status(STATE_UPDATE);
                                    }
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
        editFormPricePopupWindow.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                search();
                break;
            case R.id.ll_qd://渠道
                // Picker and date clicks are refused while a drawer is pending or open, so one
                // request's type cannot be changed by another.
                if (isDrawer) {
                    return;
                }
                // Rows were fetched for the chosen channel and customer, so those two pickers
                // refuse to open once rows exist.
                if (adapter.getData().size() > 0) {
                    ToastUtils.showShort("已有明细，不能修改");
                    return;
                }
                isDrawer = true;
                // type is set before onRefresh so the request, the title, the drawer's backup and
                // the confirm button all act on the channel list.
                currentConditions = "{}";
                type = 41;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_qd_kh://渠道客户
                if (isDrawer) {
                    return;
                }
                if (adapter.getData().size() > 0) {
                    ToastUtils.showShort("已有明细，不能修改");
                    return;
                }
                if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
                    baseShowToast("请先选择渠道");
                    return;
                }
                isDrawer = true;
                // The customer filter combines XZDM "LS" with the chosen channel; with code "01"
                // it reads {"XZDM":"LS","QDDM":"01"}.
                currentConditions = "{\"XZDM\":\"LS\"," +
                        "\"QDDM\":\"" + qdCode + "\"}";
                type = 2;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_ywy://业务员
                if (isDrawer) {
                    return;
                }
                // type is set before the channel check, so a refused click still leaves type at 8.
                type = 8;
                if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
                    baseShowToast("请先选择渠道");
                    return;
                }
                currentConditions = "{\"QDDM\":\"" + qdCode + "\"}";
                isDrawer = true;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_time://业务日期
                if (isDrawer) {
                    return;
                }
                // Each date row opens the same picker aimed at its own label.
                setDate(headerBinding.tvTime);
                break;
            case R.id.ll_time_start:
                if (isDrawer) {
                    return;
                }
                setDate(headerBinding.tvTimeStart);
                break;
            case R.id.ll_time_end:
                if (isDrawer) {
                    return;
                }
                setDate(headerBinding.tvTimeEnd);
                break;
            case R.id.ll_sdjs_ft:
                if (type == 0) {
                    return;
                }
                if (ftPop != null) {
                    ftPop.showAsDropDown(v, ConvertUtils.dp2px(32), 0);
                }

                break;
            case R.id.ll_sdjs_mx://调用商品明细
                // Rows can only be fetched in new mode, and the fetch needs a selected channel and
                // customer. The period comes from the header labels, and showDetailMx receives the
                // reply.
                if (viewType != 1) {
                    ToastUtils.showShort("单据只能在新增状态下取明细");
                    return;
                }
                if (currentSelectListQd.size() > 0) {
                    qdCode = currentSelectListQd.get(0).getCode();
                } else {
                    ToastUtils.showShort("请选择渠道");
                    return;
                }
                if (currentSelectListQdkh.size() > 0) {
                    khdm = currentSelectListQdkh.get(0).getCode();
                } else {
                    ToastUtils.showShort("请选择客户");
                    return;
                }
                String qjeStart = headerBinding.tvTimeStart.getText().toString();
                String qjeEnd = headerBinding.tvTimeEnd.getText().toString();
                mPresenter.getDetailMx(qdCode, khdm, qjeStart, qjeEnd);
                break;
            case R.id.tv_sjje:
                // Position -1 targets the header amount, and Integer.MAX_VALUE is passed as the
                // popup's limit.
                editPrice(-1, headerBinding.tvSjje.getText().toString(), -1, Integer.MAX_VALUE);
                break;
            case R.id.tv_draw_cancel:
                //关闭侧边栏
                isDrawer = false;
                // Cancel discards the pending choice for the current type and puts back the one
                // held when the drawer opened, which the header labels still show.
                clear();
                getSelectList().addAll(drawerSelectBackup);
                binding.drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.tv_draw_ensure:
                //确认选择并关闭侧边栏
                if (type == 2) {
                    // Confirming a customer updates the label and asks for the customer's info,
                    // which sets the debt and may replace the salesperson.
                    if (currentSelectListQdkh.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListQdkh.get(0);
                        headerBinding.tvQdKh.setText(entitiesDTO.getName());
                        mPresenter.getKehuInfo(entitiesDTO.getCode());

                        //如果不相等  结算金额清空
                        if (!entitiesDTO.getCode().equals(khdm)) {
                            // khdm still holds the previous customer code, or "" in a new
                            // document, so the first pick there always resets the amount to "0".
                            headerBinding.tvSjje.setText("0");
                        }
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
                        //切换渠道时清空客户、业务员、结算金额
                        if (!qdCode.equals(entitiesDTO.getCode())) {
                            // A different channel clears customer, salesperson and amount, and
                            // resets khdm so the next customer pick counts as a change.
                            headerBinding.tvQdKh.setText("");
                            headerBinding.tvYwy.setText("");
                            headerBinding.tvSjje.setText("0");
                            currentSelectListQdkh.clear();
                            currentSelectListYwy.clear();
                            khdm = "";
                        }
                        // qdCode is updated only after the comparison, which needs the old value.
                        qdCode = entitiesDTO.getCode();
                    }
                }

                // Confirm always closes the drawer, even when nothing is selected for the type.
                isDrawer = false;
                binding.drawerLayout.closeDrawer(Gravity.END);
                break;
        }
    }


    /**
     * Row child clicks are handled by the listener set in setAdapterClick, so this interface
     * method has no work.
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

    }
}
