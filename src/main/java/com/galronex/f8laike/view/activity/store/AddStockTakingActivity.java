/*
 * Shows, creates and edits one stock-taking document and its counted goods lines, passing all
 * server work to StockTakingPresenter and taking results through the contract's view callbacks.
 * The intent's type extra selects the mode (0 view, 1 add, 2 edit), which decides the header click
 * handlers, the toolbar buttons and whether lines can be edited. Lines arrive from the goods
 * picker, the camera scanner, the continuous scanner (through the local goods table) or key events
 * from a USB scanner, and each line carries a state of inserting, updating, deleting or unchanged.
 * getDetail sends only the changed lines, and autoUpdata syncs them after each change. A new
 * document must be saved first to get its number, so scan and add-goods taps save and record
 * clickType, and showSuccessDjbh then resumes the chosen action.
 */
package com.galronex.f8laike.view.activity.store;

import android.Manifest;
import android.app.Dialog;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseActivity;
import cn.cyvotor.library.utils.XDUtils;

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
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.contract.IStockTakingHistoryContract;
import com.galronex.f8laike.customview.dialog.CalendarBottomSheetDialogFragment;
import com.galronex.f8laike.customview.popuwindow.AlertPopuWindow;
import com.galronex.f8laike.customview.popuwindow.AlertTimeRulePopuWindow;
import com.galronex.f8laike.customview.popuwindow.BottomGoodsEditPopuWindown;
import com.galronex.f8laike.customview.popuwindow.CheckInventoryTypePopupWindow;
import com.galronex.f8laike.customview.popuwindow.FormPriceAgreePopupWindow;
import com.galronex.f8laike.customview.popuwindow.NotePopuWindown;
import com.galronex.f8laike.customview.popuwindow.PermissionPopuWindown;
import com.galronex.f8laike.customview.popuwindow.ShareBasePopupWindow;
import com.galronex.f8laike.databinding.HeaderStockTakingInfoBinding;
import com.galronex.f8laike.db.DaoUtilsStore;
import com.galronex.f8laike.db.GoodsDetailBean;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.SYUserInfoEntity;
import com.galronex.f8laike.entity.bean.SavePddResultBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.event.DocRefreshEvent;
import com.galronex.f8laike.entity.purchase.WholesaleDetailEntity;
import com.galronex.f8laike.entity.stocktaking.StockTakingHistoryEntity;
import com.galronex.f8laike.entity.stocktaking.StockTakingLocalEntity;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListPcpdEntity;
import com.galronex.f8laike.presenter.StockTakingPresenter;
import com.galronex.f8laike.utils.BluetoothUtils;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DataManageUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.DialogUtil;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.InventoryTaskListActivity;
import com.galronex.f8laike.view.activity.SYAddGoodsListActivity;
import com.galronex.f8laike.view.activity.SYXiaoShouActivity;
import com.galronex.f8laike.view.activity.scanning.CamActivity;
import com.galronex.f8laike.view.activity.scanning.QRCodeBluetoothActivity;
import com.galronex.f8laike.view.activity.scanning.QRCodePddActivity;
import com.galronex.f8laike.view.adapter.purchase.PddAdapter;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the contract view so presenter results land in the show* and refresh* callbacks; the
 * load-more listener pages the detail list and the child-click listener handles the plus, minus
 * and delete buttons on each line.
 */
