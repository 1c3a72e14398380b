/*
 * Builds one price-adjustment document (djbh) on screen and keeps it in formInfo. The document has
 * a goods list (qdtjdmp) and an adjustment-object list (qdtjdmh). The intent's type selects view
 * (0), add (1) or edit (2); in view mode a permission-filtered menu can switch to editing or ask
 * the presenter to delete, approve or terminate. Goods come from FormAddGoodsListActivity, from
 * single or continuous barcode scans, or from the loaded detail. Objects are picked in a paged,
 * checkable list inside an end drawer. AddFormPresenter answers through the IFormInfoContract.View
 * callbacks, and save() compares formInfo with the loaded snapshots oList and tmpGoods to send
 * new, updated and deleted rows.
 */
package com.galronex.f8laike.view.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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

import butterknife.BindView;
import butterknife.OnClick;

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
import com.galronex.f8laike.BaseApplication;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IFormInfoContract;
import com.galronex.f8laike.customview.popuwindow.CheckFormPricePopupWindow;
import com.galronex.f8laike.customview.popuwindow.ChooseObjectPopupWindow;
import com.galronex.f8laike.customview.popuwindow.EditFormPricePopupWindow;
import com.galronex.f8laike.customview.popuwindow.FormPriceAgreePopupWindow;
import com.galronex.f8laike.customview.popuwindow.NotePopuWindown;
import com.galronex.f8laike.customview.popuwindow.PermissionPopuWindown;
import com.galronex.f8laike.databinding.FormPriceAdjustmentHeaderBinding;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.event.DocRefreshEvent;
import com.galronex.f8laike.entity.form.FormHistoryEntity;
import com.galronex.f8laike.entity.form.FormInfoEntity;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.presenter.AddFormPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.scanning.CamActivity;
import com.galronex.f8laike.view.activity.scanning.QRCodeActivity;
import com.galronex.f8laike.view.adapter.AddPriceFormAdapter;
import com.galronex.f8laike.view.adapter.QueryConditionFilterAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.king.camera.scan.CameraScan;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zyyoona7.popup.EasyPopup;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity is the presenter's view and also the listener for both refresh layouts, for both
 * adapters' item and child clicks, and for the drawer's radio group; onLoadMore, onRefresh and
 * onItemClick tell the sources apart by comparing the instance they receive.
 */
