/*
 * Lets a user create, edit or view one return notice document: a header form (business date,
 * return type, receiving warehouse, note) above a list of goods rows, each row holding the sku
 * lines of one spdm. Goods come from a camera or Bluetooth scan screen, a hardware scanner that
 * types into the window, a goods picker that hands its choices back through a local database, or a
 * colour and size popup. After goods changes, the rows are uploaded through the presenter's
 * updateDetail. viewType steers the screen: 0 is read-only with a permission-driven action menu
 * (edit, delete, approve, terminate, reverse), 1 is a new document and 2 is editing an existing
 * one. mList keeps a flat list of the skus in the adapter rows, while deleteList and
 * deleteMainList queue removed skus and rows for the next upload; a new document has no djbh yet,
 * so scanning or adding goods first saves the header and the save callback resumes the requested
 * action.
 */
package com.galronex.f8laike.view.activity.store;

import android.Manifest;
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
import com.galronex.f8laike.contract.purchase.IMatchNoticeReturnContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
import com.galronex.f8laike.customview.popuwindow.AlertTimeRulePopuWindow;
import com.galronex.f8laike.customview.popuwindow.BottomGoodsEditPopuWindown;
import com.galronex.f8laike.customview.popuwindow.FormPriceAgreePopupWindow;
import com.galronex.f8laike.customview.popuwindow.NotePopuWindown;
import com.galronex.f8laike.customview.popuwindow.PermissionPopuWindown;
import com.galronex.f8laike.customview.popuwindow.ShareBasePopupWindow;
import com.galronex.f8laike.customview.popuwindow.WholesaleEditPrice2PopuWindown;
import com.galronex.f8laike.databinding.ActivityAddMatchBinding;
import com.galronex.f8laike.databinding.FooterEditDistributionBinding;
import com.galronex.f8laike.databinding.HeaderStoreNoticeReturnBinding;
import com.galronex.f8laike.db.DaoUtilsStore;
import com.galronex.f8laike.db.GoodsDetailBean;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.DisplayNameEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.WholesaleChannelBean;
import com.galronex.f8laike.entity.bean.MatchListBean;
import com.galronex.f8laike.entity.bean.MatchStockInfoBean;
import com.galronex.f8laike.entity.bean.MatchWarehouseInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean;
import com.galronex.f8laike.entity.bean.WholesaleSaveBean;
import com.galronex.f8laike.entity.event.DocRefreshEvent;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.RejectedTypeEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity.DataBean.SizeinfoBean;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.presenter.purchase.MatchNoticeReturnPresenter;
import com.galronex.f8laike.utils.BluetoothUtils;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DataManageUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.SYAddGoodsListActivity;
import com.galronex.f8laike.view.activity.purchase.NoticeReturnHistoryActivity;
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
 * Acts as the presenter's view and as the one listener for both refresh layouts, the goods
 * adapter's child clicks, the drawer's filter list and its radio group. onLoadMore and onRefresh
 * tell the two refresh layouts apart by identity, and onItemClick reacts only to the drawer's
 * QueryConditionFilterAdapter.
 */