public class AddStockTakingActivity extends XDBaseActivity<IStockTakingHistoryContract.View, StockTakingPresenter>
        implements IStockTakingHistoryContract.View, OnLoadMoreListener, OnRefreshListener, OnItemChildClickListener {

    /**
     * 标题
     */
    public static final String KEY_TITLE = "key_title";
    /**
     * 是否连续扫码
     */
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    /**
     * 扫码请求码
     */
    public static final int REQUEST_CODE_SCAN = 0X01;
    /**
     * Request code for continuous scanning; its result is read from the local goods table, not
     * from the returned intent.
     */
    public static final int REQUEST_CODE_SCAN_CONTINUOUS = 0X02;
    private LinearLayout llStoreTotal;
    private TextView tvStoreSl;
    private TextView tvStoreJe;
    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    TextView deliveryTv;
    TextView producerTv;
    TextView tvNote;
    TextView tvLocation;
    TextView timeTv;
    TextView editTv;
    TextView tvTaskNumber;
    TextView tvInventoryType;
    private String zdpdd_srfs;
    private String pddslzero;
    private PddAdapter adapter;
    private String tableName = "CKPDD";
    /**
     * Backing list handed to PddAdapter, so adding to or removing from it and then notifying
     * changes what the list shows; page 1 of loaded lines is appended here and editBottomData and
     * showUpdateResult also change it directly.
     */
    ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList = new ArrayList<>();
    /**
     * Keyed by goods code, holds the last goods detail confirmed in the bottom edit popup.
     */
    HashMap<String, SyGoodsDetailEntity> goodCarMap = new HashMap<>();
    /**
     * Lines the user removed that the server still has to hear about; getDetail sends each one
     * with the deleting status and then empties this list.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> deleteList = new ArrayList<>();
    private int viewType = 0;//0展示，1添加，2编辑
    /**
     * Sent as take_stock_type; -1 means not chosen yet, and 0, 1 and 2 are the values that
     * showCheckPopup and inventory() map to the three type names.
     */
    private int index = -1;//全盘（默认），商品级抽盘，指定商品范围盘点
    /**
     * Toggled by the edit button in the header and copied onto loaded lines when the mode is add
     * or edit.
     */
    private boolean isEdit = false;
    /**
     * One-based page of the detail list; onLoadMore increments it, and only page 1 fills the
     * header fields.
     */
    private int page = 1;
    private String djbh;
    private String jzr;
    /**
     * When false, a successful save sets result 200 with a message and finishes; when true, it
     * only sets the result and resets the flag.
     */
    private boolean isFinish = false;
    private HeaderStockTakingInfoBinding headerBinding;
    private BaseQuickAdapter eventAdapter;
    /**
     * Values written as update_status: inserting for new lines, updating for changed counts on
     * existing lines, deleting for removed lines, and unchanged for lines loaded in edit mode,
     * which getDetail leaves out.
     */
    private final String STATE_INS = "inserting";
    private final String STATE_DEL = "deleting";
    private final String STATE_UN = "unchanged";
    private final String STATE_UPDATE = "updating";
    /**
     * rq, inventory and location are captured from page 1 of the loaded document and used by the
     * share text.
     */
    private String rq;
    private String inventory;
    private String location;
    /**
     * totalNum and totalJe are recomputed by showTotalNumAndJe, adjusted step by step by the plus,
     * minus and delete actions, and overwritten with the server's totals in showStockDetail.
     */
    private double totalNum = 0;//总件数
    private double totalJe = 0;//总金额
    /**
     * Document list for the status menu and delete navigation, restored from SPUtils;
     * docStatusPosition is this document's index in it, or -1 when the caller passed none.
     */
    private ArrayList<StockTakingHistoryEntity.History> docStatusList;
    private List<String> recordList;//已验收菜单
    private List<String> draftList;//草稿
    /**
     * Task picked through request 203; it supplies the relation code and, when no type was picked,
     * the inventory type.
     */
    private StockTakingLocalEntity.DataDTO.Local currLocal;
    /**
     * Action to resume after the first save of a new document: 1 scan, 2 continuous scan, 3 add
     * goods.
     */
    private int clickType;
    /**
     * time, relationCode, remark and quwei are filled by getMainDetail or getMainDetailJson and
     * forwarded to the scanning pages by startScan.
     */
    private String time = "";
    private String relationCode = "";
    private String remark = "";
    private String quwei = "";
    /**
     * Set when a scan or add-goods tap on an unsaved new document starts the save, so save creates
     * the document and showSuccessDjbh keeps the page open to resume clickType.
     */
    private boolean isStartShowList = false;
    private String taskCode;
    /**
     * Passed to DataManageUtils.havePdd when merging lookup results and reset to false after each
     * batch.
     */
    private boolean isLxsm = false;//是不是连续扫码
    /**
     * Set before a lookup so the result handler syncs the new lines with autoUpdata, then cleared.
     */
    private boolean isAutoSave = false;//是否自动保存
    private int docStatusPosition = -1;
    private boolean showPricePermission = true;//是否显示金额（开单）根据进销存权限设置来设置
    private boolean showBzjPermission = true;
    private boolean editPricePermission;
    private SoundPool soundPool;// 扫码音效
    private int soundFailed;
    /**
     * Collects typed characters until a newline ends one code.
     */
    private StringBuilder buffer = new StringBuilder();//USB扫码枪输入缓冲
    private ImageView ivSwitchMain;
    private LinearLayout llStoreSwitch;
    private boolean isShowDetail = false;
    /**
     * Code named in the lookup-failure toast and counted by showTip.
     */
    private String currCode = "";//当前扫中的码
    /**
     * codes, goodMap, total and skuNum form the continuous-scan tally that beforeStart resets.
     */
    private List<String> codes=new ArrayList<>();
    HashMap<String, SYXiaoShouActivity.Good> goodMap=new HashMap<>();
    private int total = 0;//扫码总次数
    private int skuNum = 0;//sku数

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_form_price_adjustment;
    }

    @Override
    public void initViewsAndEvents() {
        // The back arrow goes through onBackPressed, so the unsaved-data prompt applies to it as
        // well.
        setBackView(v -> onBackPressed());
        setTitleName("盘点单明细");
        // The sound pool is built before any lookup result can play the failure sound.
        initPool();
        // Permission flags for menu MSA53 are read before initRecyclerView because the adapter
        // receives them there.
        showPricePermission = PermissionUtil.getShowPricePermission("MSA53");
        showBzjPermission = PermissionUtil.getShowBzjPermission("MSA53");
        editPricePermission = PermissionUtil.getEditPricePermission("MSA53");
        //单据状态列表及当前位置
        Intent intent = getIntent();
        String json = SPUtils.getInstance().getString("DOC_STATUS_DATA");
        Type type = new TypeToken<ArrayList<StockTakingHistoryEntity.History>>() {
        }.getType();
        // Gson gives null when nothing is stored, and every later use of docStatusList checks for
        // null.
        docStatusList = new Gson().fromJson(json, type);
        docStatusPosition = intent.getIntExtra("DOC_STATUS_POSITION", -1);
        viewType = intent.getIntExtra("type", 0);
        djbh = intent.getStringExtra("djbh");
        jzr = intent.getStringExtra("jzr");
        // Must run before initRecyclerView, which hands zdpdd_srfs and pddslzero to the adapter.
        getEditNumSetting();
        // The adapter and its header views are built before getList, because the detail callback
        // writes into those header TextViews.
        initRecyclerView();
        getList();
        // Add mode gets only a save button; edit mode also sets isEdit so loaded lines come back
        // editable; view mode may get a share button.
        if (viewType == 1) {
            setRightImg(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, v -> save());
        } else if (viewType == 2) {
            isEdit = true;
            setTitleDjbh(djbh);
            setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, v -> save());
        } else {//0展示
            setTitleDjbh(djbh);
            List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> permissionsList =
                    PermissionUtil.getDocumentPermission("MSA53");
            if (permissionsList != null) {
                for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permission : permissionsList) {
                    // The share button appears only when permission QX56 is granted and the
                    // document already has a number.
                    if ("QX56".equals(permission.getButtonCode())) {//盘点分享
                        if (permission.isHasPermission() && !TextUtils.isEmpty(djbh)) {
                            setRightImg2(R.mipmap.img_share, ImageView.ScaleType.CENTER_INSIDE, v -> {
                                // Builds the share lines from fields that page 1 of
                                // showStockDetail filled; the count uses three decimals, the
                                // amount two, and the amount becomes "*" without price permission;
                                // the task, type and location lines are left out when empty.
                                String sl = NumberUtils.fromat3(totalNum);
                                String je = NumberUtils.fromat2(totalJe);
                                List<String> content = new ArrayList<>();
                                content.add("单号: " + djbh);
                                content.add("业务日期: " + rq);
                                if (!TextUtils.isEmpty(taskCode)) {
                                    content.add("任务单号: " + taskCode);
                                }
                                if (!TextUtils.isEmpty(inventory)) {
                                    content.add("盘点类型: " + inventory);
                                }
                                if (!TextUtils.isEmpty(location)) {
                                    content.add("区位: " + location);
                                }
                                content.add("件数: " + sl);
                                content.add("金额: ¥" + (showPricePermission ? "¥" + je : "*"));
                                new XPopup.Builder(this).
                                        asCustom(new ShareBasePopupWindow(this, "盘点单", djbh,
                                                content, true,true)).show();
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * The pool allows up to 10 streams at once; soundFailed holds the id of the loaded clip that
     * lookup failures play.
     */
    private void initPool() {
        //初始化声音池
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        // 初始化SoundPool
        soundPool = new SoundPool.Builder()
                .setMaxStreams(10)
                .setAudioAttributes(audioAttributes)
                .build();
        soundFailed = soundPool.load(this, R.raw.music, 1);
    }

    /**
     * soundPool is set to null after release so that a second call does nothing.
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
     * Reads two settings from the store user info: zdpdd_srfs equal to "1" allows negative counts,
     * and pddslzero equal to "0" makes a count that reaches zero prompt for deletion. If the user
     * info is null both stay null, so negatives are refused and the zero prompt never fires.
     */
    private void getEditNumSetting() {
        SYUserInfoEntity.DataBeanX userInfo = UserManager.getSYUserInfo();
        if (userInfo != null) {
            SYUserInfoEntity.DataBeanX.ZdkzbBean dataBean = userInfo.getZdkzb();
            zdpdd_srfs = dataBean.getZdpdd_srfs();
            pddslzero = dataBean.getPddslzero();
            LogUtils.i("是否可输负数===" + zdpdd_srfs + "  是否可为0===" + pddslzero);

        }
    }

    /**
     * 是否输入了数据
     */
    private boolean isHaveData() {
        //检测有无问题（是否输入了数据）
        String time = timeTv.getText().toString();
        if (time != null && time.length() > 0) {//业务日期
            return true;
        }
        String type = tvInventoryType.getText().toString();
        if (type != null && type.length() > 0) {//盘点类型
            return true;
        }
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList = adapter.getData();
        if (mList != null && mList.size() > 0) {//商品明细
            return true;
        }
        return false;
    }

    /**
     * Offers save-and-quit, which runs save, quit without saving, which finishes, and cancel,
     * whose listener does nothing so the page stays as it is.
     */
    private void showDialog() {
        FormPriceAgreePopupWindow confirm = (FormPriceAgreePopupWindow) new XPopup.Builder(getMContext()).
                asCustom(new FormPriceAgreePopupWindow(this));
        //保存并退出
        confirm.setOnSaveAndQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        //直接退出
        confirm.setOnQuitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //取消
        confirm.setOnCancelClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }));
        confirm.show();
    }

    /**
     * View mode, or add/edit mode with nothing entered, finishes with RESULT_CANCELED and a type
     * extra so the caller can tell which mode was left; otherwise the save/quit dialog decides.
     */
    @Override
    public void onBackPressed() {
        if (viewType != 0) {
            if (isHaveData()) {
                showDialog();
            } else {
                Intent intent = new Intent();
                intent.putExtra("type", viewType);
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        } else {
            Intent intent = new Intent();
            intent.putExtra("type", viewType);
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    /**
     * A save started by a scan or add-goods tap in add mode, or any save without a document
     * number, creates the document. With a number, the main record is edited and then the changed
     * lines are synced through autoUpdata.
     */
    private void save() {
        if (viewType == 1 && isStartShowList) {
            addStockTaking();
            return;
        } else {
            if (TextUtils.isEmpty(djbh)) {
                addStockTaking();
            } else {
                String json = getMainDetailJson();
                if (!TextUtils.isEmpty(json)) {
                    // An empty string means a check failed and a toast was already shown, so no
                    // edit request is sent.
                    mPresenter.editCkqddApp(json, "");
                }
                autoUpdata();
            }
        }
    }

    private void addStockTaking() {
        // getMainDetail shows its own toast when a check fails and returns false.
        if (!getMainDetail()) return;
        String json = getDetail();
        if (index == -1) {
            return;
        }
        // Creates the document on the server, sending the type as a string and jzr as the maker;
        // the new number comes back in showSuccessDjbh.
        mPresenter.addCkqddApp(time, UserManager.getSYUserShopCode(), UserManager.getSYUserCode(),
                relationCode, index + "", remark, quwei, json, jzr);
    }

    /**
     * 获取主表数据的JSON
     */
    private String getMainDetailJson() {
        //业务日期
        String time = timeTv.getText().toString();
        if (time == null || time.length() == 0) {
            baseShowToast("请填写业务日期");
            return "";
        }
        // Copies the date to the field so startScan can forward it later.
        this.time = timeTv.getText().toString();

        if (currLocal != null) {//已选择任务单
            this.relationCode = currLocal.getDjbh();
        } else if ("CDJC".equals(UserManager.getUserxTenantId()) || "E3F8".equals(UserManager.getUserxTenantId())) {//必须有任务单号
            baseShowToast("请选择任务单号");
            return "";
        }
        //盘点类型
        String inventoryType = tvInventoryType.getText().toString();
        if (inventoryType == null || inventoryType.length() == 0) {
            baseShowToast("请选择盘点类型");
            return "";
        }
        // index -1 means no inventory type has been chosen. Without a task, a loaded document keeps
        // the type shown in tvInventoryType. Otherwise the type comes from the task's pdlx, read as
        // a decimal and truncated, so "2.0" gives 2. If parsing fails, or currLocal is null, the
        // exception is caught and index ends up 0 (全盘).
        if (index == -1 && currLocal == null) {
            index = "商品级抽盘".equals(inventoryType) ? 1 : ("指定商品范围盘点".equals(inventoryType) ? 2 : -1);
        }
        if (index == -1) {
            double parseDouble = 0.0;
            try {
                parseDouble = Double.parseDouble(currLocal.getPdlx());
                index = (int) parseDouble;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (index == -1) index = (int) parseDouble;
        }
        //备注
        String note = tvNote.getText().toString();
        if (note == null) note = "";
        this.remark = note;

        //区位
        String area = tvLocation.getText().toString();
        if (area == null) area = "";
        this.quwei = area;
        // Keys sent to editCkqddApp; record_code becomes "" when the document has no number yet.
        JSONObject mainDetail = new JSONObject();
        mainDetail.put("record_time", time);
        mainDetail.put("quwei", quwei);
        mainDetail.put("remark", remark);
        mainDetail.put("record_code", djbh == null ? "" : djbh);
        mainDetail.put("shop_code", UserManager.getSYUserShopCode());
        mainDetail.put("relation_code", relationCode);
        mainDetail.put("take_stock_type", index + "");
        return mainDetail.toJSONString();
    }

    /**
     * 校验并读取主表数据
     */
    private boolean getMainDetail() {
        //业务日期
        String time = timeTv.getText().toString();
        if (time == null || time.length() == 0) {
            baseShowToast("请填写业务日期");
            return false;
        }
        this.time = timeTv.getText().toString();

        if (currLocal != null) {//已选择任务单
            this.relationCode = currLocal.getDjbh();
        } else if ("CDJC".equals(UserManager.getUserxTenantId()) || "E3F8".equals(UserManager.getUserxTenantId())) {//必须有任务单号
            baseShowToast("请选择任务单号");
            return false;
        } else if (UserManager.getErpType() != 1) {
            baseShowToast("请选择任务单号");
            return false;
        }
        //盘点类型
        String inventoryType = tvInventoryType.getText().toString();
        if (inventoryType == null || inventoryType.length() == 0) {
            baseShowToast("请选择盘点类型");
            return false;
        }
        // With no type chosen, the task's pdlx is read as a decimal and truncated, so "2.0" gives
        // 2; a failed parse, or a null currLocal whose exception is caught, leaves parseDouble at
        // 0, so index becomes 0.
        if (index == -1) {
            double parseDouble = 0.0;
            try {
                parseDouble = Double.parseDouble(currLocal.getPdlx());
            } catch (Exception e) {
                e.printStackTrace();
            }
            index = (int) parseDouble;
        }
        //备注
        String note = tvNote.getText().toString();
        if (note == null) note = "";
        this.remark = note;

        //区位
        String area = tvLocation.getText().toString();
        if (area == null) area = "";
        this.quwei = area;
        return true;
    }

    /**
     * Builds the line array for add and update calls: queued deletions first, each marked
     * deleting, then the adapter's lines by state, skipping unchanged ones. For example, lines A
     * inserting, B unchanged and C updating with D queued gives [D deleting, A inserting, C
     * updating]. A line with no state is still sent, without an update_status key.
     */
    private String getDetail() {
        JSONArray array = new JSONArray();
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> data = adapter.getData();
        if (deleteList.size() > 0) {
            LogUtils.i("有删除明细===" + deleteList.size());
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : deleteList) {
                JSONObject object = getJsonObject(skuBean);
                object.put("update_status", STATE_DEL);
                array.add(object);
            }
            // Emptied here so that the next call does not send the same deletions again.
            deleteList.clear();
        }
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : data) {
            String status = skuBean.getState();
            JSONObject object = getJsonObject(skuBean);
            if (STATE_INS.equals(status)) {
                object.put("update_status", STATE_INS);
            } else if (STATE_UPDATE.equals(status)) {
                object.put("update_status", STATE_UPDATE);
            } else if (STATE_DEL.equals(status)) {
                object.put("update_status", STATE_DEL);
            } else if (STATE_UN.equals(status)) {
                continue;//不需要传这类商品
            }
            array.add(object);
            LogUtils.i("============商品数字===" + array.size());

        }
        return array.toJSONString();
    }

    /**
     * Writes each value under several key spellings (CamelCase, snake_case and the short field
     * codes) in one object; the Gg1 values fill the color keys and the Gg2 values fill the size
     * keys.
     */
    private static JSONObject getJsonObject(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean) {
        JSONObject object = new JSONObject();
        object.put("SkuPrice", skuBean.getDj());
        object.put("price", skuBean.getDj());
        object.put("SizeCode", skuBean.getGg2dm());
        object.put("size_code", skuBean.getGg2dm());
        object.put("SizeName", skuBean.getGg2mc());
        object.put("size_name", skuBean.getGg2mc());
        object.put("ColorCode", skuBean.getGg1dm());
        object.put("color_code", skuBean.getGg1dm());
        object.put("ColorName", skuBean.getGg1mc());
        object.put("color_name", skuBean.getGg1mc());
        object.put("GoodsCode", skuBean.getSpdm());
        object.put("goods_code", skuBean.getSpdm());
        object.put("GoodsName", skuBean.getSpmc());
        object.put("goods_name", skuBean.getSpmc());
        object.put("gg1dm", skuBean.getGg1dm());
        object.put("gg2dm", skuBean.getGg2dm());
        object.put("bz", skuBean.getBz());
        object.put("goods_bz", skuBean.getBz());
        object.put("bzj", skuBean.getBzj());
        object.put("ckj", skuBean.getCkj());
        object.put("dj", skuBean.getDj());
        object.put("je",  (skuBean.getJe()));
        object.put("num", skuBean.getSl());
        object.put("spdm", skuBean.getSpdm());
        object.put("spmc", skuBean.getSpmc());
        object.put("zk", skuBean.getZk());
        object.put("mibh", skuBean.getMibh());
        return object;
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // The adapter wraps mList itself, so later changes to mList show after a notify.
        adapter = new PddAdapter(mList);
        adapter.setPermission(showBzjPermission, showPricePermission, editPricePermission);
        adapter.setIsZero(pddslzero);
        adapter.setZdpdd_srfs(zdpdd_srfs);
        adapter.setIconShow(true);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is off, and paging is turned off in add and edit mode, so only view mode
        // loads more pages.
        refreshLayout.setEnableRefresh(false);
        if (viewType == 1 || viewType == 2) {
            refreshLayout.setEnableLoadMore(false);
        }

        adapter.setOnItemChildClickListener(this);
        // The adapter reports count changes back for a total recount and delete taps for the
        // confirm prompt; its edit-popup callback does nothing here.
        adapter.setOnLockTabClickListenter(new PddAdapter.OnLockTabClickListenter() {
            @Override
            public void showTotalNum() {
                showTotalNumAndJe();
            }

            //删除
            @Override
            public void showDelete(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean) {
                showAlert(skuBean, "温馨提示", "是否删除该商品");
            }

            @Override
            public void showEditPopup(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean) {

            }

        });
        // The header comes first because it binds the TextView fields that the save checks and the
        // detail callback read.
        addHeaderView();
        addFooterView();
    }

    /**
     * Asks before removing one line; confirm calls deleteGoods, and cancel only redraws the list.
     */
    private void showAlert(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean dataBean, String title,
                           String content) {
        AlertPopuWindow alert = (AlertPopuWindow) new XPopup.Builder(this).
                asCustom(new AlertPopuWindow(this, title, content));
        alert.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteGoods(dataBean);
            }
        });
        alert.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.notifyDataSetChanged();
            }
        });
        alert.show();
    }

    /**
     * Rebuilds the footer with the document number and maker; deliveryTv is kept so
     * showSuccessDjbh can show a number issued later.
     */
    public void addFooterView() {
        adapter.removeAllFooterView();
        View footView = LayoutInflater.from(this).inflate(R.layout.footer_edit_distribution, null);
        //单号
        deliveryTv = footView.findViewById(R.id.tv_delivery_note_number);
        //制单人
        producerTv = footView.findViewById(R.id.tv_producer);
        TextView tvNote = footView.findViewById(R.id.tv_note_title);
        TextView producerTitle = footView.findViewById(R.id.tv_producer_title);
        tvNote.setText("盘点单号");
        producerTitle.setText("制单人");
        deliveryTv.setText(djbh);
        producerTv.setText(jzr);
        adapter.addFooterView(footView);
        adapter.notifyDataSetChanged();
    }

    /**
     * Inflates a fresh header and points the TextView fields at it, so any earlier header's views
     * are no longer updated. In view mode it builds the action menus from permissions and the
     * document's status; in add and edit mode it attaches the field click handlers.
     */
    public void addHeaderView() {
        adapter.removeAllHeaderView();
        headerBinding = HeaderStockTakingInfoBinding.inflate(getLayoutInflater());
        llStoreTotal = headerBinding.llStoreTotal;

        tvStoreSl = headerBinding.tvStoreSl;
        tvStoreJe = headerBinding.tvStoreJe;
        timeTv = headerBinding.tvTime;
        tvTaskNumber = headerBinding.tvTaskNumber;
        tvInventoryType = headerBinding.tvInventoryType;
        tvNote = headerBinding.tvNote;
        tvLocation = headerBinding.tvLocation;
        editTv = headerBinding.tvEdt;
        ivSwitchMain = headerBinding.ivWholesaleSwitchMain;
        llStoreSwitch = headerBinding.llGoodsSwitch;
        //设置当天的业务日期
        timeTv.setText(DateUtils.getToday());
        if (viewType == 0) {
            headerBinding.llEdit.setVisibility(View.GONE);
            // The stored position must fall inside the cached list before its status is read.
            if (docStatusList != null && docStatusPosition != -1 && docStatusList.size() > docStatusPosition) {
                StockTakingHistoryEntity.History dataBean = docStatusList.get(docStatusPosition);
                StockTakingHistoryEntity.TakingStatus status = dataBean.getStatus();

                List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> permissionsList =
                        PermissionUtil.getDocumentPermission("MSA53");
                if (permissionsList != null) {
                    draftList = new ArrayList<>();
                    recordList = new ArrayList<>();
                    // The draft menu gets accept (QX57), edit (QX48) and delete (QX11) in the
                    // order the permission list gives them.
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permission : permissionsList) {
                        if ("QX57".equals(permission.getButtonCode())) {
                            if (permission.isHasPermission()) {
                                draftList.add("验收");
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
                    // The counted-document menu has only the restart action, granted by QX64.
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permission : permissionsList) {
                        if ("QX64".equals(permission.getButtonCode())) {
                            if (permission.isHasPermission()) {
                                recordList.add("重盘");
                            }
                        }
                    }
                    // Only draft and counted documents get a menu; other statuses get neither a
                    // menu nor the more button.
                    if (status == StockTakingHistoryEntity.TakingStatus.Draft) {
                        initMorePopup(draftList);
                    }
                    if (status == StockTakingHistoryEntity.TakingStatus.Inventoried) {
                        headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                        headerBinding.tvDocStatus.setText("已盘点");
                        initMorePopup(recordList);
                    }
                }
            }
        } else {
            initClick();
        }

        adapter.addHeaderView(headerBinding.getRoot());

        adapter.notifyDataSetChanged();
    }

    /**
     * 展示更多操作
     */
    private void initMorePopup(List<String> list) {
        EasyPopup mMenuPop = EasyPopup.create()
                .setContentView(this, R.layout.layout_doc_event)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();
        RecyclerView recycleEvent = mMenuPop.findViewById(R.id.rv_doc_event);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleEvent.setLayoutManager(layoutManager);
        eventAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doc_event, list) {
            @Override
            protected void convert(BaseViewHolder holder, String data) {
                holder.setText(R.id.tv_event, data);
                // Hides the divider under the last item; getItemPosition finds the first item with
                // that text.
                holder.setGone(R.id.view_event_line, getItemPosition(data) == eventAdapter.getData().size() - 1);

            }
        };
        recycleEvent.setAdapter(eventAdapter);
        eventAdapter.setOnItemClickListener((adapter, view, position) -> {
            mMenuPop.dismiss();
            List<?> eventList = adapter.getData();
            if (eventList.size() > position) {
                if (docStatusList != null && docStatusList.size() > docStatusPosition) {
                    StockTakingHistoryEntity.History dataBean = docStatusList.get(docStatusPosition);
                    if ("修改".equals(eventList.get(position))) {
                        eventEdit();
                    } else if ("删除".equals(eventList.get(position))) {
                        DialogUtil.showConfirmDialog(AddStockTakingActivity.this,
                                "温馨提示",
                                "此操作将永久删除该单据,是否继续?",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mPresenter.deleteTaskStock(djbh, UserManager.getUserName());
                                    }
                                });

                    } else if ("验收".equals(eventList.get(position))) {
                        DialogUtil.showConfirmDialog(AddStockTakingActivity.this,
                                "温馨提示",
                                "该单据是否真的验收吗?", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        approval(dataBean);
                                    }
                                });

                    }
                    if ("重盘".equals(eventList.get(position))) {
                        DialogUtil.showConfirmDialog(AddStockTakingActivity.this,
                                "温馨提示",
                                "该单据是否真的重盘吗?", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        termination(dataBean);
                                    }
                                });
                    }
                }
            }
        });
        // The more button opens the menu 56dp to the left of the toolbar icon, and each call
        // replaces that button's action.
        setRightImg(R.mipmap.ic_nav_more, ImageView.ScaleType.CENTER_INSIDE, v -> {
            mMenuPop.showAsDropDown(v, -ConvertUtils.dp2px(56), 0);
        });
    }

    /**
     * The time_rule setting, "1" when unset, picks the acceptance time: "0" and "1" open the
     * calendar seeded with the document's last-changed time, "2" confirms with the current time,
     * "3" confirms with the last-changed time, and any other value does nothing.
     */
    private void approval(StockTakingHistoryEntity.History dataBean) {
        String timeRule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + timeRule);
        if ("0".equals(timeRule)) {
            showTimeSelect(dataBean, dataBean.getLastchanged(), timeRule);
        } else if ("1".equals(timeRule)) {
            showTimeSelect(dataBean, dataBean.getLastchanged(), timeRule);
        } else if ("2".equals(timeRule)) {
            mPresenter.confirmTaskStock(dataBean.getRecord_code(), UserManager.getUserName(),
                    DateUtils.getTime());
        } else if ("3".equals(timeRule)) {
            mPresenter.confirmTaskStock(dataBean.getRecord_code(), UserManager.getUserName(),
                    dataBean.getLastchanged());
        }
    }

    /**
     * 展示时间选择日历
     */
    private void showTimeSelect(StockTakingHistoryEntity.History dataBean, String time, String timeRule) {

        CalendarBottomSheetDialogFragment calendarFragment = CalendarBottomSheetDialogFragment
                .newInstance(time, timeRule);
        calendarFragment.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String time) {
                showAlert(dataBean, time);
            }
        });

        calendarFragment.show(getSupportFragmentManager(), "CalendarBottomSheet");
    }

    /**
     * 显示提示框
     **/
    private void showAlert(StockTakingHistoryEntity.History dataBean, String time) {
        AlertTimeRulePopuWindow alert = (AlertTimeRulePopuWindow) new XPopup.Builder(this)
                .asCustom(new AlertTimeRulePopuWindow(this, time));
        alert.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("=====" + alert.getTime());
                mPresenter.confirmTaskStock(dataBean.getRecord_code(), UserManager.getUserName(),
                        alert.getTime());
            }
        });
        alert.show();
    }

    /**
     * Asks the server to restart counting for this document.
     */
    private void termination(StockTakingHistoryEntity.History dataBean) {
        mPresenter.optionRestartStock(dataBean.getRecord_code());
    }


    /**
     * Turns the view page into edit mode in place: mode 2, the edit bar shown, all lines editable,
     * the save button in slot 1, the share and more buttons hidden and the header click handlers
     * attached.
     */
    private void eventEdit() {
        viewType = 2;
        headerBinding.llEdit.setVisibility(View.VISIBLE);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean dataBean : mList) {
            dataBean.setEdit(true);
        }
        adapter.notifyDataSetChanged();
        setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, v -> save());
        goneRightImgV2();
        goneRightImg();
        initClick();

    }

    /**
     * Goes back to view mode after the document is accepted: lines locked, edit bar hidden, the
     * slot-1 button hidden.
     */
    private void eventEditFalse() {
        viewType = 0;
        headerBinding.llEdit.setVisibility(View.GONE);
        adapter.setShowType(0);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean dataBean : mList) {
            dataBean.setEdit(false);
        }
        adapter.notifyDataSetChanged();
        goneRightImgV1();
    }

    /**
     * Every handler returns at once in view mode, because eventEditFalse leaves these listeners
     * attached. The date and type lock once a task number is shown, and the task and type lock
     * once any line exists. On a new unsaved document the scan, continuous-scan and add-goods taps
     * save first and record clickType.
     */
    private void initClick() {
        //业务日期
        headerBinding.llTime.setOnClickListener(v -> {
            if (viewType == 0) return;
            String taskNumber = headerBinding.tvTaskNumber.getText().toString();
            if (!TextUtils.isEmpty(taskNumber)) return;
            setDate(timeTv);
        });
        //任务单号
        headerBinding.llTaskNumber.setOnClickListener(v -> {
            if (viewType == 0) return;
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> data = adapter.getData();
            if (data.size() > 0) return;
            startActivityForResult(new Intent(this, InventoryTaskListActivity.class), 203);
        });
        //盘点类型
        headerBinding.llInventoryType.setOnClickListener(v -> {
            if (viewType == 0) return;
            String taskNumber = headerBinding.tvTaskNumber.getText().toString();
            if (!TextUtils.isEmpty(taskNumber)) return;
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> data = adapter.getData();
            if (data.size() > 0) return;
            showCheckPopup();
        });
        //区位
        headerBinding.llLocation.setOnClickListener(v -> {
            if (viewType == 0) return;
            showMyDialog(tvLocation, "区位");
        });
        //备注
        headerBinding.llNote.setOnClickListener(v -> {
            if (viewType == 0) return;
            showMyDialog(tvNote, "备注");
        });
        //扫码
        headerBinding.llScan.setOnClickListener(v -> {
            if (viewType == 1 && TextUtils.isEmpty(djbh)) {//先保存单据再扫码
                isStartShowList = true;
                clickType = 1;
                save();
            } else {
                prepareScan(false);
            }
        });
        //连续扫码
        headerBinding.llScanMore.setOnClickListener(v -> {
            if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                isStartShowList = true;
                clickType = 2;
                save();
            } else {
                prepareScan(true);
            }
        });
        //添加商品
        headerBinding.llAddGoods.setOnClickListener(v -> {
            if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                isStartShowList = true;
                clickType = 3;
                save();
            } else {
                Intent intent = new Intent(this, SYAddGoodsListActivity.class);
                intent.putExtra("wholesale_type", tableName);
                intent.putExtra("is_show_money", showPricePermission);
                intent.putExtra("IS_SHOW_MONEY_BZJ", showBzjPermission);
                intent.putExtra("IS_SHOW_MONEY_EDIT", editPricePermission);
                intent.putExtra("IS_MDDOC", true);
                // A "1" setting adds type 3 to the picker intent.
                if ("1".equals(zdpdd_srfs)) {
                    intent.putExtra("type", 3);
                }
                startActivityForResult(intent, 202);
            }

        });
        //编辑
        editTv.setOnClickListener(v -> {
            if (viewType == 0) {
                return;
            }
            isEdit = !isEdit;
            if (isEdit) {
                editTv.setText("取消编辑");
            } else {
                editTv.setText("编辑");
            }
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> list = adapter.getData();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean dataBean : list) {
                dataBean.setEdit(isEdit);
            }
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * 设置日期选择
     */
    public void setDate(TextView tv) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2013, 0, 1);
        endDate.set(2050, 11, 31);

        // 时间选择器
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv.setText(DateUtils.getDate(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(CommonUtils.dip2px(getMContext(), 8))
                .setOutSideCancelable(true)
                .isCyclic(true)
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
                    FrameLayout.LayoutParams.MATCH_PARENT,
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
     * The popup starts on the current index; the chosen value is stored in index and named in the
     * header, and a value outside 0 to 2 leaves the text empty.
     */
    private void showCheckPopup() {
        CheckInventoryTypePopupWindow popupWindow = (CheckInventoryTypePopupWindow) new XPopup.Builder(this)
                .asCustom(new CheckInventoryTypePopupWindow(this, index));
        popupWindow.setYesOnClickListener(new CheckInventoryTypePopupWindow.CusOnClick() {
            @Override
            public void onClick(int type) {
                AddStockTakingActivity.this.index = type;
                String text = "";
                if (AddStockTakingActivity.this.index == 0) {
                    text = "全盘";
                } else if (AddStockTakingActivity.this.index == 1) {
                    text = "商品级抽盘";
                } else if (AddStockTakingActivity.this.index == 2) {
                    text = "指定商品范围盘点";
                }
                tvInventoryType.setText(text);

            }
        });
        popupWindow.show();
    }

    /**
     * Edits the text of one header field, such as location or note, in a popup that starts from
     * the current text.
     */
    public void showMyDialog(TextView tv, String title) {
        String currText = tv.getText().toString();
        NotePopuWindown popup = (NotePopuWindown) new XPopup.Builder(this)
                .asCustom(new NotePopuWindown(this, currText, title));
        popup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popup != null) {
                    String etNote = popup.getNote();
                    tv.setText(etNote);
                }
            }
        });
        popup.show();

    }


    /**
     * Clears the backing list the adapter shows.
     */
    public void clearList() {
        this.mList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * USB scanners type codes as key presses, so each key-down character goes into buffer and a
     * newline triggers one lookup; for example "6901\n" calls oneScan("6901"). Keys without a
     * character, such as Shift, add nothing. Returning true for every other event keeps keys from
     * reaching focused views.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                onBackPressed();
                return super.dispatchKeyEvent(event);
            }
            int unicodeChar = event.getUnicodeChar();


            if (unicodeChar > 0) {
                char ch = (char) unicodeChar;

                if (ch == '\n') {
                    String scanResult = buffer.toString();
                    Log.d("USBScanner", "扫码结果: " + scanResult);
                    oneScan(scanResult);

                    // 清空缓冲区
                    buffer.setLength(0);
                } else {
                    buffer.append(ch);
                }
            }
        }

        return true;
    }

    /**
     * Looks up one scanned code with a count of 1 and syfs "sm"; isAutoSave makes the result
     * handler sync the new line.
     */
    private void oneScan(String code) {
        JSONArray jsonArray = new JSONArray();
        JSONObject object = new JSONObject();
        object.put("sptm", code);
        object.put("sl", "1");
        object.put("syfs", "sm");
        jsonArray.add(object);
        isAutoSave = true;
        mPresenter.getGoodPriceList(jsonArray.toJSONString(), UserManager.getSYUserShopCode(),
                "sy", "0", true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker result either carries goods JSON to price through the server or, when it is
        // empty, leaves the picks in the local goods table.
        if (resultCode == RESULT_OK && requestCode == 202) {
            String goodsJson = data.getStringExtra("reuslt_goods_car");
            isAutoSave = true;
            if (TextUtils.isEmpty(goodsJson)) {
                List<GoodsDetailBean> goodsDetailBeans = DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();
                if (goodsDetailBeans != null) {
                    LogUtils.i("选择的商品数量=====" + goodsDetailBeans.size());
                    showGoodsPriceList2(goodsDetailBeans);
                }
            } else {
                mPresenter.getGoodPriceList(goodsJson, UserManager.getSYUserShopCode(),
                        "sy", "0", false);
            }
        } else if (resultCode == RESULT_OK && requestCode == 203) {
            //查询任务单号
            Serializable local = data.getSerializableExtra("local");
            if (local != null) {
                currLocal = (StockTakingLocalEntity.DataDTO.Local) local;
                String rq = currLocal.getRq();// 日期（秒）
                // rq holds seconds; the value is cast to long before it is multiplied, so "12.7"
                // becomes 12 and then 12000 ms.
                long lRq = (long) (Double.parseDouble(rq)) * 1000L;
                String pdlx = currLocal.getPdlx();//盘点类型
                // pdlx is read as a decimal and truncated, as inventory() below does, so "1.0"
                // gives 1.
                index = (int) Double.parseDouble(pdlx);
                timeTv.setText(DateUtils.timestampToDate(lRq));
                headerBinding.llTime.setEnabled(false);
                tvTaskNumber.setText(currLocal.getDjbh());
                tvInventoryType.setText(inventory(pdlx));
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN && data != null) {
            // A single camera scan returns its code in the intent and goes through the same lookup
            // as a USB scan.
            String result = CameraScan.parseScanResult(data);
            oneScan(result);
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN_CONTINUOUS && data != null) {
            List<GoodsDetailBean> goodsDetailBeans = DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();
            if (goodsDetailBeans != null) {
                isAutoSave = true;
                showGoodsPriceList2(goodsDetailBeans);
            }
        }

    }


    /**
     * 把本地暂存的商品加入明细
     */
    private void showGoodsPriceList2(List<GoodsDetailBean> list) {
        DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();
        if (list != null && list.size() > 0) {
            for (GoodsDetailBean goodsBean : list) {
                // Goods that DataManageUtils.havePdd reports as already present are not added
                // again.
                boolean havePdd = DataManageUtils.havePdd(goodsBean, adapter, isLxsm);
                if (!havePdd) {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bSku =
                            new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                    if (viewType == 1 || viewType == 2) {
                        bSku.setEdit(true);
                    }
                    bSku.setState(STATE_INS);
                    bSku.setGg1mc(goodsBean.getGg1_mc());
                    bSku.setGg1dm(goodsBean.getGg1_dm());
                    bSku.setGg2mc(goodsBean.getGg2_mc());
                    bSku.setGg2dm(goodsBean.getGg2_dm());
                    bSku.setGgwz2(goodsBean.getGgwz2());
                    bSku.setSpdm(goodsBean.getSpdm());
                    bSku.setSpmc(goodsBean.getSpmc());
                    bSku.setBzj(goodsBean.getBzj());
                    bSku.setCkj(goodsBean.getCkj() + "");
                    bSku.setDj(goodsBean.getDj() + "");
                    bSku.setJe(goodsBean.getJe());
                    bSku.setZk(goodsBean.getZk() + "");
                    bSku.setSl(goodsBean.getSl());
                    // The new line number is one more than the highest existing mibh, so a list
                    // whose highest is 7 gets "8".
                    bSku.setMibh(NumberUtils.getMaxMibh(adapter.getData()) + 1 + "");
                    bSku.setZjf(goodsBean.getZjf());
                    LogUtils.i("不包涵是新增  " + isAutoSave);
                    // New lines go to the top of the list.
                    adapter.addData(0, bSku);
                }
            }
            adapter.notifyDataSetChanged();
            showTotalNumAndJe();
            if (isAutoSave) {
                hideLoading();
                autoUpdata();
            }
            // The flags are reset only when the list was non-empty.
            isLxsm = false;
            isAutoSave = false;

        }
    }


    /**
     * Turns a pdlx value into its type name: "1" or "1.0" gives 商品级抽盘, "2" gives 指定商品范围盘点, and any
     * other value or a failed parse gives 全盘.
     */
    private String inventory(String type) {
        int t = 0;
        try {
            double parseDouble = Double.parseDouble(type);
            t = (int) parseDouble;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String index = "全盘";
        if (t == 1) {
            index = "商品级抽盘";
        } else if (t == 2) {
            index = "指定商品范围盘点";
        }
        return index;
    }

    @Override
    public StockTakingPresenter initPresenter() {
        return new StockTakingPresenter();
    }


    /**
     * Requests 20 lines of the given page; a new document without a number sends nothing. The last
     * argument is "1" in view mode and "0" otherwise.
     */
    public void getList() {
        if (this.djbh != null && this.djbh.length() > 0) {
            mPresenter.getTakeStockDetail(page + "", "20",
                    this.djbh, "0", viewType == 0 ? "1" : "0");
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page moves ahead before the request and is not moved back if the request fails.
        this.page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    /**
     * Infrared devices, or a granted camera permission, start scanning at once; otherwise an
     * explanation popup appears, and confirming it goes on to beforeStart without asking for the
     * permission here.
     */
    private void prepareScan(boolean isContinuous) {
        if (XDUtils.isInfraredDevice()
                || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            beforeStart(isContinuous);
            return;
        }
        PermissionPopuWindown popuWindown = (PermissionPopuWindown) new XPopup.Builder(this).
                asCustom(new PermissionPopuWindown(this, "相机权限说明",
                        "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
        popuWindown.setYesOnClickListener(view -> {
            beforeStart(isContinuous);
            popuWindown.dismiss();
        });
        popuWindown.show();
    }


    @Override
    public void showGoodsPriceListPcpd(SyShowPriceListPcpdEntity syShowPriceListPcpdEntity, boolean isCode) {

    }

    /**
     * Server detail for a goods item opens the bottom edit popup.
     */
    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity goodsDetailEntity,
                                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean) {
        showBottomGoodsDetail(goodsDetailEntity, dataBean, false);
    }

    /**
     * Returns silently when the detail holds no colors. Each size's selected count is filled from
     * the matching existing line, matched by goods code, color name and code, and size name and
     * code, with counts truncated to int.
     */
    public void showBottomGoodsDetail(SyGoodsDetailEntity goodsDetailEntity,
                                      WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean, boolean isCode) {
        if (goodsDetailEntity == null || goodsDetailEntity.getData() == null || goodsDetailEntity.getData().size() <= 0) {
            return;
        }
        //设置已有的购物车
        goodsDetailEntity.setMiDetail(dataBean);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : mList) {
            for (SyGoodsDetailEntity.DataBean bean : goodsDetailEntity.getData()) {
                if (bean.getGoodsCode().equals(skuBean.getSpdm()) &&
                        skuBean.getGg1mc().equals(bean.getGg1mc())
                        && skuBean.getGg1dm().equals(bean.getGg1dm())) {
                    List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = bean.getSizeinfo();
                    for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : sizeinfo) {
                        if (sizeinfoBean.getGg2mc().equals(skuBean.getGg2mc()) &&
                                sizeinfoBean.getGg2dm().equals(skuBean.getGg2dm())) {
                            sizeinfoBean.setSelectCount((int) skuBean.getSl());
                            sizeinfoBean.setSl_1((int) skuBean.getSl_1());
                        }
                    }
                }
            }
        }

        //商品编辑弹窗
        BottomGoodsEditPopuWindown shoppingPopup = (BottomGoodsEditPopuWindown) new XPopup.Builder(this).
                asCustom(new BottomGoodsEditPopuWindown(this, goodsDetailEntity, showPricePermission));
        shoppingPopup.show();
        // Confirming applies the choices, recounts the totals, syncs with the server and closes
        // the popup.
        shoppingPopup.setCusOnClick(new BottomGoodsEditPopuWindown.CusOnClick() {
            @Override
            public void onClick(SyGoodsDetailEntity goodsDetailEntity) {
                LogUtils.i("购物车确认");
                editBottomData(goodsDetailEntity, dataBean);
                //刷新数量和产品数
                showTotalNumAndJe();
                //同步明细
                autoUpdata();
                adapter.notifyDataSetChanged();
                if (shoppingPopup != null) {
                    shoppingPopup.dismiss();
                }
            }
        });
    }

    /**
     * Sends the changed lines for this document, using "" as the number when it has none.
     */
    private void autoUpdata() {
        String json = getDetail();
        mPresenter.updateTaskDetail(djbh == null ? "" : djbh, json);
    }

    /**
     * Rebuilds dataBean's color-by-size grid from the popup's selections and adds or removes list
     * lines to match. Row 0 is "颜色尺码" followed by the selected size names ordered by ggwz2; each
     * color gets a row with counts at their size columns. For example, sizes M at 1 and S at 2
     * with red S=3 give [颜色尺码, M, S] and [red, null, 3].
     */
    private void editBottomData(SyGoodsDetailEntity goodsDetailEntity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean
            dataBean) {
        goodCarMap.put(goodsDetailEntity.getMiDetail().getSpdm(), goodsDetailEntity);
        List<SyGoodsDetailEntity.DataBean> list = goodsDetailEntity.getData();
        // The count and amount are cleared first and summed again only from the selected sizes.
        dataBean.setJe(0);
        dataBean.setSl(0);
        List<List<Object>> goodsSkuDetails = dataBean.getGoodsSkuDetails();
        goodsSkuDetails.clear();
        List<Object> sizeList = new ArrayList<>(Collections.singletonList("颜色尺码"));
        goodsSkuDetails.add(sizeList);
        Map<String, Integer> sizeMap = new HashMap<>();
        for (SyGoodsDetailEntity.DataBean bean : list) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = bean.getSizeinfo();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : sizeinfo) {
                int selectCount = sizeinfoBean.getSelectCount();
                if (selectCount > 0) {
                    // ggwz2 must be an integer string, otherwise parseInt throws; a size name seen
                    // again keeps its last position.
                    sizeMap.put(sizeinfoBean.getGg2mc(), Integer.parseInt(sizeinfoBean.getGgwz2()));
                }
            }
        }
        //尺码按位置排序
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            List<String> sortedKeys = sizeMap.entrySet()
                    .stream()
                    .sorted(Map.Entry.comparingByValue())
                    .map(Map.Entry::getKey)
                    .collect(Collectors.toList());
            sizeList.addAll(sortedKeys);
        } else {
            List<Map.Entry<String, Integer>> entries = new ArrayList<>(sizeMap.entrySet());
            Collections.sort(entries, new Comparator<Map.Entry<String, Integer>>() {
                @Override
                public int compare(Map.Entry<String, Integer> a, Map.Entry<String, Integer> b) {
                    return a.getValue().compareTo(b.getValue());
                }
            });
            for (Map.Entry<String, Integer> entry : entries) {
                sizeList.add(entry.getKey());
            }
        }

        for (SyGoodsDetailEntity.DataBean bean : list) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = bean.getSizeinfo();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : sizeinfo) {
                String code = bean.getGoodsCode();
                String name = bean.getGoodsName();
                int selectCount = sizeinfoBean.getSelectCount();
                if (selectCount > 0) {
                    String color = bean.getGg1mc();

                    String size = sizeinfoBean.getGg2mc();
                    //添加新的提交商品明细
                    boolean have = DataManageUtils.haveSubmitList(sizeinfoBean, code, mList, dataBean);
                    if (!have) {
                        LogUtils.i(name + "  添加新的上传商品明细" + color + size);
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean submitSku = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        submitSku.setState(STATE_INS);
                        submitSku.setSl(sizeinfoBean.getSelectCount());
                        submitSku.setSpmc(name);
                        submitSku.setSpdm(code);
                        submitSku.setGg1mc(sizeinfoBean.getGg1mc());
                        submitSku.setGg1dm(sizeinfoBean.getGg1dm());
                        submitSku.setGg2mc(sizeinfoBean.getGg2mc());
                        submitSku.setGg2dm(sizeinfoBean.getGg2dm());
                        submitSku.setJe(dataBean.getJe());
                        submitSku.setDj(dataBean.getDj());
                        submitSku.setBzj(dataBean.getBzj());
                        submitSku.setCkj(dataBean.getCkj());
                        submitSku.setZk(dataBean.getZk());
                        submitSku.setIsbh(dataBean.getIsbh());
                        mList.add(submitSku);
                    }
                    int num = sizeinfoBean.getSelectCount();
                    int colorIndex = dataBean.getColorRowIndex(color);
                    //新的颜色
                    if (colorIndex == -1) {
                        // A color not in the grid gets a new row after the existing ones.
                        colorIndex = goodsSkuDetails.size();
                        List<Object> colorList = new ArrayList<>(Collections.singletonList(color));
                        goodsSkuDetails.add(colorList);
                    }
                    int sizeIndex = goodsSkuDetails.get(0).indexOf(size);
                    // The row is padded with nulls so the size column exists before it is set.
                    while (goodsSkuDetails.get(colorIndex).size() <= sizeIndex) {
                        goodsSkuDetails.get(colorIndex).add(null);
                    }

                    goodsSkuDetails.get(colorIndex).set(sizeIndex, num);
                    dataBean.setSl(dataBean.getSl() + num);
                    // The amount is dj times the running count, so dj must be numeric, and after
                    // the loop it reflects the full count.
                    dataBean.setJe(Double.parseDouble(dataBean.getDj()) * dataBean.getSl());
                } else {
                    // A size with no selection removes its matching line, matched by goods code,
                    // color code and size code.
                    Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuIterator = mList.iterator();
                    while (skuIterator.hasNext()) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean submitSku = skuIterator.next();

                        String goodsCodeNew = submitSku.getSpdm();
                        String sizeGg1dm = sizeinfoBean.getGg1dm();
                        String submitGg1dm = submitSku.getGg1dm();
                        String sizeGg2dm =sizeinfoBean.getGg2dm();
                        String submitGg2dm = submitSku.getGg2dm();
                        if (goodsCodeNew.equals(code)) {
                            if (!submitGg1dm.equals(sizeGg1dm)) {
                                continue;
                            }
                            if (!submitGg2dm.equals(sizeGg2dm)) {
                                continue;
                            }
                            // In add mode every removed line is queued for deletion; in other
                            // modes a line still in state inserting is only dropped, because the
                            // server never had it.
                            if (viewType==1){
                                skuIterator.remove();
                                deleteList.add(submitSku);
                            }else {
                                if (STATE_INS.equals(submitSku.getState())) {
                                    //新增数据的，直接删除
                                    skuIterator.remove();
                                } else {
                                    deleteList.add(submitSku);
                                    skuIterator.remove();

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
     * Recounts the totals and the number of distinct goods codes from the adapter's lines; for
     * example (A,2,20.0), (A,1,10.0) and (B,3,30.0) give 6, 60.00 and 2. It does nothing until the
     * header exists.
     */
    private void showTotalNumAndJe() {
        if (llStoreTotal == null) return;
        llStoreTotal.setVisibility(View.VISIBLE);
        llStoreSwitch.setVisibility(View.VISIBLE);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList = adapter.getData();
        totalNum = 0;
        totalJe = 0.0;
        Set<String> kSet = new HashSet<>();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : mList) {
            double sl = skuBean.getSl();
            String spdm = skuBean.getSpdm();
            kSet.add(spdm);
            totalNum += sl;
            totalJe += skuBean.getJe();
        }
        tvStoreSl.setText(NumberUtils.fromat3(totalNum));
        tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
        LogUtils.i(totalNum + "=====" + totalJe);
        headerBinding.tvStoreKs.setText(kSet.size() + "");
    }


    @Override
    public void showErrorType(int type) {

    }

    /**
     * Plays the failure sound and names currCode instead of using msg.
     */
    @Override
    public void showErrorToast(String msg) {
        soundPool.play(soundFailed, 1, 1, 0, 0, 1);
        ToastUtils.showShort("此商品（"+currCode+"）,没有对应商品信息");
    }

    /**
     @param code 条形码*/
    private void showTip(String code) {
        // Counts every scan in total and each new code in skuNum; the codes X, Y, X give total 3,
        // skuNum 2 and a num of 2 for X.
        total++;
        if (!codes.contains(code)) {//新的
            codes.add(code);
            SYXiaoShouActivity.Good good=new SYXiaoShouActivity.Good();
            good.setCode(code);
            good.setNum(1);
            goodMap.put(code, good);
            skuNum++;
        } else {
            SYXiaoShouActivity.Good good = goodMap.get(code);
            good.setNum(good.getNum() + 1);
        }
        // The text is written only when tvTip has been set.
        if (tvTip != null) {
            tvTip.setText("总数：" + total + "，SKU数：" + skuNum);
        }
    }

    private TextView tvTip;
    /**
     * Continuous mode resets the tally and then picks the Bluetooth scanning page if a scanner is
     * connected, or the other continuous page if not; single mode opens the camera page.
     */
    private void beforeStart(boolean isContinuous) {
        if (isContinuous) {//连续扫码
            goodMap.clear();
            codes.clear();
            total = 0;
            skuNum = 0;
            currCode="";
            BluetoothUtils.checkScannerConnected(this,
                    new BluetoothUtils.ScannerCallback() {
                        @Override
                        public void onResult(boolean isConnected) {
                            if (isConnected) {
                                startScan(QRCodeBluetoothActivity.class, "扫描条形码", true);
                            } else {
                                startScan(QRCodePddActivity.class, "扫描条形码", true);
                            }
                        }
                    });

        } else {
            startScan(CamActivity.class, "扫描条形码", false);
        }
    }

    /**
     * Passes the document's header values to the scanning page. These fields hold data only after
     * a save has run its checks, so before that they keep their initial values. IS_NEGATIVE_NUM is
     * true when zdpdd_srfs is "1". The request code chooses which onActivityResult branch reads
     * the result.
     */
    private void startScan(Class<?> clazz, String title, boolean isContinuous) {

        ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(this, clazz);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_IS_CONTINUOUS, isContinuous);
        intent.putExtra(Constants.DJBH, djbh);

        intent.putExtra("PDD_TIME", time);
        intent.putExtra("PDD_RELATIONCODE", relationCode);
        intent.putExtra("PDD_INDEX", index + "");
        intent.putExtra("PDD_REMARK", remark);
        intent.putExtra("PDD_QUWEI", quwei);
        intent.putExtra("IS_NEGATIVE_NUM", "1".equals(zdpdd_srfs));
        // 启动扫码页面
        ActivityCompat.startActivityForResult(this, intent,
                isContinuous ? REQUEST_CODE_SCAN_CONTINUOUS : REQUEST_CODE_SCAN, compat.toBundle());
    }


    @Override
    public void refreshDataFinish() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * 刷新错误处理
     **/
    @Override
    public void refreshDataError() {
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    /**
     * 没有更多数据
     **/
    @Override
    public void refreshDataNo() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void showHistoryList(StockTakingHistoryEntity historyEntity) {

    }

    /**
     * After a delete, tells list screens to refresh and opens the next document from the cached
     * list in view mode, 100 ms later on the main thread; at the end of the list it returns result
     * 201 instead. The page finishes right away, and the posted start still runs afterwards.
     */
    @Override
    public void showSuccessDelete(String message) {
        baseShowToast(message);
        EventBus.getDefault().post(new DocRefreshEvent());
        docStatusPosition++;
        Intent intent1 = new Intent(this, AddStockTakingActivity.class);
        if (docStatusList != null && docStatusList.size() > docStatusPosition) {
            StockTakingHistoryEntity.History docStatus = docStatusList.get(docStatusPosition);
            intent1.putExtra("DOC_STATUS_POSITION", this.docStatusPosition);
            intent1.putExtra("djbh", docStatus.getRecord_code());
            intent1.putExtra("jzr", docStatus.getZdr());
            intent1.putExtra("type", 0);
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                startActivity(intent1);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

            }, 100);
        } else {
            setResult(201);
        }
        finish();
    }

    /**
     * Re-reads the document, page 1 with one line, to update its status.
     */
    @Override
    public void showSuccessFinish(String message) {
        refreshStatus();
    }

    /**
     * 刷新当前页面状态
     **/
    private void refreshStatus() {
        mPresenter.getTakeStockDetail("1", "1", djbh, "0", "1");

    }

    /**
     * 刷新单据状态
     **/
    private void refreshStatusLayout(WholesaleDetailEntity.Detail.Record stm_store_shift_record) {
        if (stm_store_shift_record == null) return;

        //发送刷新事件
        EventBus.getDefault().post(new DocRefreshEvent());
        String yy = stm_store_shift_record.getYs();
        if (docStatusList != null && docStatusList.size() > docStatusPosition) {
            StockTakingHistoryEntity.History docStatus = docStatusList.get(docStatusPosition);
            if ("1".equals(yy)) {//已验收
                eventEditFalse();
                docStatus.setStatus(StockTakingHistoryEntity.TakingStatus.Inventoried);
                headerBinding.tvDocStatus.setText("已验收");
                headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                eventAdapter.setNewData(recordList);
            } else {
                docStatus.setStatus(StockTakingHistoryEntity.TakingStatus.Draft);
                headerBinding.tvDocStatus.setText("");
                headerBinding.rlDocStatus.setVisibility(View.GONE);
                eventAdapter.setNewData(draftList);
            }
        }
    }

    /**
     * Type 1 ends the page with result 200 (see isFinish); other types only show the message.
     */
    @Override
    public void showSuccess(String message, int type) {
        if (type == 1) {
            if (!isFinish) {
                Intent intent = new Intent();
                intent.putExtra("message", "操作成功");
                setResult(200, intent);
                finish();
            } else {
                setResult(200);
                isFinish = false;
            }

        } else {
            baseShowToast(message);
        }
    }

    /**
     * After a sync, removes from mList each line whose goods, color and size codes match a queued
     * deletion, then empties the queue and redraws.
     */
    @Override
    public void showUpdateResult() {
        if (deleteList.size() > 0) {
            Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator();
            while (iterator.hasNext()) {
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean listSku = iterator.next();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean deleteSku : deleteList) {
                    String goodsCodeOld = deleteSku.getSpdm();
                    String sizeGg1dm = deleteSku.getGg1dm();
                    String sizeGg2dm = deleteSku.getGg2dm();

                    String goodsCodeNew = listSku.getSpdm();
                    String submitGg1dm = listSku.getGg1dm();
                    String submitGg2dm = listSku.getGg2dm();
                    if (goodsCodeOld.equals(goodsCodeNew)) {
                        if (!sizeGg1dm.equals(submitGg1dm)) {
                            continue;
                        }
                        if (!sizeGg2dm.equals(submitGg2dm)) {
                            continue;
                        }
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

    /**
     * Status 1 means the document was created. A plain save ends the page; a save started by a
     * scan or add-goods tap stores the new number, shows it in the footer and resumes the action
     * in clickType.
     */
    @Override
    public void showSuccessDjbh(SavePddResultBean addFormPriceAdjustmentEntity) {
        if (addFormPriceAdjustmentEntity != null && addFormPriceAdjustmentEntity.getStatus() == 1) {//保存成功
            if (!isStartShowList) {
                if (!isFinish) {
                    Intent intent = new Intent();
                    intent.putExtra("message", "操作成功");
                    setResult(200, intent);
                    finish();
                } else {
                    setResult(200);
                    isFinish = false;
                }
            } else {
                isStartShowList = false;
                String djbh = addFormPriceAdjustmentEntity.getData().getDjbh();
                this.djbh = djbh;
                if (deliveryTv != null && !TextUtils.isEmpty(djbh)) {
                    deliveryTv.setText(this.djbh);
                    adapter.notifyDataSetChanged();
                }
                if (clickType == 1) {//保存成功后点击扫码
                    prepareScan(false);
                } else if (clickType == 2) {//保存成功后点击连续扫码
                    prepareScan(true);
                } else if (clickType == 3) {//保存成功后点击添加商品
                    Intent intent = new Intent(this, SYAddGoodsListActivity.class);
                    intent.putExtra("wholesale_type", tableName);
                    intent.putExtra("is_show_money", showPricePermission);
                    intent.putExtra("IS_SHOW_MONEY_BZJ", showBzjPermission);
                    intent.putExtra("IS_MDDOC", true);
                    if ("1".equals(zdpdd_srfs)) {
                        intent.putExtra("type", 3);
                    }
                    startActivityForResult(intent, 202);
                }

            }
        } else if (addFormPriceAdjustmentEntity != null) {
            baseShowToast(addFormPriceAdjustmentEntity.getMessage());

        }
    }

    @Override
    public void showStockLocal(StockTakingLocalEntity stockTakingLocalEntity) {

    }

    @Override
    public void showStockDetail(WholesaleDetailEntity wholesaleDetailEntity, String refresh) {
        // A null record ends handling silently.
        if (wholesaleDetailEntity.getData() != null) {
            if (wholesaleDetailEntity.getData().getStm_store_shift_record() == null) return;
            WholesaleDetailEntity.Detail.Record pddDetail = wholesaleDetailEntity.getData().getStm_store_shift_record();
            // A "1" refresh only updates the status layout and leaves the lines alone.
            if ("1".equals(refresh)) {
                refreshStatusLayout(pddDetail);
            } else if (pddDetail != null) {
                // Header fields come only from page 1; the totals and kind count always come from
                // the server record, not from the loaded lines.
                if (page == 1) {
                    rq = pddDetail.getRq();
                    timeTv.setText(rq);
                    taskCode = pddDetail.getTask_code();
                    tvTaskNumber.setText(taskCode);
                    inventory = inventory(pddDetail.getPdlx());
                    tvInventoryType.setText(inventory);
                    location = pddDetail.getQuwei();
                    tvLocation.setText(location);
                    String bz = pddDetail.getBz();
                    tvNote.setText(bz);
                }
                totalNum = pddDetail.getSl();
                totalJe = pddDetail.getJe();
                producerTv.setText(pddDetail.getZdr());
                if (llStoreTotal != null) {
                    llStoreTotal.setVisibility(View.VISIBLE);
                    llStoreSwitch.setVisibility(View.VISIBLE);
                    tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                    tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                    headerBinding.tvStoreKs.setText(pddDetail.getKxs() + "");
                }
                WholesaleDetailEntity.Detail.PageDetail detailPage = wholesaleDetailEntity.getData().getDetail_page();
                // Missing page data ends paging.
                if (detailPage == null || detailPage.getData() == null || detailPage.getData().getData() == null || index > detailPage.getData().getTotal()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> list = detailPage.getData().getData();
                if (list.size() > 0) {
                    // In add and edit mode lines follow isEdit; edit mode also marks loaded lines
                    // unchanged, so getDetail leaves them out until they change.
                    if (viewType != 0) {//添加、修改时可编辑
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean dto : list) {
                            dto.setEdit(isEdit);
                            if (viewType == 2) {//已有数据标记为未改动
                                dto.setState(STATE_UN);
                            }
                        }
                    }
                    // Page 1 appends to mList and sets it as the adapter data, and later pages
                    // append through the adapter.
                    if (page == 1) {
                        mList.addAll(list);
                        adapter.setNewData(mList);
                    } else {
                        adapter.addData(list);
                    }
                    adapter.notifyDataSetChanged();
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }

    }
    /**
     * 条码查询结果，更新扫码统计
     */
    @Override
    public void showGoodsPrice(SyShowPriceListEntity showPriceListEntity) {
        // Success needs status 1 and a non-empty data list; anything else plays the failure path.
        if (showPriceListEntity != null && showPriceListEntity.getStatus() == 1
                && showPriceListEntity.getData() != null && showPriceListEntity.getData().size() > 0) {
            showTip(currCode);
        } else {
            showErrorToast(currCode);
        }
    }
    /**
     * Adds priced goods from a picker or scan lookup. Every row must have both color and size
     * codes before any is added, so one bad row rejects the whole batch and resets the flags.
     * isCode only decides whether the failure sound plays.
     */
    @Override
    public void showGoodsPriceList(SyShowPriceListEntity goodsDetail, boolean isCode) {
        if (goodsDetail == null) {
            showToast("没有对应的商品信息");
            if (isCode) {
                soundPool.play(soundFailed, 1, 1, 0, 0, 1);
            }
            hideLoading();
            return;
        }
        List<SyShowPriceListEntity.DataBean> data = goodsDetail.getData();
        if (data != null && data.size() > 0) {
            for (SyShowPriceListEntity.DataBean bean : data) {
                if (TextUtils.isEmpty(bean.getGg1_dm()) || TextUtils.isEmpty(bean.getGg2_dm())) {
                    showToast("条码无效");
                    hideLoading();
                    if (isCode) {
                        soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                    }
                    isLxsm = false;
                    isAutoSave = false;
                    return;
                }
            }
            for (SyShowPriceListEntity.DataBean goodsBean : data) {
                boolean havePdd = DataManageUtils.havePdd(goodsBean, adapter, isLxsm);
                if (!havePdd) {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bSku = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                    if (viewType == 1 || viewType == 2) {
                        bSku.setEdit(true);
                    }
                    // In continuous mode new lines get no state.
                    if (!isLxsm) {
                        //非连续扫码时标记为新增
                        bSku.setState(STATE_INS);
                    }
                    bSku.setGg1mc(goodsBean.getGg1_mc());
                    bSku.setGg1dm(goodsBean.getGg1_dm());
                    bSku.setGg2mc(goodsBean.getGg2_mc());
                    bSku.setGg2dm(goodsBean.getGg2_dm());
                    bSku.setGgwz2(goodsBean.getGgwz2());
                    bSku.setSpdm(goodsBean.getSpdm());
                    bSku.setSpmc(goodsBean.getSpmc());
                    bSku.setBzj(goodsBean.getBzj());
                    bSku.setCkj(goodsBean.getCkj() + "");
                    bSku.setDj(goodsBean.getDj() + "");
                    bSku.setJe(goodsBean.getJe());
                    bSku.setZk(goodsBean.getZk() + "");
                    bSku.setSl(goodsBean.getSl());
                    bSku.setMibh(NumberUtils.getMaxMibh(adapter.getData()) + 1 + "");
                    bSku.setZjf(goodsBean.getZjf());
                    LogUtils.i("不包涵是新增  " + isAutoSave);
                    adapter.addData(0, bSku);
                }
            }
            adapter.notifyDataSetChanged();
            showTotalNumAndJe();
            if (isAutoSave) {
                hideLoading();
                autoUpdata();
            }
            isLxsm = false;
            isAutoSave = false;
            hideLoading();
        } else {
            showToast("没有对应的商品信息");
            if (isCode) {
                soundPool.play(soundFailed, 1, 1, 0, 0, 1);
            }
            hideLoading();
        }
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    /**
     * 删除商品明细
     */
    private void deleteGoods(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean) {
        if (viewType==2||viewType==1){
            deleteList.add(skuBean);
        }
        if (tvStoreSl != null) {
            // The count is truncated to int before the totals are adjusted; a line with sl 2.5 and
            // dj "10" takes 2 off the count and 20 off the amount.
            int num = (int) skuBean.getSl();

            totalNum -= num;
            double djDouble = Double.parseDouble(skuBean.getDj()) * num;
            totalJe -= djDouble;
            tvStoreSl.setText(NumberUtils.fromat3(totalNum));
            tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
            // The totals bar hides only when the running count is exactly 0.
            if (totalNum == 0) {
                llStoreTotal.setVisibility(View.GONE);
                llStoreSwitch.setVisibility(View.GONE);
            }
        }
        adapter.remove(skuBean);
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> list = adapter.getData();
        LogUtils.i("删除后的明细大类数量" + list.size());
        Set<String> kSet = new HashSet<>();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean1 : list) {

            String spdm = skuBean1.getSpdm();
            kSet.add(spdm);
        }
        // The distinct goods count is taken again from the remaining lines.
        headerBinding.tvStoreKs.setText(kSet.size() + "");
        autoUpdata();
    }


    /**
     * Lowers a line's count by one. A result of 0 with pddslzero "0" prompts for deletion instead.
     * Lines not in state inserting become updating, the amount is recomputed as count times dj,
     * and the totals drop by 1 and by dj.
     */
    private void setDtoSl(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean) {
        double sl = skuBean.getSl() - 1;
        if (sl == 0 && "0".equals(pddslzero)) {
            showAlert(skuBean, "温馨提示", "是否删除该商品");
            return;
        }
        skuBean.setSl(sl);
        if (!STATE_INS.equals(skuBean.getState())) {
            skuBean.setState(STATE_UPDATE);
        }
        double dj = Double.parseDouble(skuBean.getDj());
        skuBean.setJe(skuBean.getSl() * dj);
        totalNum--;
        totalJe -= dj;
        tvStoreSl.setText(NumberUtils.fromat3(totalNum));
        tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");//显示金额
    }

    /**
     * Handles the delete, plus and minus buttons of the line at position.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List list = adapter.getData();
        if (list.size() > position) {
            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean =
                    (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean) list.get(position);
            int id = view.getId();
            if (id == R.id.img_delete) {//删除明细
                deleteGoods(skuBean);
            } else if (id == R.id.tv_jia) {
                double sl = skuBean.getSl() + 1;
                // After adding one, the zero prompt can fire only when the count was -1, for
                // example -1 + 1 = 0 with pddslzero "0".
                if (sl == 0 && "0".equals(pddslzero)) {
                    showAlert(skuBean, "温馨提示", "是否删除该商品");
                    return;
                }
                skuBean.setSl(sl);
                if (!STATE_INS.equals(skuBean.getState())) {
                    skuBean.setState(STATE_UPDATE);
                }
                double dj = Double.parseDouble(skuBean.getDj());
                skuBean.setJe(skuBean.getSl() * dj);
                totalNum++;
                totalJe += dj;
                tvStoreSl.setText(NumberUtils.fromat3(totalNum));
                tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");

            } else if (id == R.id.tv_jian) {
                double xlSl = skuBean.getSl();
                // Negatives allowed: the count always goes down. Otherwise only a positive count
                // goes down, so 1 can still reach 0 and trigger the zero prompt.
                if ("1".equals(zdpdd_srfs)) {//能输负数
                    setDtoSl(skuBean);
                } else {//不能输负数
                    if (xlSl > 0) {
                        setDtoSl(skuBean);
                    }
                }
            }
            adapter.notifyDataSetChanged();

        }
    }



}
