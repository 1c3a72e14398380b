/*
 * Shows, creates and edits a sales expense document, which has a header (channel, customer,
 * salesperson, date, expense nature, note) and a list of expense rows. viewType sets the mode.
 * initViewsAndEvents builds the views and then asks the presenter for the expense-subject list
 * and, for an existing document, its detail. Replies come back through the IXsfydContract.View
 * callbacks, and the shared int type tells each filter callback which picker the reply belongs to.
 * A right-side drawer lists filter entries page by page, keeps the choice in one list per type,
 * and copies it into the header on confirm. save turns the header and the rows into two JSON
 * strings for the presenter, while read-only mode offers a permission-driven menu to edit, delete,
 * record or reverse the document.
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
import com.galronex.f8laike.contract.purchase.IXsfydContract;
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
import com.galronex.f8laike.entity.bean.WholesaleInfoBean;
import com.galronex.f8laike.entity.event.DocRefreshEvent;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.presenter.purchase.XsfydPresenter;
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
import org.jetbrains.annotations.NotNull;

/**
 * 新增-费用
 */
public class AddXsfydActivity extends XDBaseActivity<IXsfydContract.View, XsfydPresenter> implements IXsfydContract.View,
        OnLoadMoreListener, OnRefreshListener, OnItemClickListener, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Assigned as a side effect of getLayoutView. The drawer, the search box, both lists and the
     * drawer title are all reached through it.
     */
    private ActivityAddSaleCollectBinding binding;
    /**
     * Header views above the expense rows. A new binding is made on each addHeaderView call, and
     * that call runs inside initRecyclerView, so initFyxzPopup and the callbacks that write header
     * text depend on initRecyclerView having run first.
     */
    private HeaderAddXsfydBinding headerBinding;
    private XsfydAdapter adapter;
    /**
     * Document number from the intent. It becomes "" when absent, so save can test its length and
     * the detail request never carries null.
     */
    private String djbh;
    private String qdCode = "";
    private String qdmc;
    private String isJz;
    private String ydjh;
    private String khmc;
    private String khdm = "";
    private String jzr;
    /**
     * Document list restored from the JSON cached under DOC_STATUS_DATA. Together with
     * docStatusPosition it says which entry this screen shows; the menu actions,
     * refreshStatusLayout and the jump to the next document after a delete all index into it.
     */
    private ArrayList<SaleCollectListBean.DataBean> docStatusList;
    /**
     * When true, a successful save is followed by a record request for the same document instead
     * of closing the screen.
     */
    private boolean isCheck = false;
    /**
     * Adapter of the more-menu popup. It is created in initMorePopup, and refreshStatusLayout
     * swaps its items between draftList and recordList when the record state changes.
     */
    private BaseQuickAdapter eventAdapter;
    private int docStatusPosition = -1;
    /**
     * Index of the row whose note the note dialog edits; -1 sends the dialog result to the header
     * note instead.
     */
    private int bzPosition = -1;
    /**
     * Menu labels offered while the document is a draft; filled from button permissions in
     * addHeaderView.
     */
    private List<String> draftList;
    /**
     * Menu labels offered once the document is recorded.
     */
    private List<String> recordList;
    /**
     * Whether an amount may follow the 欠款 label in the customer text; it is also passed to the
     * share popup.
     */
    private boolean showQkjePermission = true;
    /**
     * Filled from the intent, from customer info or from the loaded detail. save sends it as dqqk,
     * rounded to a whole number.
     */
    private double qkje = 0d;

    @Override
    public View getLayoutView() {
        // Keeps the inflated binding in the field before returning its root, so later code can
        // reach the views.
        return (binding = ActivityAddSaleCollectBinding.inflate(getLayoutInflater())).getRoot();
    }

    @Override
    public void onBackPressed() {
        // The prompt appears only in modes 1 and 2, and only when isHaveData finds something.
        // addHeaderView fills the date with today, so once the header exists the date check alone
        // is met. Otherwise the screen returns result code 0 with the current mode in the "type"
        // extra.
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
     * Screen mode: 0 is read-only, 1 a new document and 2 editing a saved one. It comes from the
     * intent; eventEdit later sets it to 2 and eventEditFalse to 0.
     */
    private int viewType = 0;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViewsAndEvents() {
        // Order matters here. initTitle reads ydjh for mode 1 before initRecyclerView builds the
        // header that prefills from it, the header must exist before initFyxzPopup writes its
        // default label, and initDrawerLayout goes last because the replies it requests write into
        // the header and the subject popup.
        setBackView(view -> onBackPressed());
        showQkjePermission = PermissionUtil.getShowQkjePermission("MSA92");
        Intent intent = getIntent();
        // Gson gives null for an empty string, so docStatusList may be null and is null-checked
        // wherever it is used.
        String jsonData = SPUtils.getInstance().getString("DOC_STATUS_DATA");
        Type type1 = new TypeToken<ArrayList<SaleCollectListBean.DataBean>>() {
        }.getType();
        docStatusList = new Gson().fromJson(jsonData, type1);
        // -1 when the caller passed no position; addHeaderView then builds no more-menu.
        docStatusPosition = intent.getIntExtra("DOC_STATUS_POSITION", -1);

        // Defaults to read-only (0) when the intent has no "type".
        viewType = intent.getIntExtra("type", 0);
        djbh = intent.getStringExtra("djbh");
        isJz = intent.getStringExtra("isJz");
        jzr = intent.getStringExtra("jzr");
        initTitle();

        initRecyclerView();
        if (TextUtils.isEmpty(djbh)) {
            djbh = "";
        }

        initResultRecyclerView();

        // Needs headerBinding, which initRecyclerView created above.
        initFyxzPopup();
        initDrawerLayout();
    }

    /**
     * The option values "0", "1" and "2" equal their positions in peratorBeanList, and showDetail
     * relies on this: it parses the stored value as an index to find the label. The header starts
     * on the first label, which matches the initial fyxz of "0".
     */
    private void initFyxzPopup() {
        peratorBeanList = new ArrayList<>();
        ConditionoPeratorBean conditionoPeratorBean = new ConditionoPeratorBean("对方代付", "0");
        peratorBeanList.add(conditionoPeratorBean);
        peratorBeanList.add(new ConditionoPeratorBean("我方代付", "1"));
        peratorBeanList.add(new ConditionoPeratorBean("我方自付", "2"));

        headerBinding.tvFyxz.setText(conditionoPeratorBean.getLabel());
        popupWindowFyxz = (BottomUnsalablePopupWindow) new XPopup.Builder(this).asCustom(new BottomUnsalablePopupWindow(this, peratorBeanList, "请选择费用性质"));
        popupWindowFyxz.setOnEnsureClick(new BottomUnsalablePopupWindow.OnEnsureClick() {

            @Override
            public void onClickType(ConditionoPeratorBean data, int position) {
                // The picked option's value goes into fyxz, which save sends as ffxz.
                if (peratorBeanList.size() > position) {
                    fyxz = data.getValue();
                    headerBinding.tvFyxz.setText(data.getLabel());
                }
            }

            @Override
            public void onClick(ConditionBean data, int position) {

            }
        });
    }

    private BottomUnsalablePopupWindow popupWindow;
    private BottomUnsalablePopupWindow popupWindowFyxz;
    private List<ConditionoPeratorBean> peratorBeanList;

    private void initTitle() {

        // Mode 1 reads ydjh here, before addHeaderView checks it to prefill the header from intent
        // extras. Mode 2 puts the document number in the title and places save on the first right
        // image, while read-only mode gets a share button.
        if (viewType == 1) {
            setTitleName("新增销售费用单");
            setRightImg(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> save());
            ydjh = getIntent().getStringExtra("ydjh");
        } else if (viewType == 2) {
            setTitleDjbh(djbh);
            setTitleName("销售费用单");
            setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> save());
        } else {
            setTitleName("销售费用单");
            initShareButton();
        }
    }

    /**
     * The share button is added only when the "QX56" entry of the MSA92 button permissions has
     * permission, a document number exists, and either PermissionUtil.getSharePermission() is
     * false or isJz is "1". The popup lines are built at click time, so they show header values
     * loaded after this method runs.
     */
    private void initShareButton() {
        List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> permissions = PermissionUtil.getDocumentPermission("MSA92");
        if (permissions != null) {
            for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO : permissions) {
                if ("QX56".equals(buttonPermissionsDTO.getButtonCode())) {
                    if (buttonPermissionsDTO.isHasPermission()) {
                        if (!TextUtils.isEmpty(djbh)) {
                            if (!PermissionUtil.getSharePermission() || "1".equals(isJz)) {
                                setRightImg2(R.mipmap.img_share, ImageView.ScaleType.CENTER_INSIDE, view -> {
                                    List<String> mList = new ArrayList<>();
                                    mList.add("单号: " + djbh);
                                    mList.add("客户: " + khmc);
                                    mList.add("业务员: " + headerBinding.tvYwy.getText());
                                    mList.add("日期: " + headerBinding.tvTime.getText());
                                    ShareBasePopupWindow shareBasePopupWindow = (ShareBasePopupWindow) new XPopup.Builder(this).asCustom(new ShareBasePopupWindow(this, "销售费用", djbh, mList, true, showQkjePermission));
                                    shareBasePopupWindow.show();
                                });
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Requests the default channel for a new document. type is set to 41 first because
     * getCommonFilterDefault reads type to decide what the reply fills.
     */
    private void initDefaultDate() {
        type = 41;
        mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, true);
    }

    /**
     * Builds the expense-subject picker from xsfyTypeEntities; a null or empty list gives a popup
     * with no options. It is called from getCommonFilterSuccess once the type 53 entries arrive,
     * so no row subject can be picked before then.
     */
    private void initPopup() {
        List<ConditionoPeratorBean> list = new ArrayList<>();
        if (xsfyTypeEntities != null && xsfyTypeEntities.size() > 0) {
            for (CommonFilterEntity.EntitiesDTO entitiesDTO : xsfyTypeEntities) {
                list.add(new ConditionoPeratorBean(entitiesDTO.getName(), entitiesDTO.getCode()));
            }
        }
        popupWindow = (BottomUnsalablePopupWindow) new XPopup.Builder(this).asCustom(new BottomUnsalablePopupWindow(this, list, "请选择费用科目"));
        popupWindow.setOnEnsureClick(new BottomUnsalablePopupWindow.OnEnsureClick() {

            @Override
            public void onClickType(ConditionoPeratorBean data, int position) {
                LogUtils.i(selectPosition);
                // The row click sets selectPosition just before show(); the picked label and code
                // go into that row's kmmc and kmdm.
                if (entities.size() > selectPosition) {
                    SaleCollectDetailBean.DataBean.XhskdmxBean xhskdmxBean = entities.get(selectPosition);
                    xhskdmxBean.setKmmc(data.getLabel());
                    xhskdmxBean.setKmdm(data.getValue());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onClick(ConditionBean data, int position) {

            }
        });
    }

    /**
     * Wires the drawer and then starts loading: the type 53 request asks for page 1 with up to 100
     * entries, which getCommonFilterSuccess treats as the expense subjects. In modes 0 and 2 the
     * saved document is then requested with page size "15", which showDetail uses to fill the
     * form.
     */
    private void initDrawerLayout() {
        binding.radiogroup.setOnCheckedChangeListener(this);
        // Action id 3 is EditorInfo.IME_ACTION_SEARCH; returning true consumes the key, and other
        // actions fall through.
        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // 键盘上的搜索键
                if (i == 3) {
                    search();
                    return true;
                }
                return false;
            }
        });
        //滑动监听
        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            //滑动时会一直回调
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            //打开时回调
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Snapshot of the current type's selection, taken when the drawer opens so
                // tv_draw_cancel can restore it. The all-entries tab and an empty search box are
                // also reset each time.
                drawerBackup = new ArrayList<>(currentTypeList());
                binding.radiogroup.check(R.id.radio_one);
                binding.edtSearch.setText("");
            }

            //关闭时回调
            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Clearing the flag here re-enables the header pickers however the drawer was
                // closed, including by a swipe.
                isDrawer = false;
            }

            //状态改变时回调
            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        binding.tvSearch.setOnClickListener(this);
        binding.tvDrawCancel.setOnClickListener(this);
        binding.tvDrawEnsure.setOnClickListener(this);

        // getCommonFilterSuccess stores the reply to this type 53 request as the subject list.
        type = 53;
        mPresenter.getCommonFilter(type + "", 1, 100, currentConditions, false, false);
        // Mode 1 has no saved document to load.
        if (viewType != 1) {
            mPresenter.getDetail(index + "", "15", djbh);
        }
    }

    /**
     * Drawer entries gathered across pages. Each entry's check flag marks whether it is selected.
     */
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    /**
     * Selected customer. The drawer keeps at most one entry here, while initPfckInfo and
     * showDetail add entries directly; save and showKehuInfo read element 0.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQdkh = new ArrayList<>();
    /**
     * Selected salesperson; save sends element 0's code as ygdm.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectListYwy = new ArrayList<>();
    /**
     * Selected channel; save sends element 0's code as qddm.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectListQd = new ArrayList<>();
    /**
     * Row index that the subject popup writes into.
     */
    private int selectPosition;
    private QueryConditionFilterAdapter resultAdapter;

    /**
     * Drawer list. Pull-to-refresh is turned off, so reloads happen only through onRefresh called
     * from code (header rows and search), while load-more fetches the next page.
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
     * Set when a header row starts a drawer request and cleared on close, cancel or confirm. While
     * it is set, header rows return at once, so type cannot change in the middle of a load.
     */
    private boolean isDrawer = false;
    /**
     * Restored into the current selection list when the drawer is cancelled.
     */
    private List<CommonFilterEntity.EntitiesDTO> drawerBackup = new ArrayList<>();

    /**
     * True when the date, the channel or any expense row is present.
     */
    private boolean isHaveData() {
        if (!TextUtils.isEmpty(headerBinding.tvTime.getText().toString()))
            return true;
        else if (!TextUtils.isEmpty(headerBinding.tvQd.getText().toString())) {
            return true;
        } else if (adapter != null && adapter.getData().size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Hides the keyboard, shows the all-entries tab, merges the keyword into currentConditions and
     * reloads from page 1.
     */
    public void search() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.edtSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        binding.radiogroup.check(R.id.radio_one);
        String KeyWords = binding.edtSearch.getText().toString();
        // Other keys are kept: {"QDDM":"A01"} with keyword "abc" becomes
        // {"QDDM":"A01","KeyWords":"abc"}. The keyword stays until a header row resets
        // currentConditions.
        JSONObject jsonObject = JSONObject.parseObject(currentConditions);
        jsonObject.put("KeyWords", KeyWords);
        currentConditions = jsonObject.toJSONString();
        onRefresh(binding.srCondition);
    }

    /**
     * Prompt shown on back when there is unsaved input. Save-and-quit only calls save, so the
     * screen closes later in showSuccess and stays open if validation fails. Quit finishes without
     * setting a result.
     */
    private void showDialog() {
        FormPriceAgreePopupWindow popup = (FormPriceAgreePopupWindow) new XPopup.Builder(getMContext()).asCustom(new FormPriceAgreePopupWindow(this));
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
     * Builds the header JSON and the row JSON and passes both to mPresenter.save. Validation stops
     * at the first missing item, in this order: channel text, customer code, date, salesperson,
     * each with a toast and no request. djbh and ydjh are written only when non-empty, so a new
     * document goes out without djbh.
     */
    private void save() {
        JSONObject jsonObject = new JSONObject();
        if (djbh != null && djbh.length() > 0) {
            jsonObject.put("djbh", djbh);
        }
        // ydjh is re-read from the editable field, so edits typed after loading are what get
        // saved.
        ydjh = headerBinding.etYdjh.getText().toString();
        if (!TextUtils.isEmpty(ydjh)) {
            jsonObject.put("ydjh", ydjh);
        }

        String qdText = headerBinding.tvQd.getText().toString();
        if (TextUtils.isEmpty(qdText)) {
            baseShowToast("请选择渠道");
            return;
        }
        // If no channel is selected, qd keeps whatever value it held before.
        if (currentSelectListQd != null && currentSelectListQd.size() > 0) {
            qd = (currentSelectListQd.get(0)).getCode();
        }
        jsonObject.put("qddm", qd);

        // With no selected customer, khdm keeps its value from the intent or the detail, or the ""
        // set when the channel changed.
        if (currentSelectListQdkh != null && currentSelectListQdkh.size() > 0) {
            khdm = (currentSelectListQdkh.get(0)).getCode();
        }
        if (TextUtils.isEmpty(khdm)) {
            baseShowToast("请选择客户");
            return;
        }

        jsonObject.put("dm2", khdm);
        String time = headerBinding.tvTime.getText().toString();
        if (TextUtils.isEmpty(time)) {
            baseShowToast("请填写业务日期");
            return;
        }
        jsonObject.put("rq", time);

        // fyxz starts as "0" and changes through the nature picker or the loaded detail.
        jsonObject.put("ffxz", fyxz);
        if (currentSelectListYwy == null || currentSelectListYwy.size() == 0) {
            baseShowToast("请选择业务员");
            return;
        }

        jsonObject.put("ygdm", currentSelectListYwy.get(0).getCode());

        String bz = headerBinding.tvNote.getText().toString();
        if (TextUtils.isEmpty(bz)) {
            bz = "";
        }

        jsonObject.put("bz", bz);

        // DecimalFormat("#") keeps no fraction digits and rounds half-even, so 1234.56 gives
        // "1235", 1234.5 gives "1234" and 0 gives "0".
        String qkjeStr  = "";
        try {
            DecimalFormat df = new DecimalFormat("#");
            qkjeStr = df.format(qkje);
        } catch (Exception e) {
        }
        jsonObject.put("dqqk", qkjeStr);
        // zdr carries jzr exactly as it came from the intent extras.
        jsonObject.put("zdr", jzr);

        String s = jsonObject.toJSONString();

        String detail = getDetail();
        LogUtils.i("===========" + detail);
        mPresenter.save(s, detail);
    }

    /**
     * 客户信息
     */
    @Override
    public void showKehuInfo(WholesaleInfoBean wholesaleInfoBean) {
        // Reply to getKehuInfo, sent after a customer is confirmed in the drawer; tv_draw_ensure
        // has just put that customer at element 0. The amount is shown only with permission and
        // when it is non-zero. The customer's salesperson is used only when both code and name are
        // present, and it is appended to currentSelectListYwy.
        if (wholesaleInfoBean.getData() != null) {
            WholesaleInfoBean.DataBean data = wholesaleInfoBean.getData();
            qkje = data.getQkje();
            CommonFilterEntity.EntitiesDTO entitiesDTO1 = currentSelectListQdkh.get(0);
            if (showQkjePermission && qkje != 0) {
                headerBinding.tvQdKh.setText(entitiesDTO1.getName()+"  欠款：¥"+NumberUtils.fromat2(qkje));
            } else {
                headerBinding.tvQdKh.setText(entitiesDTO1.getName());
            }
            String mName = data.getYgmc();
            String mCode = data.getYgdm();
            if (!TextUtils.isEmpty(mCode) && !TextUtils.isEmpty(mName)) {
                headerBinding.tvYwy.setText(mName);
                CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
                entitiesDTO.setName(mName);
                entitiesDTO.setCode(mCode);
                entitiesDTO.setCheck(true);
                currentSelectListYwy.add(entitiesDTO);
            }
        }
    }

    /**
     * Produces the row array that save sends alongside the header.
     */
    private String getDetail() {
        JSONArray array = new JSONArray();
        // Any current row whose mibh matches a row loaded from the server is marked updating,
        // while rows added through the footer keep inserting. This pass runs before deleted rows
        // are appended, so those keep deleting.
        if (xhskdmx != null && xhskdmx.size() > 0) {
            for (SaleCollectDetailBean.DataBean.XhskdmxBean xhskdmxBean : xhskdmx) {
                for (SaleCollectDetailBean.DataBean.XhskdmxBean entity : entities) {
                    if (xhskdmxBean.getMibh() == entity.getMibh()) {
                        entity.setStatus(STATE_UPDATE);
                    }
                }
            }
        }

        // Deleted rows are appended to a copy of entities so they are sent with update_status
        // deleting, without changing the list the adapter shows.
        List<SaleCollectDetailBean.DataBean.XhskdmxBean> allRows = new ArrayList<>(entities);
        if (deleteList.size() > 0) {
            allRows.addAll(deleteList);
        }
        for (SaleCollectDetailBean.DataBean.XhskdmxBean entity : allRows) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("je", entity.getJe());
            jsonObject.put("kmdm", entity.getKmdm());
            jsonObject.put("byzd3", "000");
            jsonObject.put("bz", entity.getBz());
            // Mode 1 sends every row as inserting with its mibh. Mode 2 sends mibh, mxbh and the
            // row's own status; for example, loaded rows 1 and 2 with row 2 deleted and row 3
            // added give 1 updating, 3 inserting and 2 deleting. Mode 0 sends only je, kmdm, byzd3
            // and bz.
            if (viewType == 1) {
                jsonObject.put("mibh", entity.getMibh());
                jsonObject.put("update_status", STATE_INS);
            } else if (viewType == 2) {
                jsonObject.put("mibh", entity.getMibh());
                jsonObject.put("mxbh", entity.getMxbh());
                jsonObject.put("update_status", entity.getStatus());
            }
            array.add(jsonObject);

        }
        return array.toJSONString();
    }

    /**
     * The adapter is built over entities, so changing entities and calling notifyDataSetChanged is
     * how rows change on screen. Refresh and load-more are off on this layout. The header is added
     * in every mode, the add-row footer only in modes 1 and 2.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvChannelGoods.setLayoutManager(linearLayoutManager);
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

    /**
     * Re-run whenever the mode changes (eventEdit, eventEditFalse), because both adapter flags
     * take viewType == 0 and the listener reads viewType at click time.
     */
    private void setAdapterClick() {
        adapter.setShowDlt(viewType == 0);
        adapter.setIsEdit(viewType == 0);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Read-only mode ignores row clicks.
                if (viewType == 0) {
                    return;
                }
                int id = view.getId();
                if (id == R.id.ll_xsfy_type) {
                    LogUtils.i(entities.size() + "===" + selectPosition);
                    selectPosition = position;
                    popupWindow.show();
                } else if (id == R.id.iv_xsfy_delete) {
                    // In mode 2 the removed row goes to deleteList with status deleting so
                    // getDetail still sends it, while in mode 1 it is simply dropped. The same
                    // index is removed from xhskdmx when it is in range.
                    if (entities.size() > position) {
                        SaleCollectDetailBean.DataBean.XhskdmxBean remove = entities.get(position);

                        if (viewType == 2) {
                            remove.setStatus(STATE_DEL);
                            deleteList.add(remove);
                        }
                        entities.remove(position);
                        if (xhskdmx != null && xhskdmx.size() > position) {
                            xhskdmx.remove(position);
                        }
                    }

                    adapter.notifyDataSetChanged();

                } else if (id == R.id.tv_xsfy_bz) {
                    // Setting bzPosition before showing the dialog makes its result land on this
                    // row rather than on the header note.
                    bzPosition = position;
                    showMyDialog();
                }
            }
        });
    }

    private String fyxz = "0";
    /**
     * The footer button adds a row: subject from the first entry of xsfyTypeEntities when that is
     * loaded, amount 0, status inserting, and mibh one above what NumberUtils.getMaxMibhFyd
     * returns for the current and deleted rows (3 gives 4). Removing existing footers first keeps
     * a single footer when eventEdit calls this again.
     */
    private void addFooterView() {
        adapter.removeAllFooterView();
        FooterXsfydBinding footerXsfydBinding = FooterXsfydBinding.inflate(getLayoutInflater());
        footerXsfydBinding.tvXsfyAdd.setOnClickListener(view -> {
            SaleCollectDetailBean.DataBean.XhskdmxBean entity = new SaleCollectDetailBean.DataBean.XhskdmxBean();
            if (xsfyTypeEntities != null && xsfyTypeEntities.size() > 0) {
                CommonFilterEntity.EntitiesDTO entitiesDTO = xsfyTypeEntities.get(0);
                entity.setKmmc(entitiesDTO.getName());
                entity.setKmdm(entitiesDTO.getCode());
            }

            entity.setStatus(STATE_INS);
            LogUtils.i("addFooterView============" + NumberUtils.getMaxMibhFyd(entities, deleteList) + "1");
            entity.setMibh(NumberUtils.getMaxMibhFyd(entities, deleteList) + 1);
            entity.setJe(0d);
            entities.add(entity);
            adapter.notifyDataSetChanged();
        });
        adapter.addFooterView(footerXsfydBinding.getRoot());
        adapter.notifyDataSetChanged();
    }

    /**
     * Creates a new header binding each time, so it must run before any code that writes header
     * text.
     */
    public void addHeaderView() {
        adapter.removeAllHeaderView();
        headerBinding = HeaderAddXsfydBinding.inflate(getLayoutInflater());

        // ydjh is non-empty here only when initTitle read it in mode 1; initPfckInfo then prefills
        // channel, salesperson and customer from the extras.
        if (!TextUtils.isEmpty(ydjh)) {
            headerBinding.etYdjh.setText(ydjh);
            initPfckInfo();
        }

        // Today is the default; showDetail replaces it with the stored date for a saved document.
        headerBinding.tvTime.setText(DateUtils.getToday());
        if (viewType == 0) {
            headerBinding.etYdjh.setEnabled(false);
            // The more-menu is built only when the cached list has an entry at docStatusPosition.
            if (docStatusList != null && docStatusPosition != -1 && docStatusList.size() > docStatusPosition) {
                SaleCollectListBean.DataBean dataBean = docStatusList.get(docStatusPosition);
                SaleCollectListBean.RecordStatus recordStatus = dataBean.getRecordStatus();

                // The draft menu comes from three button codes of the MSA92 permissions and the
                // recorded menu from "QX72". The labels added here are the exact strings the menu
                // click handler compares against, so they must stay equal.
                List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> permissions = PermissionUtil.getDocumentPermission("MSA92");
                if (permissions == null) {
                    permissions = new ArrayList<>();
                }
                draftList = new ArrayList<>();
                recordList = new ArrayList<>();
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO button : permissions) {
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
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO button : permissions) {
                    if ("QX72".equals(button.getButtonCode())) {
                        if (button.isHasPermission()) {
                            recordList.add("反审");
                        }
                    }
                }

                // A recorded document also shows the 已记账 badge above the rows.
                if (recordStatus == SaleCollectListBean.RecordStatus.RECORD) {
                    initMorePopup(recordList);
                    headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                    headerBinding.tvDocStatus.setText("已记账");
                } else {
                    initMorePopup(draftList);
                }

            }
        } else {
            initClick();
        }
        adapter.addHeaderView(headerBinding.getRoot());
        adapter.notifyDataSetChanged();
    }

    /**
     * Prefills from intent extras: channel, salesperson and customer are each shown in the header
     * and added as checked selected entries. For the customer, qkje "0" shows the name alone,
     * "12.5" adds the 欠款 amount formatted by fromat2, and a missing value sets qkje to 0.
     */
    private void initPfckInfo() {
        Intent intent = getIntent();
        qdmc = intent.getStringExtra("qdmc");
        qdCode = intent.getStringExtra("qddm");
        if (!TextUtils.isEmpty(qdmc)) {
            headerBinding.tvQd.setText(qdmc);
            CommonFilterEntity.EntitiesDTO entitiesDTO1 = new CommonFilterEntity.EntitiesDTO();
            entitiesDTO1.setName(qdmc);
            entitiesDTO1.setCode(qdCode);
            entitiesDTO1.setCheck(true);
            currentSelectListQd.add(entitiesDTO1);
        }
        String ywydm = intent.getStringExtra("ywydm");
        String ywymc = intent.getStringExtra("ywymc");
        if (!TextUtils.isEmpty(ywydm)) {
            headerBinding.tvYwy.setText(ywymc);
            CommonFilterEntity.EntitiesDTO entitiesDTO1 = new CommonFilterEntity.EntitiesDTO();
            entitiesDTO1.setName(ywymc);
            entitiesDTO1.setCode(ywydm);
            entitiesDTO1.setCheck(true);
            currentSelectListYwy.add(entitiesDTO1);
        }

        khmc = intent.getStringExtra("khmc");
        khdm = intent.getStringExtra("khdm");
        String qkjeStr = intent.getStringExtra("qkje");

        if (!TextUtils.isEmpty(khdm)) {
            headerBinding.tvQdKh.setText(khmc);
            CommonFilterEntity.EntitiesDTO entitiesDTO1 = new CommonFilterEntity.EntitiesDTO();
            entitiesDTO1.setName(khmc);
            entitiesDTO1.setCode(khdm);
            entitiesDTO1.setCheck(true);
            currentSelectListQdkh.add(entitiesDTO1);
            if (!TextUtils.isEmpty(qkjeStr)) {
                try {
                    qkje = Double.parseDouble(qkjeStr);
                    if (qkje != 0) {
                        headerBinding.tvQdKh.setText(khmc+"  欠款：¥"+NumberUtils.fromat2(qkje));
                    } else {
                        headerBinding.tvQdKh.setText(khmc);
                    }
                } catch (NumberFormatException e) {
                    headerBinding.tvQdKh.setText(khmc+"  欠款：¥"+qkje);
                }
            } else {
                qkje = 0d;
            }
        }
    }

    /**
     * Builds the dropdown for read-only mode and binds it to the right nav button. Item clicks
     * dispatch on the label text: 修改 switches to edit at once, while 删除, 记账 and 反审 each ask for
     * confirmation first.
     */
    private void initMorePopup(List<String> eventList) {
        EasyPopup mMenuPop = EasyPopup.create()
                .setContentView(this, R.layout.layout_doc_event)
                .setAnimationStyle(R.style.TopPopAnim)
                //是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                //设置灰色背景
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                //设置PopupWindow完成
                .apply();
        RecyclerView rvDocEvent = mMenuPop.findViewById(R.id.rv_doc_event);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvDocEvent.setLayoutManager(linearLayoutManager);
        eventAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doc_event, eventList) {
            @Override
            protected void convert(@NotNull BaseViewHolder baseViewHolder, String s) {
                baseViewHolder.setText(R.id.tv_event, s);
                // Hides the divider under the last item.
                baseViewHolder.setGone(R.id.view_event_line, this.getItemPosition(s) == eventAdapter.getData().size() - 1);
            }
        };
        rvDocEvent.setAdapter(eventAdapter);
        eventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NotNull View view, int i) {
                mMenuPop.dismiss();
                List<?> data = baseQuickAdapter.getData();
                if (data.size() > i) {
                    if (docStatusList == null) {
                        return;
                    }
                    // dataBean is this document's list entry; record and reverse use its djbh and
                    // date.
                    if (docStatusList.size() > docStatusPosition) {
                        SaleCollectListBean.DataBean dataBean = docStatusList.get(docStatusPosition);
                        String mEvent = (String) data.get(i);
                        if ("修改".equals(mEvent)) {
                            eventEdit();
                        } else if ("删除".equals(mEvent)) {
                            DialogUtil.showConfirmDialog(AddXsfydActivity.this, "温馨提示", "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mPresenter.delete(djbh);
                                }
                            });
                        } else if ("记账".equals(mEvent)) {
                            DialogUtil.showConfirmDialog(AddXsfydActivity.this, "温馨提示", "该单据是否真的记账吗?", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    acceptance(dataBean);
                                }
                            });
                        } else if ("反审".equals(mEvent)) {
                            DialogUtil.showConfirmDialog(AddXsfydActivity.this, "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    reverseApproval(dataBean);
                                }
                            });

                        }
                    }
                }
            }

        });
        // Opens under the nav button, shifted 56dp to the left.
        setRightImg(R.mipmap.ic_nav_more, ImageView.ScaleType.CENTER_INSIDE, v -> {
            mMenuPop.showAsDropDown(v, -ConvertUtils.dp2px(56f), 0);
        });
    }

    /**
     * Sends the reverse request through NetworkUtils with document number, user name and current
     * time. On status 1, showSuccessFinish reloads the detail so refreshStatusLayout updates the
     * badge and menu; on failure the loading view is simply hidden.
     */
    private void reverseApproval(SaleCollectListBean.DataBean data) {
        showLoading("");
        String customerUrl = ApiConstants.SYBaseUrl;
        String djbh = data.getDjbh();
        String userName = UserManager.getUserName();
        String time = DateUtils.getTime();
        NetworkUtils.makeMultipartRequest(customerUrl, djbh, userName, time, new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity result) {
                baseHideLoading();
                if (result.getStatus() == 1) {
                    showSuccessFinish("反审成功");
                } else {
                    showErrorToast(result.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable error) {
                baseHideLoading();
            }
        });
    }

    /**
     * Switches from read-only to edit in place. viewType becomes 2 before addFooterView and
     * setAdapterClick because both read it; save moves to right image 1, the other right images
     * are hidden, and initClick enables the header rows and ydjh.
     */
    private void eventEdit() {
        viewType = 2;
        addFooterView();
        setAdapterClick();

        setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> save());
        adapter.notifyDataSetChanged();
        goneRightImgV2();
        goneRightImg();

        initClick();
    }

    /**
     * Returns to read-only after recording: mode 0, footer removed, adapter flags reset, share
     * button re-evaluated and the save image hidden.
     */
    private void eventEditFalse() {
        viewType = 0;
        adapter.removeAllFooterView();
        setAdapterClick();
        adapter.notifyDataSetChanged();
        initShareButton();
        goneRightImgV1();
    }

    /**
     * time_rule is read from SPUtils and defaults to "1". "0" and "1" let the user pick a date in
     * a calendar that starts at the document date, "2" records with the current time and "3" with
     * the document date; any other value does nothing.
     */
    private void acceptance(SaleCollectListBean.DataBean dataBean) {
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

    /**
     * Chains calendar, confirmation alert and record; the alert's getTime supplies the final time.
     */
    private void showTimeSelect(SaleCollectListBean.DataBean dataBean, String mRq, String timeRule) {
        CalendarBottomSheetDialogFragment calendarBottomSheetDialogFragment = CalendarBottomSheetDialogFragment.newInstance(mRq, timeRule);
        calendarBottomSheetDialogFragment.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String selectedDate) {
                showAlert(dataBean, selectedDate);
            }
        });
        calendarBottomSheetDialogFragment.show(getSupportFragmentManager(), "CalendarBottomSheet");
    }

    private void showAlert(SaleCollectListBean.DataBean dataBean, String selectedDate) {
        AlertTimeRulePopuWindow alert = (AlertTimeRulePopuWindow) new XPopup.Builder(this).asCustom(new AlertTimeRulePopuWindow(this, selectedDate));
        alert.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.record(dataBean.getDjbh(), UserManager.getUserName(), alert.getTime());
            }
        });
        alert.show();
    }

    /**
     * Enables editing of the header rows; their clicks go to onClick.
     */
    private void initClick() {
        headerBinding.etYdjh.setEnabled(true);
        headerBinding.llQd.setOnClickListener(this);
        headerBinding.llQdKh.setOnClickListener(this);
        headerBinding.llYwy.setOnClickListener(this);
        headerBinding.llTime.setOnClickListener(this);
        headerBinding.llFyxz.setOnClickListener(this);
        headerBinding.llNote.setOnClickListener(this);
    }

    /**
     * Same channel check as in save; returns true, after a toast, when the channel is missing.
     */
    private boolean checkEdit() {
        String qdText = headerBinding.tvQd.getText().toString();
        if (TextUtils.isEmpty(qdText)) {
            baseShowToast("请选择渠道");
            return true;
        }
        return false;
    }

    /**
     * Writes the picked day, formatted by DateUtils.getDate, into tView, showing year, month and
     * day wheels only.
     */
    public void setDate(TextView tView) {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance(); // 当前选中时间
        Calendar startDate = Calendar.getInstance();  // 起始时间
        Calendar endDate = Calendar.getInstance();  // 结束时间
        // Calendar months count from 0, so the range runs from 1 January 2013 (month 0) to 31
        // December 2050 (month 11).
        startDate.set(2013, 0, 1);
        endDate.set(2050, 11, 31);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String getTime = DateUtils.getDate(date);
                tView.setText(getTime);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(CommonUtils.dip2px(getMContext(), 8))//滚轮文字大小
                .setOutSideCancelable(true)// 点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)// 是否循环滚动
                .setSubmitColor(getResources().getColor(R.color.them_blue))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.text_color_3F87FF))//取消按钮文字颜色
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)// 起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字
                .isDialog(true)//是否显示为对话框样式
                .build();
        // The full-width bottom layout and the show call run only when the picker has a dialog,
        // which isDialog(true) asks for.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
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
     * Note dialog, prefilled with the header note text.
     */
    public void showMyDialog() {
        NotePopuWindown notePopuWindown = (NotePopuWindown) new XPopup.Builder(this).asCustom(new NotePopuWindown(this, headerBinding.tvNote.getText().toString()));
        notePopuWindown.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (notePopuWindown != null) {
                    String note = notePopuWindown.getNote();
                    // A row index of 0 or more writes the note into that row and resets the index
                    // to -1; otherwise the note goes to the header.
                    if (bzPosition >= 0) {
                        if (entities != null && entities.size() > bzPosition) {
                            entities.get(bzPosition).setBz(note);
                        }
                        bzPosition = -1;
                        adapter.notifyDataSetChanged();
                    } else {
                        headerBinding.tvNote.setText(note);
                    }

                }
            }
        });
        notePopuWindown.show();
    }

    /**
     * Values sent as update_status for each row.
     */
    private final String STATE_INS = "inserting";
    private final String STATE_DEL = "deleting";
    private final String STATE_UN = "unchanged";
    private final String STATE_UPDATE = "updating";
    /**
     * Current expense rows, and also the adapter's backing list.
     */
    private List<SaleCollectDetailBean.DataBean.XhskdmxBean> entities = new ArrayList<>();
    /**
     * Rows removed in mode 2, kept so getDetail can send them as deleting.
     */
    private List<SaleCollectDetailBean.DataBean.XhskdmxBean> deleteList = new ArrayList<>();
    /**
     * Rows as last loaded from the detail. getDetail uses them to tell updated rows from new ones,
     * and row deletion keeps them aligned by index.
     */
    private List<SaleCollectDetailBean.DataBean.XhskdmxBean> xhskdmx;

    /**
     * Empties the rows and refreshes the list when the adapter already exists.
     */
    public void clearList() {
        entities.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Next drawer page to request; 1 means the next reply is a first page and opens the drawer.
     */
    int filterIndex = 1;
    /**
     * Page number for detail requests; onLoadMore raises it.
     */
    int index = 1;
    /**
     * JSON conditions sent with filter requests. Header rows reset it to {} or a QDDM filter, and
     * search adds KeyWords.
     */
    String currentConditions = "{}";
    String qd = "";
    /**
     * Expense-subject entries from the type 53 reply, used by the subject popup and as the default
     * subject of new rows.
     */
    private List<CommonFilterEntity.EntitiesDTO> xsfyTypeEntities;

    public void clearFilterList() {
        resultList.clear();
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public XsfydPresenter initPresenter() {
        return new XsfydPresenter();
    }

    /**
     * Requests further detail with page size "20", which showDetail handles like a normal fill.
     */
    public void getList() {
        mPresenter.getDetail(index + "", "20", djbh);
    }

    /**
     * type 400 is sent as "4"; pages hold 15 entries.
     */
    public void getFilterList() {
        mPresenter.getCommonFilter((type == 400 ? 4 : type) + "", filterIndex, 15, currentConditions, false, false);
    }

    @Override
    public void showToast(String message) {
        baseShowToast(message);
    }

    @Override
    public void showLoading(String content) {
        // The content argument is not passed on; the loading view always gets "".
        baseShowLoading("");
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    /**
     * Closes both refresh and load-more states of the drawer list as successful.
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
     * Which filter list the current request and its reply refer to: 2 customer, 8 salesperson and
     * 41 channel (each with a selection list), 53 expense subjects, and 4 and 43 only set a drawer
     * title. It is set just before each request.
     */
    int type = 4;

    /**
     * Save success. Without isCheck it returns result 200 with the message and closes; with
     * isCheck it clears the flag and records the document with today's date.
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

    /**
     * Reloads with page size "1", which showDetail routes to refreshStatusLayout instead of
     * filling the form.
     */
    @Override
    public void showSuccessFinish(String message) {
        mPresenter.getDetail(index + "", "1", djbh);
    }

    /**
     * After a delete, the list screen is told to refresh and this screen moves to the next cached
     * document. For example, position 2 in a 5-entry list opens entry 3 read-only, while at the
     * last entry the result is 201; finish() runs in both cases.
     */
    @Override
    public void showSuccessDelete(String message) {
        baseShowToast(message);
        EventBus.getDefault().post(new DocRefreshEvent());

        docStatusPosition++;
        Intent intent = new Intent(this, AddXsfydActivity.class);
        if (docStatusList != null && docStatusList.size() > docStatusPosition) {
            SaleCollectListBean.DataBean dataBean = docStatusList.get(docStatusPosition);
            intent.putExtra("DOC_STATUS_POSITION", docStatusPosition);
            intent.putExtra("djbh", dataBean.getDjbh());
            intent.putExtra("jzr", dataBean.getZdr());
            intent.putExtra("type", 0);
            // The start is posted 100ms later on the main looper, after finish() below has already
            // been called.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }, 100);
        } else {
            setResult(201);
        }
        finish();
    }

    /**
     * Page size "1" only refreshes the record state. Otherwise the header is filled, the loaded
     * selections are appended to the selection lists, and the rows are appended to the adapter.
     */
    @Override
    public void showDetail(SaleCollectDetailBean mSaleCollectDetailBean, String pageSize) {
        if (mSaleCollectDetailBean.getData() != null) {
            if ("1".equals(pageSize)) {
                refreshStatusLayout(mSaleCollectDetailBean);
                return;
            }

            SaleCollectDetailBean.DataBean.XhskdBean xhskd = mSaleCollectDetailBean.getData().getXhskd();
            if (xhskd != null) {
                ydjh = xhskd.getYdjh();
                if (!TextUtils.isEmpty(ydjh)) {
                    headerBinding.etYdjh.setText(ydjh);
                }
                qdmc = xhskd.getQdmc();
                qdCode = xhskd.getQddm();
                headerBinding.tvQd.setText(qdmc);
                CommonFilterEntity.EntitiesDTO entity = new CommonFilterEntity.EntitiesDTO();
                entity.setName(qdmc);
                entity.setCode(qdCode);
                entity.setCheck(true);
                currentSelectListQd.add(entity);
                fyxz = xhskd.getFfxz();
                if (!TextUtils.isEmpty(fyxz)) {
                    // The stored value is used as the list index, so "2" shows the third label,
                    // 我方自付.
                    int index = Integer.parseInt(fyxz);
                    if (peratorBeanList != null && peratorBeanList.size() > index) {
                        ConditionoPeratorBean conditionoPeratorBean = peratorBeanList.get(index);
                        headerBinding.tvFyxz.setText(conditionoPeratorBean.getLabel());
                    }
                }

                khmc = xhskd.getKhmc();
                khdm = xhskd.getDm2();
                headerBinding.tvQdKh.setText(khmc);
                CommonFilterEntity.EntitiesDTO entitiesDTO1 = new CommonFilterEntity.EntitiesDTO();
                entitiesDTO1.setName(khmc);
                entitiesDTO1.setCode(khdm);
                entitiesDTO1.setCheck(true);
                currentSelectListQdkh.add(entitiesDTO1);
                // A dqqk value that does not parse as a number is shown as the raw string after
                // the label.
                String dqqk = xhskd.getDqqk();
                if (!TextUtils.isEmpty(dqqk)) {
                    try {
                        qkje = Double.parseDouble(dqqk);
                        if (qkje != 0) {
                            headerBinding.tvQdKh.setText(xhskd.getKhmc() + "  欠款：¥" + NumberUtils.fromat2(qkje));
                        } else {
                            headerBinding.tvQdKh.setText(xhskd.getKhmc());
                        }
                    } catch (NumberFormatException e) {
                        headerBinding.tvQdKh.setText(xhskd.getKhmc() + "  欠款：¥" + dqqk);
                    }
                }

                String ygmc = xhskd.getYgmc();
                String ygdm = xhskd.getYgdm();
                headerBinding.tvYwy.setText(ygmc);
                CommonFilterEntity.EntitiesDTO entitiesDTO2 = new CommonFilterEntity.EntitiesDTO();
                entitiesDTO2.setName(ygmc);
                entitiesDTO2.setCode(ygdm);
                entitiesDTO2.setCheck(true);
                currentSelectListYwy.add(entitiesDTO2);


                headerBinding.tvTime.setText(xhskd.getRq());


                headerBinding.tvNote.setText(xhskd.getBz());
            }
            // The loaded rows are kept in xhskdmx and also added to the adapter, and so to
            // entities; getDetail later matches the two by mibh.
            xhskdmx = mSaleCollectDetailBean.getData().getXhskdmx();
            if (xhskdmx != null && xhskdmx.size() > 0) {
                adapter.addData(xhskdmx);
            }
            adapter.notifyDataSetChanged();

        }

        baseHideLoading();
    }

    /**
     * Runs after a status reload and tells the list screen to refresh. jz "1" leaves edit mode,
     * shows the 已记账 badge, switches the menu to recordList and marks the cached entry RECORD; any
     * other value hides the badge, switches to draftList, marks the entry DRAFT and hides right
     * image 2. eventAdapter comes from initMorePopup, so this relies on the read-only entry path
     * having built the menu.
     */
    private void refreshStatusLayout(SaleCollectDetailBean mSaleCollectDetailBean) {
        SaleCollectDetailBean.DataBean data = mSaleCollectDetailBean.getData();
        if (data != null) {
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
    }

    /**
     * 默认渠道、业务员
     */
    @Override
    public void getCommonFilterDefault(CommonFilterEntity mCommonFilterEntity) {
        // Fills defaults for a new document. A type 41 reply makes the first channel selected,
        // then switches type to 8 and requests salespersons filtered by that channel; the type 8
        // reply makes the first salesperson selected. The channel step is skipped when ydjh is
        // set, because initPfckInfo already filled the channel from the intent.
        if (mCommonFilterEntity != null) {
            List<CommonFilterEntity.EntitiesDTO> entities = mCommonFilterEntity.getEntities();
            if (entities != null && entities.size() > 0) {
                CommonFilterEntity.EntitiesDTO data = entities.get(0);
                if (type == 41) {
                    if (TextUtils.isEmpty(ydjh)) {
                        currentSelectListQd.add(data);
                        headerBinding.tvQd.setText(data.getName());
                        qdCode = data.getCode();

                        type = 8;
                        // For example, qdCode "A01" gives {"QDDM":"A01"}.
                        currentConditions = "{\"QDDM\":\"" + qdCode + "\"}";

                        mPresenter.getCommonFilter(type + "", filterIndex, 15, currentConditions, false, true);
                    }
                } else if (type == 8) {
                    currentSelectListYwy.add(data);
                    headerBinding.tvYwy.setText(data.getName());
                }
            }
        }
    }

    /**
     * For type 53 it stores the subjects and builds their popup, and in mode 1 it then chains the
     * default-channel request. Any other type sets the drawer title, opens the drawer on the first
     * page and appends entries while filterIndex is at most the page count. With a page count of
     * 3, pages 1 to 3 append and filterIndex reaches 4, so the next load-more ends with no more
     * data; a count of 0 on page 1 goes to showErrorType(1001).
     */
    @Override
    public void getCommonFilterSuccess(CommonFilterEntity mCommonFilterEntity) {
        if (type == 53) {
            xsfyTypeEntities = mCommonFilterEntity.getEntities();
            initPopup();
            if (viewType == 1) {
                initDefaultDate();
            }
        } else {
            if (type == 4) {
                binding.tvTitle.setText("渠道仓库");
            } else if (type == 2) {
                binding.tvTitle.setText("客户");
            } else if (type == 8) {
                binding.tvTitle.setText("业务员");
            }else if (type == 41) {
                binding.tvTitle.setText("渠道");
            } else if (type == 43) {
                binding.tvTitle.setText("发货类型");
            }
            if (filterIndex == 1) {
                binding.drawerLayout.openDrawer(Gravity.END);//调出Drawer层
            }
            if (mCommonFilterEntity != null && filterIndex <= mCommonFilterEntity.getPageCount()) {
                filterIndex++;
                // While the selected-entries tab shows its own list, new entries go into
                // resultList without appearing until the first tab is picked again.
                if (resultAdapter.getData() == resultList) {
                    resultAdapter.addData(mCommonFilterEntity.getEntities());
                } else {
                    resultList.addAll(mCommonFilterEntity.getEntities());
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
    public void showDisplayNames(List<DisplayNameEntity> displayNameEntities) {

    }

    @Override
    public void showErrorToast(String message) {
        baseShowToast(message);
    }

    @Override
    public void showErrorType(int errorType) {

    }

    @Override
    public void showList(SaleCollectListBean mSaleCollectListBean) {

    }

    /**
     * On the drawer list it loads the next filter page. The other layout is the rows list, whose
     * load-more initRecyclerView turned off; for it, the detail page number rises and more rows
     * are requested when a document number exists.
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
     * Refresh applies only to the drawer list: back to page 1, the no-more state reset and the
     * entries cleared before the request.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshTipLayout) {
        if (refreshTipLayout == binding.srCondition) {
            filterIndex = 1;
            resetDataNo();
            clearFilterList();
            getFilterList();
        }
    }

    /**
     * Keeps the current type's selection to the one tapped entry: the list is cleared first and
     * the entry added only if it ended up checked, so unchecking leaves the list empty.
     */
    private void select(CommonFilterEntity.EntitiesDTO entitiesDTO) {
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
        currentTypeList().clear();
    }

    /**
     * Maps type to its selection list. Other types get a new empty list on each call, so clear and
     * addAll have no lasting effect for them.
     */
    private List<CommonFilterEntity.EntitiesDTO> currentTypeList() {
        if (type == 2) {
            return currentSelectListQdkh;
        } else if (type == 8) {
            return currentSelectListYwy;
        } else if (type == 41) {
            return currentSelectListQd;
        }
        return new ArrayList<>();
    }


    /**
     * The first tab shows all entries with single-choice taps. The second shows only checked
     * entries (with their type set to 1), and a tap there removes one.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio_one) {//查询条件选中
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setType(0);
            }
            resultAdapter.setNewData(resultList);
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                    // Toggle example: with entry 2 checked, tapping 2 unchecks everything and
                    // leaves nothing selected, while tapping 5 leaves only 5 checked and the
                    // selection list holding 5.
                    boolean check = resultList.get(i).isCheck();
                    for (int j = 0; j < resultList.size(); j++) {
                        resultList.get(j).setCheck(false);
                    }
                    resultList.get(i).setCheck(!check);
                    CommonFilterEntity.EntitiesDTO entitiesDTO = resultList.get(i);

                    select(entitiesDTO);
                    resultAdapter.notifyDataSetChanged();
                }
            });
        } else if (checkedId == R.id.radio_two) {//已选条件选中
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
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                    // Removes the tapped entry from tempList, unchecks the entry in resultList
                    // with the same code and empties the current selection list.
                    if (tempList.size() > 0) {
                        CommonFilterEntity.EntitiesDTO remove = tempList.remove(i);
                        for (int j = 0; j < resultList.size(); j++) {
                            if (remove.getCode().equals(resultList.get(j).getCode())) {
                                resultList.get(j).setCheck(false);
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
     * Same single-choice toggle as the first tab's listener. initResultRecyclerView installs it,
     * so it handles taps before any tab switch.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        if (baseQuickAdapter instanceof QueryConditionFilterAdapter) {
            boolean check = resultList.get(i).isCheck();
            for (int j = 0; j < resultList.size(); j++) {
                resultList.get(j).setCheck(false);
            }
            resultList.get(i).setCheck(!check);
            select(resultList.get(i));
            resultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
    }


    /**
     * Shared handler for the header rows and the drawer buttons. Each header row returns at once
     * while isDrawer is set.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_fyxz:
                if (isDrawer) {
                    return;
                }
                popupWindowFyxz.show();
                break;
            case R.id.ll_note:
                if (isDrawer) {
                    return;
                }
                bzPosition = -1;
                showMyDialog();
                break;
            case R.id.ll_qd_kh:
                if (isDrawer) {
                    return;
                }
                // Customer and channel are locked once rows exist.
                if (adapter.getData().size() > 0) {
                    ToastUtils.showShort("已有明细，不能修改");
                    return;
                }
                String qdText = headerBinding.tvQd.getText().toString();
                if (TextUtils.isEmpty(qdText)) {
                    baseShowToast("请先选择渠道");
                    return;
                }
                // Set before the request so a second tap cannot start another load;
                // onDrawerClosed, cancel and confirm clear it.
                isDrawer = true;
                currentConditions = "{\"QDDM\":\"" + qdCode + "\"}";
                type = 2;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_qd:
                if (isDrawer) {
                    return;
                }
                if (adapter.getData().size() > 0) {
                    ToastUtils.showShort("已有明细，不能修改");
                    return;
                }
                isDrawer = true;
                // Channels are listed unfiltered; resetting to {} also drops any earlier keyword.
                currentConditions = "{}";
                type = 41;
                onRefresh(binding.srCondition);
                break;
            case R.id.ll_time:
                if (isDrawer) {
                    return;
                }
                setDate(headerBinding.tvTime);
                break;
            case R.id.ll_ywy:
                if (isDrawer) {
                    return;
                }
                // type is set before the channel check, so an early return still leaves type at 8.
                type = 8;
                String qdText2 = headerBinding.tvQd.getText().toString();
                if (TextUtils.isEmpty(qdText2)) {
                    baseShowToast("请先选择渠道");
                    return;
                }
                currentConditions = "{\"QDDM\":\"" + qdCode + "\"}";
                isDrawer = true;
                onRefresh(binding.srCondition);
                break;
            // Cancel puts back the snapshot taken when the drawer opened.
            case R.id.tv_draw_cancel:
                isDrawer = false;
                clear();
                currentTypeList().addAll(drawerBackup);
                binding.drawerLayout.closeDrawer(Gravity.END);
                break;
            // Confirm copies the first selected entry into the header. A confirmed customer also
            // triggers getKehuInfo, whose reply comes to showKehuInfo.
            case R.id.tv_draw_ensure:
                if (type == 2) {
                    if (currentSelectListQdkh.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListQdkh.get(0);
                        headerBinding.tvQdKh.setText(entitiesDTO.getName());
                        mPresenter.getKehuInfo(entitiesDTO.getCode());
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
                        // Customer and salesperson lists are filtered by QDDM, so picking a
                        // different channel clears both and khdm, and save then asks for them
                        // again.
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
                // Clearing isDrawer before closing lets the header rows work again at once.
                isDrawer = false;
                binding.drawerLayout.closeDrawer(Gravity.END);//关闭Drawer层
                break;
            case R.id.tv_search:
                search();
                break;
        }
    }
}