public class AddPriceAdjustmentFormActivity extends XDBaseActivity<IFormInfoContract.View, AddFormPresenter> implements IFormInfoContract.View, OnLoadMoreListener, OnRefreshListener, OnItemClickListener, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.edt_search)
    EditText editText;

    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;

    /**
     * List inside the end drawer that shows the paged filter results (resultList) used to pick
     * adjustment objects.
     */
    @BindView(R.id.rcv_result)
    RecyclerView rcvResult;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    /**
     * List that shows the form rows (goods or objects, depending on dataType) with the editable
     * header and the footer.
     */
    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;

    /**
     * Wraps the form rows; initRecyclerView turns off both refresh and load-more, so this list is
     * never paged.
     */
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Wraps the drawer results; only load-more is enabled, and page 1 is started by calling
     * onRefresh(refreshTipLayout) directly.
     */
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshTipLayout;

    // 列表数据集合
    List<FormInfoEntity.FormInfo.FormBean> list = new ArrayList<>();
    /**
     * Built over `list`, so clearList() and the delete branches of onItemChildClick change what
     * the adapter shows by editing that list and calling notifyDataSetChanged().
     */
    private AddPriceFormAdapter adapter;

    /**
     * Adjustment objects exactly as showQdtjddtl loaded them; createObject marks current objects
     * found here as updating and emits the ones missing from formInfo as deleting. It stays empty
     * for a new form, so nothing is marked then.
     */
    List<FormInfoEntity.FormInfo.FormObjectBean> oList = new ArrayList<>();

    /**
     * Loaded goods keyed by spdm; createDetail emits every entry whose spdm is no longer in
     * formInfo's goods with update_status deleting, and showGoodsPriceList reads the mxbh values
     * when numbering new goods.
     */
    HashMap<String, FormInfoEntity.FormInfo.GoodsBean> tmpGoods = new HashMap<>();

    /**
     * Working copy of the whole document that save() serialises; showQdtjddtl replaces the
     * instance with the loaded data, so code must read it through this field rather than keep an
     * older reference.
     */
    FormInfoEntity.FormInfo formInfo = new FormInfoEntity.FormInfo();

    /**
     * Header views are reached through this binding; eventEdit, eventEditFalse and
     * refreshStatusLayout toggle its edit bar and status row after the header is built.
     */
    private FormPriceAdjustmentHeaderBinding headerBinding;

    /**
     * Every filter row loaded so far across all pages; each row's check flag is the drawer
     * selection that tv_draw_ensure turns into objects.
     */
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    /**
     * Objects already on the form when the drawer was opened; getCommonFilterSuccess pre-checks
     * rows whose code matches, and for fplx 1 tv_draw_ensure keeps the entry whose code equals the
     * user's own shop code.
     */
    List<CommonFilterEntity.EntitiesDTO> currentSelectList = new ArrayList<>();
    private QueryConditionFilterAdapter resultAdapter;

    /**
     * Menu adapter created in initMorePopup; refreshStatusLayout swaps its data between draftList
     * and sendList when the document's status changes.
     */
    private BaseQuickAdapter eventAdapter;

    private AppConditionEntity appConditions;

    // 类型 0 查看 1 新增 2 修改
    private int viewType = 0;

    /**
     * Price-item selection string; it goes to CheckFormPricePopupWindow, FormBean.calculate and
     * FormAddGoodsListActivity, is saved as lxdj, and is replaced by the loaded document's value
     * in showQdtjddtl.
     */
    private String lxdj = "000000";

    // 类型 0 商品 1 调价对象
    private int dataType = 0;

    /**
     * JSON object string sent as the filter to getCommonFilter; search() merges a KeyWords entry
     * into it, and the object chooser resets it to an XZDM condition.
     */
    String currentConditions = "{}";

    
    /**
     * Next drawer page to request; while it is 1, the next result is treated as the first page,
     * which opens the drawer or, when empty, reports error type 1001.
     */
    int filterIndex = 1;
    int index = 1;
    /**
     * 1 makes objects use khdm/khmc codes and 0 makes them use qddm/qdmc, in save, the drawer and
     * deletion; the default 1 matches the preset object created in add mode.
     */
    int fplx = 1;
    /**
     * Index into docStatusList of the document on screen; -1 means the screen was not opened from
     * that list, which disables the status menu.
     */
    private int docStatusPosition = -1;
    private String djbh;
    /**
     * Shown in the footer and sent as zdr when saving.
     */
    private String jzr;

    /**
     * Header and footer TextViews are assigned when addHeaderView and addFooterView inflate them;
     * save() and isHaveData() read form values from their text, so those inflations must happen
     * first.
     */
    TextView tvChooseOb;
    TextView startTimeTv, endTimeTv, priceAdjustmentItemTv, priceAdjustmentObjectTv;
    TextView deliveryTv, producerTv, discountTv,
            noteTv;

    /**
     * Pool that plays the failure sound for scanned goods that cannot be used; soundFailed is the
     * sample id returned by load().
     */
    private SoundPool soundPool;
    private int soundFailed;

    /**
     * Menu entries allowed by button permissions, built only in view mode: draftList for draft
     * documents and sendList for approved ones.
     */
    private List<String> draftList;
    private List<String> sendList;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Kept in a field so the yes-listener can read the choice back through getFplx().
     */
    private ChooseObjectPopupWindow objectPopup;

    @Override
    public AddFormPresenter initPresenter() {
        return new AddFormPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_form_price_adjustment;
    }

    /**
     * View mode, or a form with nothing filled in, leaves at once; otherwise the user must choose
     * in FormPriceAgreePopupWindow whether to save, discard or stay.
     */
    @Override
    public void onBackPressed() {
        //点击了返回键或者 点击了状态栏的返回按钮

        if (viewType == 0 || !isHaveData()) {
            // The caller receives the current viewType under "type" together with RESULT_CANCELED.
            Intent intent = new Intent();
            //将data 传回给上一个activity
            intent.putExtra("type", viewType);
            setResult(RESULT_CANCELED, intent);
            finish();
        } else {
            // Save-and-quit only calls save(); the screen closes later in showSeccuss if the
            // presenter reports success, and stays open if a validation toast stops the save.
            showDialog();
        }

    }

    /**
     * Order matters: the intent extras and docStatusList must be read before initRecyclerView,
     * because addHeaderView and addFooterView use viewType, djbh, jzr, docStatusList and
     * docStatusPosition while building the header and footer.
     */
    @Override
    public void initViewsAndEvents() {

        setBackView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Loads the failure sound early so it is ready when the first scan result arrives.
        initPool();
        setTitleName("调价单");
        Intent intent = getIntent();

        // 获取Gson对象
        Gson gson = new Gson();
        // 获取SharedPreferences中的数据
        String jsonDocList = SPUtils.getInstance().getString("DOC_STATUS_DATA");
        // 解析JSON数组字符串为对象列表
        Type listType = new TypeToken<ArrayList<FormHistoryEntity.RowsBean>>() {
        }.getType();
        // Gson returns null when the preference is missing or empty, which is why every later use
        // checks docStatusList for null.
        docStatusList = gson.fromJson(jsonDocList, listType);
        docStatusPosition = intent.getIntExtra("DOC_STATUS_POSITION", -1);
        viewType = intent.getIntExtra("type", 0);
        djbh = intent.getStringExtra("djbh");
        jzr = intent.getStringExtra("jzr");

        // Builds the header and footer and binds the header TextViews that getList's callback
        // later fills.
        initRecyclerView();
        // Requests the document detail only when a djbh was passed, so a new form starts empty.
        getList();
        if (viewType == 1) {
            // Add mode shows a save icon in the right slot through setRightImg.
            setRightImg(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> {
                save();
            });
            // With hasSYHomePermission the object list is fixed to the user's own shop; the object
            // chooser and tvChooseOb are blocked elsewhere for the same flag.
            if (BaseApplication.mInstance.hasSYHomePermission) {
                List<FormInfoEntity.FormInfo.FormObjectBean> beans = new ArrayList<>();
                FormInfoEntity.FormInfo.FormObjectBean bean = new FormInfoEntity.FormInfo.FormObjectBean();
                bean.setKhdm(UserManager.getSYUserShopCode());
                bean.setKhmc(UserManager.getSYUserShopName());
                // fplx still holds its default 1 here, so the preset object is keyed by khdm,
                // which matches how createObject reads it.
                bean.setFplx(fplx);
                beans.add(bean);
                formInfo.setQdtjdmh(beans);
            }

        } else if (viewType == 2) {
            setTitleDjbh(djbh);
            // Edit mode uses setRightImg1 for the save icon instead of setRightImg.
            setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> {
                save();
            });
        } else {
            setTitleDjbh(djbh);
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> buttonPermissionsDTOList = PermissionUtil.getDocumentPermission("MSA52");
            if (buttonPermissionsDTOList != null) {
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO : buttonPermissionsDTOList) {
                    if ("QX56".equals(buttonPermissionsDTO.getButtonCode())) {
                        if (buttonPermissionsDTO.isHasPermission()) {
                            TextUtils.isEmpty(djbh);
                        }
                    }

                }
            }

        }
        // The drawer list is set up after the header so its listeners exist before any object
        // choice can open the drawer.
        initResultRecyclerView();
        radioGroup.setOnCheckedChangeListener(this);
        // The keyboard's search action runs the same search() as the tv_search button and consumes
        // the event; other actions fall through.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });

        // Only the opening callback does anything: each time the drawer opens it returns to the
        // all-results tab and clears the search text.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                radioGroup.check(R.id.radio_one);
                editText.setText("");
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }


    /**
     * Document rows cached in preferences under DOC_STATUS_DATA; their status decides the
     * view-mode menu, and showSuccessDelete walks them to open the next document.
     */
    private ArrayList<FormHistoryEntity.RowsBean> docStatusList;

    private void initPool() {
        AudioAttributes audioAttributes;
        audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        // Up to ten streams may play at once, so fast repeated failures overlap instead of cutting
        // each other off.
        soundPool = new SoundPool.Builder()
                .setMaxStreams(10)
                .setAudioAttributes(audioAttributes)
                .build();

        // load() returns a sample id at once while loading continues in the background; play()
        // uses this id.
        soundFailed = soundPool.load(this, R.raw.music, 1);
    }

    /**
     * Pauses, then releases, then clears the field, so a second call does nothing.
     */
    private void releaseSoundPool() {
        if (soundPool != null) {
            soundPool.autoPause();
            soundPool.release();
            soundPool = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pool is released after super.onDestroy() when the activity is destroyed.
        releaseSoundPool();
    }

    /**
     * Sets up the drawer results list over resultList; onCheckedChanged may later point the
     * adapter at a filtered copy.
     */
    private void initResultRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(AddPriceAdjustmentFormActivity.this);
        rcvResult.setLayoutManager(layoutManager);
        resultAdapter = new QueryConditionFilterAdapter(resultList);
        rcvResult.setAdapter(resultAdapter);

        refreshTipLayout.setOnRefreshListener(this);
        refreshTipLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is off; page 1 is loaded by calling onRefresh(refreshTipLayout) from
        // code.
        refreshTipLayout.setEnableRefresh(false);
        // The first listener toggles a row's check flag through this activity's onItemClick;
        // onCheckedChanged replaces it whenever the tab changes.
        resultAdapter.setOnItemClickListener(this);
    }

    /**
     * True as soon as any header field has text or the goods list is not empty; because
     * addHeaderView pre-fills the start date, end date and discount, the pre-filled text alone
     * makes it true unless the user has cleared it.
     */
    private boolean isHaveData() {
        if (startTimeTv.getText().toString() != null && startTimeTv.getText().toString().length() > 0) {
            return true;
        }

        if (endTimeTv.getText().toString() != null && endTimeTv.getText().toString().length() > 0) {
            return true;
        }

        if (priceAdjustmentItemTv.getText().toString() != null && priceAdjustmentItemTv.getText().toString().length() > 0) {
            return true;
        }

        if (discountTv.getText().toString() != null && discountTv.getText().toString().length() > 0) {
            return true;
        }

        if (noteTv.getText().toString() != null && noteTv.getText().toString().length() > 0) {
            return true;
        }

        // Objects are not checked, so a form with only adjustment objects and empty header fields
        // counts as empty.
        return formInfo.getQdtjdmp() != null && formInfo.getQdtjdmp().size() > 0;

    }

    /**
     * Merges the typed keyword into the current filter and restarts paging from page 1.
     */
    public void search() {
        // Switching to the all-results tab first makes the adapter show resultList again, which
        // getCommonFilterSuccess relies on when it appends pages.
        radioGroup.check(R.id.radio_one);
        String b = editText.getText().toString();
        // currentConditions is a JSON object string here, either "{}" or a value set by the object
        // chooser or an earlier search, so parseObject yields an object to put into.
        JSONObject jsonObject = JSONObject.parseObject(currentConditions);
        jsonObject.put("KeyWords", b);
        currentConditions = jsonObject.toJSONString();
        // onRefresh resets filterIndex to 1, clears resultList and requests page 1 with the new
        // conditions.
        onRefresh(refreshTipLayout);
    }

    /**
     * Lets the user pick fplx; the popup is opened with the current value as its initial choice.
     */
    private void showChooseObDialog() {
        objectPopup = (ChooseObjectPopupWindow) new XPopup.Builder(getMContext())
                .asCustom(new ChooseObjectPopupWindow(this, fplx));
        objectPopup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new fplx decides which code field objects use and the sjlx sent in
                // getFilterList (41 for 0, 2 otherwise); the two labels follow the same value.
                fplx = objectPopup.getFplx();
                if (fplx == 0) {
                    priceAdjustmentObjectTv.setText("渠道调价");
                    tvChooseOb.setText("渠道选择");
                } else {
                    priceAdjustmentObjectTv.setText("客户调价");
                    tvChooseOb.setText("客户选择");
                }

            }
        });
        // The no-button keeps the previous fplx by leaving the field untouched.
        objectPopup.setNoOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        objectPopup.show();
    }

    /**
     * Three choices: save-and-quit calls save(), quit closes without setting a result, and cancel
     * only closes the popup.
     */
    private void showDialog() {
        FormPriceAgreePopupWindow popupWindow = (FormPriceAgreePopupWindow) new XPopup.Builder(getMContext())
                .asCustom(new FormPriceAgreePopupWindow(this));
        popupWindow.setOnSaveAndQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });

        popupWindow.setOnQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        popupWindow.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        popupWindow.show();

    }

    /**
     * Validates the header in a fixed order and builds three JSON strings (header, goods detail,
     * objects) for saveQdtjdApp; the first missing value shows a toast and returns before the
     * presenter is called.
     */
    private void save() {

        JSONObject jsonObject = new JSONObject();

        // A new form has no djbh, so the key is left out.
        if (djbh != null && djbh.length() > 0) {
            jsonObject.put("djbh", djbh);
        }

        // rq is the save day, apart from the chosen rq_1 and rq_2 range.
        jsonObject.put("rq", DateUtils.getToday());


        // The date fields are filled from the picker or the loaded document, and the check only
        // tests for empty text, not the date format.
        if (startTimeTv.getText().toString() == null || startTimeTv.getText().toString().length() == 0) {
            baseShowToast("请填写起始日期");
            return;
        }

        jsonObject.put("rq_1", startTimeTv.getText().toString());

        if (endTimeTv.getText().toString() == null || endTimeTv.getText().toString().length() == 0) {
            baseShowToast("请填写终止日期");
            return;
        }

        jsonObject.put("rq_2", endTimeTv.getText().toString());

        // The item text must be set, but the value sent is lxdj, which holds the selection chosen
        // in showCheckPopup or loaded from the document.
        if (priceAdjustmentItemTv.getText().toString() == null || priceAdjustmentItemTv.getText().toString().length() == 0) {
            baseShowToast("请选择调价项");
            return;
        }
        jsonObject.put("lxdj", lxdj.trim());

        if (discountTv.getText().toString() == null || discountTv.getText().toString().length() == 0) {
            baseShowToast("请填写折扣");
            return;
        }

        // Objects are checked after the discount, so a form missing both reports the discount
        // first.
        if (formInfo.getQdtjdmh() == null || formInfo.getQdtjdmh().size() == 0) {
            baseShowToast("请选择调价对象");
            return;
        }

        // cj is sent as the raw discount text, for example "1" for the default or "0.85" after
        // editing.
        jsonObject.put("cj", discountTv.getText().toString());

        jsonObject.put("shop_code", UserManager.getSYUserShopCode());

        // getText().toString() does not return null, so an empty note goes out as an empty string.
        jsonObject.put("bz", noteTv.getText().toString() == null ? "" : noteTv.getText().toString());

        // fplx and every object's xzdm are sent as strings, for example "1".
        jsonObject.put("fplx", fplx + "");

        jsonObject.put("zdr", jzr);

        // Detail and objects are built only after all checks pass; the presenter's reply arrives
        // in showSeccuss.
        String tip = jsonObject.toJSONString();
        String detail = createDetail().toJSONString();
        String object = createObject().toJSONString();

        mPresenter.saveQdtjdApp(tip, detail, object);

    }

    /**
     * Example: loaded oList holds A and B and the form now holds B and C, so B is sent as
     * updating, C without a status and A as deleting.
     */
    private JSONArray createObject() {
        JSONArray jsonArray = new JSONArray();
        if (formInfo.getQdtjdmh() != null && formInfo.getQdtjdmh().size() > 0) {
            for (int i = 0; i < formInfo.getQdtjdmh().size(); i++) {
                FormInfoEntity.FormInfo.FormObjectBean bean = formInfo.getQdtjdmh().get(i);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("djbh", djbh);
                // The code field follows the form-wide fplx, not each bean's own fplx.
                if (fplx == 1) {
                    jsonObject.put("khdm", bean.getKhdm());
                } else {
                    jsonObject.put("qddm", bean.getQddm());
                }
                jsonObject.put("xzdm", fplx + "");
                // Only rows that already have a positive detail number send mxbh; rows chosen in
                // the drawer get none.
                if (bean.getMxbh() > 0) {
                    jsonObject.put("mxbh", bean.getMxbh());
                }
                // Objects that also appear in the loaded snapshot are tagged updating; objects not
                // in it go out without update_status.
                if (haveUpOb(bean)) {
                    jsonObject.put("update_status", "updating");
                }
                jsonArray.add(jsonObject);
            }

        }

        // Second pass sends each loaded object that is no longer on the form.
        for (FormInfoEntity.FormInfo.FormObjectBean bean : oList) {
            Log.e("TAG", "createObject: ");
            if (haveDeleteOb(bean)) {
                Log.e("TAG", "createObject: have ");
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("djbh", djbh);
                if (fplx == 1) {
                    jsonObject.put("khdm", bean.getKhdm());
                } else {
                    jsonObject.put("qddm", bean.getQddm());
                }
                jsonObject.put("xzdm", fplx + "");
                if (bean.getMxbh() > 0) {
                    jsonObject.put("mxbh", bean.getMxbh());
                }
                jsonObject.put("update_status", "deleting");
                jsonArray.add(jsonObject);
            }
        }

        return jsonArray;
    }

    /**
     * Matches on khdm when fplx is 1 and on qddm otherwise; the first match returns true.
     */
    private boolean haveUpOb(FormInfoEntity.FormInfo.FormObjectBean formObjectBean) {
        for (FormInfoEntity.FormInfo.FormObjectBean bean : oList) {
            if (fplx == 1) {
                if (formObjectBean.getKhdm().equals(bean.getKhdm())) {
                    return true;
                }
            } else {
                if (formObjectBean.getQddm().equals(bean.getQddm())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * The reverse of haveUpOb: true only when no current object shares the code, which means the
     * loaded object was removed.
     */
    private boolean haveDeleteOb(FormInfoEntity.FormInfo.FormObjectBean formObjectBean) {
        for (FormInfoEntity.FormInfo.FormObjectBean bean : formInfo.getQdtjdmh()) {
            if (fplx == 1) {
                if (formObjectBean.getKhdm().equals(bean.getKhdm())) {
                    return false;
                }
            } else {
                if (formObjectBean.getQddm().equals(bean.getQddm())) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Same idea as createObject for goods: every current good is sent with its fields and mibh,
     * then each loaded good whose spdm disappeared is added with update_status deleting.
     */
    private JSONArray createDetail() {
        JSONArray jsonArray = new JSONArray();
        if (formInfo.getQdtjdmp() != null && formInfo.getQdtjdmp().size() > 0) {
            for (int i = 0; i < formInfo.getQdtjdmp().size(); i++) {
                FormInfoEntity.FormInfo.GoodsBean goodsBean = formInfo.getQdtjdmp().get(i);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("djbh", djbh);
                jsonObject.put("spdm", goodsBean.getSpdm());
                jsonObject.put("spmc", goodsBean.getSpmc());
                jsonObject.put("je4", goodsBean.getJe4());
                jsonObject.put("je5", goodsBean.getJe5());
                jsonObject.put("je6", goodsBean.getJe6());
                jsonObject.put("je7", goodsBean.getJe7());
                jsonObject.put("je8", goodsBean.getJe8());
                jsonObject.put("zk", goodsBean.getZk());
                jsonObject.put("byzd8", goodsBean.getByzd8());
                jsonObject.put("byzd11", goodsBean.getByzd11());
                jsonObject.put("bz", goodsBean.getBz());
                // mibh goes out only for current rows; removed rows carry mxbh when it is
                // positive.
                jsonObject.put("mibh", goodsBean.getMibh());
                if (goodsBean.getMxbh() > 0) {
                    jsonObject.put("mxbh", goodsBean.getMxbh());
                }
                jsonArray.add(jsonObject);
            }
        }

        // Example: goods X and Y were loaded and the user deleted X, so X is found here with no
        // match in qdtjdmp and is sent as deleting.
        for (Map.Entry<String, FormInfoEntity.FormInfo.GoodsBean> entry : tmpGoods.entrySet()) {
            if (haveDeleteEntry(entry.getKey())) {
                FormInfoEntity.FormInfo.GoodsBean bean = entry.getValue();
                JSONObject jsonObject = new JSONObject();
                // Deleted rows use the djbh stored on the loaded bean, not the activity's djbh.
                jsonObject.put("djbh", bean.getDjbh());
                jsonObject.put("spdm", bean.getSpdm());
                jsonObject.put("spmc", bean.getSpmc());
                jsonObject.put("je4", bean.getJe4());
                jsonObject.put("je5", bean.getJe5());
                jsonObject.put("je6", bean.getJe6());
                jsonObject.put("je7", bean.getJe7());
                jsonObject.put("je8", bean.getJe8());
                jsonObject.put("zk", bean.getZk());
                jsonObject.put("byzd8", bean.getByzd8());
                jsonObject.put("byzd11", bean.getByzd11());
                jsonObject.put("bz", bean.getBz());
                if (bean.getMxbh() > 0) {
                    jsonObject.put("mxbh", bean.getMxbh());
                }
                jsonObject.put("update_status", "deleting");
                jsonArray.add(jsonObject);
            }
        }
        return jsonArray;
    }

    /**
     * True when no current good has this spdm.
     */
    private boolean haveDeleteEntry(String spdm) {
        for (FormInfoEntity.FormInfo.GoodsBean bean : formInfo.getQdtjdmp()) {
            if (bean.getSpdm().equals(spdm)) {
                return false;
            }
        }

        return true;
    }

    // 初始化列表
    private void initRecyclerView() {
        // Sets up the form rows list over `list`, then adds the header and footer that hold the
        // document fields.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AddPriceFormAdapter(list);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnLoadMoreListener(this);
        // The form rows are not paged, so both refresh and load-more stay off even though this
        // activity is registered for load-more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        // Child clicks on row views (price cells, edit icons, delete icons) go to
        // onItemChildClick.
        adapter.setOnItemChildClickListener(this);

        // Both builders remove earlier headers or footers first, so calling them again rebuilds
        // instead of stacking.
        addHeaderView();
        addFooterView();
    }

    /**
     * Footer shows djbh and jzr as they are at the time of the call; a new form shows them empty.
     */
    public void addFooterView() {
        adapter.removeAllFooterView();
        View footerView = LayoutInflater.from(this).inflate(R.layout.footer_edit_distribution, null);
        deliveryTv = footerView.findViewById(R.id.tv_delivery_note_number);
        producerTv = footerView.findViewById(R.id.tv_producer);
        TextView tvNoteTitle = footerView.findViewById(R.id.tv_note_title);
        TextView tvProducerTitle = footerView.findViewById(R.id.tv_producer_title);

        tvNoteTitle.setText("调价单号");
        tvProducerTitle.setText("制单人");
        deliveryTv.setText(djbh);
        producerTv.setText(jzr);
        adapter.addFooterView(footerView);
        adapter.notifyDataSetChanged();
    }

    public void addHeaderView() {
        // Header views are replaced, so the TextView fields are reassigned below and any earlier
        // text is lost.
        adapter.removeAllHeaderView();

        headerBinding = FormPriceAdjustmentHeaderBinding.inflate(getLayoutInflater());
        startTimeTv = headerBinding.tvStartTime;

        endTimeTv = headerBinding.tvEndTime;

        priceAdjustmentItemTv = headerBinding.tvPriceAdjustmentItem;

        discountTv = headerBinding.tvDiscount;

        noteTv = headerBinding.tvNote;

        priceAdjustmentObjectTv = headerBinding.tvPriceAdjustmentObject;

        tvChooseOb = headerBinding.tvChooseOb;

        // Defaults for a new form run from today to the same day next month, with discount 1;
        // showQdtjddtl overwrites them with the loaded document.
        String dateTime = DateUtils.getToday();

        String nextMonthSameDay = DateUtils.getNextMonthSameDay(dateTime);

        // INVISIBLE rather than GONE keeps the header layout's space while hiding the object
        // chooser for shop-bound users.
        if (BaseApplication.mInstance.hasSYHomePermission) {
            tvChooseOb.setVisibility(View.INVISIBLE);
        }

        startTimeTv.setText(dateTime);
        endTimeTv.setText(nextMonthSameDay);
        discountTv.setText("1");

        // Goods tab: rebuilds the rows from formInfo's goods; nothing happens when that tab is
        // already shown.
        headerBinding.questionHot.setOnClickListener(view -> {
            if (dataType == 0) {
                return;
            }
            tvChooseOb.setVisibility(View.INVISIBLE);
            dataType = 0;
            // Rows are new FormBean wrappers around the same GoodsBean objects, so price edits
            // made in rows change formInfo directly.
            clearList();
            List<FormInfoEntity.FormInfo.FormBean> gList = new ArrayList<>();
            if (formInfo.getQdtjdmp() != null && formInfo.getQdtjdmp().size() > 0) {
                for (FormInfoEntity.FormInfo.GoodsBean goodsBean : formInfo.getQdtjdmp()) {
                    FormInfoEntity.FormInfo.FormBean formBean = new FormInfoEntity.FormInfo.FormBean();
                    formBean.setgBean(goodsBean);
                    formBean.setType(0);
                    formBean.setEdit(viewType != 0);
                    // Recomputes the row's display values for the current lxdj selection.
                    formBean.calculate(formInfo.getLxdj());
                    gList.add(formBean);
                }
            }
            adapter.addData(gList);
        });

        // Objects tab: shows formInfo's objects as type 1 rows and reveals tvChooseOb only when
        // editing without hasSYHomePermission.
        headerBinding.questionCategory.setOnClickListener(view -> {
            if (dataType == 1) {
                return;
            }
            if (viewType != 0 && !BaseApplication.mInstance.hasSYHomePermission) {
                tvChooseOb.setVisibility(View.VISIBLE);
            }

            dataType = 1;
            clearList();
            List<FormInfoEntity.FormInfo.FormBean> fList = new ArrayList<>();
            if (formInfo.getQdtjdmh() != null && formInfo.getQdtjdmh().size() > 0) {
                for (FormInfoEntity.FormInfo.FormObjectBean formObjectBean : formInfo.getQdtjdmh()) {
                    FormInfoEntity.FormInfo.FormBean formBean = new FormInfoEntity.FormInfo.FormBean();
                    formBean.setfBean(formObjectBean);
                    formBean.setType(1);
                    formBean.setEdit(viewType != 0);
                    fList.add(formBean);
                }
            }

            adapter.addData(fList);
        });

        // 查看单据

        if (viewType == 0) {
            // 1. 隐藏编辑按钮
            headerBinding.llEdit.setVisibility(View.GONE);
            // 2. 隐藏筛选按钮
            tvChooseOb.setVisibility(View.INVISIBLE);

            // 3. 根据单据状态显示状态和更多操作
            if (docStatusList != null && docStatusPosition != -1 && docStatusList.size() > docStatusPosition) {
                // Status comes from the cached list row, not from the loaded detail;
                // refreshStatusLayout later updates the row after approve or terminate.
                FormHistoryEntity.RowsBean bean = docStatusList.get(docStatusPosition);
                FormHistoryEntity.FormStatus formStatus = bean.getStatus();
                // MSA52 button permissions fill the two menus; a null result leaves both menus
                // null and shows no status row.
                List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> buttonPermissionsDTOList = PermissionUtil.getDocumentPermission("MSA52");
                if (buttonPermissionsDTOList != null) {
                    // The draft menu gathers QX18, QX48 and QX11 entries, which initMorePopup's
                    // click handler sends to approveGdtjd, eventEdit and deleteQdtjd.
                    draftList = new ArrayList<>();
                    sendList = new ArrayList<>();
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO : buttonPermissionsDTOList) {
                        if ("QX18".equals(buttonPermissionsDTO.getButtonCode())) {
                            if (buttonPermissionsDTO.isHasPermission()) {
                                draftList.add("审核");
                            }
                        } else if ("QX48".equals(buttonPermissionsDTO.getButtonCode())) {
                            if (buttonPermissionsDTO.isHasPermission()) {
                                draftList.add("修改");
                            }

                        } else if ("QX11".equals(buttonPermissionsDTO.getButtonCode())) {
                            if (buttonPermissionsDTO.isHasPermission()) {
                                draftList.add("删除");
                            }
                        }
                    }

                    // The approved menu holds only the QX55 entry, which initMorePopup sends to
                    // terminatGdtjd.
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO buttonPermissionsDTO : buttonPermissionsDTOList) {
                        if ("QX55".equals(buttonPermissionsDTO.getButtonCode())) {
                            if (buttonPermissionsDTO.isHasPermission()) {
                                sendList.add("终止");
                            }

                        }
                    }

                    // Approved shows the status row and the sendList menu, Terminated shows the
                    // status row with no menu, and any other status gets the draftList menu.
                    if (formStatus == FormHistoryEntity.FormStatus.Approved) {
                        initMorePopup(sendList);
                        headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                        headerBinding.tvDocStatus.setText("已审核");
                    } else if (formStatus == FormHistoryEntity.FormStatus.Terminated) {
                        headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                        headerBinding.tvDocStatus.setText("已终止");
                    } else {
                        initMorePopup(draftList);
                    }


                }
            }


        } else { // 4. 其他模式下可编辑
            // Add and edit modes wire the header fields for editing at once; view mode wires them
            // only when eventEdit runs.
            initClick();
        }
        // The header is attached after its views are configured for the current mode.
        adapter.addHeaderView(headerBinding.getRoot());
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the drop-down action menu from the given entries and attaches it to the right-hand
     * nav icon.
     */
    private void initMorePopup(List<String> list) {
        EasyPopup mMenuPop = EasyPopup.create()
                .setContentView(this, R.layout.layout_doc_event)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();
        RecyclerView rcvDocEvent = mMenuPop.findViewById(R.id.rv_doc_event);
        rcvDocEvent.setLayoutManager(new LinearLayoutManager(AddPriceAdjustmentFormActivity.this));
        // Kept in the eventAdapter field so refreshStatusLayout can swap its entries after a
        // status change.
        eventAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doc_event, list) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, String s) {
                baseViewHolder.setText(R.id.tv_event, s);
                // Hides the divider under the last entry, for example the third of three.
                baseViewHolder.setGone(R.id.view_event_line, getItemPosition(s) == eventAdapter.getData().size() - 1);
            }

        };
        rcvDocEvent.setAdapter(eventAdapter);
        eventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The menu closes before any action, and each action except edit first asks for
                // confirmation.
                mMenuPop.dismiss();
                List<?> datas = adapter.getData();
                // Position and cache bounds are checked before indexing; docStatusPosition is not
                // -1 here because the menu is built only when it is valid.
                if (datas.size() > position
                        && docStatusList != null
                        && docStatusList.size() > docStatusPosition
                ) {
                    FormHistoryEntity.RowsBean dataBean = docStatusList.get(docStatusPosition);
                    String content = (String) datas.get(position);
                    if ("修改".equals(content)) {
                        eventEdit();
                    } else if ("删除".equals(content)) {
                        DialogUtil.showConfirmDialog(AddPriceAdjustmentFormActivity.this, "温馨提示", "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Success comes back through showSuccessDelete, which moves on to
                                // the next document.
                                mPresenter.deleteQdtjd(djbh);
                            }
                        });
                    } else if ("审核".equals(content)) {
                        DialogUtil.showConfirmDialog(AddPriceAdjustmentFormActivity.this, "温馨提示", "该单据是否真的审核吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Approval uses the cached row's djbh and the logged-in user name;
                                // showSuccessFinish then re-reads the status.
                                mPresenter.approveGdtjd(dataBean.getDjbh(), UserManager.getUserName());
                            }
                        });

                    } else if ("终止".equals(content)) {
                        DialogUtil.showConfirmDialog(AddPriceAdjustmentFormActivity.this, "温馨提示", "该单据是否真的终止吗?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.terminatGdtjd(dataBean.getDjbh(), UserManager.getUserName());
                            }
                        });
                    }
                }

            }
        });

        // The right nav icon opens the menu as a drop-down shifted 56 dp to the left of the icon.
        setRightImg(R.mipmap.ic_nav_more, ImageView.ScaleType.CENTER_INSIDE, v -> {
            mMenuPop.showAsDropDown(v, -ConvertUtils.dp2px(56), 0);
        });
    }

    /**
     * Switches a viewed document into edit mode in place: viewType becomes 2, rows become
     * editable, the more-menu icon is hidden, the save icon is installed and the header fields are
     * wired through initClick.
     */
    private void eventEdit() {
        viewType = 2;
        headerBinding.llEdit.setVisibility(View.VISIBLE);
        for (FormInfoEntity.FormInfo.FormBean bean : adapter.getData()) {
            bean.setEdit(true);
        }

        adapter.notifyDataSetChanged();

        setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> {
            save();
        });
        goneRightImgV2();
        goneRightImg();
        initClick();
    }

    /**
     * Returns to read-only after the document turns out approved or terminated; the header click
     * listeners set by initClick stay attached.
     */
    private void eventEditFalse() {

        viewType = 0;
        headerBinding.llEdit.setVisibility(View.GONE);
        for (FormInfoEntity.FormInfo.FormBean bean : adapter.getData()) {
            bean.setEdit(false);
        }

        adapter.notifyDataSetChanged();
        goneRightImgV1();
    }

    /**
     * Wires every editable header field; called for add and edit modes and again from eventEdit.
     */
    private void initClick() {

        headerBinding.llStartTime.setOnClickListener(view -> {
            setDate(startTimeTv);
        });

        headerBinding.llEndTime.setOnClickListener(view -> {
            setDate(endTimeTv);
        });

        // The price item can only be chosen while the row list is empty, so rows are never
        // calculated for a different lxdj than the one they were added with.
        headerBinding.llPriceAdjustmentItem.setOnClickListener(view -> {
            if (adapter.getData().size() > 0) {
                return;
            }
            showCheckPopup();
        });

        headerBinding.llDiscount.setOnClickListener(view -> {
            // Position -1 makes editPrice write the result into the header discount, and xzdm 1 is
            // passed to the popup as for row discounts.
            editPrice(-1, discountTv.getText().toString(), -1, 1);
        });

        headerBinding.llNote.setOnClickListener(view -> {
            showMyDialog();
        });

        // Opens the object drawer with the XZDM condition and a fresh pre-check list built from
        // the objects already on the form.
        tvChooseOb.setOnClickListener(view -> {
            currentConditions = "{\"XZDM\":\"SD\"}";

            currentSelectList.clear();
            // 已选中的调价对象
            if (formInfo.getQdtjdmh() != null) {

                for (FormInfoEntity.FormInfo.FormObjectBean bean : formInfo.getQdtjdmh()) {
                    CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
                    if (fplx == 1) {
                        entitiesDTO.setName(bean.getKhmc());
                        entitiesDTO.setCode(bean.getKhdm());
                    } else {
                        entitiesDTO.setName(bean.getQdmc());
                        entitiesDTO.setCode(bean.getQddm());
                    }

                    currentSelectList.add(entitiesDTO);
                }
            }

            // The drawer is opened by getCommonFilterSuccess once page 1 arrives, not here.
            onRefresh(refreshTipLayout);

        });


        // fplx can only be changed while no objects are chosen and none were loaded, so the key
        // field used by createObject matches every object.
        headerBinding.llPriceAdjustmentObject.setOnClickListener(view -> {
            if ((formInfo.getQdtjdmh() != null && formInfo.getQdtjdmh().size() > 0
            ) || oList.size() > 0) {
                return;
            }

            if (BaseApplication.mInstance.hasSYHomePermission) {
                return;
            }

            showChooseObDialog();
        });

        // 扫一扫
        headerBinding.llScan.setOnClickListener(v -> {
            // Single scan opens CamActivity and continuous scan opens QRCodeActivity; both results
            // return through onActivityResult.
            prepareScan(false);
        });
        headerBinding.llScanMore.setOnClickListener(v -> {
            prepareScan(true);
        });

        headerBinding.llAddGoods.setOnClickListener(view -> {
            // Goods can only be added after a price item is chosen, because each row is calculated
            // with lxdj.
            if (priceAdjustmentItemTv.getText().toString() != null && priceAdjustmentItemTv.getText().toString().length() > 0) {
                List<FormInfoEntity.FormInfo.FormBean> gList = new ArrayList<>();

                if (formInfo != null && formInfo.getQdtjdmp() != null) {
                    for (FormInfoEntity.FormInfo.GoodsBean goodsBean : formInfo.getQdtjdmp()) {
                        FormInfoEntity.FormInfo.FormBean formBean = new FormInfoEntity.FormInfo.FormBean();
                        formBean.setgBean(goodsBean);
                        formBean.setType(0);
                        formBean.setEdit(viewType != 0);
                        formBean.calculate(formInfo.getLxdj());
                        gList.add(formBean);
                    }
                }

                Intent intent = new Intent(AddPriceAdjustmentFormActivity.this, FormAddGoodsListActivity.class);
                // The current goods go to the picker as FormBeans so it can show and keep them;
                // the list it returns replaces formInfo's goods.
                intent.putExtra("values", (Serializable) gList);
                intent.putExtra("lxdj", lxdj);
                // Request code 200 is handled in onActivityResult apart from the scan codes 1 and
                // 2.
                startActivityForResult(intent, 200);
            } else {
                baseShowToast("请先选择调价项");
            }
        });
    }

    // 时间选择器
    public void setDate(TextView tView) {
        //  时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so the range runs from 2013-01-01 to 2050-12-31.
        startDate.set(2013, 0, 1);
        endDate.set(2050, 11, 31);

        // The chosen date is formatted by DateUtils.getDate into the TextView passed in, which is
        // the field save() later reads.
        TimePickerView pvTime = new TimePickerBuilder(AddPriceAdjustmentFormActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tView.setText(DateUtils.getDate(date));
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(CommonUtils.dip2px(getMContext(), 8))//滚轮文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setSubmitColor(getResources().getColor(R.color.them_blue))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.text_color_3F87FF))//取消按钮文字颜色
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色
                .setDate(selectedDate)// 默认选中
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .build();

        // isDialog(true) makes the picker build a dialog; the layout changes and show() run only
        // when one exists.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            // The picker container spans the full width and sits at the bottom with no side
            // margins.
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
     * One editor for every number: position -1 is the header discount, otherwise index 0 to 4 set
     * je4 to je8, 5 sets zk and 6 sets byzd11, and each keeps byzd11 and zk consistent when the
     * row's priceOnOrOff flags sum to 2.
     */
    private void editPrice(int position, String oldPrice, int index, int xzdm) {
        String _title;
        // Row prices except index 5 get the two-decimal title; the header discount (position -1)
        // and index 5 get the 0 to 1 title.
        if (position != -1 && index != 5) {
            _title = "修改价格（保留两位小数）";
        } else {
            _title = "请输入折扣（0-1的小数）";
        }

        EditFormPricePopupWindow popup = (EditFormPricePopupWindow) new XPopup.Builder(this)
                .asCustom(new EditFormPricePopupWindow(this, xzdm));
        popup.setTitle(_title);
        popup.setOldPrice(oldPrice);
        popup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (position == -1) {
                    // The header discount keeps the popup text unchanged; it is used as the
                    // default zk for goods scanned later.
                    discountTv.setText(popup.price);
                    LogUtils.i("=========");
                } else {
                    FormInfoEntity.FormInfo.FormBean bean = adapter.getData().get(position);
                    int count = 0;
                    // Adds up the row's priceOnOrOff flags; byzd11 and zk are recomputed from each
                    // other only when the sum is exactly 2.
                    for (Integer i : bean.getPriceOnOrOff()) {
                        count += i;
                    }
                    LogUtils.i(count + "===" + bean.getgBean().getZk());
                    double t;
                    // Empty input counts as 0; non-numeric text would make parseDouble throw.
                    if (popup.price != null && popup.price.length() > 0) {
                        t = Double.parseDouble(popup.price);
                    } else {
                        t = 0;
                    }

                    switch (index) {
                        case 0:
                            // Indexes 0 to 4 set the matching je column, then autoCount scales it
                            // by the row's zk.
                            bean.getgBean().setJe4(t);
                            autoCount(bean, t, count);
                            break;

                        case 1:
                            bean.getgBean().setJe5(t);
                            autoCount(bean, t, count);
                            break;

                        case 2:
                            bean.getgBean().setJe6(t);
                            autoCount(bean, t, count);
                            break;

                        case 3:
                            bean.getgBean().setJe7(t);
                            autoCount(bean, t, count);
                            break;

                        case 4:
                            bean.getgBean().setJe8(t);
                            autoCount(bean, t, count);
                            break;

                        case 5:
                            // A zero entry is stored as 1, so zk is not 0 after this branch.
                            bean.getgBean().setZk(t == 0 ? 1 : t);
                            if (bean.getgBean().getZk() != 0 && count == 2) {
                                // cp is the first non-zero value among je4 to je8 and stays 0 when
                                // all are 0.
                                double cp = 0;
                                if (bean.getgBean().getJe4() != 0) {
                                    cp = bean.getgBean().getJe4();
                                } else if (bean.getgBean().getJe5() != 0) {
                                    cp = bean.getgBean().getJe5();
                                } else if (bean.getgBean().getJe6() != 0) {
                                    cp = bean.getgBean().getJe6();
                                } else if (bean.getgBean().getJe7() != 0) {
                                    cp = bean.getgBean().getJe7();
                                } else if (bean.getgBean().getJe8() != 0) {
                                    cp = bean.getgBean().getJe8();
                                }
                                // Example: je4 0, je5 200, zk 0.5 gives cp 200 and byzd11 100.
                                bean.getgBean().setByzd11(cp * bean.getgBean().getZk());
                                LogUtils.i(t + "===" + bean.getgBean().getZk());
                            }

                            break;

                        case 6:
                            // Stores the entered byzd11, then derives zk back from it.
                            bean.getgBean().setByzd11(t);
                            if (bean.getgBean().getZk() != 0 && count == 2) {
                                double cp = 0;
                                if (bean.getgBean().getJe4() != 0) {
                                    cp = bean.getgBean().getJe4();
                                } else if (bean.getgBean().getJe5() != 0) {
                                    cp = bean.getgBean().getJe5();
                                } else if (bean.getgBean().getJe6() != 0) {
                                    cp = bean.getgBean().getJe6();
                                } else if (bean.getgBean().getJe7() != 0) {
                                    cp = bean.getgBean().getJe7();
                                } else if (bean.getgBean().getJe8() != 0) {
                                    cp = bean.getgBean().getJe8();
                                }
                                // zk is rounded to two decimals: byzd11 85 over cp 100 gives 0.85,
                                // and 33 over 90 gives 0.3667, which rounds to 0.37.
                                double zekou = Math.round(t / cp * 100) / 100.0;
                                bean.getgBean().setZk(zekou);
                                LogUtils.i(t + "===" + bean.getgBean().getZk());
                            }

                            break;

                    }
                    // One refresh covers every branch, because the edited beans are shared with
                    // the shown rows.
                    adapter.notifyDataSetChanged();
                }
            }
        });
        popup.show();
    }

    /**
     * When zk is non-zero and the flags sum to 2, byzd11 becomes zk times the new price; zk 0.8
     * and price 100 give 80.
     */
    private void autoCount(FormInfoEntity.FormInfo.FormBean bean, double t, int count) {
        if (bean.getgBean().getZk() != 0 && count == 2) {
            LogUtils.i("===" + bean.getgBean().getZk() * t);
            bean.getgBean().setByzd11(bean.getgBean().getZk() * t);
        }
    }

    /**
     * The note popup opens with the current note and writes the result back to noteTv on confirm.
     */
    public void showMyDialog() {
        NotePopuWindown popup = (NotePopuWindown) new XPopup.Builder(this)
                .asCustom(new NotePopuWindown(this, noteTv.getText().toString()));
        popup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popup != null) {
                    String note = popup.getNote();
                    noteTv.setText(note);
                }
            }
        });

        popup.show();
    }

    private void showCheckPopup() {
        CheckFormPricePopupWindow popup = (CheckFormPricePopupWindow) new XPopup.Builder(this)
                .asCustom(new CheckFormPricePopupWindow(this));
        // The popup starts from the current selection so reopening shows what is already chosen.
        popup.setLxdj(lxdj);
        popup.setTitle("请选择调价项");
        popup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popup != null) {
                    // A non-empty result replaces lxdj in both the field and formInfo, and every
                    // shown row is recalculated with it.
                    if (!TextUtils.isEmpty(popup.lxdj)) {
                        LogUtils.i(popup.lxdj);
                        lxdj = popup.lxdj;
                        formInfo.setLxdj(lxdj);
                        formInfo.setShowString(lxdj);
                        for (FormInfoEntity.FormInfo.FormBean bean : adapter.getData()) {
                            bean.calculate(lxdj);
                        }
                    }

                    // The item label and the adapter's column display follow showStr; an empty
                    // showStr clears the label, which save() then reports as missing.
                    if (!TextUtils.isEmpty(popup.showStr)) {
                        LogUtils.i(popup.showStr);
                        adapter.setIsShow(popup.showStr);
                        priceAdjustmentItemTv.setText(popup.showStr);
                    } else {
                        priceAdjustmentItemTv.setText("");
                    }

                    adapter.notifyDataSetChanged();

                }
            }
        });
        popup.show();
    }

    /**
     * Empties the adapter's own list, which removes every row but keeps the header and footer.
     */
    public void clearList() {
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Empties the drawer results before a new page 1 is requested.
     */
    public void clearFilterList() {
        resultList.clear();
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 页面跳转回来的
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        回传数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("TAG", "onActivityResult:dataType == " + dataType);
        // Code 200 is the goods picker; its list becomes formInfo's goods in full, and the shown
        // rows change only while the goods tab is active.
        if (resultCode == RESULT_OK && requestCode == 200) {

            Serializable arrayList = data.getSerializableExtra("values");
            if (arrayList != null) {
                List<FormInfoEntity.FormInfo.FormBean> formPriceBeans = new ArrayList<>();
                // The picker returns FormBeans, so the cast matches what llAddGoods sent.
                formPriceBeans = (List<FormInfoEntity.FormInfo.FormBean>) arrayList;
                LogUtils.json(formPriceBeans);
                List<FormInfoEntity.FormInfo.GoodsBean> gList = new ArrayList<>();
                for (FormInfoEntity.FormInfo.FormBean formBean : formPriceBeans) {
                    gList.add(formBean.getgBean());
                }
                // Goods dropped in the picker disappear from formInfo here, and createDetail later
                // sends loaded ones as deleting.
                formInfo.setQdtjdmp(gList);

                formInfo.setLxdj(lxdj);

                // With the objects tab showing, the new goods appear the next time questionHot is
                // tapped.
                if (dataType == 0) {
                    clearList();
                    adapter.addData(0, formPriceBeans);
                    adapter.notifyDataSetChanged();
                }

            } else {
                // A result without values empties the goods list.
                List<FormInfoEntity.FormInfo.FormBean> formPriceBeans = new ArrayList<>();
                formInfo.setQdtjdmp(new ArrayList<>());
                formInfo.setLxdj(lxdj);

                if (dataType == 0) {
                    clearList();
                    adapter.addData(0, formPriceBeans);
                    adapter.notifyDataSetChanged();
                }

            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN && data != null) {
            // 扫码成功回调
            String scanResult = CameraScan.parseScanResult(data);
            // A single scan is wrapped as a one-element array with quantity "1" and scan mode
            // "sm", the same shape the continuous scanner returns as a whole array.
            JSONArray jsonArray = new JSONArray();
            JSONObject object = new JSONObject();
            object.put("sptm", scanResult);
            object.put("sl", "1");
            object.put("syfs", "sm");
            jsonArray.add(object);
            // play is true, so a barcode that cannot be used sounds the failure tone in
            // showGoodsPriceList.
            mPresenter.getGoodPriceList(jsonArray.toJSONString(), UserManager.getSYUserShopCode(), "sy", "0", true);
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN_CONTINUOUS && data != null) {
            // The continuous scanner returns a ready JSON array string in SCAN_RESULT, passed on
            // unchanged.
            String json = data.getStringExtra(CameraScan.SCAN_RESULT);
            Log.e("TAG", "onActivityResult: json" + json);
            if (json != null) {
                mPresenter.getGoodPriceList(json, UserManager.getSYUserShopCode(), "sy", "0", true);
            }

        }
    }

    /**
     * Loads the document detail; view mode sends "1" and other modes "0" as the second argument,
     * with "20" as the third.
     */
    public void getList() {
        if (djbh != null && djbh.length() > 0) {
            mPresenter.getQdtjddtl(djbh, viewType == 0 ? "1" : "0", "20");
        }
    }

    public void getFilterList() {
        // Example: fplx 0 requests sjlx 41 and fplx 1 requests sjlx 2, with pages of 15 rows
        // starting at filterIndex.
        int sjlx = fplx == 0 ? 41 : 2;
        mPresenter.getCommonFilter(sjlx + "", filterIndex, 15, currentConditions, false);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorType(int type) {

    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);

    }

    /**
     * These paging callbacks act on the drawer layout only, since the form list is not paged.
     */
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
        refreshTipLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshTipLayout.resetNoMoreData();
    }

    /**
     * After deletion, listeners are told to refresh and the screen moves on to the next cached
     * document.
     */
    @Override
    public void showSuccessDelete(String msg) {
        baseShowToast(msg);
        EventBus.getDefault().post(new DocRefreshEvent());
        // Example: deleting position 2 of five opens position 3 in view mode; deleting position 4
        // of five finds no next row, so the caller gets result 201 instead.
        docStatusPosition++;
        Intent intent = new Intent(this, AddPriceAdjustmentFormActivity.class);
        if (docStatusList != null && docStatusList.size() > docStatusPosition) {
            FormHistoryEntity.RowsBean bean = docStatusList.get(docStatusPosition);
            intent.putExtra("DOC_STATUS_POSITION", docStatusPosition);
            intent.putExtra("djbh", bean.getDjbh());
            intent.putExtra("jzr", bean.getZdr());
            intent.putExtra("type", 0);

            // The next screen starts 100 ms later on the main looper, after finish() has been
            // called below, with a slide transition.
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
     * After approve or terminate the detail is requested again with "1" and "1", and its reply
     * updates the status and menus.
     */
    @Override
    public void showSuccessFinish(String msg) {
        mPresenter.getQdtjddtl(djbh, "1", "1");
    }

    /**
     * Handles one drawer page: sets the list title by fplx, opens the drawer on page 1, pre-checks
     * rows already on the form and appends the page.
     */
    @Override
    public void getCommonFilterSuccess(CommonFilterEntity entity) {
        if (fplx == 1) {
            tvTitle.setText("店铺");
        } else {
            tvTitle.setText("渠道");
        }

        if (filterIndex == 1) {
            drawerLayout.openDrawer(Gravity.END);
        }

        // Paging stops once filterIndex passes the page count: with 3 pages, pages 1 to 3 are
        // added and the request for page 4 ends in refreshDataNo.
        if (entity != null && filterIndex <= entity.getPageCount()) {
            filterIndex++;

            // Rows whose code matches an object already on the form start checked, so confirming
            // keeps them.
            if (currentSelectList != null && currentSelectList.size() > 0) {
                for (int i = 0; i < entity.getEntities().size(); i++) {
                    String code = entity.getEntities().get(i).getCode();
                    for (int j = 0; j < currentSelectList.size(); j++) {
                        if (code.equals(currentSelectList.get(j).getCode())) {
                            entity.getEntities().get(i).setCheck(true);
                        }
                    }
                }
            }
            // When the selected-only tab has pointed the adapter at its own list, new rows go into
            // resultList without being shown until the all-results tab is picked.
            if (resultAdapter.getData() == resultList) {
                resultAdapter.addData(entity.getEntities());
            } else {
                resultList.addAll(entity.getEntities());
            }

        } else {
            // An empty first page reports error type 1001; later pages only mark the list as
            // complete.
            if (filterIndex == 1) {
                showErrorType(1001);
            } else {
                refreshDataNo();
            }
        }
    }

    @Override
    public void showQdtjddtl(FormInfoEntity entity, String scene) {
        // Scene "1" only refreshes the document status; the form fields stay as they are.
        if ("1".equals(scene)) {
            refreshStatusLayout(entity);
            return;
        }

        if (entity != null) {
            // Replaces the working document and fills every header field from it.
            formInfo = entity.getData();
            lxdj = formInfo.getLxdj();
            formInfo.setShowString(formInfo.getLxdj());
            startTimeTv.setText(DateUtils.dateFormat3(formInfo.getRq_1()));
            endTimeTv.setText(DateUtils.dateFormat3(formInfo.getRq_2()));
            priceAdjustmentItemTv.setText(formInfo.getShowLxdj());
            adapter.setIsShow(formInfo.getShowLxdj());
            discountTv.setText(NumberUtils.fromat1(formInfo.getCj()));
            noteTv.setText(formInfo.getBz());
            // fplx comes back as a string; text that is not a number makes parseInt throw.
            int type = Integer.parseInt(formInfo.getFplx());
            if (type == 0) {
                priceAdjustmentObjectTv.setText("渠道调价");
                tvChooseOb.setText("渠道选择");
            } else {
                priceAdjustmentObjectTv.setText("客户调价");
                tvChooseOb.setText("客户选择");
            }
            fplx = type;

            // Each loaded object gets the form's fplx so later rows and diffs use the same key
            // field.
            for (FormInfoEntity.FormInfo.FormObjectBean bean : entity.getData().getQdtjdmh()) {
                bean.setFplx(type);
            }

            // Snapshots of the loaded objects and goods, taken before any edit, are the baseline
            // for save()'s updating and deleting markers.
            oList.clear();
            oList.addAll(entity.getData().getQdtjdmh());

            tmpGoods.clear();
            List<FormInfoEntity.FormInfo.FormBean> gList = new ArrayList<>();

            for (FormInfoEntity.FormInfo.GoodsBean goodsBean : formInfo.getQdtjdmp()) {
                tmpGoods.put(goodsBean.getSpdm(), goodsBean);
                FormInfoEntity.FormInfo.FormBean formBean = new FormInfoEntity.FormInfo.FormBean();
                formBean.setgBean(goodsBean);
                formBean.setType(0);
                formBean.setEdit(viewType != 0);
                formBean.calculate(formInfo.getLxdj());
                gList.add(formBean);
            }

            // Rows are appended without clearing first, so the list is expected to be empty when
            // the detail arrives.
            adapter.addData(gList);

        } else {
            // index stays 1 in this class, so a null detail reports error type 1001.
            if (index == 1) {
                showErrorType(1001);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * Updates the cached row's status, the status label and the menu from the re-read detail.
     */
    private void refreshStatusLayout(FormInfoEntity entity) {
        if (entity != null) {
            FormInfoEntity.FormInfo data = entity.getData();
            if (data != null) {
                // 1 已审核，否则为草稿
                String jz = data.getJz();
                // 1 已终止，否则已审核
                String sp = data.getSp();

                if (docStatusList != null && docStatusList.size() > docStatusPosition) {
                    FormHistoryEntity.RowsBean bean = docStatusList.get(docStatusPosition);
                    // jz "1" locks editing; sp then separates Terminated (all right-hand icons
                    // hidden) from Approved (menu switched to sendList); otherwise the row goes
                    // back to Draft with the draftList menu.
                    if ("1".equals(jz)) {
                        eventEditFalse();

                        if ("1".equals(sp)) {
                            bean.setStatus(FormHistoryEntity.FormStatus.Terminated);
                            headerBinding.tvDocStatus.setText("已终止");
                            headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                            goneRightAll();
                        } else {
                            bean.setStatus(FormHistoryEntity.FormStatus.Approved);
                            headerBinding.tvDocStatus.setText("已审核");
                            headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                            eventAdapter.setNewData(sendList);
                        }

                    } else {
                        bean.setStatus(FormHistoryEntity.FormStatus.Draft);
                        headerBinding.tvDocStatus.setText("");
                        headerBinding.rlDocStatus.setVisibility(View.GONE);
                        eventAdapter.setNewData(draftList);
                    }
                }

            }
        }
    }

    /**
     * Turns a price-lookup reply for scanned barcodes into goods rows; every failure path shows a
     * toast and plays the failure sound when play is set.
     */
    @Override
    public void showGoodsPriceList(SyShowPriceListEntity entity, boolean play) {
        if (entity != null) {
            List<FormInfoEntity.FormInfo.FormBean> bList = new ArrayList<>();
            List<SyShowPriceListEntity.DataBean> data = entity.getData();
            if (data != null && data.size() > 0) {
                for (SyShowPriceListEntity.DataBean dataBean : data) {
                    // Every returned row must carry both gg1_dm and gg2_dm; the first row missing
                    // either stops the whole batch before anything is added, so a mixed reply adds
                    // nothing.
                    if (!TextUtils.isEmpty(dataBean.getGg1_dm()) && !TextUtils.isEmpty(dataBean.getGg2_dm())) {

                    } else {
                        showToast("条码无效");
                        hideLoading();
                        if (play) {
                            soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                        }

                        return;
                    }
                }

                List<FormInfoEntity.FormInfo.GoodsBean> gList = new ArrayList<>();

                // Detail numbers continue after the highest number held by the form's goods,
                // including loaded goods that were deleted and go out as "deleting".
                int nextNo = 0;
                // Example: three current goods with mxbh 1, 2 and 5 and a deleted loaded good with
                // mxbh 7 give nextNo 7, so the first new good gets 8 and the next gets 9.
                if (formInfo.getQdtjdmp() != null) {
                    nextNo = formInfo.getQdtjdmp().size();
                    for (FormInfoEntity.FormInfo.GoodsBean g : formInfo.getQdtjdmp()) {
                        nextNo = Math.max(nextNo, g.getMxbh());
                    }
                }
                for (FormInfoEntity.FormInfo.GoodsBean g : tmpGoods.values()) {
                    nextNo = Math.max(nextNo, g.getMxbh());
                }

                // Rows are added only when the reply status is 1; any other status shows the
                // no-goods toast.
                if (entity.getStatus() == 1 && data.size() > 0) {

                    for (SyShowPriceListEntity.DataBean dataBean : data) {
                        // A good whose spdm is already on the form is skipped, so scanning it
                        // again changes nothing.
                        if (!have(dataBean)) {

                            FormInfoEntity.FormInfo.GoodsBean bean = new FormInfoEntity.FormInfo.GoodsBean();
                            bean.setDjbh(djbh == null ? "" : djbh);
                            bean.setSpdm(dataBean.getSpdm());
                            bean.setSpmc(dataBean.getSpmc());
                            bean.setBz(dataBean.getBz());
                            bean.setBig_img(dataBean.getBig_img());
                            bean.setSmall_img(dataBean.getSmall_img());
                            // ckj and bzj come back as strings; parseDouble throws on null or text
                            // that is not a number.
                            bean.setByzd8(Double.parseDouble(dataBean.getCkj()));
                            // New goods take the header discount as zk, defaulting to 1 when the
                            // field is empty.
                            String o = discountTv.getText().toString();
                            if (TextUtils.isEmpty(o)) {
                                o = "1";
                            }
                            double zekou = Double.parseDouble(o);
                            // Example: bzj "120" with discount "0.8" gives byzd11 96.
                            bean.setByzd11(Double.parseDouble(dataBean.getBzj()) * zekou);
                            // je4 starts at ckj and the other je columns at 0, so je4 is the first
                            // non-zero price editPrice finds for cp.
                            bean.setJe4(Double.parseDouble(dataBean.getCkj()));
                            bean.setJe5(0);
                            bean.setJe6(0);
                            bean.setJe7(0);
                            bean.setJe8(0);
                            // Each new good takes the next free detail number of the form.
                            nextNo++;
                            bean.setMibh(String.valueOf(nextNo));
                            bean.setMxbh(nextNo);
                            bean.setZjf(dataBean.getZjf());
                            bean.setZk(zekou);
                            // Inserting at 0 puts new goods ahead of the existing ones in
                            // formInfo, with the last new row of the reply first.
                            gList.add(0, bean);


                            FormInfoEntity.FormInfo.FormBean formBean = new FormInfoEntity.FormInfo.FormBean();
                            formBean.setgBean(bean);
                            formBean.setType(0);
                            formBean.setEdit(viewType != 0);
                            formBean.calculate(formInfo.getLxdj());
                            bList.add(formBean);


                        }
                    }

                    LogUtils.json(formInfo);
                    // Existing goods follow the new ones, and the combined list replaces
                    // formInfo's goods.
                    if (formInfo.getQdtjdmp() != null && formInfo.getQdtjdmp().size() > 0) {
                        LogUtils.i("gList.addAll(formInfo.getQdtjdmp());");
                        gList.addAll(formInfo.getQdtjdmp());
                    }

                    LogUtils.i(gList.size());
                    formInfo.setQdtjdmp(gList);


                    // On the goods tab the new rows are inserted at the top; on the objects tab
                    // the object rows are rebuilt instead, and the new goods show up on the next
                    // switch.
                    if (dataType == 0) {
                        adapter.addData(0, bList);
                    } else {
                        clearList();

                        bList.clear();

                        if (formInfo.getQdtjdmh() != null && formInfo.getQdtjdmh().size() > 0) {
                            for (FormInfoEntity.FormInfo.FormObjectBean bean : formInfo.getQdtjdmh()) {
                                FormInfoEntity.FormInfo.FormBean boBean = new FormInfoEntity.FormInfo.FormBean();
                                boBean.setfBean(bean);
                                boBean.setType(1);
                                boBean.setEdit(viewType != 0);
                                bList.add(boBean);
                            }
                        }

                        adapter.addData(bList);


                    }
                } else {
                    showToast("没有对应的商品信息");
                    if (play) {
                        soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                    }
                }
            } else {
                showToast("没有对应的商品信息");
                if (play) {
                    soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                }
            }

        } else {
            showToast("没有对应的商品信息");
            if (play) {
                soundPool.play(soundFailed, 1, 1, 0, 0, 1);
            }
        }

    }

    /**
     * Duplicate check against the form's current goods by spdm; new rows from the same reply are
     * not in the form yet while the loop runs.
     */
    private boolean have(SyShowPriceListEntity.DataBean dataBean) {
        if (formInfo.getQdtjdmp() != null && formInfo.getQdtjdmp().size() > 0) {
            for (FormInfoEntity.FormInfo.GoodsBean bean : formInfo.getQdtjdmp()) {
                if (bean.getSpdm().equals(dataBean.getSpdm())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Delete-type results reload the document in place; any other type returns result 200 with a
     * message and closes the screen.
     */
    @Override
    public void showSeccuss(String content, FormNullEntity.FormNullType type) {
        baseShowToast(content);
        if (type != FormNullEntity.FormNullType.Delete) {
            Intent intent = new Intent();

            //将data 传回给上一个activity
            intent.putExtra("message", "保存成功");

            setResult(200, intent);

            LogUtils.i("FormNullType.Delete");
            finish();
        } else {
            clearList();
            getList();
        }

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        Log.e("TAG", "onLoadMore: " + refreshLayout + "refreshTipLayout :" + refreshTipLayout);
        // Dispatches by instance: the drawer layout loads the next filter page, and any other
        // layout reloads the detail.
        if (refreshLayout == refreshTipLayout) {
            getFilterList();
        } else {
            getList();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Only the drawer list refreshes: paging goes back to page 1, the no-more-data flag is
        // cleared, and the old rows are dropped before the request.
        if (refreshLayout == refreshTipLayout) {
            // 筛选刷新
            filterIndex = 1;

            resetDataNo();

            clearFilterList();
            getFilterList();
        }
    }

    /**
     * Removes the first good with the same spdm from formInfo; leaving the loop right after
     * remove() means the iterator is not advanced over the changed list, which would throw
     * ConcurrentModificationException.
     */
    private void deleteGoods(FormInfoEntity.FormInfo.FormBean formBean) {
        for (FormInfoEntity.FormInfo.GoodsBean bean : formInfo.getQdtjdmp()) {
            if (formBean.getgBean().getSpdm().equals(bean.getSpdm())) {
                formInfo.getQdtjdmp().remove(bean);
                break;
            }
        }
    }

    /**
     * Removes the matching object by khdm for fplx 1 or qddm for fplx 0, then leaves the loop for
     * the same reason as deleteGoods.
     */
    private void deleteOb(FormInfoEntity.FormInfo.FormBean formBean) {
        for (FormInfoEntity.FormInfo.FormObjectBean bean : formInfo.getQdtjdmh()) {
            if (fplx == 1) {
                if (formBean.getfBean().getKhdm().equals(bean.getKhdm())) {
                    formInfo.getQdtjdmh().remove(bean);
                    return;
                }
            } else if (fplx == 0) {
                if (formBean.getfBean().getQddm().equals(bean.getQddm())) {
                    formInfo.getQdtjdmh().remove(bean);
                    break;
                }
            }
        }
    }

    /**
     * Maps each row cell or edit icon to an editPrice index, and handles the two delete icons by
     * removing the row and the matching form entry.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        FormInfoEntity.FormInfo.FormBean formBean = (FormInfoEntity.FormInfo.FormBean) adapter.getData().get(position);

        switch (view.getId()) {
            case R.id.ll_price_zhj:
            case R.id.img_edit7:
                // byzd11 uses index 6, je4 to je8 use 0 to 4; prices pass Integer.MAX_VALUE as
                // xzdm to the popup.
                editPrice(position, formBean.getgBean().getByzd11() + "", 6, Integer.MAX_VALUE);
                break;
            case R.id.ll_layout1:
            case R.id.img_edit1:
                editPrice(position, formBean.getgBean().getJe4() + "", 0, Integer.MAX_VALUE);
                break;
            case R.id.ll_layout2:
            case R.id.img_edit2:
                editPrice(position, formBean.getgBean().getJe5() + "", 1, Integer.MAX_VALUE);
                break;
            case R.id.ll_layout3:
            case R.id.img_edit3:
                editPrice(position, formBean.getgBean().getJe6() + "", 2, Integer.MAX_VALUE);
                break;
            case R.id.ll_layout4:
            case R.id.img_edit4:
                editPrice(position, formBean.getgBean().getJe7() + "", 3, Integer.MAX_VALUE);
                break;
            case R.id.ll_layout5:
            case R.id.img_edit5:

                editPrice(position, formBean.getgBean().getJe8() + "", 4, Integer.MAX_VALUE);
                break;

            case R.id.ll_layout6:
            case R.id.img_edit6:
                // Row discount uses index 5 and passes xzdm 1, the same value as the header
                // discount.
                editPrice(position, formBean.getgBean().getZk() + "", 5, 1);
                break;

            case R.id.img_delete:
                Log.e("TAG", "onItemChildClick: delete");
                // The row leaves the shown list and the good leaves formInfo, so a loaded good is
                // later sent as deleting by createDetail.
                list.remove(position);
                deleteGoods(formBean);
                adapter.notifyDataSetChanged();
                break;
            case R.id.img_delete_ob:
                list.remove(position);
                deleteOb(formBean);
                adapter.notifyDataSetChanged();
                break;

        }
    }


    /**
     * Scan request codes 1 and 2 keep the two scanner results apart in onActivityResult and differ
     * from the picker's 200; the two keys carry the title and mode to the scanner.
     */
    public static final int REQUEST_CODE_SCAN = 1;
    public static final int REQUEST_CODE_SCAN_CONTINUOUS = 2;
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";

    /**
     * A reply with status 1 and at least one row counts currCode as scanned; any other reply shows
     * currCode as a toast.
     */
    @Override
    public void showGoodsPrice(SyShowPriceListEntity entity) {
        if (entity != null && entity.getStatus() == 1 && entity.getData() != null && entity.getData().size() > 0) {
            showTip(currCode);
        } else {
            showErrorToast(currCode);
        }
    }

    @Override
    public void showErrorToast(String message) {
        baseShowToast(message);
    }

    /**
     * Running scan tallies: total counts every accepted scan, skuNum counts distinct codes, and
     * goodMap holds the per-code count.
     */
    private int total = 0;
    private int skuNum = 0;
    private List<String> codes = new ArrayList<>();
    HashMap<String, SYXiaoShouActivity.Good> goodMap = new HashMap<>();

    /**
     * Example: codes A, A, B give total 3, skuNum 2, and A's count 2.
     */
    private void showTip(String currCode) {
        total++;
        if (!codes.contains(currCode)) {
            codes.add(currCode);
            SYXiaoShouActivity.Good good = new SYXiaoShouActivity.Good();
            good.setCode(currCode);
            good.setNum(1);
            goodMap.put(currCode, good);
            skuNum++;
        } else {
            SYXiaoShouActivity.Good good = goodMap.get(currCode);
            good.setNum(good.getNum() + 1);
        }
        tvTip.setText("总数：" + total + "，SKU数：" + skuNum);
    }

    private TextView tvTip;

    /**
     * Toggles the check flag of a drawer row while the adapter still has the first listener set in
     * initResultRecyclerView.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof QueryConditionFilterAdapter) {
            resultList.get(position).setCheck(!resultList.get(position).isCheck());
            resultAdapter.notifyDataSetChanged();
        }
    }

    private String currCode = "";

    private void prepareScan(boolean continuous) {
        // Without camera permission an explanation popup is shown first, and the scanner starts
        // only from its yes button.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            PermissionPopuWindown windown = (PermissionPopuWindown) new XPopup.Builder(this)
                    .asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            windown.setYesOnClickListener(view -> {
                beforeStart(continuous);
                windown.dismiss();
            });
            windown.show();

        } else {
            beforeStart(continuous);
        }

    }


    private void beforeStart(boolean continuous) {
        if (continuous) {
            startScan(QRCodeActivity.class, "扫描条形码", true);
        } else {
            startScan(CamActivity.class, "扫描条形码", false);
        }
    }

    /**
     * 打开预览视图
     */
    private void startScan(Class<?> cls, String title, boolean isContinuous) {
        // The scanner opens with custom enter and exit animations and reports back under request
        // code 2 for continuous mode or 1 for a single scan.
        ActivityOptionsCompat options = ActivityOptionsCompat
                .makeCustomAnimation(this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(this, cls);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_IS_CONTINUOUS, isContinuous);
        ActivityCompat.startActivityForResult(this, intent, isContinuous ? REQUEST_CODE_SCAN_CONTINUOUS : REQUEST_CODE_SCAN, options.toBundle());
    }


    /**
     * Two tabs over the same results: radio_one shows every row for toggling, and radio_two shows
     * only checked rows, where a tap removes and unchecks one.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.radio_one) {
            // Rows are reset to type 0 so the adapter draws them as toggles again after the
            // selected tab set them to 1.
            for (int j = 0; j < resultList.size(); j++) {
                resultList.get(j).setType(0);
            }

            resultAdapter.setNewData(resultList);

            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    resultList.get(position).setCheck(!resultList.get(position).isCheck());
                    resultAdapter.notifyDataSetChanged();
                }
            });
        } else if (checkedId == R.id.radio_two) {
            // tempList is rebuilt on each switch to the selected tab, and the listener below
            // captures this copy.
            List<CommonFilterEntity.EntitiesDTO> tempList = new ArrayList<>();

            for (int j = 0; j < resultList.size(); j++) {
                CommonFilterEntity.EntitiesDTO dto = resultList.get(j);
                if (dto.isCheck()) {
                    dto.setType(1);
                    tempList.add(dto);
                }
            }

            resultAdapter.setNewData(tempList);

            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (tempList.size() > 0) {
                        // A tap takes the row out of the selected view and clears its check flag
                        // in resultList by matching code, so confirming will not add it.
                        CommonFilterEntity.EntitiesDTO dto = tempList.remove(position);
                        for (int i = 0; i < resultList.size(); i++) {
                            if (dto.getCode().equals(resultList.get(i).getCode())) {
                                resultList.get(i).setCheck(false);
                                break;
                            }
                        }
                        resultAdapter.notifyDataSetChanged();
                    }
                }
            });


        }
    }

    /**
     * Buttons in the drawer: search, cancel (close without change) and confirm, which replaces
     * formInfo's objects with the selection.
     */
    @Override
    @OnClick({R.id.tv_draw_cancel, R.id.tv_draw_ensure, R.id.tv_search})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_search:
                search();
                break;
            case R.id.tv_draw_cancel:
                drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.tv_draw_ensure:
                // Confirming switches the form to the objects tab, since the rebuilt rows below
                // are object rows.
                dataType = 1;
                List<FormInfoEntity.FormInfo.FormObjectBean> bList = new ArrayList<>();
                List<FormInfoEntity.FormInfo.FormBean> formBeanList = new ArrayList<>();
                // For fplx 1 the user's own shop is kept from the earlier object list even if it
                // is not checked in the results.
                if (fplx == 1) {
                    for (CommonFilterEntity.EntitiesDTO dto : currentSelectList) {

                        if (dto.getCode().equals(UserManager.getSYUserShopCode())) {
                            FormInfoEntity.FormInfo.FormBean formBean = new FormInfoEntity.FormInfo.FormBean();
                            FormInfoEntity.FormInfo.FormObjectBean bean = new FormInfoEntity.FormInfo.FormObjectBean();
                            bean.setKhdm(dto.getCode());
                            bean.setKhmc(dto.getName());
                            bean.setFplx(fplx);
                            formBean.setfBean(bean);
                            formBean.setEdit(viewType != 0);
                            formBean.setType(1);
                            bList.add(bean);
                            formBeanList.add(formBean);
                        }
                    }
                }

                // Every checked result row becomes an object keyed by khdm or qddm according to
                // fplx.
                for (int i = 0; i < resultList.size(); i++) {
                    CommonFilterEntity.EntitiesDTO dto = resultList.get(i);
                    if (dto.isCheck()) {
                        FormInfoEntity.FormInfo.FormBean formBean = new FormInfoEntity.FormInfo.FormBean();
                        FormInfoEntity.FormInfo.FormObjectBean bean = new FormInfoEntity.FormInfo.FormObjectBean();
                        if (fplx == 1) {
                            bean.setKhdm(dto.getCode());
                            bean.setKhmc(dto.getName());
                        } else {
                            bean.setQddm(dto.getCode());
                            bean.setQdmc(dto.getName());
                        }

                        bean.setFplx(fplx);
                        formBean.setfBean(bean);
                        formBean.setEdit(viewType != 0);
                        formBean.setType(1);
                        bList.add(bean);
                        formBeanList.add(formBean);
                    }
                }

                // The new list replaces the old objects entirely; save() then compares it with
                // oList to mark updated and deleted objects.
                formInfo.setQdtjdmh(bList);

                clearList();
                adapter.addData(formBeanList);
                adapter.notifyDataSetChanged();
                drawerLayout.closeDrawer(Gravity.END);
                break;
        }
    }
}
