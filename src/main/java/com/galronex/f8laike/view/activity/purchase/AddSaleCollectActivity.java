/*
 * Shows, creates and edits one sales collection document. The document has a header (channel,
 * customer, salesman, payment method, date and note) and a list of collection account rows, where
 * each checked row carries an amount. The intent's type extra sets the mode: 0 views, 1 creates
 * and 2 edits, and view mode can switch to edit through its action menu. Header fields are picked
 * in a right-hand drawer: a header row click sets type and currentConditions, onRefresh loads page
 * one of that filter list, and the ensure button copies the single selection into the header. The
 * presenter answers through the ICollectContract.View callbacks, and save checks the header and
 * sends it with the line JSON built by getDetail.
 */
package com.galronex.f8laike.view.activity.purchase;

import android.app.Dialog;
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
import com.galronex.f8laike.contract.purchase.ICollectContract;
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
import com.galronex.f8laike.entity.bean.SaleCollectDetailBean;
import com.galronex.f8laike.entity.bean.SaleCollectListBean;
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.event.DocRefreshEvent;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.presenter.SaleCollectPresenter;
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
 * Serves as the presenter's view and as the paging, item click and tab listener for the drawer
 * list, and handles header row and drawer button clicks in onClick.
 */
public class AddSaleCollectActivity extends XDBaseActivity<ICollectContract.View, SaleCollectPresenter> implements
        ICollectContract.View, OnLoadMoreListener, OnRefreshListener, OnItemClickListener, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener {
    private ActivityAddSaleCollectBinding binding;


    /**
     * Drawer result rows. The same list instance backs resultAdapter, so clearFilterList and
     * addData change it in place and tab one shows it directly.
     */
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    /**
     * One selection list per picker, chosen by getSelectList from type: customer (2), salesman
     * (8), channel (41) and payment method (59). select leaves each with at most one entry, and
     * save and the drawer ensure step read index 0.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQdkh = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListYwy = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQd = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListZffs = new ArrayList<>();
    /**
     * Copy of the current type's selection, taken in onDrawerOpened. The drawer cancel button puts
     * it back.
     */
    private List<CommonFilterEntity.EntitiesDTO> drawerSelectBackup = new ArrayList<>();
    /**
     * Action menu entries for a draft and for a recorded document. They are filled from
     * permissions in addHeaderView in view mode, and refreshStatusLayout swaps them into the menu.
     */
    private List<java.lang.String> draftList;
    private List<java.lang.String> recordList;


    /**
     * Set by a header row click and cleared when the drawer is cancelled, confirmed or closed.
     * While it is set, header row clicks return early, so a second filter load cannot start.
     */
    private boolean isDrawer = false;

    /**
     * JSON filter sent with every drawer request. Customer and salesman lists are narrowed with a
     * QDDM channel code, and search adds a KeyWords key.
     */
    String currentConditions = "{}";
    /**
     * filterIndex is the next drawer page to request and goes up by one for each page received.
     * index is the page number for document detail requests.
     */
    int filterIndex = 1;
    int index = 1;
    /**
     * Names the filter list the next response belongs to: 45 account rows, 41 channel, 8 salesman,
     * 2 customer, 59 payment method. Values 4 and 400 only choose drawer titles, and 400 is
     * requested as 4. initDefault replaces the starting value with 45 during setup.
     */
    int type = 4;     //默认是仓库
    /**
     * Header view above the account rows that holds every document field. addHeaderView creates
     * it.
     */
    private HeaderAddCollectBinding headerBinding;
    /**
     * Adapter of the action menu built by initMorePopup. It is null until that method runs.
     */
    private BaseQuickAdapter eventAdapter;

    /**
     * adapter shows the account rows under the header. entities is the row list from the type 45
     * response, handed to the adapter with setNewData.
     */
    private RecordAdapter adapter;
    private List<CommonFilterEntity.EntitiesDTO> entities;
    private QueryConditionFilterAdapter resultAdapter;
    /**
     * eventEdit and eventEditFalse switch this between 2 and 0 while the screen is open. Branches
     * such as onBackPressed, setAdapterClick and addHeaderView treat every value other than 0 as
     * editable.
     */
    private int viewType = 0;
    /**
     * Document list read from DOC_STATUS_DATA, and this document's position in it. They drive the
     * record status, the menu actions and the move to the next document after a delete.
     */
    private ArrayList<SaleCollectListBean.DataBean> docStatusList;
    private int docStatusPosition = -1;
    private String qdmc;
    private String khmc;
    /**
     * qdCode is the chosen channel's code, which the ensure step compares to detect a channel
     * change. khdm is the customer code that save falls back on when the customer selection is
     * empty.
     */
    private String qdCode = "";
    private String khdm = "";
    private String djbh;
    private String isJz;
    private String jzr;
    /**
     * Channel code last written by save. It keeps its value when the channel selection list is
     * empty.
     */
    String qd = "";
    /**
     * Source document number. In new mode it comes from the intent and triggers the prefill in
     * initPfckInfo, and save reads it again from the header field.
     */
    private String ydjh;
    /**
     * Lines of the loaded document. getDetail compares them with the checked rows to find
     * deletions and updates.
     */
    private List<SaleCollectDetailBean.DataBean.XhskdmxBean> xhskdmx;
    /**
     * Whether the customer's debt may be shown, read from the MSA91 menu. It is also passed to the
     * share popup.
     */
    private boolean showQkjePermission = true;

    @Override
    public View getLayoutView() {
        // getLayoutId returns 0, so the screen's views come from this binding.
        binding = ActivityAddSaleCollectBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onBackPressed() {
        // In new or edit mode with entered data, the save-or-quit dialog decides what happens.
        // Otherwise the current mode is returned with result code 0.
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
        setBackView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Read before initRecyclerView, because the header prefill there uses it to decide whether
        // to show the debt.
        showQkjePermission =  PermissionUtil.getShowQkjePermission("MSA91");
        Intent intent = getIntent();
        // Gson returns null for a missing entry, and every later use of docStatusList checks for
        // null.
        String docStatusJson = SPUtils.getInstance().getString("DOC_STATUS_DATA");
        Type matterType = new TypeToken<ArrayList<SaleCollectListBean.DataBean>>() {
        }.getType();
        docStatusList = new Gson().fromJson(docStatusJson, matterType);
        docStatusPosition = intent.getIntExtra("DOC_STATUS_POSITION", -1);
        viewType = intent.getIntExtra("type", 0);
        djbh = intent.getStringExtra("djbh");
        isJz = intent.getStringExtra("isJz");
        jzr = intent.getStringExtra("jzr");
        // The order matters. initTitle reads ydjh in new mode before initRecyclerView builds the
        // header that uses it, and the header must exist before initDrawerLayout writes the
        // default payment method label.
        initTitle();
        initRecyclerView();
        // Set to an empty string only after the title and header have used it. save sends djbh
        // only when it is not empty.
        if (TextUtils.isEmpty(djbh)) {
            djbh = "";
        }
        initResultRecyclerView();
        initDrawerLayout();
    }

    private void initTitle() {
        if (viewType == 1) {
            setTitleName("新增销售收款单");
            // New mode puts save in the first right slot and takes the source document number from
            // the intent.
            setRightImg(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, v -> save());
            ydjh = getIntent().getStringExtra("ydjh");
        } else if (viewType == 2) {
            setTitleName("销售收款单");
            setTitleDjbh(djbh);
            setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, v -> save());
        } else {
            setTitleName("销售收款单");
            // View mode only sets the share button here. initMorePopup, called from addHeaderView,
            // adds the more-actions button.
            initShareButton();

        }
    }

    private void initShareButton() {
        // The share button is added only when the MSA91 menu grants QX56, the document has a
        // number, and either getSharePermission returns false or isJz is "1".
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> documentPermission = PermissionUtil.getDocumentPermission("MSA91");
        if (documentPermission == null) {
            return;
        }
        for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO item : documentPermission) {
            if ("QX56".equals(item.getButtonCode())) {
                if (item.isHasPermission() && !TextUtils.isEmpty(djbh) ) {
                    if (!PermissionUtil.getSharePermission() || "1".equals(isJz)) {
                        setRightImg2(R.mipmap.img_share, ImageView.ScaleType.CENTER_INSIDE, v -> {
                            // The share lines are built when the button is tapped, so they use the
                            // customer name, salesman and date held at that moment.
                            List<String> list = new ArrayList<>();
                            list.add("单号: " + djbh);
                            list.add("客户: " + khmc);
                            list.add("业务员: " + headerBinding.tvYwy.getText());
                            list.add("日期: " + headerBinding.tvTime.getText());
                            ShareBasePopupWindow windowCustom = (ShareBasePopupWindow) new XPopup.Builder(this).asCustom(new ShareBasePopupWindow(this, "销售收款单", djbh, list,true,showQkjePermission));
                            windowCustom.show();
                        });
                    }

                }
            }
        }
    }

    private void initDrawerLayout() {
        // 设置TAB切换事件
        binding.radiogroup.setOnCheckedChangeListener(this);

        // 设置搜索
        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 在这里处理回车事件
                    search();
                    return true; // 返回true表示你已经处理了事件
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
                // Every opening starts on tab one with an empty search box. It also saves a copy
                // of the selection so that cancel can roll it back.
                binding.radiogroup.check(R.id.radio_one);
                binding.edtSearch.setText("");
                drawerSelectBackup = new ArrayList<>(getSelectList());
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Closing the drawer by swipe also clears the guard, not only the two buttons.
                isDrawer = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        binding.tvSearch.setOnClickListener(this);
        binding.tvDrawCancel.setOnClickListener(this);
        binding.tvDrawEnsure.setOnClickListener(this);

        initDefault();
    }

    private void initDefault() {
        // Loads the account rows (type 45), page 1, with 100 per page. The type 45 branch of
        // getCommonFilterSuccess takes the response.
        type = 45;
        mPresenter.getCommonFilter("" + 45, 1, 100, currentConditions, false, false);
        // Code 000 is the default payment method, so save passes its check before the user picks
        // one. showDetail replaces it for a loaded document.
        CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
        entitiesDTO.setCode("000");
        entitiesDTO.setName("未定义");
        currentSelectListZffs.add(entitiesDTO);
        headerBinding.tvZffs.setText("未定义");
    }

    private void initResultRecyclerView() {
        LinearLayoutManager mlinearLayoutManager = new LinearLayoutManager(this);
        binding.rcvResult.setLayoutManager(mlinearLayoutManager);
        resultAdapter = new QueryConditionFilterAdapter(resultList);
        binding.rcvResult.setAdapter(resultAdapter);
        // srCondition pages the drawer results. Pull-to-refresh is off, so onRefresh runs only
        // when called directly, and load more fetches the next page.
        binding.srCondition.setOnRefreshListener(this);
        binding.srCondition.setOnLoadMoreListener(this);
        binding.srCondition.setEnableRefresh(false);
        resultAdapter.setOnItemClickListener(this);
    }

    /**
     * Checks for unsaved data on back navigation. addHeaderView fills tvTime with today's date, so
     * the first check is true unless that text was emptied. The last check counts account rows,
     * whether checked or not.
     */
    private boolean isHaveData() {
        if (!TextUtils.isEmpty(headerBinding.tvTime.getText().toString())) {
            return true;
        }
        if (!TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
            return true;
        }
        if (adapter != null) {
            return adapter.getData().size() > 0;
        }
        return false;
    }

    public void search() {
        // Hides the keyboard and returns to tab one before the new results arrive.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(binding.edtSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        binding.radiogroup.check(R.id.radio_one);
        String s = binding.edtSearch.getText().toString();
        // Adds KeyWords to the existing conditions, so a QDDM channel filter set for the customer
        // or salesman list still applies along with the search text.
        JSONObject jsonObject = JSONObject.parseObject(currentConditions);
        jsonObject.put("KeyWords", s);
        currentConditions = jsonObject.toJSONString();
        onRefresh(binding.srCondition);
    }


    /**
     * Save-or-quit prompt on back. Save runs the same checks as the toolbar button, quit finishes
     * without setting a result, and cancel only closes the prompt.
     */
    private void showDialog() {
        FormPriceAgreePopupWindow windowCustom = (FormPriceAgreePopupWindow) new XPopup.Builder(getMContext())
                .asCustom(new FormPriceAgreePopupWindow(this));
        windowCustom.setOnSaveAndQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        windowCustom.setOnQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        windowCustom.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        windowCustom.show();
    }

    /**
     * Checks header fields in screen order and stops at the first missing one with a toast. It
     * then passes the header JSON and the line JSON from getDetail to the presenter. Header keys
     * are djbh, ydjh, qddm, dm1 (customer), dm2 (payment method), rq (date), ygdm (salesman), bz
     * (note), dqqk (debt) and zdr.
     */
    private void save() {
        JSONObject jsonObject = new JSONObject();
        // A new document has an empty djbh, so the key is left out.
        if (djbh != null && djbh.length() > 0) {
            jsonObject.put("djbh", djbh);
        }
        ydjh = headerBinding.etYdjh.getText().toString();
        if (!TextUtils.isEmpty(ydjh)) {
            jsonObject.put("ydjh", ydjh);
        }
        String name = headerBinding.tvQd.getText().toString();

        // The channel check reads the label, not the selection list. The code comes from the list,
        // or stays at the last saved qd when the list is empty.
        if (TextUtils.isEmpty(name)) {
            baseShowToast("请选择渠道");
            return;
        }
        if (currentSelectListQd != null && currentSelectListQd.size() > 0) {
            qd = currentSelectListQd.get(0).getCode();
        }
        jsonObject.put("qddm", qd);

        //客户编号
        if (currentSelectListQdkh != null && currentSelectListQdkh.size() > 0) {
            khdm = currentSelectListQdkh.get(0).getCode();
        }
        // khdm keeps its intent or detail value when no customer was picked in the drawer. The
        // ensure step clears it on a channel change, so the previous channel's customer fails this
        // check.
        if (TextUtils.isEmpty(khdm)) {
            baseShowToast("请选择客户");
            return;
        }
        jsonObject.put("dm1", khdm);

        //收款方式
        if (currentSelectListZffs != null && currentSelectListZffs.size() > 0) {
            // Writes the field declared below showKehuInfo. Because of initDefault's 000 entry,
            // this check passes until a drawer pick replaces that entry.
            zffs = currentSelectListZffs.get(0).getCode();
        }
        if (TextUtils.isEmpty(zffs)) {
            baseShowToast("请选择收付款方式");
            return;
        }
        jsonObject.put("dm2", zffs);

        String time = headerBinding.tvTime.getText().toString();
        if (TextUtils.isEmpty(time)) {
            baseShowToast("请填写业务日期");
            return;
        }
        jsonObject.put("rq", time);


        if (currentSelectListYwy == null || currentSelectListYwy.size() == 0) {
            baseShowToast("请选择业务员");
            return;
        }

        jsonObject.put("ygdm", currentSelectListYwy.get(0).getCode());


        String note = headerBinding.tvNote.getText().toString();
        jsonObject.put("bz", TextUtils.isEmpty(note) ? "" : note);

        String decimalValue = "";
        try {

            // The pattern # rounds the debt to a whole number using the default half-even mode:
            // 1234.56 gives "1235" and 1234.5 gives "1234".
            DecimalFormat df = new DecimalFormat("#");

            decimalValue = df.format(qkje);
        } catch (Exception ignored) {

        }
        jsonObject.put("dqqk", decimalValue);
        // zdr carries the jzr extra read from the intent in initViewsAndEvents.
        jsonObject.put("zdr", jzr);



        String param = jsonObject.toJSONString();



        // null means no account row is checked, and "empty" means a checked row has no amount.
        // Either one stops the save before the presenter is called.
        String paramDetail = getDetail();
        LogUtils.i("===========" + paramDetail);
        if (TextUtils.isEmpty(paramDetail)) {
            ToastUtils.showShort("请选择收款方式");
            return;
        }
        if ("empty".equals(paramDetail)) {
            ToastUtils.showShort("请填写金额");
            return;
        }

        mPresenter.save(param, paramDetail);


    }

    /**
     * Customer debt, taken from the intent, from the loaded document's dqqk or from the customer
     * info response. save sends it as dqqk.
     */
    private double qkje=0;
    /**
     * Answers getKehuInfo from the drawer ensure step, which has already put the customer at index
     * 0 of currentSelectListQdkh. A zero debt, or no permission to show it, leaves the plain name
     * that the ensure step wrote.
     */
    @Override
    public void showKehuInfo(WholesaleInfoBean bean) {
        WholesaleInfoBean.DataBean data = bean.getData();
        if (data != null) {
            qkje = data.getQkje();
            if(showQkjePermission&&qkje!=0){
                CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListQdkh.get(0);
                headerBinding.tvQdKh.setText(entitiesDTO.getName() + "  欠款：¥" + NumberUtils.fromat2(qkje));
            }
        }
    }

    /**
     * Payment method code written by save from the selection list. The local variable of the same
     * name in showDetail does not change it.
     */
    private String zffs;

    /**
     * Builds the line array from the account rows. It first rejects any checked row without an
     * amount, before changing any status. Checked rows are then marked inserting, and checkSelect
     * turns rows that match a loaded line into updating. Loaded lines with no match become
     * deleting and are sent with their loaded amount. Example in edit mode: loaded A and B, A kept
     * at 120, B unchecked, C checked at 30. B goes as deleting, A as updating with its ids, and C
     * as inserting.
     */
    private String getDetail() {
        JSONArray jsonArray = new JSONArray();
        List<CommonFilterEntity.EntitiesDTO> data = adapter.getData();
        for (CommonFilterEntity.EntitiesDTO item : data) {
            String je = item.getJe();
            LogUtils.i("====" + je);
            if (item.isCheck() && TextUtils.isEmpty(je)) {
                return "empty";
            }
        }

        for (CommonFilterEntity.EntitiesDTO item : data) {
            if (item.isCheck()) {
                item.setStatus(STATE_INS);
            }
        }


        if (xhskdmx != null && xhskdmx.size() > 0) {
            for (SaleCollectDetailBean.DataBean.XhskdmxBean item : xhskdmx) {
                if (!checkSelect(item, data)) {
                    item.setStatus(STATE_DEL);
                } else {
                    item.setStatus(STATE_UN);
                }
            }
            for (SaleCollectDetailBean.DataBean.XhskdmxBean item : xhskdmx) {
                if (STATE_DEL.equals(item.getStatus())) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("skzh", item.getSkzh());
                    double skje = item.getSkje();
                    jsonObject.put("skje", skje);
                    int mibh = item.getMibh();
                    int mxbh = item.getMxbh();
                    // Zero ids are left out, so a row that was never saved sends no mibh or mxbh.
                    if (mibh != 0) {
                        jsonObject.put("mibh", mibh);
                    }
                    if (mxbh != 0) {
                        jsonObject.put("mxbh", mxbh);
                    }
                    jsonObject.put("update_status", item.getStatus());
                    jsonArray.add(jsonObject);

                }
            }
        }


        for (CommonFilterEntity.EntitiesDTO item : data) {
            if (item.isCheck()) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("skzh", item.getCode());
                String je = item.getJe();
                jsonObject.put("skje", je);
                int mibh = item.getMibh();
                int mxbh = item.getMxbh();
                // View mode (0) sends no update_status. New mode always sends inserting, and edit
                // mode sends the status set above.
                if (viewType == 1) {
                    if (mibh != 0) {
                        jsonObject.put("mibh", mibh);
                    }
                    if (mxbh != 0) {
                        jsonObject.put("mxbh", mxbh);
                    }
                    jsonObject.put("update_status", STATE_INS);
                } else if (viewType == 2) {
                    if (mibh != 0) {
                        jsonObject.put("mibh", mibh);
                    }
                    if (mxbh != 0) {
                        jsonObject.put("mxbh", mxbh);
                    }
                    jsonObject.put("update_status", item.getStatus());
                }
                jsonArray.add(jsonObject);
            }
        }

        // null tells save that no account is checked.
        if (jsonArray.size() == 0) {
            return null;
        }
        return jsonArray.toJSONString();
    }

    /**
     * Finds the first checked row whose code equals the line's skzh and marks that row updating as
     * a side effect. getDetail relies on this so that rows the user kept are sent as updates.
     */
    private boolean checkSelect(SaleCollectDetailBean.DataBean.XhskdmxBean item, List<CommonFilterEntity.EntitiesDTO> data) {
        for (CommonFilterEntity.EntitiesDTO temp : data) {
            if (temp.isCheck() && temp.getCode().equals(item.getSkzh())) {
                temp.setStatus(STATE_UPDATE);
                return true;
            }
        }
        return false;
    }

    private void initRecyclerView() {
        LinearLayoutManager mlinearLayoutManager = new LinearLayoutManager(this);
        binding.rvChannelGoods.setLayoutManager(mlinearLayoutManager);
        // entities is still null here. The type 45 response later supplies the rows through
        // setNewData.
        adapter = new RecordAdapter(entities);
        binding.rvChannelGoods.setAdapter(adapter);
        binding.refreshLayout.setOnLoadMoreListener(this);
        // Row paging is off. The rows arrive in one page of up to 100.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        // Only the ll_record_select view inside a row reports child clicks, and setAdapterClick
        // handles them.
        adapter.addChildClickViewIds(R.id.ll_record_select);
        setAdapterClick();
        // The header built here holds every field the rest of the class reads, so it must exist
        // before initDrawerLayout runs.
        addHeaderView();
    }

    /**
     * eventEdit and eventEditFalse call this again, so the listener and setIsEdit follow the
     * current viewType.
     */
    private void setAdapterClick() {

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Rows cannot be toggled in view mode.
                if (viewType == 0) {
                    return;
                }
                if (entities != null && entities.size() > position) {
                    CommonFilterEntity.EntitiesDTO entitiesDTO = entities.get(position);
                    // Code 1000 excludes all other rows. Picking it unchecks every other row, and
                    // picking any other row unchecks it. With 1001 and 1002 checked, tapping 1000
                    // leaves only 1000; tapping 1001 next unchecks 1000 and checks 1001. Tapping
                    // 1000 while it is checked keeps it checked.
                    if ("1000".equals(entitiesDTO.getCode())) {
                        for (CommonFilterEntity.EntitiesDTO temp : entities) {
                            temp.setCheck(false);
                        }
                        entitiesDTO.setCheck(true);
                    } else {
                        for (CommonFilterEntity.EntitiesDTO temp : entities) {
                            if ("1000".equals(temp.getCode())) {
                                temp.setCheck(false);
                            }
                        }
                        boolean check = entitiesDTO.isCheck();
                        entitiesDTO.setCheck(!check);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // Passes true only in view mode.
        adapter.setIsEdit(viewType == 0);
    }

    public void addHeaderView() {
        // Removes any earlier header so that repeated calls do not stack headers.
        adapter.removeAllHeaderView();
        headerBinding = HeaderAddCollectBinding.inflate(getLayoutInflater());
        LogUtils.i("=================" + ydjh);
        // At this point ydjh has been set only in new mode, so only new mode prefills from intent
        // extras.
        if (!TextUtils.isEmpty(ydjh)) {
            headerBinding.etYdjh.setText(ydjh);
            initPfckInfo();
        }
        headerBinding.llZffs.setVisibility(View.VISIBLE);
        // Today's date is the default. showDetail overwrites it for a loaded document.
        headerBinding.tvTime.setText(DateUtils.getToday());
        headerBinding.llJeTotal.setVisibility(View.GONE);
        if (viewType == 0) {
            headerBinding.etYdjh.setEnabled(false);
            // The menu needs a valid position in the document list. Without one, draftList and
            // recordList stay null and no more-actions button is added.
            if (docStatusList != null && docStatusPosition != -1 && docStatusList.size() > docStatusPosition) {
                SaleCollectListBean.RecordStatus recordStatus = docStatusList.get(docStatusPosition).getRecordStatus();
                List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> documentPermission = PermissionUtil.getDocumentPermission("MSA92");
                if (documentPermission == null) {
                    documentPermission = new ArrayList<>();
                }
                draftList = new ArrayList<>();
                recordList = new ArrayList<>();
                // Menu order follows the permission list. A draft may get 记账, 修改 and 删除, and a
                // recorded document only 反审.
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO button : documentPermission) {
                    if ("QX58".equals(button.getButtonCode())) {
                        if (button.isHasPermission()) {
                            draftList.add("记账");
                        }
                    } else if ("QX48".equals(button.getButtonCode())) {
                        if (button.isHasPermission()) {
                            draftList.add("修改");
                        }

                    } else if ("QX11".equals(button.getButtonCode())) {
                        if (button.isHasPermission()) {
                            draftList.add("删除");
                        }

                    }
                }
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO button : documentPermission) {
                    if ("QX72".equals(button.getButtonCode())) {
                        if (button.isHasPermission()) {
                            recordList.add("反审");
                        }
                    }
                }
                // A recorded document shows the 已记账 badge and the recorded menu. A draft shows the
                // draft menu and no badge.
                if (recordStatus == SaleCollectListBean.RecordStatus.RECORD) {
                    initMorePopup(recordList);
                    headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                    headerBinding.tvDocStatus.setText("已记账");

                } else {
                    initMorePopup(draftList);
                }
            }

        } else {
            // New and edit modes make the header rows clickable.
            initClick();
        }
        adapter.addHeaderView(headerBinding.getRoot());
        adapter.notifyDataSetChanged();
    }

    /**
     * Fills the channel, salesman and customer labels and selection lists from intent extras. Each
     * one is skipped when its extra is empty: the channel is checked by name, salesman and
     * customer by code.
     */
    private void initPfckInfo() {
        Intent intent1 = getIntent();
        qdmc = intent1.getStringExtra("qdmc");
        qdCode = intent1.getStringExtra("qddm");
        if (!TextUtils.isEmpty(qdmc)) {
            headerBinding.tvQd.setText(qdmc);
            CommonFilterEntity.EntitiesDTO entitiesDTOQD = new CommonFilterEntity.EntitiesDTO();
            entitiesDTOQD.setName(qdmc);
            entitiesDTOQD.setCode(qdCode);
            entitiesDTOQD.setCheck(true);
            currentSelectListQd.add(entitiesDTOQD);
        }

        String ywydm = intent1.getStringExtra("ywydm");
        String ywymc = intent1.getStringExtra("ywymc");
        if (!TextUtils.isEmpty(ywydm)) {
            headerBinding.tvYwy.setText(ywymc);
            CommonFilterEntity.EntitiesDTO entitiesDTOQD = new CommonFilterEntity.EntitiesDTO();
            entitiesDTOQD.setName(ywymc);
            entitiesDTOQD.setCode(ywydm);
            entitiesDTOQD.setCheck(true);
            currentSelectListYwy.add(entitiesDTOQD);
        }
        khmc = intent1.getStringExtra("khmc");
        khdm = intent1.getStringExtra("khdm");
        // A missing qkje extra resets the debt to 0. A value that fails to parse leaves qkje as it
        // was and shows that value when the debt may be shown.
        String qkjeStr = intent1.getStringExtra("qkje");
        if (!TextUtils.isEmpty(khdm)) {
            headerBinding.tvQdKh.setText(khmc);
            CommonFilterEntity.EntitiesDTO entitiesDTOQD = new CommonFilterEntity.EntitiesDTO();
            entitiesDTOQD.setName(khmc);
            entitiesDTOQD.setCode(khdm);
            entitiesDTOQD.setCheck(true);
            currentSelectListQdkh.add(entitiesDTOQD);
            if (!TextUtils.isEmpty(qkjeStr)) {
                try {
                    qkje = Double.parseDouble(qkjeStr);
                    if(showQkjePermission&&qkje!=0){
                        headerBinding.tvQdKh.setText(khmc + "  欠款：¥" + NumberUtils.fromat2(qkje));
                    }else{
                        headerBinding.tvQdKh.setText(khmc);
                    }

                }catch (NumberFormatException ignored){
                    headerBinding.tvQdKh.setText(showQkjePermission ? khmc + "  欠款：¥" + qkje : khmc);
                }
            }else{
                qkje=0;
            }
        }
    }

    /**
     * Builds the more-actions popup from the given entries and puts its button in the first right
     * slot. The popup drops from the button, shifted 56dp to the left.
     */
    private void initMorePopup(List<String> listEvent) {
        EasyPopup mMenuPop = EasyPopup.create()
                .setContentView(this, R.layout.layout_doc_event)
                .setAnimationStyle(R.style.TopPopAnim)
                //是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                //控制亮度
                .setDimValue(0.4f)
                .apply();
        RecyclerView recyclerView = mMenuPop.findViewById(R.id.rv_doc_event);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        eventAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doc_event, listEvent) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                holder.setText(R.id.tv_event, item);
                // The divider is hidden on the last entry.
                holder.setGone(R.id.view_event_line, getItemPosition(item) == eventAdapter.getData().size() - 1);
            }
        };
        recyclerView.setAdapter(eventAdapter);
        eventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The popup closes before the action runs. A position past the end or a missing
                // document list ends the click.
                mMenuPop.dismiss();
                List<?> data = adapter.getData();
                if (data.size() <= position || docStatusList == null || docStatusList.size() <= docStatusPosition) {
                    return;
                }
                SaleCollectListBean.DataBean dataBean = docStatusList.get(docStatusPosition);
                String title = (String) data.get(position);
                // 修改 switches to edit mode in place. The other three entries ask for confirmation
                // first, and 反审 reports back through showSuccessFinish.
                if ("修改".equals(title)) {
                    eventEdit();
                } else if ("删除".equals(title)) {
                    DialogUtil.showConfirmDialog(AddSaleCollectActivity.this, "温馨提示", "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPresenter.delete(djbh);
                        }
                    });
                } else if ("记账".equals(title)) {
                    DialogUtil.showConfirmDialog(AddSaleCollectActivity.this, "温馨提示", "该单据是否真的记账吗?", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            acceptance(dataBean);
                        }
                    });
                } else if ("反审".equals(title)) {
                    DialogUtil.showConfirmDialog(AddSaleCollectActivity.this, "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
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

    /**
     * Reverses recording with a multipart request that carries the document number, user name and
     * current time. Status 1 reloads the detail through showSuccessFinish, any other status shows
     * the server message, and a failure only hides the loading indicator.
     */
    private void reverseApproval(SaleCollectListBean.DataBean dataBean) {
        showLoading("");
        NetworkUtils.makeMultipartRequest(ApiConstants.SYBaseUrl, dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime(), new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity formNullEntity) {
                baseHideLoading();

                if (formNullEntity.getStatus() == 1) {
                    showSuccessFinish("反审成功");
                } else {
                    showErrorToast(formNullEntity.getMessage());
                }

            }

            @Override
            public void onFailure(Throwable t) {
                baseHideLoading();
            }
        });
    }

    /**
     * update_status values that getDetail sends for each line.
     */
    private final String STATE_INS = "inserting";
    private final String STATE_DEL = "deleting";
    private final String STATE_UN = "unchanged";
    private final String STATE_UPDATE = "updating";


    /**
     * Switches from view mode to edit in place. Rows become toggleable, the save button replaces
     * the other right-side images, and the header rows take clicks.
     */
    private void eventEdit() {
        viewType = 2;
        setAdapterClick();
        setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, v -> save());
        adapter.notifyDataSetChanged();
        goneRightImgV2();
        goneRightImg();
        initClick();
    }

    /**
     * Returns to view mode after a document is recorded, so rows are locked again. initShareButton
     * runs after refreshStatusLayout has set isJz to "1", so the share button can now be added.
     */
    private void eventEditFalse() {
        viewType = 0;
        setAdapterClick();
        adapter.notifyDataSetChanged();
        initShareButton();
        goneRightImgV1();
    }

    /**
     * The time_rule preference (default "1") decides how the record date is chosen. Values 0 and 1
     * open the calendar at the document date with that rule, 2 records with the current time, and
     * 3 records with the document date. Any other value does nothing.
     */
    private void acceptance(SaleCollectListBean.DataBean dataBean) {
        String style = SPUtils.getInstance().getString("time_rule", "1");
        if ("0".equals(style)) {
            String date = dataBean.getRq();
            showTimeSelect(dataBean, date, style);
        } else if ("1".equals(style)) {
            String date = dataBean.getRq();
            showTimeSelect(dataBean, date, style);
        } else if ("2".equals(style)) {
            mPresenter.record(dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime());
        } else if ("3".equals(style)) {
            mPresenter.record(dataBean.getDjbh(), UserManager.getUserName(), dataBean.getRq());
        }
    }

    /**
     * A calendar pick leads to a confirm popup built with the picked date. The record request uses
     * the popup's getTime.
     */
    private void showTimeSelect(SaleCollectListBean.DataBean bean, String date, String style) {
        CalendarBottomSheetDialogFragment bottomSheet = CalendarBottomSheetDialogFragment.newInstance(date, style);
        bottomSheet.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String selectedDate) {
                showAlert(bean, selectedDate);
            }
        });
        bottomSheet.show(getSupportFragmentManager(), "CalendarBottomSheet");
    }

    private void showAlert(SaleCollectListBean.DataBean bean, String date) {
        AlertTimeRulePopuWindow windowCustom = (AlertTimeRulePopuWindow) new XPopup.Builder(this).asCustom(new AlertTimeRulePopuWindow(this, date));
        windowCustom.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.record(bean.getDjbh(), UserManager.getUserName(), windowCustom.getTime());
            }
        });
        windowCustom.show();
    }

    /**
     * Enables the source number field and sends header row clicks to onClick. View mode does not
     * call it until eventEdit.
     */
    private void initClick() {
        headerBinding.etYdjh.setEnabled(true);
        headerBinding.llQd.setOnClickListener(this);
        headerBinding.llQdKh.setOnClickListener(this);
        headerBinding.llYwy.setOnClickListener(this);
        headerBinding.llTime.setOnClickListener(this);
        headerBinding.llNote.setOnClickListener(this);
        headerBinding.llZffs.setOnClickListener(this);
    }

    /**
     * Shows a toast and returns true when no channel is chosen.
     */
    private boolean checkEdit() {
        if (TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
            baseShowToast("请选择渠道");
            return true;
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public SaleCollectPresenter initPresenter() {
        return new SaleCollectPresenter();
    }

    /**
     * Requests detail page index with 20 per page. It is called from row load more, which
     * initRecyclerView turns off.
     */
    public void getList() {
        mPresenter.getDetail("" + index, "20", djbh);
    }

    /**
     * Type 400 is requested as 4, while getCommonFilterSuccess still titles the drawer by 400.
     */
    public void getFilterList() {
        mPresenter.getCommonFilter((type == 400 ? 4 : type) + "", filterIndex, 15, currentConditions, false, false);
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showErrorToast(String s) {
        baseShowToast(s);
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
     * These paging callbacks act only on the drawer list srCondition.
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
     * After a delete, moves to the next document in the stored list. A new instance opens it in
     * view mode 100ms after this one finishes; otherwise result 201 is set. Example with 5
     * documents: deleting position 3 opens position 4, and deleting position 4 sets 201.
     */
    @Override
    public void showSuccessDelete(String s) {
        baseShowToast(s);
        EventBus.getDefault().post(new DocRefreshEvent());
        docStatusPosition++;
        Intent intent = new Intent(this, AddSaleCollectActivity.class);
        if (docStatusList != null && docStatusList.size() > docStatusPosition) {
            SaleCollectListBean.DataBean dataBean = docStatusList.get(docStatusPosition);
            intent.putExtra("DOC_STATUS_POSITION", docStatusPosition);
            intent.putExtra("djbh", dataBean.getDjbh());
            intent.putExtra("jzr", dataBean.getZdr());
            intent.putExtra("type", 0);
            // 等待 finish() 完成后再执行其他操作
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left); // 设置动画
            }, 100);
        } else {
            setResult(201);
        }
        finish();
    }

    /**
     * Ignores the message and reloads the detail with "1" as the second argument, where the other
     * detail requests pass "15" or "20". showDetail's operateType "1" branch only refreshes the
     * status.
     */
    @Override
    public void showSuccessFinish(String s) {
        mPresenter.getDetail("" + index, "1", djbh);
    }

    /**
     * Posts a DocRefreshEvent, then applies the reloaded jz flag when a valid list position
     * exists. "1" marks the stored document recorded, returns to view mode and shows the badge and
     * the recorded menu. Any other value marks it draft, hides the badge, shows the draft menu and
     * hides the second right image.
     */
    private void refreshStatusLayout(SaleCollectDetailBean mDetailBean) {
        SaleCollectDetailBean.DataBean data = mDetailBean.getData();
        if (data == null) {
            return;
        }
        EventBus.getDefault().post(new DocRefreshEvent());

        String jz = data.getXhskd().getJz();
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
                goneRightImgV2();
            }

        }
    }

    /**
     * Fills the header and the account rows from a loaded document. operateType "1" only refreshes
     * the status.
     */
    @Override
    public void showDetail(SaleCollectDetailBean mDetailBean, String operateType) {
        if (mDetailBean.getData() != null) {
            if ("1".equals(operateType)) {
                refreshStatusLayout(mDetailBean);
                return;
            }
            SaleCollectDetailBean.DataBean.XhskdBean xhskd = mDetailBean.getData().getXhskd();
            if (xhskd != null) {
                // 单号填充
                ydjh = xhskd.getYdjh();
                if (!TextUtils.isEmpty(ydjh)) {
                    headerBinding.etYdjh.setText(ydjh);
                }
                // 收付款方式
                String zffs = xhskd.getDm2();
                String zffs_mc = xhskd.getDm2_mc();
                CommonFilterEntity.EntitiesDTO entitiesDTOCk = new CommonFilterEntity.EntitiesDTO();
                entitiesDTOCk.setName(zffs_mc);
                entitiesDTOCk.setCode(zffs);
                entitiesDTOCk.setCheck(true);
                currentSelectListZffs.clear();
                currentSelectListZffs.add(entitiesDTOCk);
                if (zffs_mc != null) {
                    headerBinding.tvZffs.setText(zffs_mc);
                }
                // 渠道
                this.qdmc = xhskd.getQdmc();
                qdCode = xhskd.getQddm();
                headerBinding.tvQd.setText(qdmc);
                CommonFilterEntity.EntitiesDTO entitiesDTOQD = new CommonFilterEntity.EntitiesDTO();
                entitiesDTOQD.setName(qdmc);
                entitiesDTOQD.setCode(qdCode);
                entitiesDTOQD.setCheck(true);
                // Channel, customer and salesman entries are appended rather than replacing the
                // list, and save reads index 0.
                currentSelectListQd.add(entitiesDTOQD);
                khmc = xhskd.getKhmc();
                khdm = xhskd.getDm1();
                headerBinding.tvQdKh.setText(khmc);
                CommonFilterEntity.EntitiesDTO entitiesDTOKh = new CommonFilterEntity.EntitiesDTO();
                entitiesDTOKh.setName(khmc);
                entitiesDTOKh.setCode(khdm);
                entitiesDTOKh.setCheck(true);
                currentSelectListQdkh.add(entitiesDTOKh);
                // fromat1 formats the debt here, and fromat2 in the other two places that show it.
                // A value that cannot be parsed shows the plain name and keeps the previous qkje.
                String dqqkStr = xhskd.getDqqk();
                if (!TextUtils.isEmpty(dqqkStr)) {
                    try {
                        qkje = Double.parseDouble(dqqkStr);
                        if(showQkjePermission&&qkje!=0){
                            headerBinding.tvQdKh.setText(xhskd.getKhmc() + "  欠款：¥" + NumberUtils.fromat1(qkje));
                        }else{
                            headerBinding.tvQdKh.setText(xhskd.getKhmc());
                        }

                    } catch (NumberFormatException ignored) {


                        headerBinding.tvQdKh.setText(xhskd.getKhmc());
                    }
                }

                String ygmc = xhskd.getYgmc();
                String ygdm = xhskd.getYgdm();
                headerBinding.tvYwy.setText(ygmc);
                CommonFilterEntity.EntitiesDTO entitiesDTOQyw = new CommonFilterEntity.EntitiesDTO();
                entitiesDTOQyw.setName(ygmc);
                entitiesDTOQyw.setCode(ygdm);
                entitiesDTOQyw.setCheck(true);
                currentSelectListYwy.add(entitiesDTOQyw);
                headerBinding.tvTime.setText(xhskd.getRq());
                headerBinding.tvNote.setText(xhskd.getBz());

            }
            xhskdmx = mDetailBean.getData().getXhskdmx();
            List<CommonFilterEntity.EntitiesDTO> data = adapter.getData();
            // Rows are matched to loaded lines by account code. A match gets the line ids, its
            // amount formatted by fromatDouble2, and a check. The rows are set in
            // getCommonFilterSuccess right after the detail request is made, and if no rows are
            // loaded this step is skipped.
            if (data.size() > 0) {
                if (xhskdmx != null && xhskdmx.size() > 0) {
                    for (CommonFilterEntity.EntitiesDTO entitiesDTO : data) {
                        for (SaleCollectDetailBean.DataBean.XhskdmxBean mxbean : xhskdmx) {
                            if (entitiesDTO.getCode().equals(mxbean.getSkzh())) {
                                entitiesDTO.setMibh(mxbean.getMibh());
                                entitiesDTO.setMxbh(mxbean.getMxbh());
                                entitiesDTO.setJe(NumberUtils.fromatDouble2(mxbean.getSkje()));
                                entitiesDTO.setCheck(true);
                            }

                        }

                    }
                }
                adapter.notifyDataSetChanged();
            }

        }
        baseHideLoading();
    }


    /**
     * Used in new mode. It requests the channel list (41) with true as the last flag, the same
     * flag the salesman request in getCommonFilterDefault uses. The type 41 branch there picks the
     * first channel.
     */
    private void initDefaultDate() {
        type = 41;
        mPresenter.getCommonFilter("" + type, filterIndex, 15, currentConditions, false, true);
    }

    /**
     * Every response to a filter request lands here, so type decides which list it belongs to.
     * Outside new mode the collection rows response also requests the document detail.
     */
    @Override
    public void getCommonFilterSuccess(CommonFilterEntity mFilterEntity) {
        if (viewType != 1 && type == 45) {
            mPresenter.getDetail("" + index, "15", djbh);
        }
        if (type == 45) {
            // The rows replace the adapter data, and new mode then starts the default channel and
            // salesman lookup.
            entities = mFilterEntity.getEntities();
            adapter.setNewData(entities);
            adapter.notifyDataSetChanged();
            if (viewType == 1) {
                initDefaultDate();
            }
            return;
        }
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
        } else if (type == 2) {
            binding.tvTitle.setText("客户");
        } else if (type == 59) {
            binding.tvTitle.setText("收付款方式");
        }

        // Only page one opens the drawer, so later pages add to a list that is already open.
        if (filterIndex == 1) {
            binding.drawerLayout.openDrawer(GravityCompat.END);
        }
        // Example with pageCount 3: pages 1, 2 and 3 are added and filterIndex ends at 4. The next
        // load more asks for page 4 and finishes with no more data. An empty first page goes to
        // showErrorType(1001).
        if (mFilterEntity != null && filterIndex <= mFilterEntity.getPageCount()) {
            filterIndex++;
            // Tab one shows resultList itself, so addData adds to it and refreshes. On tab two the
            // adapter holds a filtered copy, so the rows go straight into resultList and appear on
            // the next switch back.
            if (resultAdapter.getData() == resultList) {
                resultAdapter.addData(mFilterEntity.getEntities());
            } else {
                resultList.addAll(mFilterEntity.getEntities());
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
     * Sets default picks in new mode. The first channel is selected, type becomes 8 and the
     * salesman list is requested for that channel, and the first salesman of that answer is then
     * selected. A source document number skips the channel default, because initPfckInfo has
     * already filled the channel.
     */
    @Override
    public void getCommonFilterDefault(CommonFilterEntity entity) {
        if (entity != null) {
            List<CommonFilterEntity.EntitiesDTO> entities = entity.getEntities();
            if (entities != null && entities.size() > 0) {
                CommonFilterEntity.EntitiesDTO entitiesDTO = entities.get(0);
                if (type == 41) {
                    if (TextUtils.isEmpty(ydjh)) {

                        currentSelectListQd.add(entitiesDTO);
                        headerBinding.tvQd.setText(entitiesDTO.getName());
                        qdCode = entitiesDTO.getCode();
                        // Changing type to 8 sends the salesman answer to the type 8 branch below.
                        type = 8;
                        currentConditions = "{\"QDDM\":\"" + qdCode + "\"}";
                        mPresenter.getCommonFilter("" + type, filterIndex, 15, currentConditions, false, true);
                    }
                } else if (type == 8) {
                    currentSelectListYwy.add(entitiesDTO);
                    headerBinding.tvYwy.setText(entitiesDTO.getName());
                }

            }
        }
    }

    /**
     * When true, a successful save is followed by recording at today's date instead of closing the
     * screen.
     */
    private boolean isCheck = false;

    /**
     * A save without isCheck returns result 200 with the message and closes the screen.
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
            mPresenter.record(djbh, UserManager.getUserName(), DateUtils.getToday());
        }
    }

    @Override
    public void showList(SaleCollectListBean mListBean) {

    }

    @Override
    public void showDisplayNames(List<DisplayNameEntity> mDisplayNameList) {

    }



    /**
     * The drawer list loads its next page. Any other refresh layout moves to the next detail page
     * and requests it when a document number exists.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        LogUtils.i("onLoadMore: " + refreshLayout + "  refreshTipLayout :");
        if (refreshLayout == binding.srCondition) {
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
     * Restarts the drawer list from page one. It resets the no-more state, empties resultList and
     * requests page 1 for the current type and conditions.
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
     * Single selection for the current type. The list is cleared first, then the entity is added
     * if it is now checked. The remove runs on an already cleared list, so unchecking leaves the
     * list empty.
     */
    private void select(CommonFilterEntity.EntitiesDTO entity) {
        clear();
        if (type == 2) {
            if (entity.isCheck()) {
                currentSelectListQdkh.add(entity);
            } else {
                currentSelectListQdkh.remove(entity);
            }
        } else if (type == 8) {
            if (entity.isCheck()) {
                currentSelectListYwy.add(entity);
            } else {
                currentSelectListYwy.remove(entity);
            }
        } else if (type == 41) {
            if (entity.isCheck()) {
                currentSelectListQd.add(entity);
            } else {
                currentSelectListQd.remove(entity);
            }
        } else if (type == 59) {
            if (entity.isCheck()) {
                currentSelectListZffs.add(entity);
            } else {
                currentSelectListZffs.remove(entity);
            }
        }
    }

    private void clear() {
        getSelectList().clear();
    }

    /**
     * Types without a selection list (45, 4, 400, 43) get a new empty list, so clear and addAll on
     * it have no lasting effect.
     */
    private List<CommonFilterEntity.EntitiesDTO> getSelectList() {
        if (type == 2) {
            return currentSelectListQdkh;
        } else if (type == 8) {
            return currentSelectListYwy;
        } else if (type == 41) {
            return currentSelectListQd;
        } else if (type == 59) {
            return currentSelectListZffs;
        }
        return new ArrayList<>();
    }

    /**
     * Tab one shows all results and toggles one selection per tap. Tab two shows only checked
     * results, marked with type 1, and a tap there removes that pick. Each switch installs a new
     * item listener, replacing the one from initResultRecyclerView.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        List<CommonFilterEntity.EntitiesDTO> tempList = new ArrayList<>();
        if (checkedId == R.id.radio_one) {
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setType(0);
            }
            resultAdapter.setNewData(resultList);
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    boolean check = resultList.get(position).isCheck();
                    for (int i = 0; i < resultList.size(); i++) {
                        resultList.get(i).setCheck(false);
                    }
                    resultList.get(position).setCheck(!check);
                    CommonFilterEntity.EntitiesDTO entity = resultList.get(position);

                    select(entity);
                    resultAdapter.notifyDataSetChanged();
                }
            });
        } else if (checkedId == R.id.radio_two) {
            for (int i = 0; i < resultList.size(); i++) {
                CommonFilterEntity.EntitiesDTO entity = resultList.get(i);
                if (entity.isCheck()) {
                    entity.setType(1);
                    tempList.add(entity);
                }
            }
            resultAdapter.setNewData(tempList);
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (tempList.size() > 0) {
                        // The removal clears the whole selection list, which select keeps at no
                        // more than one entry.
                        CommonFilterEntity.EntitiesDTO removeItem = tempList.remove(position);
                        for (int i = 0; i < resultList.size(); i++) {
                            if (removeItem.getCode().equals(resultList.get(i).getCode())) {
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
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

    }


    /**
     * Listener registered in initResultRecyclerView and active until the first tab switch. It does
     * the same single-selection toggle as tab one.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_qd_kh:
                if (isDrawer) {
                    return;
                }
                // Customer and salesman lists depend on the chosen channel, so both need a channel
                // label first and filter by QDDM.
                String qd = headerBinding.tvQd.getText().toString();
                if (TextUtils.isEmpty(qd)) {
                    baseShowToast("请先选择渠道");
                    return;
                }
                isDrawer = true;
                currentConditions = "{\"QDDM\":\"" + qdCode + "\"}";
                type = 2;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_qd:
                if (isDrawer) {
                    return;
                }
                isDrawer = true;
                currentConditions = "{}";
                type = 41;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_ywy:
                if (isDrawer) {
                    return;
                }
                type = 8;
                String qd1 = headerBinding.tvQd.getText().toString();
                if (TextUtils.isEmpty(qd1)) {
                    baseShowToast("请先选择渠道");
                    return;
                }
                currentConditions = "{\"QDDM\":\"" + qdCode + "\"}";
                isDrawer = true;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_zffs:
                if (isDrawer) {
                    return;
                }
                currentConditions = "{}";
                isDrawer = true;
                type = 59;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_time:
                if (isDrawer) {
                    return;
                }
                setDate(headerBinding.tvTime);
                break;
            case R.id.ll_note:
                if (isDrawer) {
                    return;
                }
                showMyDialog();
                break;

            case R.id.tv_search:
                search();
                break;

            case R.id.tv_draw_cancel:
                isDrawer = false;
                // Cancel puts back the selection the current type had when the drawer opened.
                clear();
                getSelectList().addAll(drawerSelectBackup);
                binding.drawerLayout.closeDrawer(GravityCompat.END);
                break;
            case R.id.tv_draw_ensure:
                // Copies the kept selection into its label. An empty selection leaves the label
                // unchanged.
                if (type == 2) {
                    if(currentSelectListQdkh.size()>0){
                        CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListQdkh.get(0);
                        headerBinding.tvQdKh.setText(entitiesDTO.getName());
                        // Requests the debt that showKehuInfo adds to the customer label.
                        mPresenter.getKehuInfo(entitiesDTO.getCode());
                    }
                } else if (type == 8) {
                    if(currentSelectListYwy.size()>0){
                        CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListYwy.get(0);
                        headerBinding.tvYwy.setText(entitiesDTO.getName());
                    }
                } else if (type == 59) {
                    if(currentSelectListZffs.size()>0){
                        CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListZffs.get(0);
                        headerBinding.tvZffs.setText(entitiesDTO.getName());
                    }
                } else if (type == 41) {
                    if(currentSelectListQd.size()>0){
                        CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListQd.get(0);
                        headerBinding.tvQd.setText(entitiesDTO.getName());
                        // A new channel empties customer and salesman, because both lists are
                        // filtered by channel. khdm is cleared too, so save cannot fall back on
                        // the old customer.
                        if (!qdCode.equals(entitiesDTO.getCode())) {
                            headerBinding.tvQdKh.setText("");
                            headerBinding.tvYwy.setText("");
                            currentSelectListQdkh.clear();
                            currentSelectListYwy.clear();
                            khdm = "";
                        }
                        qdCode = entitiesDTO.getCode();
                    }
                }
                isDrawer = false;
                binding.drawerLayout.closeDrawer(GravityCompat.END);
                break;

        }
    }

    @Override
    public void showErrorType(int code) {

    }


    /**
     * Year-month-day picker that starts at the current date and is limited to the range set by
     * startDate and endDate. Calendar months count from zero, so 0 is January and 11 is December.
     * The pick is written to tView through DateUtils.getDate, and the picker is shown only when
     * the builder created a dialog.
     */
    public void setDate(TextView tView) {
        // 系统当前时间
        Calendar selectedDate = Calendar.getInstance();
        // 起始年
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 11, 31);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tView.setText(DateUtils.getDate(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")// 取消按钮文字
                .setSubmitText("确定")// 确认按钮文字
                .setContentTextSize(CommonUtils.dip2px(getMContext(), 8))// 滚轮文字大小
                .setOutSideCancelable(true)// 点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)// 是否循环滚动
                .setSubmitColor(getResources().getColor(R.color.them_blue))// 确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.text_color_3F87FF))// 取消按钮文字颜色
                .setBgColor(getResources().getColor(R.color.white))// 滚轮背景颜色
                .setDate(selectedDate)// 默认选中当前时间
                .setRangDate(startDate, endDate)// 起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)// 是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)// 是否显示为对话框样式
                .build();
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);// 修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);// 改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
            pvTime.show();
        }
    }


    /**
     * Note editor filled with the current note. Confirming writes its text back to the label that
     * save reads.
     */
    public void showMyDialog() {
        NotePopuWindown windowCustom = (NotePopuWindown) new XPopup.Builder(this)
                .asCustom(new NotePopuWindown(this, headerBinding.tvNote.getText().toString()));
        windowCustom.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotePopuWindown editText = windowCustom;
                if (editText != null) {
                    String note = editText.getNote();
                    headerBinding.tvNote.setText(note);
                }
            }
        });
        windowCustom.show();
    }


    /**
     * Empties the row list in place. entities is non-null only after the type 45 response.
     */
    public void clearList() {
        entities.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Empties resultList in place, so resultAdapter, which holds the same list on tab one, is
     * emptied too.
     */
    public void clearFilterList() {
        resultList.clear();
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }
}