public class AddNoticeReturnStoreActivity extends XDBaseActivity<IMatchNoticeReturnContract.View, MatchNoticeReturnPresenter>
        implements IMatchNoticeReturnContract.View, OnLoadMoreListener, OnRefreshListener, OnItemClickListener, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Remembers which action triggered the first save of a new document: 1 is a single scan, 2 a
     * continuous scan and 3 the goods picker. showSaveSuccess reads it once the server has
     * returned a djbh, so the action then runs against a saved document.
     */
    private int clickType;

    /**
     * When true, the save callbacks send an sh1 approval for djbh with today's date instead of
     * closing the screen. They clear the flag first, so the following success is handled normally.
     */
    private boolean isCheck;
    private ActivityAddMatchBinding binding;
    /**
     * Passed unchanged as the wholesale_type extra and as the table argument to the goods picker,
     * the scanner screens and every goods lookup, so all of them use the same value.
     */
    private String TableName = "PTSND";

    /**
     * Flat list of every SkuBean on the document across all rows. It feeds duplicate checks for
     * scans and picker results, prefills the size popup, gives the next mibh, and is searched when
     * sizes or rows are removed. Any code that adds or drops a sku in a row has to do the same
     * here, or the popup and the duplicate checks will disagree with the list.
     */
    ArrayList<SkuBean> mList = new ArrayList<>();

    /**
     * Keeps, per spdm, the goods detail response last confirmed in the size popup. Reopening the
     * popup for that goods then shows the earlier selection without another request.
     * editBottomData fills it, and deleting the row removes the entry.
     */
    HashMap<String, SyGoodsDetailEntity> goodCarMap = new HashMap<>();

    /*** 扫码失败提示音 */
    private SoundPool soundPool;
    /**
     * Sound id returned by SoundPool.load; played when a lookup started with the fail flag returns
     * no usable goods.
     */
    private int soundFailed;

    /**
     * Builds a pool for short sonification clips with up to 10 streams at once, then loads the
     * failure sound. SoundPool.load works asynchronously, so a play issued before loading finishes
     * may stay silent.
     */
    private void initPool() {
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder()
                .setMaxStreams(10)
                .setAudioAttributes(audioAttributes)
                .build();

        soundFailed = soundPool.load(this, R.raw.music, 1);
    }

    /**
     * Pauses anything still playing, frees the native pool and nulls the field so the released
     * instance is not used again; it runs from onDestroy.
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
        releaseSoundPool();
    }

    /**
     * Request codes for the two scan flows. onActivityResult uses them to tell single-scan
     * results, which carry one code, from continuous results, which carry a ready goods JSON.
     */
    public static final int REQUEST_CODE_SCAN = 1;
    public static final int REQUEST_CODE_SCAN_CONTINUOUS = 2;
    /**
     * Extra keys the scanner screens read for their title and for whether they stay open for
     * continuous scanning.
     */
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";

    @NonNull
    @Override
    public View getLayoutView() {
        // The binding has to exist before initViewsAndEvents runs, because every later setup step
        // reaches its views through it.
        binding = ActivityAddMatchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        // The content view comes from getLayoutView, so no resource id is returned here.
        return 0;
    }

    @Override
    public void onBackPressed() {
        // Leaving a new or edited document asks whether to save when there is data. addHeaderView
        // presets the business date to today, so isHaveData is true as long as that date is set,
        // and leaving these modes goes through the dialog.
        if (viewType != 0 && isHaveData()) {
            showDialog();
        } else {
            // In view mode, or with nothing entered, the caller gets RESULT_CANCELED with the
            // current viewType under "type".
            Intent intent = new Intent();
            intent.putExtra("type", viewType);
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * Adapter of the action menu built by initMorePopup; refreshStatusLayout swaps its data to the
     * menu that fits a newly loaded status.
     */
    private BaseQuickAdapter eventAdapter;
    /**
     * Read from NOTICE_TYPE. It decides where djbh shows in the footer, whether loaded pages add
     * rows (1 fills only the header), how loaded quantities are recalculated (2 to 6), which state
     * loaded skus get when editing, and whether a save opens the history list.
     */
    private int noticeType;
    /**
     * 0 is read-only, 1 a new document and 2 editing an existing document; eventEdit and
     * eventEditFalse switch between 2 and 0 without reopening the screen.
     */
    private int viewType;
    /**
     * Shown as producer in the footer and sent as zdr on save.
     */
    private String jzr;
    /**
     * Identifies the document for every presenter call; it stays empty for a new document until
     * the first save returns one.
     */
    private String djbh;
    private String ydjh;
    private String zdr;
    /**
     * Copied into the edit flag of every row created from scans, the picker or a loaded page.
     */
    private boolean isEdit = true;
    /**
     * True while the filter drawer is in use; onClick then ignores date, note, add-goods,
     * warehouse and return-type taps until confirm, cancel or closing the drawer clears it.
     */
    private boolean isDrawer = false;

    @Override
    public void initViewsAndEvents() {
        // Permissions are read before initRecyclerView because the adapter receives them there.
        setBackView(view -> onBackPressed());
        showPricePermission = PermissionUtil.getShowPricePermission("MSA5005");
        showBzjPermission = PermissionUtil.getShowBzjPermission("MSA5005");
        editPricePermission =PermissionUtil.getEditPricePermission("MSA5005");
        initPool();
        Intent intent = getIntent();
        // The documents stored as JSON under DOC_STATUS_DATA, with the index from
        // DOC_STATUS_POSITION, give this document's status for the menu and the next document to
        // open after a delete. Gson.fromJson returns null for a null or empty string, so
        // docStatusList may be null and later uses check it.
        String docStatusData = SPUtils.getInstance().getString("DOC_STATUS_DATA");
        Type listType = new TypeToken<ArrayList<MatchListBean.DataBean>>() {
        }.getType();
        docStatusList = new Gson().fromJson(docStatusData, listType);
        docStatusPosition = intent.getIntExtra("DOC_STATUS_POSITION", -1);
        noticeType = intent.getIntExtra("NOTICE_TYPE", 0);
        matchStockInfoBean = (MatchStockInfoBean) intent.getSerializableExtra("notice_info");
        viewType = intent.getIntExtra("type", 0);
        jzr = intent.getStringExtra("jzr");
        djbh = intent.getStringExtra("djbh");
        // Normalised to an empty string so later isEmpty checks and text built from it never meet
        // null.
        if (TextUtils.isEmpty(djbh)) {
            djbh = "";
        }
        // initRecyclerView has to run before initTitle, because the header binding that initTitle
        // writes to is created in addHeaderView from there. initDrawerLayout comes last and starts
        // the first detail load.
        initRecyclerView();
        initTitle();
        initResultRecyclerView();
        initDrawerLayout();
    }

    private void initTitle() {
        // New document: a save button on the right, and the return type is preselected with the
        // entry named "未定义" and code "000", so save finds an lxdm even if the drawer is never
        // opened.
        if (viewType == 1) {
            setTitleName("新增退货通知单");
            setRightImg(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, (View v) -> {
                save(true);
            });
            headerBinding.tvReturnType.setText("未定义");
            CommonFilterEntity.EntitiesDTO dto = new CommonFilterEntity.EntitiesDTO();
            dto.setName("未定义");
            dto.setCode("000");
            dto.setCheck(true);
            currentSelectListType.add(dto);

        } else if (viewType == 2) {
            // Editing an existing document only adds a save button; header values arrive later
            // from setTopDetail.
            setTitleName("退货通知单");
            setTitleDjbh(djbh);
            setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, (View v) -> {
                save(true);
            });
        } else {
            // View mode: a share button is added only when the QX56 permission is granted and djbh
            // is not empty. The approval menu is attached separately in addHeaderView.
            setTitleName("退货通知单");
            setTitleDjbh(djbh);
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> permissions = PermissionUtil.getDocumentPermission("MSA5005");
            if (permissions != null) {
                /*** 有分享权限时显示分享按钮 */
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO dto : permissions) {
                    if ("QX56".equals(dto.getButtonCode())) {
                        if (dto.isHasPermission()) {
                            if (!TextUtils.isEmpty(djbh)) {
                                setRightImg2(R.mipmap.img_share, ImageView.ScaleType.CENTER_INSIDE, (View v) -> {
                                    // Values are formatted when the button is tapped, so the
                                    // shared text carries the totals and header fields of that
                                    // moment. The amount becomes "*" without price permission.
                                    js = NumberUtils.fromat3(totalNum);
                                    je = NumberUtils.fromat2(totalJe);
                                    List<String> contents = new ArrayList<>();
                                    contents.add("单号: " + djbh);
                                    contents.add("商店: " + khmc);
                                    contents.add("日期: " + rq);
                                    contents.add("业务员: " + ywy);
                                    contents.add("件数: " + js);
                                    contents.add("金额: " + (showPricePermission ? "¥" + je : "*"));
                                    ShareBasePopupWindow popup = (ShareBasePopupWindow) new XPopup.Builder(AddNoticeReturnStoreActivity.this)
                                            .asCustom(new ShareBasePopupWindow(AddNoticeReturnStoreActivity.this, "退仓通知单", djbh
                                                    , contents, showPricePermission, true));
                                    popup.show();
                                });
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Header values taken from the loaded record in setTopDetail; here they are used only to build
     * the share text.
     */
    private String khmc = "";
    private String rq = "";
    private String ywy = "";
    private String js = "";
    private String je = "";

    /**
     * Button names from the QX18 and QX58 permissions. They label the two approval menu entries
     * and form the status text "已" plus the name. They are also compared with the tapped label to
     * choose approval stage 1 or 2.
     */
    private String buttonName1;
    private String buttonName2;

    /**
     * Permission flags from PermissionUtil, handed to the adapter, the picker and the popups; the
     * two show flags are true only until initViewsAndEvents overwrites them.
     */
    private boolean editPricePermission;
    private boolean showPricePermission = true;
    private boolean showBzjPermission = true;
    /**
     * Set when a scan or goods add is requested on a new document without djbh. showSaveSuccess
     * then keeps the screen open and resumes the action in clickType instead of finishing.
     */
    private boolean isStartShowList = false;

    /**
     * Stock entries passed in as notice_info; noticeType 4 and 5 cap each matching sku quantity
     * with their kcsl or kysl values.
     */
    private MatchStockInfoBean matchStockInfoBean;

    private void initDrawerLayout() {
        // A new document has nothing to load; the other modes fetch the first detail page.
        if (viewType != 1) {
            getList();
        }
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
        //设置 DrawerListener 监听器
        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Each time the drawer opens, it shows the full list with an empty search field
                // and snapshots the current selection, which tv_draw_cancel restores.
                binding.radiogroup.check(R.id.radio_one);
                binding.edtSearch.setText("");
                drawerSelectBackup = new ArrayList<>(getSelectList());
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Closing by swipe also clears isDrawer, so header taps work again even without
                // confirm or cancel.
                isDrawer = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        binding.tvSearch.setOnClickListener(this);
        binding.tvDrawCancel.setOnClickListener(this);
        binding.tvDrawEnsure.setOnClickListener(this);
    }

    /**
     * Drawer result list. Pull-to-refresh is off, but onRefresh is still called directly to reload
     * from page 1, and load-more pages through getFilterList.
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
     * True when the header has a business date or any goods row exists; onBackPressed uses it to
     * decide whether to offer saving.
     */
    private boolean isHaveData() {
        if (!TextUtils.isEmpty(headerBinding.tvTime.getText().toString())) {
            return true;
        }
        if (adapter != null) {
            if (adapter.getData().size() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Save-and-quit calls save(true), and the screen closes only when showSaveSuccess runs. Quit
     * closes without saving; cancel just dismisses.
     */
    private void showDialog() {
        FormPriceAgreePopupWindow popup = (FormPriceAgreePopupWindow) new XPopup.Builder(getMContext())
                .asCustom(new FormPriceAgreePopupWindow(this));
        popup.setOnSaveAndQuitClickListener(v -> save(true));
        popup.setOnQuitClickListener(v -> finish());
        popup.setOnCancelClickListener(v -> {
        });
        popup.show();
    }


    private QueryConditionFilterAdapter resultAdapter;
    /**
     * resultList holds every entry loaded into the drawer; the two selection lists keep the chosen
     * warehouse and return type. Save and the drawer's confirm button read only the first element
     * of each, and select replaces the contents instead of adding to them.
     */
    List<CommonFilterEntity.EntitiesDTO> resultList = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListCk = new ArrayList<>();
    List<CommonFilterEntity.EntitiesDTO> currentSelectListType = new ArrayList<>();
    //抽屉打开时的已选项
    private List<CommonFilterEntity.EntitiesDTO> drawerSelectBackup = new ArrayList<>();

    @Override
    public void updateResult() {
        if (deleteList.size() > 0) {
            Iterator<SkuBean> iterator = mList.iterator();
            while (iterator.hasNext()) {
                SkuBean sku = iterator.next();
                for (SkuBean delete : deleteList) {
                    if (delete.getSpdm().equals(sku.getSpdm())
                            && delete.getGg1dm().equals(sku.getGg1dm())
                            && delete.getGg2dm().equals(sku.getGg2dm())) {
                        iterator.remove(); // 安全删除
                        break; // 退出内层循环
                    }
                }
            }
            deleteList.clear();
        }
        adapter.notifyDataSetChanged();
        baseHideLoading();
    }


    @Override
    public void showSaveSuccess(WholesaleSaveBean bean) {
        // Without a pending action, the save ends the screen: result 200 with the message, or an
        // sh1 approval first when isCheck is set.
        if (!isStartShowList) {
            if (!isCheck) {
                Intent intent = new Intent();
                intent.putExtra("message", "保存成功");
                setResult(200, intent);
                finish();
                // finish only schedules the close, so the history list can still be started from
                // here; it opens with the MONTH date type whenever noticeType is not 0.
                if (noticeType != 0) {
                    Intent intent2 = new Intent(AddNoticeReturnStoreActivity.this, NoticeReturnHistoryActivity.class);
                    AppConditionEntity conditionBean = new AppConditionEntity();
                    conditionBean.setDateType("MONTH");
                    intent2.putExtra("condition", conditionBean);
                    startActivity(intent2);
                }
            } else {
                // isCheck is cleared before the approval request so later callbacks take the
                // normal path.
                isCheck = false;
                mPresenter.sendPhtzd(djbh, UserManager.getUserName(), DateUtils.getToday(), "sh1");
            }
        } else {
            // Resume path: the returned djbh is kept for every later call and shown in the footer,
            // then clickType reruns the action that triggered the save.
            isStartShowList = false;
            djbh = bean.getData().getDjbh();
            if (footerBinding.tvDeliveryNoteNumber != null) {
                if (!TextUtils.isEmpty(djbh)) {
                    footerBinding.tvDeliveryNoteNumber.setText(djbh);
                    adapter.notifyDataSetChanged();
                }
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
     * Opens the goods picker for request code 202 with the permission flags and the table name.
     * DataManageUtils.setSelectData receives the current rows first. The picker's choices come
     * back through the local database read in onActivityResult.
     */
    private void startGoodsSelect() {
        Intent intent = new Intent(this, SYAddGoodsListActivity.class);
        intent.putExtra("is_show_money", showPricePermission);
        intent.putExtra("IS_SHOW_MONEY_BZJ", showBzjPermission);
        intent.putExtra("IS_SHOW_MONEY_EDIT", editPricePermission);

        intent.putExtra("wholesale_type", TableName);
        intent.putExtra("IS_MDDOC", true);
        DataManageUtils.setSelectData(adapter, this);
        startActivityForResult(intent, 202);
    }


    /**
     * Builds a rows payload: each row with its fields and a sku array whose entries carry
     * update_status. Queued deleteList skus are first marked deleting and appended to every row
     * with the same spdm, which changes those rows' sku lists. Next, each row in deleteMainList is
     * written with all its skus and that queue is emptied, and the current rows follow.
     */
    private String getDetail() {
        JSONArray jsonArray = new JSONArray();
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        if (deleteList.size() > 0) {
            LogUtils.i("有删除明细===" + deleteList.size());
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku : deleteList) {
                sku.setState("deleting");
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean d : data) {
                    if (d.getSpdm().equals(sku.getSpdm())) {
                        d.getSku().add(sku);
                    }
                }
            }
        }
        if (deleteMainList.size() > 0) {
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : deleteMainList) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dataBean.getSku();
                LogUtils.i("列表sku数据===" + sku.size());
                JSONArray skuArray = new JSONArray();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                    // Every sku is marked deleting before its state is read, so each one in a
                    // removed row reaches the payload as deleting and none is skipped as
                    // unchanged.
                    skuBean.setState("deleting");
                    JSONObject skuObject = new JSONObject();
                    skuObject.put("mibh", skuBean.getMibh());
                    skuObject.put("gg1dm", skuBean.getGg1dm());
                    skuObject.put("gg2dm", skuBean.getGg2dm());
                    skuObject.put("sl", skuBean.getSl());
                    skuObject.put("spdm", skuBean.getSpdm());
                    skuObject.put("spmc", skuBean.getSpmc());
                    skuObject.put("sl_1", skuBean.getSl());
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
                        continue;
                    }
                    skuArray.add(skuObject);
                }
                JSONObject object = new JSONObject();
                object.put("bz", dataBean.getBz());
                object.put("bzj", dataBean.getBzj());
                object.put("ckj", dataBean.getCkj());
                object.put("dj", dataBean.getDj());
                object.put("je", dataBean.getJe());
                object.put("sl", dataBean.getSl());
                object.put("spdm", dataBean.getSpdm());
                object.put("spmc", dataBean.getSpmc());
                object.put("zk", dataBean.getZk());
                object.put("sku", skuArray);
                jsonArray.add(object);

            }
            deleteMainList.clear();
        }
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : data) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dataBean.getSku();
            LogUtils.i("列表sku数据===" + sku.size());
            JSONArray skuArray = new JSONArray();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : sku) {
                JSONObject skuObject = new JSONObject();
                skuObject.put("mibh", skuBean.getMibh());
                skuObject.put("gg1dm", skuBean.getGg1dm());
                skuObject.put("gg2dm", skuBean.getGg2dm());
                double sl = skuBean.getSl();
                skuObject.put("sl", sl);
                skuObject.put("spdm", skuBean.getSpdm());
                skuObject.put("spmc", skuBean.getSpmc());
                skuObject.put("sl_1", skuBean.getSl());
                skuObject.put("sl_2", skuBean.getSl_2());
                skuObject.put("sl_3", skuBean.getSl_3());
                String state = skuBean.getState();
                // A zero quantity overrides the stored state: a sku in state inserting with sl 0
                // is sent as deleting. Skus still unchanged are left out, so an untouched row is
                // sent with an empty sku array.
                if (sl == 0) {
                    skuObject.put("update_status", STATE_DEL);
                } else if (STATE_INS.equals(state)) {
                    skuObject.put("update_status", STATE_INS);
                } else if (STATE_UPDATE.equals(state)) {
                    skuObject.put("update_status", STATE_UPDATE);
                } else if (STATE_DEL.equals(state)) {
                    skuObject.put("update_status", STATE_DEL);
                } else if (STATE_UN.equals(state)) {
                    continue;
                }
                skuArray.add(skuObject);
            }
            JSONObject object = new JSONObject();
            object.put("bz", dataBean.getBz());
            object.put("bzj", dataBean.getBzj());
            object.put("ckj", dataBean.getCkj());
            object.put("dj", dataBean.getDj());
            object.put("je", dataBean.getJe());
            object.put("sl", dataBean.getSl());
            object.put("spdm", dataBean.getSpdm());
            object.put("spmc", dataBean.getSpmc());
            object.put("zk", dataBean.getZk());
            object.put("sku", skuArray);
            jsonArray.add(object);
        }
        // After the payload is built, rows whose total sl is 0 leave the adapter's data, so a row
        // emptied in the popup is reported once and then disappears.
        Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> iterator = data.iterator();
        while (iterator.hasNext()) {
            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean fruit = iterator.next();
            if (fruit.getSl() == 0) {
                iterator.remove();
            }
        }
        return jsonArray.toJSONString();
    }


    /**
     * list backs the goods adapter. deleteList holds skus taken off rows but not yet reported, and
     * deleteMainList holds rows removed with the delete button; both go into the next payload.
     */
    private WholesaleMainAdapter adapter;
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> list = new ArrayList<>();
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> deleteList = new ArrayList<>();
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> deleteMainList = new ArrayList<>();

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvChannelGoods.setLayoutManager(linearLayoutManager);
        adapter = new WholesaleMainAdapter(list);
        // Read-only layout in view mode, editable layout otherwise; eventEdit and eventEditFalse
        // change this later.
        if (viewType == 0) {
            adapter.setShowType(0);
        } else {
            adapter.setShowType(1);
        }
        adapter.setShowMatch(true);
        adapter.setPermission(showBzjPermission, showPricePermission, editPricePermission);
        binding.rvChannelGoods.setAdapter(adapter);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableRefresh(false);
        // A new document has no pages to load, so load-more stays off for this screen.
        if (TextUtils.isEmpty(djbh)) {
            binding.refreshLayout.setEnableLoadMore(false);
        }
        adapter.setOnItemChildClickListener(this);

        // Outside view mode, tapping a row's lock tab opens the colour and size popup. It uses
        // goodCarMap when this spdm was confirmed before; otherwise the presenter fetches the
        // goods detail and gets the row passed along, so showGoodsDetailList can attach it. sddm
        // stays empty here, so the user's shop code is sent.
        adapter.setOnLockTabClickListenter(new WholesaleMainAdapter.OnLockTabClickListenter() {
            @Override
            public void showEditPopup(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean) {
                if (viewType == 0) {
                    return;
                }
                if (goodCarMap.containsKey(dataBean.getSpdm())) {
                    showBottomGoodsDetail(goodCarMap.get(dataBean.getSpdm()), dataBean, true);
                } else {
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE, dataBean.getSpdm(), "", TextUtils.isEmpty(sddm) ? UserManager.getSYUserShopCode() : sddm, "mddj", TableName
                            , "", "", "", "", "", dataBean);
                }

            }
        });
        // Header and footer bindings are created here; later code writes to them, so this has to
        // run before initTitle and any detail load.
        addHeaderView();
        addFooterView();
    }

    private HeaderStoreNoticeReturnBinding headerBinding;
    private FooterEditDistributionBinding footerBinding;

    /**
     * Any previous footer is removed first, so calling this again does not stack footers. With
     * noticeType 0, djbh goes into the note number field; otherwise a non-empty djbh goes into the
     * extra ddh row, whose text showBottomGoodsDetail checks later.
     */
    public void addFooterView() {
        adapter.removeAllFooterView();
        footerBinding = FooterEditDistributionBinding.inflate(getLayoutInflater());
        footerBinding.tvNoteTitle.setText("退货通知单号");
        footerBinding.tvProducerTitle.setText("制单人");
        footerBinding.tvProducer.setText(jzr);
        if (noticeType == 0) {
            footerBinding.tvDeliveryNoteNumber.setText(djbh);
        } else {
            if (!TextUtils.isEmpty(djbh)) {
                footerBinding.llDdh.setVisibility(View.VISIBLE);
                footerBinding.tvDdh.setText(djbh);
            }
        }

        adapter.addFooterView(footerBinding.getRoot());
        adapter.notifyDataSetChanged();
    }


    /**
     * Rebuilds the header, with the business date preset to today and the second date field to
     * DateUtils.getLocalDate.
     */
    public void addHeaderView() {
        adapter.removeAllHeaderView();
        headerBinding = HeaderStoreNoticeReturnBinding.inflate(getLayoutInflater());

        headerBinding.tvTime.setText(DateUtils.getToday());
        headerBinding.tvTimeZdrq.setText(DateUtils.getLocalDate());
        headerBinding.ivWholesaleSwitchMain.setOnClickListener(this);

        // View mode hides the edit controls and builds three menus from the MSA5005 document
        // permissions: draftList from QX18, QX48 and QX11; acceptanceList from QX58, QX62 and
        // QX72; acceptance2List from QX62 and QX72. Entries appear in the order the permissions
        // are listed. The document's status picks the menu and the status label, and a REVOKE
        // document gets only the label.
        if (viewType == 0) {
            headerBinding.llEdit.setVisibility(View.GONE);
            // The menus are built only when the stored list reaches the intent's position.
            if (docStatusList != null && docStatusPosition != -1 && docStatusList.size() > docStatusPosition) {
                MatchListBean.DataBean dataBean = docStatusList.get(docStatusPosition);
                MatchListBean.RjStatus status = dataBean.getStatus();
                List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> permissions = PermissionUtil.getDocumentPermission("MSA5005");
                if (permissions != null) {
                    draftList = new ArrayList<>();
                    acceptanceList = new ArrayList<>();
                    acceptance2List = new ArrayList<>();
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO dto : permissions) {
                        if ("QX18".equals(dto.getButtonCode())) {
                            if (dto.isHasPermission()) {
                                buttonName1 = dto.getButtonName();
                                draftList.add(buttonName1);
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
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO dto : permissions) {
                        if ("QX58".equals(dto.getButtonCode())) {
                            if (dto.isHasPermission()) {
                                buttonName2 = dto.getButtonName();
                                acceptanceList.add(buttonName2);
                            }
                        } else if ("QX62".equals(dto.getButtonCode())) {
                            if (dto.isHasPermission()) {
                                acceptanceList.add("终止");
                            }
                        } else if ("QX72".equals(dto.getButtonCode())) {
                            if (dto.isHasPermission()) {
                                acceptanceList.add("反审");
                            }
                        }
                    }
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO dto : permissions) {
                        if ("QX62".equals(dto.getButtonCode())) {
                            if (dto.isHasPermission()) {
                                acceptance2List.add("终止");
                            }
                        } else if ("QX72".equals(dto.getButtonCode())) {
                            if (dto.isHasPermission()) {
                                acceptance2List.add("反审");
                            }
                        }
                    }
                    if (status == MatchListBean.RjStatus.DRAFT) {
                        initMorePopup(draftList);
                    } else if (status == MatchListBean.RjStatus.ACCEPTANCE) {
                        // After the first stage, the label names the QX18 button and the menu
                        // offers the QX58 stage; after the second stage, only termination and
                        // reversal remain.
                        initMorePopup(acceptanceList);
                        headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                        headerBinding.tvDocStatus.setText("已" + buttonName1);
                    } else if (status == MatchListBean.RjStatus.ACCEPTANCE2) {
                        initMorePopup(acceptance2List);
                        headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                        headerBinding.tvDocStatus.setText("已" + buttonName2);
                    } else if (status == MatchListBean.RjStatus.REVOKE) {
                        headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                        headerBinding.tvDocStatus.setText("已终止");
                    }
                }
            }
        } else {
            // In edit and new modes, the header controls go to onClick here; in view mode,
            // eventEdit wires them later.
            headerBinding.llTime.setOnClickListener(this);
            headerBinding.llNote.setOnClickListener(this);
            headerBinding.llScan.setOnClickListener(this);
            headerBinding.llScanMore.setOnClickListener(this);
            headerBinding.llAddGoods.setOnClickListener(this);
            headerBinding.llReturnType.setOnClickListener(this);
            headerBinding.llStoreHouse.setOnClickListener(this);

        }
        LogUtils.i("=============addHeaderView");
        adapter.addHeaderView(headerBinding.getRoot());
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the menu as a dimmed drop-down under the right-hand button, shifted 56 dp to the left.
     * A tap dismisses it and acts on the tapped label. "修改" and "删除" are tested before buttonName1
     * and buttonName2, and "终止" and "反审" after them, so a permission name equal to an earlier
     * label takes that earlier branch.
     */
    private void initMorePopup(List<String> data) {
        EasyPopup mMenuPop = EasyPopup.create()
                .setContentView(this, R.layout.layout_doc_event)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();
        RecyclerView recyclerView = mMenuPop.findViewById(R.id.rv_doc_event);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        eventAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doc_event, data) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, String s) {
                holder.setText(R.id.tv_event, s);
                // The divider line is hidden on the last entry.
                holder.setGone(R.id.view_event_line, getItemPosition(s) == eventAdapter.getData().size() - 1);
            }
        };
        recyclerView.setAdapter(eventAdapter);
        //每个item点击事件
        eventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position1) {
                mMenuPop.dismiss();

                List<?> data = adapter.getData();
                if (data.size() > position1) {
                    // The tapped action needs the stored document entry, so nothing happens when
                    // docStatusList is missing or too short.
                    if (docStatusList != null) {
                        if (docStatusList.size() > docStatusPosition) {
                            MatchListBean.DataBean dataBean = docStatusList.get(docStatusPosition);
                            String s1 = (String) data.get(position1);

                            if ("修改".equals(s1)) {
                                eventEdit();
                            } else if ("删除".equals(s1)) {
                                DialogUtil.showConfirmDialog(AddNoticeReturnStoreActivity.this, "温馨提示", "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Runs only after the dialog is confirmed;
                                        // showSuccessDelete then moves on to the next document.
                                        mPresenter.deletePhtzd(AddNoticeReturnStoreActivity.this.djbh);
                                    }
                                });
                            } else if (s1.equals(buttonName1)) {
                                DialogUtil.showConfirmDialog(AddNoticeReturnStoreActivity.this, "温馨提示", "该单据是否真的" + buttonName1 + "吗?", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // acceptType selects the stage that send and
                                        // doTimeSelectApproval send: 1 becomes "sh1", 2 becomes
                                        // "sh2".
                                        acceptType = 1;
                                        send(dataBean);
                                    }
                                });
                            } else if (s1.equals(buttonName2)) {
                                DialogUtil.showConfirmDialog(AddNoticeReturnStoreActivity.this, "温馨提示", "该单据是否真的" + buttonName2 + "吗?", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        acceptType = 2;
                                        send(dataBean);
                                    }
                                });
                            } else if ("终止".equals(s1)) {
                                DialogUtil.showConfirmDialog(AddNoticeReturnStoreActivity.this, "温馨提示", "该单据是否真的终止吗?", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        revoke(dataBean);
                                    }
                                });
                            } else if ("执行".equals(s1)) {

                            } else if ("反审".equals(s1)) {
                                DialogUtil.showConfirmDialog(AddNoticeReturnStoreActivity.this, "温馨提示", "该单据是否真的反审吗?", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        reverseApproval(dataBean);
                                    }
                                });
                            }
                        }
                    }
                }
            }
        });
        // Replaces the right-hand button with the menu opener.
        setRightImg(R.mipmap.ic_nav_more,
                ImageView.ScaleType.CENTER_INSIDE,
                view -> mMenuPop.showAsDropDown(view, -ConvertUtils.dp2px(56), 0));
    }

    /**
     * 0 while approving and 2 while terminating; doTimeSelectApproval reads it after a date is
     * confirmed to call sendPhtzd or revokePhtzd.
     */
    private int timeType;

    /**
     * 按 time_rule 取审核时间：0、1 弹出日期选择；2 当前时间；3 单据日期
     */
    private void send(MatchListBean.DataBean dataBean) {
        // Reset to 0 so a date confirmed from this flow approves, even if an earlier terminate
        // attempt left it at 2. time_rule defaults to "1" when nothing is stored, and a value
        // outside 0 to 3 sends nothing.
        timeType = 0;
        String time = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + time);
        if ("0".equals(time)) {
            showTimeSelect(dataBean, dataBean.getRq(), time);
        } else if ("1".equals(time)) {
            showTimeSelect(dataBean, dataBean.getRq(), time);
        } else if ("2".equals(time)) {
            mPresenter.sendPhtzd(dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime(), acceptType == 1 ? "sh1" : "sh2");
        } else if ("3".equals(time)) {
            mPresenter.sendPhtzd(dataBean.getDjbh(), UserManager.getUserName(), dataBean.getRq(), acceptType == 1 ? "sh1" : "sh2");
        }
    }

    /**
     * Opens the calendar at the given date under the given rule; a picked date goes to a
     * confirmation popup before anything is sent.
     */
    private void showTimeSelect(MatchListBean.DataBean dataBean, String time, String time_rule) {
        CalendarBottomSheetDialogFragment dialog = CalendarBottomSheetDialogFragment.newInstance(time, time_rule);
        dialog.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String selectedDate) {
                showAlert(dataBean, selectedDate);
            }
        });
        dialog.show(getSupportFragmentManager(), "CalendarBottomSheet");
    }


    private void showAlert(MatchListBean.DataBean dataBean, String selectDate) {
        AlertTimeRulePopuWindow alert = (AlertTimeRulePopuWindow) new XPopup.Builder(AddNoticeReturnStoreActivity.this)
                .asCustom(new AlertTimeRulePopuWindow(AddNoticeReturnStoreActivity.this, selectDate));
        alert.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doTimeSelectApproval(dataBean, alert);
            }
        });
        alert.show();
    }

    /**
     * Uses the time held by the confirmation popup, not the calendar argument; a timeType other
     * than 0 or 2 sends nothing.
     */
    private void doTimeSelectApproval(MatchListBean.DataBean dataBean, AlertTimeRulePopuWindow alert) {
        if (timeType == 0) {
            mPresenter.sendPhtzd(dataBean.getDjbh(), UserManager.getUserName(), alert.getTime(), acceptType == 1 ? "sh1" : "sh2");
        } else if (timeType == 2) {
            mPresenter.revokePhtzd(dataBean.getDjbh(), UserManager.getUserName(), alert.getTime());
        }

    }

    /**
     * Turns view mode into editing without reopening: viewType 2, editable rows, a save button,
     * and the header listeners that addHeaderView skipped in view mode. Every sku is reset to
     * unchanged, so the next upload carries only what changes afterwards.
     */
    private void eventEdit() {
        viewType = 2;
        headerBinding.llEdit.setVisibility(View.VISIBLE);
        goneRightImg();
        adapter.setShowType(1);
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean data : adapter.getData()) {
            data.setEdit(true);
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku : data.getSku()) {
                sku.setState(STATE_UN);
            }
        }
        adapter.notifyDataSetChanged();
        setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, (View v) -> {
            save(true);
        });
        headerBinding.llTime.setOnClickListener(this);
        headerBinding.llNote.setOnClickListener(this);
        headerBinding.llScan.setOnClickListener(this);
        headerBinding.llScanMore.setOnClickListener(this);
        headerBinding.llAddGoods.setOnClickListener(this);
        headerBinding.llReturnType.setOnClickListener(this);
        headerBinding.llStoreHouse.setOnClickListener(this);
        goneRightImg();
        goneRightImgV2();
    }

    /**
     * Returns to view mode after an approval. The header listeners stay attached, but onClick
     * returns early once viewType is 0.
     */
    private void eventEditFalse() {
        viewType = 0;

        headerBinding.llEdit.setVisibility(View.GONE);
        adapter.setShowType(0);
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean data : adapter.getData()) {
            data.setEdit(false);
        }
        adapter.notifyDataSetChanged();
        goneRightImgV1();
    }

    /**
     * Sends the reversal directly through NetworkUtils with djbh, the user name and the current
     * time. On status 1, showSuccessFinish reloads the status; otherwise the server message is
     * shown.
     */
    private void reverseApproval(MatchListBean.DataBean dataBean) {

        NetworkUtils.makeMultipartRequest(
                ApiConstants.SYBaseUrl,
                dataBean.getDjbh(), UserManager.getUserName(), DateUtils.getTime(),
                new NetworkUtils.ApiCallback<FormNullEntity>() {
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
                }

        );


    }

    /**
     * Termination reuses the calendar flow with timeType 2, opening on the day after the
     * document's rq and forcing rule "0".
     */
    private void revoke(MatchListBean.DataBean dataBean) {
        timeType = 2;
        String nextDate = DateUtils.addDays(dataBean.getRq(), 1);
        showTimeSelect(dataBean, nextDate, "0");
    }

    /**
     * update_status values written into the rows payload. Inserting also marks skus added in this
     * session, which a price edit must not turn into updating.
     */
    private static final String STATE_INS = "inserting";
    private static final String STATE_DEL = "deleting";
    private static final String STATE_UN = "unchanged";
    private static final String STATE_UPDATE = "updating";
    /**
     * Running totals for the header and the share text. They are taken from the record on load,
     * recomputed from the rows by showTotalNumAndJe, and adjusted in place when rows are deleted
     * or repriced.
     */
    private double totalNum = 0;
    private double totalJe = 0;
    private int totalKs;

    /**
     * Returns true when something is missing, the opposite of a pass. The first empty field among
     * business date, return type and warehouse gets a toast, and callers stop on true.
     */
    private boolean checkEdit() {
        String s = headerBinding.tvTime.getText().toString();
        if (TextUtils.isEmpty(s)) {
            baseShowToast("请选择业务日期");
            return true;
        }
        String reason = headerBinding.tvReturnType.getText().toString();
        if (TextUtils.isEmpty(reason)) {
            baseShowToast("请选择退货类型");
            return true;
        }

        String name = headerBinding.tvStoreHouse.getText().toString();
        if (TextUtils.isEmpty(name)) {
            baseShowToast("请选择收货方仓库");
            return true;
        }
        return false;
    }

    /**
     * True once any goods row exists; onClick uses it to lock the warehouse after goods were
     * added.
     */
    private boolean checkListSize() {
        if (adapter.getData().size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Year-month-day picker shown as a bottom dialog; the chosen date is written into the given
     * view through DateUtils.getDate. Calendar months are zero-based, so 0 and 11 in the range are
     * the first and last month of those years.
     */
    public void setDate(TextView tvTime) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2013, 0, 1);
        endDate.set(2050, 11, 31);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvTime.setText(DateUtils.getDate(date));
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
                .setDate(selectedDate)// 默认选中当前时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字
                .isDialog(true)//是否显示为对话框样式
                .build();

        // The container is stretched to full width at the bottom. The picker is shown only inside
        // this check, and isDialog(true) is what gives it a dialog.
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
     * Opens with the current note; confirming copies the popup text back into the header, where
     * save reads it.
     */
    public void showMyDialog() {
        NotePopuWindown popup =
                (NotePopuWindown) new XPopup.Builder(AddNoticeReturnStoreActivity.this)
                        .asCustom(new NotePopuWindown(this, headerBinding.tvNote.getText().toString()));
        popup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (popup != null) {
                    String s = popup.getNote();
                    headerBinding.tvNote.setText(s);
                }

            }
        });
        popup.show();
    }

    /**
     * Empties the goods list and redraws its adapter when one exists; clearFilterList does the
     * same for the drawer list.
     */
    public void clearList() {
        list.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    public void clearFilterList() {
        resultList.clear();
        if (resultAdapter != null) resultAdapter.notifyDataSetChanged();
    }

    /**
     * Presenter callback for the goods detail request started from a row; the row passed with the
     * request comes back here.
     */
    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity body, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean) {
        showBottomGoodsDetail(body, dataBean, false);
    }


    private boolean isShowDetail = false;

    /**
     * Flips one shared switch state for all rows and the header icon; rows added later start with
     * the same state.
     */
    private void switchAllGoods() {
        isShowDetail = !isShowDetail;
        LogUtils.i("======isShowDetail====" + isShowDetail);
        headerBinding.ivWholesaleSwitchMain.setImageResource(isShowDetail ?
                R.mipmap.ic_switch_open
                : R.mipmap.ic_switch_close);
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean data : adapter.getData()) {
            data.setSwitch(isShowDetail);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns without a popup when the detail has no entries. The row is stored in the response
     * through setMiDetail, and editBottomData later uses it as the goodCarMap key. Before showing,
     * each size entry takes selectCount and sl_1 from the sku in mList with the same spdm, gg1mc,
     * gg1dm, gg2mc and gg2dm. The int casts drop fractions, so sl 2.7 shows as 2.
     */
    public void showBottomGoodsDetail(SyGoodsDetailEntity body, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean, boolean isEdit) {
        if (body == null || body.getData() == null || body.getData().size() <= 0) {
            return;
        }

        body.setMiDetail(dataBean);
        for (SkuBean sku : mList) {
            for (SyGoodsDetailEntity.DataBean data : body.getData()) {
                if (data.getGoodsCode().equals(sku.getSpdm())
                        && sku.getGg1mc().equals(data.getGg1mc())
                        && sku.getGg1dm().equals(data.getGg1dm())) {
                    for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfo : data.getSizeinfo()) {
                        if (sizeinfo.getGg2mc().equals(sku.getGg2mc())
                                && sizeinfo.getGg2dm().equals(sku.getGg2dm())) {
                            sizeinfo.setSelectCount((int) sku.getSl());
                            sizeinfo.setSl_1((int)sku.getSl_1());
                        }
                    }
                }
            }
        }
        BottomGoodsEditPopuWindown popup = (BottomGoodsEditPopuWindown) new XPopup.Builder(this)
                .asCustom(new BottomGoodsEditPopuWindown(this, body,showPricePermission));
        // A non-empty ddh row in the footer switches the popup to its wholesale mode.
        String ddh = footerBinding.tvDdh.getText().toString();
        if (!TextUtils.isEmpty(ddh)) {
            popup.setIsWholesale(1);
        }
        popup.show();
        // Confirming rebuilds the row, recomputes the totals, uploads the rows and closes the
        // popup.
        popup.setCusOnClick(new BottomGoodsEditPopuWindown.CusOnClick() {
            @Override
            public void onClick(SyGoodsDetailEntity body) {
                LogUtils.i("购物车确认");
                editBottomData(body, dataBean);
                showTotalNumAndJe();
                autoUpdata();
                adapter.notifyDataSetChanged();
                if (popup != null) {
                    popup.dismiss();
                }
            }
        });
    }

    /**
     * Rebuilds one row from the popup's selection. Row 0 of the goodsSkuDetails grid holds the
     * label cell, then the selected size names ordered by ggwz2. Each later grid row holds a
     * colour name followed by counts in the columns of its sizes. With red S 2, red M 1, blue M 3
     * and ggwz2 S 1, M 2, the header is [label, S, M], red is [red, 2, 1], blue is [blue, null,
     * 3], and sl ends at 6.
     */
    private void editBottomData(SyGoodsDetailEntity body, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean d) {
        goodCarMap.put(body.getMiDetail().getSpdm(), body);
        List<SyGoodsDetailEntity.DataBean> data = body.getData();
        // Starting sl and je from 0 makes the popup's selection replace the row's earlier
        // quantities instead of adding to them.
        d.setJe(0);
        d.setSl(0);
        List<List<Object>> lists = d.getGoodsSkuDetails();
        lists.clear();
        lists.add(new ArrayList<>(Collections.singletonList("颜色尺码")));
        //首行排序
        Map<String, Integer> groupBy = new HashMap<>();
        for (SyGoodsDetailEntity.DataBean dataBean : data) {
            for (SizeinfoBean sizeinfo : dataBean.getSizeinfo()) {
                if (sizeinfo.getSelectCount() > 0) {
                    // ggwz2 must be an integer string, because Integer.parseInt throws otherwise.
                    // A size name selected under several colours gets one column, placed by the
                    // ggwz2 seen last.
                    groupBy.put(sizeinfo.getGg2mc(), Integer.parseInt(sizeinfo.getGgwz2()));
                }
            }
        }
        // The header row gets its size columns through the stream API on API 24 and up, and
        // through Collections.sort below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Sizes sort by ascending ggwz2; sizes with equal values keep HashMap iteration order.
            List<String> sortedKeys = groupBy.entrySet()
                    .stream()
                    .sorted(Map.Entry.comparingByValue())
                    .map(Map.Entry::getKey)
                    .collect(Collectors.toList());
            lists.get(0).addAll(sortedKeys);
        } else {
            List<String> sortedKeys = new ArrayList<>(groupBy.keySet());
            Collections.sort(sortedKeys, (a, b) -> groupBy.get(a).compareTo(groupBy.get(b)));
            lists.get(0).addAll(sortedKeys);
        }

        for (SyGoodsDetailEntity.DataBean bean : data) {
            for (SizeinfoBean sizeinfo : bean.getSizeinfo()) {
                String spdm = bean.getGoodsCode();
                String name = bean.getGoodsName();
                //判断是否存在详情列表
                if (sizeinfo.getSelectCount() > 0) {
                    String gg1mc = bean.getGg1mc();
                    String gg2mc = sizeinfo.getGg2mc();
                    // A selected size without a sku yet becomes a new inserting sku, attached to
                    // the row and added to mList; DataManageUtils.haveSubmitList decides whether
                    // one exists.
                    if (!DataManageUtils.haveSubmitList(sizeinfo, spdm, mList, d)) {
                        LogUtils.i(name + "  添加新的上传商品明细" + gg1mc + gg2mc);
                        SkuBean sku = new SkuBean();
                        sku.setState(STATE_INS);
                        sku.setSl(sizeinfo.getSelectCount());
                        sku.setSpmc(name);
                        sku.setSpdm(spdm);
                        sku.setGg1mc(sizeinfo.getGg1mc());
                        sku.setGg1dm(sizeinfo.getGg1dm());
                        sku.setGg2mc(sizeinfo.getGg2mc());
                        sku.setGg2dm(sizeinfo.getGg2dm());
                        sku.setJe(d.getJe());
                        sku.setDj(d.getDj());
                        sku.setBzj(d.getBzj());
                        sku.setCkj(d.getCkj());
                        sku.setZk(d.getZk());
                        sku.setIsbh(d.getIsbh());
                        addMainList(sku);
                        mList.add(sku);
                    }
                    int quantity = sizeinfo.getSelectCount();
                    // Looks up this colour's grid row and appends a new one when the lookup gives
                    // -1. The row is then padded with nulls up to the size column before the count
                    // is set.
                    int firstColumnValue = d.getColorRowIndex(gg1mc);
                    if (firstColumnValue == -1) {
                        lists.add(new ArrayList<>(Collections.singletonList(gg1mc)));
                        firstColumnValue = lists.size() - 1;
                    }
                    // Every selected size was put into the header above, so indexOf finds its
                    // column.
                    int secondColumnValue = lists.get(0).indexOf(gg2mc);
                    while (lists.get(firstColumnValue).size() <= secondColumnValue) {
                        lists.get(firstColumnValue).add(null);
                    }

                    lists.get(firstColumnValue).set(secondColumnValue, quantity);
                    d.setSl(d.getSl() + quantity);
                    // dj is a string, and je is recomputed from the running sl each time, so after
                    // the loop je is dj times the total; with dj "10" and sl 6 that gives 60.
                    d.setJe(Double.parseDouble(d.getDj()) * d.getSl());
                } else {
                    // A deselected size loses its sku from mList. A new document, whose lines are
                    // uploaded as they are added, drops it from its row and queues it in deleteList.
                    // When editing, a sku inserted in this session is also taken out of its row,
                    // while a saved one is queued in deleteList so the next upload deletes it.
                    Iterator<SkuBean> iterator = mList.iterator();
                    while (iterator.hasNext()) {
                        SkuBean sku = iterator.next();
                        if (sku.getSpdm().equals(spdm)
                                && sku.getGg1dm().equals(sizeinfo.getGg1dm())
                                && sku.getGg2dm().equals(sizeinfo.getGg2dm())) {
                            //新增单据直接删除
                            if (viewType == 1) {
                                DataManageUtils.removeMainList(sku, adapter);
                                deleteList.add(sku);
                                iterator.remove();
                            } else {
                                //已有数据 编辑模式
                                if (STATE_INS.equals(sku.getState())) {
                                    DataManageUtils.removeMainList(sku, adapter);
                                    iterator.remove();
                                } else {
                                    deleteList.add(sku);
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
     * Adds the sku to each row with the same spdm; rows created by this screen are merged per
     * spdm, so that is one row for them.
     */
    private void addMainList(SkuBean sku) {
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean main : adapter.getData()) {
            if (main.getSpdm().equals(sku.getSpdm())) {
                main.getSku().add(sku);
            }
        }

    }

    /**
     * Recomputes the header totals from the rows: sl is summed into the count, je into the amount,
     * and only rows with sl above 0 count toward the row total. Rows with sl 3, 0 and 2 and je 30,
     * 0 and 20 give 5, 50 and 2. The amount shows "*" without price permission.
     */
    private void showTotalNumAndJe() {
        if (headerBinding.llStoreTotal == null) return;
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = adapter.getData();
        headerBinding.llStoreTotal.setVisibility(View.VISIBLE);
        headerBinding.llGoodsSwitch.setVisibility(View.VISIBLE);
        totalNum = 0;
        totalJe = 0;
        totalKs = 0;
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBeans : data) {
            int quantity = dataBeans.getSl();
            if (quantity > 0) {
                totalKs++;
            }
            totalNum += quantity;
            totalJe += dataBeans.getJe();
        }
        headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
        headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
        headerBinding.tvStoreKs.setText(totalKs + "");
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A hardware scanner that types like a keyboard delivers its code as key presses. Each
        // character of an ACTION_DOWN is buffered, and Enter, whose Unicode character is '\n',
        // ends the code and passes it to oneScan. Keys A, B, C and then Enter give oneScan("ABC").
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            //关键点：返回按键事件时，禁止直接返回，跟activity的回退逻辑保存一致
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                // Back goes through onBackPressed. Its ACTION_UP is swallowed by the final return
                // true, so the framework's key-up back handling does not run a second time.
                onBackPressed();
                return super.dispatchKeyEvent(event);
            }
            // 转换为字符
            int unicodeChar = event.getUnicodeChar();
            if (unicodeChar > 0) {
                char c = (char) unicodeChar;
                // 检查是否为回车符，表示一个扫码结果的结束
                if (c == '\n') {
                    String scanResult = buffer.toString();
                    Log.d("USBScanner", "扫码结果: " + scanResult);
                    oneScan(scanResult);
                    // 清空缓存区
                    buffer.setLength(0);
                } else {
                    // 将字符添加到缓存区
                    buffer.append(c);
                }
            }
        }
        // 关键点，拦截扫描枪的输出构成文本框事件
        return true;
    }

    /**
     * Holds the characters of the code being scanned across key events; emptied after each Enter.
     */
    private StringBuilder buffer = new StringBuilder();

    /**
     * Wraps one scanned code as a single-entry goods array with sptm, sl "1" and syfs "sm".
     * isAutoSave makes showGoodsPriceList upload the rows once the goods are added.
     */
    private void oneScan(String scanResult) {
        JSONArray goods = new JSONArray();
        JSONObject data = new JSONObject();
        data.put("sptm", scanResult);
        data.put("sl", "1");
        data.put("syfs", "sm");
        goods.add(data);
        isAutoSave = true;
        mPresenter.getGoodPriceList(goods.toJSONString(), sddm, "", "0", true, djbh
                , TableName, qdCode, ckdm, xdjg, "");
    }


    /**
     * Request code 202 is the goods picker, whose choices are read from the local database it
     * filled. Single scans pass their code to oneScan. Continuous scans return a ready goods JSON
     * in SCAN_RESULT that is sent as it is, with isLxsm set so the result is handled as a
     * continuous batch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 202) {
            isAutoSave = true;
            //商品列表数据返回刷新数据UsersDaoUtils
            List<GoodsDetailBean> goodsDetailBeans = DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();
            if (goodsDetailBeans != null) {
                LogUtils.i("选择的商品数量=====" + goodsDetailBeans.size());
                showGoodsPriceList2(goodsDetailBeans);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SCAN && data != null) {
            LogUtils.i("单扫返回信息=========");
            oneScan(CameraScan.parseScanResult(data));
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SCAN_CONTINUOUS && data != null) {
            String resultData = data.getStringExtra(CameraScan.SCAN_RESULT);
            if (resultData != null) {
                isLxsm = true;
                mPresenter.getGoodPriceList(resultData, sddm, "", "0", true, djbh
                        , TableName, qdCode, ckdm, xdjg, "");
            }
        }
    }


    /**
     * Turns picker choices into rows. The database table is emptied first, so the next picker run
     * starts empty. Entries already present according to DataManageUtils.haveMlist are skipped,
     * and an entry whose spdm appeared earlier in this batch is merged into that new row. New rows
     * go to index 0 of the batch, which reverses it, and the batch is placed on top of the list.
     */
    private void showGoodsPriceList2(List<GoodsDetailBean> goodsDetailBeans) {
        DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();
        if (goodsDetailBeans != null && goodsDetailBeans.size() > 0) {
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> item_list = new ArrayList<>();
            Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> map = new HashMap<>();
            for (GoodsDetailBean bean : goodsDetailBeans) {
                if (!DataManageUtils.haveMlist(bean, adapter, mList)) {
                    //同一商品的多个规格合并到一行
                    if (map.containsKey(bean.getSpdm())) {
                        //加入的数据
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean = map.get(bean.getSpdm());
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        sku.setState(STATE_INS);
                        sku.setGg1mc(bean.getGg1_mc());
                        sku.setGg1dm(bean.getGg1_dm());
                        sku.setGg2mc(bean.getGg2_mc());
                        sku.setGg2dm(bean.getGg2_dm());
                        sku.setGgwz2(bean.getGgwz2());
                        sku.setSpdm(bean.getSpdm());
                        sku.setSpmc(bean.getSpmc());
                        // mibh is one more than the highest mibh in mList at this moment. Each new
                        // sku joins mList right away, so after a maximum of 4 a batch gets 5, 6, 7
                        // and so on.
                        sku.setMibh(NumberUtils.getMaxMibh(mList) + 1 + "");
                        sku.setSl(bean.getSl());
                        if (dataBean != null) {
                            dataBean.getSku().add(sku);
                            dataBean.setSl(dataBean.getSl() + bean.getSl());
                            // Only the first entry of a spdm supplies the row's price fields;
                            // later entries only add their sl and je.
                            dataBean.setJe(dataBean.getJe() + bean.getJe());
                        }
                        mList.add(sku);
                        continue;
                    }
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean info = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                    info.setEdit(isEdit);
                    info.setSwitch(isShowDetail);
                    info.setBzj(bean.getBzj());
                    info.setCkj(bean.getCkj() + "");
                    info.setDj(bean.getDj() + "");
                    info.setJe(bean.getJe());
                    info.setSl(bean.getSl());
                    info.setSpmc(bean.getSpmc());
                    info.setSpdm(bean.getSpdm());
                    info.setZk(bean.getZk() + "");
                    info.setSmall_img(bean.getSmall_img());
                    info.setBig_img(bean.getBig_img());
                    info.setIsbh(bean.getIsbh());
                    info.setZjf(bean.getZjf());

                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = new ArrayList<>();
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                    sku.setState(STATE_INS);
                    sku.setGg1mc(bean.getGg1_mc());
                    sku.setGg1dm(bean.getGg1_dm());
                    sku.setGg2mc(bean.getGg2_mc());
                    sku.setGg2dm(bean.getGg2_dm());
                    sku.setGgwz2(bean.getGgwz2());
                    sku.setSpdm(bean.getSpdm());
                    sku.setSpmc(bean.getSpmc());
                    sku.setSl(bean.getSl());
                    sku.setMibh(NumberUtils.getMaxMibh(mList) + 1 + "");
                    skuList.add(sku);
                    info.setSku(skuList);
                    mList.add(sku);
                    map.put(bean.getSpdm(), info);
                    item_list.add(0, info);
                }
            }
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataBeans = DataManageUtils.transformMiDetailData(item_list);
            adapter.addData(0, dataBeans);
            adapter.notifyDataSetChanged();
            showTotalNumAndJe();
            // The rows are uploaded only when isAutoSave asked for it; both flags are reset in
            // either case.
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
    public MatchNoticeReturnPresenter initPresenter() {
        return new MatchNoticeReturnPresenter();
    }

    /**
     * index is the next detail page to request, 20 rows each. type names the list the drawer
     * shows: 42 warehouses and 43 return types are selectable here, other values only set the
     * drawer title, and 400 is sent as "4".
     */
    int index = 1;
    int type = 4;

    public void getList() {
        if (!TextUtils.isEmpty(djbh)) {
            // The last argument is "1" in view mode and "0" otherwise.
            mPresenter.getPhtzdDetail(index + "", "20", djbh, viewType == 0 ? "1" : "0");
        }
    }


    /**
     * JSON conditions for the drawer request; replaced when a drawer list is opened, with search
     * adding KeyWords to it.
     */
    String currentConditions = "{}";

    public void getFilterList() {
        LogUtils.i(currentConditions);
        // Requests page filterIndex with 15 entries; onRefresh resets filterIndex to 1 first.
        mPresenter.getCommonFilter(type == 400 ? "4" : type + "", filterIndex, 15, currentConditions, false, false);
    }

    /**
     * Next drawer page; 1 also marks the first page, whose arrival opens the drawer.
     */
    int filterIndex = 1;


    @Override
    public void showErrorToast(String message) {
        baseShowToast(message);
    }

    @Override
    public void showLoading(String message) {
        // The message is dropped, and a loader with empty text is shown.
        baseShowLoading("");
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    /**
     * These four callbacks drive only the drawer's refresh layout, not the goods list.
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
     * Bounds handed unchanged to the price edit popup.
     */
    private double min = 0;
    private double max = 1;

    /**
     * Empties the selection of the list currently in the drawer; for other types, it empties a
     * throwaway list.
     */
    private void clear() {
        getSelectList().clear();
    }

    /**
     * Returns the live selection list for warehouses (42) or return types (43). Any other type
     * gets a new empty list on each call, so adding to or clearing it has no lasting effect.
     */
    private List<CommonFilterEntity.EntitiesDTO> getSelectList() {
        if (type == 43) {
            return currentSelectListType;
        } else if (type == 42) {
            return currentSelectListCk;
        }
        return new ArrayList<>();
    }


    /**
     * Extra lookup arguments for scans. ckdm is set from the loaded record and again by save from
     * the chosen warehouse; the others keep the values given here.
     */
    private String qdCode = "";
    private String ckdm = "";
    private String sddm = "";
    String xdjg = "";

    /**
     * Adds scan results as rows. When the first entry has neither gg1_dm nor gg2_dm, the code
     * counts as invalid: a toast, the failure sound if isFail, flags reset, and no rows. Otherwise
     * it follows showGoodsPriceList2, except that duplicates are checked with
     * DataManageUtils.have, which also takes isLxsm, and skus from a continuous batch get no
     * state. Empty data shows the server message; a null body shows a generic toast.
     */
    @Override
    public void showGoodsPriceList(SyShowPriceListEntity body, boolean isFail) {
        if (body != null) {
            List<SyShowPriceListEntity.DataBean> data = body.getData();
            if (data != null && data.size() > 0) {
                SyShowPriceListEntity.DataBean dataBean = data.get(0);
                // Only the first entry is checked; later entries without codes are processed like
                // the rest.
                if (TextUtils.isEmpty(dataBean.getGg1_dm()) && TextUtils.isEmpty(dataBean.getGg2_dm())) {
                    showToast("条码无效");
                    hideLoading();
                    if (isFail) soundPool.play(soundFailed, 1f, 1f, 0, 0, 1f);
                    isLxsm = false;
                    isAutoSave = false;
                    return;
                }
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> item_list = new ArrayList<>();
                Map<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> map = new HashMap<>();
                for (SyShowPriceListEntity.DataBean bean : data) {
                    //扫码添加
                    if (!DataManageUtils.have(bean, adapter, isLxsm, mList)) {
                        //同一商品的多个规格合并到一行
                        if (map.containsKey(bean.getSpdm())) {
                            LogUtils.i("===");
                            //加入的数据
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean1 = map.get(bean.getSpdm());
                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                            if (!isLxsm) {
                                sku.setState(STATE_INS);
                            }
                            sku.setGg1mc(bean.getGg1_mc());
                            sku.setGg1dm(bean.getGg1_dm());
                            sku.setGg2mc(bean.getGg2_mc());
                            sku.setGg2dm(bean.getGg2_dm());
                            sku.setGgwz2(bean.getGgwz2());
                            sku.setSpdm(bean.getSpdm());
                            sku.setSpmc(bean.getSpmc());
                            sku.setMibh(NumberUtils.getMaxMibh(mList) + 1 + "");
                            sku.setSl(bean.getSl());
                            if (dataBean1 != null) {
                                dataBean1.getSku().add(sku);
                                dataBean1.setSl(dataBean1.getSl() + bean.getSl());
                                dataBean1.setJe(dataBean1.getJe() + bean.getJe());
                            }
                            mList.add(sku);
                            continue;
                        }
                        LogUtils.i("===");
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean info = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean();
                        info.setEdit(isEdit);
                        info.setSwitch(isShowDetail);
                        info.setBz(bean.getBz());
                        info.setBzj(bean.getBzj());
                        info.setCkj(bean.getCkj() + "");
                        info.setDj(bean.getDj() + "");
                        info.setJe(bean.getJe());
                        info.setSl(bean.getSl());
                        info.setSpmc(bean.getSpmc());
                        info.setSpdm(bean.getSpdm());
                        info.setZk(bean.getZk() + "");
                        info.setSmall_img(bean.getSmall_img());
                        info.setBig_img(bean.getBig_img());
                        info.setIsbh(bean.getIsbh());
                        info.setZjf(bean.getZjf());

                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = new ArrayList<>();
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        if (!isLxsm) {
                            LogUtils.i("===" + isLxsm);
                            sku.setState(STATE_INS);
                        }
                        sku.setGg1mc(bean.getGg1_mc());
                        sku.setGg1dm(bean.getGg1_dm());
                        sku.setGg2mc(bean.getGg2_mc());
                        sku.setGg2dm(bean.getGg2_dm());
                        sku.setGgwz2(bean.getGgwz2());
                        sku.setSpdm(bean.getSpdm());
                        sku.setSpmc(bean.getSpmc());
                        sku.setSl(bean.getSl());
                        sku.setMibh(NumberUtils.getMaxMibh(mList) + 1 + "");
                        skuList.add(sku);
                        info.setSku(skuList);
                        mList.add(sku);
                        map.put(bean.getSpdm(), info);
                        item_list.add(0, info);
                    }
                }
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataBeans = DataManageUtils.transformMiDetailData(item_list);
                adapter.addData(0, dataBeans);
                adapter.notifyDataSetChanged();
                showTotalNumAndJe();
                if (isAutoSave) {
                    hideLoading();
                    autoUpdata();
                }
                isLxsm = false;
                isAutoSave = false;
            } else {
                showToast(body.getMessage());
                if (isFail) soundPool.play(soundFailed, 1f, 1f, 0, 0, 1f);
            }
        } else {
            showToast("没有对应的商品信息");
            if (isFail) soundPool.play(soundFailed, 1f, 1f, 0, 0, 1f);
        }
        // Runs on every path except the invalid-code return, which hides the loader itself.
        hideLoading();
    }

    /**
     * isLxsm marks a result from continuous scanning, and isAutoSave asks for an upload after rows
     * are added; both are reset once a result has been processed.
     */
    private boolean isLxsm = false;
    private boolean isAutoSave = false;

    /**
     * Sends the current rows together with both delete queues; a null djbh becomes "".
     * updateResult then prunes mList using deleteList.
     */
    private void autoUpdata() {
        String detail = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);
        mPresenter.updateDetail(djbh == null ? "" : djbh, detail);
    }

    /**
     * Index of this document in docStatusList, -1 when none was given; showSuccessDelete advances
     * it to open the next document.
     */
    private int docStatusPosition = -1;

    @Override
    public void showRejectedList(MatchListBean body) {

    }

    /**
     * A response with status "1" only refreshes the status area. Otherwise the header is filled
     * from the first page only, and for noticeType 1 no rows are added.
     */
    @Override
    public void showRejectedDetail(WholesaleDetailBean body, String status) {
        if (body.getData() != null) {
            if ("1".equals(status)) {
                refreshStatusLayout(body);
            } else {
                adapter.setNotice_type(noticeType);

                if (noticeType == 1) {
                    if (index == 1) setTopDetail(body);
                } else {
                    if (index == 1) setTopDetail(body);
                    setBottomDetail(body);
                }
            }
        }
        baseHideLoading();
    }

    private ArrayList<MatchListBean.DataBean> docStatusList;

    /**
     * Reads the document status from the record, posts a DocRefreshEvent so subscribers reload,
     * and updates the in-memory status of the stored entry. With ys "1" the screen returns to view
     * mode, and the label and menu follow sp and jz: sp "1" is terminated with all right buttons
     * hidden, jz "0" the first stage, anything else the second stage. Any other ys is draft: label
     * hidden and the draft menu.
     */
    private void refreshStatusLayout(WholesaleDetailBean body) {
        if (body.getData().getRecord() != null) {
            EventBus.getDefault().post(new DocRefreshEvent());
            WholesaleDetailBean.DataBeanX.RecordBean record = body.getData().getRecord();
            String jz = record.getJz();
            String ys = record.getYs();
            String sp = record.getSp();
            if (docStatusList != null) {
                if (docStatusList.size() > docStatusPosition) {
                    MatchListBean.DataBean dataBean = docStatusList.get(docStatusPosition);
                    //"1".equals(ys) 表示已审核
                    if ("1".equals(ys)) {
                        eventEditFalse();
                        if ("1".equals(sp)) {
                            headerBinding.tvDocStatus.setText("已终止");
                            headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                            goneRightAll();
                            dataBean.setStatus(MatchListBean.RjStatus.REVOKE);
                        } else if ("0".equals(jz)) {
                            headerBinding.tvDocStatus.setText("已" + buttonName1);
                            headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                            eventAdapter.setNewData(acceptanceList);
                            dataBean.setStatus(MatchListBean.RjStatus.ACCEPTANCE);
                        } else {
                            headerBinding.tvDocStatus.setText("已" + buttonName2);
                            headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                            eventAdapter.setNewData(acceptance2List);
                            dataBean.setStatus(MatchListBean.RjStatus.ACCEPTANCE2);
                        }
                    } else {
                        dataBean.setStatus(MatchListBean.RjStatus.DRAFT);
                        headerBinding.tvDocStatus.setText("");
                        headerBinding.rlDocStatus.setVisibility(View.GONE);
                        eventAdapter.setNewData(draftList);
                    }
                }
            }
        }
    }

    private List<String> draftList;

    /**
     * Appends one detail page and stops with no-more when the page has no data or index has passed
     * totalPage. Outside view mode, rows become editable. When editing, skus start unchanged for
     * noticeType 0 and inserting for any other noticeType, so the latter are uploaded as new
     * lines.
     */
    private void setBottomDetail(WholesaleDetailBean body) {
        WholesaleDetailBean.DataBeanX.MiDetailBean miDetail = body.getData().getMi_detail();
        if (miDetail == null || miDetail.getData() == null || index > miDetail.getTotalPage()) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> data = miDetail.getData();
        LogUtils.i("获取商品明细详情的数量===" + data.size());

        if (data.size() > 0) {
            if (viewType != 0) {
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : data) {
                    dataBean.setEdit(isEdit);
                    if (viewType == 2) {
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku : dataBean.getSku()) {
                            if (noticeType == 0) {
                                sku.setState(STATE_UN);
                            } else {
                                sku.setState(STATE_INS);
                            }
                        }
                    }
                }
            }
            WholesaleDetailBean.DataBeanX.RecordBean record = body.getData().getRecord();
            // Totals come from the record; noticeType 6 sets them to 0 because its quantities are
            // cleared below.
            totalNum = record.getSl();
            totalJe = record.getJe();
            totalKs = record.getKxs();
            // noticeType 6 moves what is left into sl_1 and clears sl: sl 5 with sl_2 2 gives sl_1
            // 3 and sl 0, and a negative remainder becomes 0.
            if (noticeType == 6) {
                totalJe = 0;
                totalNum = 0;
                totalKs = 0;
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean main : data) {
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = main.getSku();
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean s : sku) {
                        double diff = s.getSl_2();
                        double setSl = s.getSl() - diff;
                        if (setSl < 0) {
                            setSl = 0;
                        }
                        s.setSl(0);
                        s.setSl_1(setSl);
                    }
                    totalSkuNum(main, sku);
                }
            } else if (noticeType == 2) {
                // noticeType 2 sets both sl and sl_1 to sl minus sl_1, floored at 0: sl 5 with
                // sl_1 2 gives 3 and 3.
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean main : data) {
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = main.getSku();
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean s : sku) {
                        double diff = s.getSl_1();
                        double setSl = s.getSl() - diff;
                        if (setSl < 0) {
                            setSl = 0;
                        }
                        s.setSl(setSl);
                        s.setSl_1(setSl);
                    }
                    totalSkuNum(main, sku);
                }
            } else if (noticeType == 3) {
                // noticeType 3 does the same with sl_2: sl 5 with sl_2 4 gives 1 and 1.
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean main : data) {
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = main.getSku();
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean s : sku) {
                        double diff = s.getSl_2();
                        double setSl = s.getSl() - diff;
                        if (setSl < 0) {
                            setSl = 0;
                        }
                        s.setSl(setSl);
                        s.setSl_1(setSl);
                    }
                    totalSkuNum(main, sku);
                }
            } else if (noticeType == 4) {
                // noticeType 4 changes only skus that have a stock entry with the same spdm, gg1dm
                // and gg2dm. sl_1 becomes sl minus sl_2, floored at 0, and sl is capped at kcsl,
                // with a negative kcsl read as 0: sl 5 with kcsl 3 gives 3, and with kcsl -2 it
                // gives 0.
                if (matchStockInfoBean != null) {
                    List<MatchStockInfoBean.DataBean> matchStockInfoBeanData = matchStockInfoBean.getData();
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean main : data) {
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = main.getSku();
                        //内层遍历
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean s : sku) {
                            for (MatchStockInfoBean.DataBean infoBean : matchStockInfoBeanData) {
                                if (main.getSpdm().equals(infoBean.getSpdm()) && s.getGg1dm().equals(infoBean.getGg1dm()) && s.getGg2dm().equals(infoBean.getGg2dm())) {
                                    double diff = s.getSl_2();
                                    double setSl = s.getSl() - diff;
                                    if (setSl < 0) {
                                        setSl = 0;
                                    }
                                    s.setSl_1(setSl);
                                    double kcsl = infoBean.getKcsl();
                                    if (kcsl < 0) kcsl = 0;
                                    double sl = s.getSl();
                                    if (sl < kcsl) {
                                        s.setSl(sl);
                                    } else {
                                        s.setSl(kcsl);
                                    }
                                }
                            }
                        }
                        totalSkuNum(main, sku);
                    }
                }
            } else if (noticeType == 5) {
                // noticeType 5 applies the same cap using kysl.
                if (matchStockInfoBean != null) {
                    List<MatchStockInfoBean.DataBean> matchStockInfoBeanData = matchStockInfoBean.getData();
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean main : data) {
                        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = main.getSku();
                        //内层遍历
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean s : sku) {
                            for (MatchStockInfoBean.DataBean infoBean : matchStockInfoBeanData) {
                                if (main.getSpdm().equals(infoBean.getSpdm()) && s.getGg1dm().equals(infoBean.getGg1dm()) && s.getGg2dm().equals(infoBean.getGg2dm())) {
                                    double diff = s.getSl_2();
                                    double setSl = s.getSl() - diff;
                                    if (setSl < 0) {
                                        setSl = 0;
                                    }
                                    s.setSl_1(setSl);
                                    double kysl = infoBean.getKysl();
                                    if (kysl < 0) kysl = 0;
                                    double sl = s.getSl();
                                    if (sl < kysl) {
                                        s.setSl(sl);
                                    } else {
                                        s.setSl(kysl);
                                    }
                                }
                            }
                        }
                        totalSkuNum(main, sku);
                    }
                }
            }

            // Loaded skus join mList only after the recalculation, so mList holds the adjusted
            // quantities.
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean : data) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dataBean.getSku();
                mList.addAll(sku);
            }
            // Loaded pages are appended below the rows already shown.
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean> dataBeans = DataManageUtils.transformMiDetailData(data);
            adapter.addData(dataBeans);
            adapter.notifyDataSetChanged();
            if (headerBinding.llStoreTotal != null) {
                headerBinding.llStoreTotal.setVisibility(View.VISIBLE);
                headerBinding.llGoodsSwitch.setVisibility(View.VISIBLE);
                headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                headerBinding.tvStoreKs.setText(totalKs + "");
            }
            binding.refreshLayout.finishLoadMore();
        } else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }


    }

    /**
     * Sets the row's sl and sl_1 to the sums of its skus, cut to int: 1.5 and 2.0 give 3. The sums
     * are computed on API 24 and up only.
     */
    private void totalSkuNum(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean main, List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku) {
        double totalSl = 0;
        double totalSl_1 = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            totalSl = sku.stream().mapToDouble(SkuBean::getSl).sum();
            totalSl_1 = sku.stream().mapToDouble(SkuBean::getSl_1).sum();
        }
        main.setSl((int) totalSl);
        main.setSl_1((int) totalSl_1);

    }

    /**
     * Fills the header from the record and seeds both selection lists, so save has a ckdm and an
     * lxdm without the drawer. The return type is seeded only when both lxmc and dm4 are present,
     * and rq, khmc and ywy feed the share text.
     */
    private void setTopDetail(WholesaleDetailBean body) {
        if (body.getData().getRecord() != null) {
            WholesaleDetailBean.DataBeanX.RecordBean record = body.getData().getRecord();
            rq = record.getRq();
            khmc = record.getKhmc();
            ywy = record.getYgdm();
            ckdm = record.getCkdm();
            CommonFilterEntity.EntitiesDTO dto = new CommonFilterEntity.EntitiesDTO();
            dto.setName(record.getCkmc());
            dto.setCode(record.getCkdm());
            dto.setCheck(true);
            currentSelectListCk.add(dto);
            headerBinding.tvStoreHouse.setText(record.getCkmc());
            String lxmc = record.getLxmc();
            String lxdm = record.getDm4();
            if (!TextUtils.isEmpty(lxmc) && !TextUtils.isEmpty(lxdm)) {
                headerBinding.tvReturnType.setText(lxmc);
                CommonFilterEntity.EntitiesDTO dto2 = new CommonFilterEntity.EntitiesDTO();
                dto2.setName(lxmc);
                dto2.setCode(lxdm);
                dto2.setCheck(true);
                currentSelectListType.add(dto2);
            }
            String date = record.getRq();
            headerBinding.tvTime.setText(date);
            headerBinding.tvNote.setText(record.getBz());
        }
    }

    @Override
    public void showErrorType(int type) {

    }


    /**
     * Sets the drawer title from type, and the first page opens the drawer. Entries are added
     * while filterIndex is within pageCount: with 2 pages, calls at index 1 and 2 add entries and
     * move to 3, and a third call reports no more data. When the adapter shows the selected-only
     * tab, entries go into resultList alone and appear once the full list is shown again.
     */
    @Override
    public void getCommonFilterSuccess(CommonFilterEntity body) {

        if (type == 4) {
            binding.tvTitle.setText("商店");
        } else if (type == 8) {
            binding.tvTitle.setText("业务员");
        } else if (type == 42) {
            binding.tvTitle.setText("仓库");
        } else if (type == 41) {
            binding.tvTitle.setText("渠道");
        } else if (type == 43) {
            binding.tvTitle.setText("退货类型");
        } else if (type == 52) {
            binding.tvTitle.setText("分账信息");
        }
        if (filterIndex == 1) {
            binding.drawerLayout.openDrawer(GravityCompat.END);
        }
        if (body != null && filterIndex <= body.getPageCount()) {
            filterIndex++;
            if (resultAdapter.getData() == resultList) {
                resultAdapter.addData(body.getEntities());
            } else {
                resultList.addAll(body.getEntities());
            }
        } else {
            if (filterIndex == 1) {
                showErrorType(1001);
            } else {
                //没有更多的数据
                refreshDataNo();
            }
        }
    }

    @Override
    public void showWarehouseInfo(MatchWarehouseInfoBean body) {

    }

    /**
     * Same paging as getCommonFilterSuccess, with getTotal as the limit and each lxdm and lxmc
     * copied into a new filter entry.
     */
    @Override
    public void getRejectedType(RejectedTypeEntity body) {
        binding.tvTitle.setText("入库类型");
        if (filterIndex == 1) {
            binding.drawerLayout.openDrawer(GravityCompat.END);
        }
        if (body != null && filterIndex <= body.getTotal()) {
            filterIndex++;
            List<CommonFilterEntity.EntitiesDTO> list = new ArrayList<>();
            for (RejectedTypeEntity.Type entity : body.getData()) {
                CommonFilterEntity.EntitiesDTO dto = new CommonFilterEntity.EntitiesDTO();
                dto.setCode(entity.getLxdm());
                dto.setName(entity.getLxmc());
                list.add(dto);
            }
            resultAdapter.addData(list);
        } else {
            if (filterIndex == 1) {
                showErrorType(1001);
            } else {
                //没有更多的数据
                refreshDataNo();
            }
        }
    }

    @Override
    public void getCommonFilterDefault(CommonFilterEntity body) {

    }

    @Override
    public void showDisplayNames(List<DisplayNameEntity> body) {

    }

    @Override
    public void showQudaoInfo(WholesaleChannelBean body) {

    }

    @Override
    public void showToast(String message) {
        baseShowToast(message);
    }

    /**
     * Same close-or-approve logic as showSaveSuccess, with the server's message passed back to the
     * caller.
     */
    @Override
    public void showSuccess(String message) {
        if (!isCheck) {
            Intent intent = new Intent();
            intent.putExtra("message", message);
            setResult(200, intent);
            finish();
            if (noticeType != 0) {
                Intent intent2 = new Intent(AddNoticeReturnStoreActivity.this, NoticeReturnHistoryActivity.class);
                AppConditionEntity conditionBean = new AppConditionEntity();
                conditionBean.setDateType("MONTH");
                intent2.putExtra("condition", conditionBean);
                startActivity(intent2);
            }
        } else {
            isCheck = false;
            mPresenter.sendPhtzd(djbh, UserManager.getUserName(), DateUtils.getToday(), "sh1");
        }

    }

    /**
     * Both refresh layouts share this listener: the drawer loads its next filter page, while the
     * goods list advances index and loads the next detail page.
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
     * Only the drawer reloads. Paging and no-more state are reset and the list emptied before page
     * 1 is requested, and that page opens the drawer.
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
     * clear() first empties the current selection, so at most the tapped entry remains: choosing B
     * after A leaves [B], and tapping B again unchecks it and leaves [].
     */
    private void select(CommonFilterEntity.EntitiesDTO dto) {
        clear();
        if (type == 42) {
            if (dto.isCheck()) {
                currentSelectListCk.add(dto);
            } else {
                currentSelectListCk.remove(dto);
            }
        }
        if (type == 43) {
            if (dto.isCheck()) {
                currentSelectListType.add(dto);
            } else {
                currentSelectListType.remove(dto);
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The full list uses single selection, with entries set to type 0.
        if (i == R.id.radio_one) {
            for (int j = 0; j < resultList.size(); j++) {
                resultList.get(j).setType(0);
            }
            resultAdapter.setNewData(resultList);
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    boolean isCheck = resultList.get(position).isCheck();
                    for (int j = 0; j < resultList.size(); j++) {
                        resultList.get(j).setCheck(false);
                    }
                    resultList.get(position).setCheck(!isCheck);
                    CommonFilterEntity.EntitiesDTO dto = resultList.get(position);
                    select(dto);
                    resultAdapter.notifyDataSetChanged();
                }
            });
        } else if (i == R.id.radio_two) {
            // The second tab lists only checked entries, as type 1. Tapping one removes it from
            // that tab, unchecks it in the full list and clears the selection.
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
                        CommonFilterEntity.EntitiesDTO remove = tempList.remove(position);
                        for (int j = 0; j < resultList.size(); j++) {
                            CommonFilterEntity.EntitiesDTO innerDto = resultList.get(j);
                            if (remove.getCode().equals(innerDto.getCode())) {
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

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Single selection for the drawer's first listener; onCheckedChanged replaces this
        // listener once a tab is switched.
        if (adapter instanceof QueryConditionFilterAdapter) {
            boolean isCheck = resultList.get(position).isCheck();
            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setCheck(false);
            }
            resultList.get(position).setCheck(!isCheck);
            select(resultList.get(position));
            resultAdapter.notifyDataSetChanged();
        }
    }


    /**
     * With camera permission, the scan starts at once. Without it, an explanation popup appears,
     * and confirming it continues to the scan screen.
     */
    private void prepareScan(boolean isContent) {
        boolean hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        if (hasPermission) {
            beforeStart(isContent);
        } else {

            PermissionPopuWindown popup =
                    (PermissionPopuWindown) new XPopup.Builder(this)
                            .asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            popup.setYesOnClickListener(view -> {
                beforeStart(isContent);
                popup.dismiss();
            });
            popup.show();
        }

    }

    /**
     * Continuous mode first asks BluetoothUtils whether a scanner is connected and picks the
     * Bluetooth scan screen if so; single mode always uses CamActivity.
     */
    private void beforeStart(boolean ContinuousMode) {
        if (ContinuousMode) {
            // 连续扫描：已连接蓝牙扫描枪时使用蓝牙扫描页
            BluetoothUtils.checkScannerConnected(this, isConnected -> {
                if (isConnected) {
                    startScan(QRCodeMainBluetoothActivity.class, "扫描条形码", true);
                } else {
                    startScan(QRCodeMainActivity.class, "扫描条形码", true);
                }
            });
        } else {
            startScan(CamActivity.class, "扫描条形码", false);
        }

    }

    private void startScan(Class<?> targetActivity, String scanTitle, boolean ContinuousMode) {
        ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(this, targetActivity);
        intent.putExtra("wholesale_type", TableName);
        intent.putExtra(Constants.DJBH, djbh);
        intent.putExtra(KEY_TITLE, scanTitle);
        intent.putExtra(KEY_IS_CONTINUOUS, ContinuousMode);
        // save(false) only validates the header and builds its JSON without sending. An empty
        // result means a toast was shown and no scan starts; otherwise mList is stored through
        // DataManageUtils.saveSku before launching.
        String save = save(false);
        if (!TextUtils.isEmpty(save)) {
            DataManageUtils.saveSku(mList, this);
            ActivityCompat.startActivityForResult(this, intent, ContinuousMode ? REQUEST_CODE_SCAN_CONTINUOUS : REQUEST_CODE_SCAN, activityOptionsCompat.toBundle());
        }
    }

    /**
     * After a delete, the next entry in docStatusList opens in view mode after 100 ms and this
     * screen closes; with no next entry the result is 201. Deleting at position 3 of 5 entries
     * opens position 4; at position 4 the index becomes 5 and only 201 is set.
     */
    @Override
    public void showSuccessDelete(String message) {
        baseShowToast(message);
        EventBus.getDefault().post(new DocRefreshEvent());
        docStatusPosition++;
        Intent intent = new Intent(this, AddNoticeReturnStoreActivity.class);
        if (docStatusList != null) {
            if (docStatusList.size() > docStatusPosition) {
                MatchListBean.DataBean dataBean = docStatusList.get(docStatusPosition);
                intent.putExtra("DOC_STATUS_POSITION", docStatusPosition);
                intent.putExtra("djbh", dataBean.getDjbh());
                intent.putExtra("jzr", dataBean.getZdr());
                intent.putExtra("type", 0);
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(() -> {
                    startActivity(intent);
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

    /**
     * Success of a status action reloads the document, and refreshStatusLayout then updates the
     * label and the menu.
     */
    @Override
    public void showSuccessFinish(String message) {
        refreshStatus();
    }

    private List<String> acceptanceList;
    private List<String> acceptance2List;
    private int acceptType;//1 第一次审批 2 第二次审批

    private void refreshStatus() {
        // Page "1" with size "1", and "1" as the last argument, as in view-mode loads.
        mPresenter.getPhtzdDetail("1", "1", djbh, "1");
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The tapped row, read by position from the adapter's data.
        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dto = (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.img_delete:
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean data = dto;
                //上传明细存储
                if (viewType == 2 || viewType == 1) {
                    deleteMainList.add(data);
                }
                if (headerBinding.tvStoreSl != null) {

                    // Totals drop by the row's sl and by dj times sl: totalNum 10 with a row of sl
                    // 4 and dj "12.5" gives 6, and the amount falls by 50. The totals area is
                    // hidden when the count reaches 0.
                    int quantity = data.getSl();
                    totalNum -= quantity;
                    double price = Double.parseDouble(data.getDj());
                    totalJe -= price * quantity;
                    headerBinding.tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                    headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");

                    if (totalNum == 0) {
                        headerBinding.llStoreTotal.setVisibility(View.GONE);
                        headerBinding.llGoodsSwitch.setVisibility(View.GONE);
                    }
                }
                adapter.remove(data);
                Iterator<SkuBean> skuIterator = mList.iterator();
                while (skuIterator.hasNext()) {
                    // Every sku with this spdm leaves mList, and the cached popup response goes
                    // with it.
                    if (data.getSpdm().equals(skuIterator.next().getSpdm())) {
                        skuIterator.remove();
                    }
                }
                goodCarMap.remove(data.getSpdm());
                // The count shown here is the number of remaining rows, whereas showTotalNumAndJe
                // counts only rows with sl above 0.
                headerBinding.tvStoreKs.setText(adapter.getData().size() + "");
                autoUpdata();
                break;
            case R.id.iv_wholesale_switch:
                dto.setSwitch(!dto.isSwitch());
                adapter.notifyItemChanged(position);
                break;
            case R.id.ll_edit_price:
            case R.id.iv_edit:

                if (viewType == 0) {
                    return;
                }
                // Requires both the edit and the show price permission; otherwise the return skips
                // the redraw at the end.
                if (editPricePermission && showPricePermission) {
                    WholesaleEditPrice2PopuWindown popup = (WholesaleEditPrice2PopuWindown) new XPopup.Builder(this)
                            .asCustom(new WholesaleEditPrice2PopuWindown(this, dto, max, min));
                    popup.setYesOnClickListener(new WholesaleEditPrice2PopuWindown.CusOnClick() {
                        @Override
                        public void onClick(double value, double ZK) {
                            // The row's previous total is taken off; dj, zk and je are replaced;
                            // skus that are not inserting are marked updating; and the new total
                            // is added. old is read after dj changed, so it holds the new total:
                            // sl 3 at dj 10 repriced to 8 takes 30 off and adds 24.
                            double originalPrice = Double.parseDouble(dto.getDj());
                            double originalCount = dto.getSl();
                            totalJe -= originalCount * originalPrice;
                            dto.setDj(value + "");
                            dto.setZk(ZK + "");
                            dto.setJe(value * originalCount);
                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = dto.getSku();
                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean s : sku) {
                                if (!STATE_INS.equals(s.getState())) {
                                    s.setState(STATE_UPDATE);
                                }
                            }
                            double old = Double.parseDouble(dto.getDj()) * originalCount;
                            totalJe += old;
                            headerBinding.tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                            adapter.notifyDataSetChanged();
                            autoUpdata();
                        }
                    });
                    popup.show();
                    break;
                }
                return;
            case R.id.ll_num_edit:
                if (viewType == 0) {
                    return;
                }
                // Same path as the lock tab: the cached response or a fresh goods detail request.
                if (goodCarMap.containsKey(dto.getSpdm())) {
                    showBottomGoodsDetail(goodCarMap.get(dto.getSpdm()), dto, true);
                } else {
                    mPresenter.getGoodsDetailList(1, Integer.MAX_VALUE, dto.getSpdm(), "", TextUtils.isEmpty(sddm) ? UserManager.getSYUserShopCode() : sddm, "mddj", TableName
                            , "", "", "", "", "", dto);
                }
                break;
        }
        // Reached by every case that does not return early.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // The expand-all switch works in every mode, so it is checked before the view-mode guard.
        if (v.getId() == R.id.iv_wholesale_switch_main) {
            switchAllGoods();
        }
        //查看模式下按钮不响应
        if (viewType == 0) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_scan:
                if (checkEdit()) {
                    return;
                }
                // A new document without djbh is saved first; isStartShowList and clickType let
                // showSaveSuccess start the scan once a djbh is known.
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
            case R.id.ll_add_goods:
                if (isDrawer) return;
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
            case R.id.ll_time:
                if (isDrawer) return;
                setDate(headerBinding.tvTime);
                break;
            case R.id.ll_note:
                if (isDrawer) return;
                showMyDialog();
                break;
            case R.id.ll_store_house:
                // The warehouse is locked once goods exist. Otherwise the drawer loads warehouses
                // with type "thck" and KHDM set to the user's shop code, and onRefresh resets
                // paging and opens the drawer with page 1.
                if (checkListSize()) {
                    return;
                }
                if (isDrawer) return;
                type = 42;
                JSONObject object = new JSONObject();
                object.put("type", "thck");
                object.put("KHDM", UserManager.getSYUserShopCode());
                currentConditions = object.toJSONString();
                isDrawer = true;
                onRefresh(binding.srCondition);
                break;
            case R.id.tv_search:
                search();
                break;
            case R.id.tv_draw_cancel:
                // Cancel puts back the selection saved when the drawer opened.
                isDrawer = false;
                clear();
                getSelectList().addAll(drawerSelectBackup);
                binding.drawerLayout.closeDrawer(GravityCompat.END);
                break;
            case R.id.tv_draw_ensure:
                // Confirm writes the first selected name into the header; with nothing selected,
                // the header text stays as it was.
                if (type == 43) {
                    //退货类型
                    if (currentSelectListType.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListType.get(0);
                        headerBinding.tvReturnType.setText(entitiesDTO.getName());
                    }
                } else if (type == 42) {
                    if (currentSelectListCk.size() > 0) {
                        CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListCk.get(0);
                        headerBinding.tvStoreHouse.setText(entitiesDTO.getName());
                    }
                }
                isDrawer = false;
                binding.drawerLayout.closeDrawer(GravityCompat.END);
                break;
            case R.id.ll_return_type:
                if (isDrawer) return;
                // Return types are loaded with type "th"; an earlier KeyWords value is dropped
                // because the conditions are replaced.
                currentConditions = "{\"type\":\"th\"}";
                type = 43;
                isDrawer = true;
                onRefresh(binding.srCondition);
                break;

        }
    }

    /**
     * Hides the keyboard, shows the full list and sets KeyWords in the current conditions,
     * replacing any earlier keyword, then reloads from page 1.
     */
    public void search() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.edtSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        binding.radiogroup.check(R.id.radio_one);
        String s = binding.edtSearch.getText().toString();
        JSONObject o = JSONObject.parseObject(currentConditions);
        o.put("KeyWords", s);
        currentConditions = o.toJSONString();
        onRefresh(binding.srCondition);
    }

    /**
     * Builds the header JSON. Validation runs in the order return type, business date, warehouse,
     * and a failure shows a toast and returns "". With isSubmit, the header and the rows payload
     * from DataManageUtils.getDetail go to saveMdThtzd and showSaveSuccess handles the reply;
     * without it nothing is sent, so startScan can use it as a check.
     */
    private String save(boolean isSubmit) {
        JSONObject data = new JSONObject();
        // djbh is included only once it is non-empty.
        if (!TextUtils.isEmpty(djbh)) {
            //草稿单
            data.put("djbh", djbh);
        }
        // ckdm is refreshed from the selection before the checks; with no selection, it keeps the
        // value from setTopDetail or "".
        if (currentSelectListCk != null && currentSelectListCk.size() > 0) {
            CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListCk.get(0);
            ckdm = entitiesDTO.getCode();
        }

        // dm1 and sddm both carry the user's shop code.
        data.put("dm1", UserManager.getSYUserShopCode());
        data.put("dm2", ckdm);
        String lxdm = "";
        if (currentSelectListType != null && currentSelectListType.size() > 0) {
            CommonFilterEntity.EntitiesDTO entitiesDTO = currentSelectListType.get(0);
            lxdm = entitiesDTO.getCode();
        }
        if (TextUtils.isEmpty(lxdm)) {
            baseShowToast("请选择退货类型");
            return "";
        }
        data.put("dm4", lxdm);
        String time = headerBinding.tvTime.getText().toString();
        if (TextUtils.isEmpty(time)) {
            baseShowToast("请填写业务日期");
            return "";
        }
        //业务日期
        data.put("rq", time);
        //制单日期
        data.put("rq_4", headerBinding.tvTimeZdrq.getText().toString());
        if (currentSelectListCk == null || currentSelectListCk.size() == 0) {
            baseShowToast("请选择仓库");
            return "";
        }
        String bz = headerBinding.tvNote.getText().toString();
        if (TextUtils.isEmpty(bz)) {
            bz = "";
        }
        data.put("bz", bz);
        data.put("sddm", UserManager.getSYUserShopCode());
        data.put("user_code", UserManager.getSYUserCode());
        data.put("zdr", jzr);
        String toJSONString = data.toJSONString();
        if (isSubmit) {
            //上传上保存的数据
            String detail = DataManageUtils.getDetail(adapter.getData(), deleteList, deleteMainList);
            mPresenter.saveMdThtzd(toJSONString, detail);
        }
        return toJSONString;
    }

}
