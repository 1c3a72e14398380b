/*
 * Shows and edits one batch stock-taking document: a header form (business date, task number,
 * inventory type, location, note), a list of SKU lines, and a footer with the document code and
 * creator. The "type" extra, held in viewType, picks the mode: 0 views an existing document, 1
 * creates one, 2 edits one, and view mode can switch to edit through the more-menu. Goods arrive
 * from the goods picker, the camera scanners or a hardware scanner typing keys; each new line is
 * prepended to the adapter and pushed to the server through autoUpdata. Every line carries a state
 * string, and removed lines wait in deleteList until getDetail turns both into the upload JSON.
 * StockTakingPresenter answers through the IStockTakingHistoryContract.View callbacks, which
 * refresh totals, the status banner and the result returned to the caller.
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
import android.view.ViewGroup;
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
import com.galronex.f8laike.customview.popuwindow.AlertTimeRulePopuWindow;
import com.galronex.f8laike.customview.popuwindow.BottomGoodsEditPopuWindown;
import com.galronex.f8laike.customview.popuwindow.BottomPcpdSelectPopuWindown2;
import com.galronex.f8laike.customview.popuwindow.BottomPcxzSelectPopuWindown;
import com.galronex.f8laike.customview.popuwindow.CheckInventoryTypePopupWindow;
import com.galronex.f8laike.customview.popuwindow.FormPriceAgreePopupWindow;
import com.galronex.f8laike.customview.popuwindow.NotePopuWindown;
import com.galronex.f8laike.customview.popuwindow.PermissionPopuWindown;
import com.galronex.f8laike.databinding.HeaderStockTakingInfoBinding;
import com.galronex.f8laike.db.DaoUtilsStore;
import com.galronex.f8laike.db.GoodsDetailBean;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.PermissionEntity;
import com.galronex.f8laike.entity.bean.PddDataBean;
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
import com.galronex.f8laike.view.activity.SYAddGoodsListActivity2;
import com.galronex.f8laike.view.activity.SYXiaoShouActivity;
import com.galronex.f8laike.view.activity.scanning.CamActivity;
import com.galronex.f8laike.view.activity.scanning.QRCodePcpdActivity;
import com.galronex.f8laike.view.adapter.purchase.PcpdAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.king.camera.scan.CameraScan;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mmkv.MMKV;
import com.zyyoona7.popup.EasyPopup;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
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
 * Acts as the presenter's view, as the load-more listener that pages detail lines in, and as the
 * child-click listener for the plus, minus, delete and batch buttons on each line.
 */
public class AddPcpdActivity extends XDBaseActivity<IStockTakingHistoryContract.View, StockTakingPresenter> implements IStockTakingHistoryContract.View, OnLoadMoreListener, OnRefreshListener, OnItemChildClickListener {
    /**
     * Extra keys read by the scanner screens; startScan fills both with the title text and whether
     * scanning is continuous.
     */
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    public static final String KEY_TITLE = "key_title";
    /**
     * Request codes that let onActivityResult tell a single scan, which returns one parsed code,
     * from a continuous scan, which leaves its results in the local goods table.
     */
    public static final int REQUEST_CODE_SCAN = 1;
    public static final int REQUEST_CODE_SCAN_CONTINUOUS = 2;
    @BindView(R.id.rcv_history_car_type)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Read from SPUtils key "PDD_PCGL" and handed to the adapter through setIsPcgl.
     */
    private String pcgl;

    /**
     * Quantity display pattern from SPUtils key "PDD_KJLX"; setTotalNum matches it against "#0",
     * "#0.0", "#0.00" and "#0.000", and the adapter gets it through setDoubleType.
     */
    private String editKjlx;
    /**
     * The more-menu list adapter built by initMorePopup; refreshStatusLayout swaps its contents
     * between draftList and recordList when the document status changes.
     */
    private BaseQuickAdapter eventAdapter;
    private HeaderStockTakingInfoBinding headerBinding;
    /**
     * Header and footer views are assigned in addHeaderView and addFooterView, so they stay null
     * until initRecyclerView has run.
     */
    TextView tvTaskNumber;
    TextView tvInventoryType;
    TextView tvLocation;
    TextView timeTv;
    private TextView tvTimeZdrq;
    TextView tvNote;
    private TextView tvStoreKs;
    private TextView tvStoreSl;
    private TextView tvStoreJe;
    TextView deliveryTv;
    TextView producerTv;
    private LinearLayout llStoreTotal;
    private LinearLayout llStoreSwitch;
    private TextView tvTip;
    private ImageView ivSwitchMain;//切换主界面按钮
    TextView editTv;
    /**
     * Sound id returned by SoundPool.load in initPool, played when a scanned code matches no
     * usable goods.
     */
    private int soundFailed;
    private SoundPool soundPool;
    /**
     * True while a new, unsaved document is being created only so that a scan or add-goods action
     * can go ahead; save then takes the create path, and showSuccessDjbh resumes the action named
     * by clickType instead of closing the screen.
     */
    private boolean isStartShowList = false; //默认开始保存弹出列表
    /**
     * Action waiting for the document to be created: 1 single scan, 2 continuous scan, 3 goods
     * picker, as set by the header buttons in initClick.
     */
    private int clickType;//扫码 扫码连拍 增加商品 点击按钮type 1 2 3
    /**
     * Price, bzj and price-edit permissions for menu code "MSA5004"; they hide amounts in the
     * totals and popups and are forwarded to the adapter and the goods picker.
     */
    private boolean showPricePermission = true;
    private boolean showBzjPermission = true;
    private boolean editPricePermission;
    /**
     * Position of this document inside docStatusList, or -1 when the caller passed no position.
     */
    private int docStatusPosition = -1;

    /**
     * The order matters: permissions, docStatusList, viewType, djbh and jzr must be set before
     * initRecyclerView, because addHeaderView branches on viewType and the document list, and the
     * footer shows djbh and jzr.
     */
    @Override
    public void initViewsAndEvents() {
        setBackView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setTitleName("批次盘点单明细");
        pcgl = SPUtils.getInstance().getString("PDD_PCGL");
        editKjlx = SPUtils.getInstance().getString("PDD_KJLX");
        showPricePermission = PermissionUtil.getShowPricePermission("MSA5004");
        showBzjPermission = PermissionUtil.getShowBzjPermission("MSA5004");
        editPricePermission = PermissionUtil.getEditPricePermission("MSA5004");
        initPool();
        Intent intent = getIntent();
        // The caller's document list is stored in SPUtils as JSON and parsed with Gson; a missing
        // entry leaves docStatusList null, which addHeaderView and the menu handlers check.
        String docStatusString = SPUtils.getInstance().getString("DOC_STATUS_DATA");

        Type listType = new TypeToken<ArrayList<StockTakingHistoryEntity.History>>() {
        }.getType();
        Gson gson = new Gson();
        docStatusList = gson.fromJson(docStatusString, listType);
        docStatusPosition = intent.getIntExtra("DOC_STATUS_POSITION", -1);
        viewType = intent.getIntExtra("type", 0);
        djbh = intent.getStringExtra("djbh");
        jzr = intent.getStringExtra("jzr");
        initRecyclerView();
        // getList sends a request only when djbh is non-empty, so a new document (mode 1 without a
        // code) starts with an empty list.
        getList();

        // Creating uses the first right image slot and editing the second; view mode gets no save
        // button here, and addHeaderView may put the more-menu there instead.
        if (viewType == 1) {
            setRightImg(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> {
                save();
            });
        } else if (viewType == 2) {
            setRightImg1(R.mipmap.ic_nav_save, ImageView.ScaleType.CENTER_INSIDE, view -> {
                save();
            });
        }
    }
    /**
     * Menu labels allowed for a draft document and for an inventoried one, built from button
     * permissions in addHeaderView; both stay null when no permission list is returned.
     */
    private List<String> draftList;
    private List<String> recordList;

    /**
     * Sets up the failure beep for scans: a pool of up to ten streams with sonification
     * attributes, with the sound loaded from R.raw.music.
     */
    private void initPool() {
        AudioAttributes abs = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION) //音效
                .build();
        soundPool = new SoundPool.Builder()
                .setMaxStreams(10)   //池子里面  有多少条音频 最大播放的条数
                .setAudioAttributes(abs)//将属性传入 audioAttributes（）方法
                .build();
        soundFailed = soundPool.load(this, R.raw.music, 1);
    }

    /**
     * Setting the field to null after release makes a second call do nothing.
     */
    private void releaseSoundPool() {
        if (soundPool != null) {
            // 暂停所有正在播放的音频
            soundPool.autoPause();
            //使用完毕后记得销毁，否则内存溢出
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
     * Decides whether leaving should first offer to save: any text in the business date, any text
     * in the inventory type, or at least one line counts as data.
     */
    private boolean isHaveData() {
        if (timeTv.getText().toString() != null && timeTv.getText().toString().length() > 0) {
            return true;
        }
        if (tvInventoryType.getText().toString() != null && tvInventoryType.getText().toString().length() > 0) {
            return true;
        }
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> data = adapter.getData();
        if (data != null && data.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * The popup gives three choices: save, which calls save() and leaves closing the screen to the
     * save response callbacks; quit, which finishes without setting a result; and cancel, which
     * keeps the screen open.
     */
    private void showDialog() {
        FormPriceAgreePopupWindow formPriceAgreePopupWindow = (FormPriceAgreePopupWindow) new XPopup.Builder(getMContext()).asCustom(new FormPriceAgreePopupWindow(this));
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

    /**
     * Only create and edit modes with data ask before leaving; otherwise the screen finishes with
     * RESULT_CANCELED and hands back its viewType under "type".
     */
    @Override
    public void onBackPressed() {

        if (viewType != 0 && isHaveData()) {
            //只能编辑状态退出
            showDialog();
        } else {
            Intent intent = new Intent();
            intent.putExtra("type", viewType);
            setResult(RESULT_CANCELED, intent);
            finish();
        }

    }

    /**
     * Refuses to save while any line has quantity 0; the plus and minus buttons in
     * onItemChildClick step over 0 for the same reason.
     */
    private void save() {
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> data = adapter.getData();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : data) {
            if (skuBean.getSl() == 0) {
                ToastUtils.showShort("商品数量不能为0");
                return;
            }
        }
        // A document being created, or one without a code yet, goes through addStockTaking; a
        // document with a code sends the header JSON and the details to editCkqddApp and then
        // calls autoUpdata.
        if (viewType == 1 && isStartShowList) {
            addStockTaking();
            return;
        }
        if (TextUtils.isEmpty(djbh)) {
            addStockTaking();
        } else {
            // getMainDetailJson returns an empty string after showing a toast when a required
            // header field is blank, and in that case editCkqddApp is skipped while autoUpdata
            // still runs.
            String mainJson = getMainDetailJson();
            if (!TextUtils.isEmpty(mainJson)) {
                mPresenter.editCkqddApp(mainJson, getDetail());
            }
            // getDetail empties deleteList each time it runs, so this second upload carries no
            // deletions already sent to editCkqddApp.
            autoUpdata();
        }
    }

    /**
     * Fills the cached header fields, builds the detail JSON, then stops silently when no
     * inventory type could be set or no task number was chosen; otherwise asks the presenter to
     * create the document with the index sent as text.
     */
    private void addStockTaking() {
        getMainDetail();
        // Building the detail here also empties deleteList, even when one of the checks below then
        // returns.
        String detail = getDetail();
        if (index == -1) {
            return;
        }
        if (TextUtils.isEmpty(tvTaskNumber.getText().toString())) {
            return;
        }
        mPresenter.addCkqddApp(time, UserManager.getSYUserShopCode(), UserManager.getSYUserCode(), relationCode, index + "", remark, quwei, detail, UserManager.getZdrName());
    }

    /**
     * Header values cached by getMainDetail and getMainDetailJson; addStockTaking sends them and
     * startScan forwards them to the scanner screen, so they stay at their defaults until one of
     * those methods has run.
     */
    private String time = "";
    private String relationCode = "";
    /**
     * Inventory type code: 0, 1 or 2, and -1 while no type is set. Picking a task in
     * onActivityResult resets it to -1 so the next save takes the type from that task.
     */
    private int index = -1;
    private String remark = "";
    private String quwei = "";

    /**
     * Checks the three required header fields in order and stops at the first blank one with a
     * toast, returning an empty string; otherwise caches the header values and returns them as a
     * fastjson object string.
     */
    private String getMainDetailJson() {
        if (timeTv.getText().toString() == null || timeTv.getText().toString().length() == 0) {
            baseShowToast("请填写业务日期");
            return "";
        }
        if (tvTaskNumber.getText().toString() == null || tvTaskNumber.getText().toString().length() == 0) {
            baseShowToast("请选择任务单号");
            return "";
        }
        if (tvInventoryType.getText().toString() == null || tvInventoryType.getText().toString().length() == 0) {
            baseShowToast("请选择盘点类型");
            return "";
        }
        time = timeTv.getText().toString();
        if (currLocal != null) {
            relationCode = currLocal.getDjbh();
            // With a task chosen, pdlx is parsed as a double and truncated, so "2.0" gives 2; text
            // that does not parse leaves 0. An index that is already set is kept.
            if (index == -1) {
                int pdlx = 0;
                try {
                    double pdlxDouble = Double.parseDouble(currLocal.getPdlx());
                    pdlx = (int) pdlxDouble;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                index = pdlx;
            }
        } else if (index == -1) {
            // Without a task, the type is read back from its label: "商品级抽盘" gives 1, "指定商品范围盘点"
            // gives 2, and any other text gives 0.
            String typeText = tvInventoryType.getText().toString();
            index = "商品级抽盘".equals(typeText) ? 1 : ("指定商品范围盘点".equals(typeText) ? 2 : 0);
        }

        remark = tvNote.getText().toString() == null ? "" : tvNote.getText().toString();
        quwei = tvLocation.getText().toString() == null ? "" : tvLocation.getText().toString();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("record_time", time);
        jsonObject.put("rq_4", tvTimeZdrq.getText().toString());
        jsonObject.put("quwei", quwei);//区位
        jsonObject.put("remark", remark);//备注
        // A new document has no djbh yet, so an empty record_code is sent in that case.
        jsonObject.put("record_code", (djbh == null ? "" : djbh));//单据编码
        jsonObject.put("shop_code", UserManager.getSYUserShopCode());//门店编号
        jsonObject.put("relation_code", relationCode);//关联单号
        jsonObject.put("take_stock_type", index + "");//盘点类型
        // The creator comes from the "jzr" extra passed in by the caller.
        jsonObject.put("zdr", jzr);//制单人
        return jsonObject.toJSONString();
    }

    /**
     * Caches the header values for addStockTaking. When a required field is blank it only shows a
     * toast and returns, leaving the fields as they were; addStockTaking's own checks on index and
     * task number then decide whether to continue.
     */
    private void getMainDetail() {
        if (timeTv.getText().toString() == null || timeTv.getText().toString().length() == 0) {
            baseShowToast("请填写业务日期");
            return;
        }
        if (tvTaskNumber.getText().toString() == null || tvTaskNumber.getText().toString().length() == 0) {
            baseShowToast("请选择任务单号");
            return;
        }
        if (tvInventoryType.getText().toString() == null || tvInventoryType.getText().toString().length() == 0) {
            baseShowToast("请选择盘点类型");
            return;
        }
        time = timeTv.getText().toString();
        if (currLocal != null) {
            relationCode = currLocal.getDjbh();//关联单号
        }
        // Unlike getMainDetailJson, this runs whether or not a task was chosen; with currLocal
        // null the NullPointerException from getPdlx is caught by the same catch, and index
        // becomes 0.
        if (index == -1) {
            int pdlx = 0;
            try {
                double pdlxDouble = Double.parseDouble(currLocal.getPdlx());
                pdlx = (int) pdlxDouble;
            } catch (Exception e) {
                e.printStackTrace();
            }
            index = pdlx;//盘点类型
        }
        remark = tvNote.getText().toString() == null ? "" : tvNote.getText().toString();
        quwei = tvLocation.getText().toString() == null ? "" : tvLocation.getText().toString();
    }

    /**
     * Sent to the goods picker as "wholesale_type".
     */
    private String TableName = "CKPDD";
    /**
     * The list handed to the PcpdAdapter constructor. editBottomData also matches and prunes it,
     * showUpdateResult removes deleted lines from it, and startScan saves it to MMKV for the
     * scanner screen.
     */
    ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> mList = new ArrayList<>();
    /**
     * Last confirmed goods-edit result for each goods code, stored by editBottomData.
     */
    HashMap<String, SyGoodsDetailEntity> goodCarMap = new HashMap<>();

    /**
     * Builds the upload array: first every queued deletion tagged "deleting", then the current
     * lines tagged by their state, skipping unchanged ones. Example: lines A inserting, B
     * unchanged and C updating, with D queued, give [D deleting, A inserting, C updating]. A line
     * whose state matches none of the four is added without update_status.
     */
    private String getDetail() {
        JSONArray ja = new JSONArray();
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> data = adapter.getData();
        if (deleteList.size() > 0) {
            LogUtils.i("有删除明细===" + deleteList.size());
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : deleteList) {
                JSONObject jsonObjectEntity = getJsonObject(skuBean);
                jsonObjectEntity.put("update_status", STATE_DEL);
                ja.add(jsonObjectEntity);
            }
            // The queue is emptied as soon as it has been written into the array, whether or not
            // the upload later succeeds.
            deleteList.clear();
        }
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean datum : data) {
            String state = datum.getState();
            JSONObject jsonObjectEntity = getJsonObject(datum);
            if (STATE_INS.equals(state)) {
                jsonObjectEntity.put("update_status", STATE_INS);
            } else if (STATE_UPDATE.equals(state)) {
                jsonObjectEntity.put("update_status", STATE_UPDATE);
            } else if (STATE_DEL.equals(state)) {
                //如果未修改的数据被删除了，标记为删除状态
                jsonObjectEntity.put("update_status", STATE_DEL);
            } else if (STATE_UN.equals(state)) {
                continue;
            }
            ja.add(jsonObjectEntity);
            LogUtils.i("============商品数字===" + ja.size());
        }
        return ja.toJSONString();
    }

    /**
     * Copies one line into a JSON object, writing most values under several key spellings at once
     * (camel case, snake case and the short field codes), so each field appears more than once.
     */
    private static JSONObject getJsonObject(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean) {
        JSONObject jsonObjectEntity = new JSONObject();

        jsonObjectEntity.put("SkuPrice", skuBean.getDj());
        jsonObjectEntity.put("price", skuBean.getDj());//单价 w
        jsonObjectEntity.put("SizeCode", skuBean.getGg2dm());
        jsonObjectEntity.put("size_code", skuBean.getGg2dm());//规格2代码
        jsonObjectEntity.put("SizeName", skuBean.getGg2mc());
        jsonObjectEntity.put("size_name", skuBean.getGg2mc());//尺码w
        jsonObjectEntity.put("pcdm", skuBean.getPcdm());
        jsonObjectEntity.put("pcmc", skuBean.getPcdm());//批次名称w
        jsonObjectEntity.put("ColorCode", skuBean.getGg1dm());
        jsonObjectEntity.put("color_code", skuBean.getGg1dm());//规格1代码 w
        jsonObjectEntity.put("ColorName", skuBean.getGg1mc());
        jsonObjectEntity.put("color_name", skuBean.getGg1mc());//颜色 w
        jsonObjectEntity.put("GoodsCode", skuBean.getSpdm());
        jsonObjectEntity.put("goods_code", skuBean.getSpdm());//商品代码 w
        jsonObjectEntity.put("GoodsName", skuBean.getSpmc());
        jsonObjectEntity.put("goods_name", skuBean.getSpmc());//商品名称
        jsonObjectEntity.put("gg1dm", skuBean.getGg1dm());//规格1代码  color
        jsonObjectEntity.put("gg2dm", skuBean.getGg2dm());//规格2代码
        jsonObjectEntity.put("bz", skuBean.getBz());//备注 w
        jsonObjectEntity.put("goods_bz", skuBean.getBz());//货品备注
        jsonObjectEntity.put("bzj", skuBean.getBzj());
        jsonObjectEntity.put("ckj", skuBean.getCkj());//出库价
        jsonObjectEntity.put("dj", skuBean.getDj());
        jsonObjectEntity.put("je", skuBean.getJe());//金额 w
        jsonObjectEntity.put("num", skuBean.getSl());
        jsonObjectEntity.put("spdm", skuBean.getSpdm());//商品代码
        jsonObjectEntity.put("spmc", skuBean.getSpmc());//商品名称 w
        jsonObjectEntity.put("zk", skuBean.getZk());//折扣
        jsonObjectEntity.put("mibh", skuBean.getMibh());
        return jsonObjectEntity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_form_price_adjustment;
    }

    @Override
    public StockTakingPresenter initPresenter() {
        return new StockTakingPresenter();
    }

    /**
     * Screen mode: eventEdit moves from 0 to 2, and eventEditFalse moves back to 0 after the
     * document is accepted.
     */
    private int viewType = 0;//界面的状态 1 添加  2才编辑
    private PcpdAdapter adapter;

    /**
     * Creates the adapter over mList with the display settings and permissions, then adds the
     * header and footer. Pull-to-refresh is off in every mode, and load-more is turned off in
     * create and edit modes, so only view mode pages detail lines in as the user scrolls.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new PcpdAdapter(mList);
        adapter.setIsPcgl(pcgl);
        adapter.setDoubleType(editKjlx);
        adapter.setIconShow(true);
        adapter.setPermission(showBzjPermission, showPricePermission, editPricePermission);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableRefresh(false);
        if (viewType == 1 || viewType == 2) {
            refreshLayout.setEnableLoadMore(false);
        }
        adapter.setOnItemChildClickListener(this);
        // The adapter asks for a totals refresh through showTotalNum; showEditPopup has an empty
        // body here.
        adapter.setOnLockTabClickListenter(new PcpdAdapter.OnLockTabClickListenter() {
            @Override
            public void showTotalNum() {
                showTotalNumAndJe();
            }

            @Override
            public void showEditPopup(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean dataBean) {

            }
        });
        addHeaderView();
        addFooterView();
    }

    /**
     * Inflates the footer with the document code and the creator. On a new document djbh is still
     * empty here, and showSuccessDjbh writes the code in once the server returns it.
     */
    public void addFooterView() {
        adapter.removeAllFooterView(); // 防止出现添加多次 footerview
        View view = LayoutInflater.from(this).inflate(R.layout.footer_edit_distribution, null);
        deliveryTv = view.findViewById(R.id.tv_delivery_note_number);
        producerTv = view.findViewById(R.id.tv_producer);
        TextView noteTitle = view.findViewById(R.id.tv_note_title);
        TextView producerTitle = view.findViewById(R.id.tv_producer_title);
        noteTitle.setText("盘点单号");
        producerTitle.setText("制单人");

        deliveryTv.setText(djbh);
        producerTv.setText(jzr);
        adapter.addFooterView(view);
        adapter.notifyDataSetChanged();
    }

    /**
     * The caller's list of documents, with this one at docStatusPosition; the more-menu reads its
     * status, and showSuccessDelete moves on to the next entry after a deletion.
     */
    private ArrayList<StockTakingHistoryEntity.History> docStatusList;

    /**
     * Binds the header views, fills both dates, then either builds the more-menu (view mode) or
     * wires the editing click handlers (create and edit modes). Removing old headers first stops a
     * second call from stacking two headers.
     */
    public void addHeaderView() {
        adapter.removeAllHeaderView(); // 防止出现添加多次 headerview
        headerBinding = HeaderStockTakingInfoBinding.inflate(getLayoutInflater());
        headerBinding.llTimeZdrq.setVisibility(View.VISIBLE);
        llStoreTotal = headerBinding.llStoreTotal;
        tvStoreSl = headerBinding.tvStoreSl;
        tvStoreKs = headerBinding.tvStoreKs;
        tvStoreJe = headerBinding.tvStoreJe;
        timeTv = headerBinding.tvTime;
        tvTimeZdrq = headerBinding.tvTimeZdrq;
        tvTaskNumber = headerBinding.tvTaskNumber;
        tvInventoryType = headerBinding.tvInventoryType;
        tvNote = headerBinding.tvNote;
        tvLocation = headerBinding.tvLocation;
        editTv = headerBinding.tvEdt;
        ivSwitchMain = headerBinding.ivWholesaleSwitchMain;
        llStoreSwitch = headerBinding.llGoodsSwitch;
        timeTv.setText(DateUtils.getToday());
        tvTimeZdrq.setText(DateUtils.getLocalDate());
        // In view mode the editing bar is hidden, and the menu is built only when the list, a
        // valid position and a permission list all exist.
        if (viewType == 0) {
            headerBinding.llEdit.setVisibility(View.GONE);
            if (docStatusList != null && docStatusPosition != -1 && docStatusList.size() > docStatusPosition) {
                StockTakingHistoryEntity.History history = docStatusList.get(docStatusPosition);
                StockTakingHistoryEntity.TakingStatus status = history.getStatus();
                List<PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO> buttonPermissionsDTO = PermissionUtil.getDocumentPermission("MSA5004");
                if (buttonPermissionsDTO != null) {
                    draftList = new ArrayList<>();
                    recordList = new ArrayList<>();
                    // Button permission codes are turned into menu labels: QX57, QX48 and QX11
                    // feed the draft menu, QX64 the inventoried menu, and a code is used only when
                    // hasPermission is true.
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permissionsDTO : buttonPermissionsDTO) {
                        if ("QX57".equals(permissionsDTO.getButtonCode())) {
                            if (permissionsDTO.isHasPermission()) {
                                draftList.add("验收");
                            }
                        } else if ("QX48".equals(permissionsDTO.getButtonCode())) {
                            if (permissionsDTO.isHasPermission()) {
                                draftList.add("修改");
                            }
                        } else if ("QX11".equals(permissionsDTO.getButtonCode())) {
                            if (permissionsDTO.isHasPermission()) {
                                draftList.add("删除");
                            }
                        }
                    }
                    for (PermissionEntity.EntityDTO.MenuPermissionsDTO.ButtonPermissionsDTO permissionsDTO : buttonPermissionsDTO) {
                        if ("QX64".equals(permissionsDTO.getButtonCode())) {
                            if (permissionsDTO.isHasPermission()) {
                                recordList.add("重盘");
                            }
                        }
                    }
                    // A draft gets the draft menu; an inventoried document also shows the status
                    // banner. Any other status gets no menu.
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
     * Wires the header for create and edit modes. Picking a task opens InventoryTaskListActivity
     * with request 203, and the type picker is blocked once a task is chosen because the type then
     * comes from that task.
     */
    private void initClick() {
        headerBinding.llTime.setOnClickListener(view -> {
            setDate(timeTv);
        });
        headerBinding.llTaskNumber.setOnClickListener(view -> {
            startActivityForResult(new Intent(this, InventoryTaskListActivity.class), 203);
        });
        headerBinding.llInventoryType.setOnClickListener(view -> {
            if (currLocal != null) {
                return;
            }
            showCheckPopup();
        });
        headerBinding.llLocation.setOnClickListener(view -> {
            showMyDialog(tvLocation, "区位");
        });
        headerBinding.llNote.setOnClickListener(view -> {
            showMyDialog(tvNote, "备注");
        });
        // On a new document without a code, each of the three add actions first saves it with
        // isStartShowList set; showSuccessDjbh then runs the action recorded in clickType once the
        // code comes back.
        headerBinding.llScan.setOnClickListener(view -> {
            if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                isStartShowList = true;
                clickType = 1;
                save();
            } else {
                prepareScan(false);
            }
        });
        headerBinding.llScanMore.setOnClickListener(view -> {
            if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                isStartShowList = true;
                clickType = 2;
                save();
            } else {
                prepareScan(true);
            }
        });
        headerBinding.llAddGoods.setOnClickListener(view -> {
            if (viewType == 1 && TextUtils.isEmpty(djbh)) {
                isStartShowList = true;
                clickType = 3;
                save();
            } else {
                Intent intent = new Intent(AddPcpdActivity.this, SYAddGoodsListActivity2.class);
                intent.putExtra("is_show_money", showPricePermission);
                intent.putExtra("IS_SHOW_MONEY_BZJ", showBzjPermission);
                intent.putExtra("IS_SHOW_MONEY_EDIT", editPricePermission);
                intent.putExtra("IS_PCPDD", true);
                intent.putExtra("wholesale_type", TableName);
                intent.putExtra("IS_MDDOC", true);
                startActivityForResult(intent, 202);
            }
        });
        // Toggles line editing. Turning it off is refused while any line has quantity 0, and the
        // flag is flipped back so editing stays on; otherwise every line's edit flag is set to
        // match.
        editTv.setOnClickListener(view -> {
            isEdit = !isEdit;
            if (isEdit) {
                editTv.setText("保存");
            } else {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> data = adapter.getData();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : data) {
                    if (skuBean.getSl() == 0) {
                        ToastUtils.showShort("商品数量不能为0");
                        isEdit = !isEdit;
                        return;
                    }
                }
                editTv.setText("编辑");
            }
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean dataBean : adapter.getData()) {
                dataBean.setEdit(isEdit);
            }
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * Whether lines are shown as editable; lines added later take this value too.
     */
    private boolean isEdit = false;
    /**
     * Builds the drop-down menu behind the right "more" image and dispatches each item by its
     * label. The labels compared here must match those added in addHeaderView exactly.
     */
    private void initMorePopup(List<String> mDatas) {
        EasyPopup mMenuPop = EasyPopup.create()
                .setContentView(AddPcpdActivity.this, R.layout.layout_doc_event)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();

        RecyclerView rc = mMenuPop.findViewById(R.id.rv_doc_event);
        rc.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doc_event, mDatas) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                holder.setText(R.id.tv_event, item);
                // The divider under an item is hidden for the last entry, with the count read from
                // eventAdapter, which is assigned just below before any row is drawn.
                holder.setGone(R.id.view_event_line, getItemPosition(item) == eventAdapter.getData().size() - 1);
            }
        };
        this.eventAdapter = adapter;
        rc.setAdapter(adapter);
        eventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                mMenuPop.dismiss();
                List<?> data = adapter.getData();
                if (data.size() > position) {
                    // The chosen document is read again from docStatusList, so the approve action
                    // receives its record code and last-changed time.
                    if (docStatusList != null && docStatusList.size() > docStatusPosition) {
                        StockTakingHistoryEntity.History dataBean = docStatusList.get(docStatusPosition);
                        String default1 = (String) data.get(position);
                        if ("修改".equals(default1)) {
                            eventEdit();
                        } else if ("删除".equals(default1)) {
                            DialogUtil.showConfirmDialog(AddPcpdActivity.this, "温馨提示", "此操作将永久删除该单据,是否继续?", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mPresenter.deleteTaskStock(djbh, UserManager.getUserName());
                                }
                            });
                        } else if ("验收".equals(default1)) {
                            DialogUtil.showConfirmDialog(AddPcpdActivity.this, "温馨提示", "该单据是否真的验收吗?", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    approval(dataBean);
                                }
                            });
                        }
                        // This label is checked in its own if statement, outside the chain above;
                        // it is reached only from the inventoried menu.
                        if ("重盘".equals(default1)) {
                            DialogUtil.showConfirmDialog(AddPcpdActivity.this, "温馨提示", "该单据是否真的重盘吗?", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    termination(dataBean);
                                }
                            });
                        }
                    }
                }
            }
        });
        setRightImg(R.mipmap.ic_nav_more, ImageView.ScaleType.CENTER_INSIDE,
                view -> mMenuPop.showAsDropDown(view, -ConvertUtils.dp2px(56f), 0));
    }

    /**
     * Switches a viewed document into edit mode: editing bar shown, every line made editable, a
     * save button in the second right slot, the other right images hidden, and the header handlers
     * wired through initClick.
     */
    private void eventEdit() {
        viewType = 2;
        headerBinding.llEdit.setVisibility(View.VISIBLE);
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean datum : adapter.getData()) {
            datum.setEdit(true);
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
     * The approval time depends on SPUtils "time_rule", which defaults to "1": "0" and "1" open a
     * calendar seeded with the last-changed time, "2" confirms with the current time, "3" confirms
     * with the last-changed time, and any other value does nothing.
     */
    private void approval(StockTakingHistoryEntity.History history) {
        String timeRule = SPUtils.getInstance().getString("time_rule", "1");
        LogUtils.i("==acceptance===" + timeRule);
        if ("0".equals(timeRule)) {
            showTimeSelect(history, history.getLastchanged(), timeRule);
        } else if ("1".equals(timeRule)) {
            showTimeSelect(history, history.getLastchanged(), timeRule);
        } else if ("2".equals(timeRule)) {
            mPresenter.confirmTaskStock(history.getRecord_code(), UserManager.getUserName(), DateUtils.getTime());//盘点
        } else if ("3".equals(timeRule)) {
            mPresenter.confirmTaskStock(history.getRecord_code(), UserManager.getUserName(), history.getLastchanged());//盘点
        }
    }
    /**
     * The date picked in the calendar goes through showAlert, so the user confirms once more
     * before the presenter is called.
     */
    private void showTimeSelect(StockTakingHistoryEntity.History bean, String operationTime, String timeRule) {
        CalendarBottomSheetDialogFragment dialogFragment = CalendarBottomSheetDialogFragment
                .newInstance(operationTime, timeRule);
        dialogFragment.setOnDateSelectedListener(new CalendarBottomSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date) {
                showAlert(bean, date);
            }
        });
        dialogFragment.show(getSupportFragmentManager(), "CalendarBottomSheet");
    }
    /**
     * On confirm, the time reported by the alert popup is sent, not the showTime passed in.
     */
    private void showAlert(StockTakingHistoryEntity.History bean, String showTime) {
        AlertTimeRulePopuWindow alert = (AlertTimeRulePopuWindow) new XPopup.Builder(this).asCustom(new AlertTimeRulePopuWindow(this, showTime));
        alert.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("=====" + alert.getTime());
                mPresenter.confirmTaskStock(bean.getRecord_code(), UserManager.getUserName(), alert.getTime());//盘点
            }
        });
        alert.show();
    }

    /**
     * Restarting the count sends only the document's record code to the presenter.
     */
    private void termination(StockTakingHistoryEntity.History dataBean) {
        mPresenter.optionRestartStock(dataBean.getRecord_code());
    }


    /**
     * Puts the screen back into view mode after the document is accepted: editing bar hidden,
     * adapter show type 0, every line read-only, and the save image hidden.
     */
    private void eventEditFalse() {
        viewType = 0;
        headerBinding.llEdit.setVisibility(View.GONE);
        adapter.setShowType(0);
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean datum : adapter.getData()) {
            datum.setEdit(false);
        }
        adapter.notifyDataSetChanged();
        goneRightImgV1();
    }

    /**
     * Day-only date picker limited to 1 January 2013 through 31 December 2050 (Calendar months
     * count from 0, so 0 is January and 11 is December); the chosen date is formatted by
     * DateUtils.getDate into the given TextView.
     */
    public void setDate(final TextView tView) {
        Calendar selectedDate = Calendar.getInstance();
        //设置起始时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 1);
        //设置结束时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 11, 31);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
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
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true) //是否显示为对话框样式
                .build();

        // isDialog(true) makes the picker build a dialog, which is moved to the bottom of the
        // window at full width; if no dialog exists, the picker is not shown.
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
     * The popup gets the current index; the chosen code is stored in index and shown as its label:
     * 0 "全盘", 1 "商品级抽盘", 2 "指定商品范围盘点", and any other value clears the text.
     */
    private void showCheckPopup() {
        CheckInventoryTypePopupWindow checkInventoryTypePopupWindow = (CheckInventoryTypePopupWindow) new XPopup.Builder(this).asCustom(new CheckInventoryTypePopupWindow(this, index));
        checkInventoryTypePopupWindow.setYesOnClickListener(new CheckInventoryTypePopupWindow.CusOnClick() {
            @Override
            public void onClick(int index) {
                AddPcpdActivity.this.index = index;
                String str = index == 0 ? "全盘" : (index == 1 ? "商品级抽盘" : (index == 2 ? "指定商品范围盘点" : ""));
                tvInventoryType.setText(str);
            }
        });
        checkInventoryTypePopupWindow.show();
    }

    /**
     * Opens a text popup prefilled with the field's current text and writes the confirmed text
     * back into that same field.
     */
    public void showMyDialog(TextView textView, String title) {
        NotePopuWindown popup = (NotePopuWindown) new XPopup.Builder(this).asCustom(new NotePopuWindown(this, textView.getText().toString(), title));
        popup.setYesOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popup != null) {
                    String note = popup.getNote();
                    textView.setText(note);
                }
            }
        });
        popup.show();
    }
    /**
     * Empties the line list and redraws if the adapter already exists.
     */
    public void clearList() {
        mList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    //自定义扫码键盘监听

    private StringBuilder buffer = new StringBuilder();

    /**
     * Every key event is consumed: back goes to onBackPressed and on to the superclass, and other
     * key-down characters are buffered. Example: key presses "6", "9", "0", "1" then Enter send
     * "6901" to oneScan and clear the buffer. Keys with no character give 0 and are skipped, and
     * key-up events are swallowed.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                onBackPressed();
                return super.dispatchKeyEvent(event);
            }
            // 获取扫码枪输入的字符
            int unicodeChar = event.getUnicodeChar();
            if (unicodeChar > 0) {
                char inputChar = (char) unicodeChar;
                if (inputChar == '\n') {
                    String scannedData = buffer.toString();
                    Log.d("USBScanner", "扫码结果: " + scannedData);
                    oneScan(scannedData);
                    // 清空缓存
                    buffer.setLength(0);
                } else {
                    buffer.append(inputChar);
                }
            }

        }
        return true;
    }

    /**
     * Asks the presenter to look up one scanned code with quantity "1"; setting isAutoSave first
     * makes the line added from the answer upload at once through autoUpdata.
     */
    private void oneScan(String sptm) {
        JSONArray ja = new JSONArray();
        JSONObject jo = new JSONObject();
        jo.put("sptm", sptm);
        jo.put("sl", "1");
        jo.put("syfs", "sm");
        ja.add(jo);
        isAutoSave = true;
        mPresenter.getGoodPriceList(ja.toJSONString(), UserManager.getSYUserShopCode(), "", "0", true);
    }

    /**
     * The task chosen from InventoryTaskListActivity; once set, the relation code and the
     * inventory type come from it.
     */
    private StockTakingLocalEntity.DataDTO.Local currLocal;

    /**
     * Handles the results of the goods picker (202), the task list (203) and the two scanners. A
     * picker result without a goods code means the selections were left in the local goods table,
     * which is then read directly.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 202) {
            String code = data.getStringExtra("reuslt_goods_car");
            isAutoSave = true;
            if (TextUtils.isEmpty(code)) {
                List<GoodsDetailBean> goodsDetailBeans = DaoUtilsStore.getInstance().getUserDaoUtils().queryAll();
                if (goodsDetailBeans != null) {
                    LogUtils.i("选择的商品数量=====" + goodsDetailBeans.size());
                    showGoodsPriceList2(goodsDetailBeans);
                }
            } else {
                mPresenter.getGoodPriceList(code, UserManager.getSYUserShopCode(), "", "0",false);
            }
        } else if (resultCode == RESULT_OK && requestCode == 203) {
            // A new task resets index to -1 so that the next save takes the type from this task's
            // pdlx instead of the previous one.
            Serializable local = data.getSerializableExtra("local");
            if (local != null) {
                currLocal = (StockTakingLocalEntity.DataDTO.Local) local;
                index = -1;
                tvTaskNumber.setText(currLocal.getDjbh());
                tvInventoryType.setText(inventory(currLocal.getPdlx()));
            }
        } else if (resultCode == RESULT_OK &&  requestCode == REQUEST_CODE_SCAN) {
            // Handle the result for single point scan
            if(null != data) {
                String result = CameraScan.parseScanResult(data);
                oneScan(result);
            }
        }else if (resultCode == RESULT_OK &&  requestCode == REQUEST_CODE_SCAN_CONTINUOUS && data != null) {
            // Handle the result for multi point scan
            List<GoodsDetailBean> goodsDetailBeans = DaoUtilsStore.getInstance()
                    .getUserDaoUtils().queryAll();
            if (goodsDetailBeans != null) {
                isAutoSave = true;
                showGoodsPriceList2(goodsDetailBeans);
            }
        }
    }

    /**
     * Passed to DataManageUtils.havePcpd, and in addMxGoods it stops a new line from being marked
     * inserting; it is reset to false after each add.
     */
    private boolean isLxsm = false;
    /**
     * Set just before a goods lookup or a local-table import so that the resulting add uploads the
     * list at once; it is cleared after the add or when the scanned code is invalid.
     */
    private boolean isAutoSave = false;

    /**
     * Imports goods stored in the local goods table. The table is cleared first so the same
     * selections are not imported again, and each goods item that havePcpd does not report as
     * already present becomes a new inserting line at the top.
     */
    private void showGoodsPriceList2(List<GoodsDetailBean> goodsDetailBeans) {
        DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();
        if (goodsDetailBeans != null && goodsDetailBeans.size() > 0) {
            for (GoodsDetailBean datum : goodsDetailBeans) {
                if (!DataManageUtils.havePcpd(datum, adapter, isLxsm)) {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                    if (viewType == 1 || viewType == 2) {
                        skuBean.setEdit(true);
                    }
                    skuBean.setState(STATE_INS);
                    skuBean.setEdit(isEdit);
                    skuBean.setGg1mc(datum.getGg1_mc());
                    skuBean.setGg1dm(datum.getGg1_dm());
                    skuBean.setGg2mc(datum.getGg2_mc());
                    skuBean.setGg2dm(datum.getGg2_dm());
                    skuBean.setGgwz2(datum.getGgwz2());
                    skuBean.setSpdm(datum.getSpdm());
                    skuBean.setSpmc(datum.getSpmc());
                    skuBean.setBzj(datum.getBzj());
                    skuBean.setCkj(datum.getCkj() + "");
                    skuBean.setDj(datum.getDj() + "");

                    skuBean.setJe(datum.getJe());
                    skuBean.setZk(datum.getZk() + "");
                    LogUtils.i("getSl_double==========" + datum.getSl_double());
                    skuBean.setSl(datum.getSl_double());
                    skuBean.setPcdm(datum.getPcdm());
                    skuBean.setPcmc(datum.getPcmc());
                    // mibh is one more than NumberUtils.getMaxMibh reports for the current lines.
                    // Each line is added before the next is built, so lines from one import get
                    // increasing numbers.
                    skuBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(adapter.getData()) + 1));
                    skuBean.setZjf(datum.getZjf());
                    skuBean.setDecimals(datum.getDecimals());
                    LogUtils.i("不包涵是新增  " + isAutoSave);
                    adapter.addData(0, skuBean);
                }
            }
            adapter.notifyDataSetChanged();
            showTotalNumAndJe();
            // With an empty or null list nothing runs here, and isLxsm and isAutoSave keep their
            // values.
            if (isAutoSave) {
                baseHideLoading();
                autoUpdata();
            }
            isLxsm = false;
            isAutoSave = false;
        }
    }

    /**
     * Goods under batch management or sold in decimal quantities go through this picker first; its
     * confirm passes the chosen entry to addMxGoods.
     */
    private void showPcspDialog(SyShowPriceListPcpdEntity.DataBean data0) {
        BottomPcpdSelectPopuWindown2 selectPopuWindown = (BottomPcpdSelectPopuWindown2) new XPopup.Builder(this).asCustom(new BottomPcpdSelectPopuWindown2(this, data0));
        selectPopuWindown.setHindMoney(showPricePermission);
        selectPopuWindown.setHindMoneyBzj(showBzjPermission);
        selectPopuWindown.show();
        selectPopuWindown.setCusOnClick(new BottomPcpdSelectPopuWindown2.CusOnClick() {
            @Override
            public void onClick(SyShowPriceListPcpdEntity.DataBean data) {
                addMxGoods(data);
            }
        });
    }

    /**
     * Turns a pdlx code into its label: "1" or "1.0" gives "商品级抽盘", "2" gives "指定商品范围盘点", and
     * anything else, including text that does not parse, gives "全盘".
     */
    private String inventory(String pdlx) {
        int index = 0;
        try {
            double index1 = Double.parseDouble(pdlx);
            index = (int) index1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return index == 1 ? "商品级抽盘" : (index == 2 ? "指定商品范围盘点" : "全盘");
    }

    /**
     * Requests one page of 20 lines for the current page number; the last argument is "1" in view
     * mode and "0" otherwise.
     */
    public void getList() {
        if (djbh != null && djbh.length() > 0) {
            mPresenter.getPcpdDetail(page + "", "20", djbh, "0", viewType == 0 ? "1" : "0");
        }
    }

    /**
     * Server document code: empty for a new document until showSuccessDjbh stores the returned
     * code, and autoUpdata uploads nothing while it is empty.
     */
    private String djbh;
    private String jzr;
    private String rq;
    private String taskCode;
    private String inventory;
    private String location;
    /**
     * Current detail page; it starts at 1, onLoadMore increments it, and showStockDetail fills the
     * header only on page 1.
     */
    private int page = 1;
    /**
     * When false, a successful save closes the screen with result 200; when true, the result is
     * only set and the flag is cleared.
     */
    private boolean isFinish = false;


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
     * Refresh and load-more are both stopped because the layout does not show which one started
     * the request.
     */
    @Override
    public void refreshDataFinish() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    /**
     * After deleting, broadcasts a DocRefreshEvent and moves on to the next document in the
     * caller's list. Example: at position 3 of 5 it opens position 4 in view mode; at position 4
     * of 5, index 5 is past the end, so result 201 is set instead. The new screen starts 100 ms
     * later through the main looper, after this one has called finish.
     */
    @Override
    public void showSuccessDelete(String msg) {
        baseShowToast(msg);
        EventBus.getDefault().post(new DocRefreshEvent());
        docStatusPosition++;
        Intent intent = new Intent(this, AddPcpdActivity.class);
        if (docStatusList != null && docStatusList.size() > docStatusPosition) {
            StockTakingHistoryEntity.History history = docStatusList.get(docStatusPosition);
            intent.putExtra("DOC_STATUS_POSITION", docStatusPosition);
            intent.putExtra("djbh", history.getRecord_code());
            intent.putExtra("jzr", history.getZdr());
            intent.putExtra("type", 0);
            Handler mHandler = new Handler(Looper.getMainLooper());
            mHandler.postDelayed(() -> {
                // 执行任务操作
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }, 100);
        } else {
            setResult(201);
        }
        AddPcpdActivity.this.finish();
    }

    /**
     * Re-requests this document from the presenter so that its status can be shown again.
     */
    @Override
    public void showSuccessFinish(String msg) {
        mPresenter.getTakeStockDetail("1", "1", djbh, "0", "1");
    }

    @Override
    public void showGoodsDetailList(SyGoodsDetailEntity bean, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean) {
        showBottomGoodsDetail(bean, selectBean, false);
    }

    /**
     * Before opening the goods editor, copies the current quantities into its size grid for every
     * line matching goods code, color name and code, and size name and code. Quantities are cast
     * to int, so 2.9 appears as 2.
     */
    public void showBottomGoodsDetail(SyGoodsDetailEntity bean, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean, boolean noDecimal) {
        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
            bean.setMiDetail(selectBean);
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> data = adapter.getData();
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean datum : data) {
                List<SyGoodsDetailEntity.DataBean> data1 = bean.getData();
                for (SyGoodsDetailEntity.DataBean datum1 : data1) {
                    if (datum1.getGoodsCode().equals(datum.getSpdm())) {
                        if (datum.getGg1mc().equals(datum1.getGg1mc()) && datum.getGg1dm().equals(datum1.getGg1dm())) {
                            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = datum1.getSizeinfo();
                            for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : sizeinfo) {
                                if (sizeinfoBean.getGg2mc().equals(datum.getGg2mc()) && sizeinfoBean.getGg2dm().equals(datum.getGg2dm())) {
                                    sizeinfoBean.setSelectCount((int) datum.getSl());
                                    sizeinfoBean.setSl_1((int) datum.getSl_1());
                                }
                            }
                        }
                    }
                }
            }
            BottomGoodsEditPopuWindown bottomGoodPopuWindown2 = (BottomGoodsEditPopuWindown) new XPopup.Builder(this).asCustom(new BottomGoodsEditPopuWindown(this, bean, showPricePermission));
            bottomGoodPopuWindown2.show();
            bottomGoodPopuWindown2.setCusOnClick(new BottomGoodsEditPopuWindown.CusOnClick() {
                @Override
                public void onClick(SyGoodsDetailEntity entity) {
                    // editBottomData runs before the totals are recomputed so they include the
                    // change, and autoUpdata runs after it so the upload carries the new line
                    // states.
                    LogUtils.i("购物车确认");
                    editBottomData(entity, selectBean);
                    showTotalNumAndJe();
                    autoUpdata();
                    adapter.notifyDataSetChanged();

                    if (bottomGoodPopuWindown2 != null) {
                        bottomGoodPopuWindown2.dismiss();
                    }
                }
            });
        }
    }


    /**
     * Uploads the full detail list only for a document that already has a code; getDetail also
     * empties deleteList as part of building it.
     */
    private void autoUpdata() {
        if (!TextUtils.isEmpty(djbh)) {
            String detail = getDetail();
            mPresenter.updatePcpd(djbh, detail);
        }
    }

    /**
     * Lines removed locally and waiting to be uploaded as "deleting"; getDetail drains it, and
     * showUpdateResult prunes mList against it.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> deleteList = new ArrayList<>();

    /**
     * Rebuilds selectBean's color by size grid from the editor result. Row 0 holds the title cell
     * and then the selected sizes, sorted by their numeric ggwz2 position; each color gets one
     * row. Quantity restarts at 0 and is added up per size, and the amount is unit price times
     * quantity.
     */
    private void editBottomData(SyGoodsDetailEntity entity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean selectBean) {
        goodCarMap.put(entity.getMiDetail().getSpdm(), entity);
        List<SyGoodsDetailEntity.DataBean> data1 = entity.getData();
        selectBean.setJe(0.0);
        selectBean.setSl(0);
        List<List<Object>> goodsSkuDetails = selectBean.getGoodsSkuDetails();
        goodsSkuDetails.clear();
        // 添加标题行的数据
        goodsSkuDetails.add(new ArrayList<>(Collections.singletonList("颜色尺码")));
        Map<String, Integer> goodsMap = new HashMap<>();
        for (SyGoodsDetailEntity.DataBean datum : data1) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = datum.getSizeinfo();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : sizeinfo) {
                if (sizeinfoBean.getSelectCount() > 0) {
                    // The size map is keyed by size name, so when two colors report the same size
                    // name the position read last is used.
                    goodsMap.put(sizeinfoBean.getGg2mc(), Integer.parseInt(sizeinfoBean.getGgwz2()));
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 使用排序函数将尺码按照位置从小到大排序
            List<String> sortedColor = goodsMap.entrySet().stream()
                    .sorted(Map.Entry.comparingByValue())
                    .map(Map.Entry::getKey)
                    .collect(Collectors.toList());
            List<Object> firstRow = goodsSkuDetails.get(0);
            firstRow.addAll(sortedColor);
        } else {
            List<String> sortedColor = new ArrayList<>(goodsMap.keySet());
            Collections.sort(sortedColor, (a, b) -> goodsMap.get(a).compareTo(goodsMap.get(b)));
            goodsSkuDetails.get(0).addAll(sortedColor);
        }
        for (SyGoodsDetailEntity.DataBean datum : data1) {
            List<SyGoodsDetailEntity.DataBean.SizeinfoBean> sizeinfo = datum.getSizeinfo();
            for (SyGoodsDetailEntity.DataBean.SizeinfoBean sizeinfoBean : sizeinfo) {
                String spdm = datum.getGoodsCode();
                String goodsName = datum.getGoodsName();
                if (sizeinfoBean.getSelectCount() > 0) {
                    String color = datum.getGg1mc();
                    String size = sizeinfoBean.getGg2mc();

                    // A selected size with no matching entry in mList becomes a new inserting line
                    // that copies price, bzj, ckj, zk and isbh from selectBean.
                    if (!DataManageUtils.haveSubmitList(sizeinfoBean, spdm, mList, selectBean)) {
                        LogUtils.i(goodsName + "  添加新的上传商品明细" + color + size);
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuSubmitEntity = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                        skuSubmitEntity.setState(STATE_INS);
                        skuSubmitEntity.setSl(sizeinfoBean.getSelectCount());
                        skuSubmitEntity.setSpmc(goodsName);
                        skuSubmitEntity.setSpdm(spdm);
                        skuSubmitEntity.setGg1mc(sizeinfoBean.getGg1mc());
                        skuSubmitEntity.setGg1dm(sizeinfoBean.getGg1dm());
                        skuSubmitEntity.setGg2mc(sizeinfoBean.getGg2mc());
                        skuSubmitEntity.setGg2dm(sizeinfoBean.getGg2dm());
                        skuSubmitEntity.setJe(selectBean.getJe());
                        skuSubmitEntity.setDj(selectBean.getDj());
                        skuSubmitEntity.setBzj(selectBean.getBzj());
                        skuSubmitEntity.setCkj(selectBean.getCkj());
                        skuSubmitEntity.setZk(selectBean.getZk());
                        skuSubmitEntity.setIsbh(selectBean.getIsbh());
                        mList.add(skuSubmitEntity);
                    }
                    int selectCount = sizeinfoBean.getSelectCount();
                    // A color without a row yet gets one appended. Example: with header [title, S,
                    // M], a color selected only in M starts as [color], is padded with nulls to
                    // [color, null, null], and then gets [color, null, 3].
                    int rowIndex = selectBean.getColorRowIndex(color);
                    if (rowIndex == -1) {
                        // 颜色尚未添加到矩阵中，添加新行
                        goodsSkuDetails.add(new ArrayList<>(Collections.singletonList(color)));
                        rowIndex = goodsSkuDetails.size() - 1;
                    }
                    // 获取尺码在二维矩阵中的列索引
                    int colIndex = goodsSkuDetails.get(0).indexOf(size);
                    // 如果列索引超出了当前行的列表大小，需要扩展列表大小
                    while (goodsSkuDetails.get(rowIndex).size() <= colIndex) {
                        goodsSkuDetails.get(rowIndex).add(null);
                    }
                    goodsSkuDetails.get(rowIndex).set(colIndex, selectCount);

                    selectBean.setSl(selectBean.getSl() + selectCount);
                    selectBean.setJe(Double.parseDouble(selectBean.getDj()) * selectBean.getSl());
                } else {

                    // A size set to zero removes its matching lines from mList. In create mode
                    // every match goes to deleteList; in other modes only lines the server already
                    // has do, and inserting lines that were never uploaded are dropped.
                    Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator();
                    while (iterator.hasNext()) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuSubmitEntity = iterator.next();

                        if (skuSubmitEntity.getSpdm().equals(spdm) && skuSubmitEntity.getGg1dm().equals(sizeinfoBean.getGg1dm()) && skuSubmitEntity.getGg2dm().equals(sizeinfoBean.getGg2dm())) {
                            if (viewType == 1) {
                                iterator.remove();
                                deleteList.add(skuSubmitEntity);
                            } else {
                                if (STATE_INS.equals(skuSubmitEntity.getState())) {
                                    iterator.remove();
                                } else {
                                    deleteList.add(skuSubmitEntity);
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
     * Recomputes the totals from the adapter lines. Quantities are added as BigDecimal values
     * built from Double.toString, so 0.1 and 0.2 sum to 0.3 rather than 0.30000000000000004. The
     * kinds count covers distinct goods codes with a non-zero quantity. It returns early when
     * called before the header exists.
     */
    private void showTotalNumAndJe() {
        if (llStoreTotal == null) {
            return;
        }
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> data = adapter.getData();
        // The edit button is shown only while lines exist, and its label follows isEdit.
        if (data.size() > 0) {
            editTv.setVisibility(View.VISIBLE);
            if (isEdit) {
                editTv.setText("保存");
            } else {
                editTv.setText("编辑");
            }
        } else {
            editTv.setVisibility(View.GONE);
        }
        llStoreTotal.setVisibility(View.VISIBLE);
        llStoreSwitch.setVisibility(View.VISIBLE);
        totalNum = 0;
        totalJe = 0;
        Set<String> goodsCodes = new HashSet<>();
        BigDecimal totalNumDe = BigDecimal.ZERO;
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean datum : data) {
            double sl = datum.getSl();
            if (sl != 0) {
                goodsCodes.add(datum.getSpdm());
            }
                //使用 BigDecimal 进行加法运算
                totalNumDe = totalNumDe.add(new BigDecimal(Double.toString(sl)));
                //将 BigDecimal 转换回 double
                totalNum = totalNumDe.doubleValue();
            double dj = Double.parseDouble(datum.getDj());
            totalJe += (dj * sl);
        }
        setTotalNum();
        tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
        LogUtils.i(totalNum + "" + "=====" + totalJe);
        tvStoreKs.setText("" + goodsCodes.size());

    }

    //验收状态变化后刷新布局
    private void refreshStatusLayout(WholesaleDetailEntity.Detail.Record stmStoreShiftRecord) {
        if (stmStoreShiftRecord != null) {
            EventBus.getDefault().post(new DocRefreshEvent());
            String ys = stmStoreShiftRecord.getYs();
            if (docStatusList != null && docStatusList.size() > docStatusPosition) {
                StockTakingHistoryEntity.History history = docStatusList.get(docStatusPosition);
                if ("1".equals(ys)) {
                    eventEditFalse();
                    history.setStatus(StockTakingHistoryEntity.TakingStatus.Inventoried);
                    headerBinding.tvDocStatus.setText("已验收");
                    headerBinding.rlDocStatus.setVisibility(View.VISIBLE);
                    eventAdapter.setNewData(recordList);
                } else {
                    history.setStatus(StockTakingHistoryEntity.TakingStatus.Draft);
                    headerBinding.tvDocStatus.setText("");
                    headerBinding.rlDocStatus.setVisibility(View.GONE);
                    eventAdapter.setNewData(draftList);
                }
            }
        }
    }

    /**
     * Type "1" only refreshes the status. Other types fill the header on the first page, take the
     * totals, quantity and kinds from the server record rather than recomputing them, then add the
     * page's lines.
     */
    @Override
    public void showStockDetail(WholesaleDetailEntity obj, String type) { //type = 1 只刷新单据状态
        if (obj.getData() == null || obj.getData().getStm_store_shift_record() == null) {
            return;
        }
        WholesaleDetailEntity.Detail.Record stmStoreShiftRecord = obj.getData().getStm_store_shift_record();
        if ("1".equals(type)) {
            refreshStatusLayout(stmStoreShiftRecord);
        } else {
            if (stmStoreShiftRecord != null) {
                if (page == 1) {
                    rq = stmStoreShiftRecord.getRq();
                    timeTv.setText(rq);
                    taskCode = stmStoreShiftRecord.getTask_code();
                    tvTaskNumber.setText(taskCode);
                    inventory = inventory(stmStoreShiftRecord.getPdlx());
                    tvInventoryType.setText(inventory);
                    location = stmStoreShiftRecord.getQuwei();
                    tvLocation.setText(location);
                    String bz = stmStoreShiftRecord.getBz();
                    tvNote.setText(bz);
                    tvTimeZdrq.setText(stmStoreShiftRecord.getRq_4());
                    producerTv.setText(stmStoreShiftRecord.getZdr());
                }
                totalNum = stmStoreShiftRecord.getSl();
                totalJe = stmStoreShiftRecord.getJe();
                if (totalNum != 0) {
                    llStoreSwitch.setVisibility(View.VISIBLE);
                    editTv.setVisibility(View.VISIBLE);
                    if (isEdit) {
                        editTv.setText("保存");
                    } else {
                        editTv.setText("编辑");
                    }
                }
                if (llStoreTotal != null) {
                    if (totalNum != 0) {
                        llStoreTotal.setVisibility(View.VISIBLE);
                    }
                    tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : "*");
                    setTotalNum();
                    tvStoreKs.setText(stmStoreShiftRecord.getKxs() + "");
                }
                WholesaleDetailEntity.Detail.PageDetail detailPage = obj.getData().getDetail_page();
                if (detailPage != null && detailPage.getData() != null && detailPage.getData().getData() != null) {
                    if (index > detailPage.getData().getTotal()) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        return;
                    }
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> list = detailPage.getData().getData();
                    if (list.size() > 0) {
                        // In create and edit modes the lines follow isEdit, and in edit mode they
                        // are marked unchanged so getDetail leaves them out until the user touches
                        // them.
                        if (viewType != 0) {
                            //抱单或编辑
                            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean datum : list) {
                                datum.setEdit(isEdit);
                                if (viewType == 2) {
                                    datum.setState(STATE_UN);
                                }
                            }
                        }
                        // Page 1 replaces the adapter's data and later pages are appended, while
                        // mList collects the lines of every page.
                        mList.addAll(list);
                        if (page == 1) {
                            adapter.setNewData(list);
                        } else {
                            adapter.addData(list);
                        }
                        adapter.notifyDataSetChanged();
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }

    /**
     * Formats the total quantity with the editKjlx pattern: "#0" rounds half up, so 12.5 shows as
     * 13, and the other patterns go through NumberUtils at one, two or three decimals. An unknown
     * pattern shows the raw double, such as "12.0".
     */
    private void setTotalNum() {
        String jsonString = ""+ totalNum;
        if ("#0".equals(editKjlx)) {
            jsonString = ""+(int) Math.round(totalNum);
        } else if ("#0.0".equals(editKjlx)) {
            jsonString = NumberUtils.fromatDouble1(totalNum);
        } else if ("#0.00".equals(editKjlx)) {
            jsonString = NumberUtils.fromatDouble2(totalNum);
        } else if ("#0.000".equals(editKjlx)) {
            jsonString = NumberUtils.fromatDouble3(totalNum);
        }
        tvStoreSl.setText(jsonString);
    }

    /**
     * Type 1 reports a saved document: result 200 with a message, then finish unless isFinish is
     * set. Other types only show the message.
     */
    @Override
    public void showSuccess(String msg, int type) {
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
            baseShowToast(msg);
        }
    }

    /**
     * Removes from mList every line that matches a queued deletion by goods code, color code and
     * size code, then clears the queue. Once the list is empty, editing is switched off and the
     * edit button hidden.
     */
    @Override
    public void showUpdateResult() {
        if (deleteList.size() > 0) {
            Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = mList.iterator();
            while (iterator.hasNext()) {
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean entity = iterator.next();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean entity2 : deleteList) {
                    if (entity2.getSpdm().equals(entity.getSpdm()) && entity2.getGg1dm().equals(entity.getGg1dm()) && entity2.getGg2dm().equals(entity.getGg2dm())) {
                        iterator.remove();
                        break;
                    }
                }
            }
            deleteList.clear();
        }
        adapter.notifyDataSetChanged();
        baseHideLoading();
        if (adapter.getData().size() == 0) {
            isEdit = false;
            editTv.setVisibility(View.GONE);
        }
    }

    /**
     * Status 1 means the document was created. A plain save closes the screen with result 200; a
     * save started by a scan or add button stores the returned code, shows it in the footer, and
     * resumes the action given by clickType.
     */
    @Override
    public void showSuccessDjbh(SavePddResultBean bean) {
        if (bean != null && bean.getStatus() == 1) {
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
                djbh = bean.getData().getDjbh();
                if (deliveryTv != null && !TextUtils.isEmpty(djbh)) {
                    deliveryTv.setText(djbh);
                    adapter.notifyDataSetChanged();
                }
                if (clickType == 1) {
                    prepareScan(false);
                }else if (clickType == 2) {
                    prepareScan(true);
                }else if (clickType == 3) {
                    Intent intent = new Intent(AddPcpdActivity.this, SYAddGoodsListActivity2.class);
                    intent.putExtra("IS_PCPDD", true);
                    intent.putExtra("wholesale_type", TableName);
                    intent.putExtra("is_show_money", showPricePermission);
                    intent.putExtra("IS_SHOW_MONEY_BZJ", showBzjPermission);
                    intent.putExtra("IS_MDDOC", true);
                    startActivityForResult(intent, 202);
                }
            }
        } else {
            baseShowToast(bean.getMessage());
        }
    }

    /**
     * History lists, task lists and error types are not shown on this screen, so these contract
     * callbacks have empty bodies.
     */
    @Override
    public void showHistoryList(StockTakingHistoryEntity obj) {

    }

    @Override
    public void showStockLocal(StockTakingLocalEntity stockTakingLocalEntity) {

    }

    @Override
    public void showErrorType(int type) {

    }

    /**
     * Only the first result is used. One with both spec codes empty counts as an invalid code: a
     * toast, a beep for scans, and both flags cleared. Goods under batch management or with
     * decimals go through showPcspDialog; others are added directly.
     */
    @Override
    public void showGoodsPriceListPcpd(SyShowPriceListPcpdEntity bean, boolean isScan) {
        if (bean != null) {
            List<SyShowPriceListPcpdEntity.DataBean> data = bean.getData();
            if (data != null && data.size() > 0) {
                SyShowPriceListPcpdEntity.DataBean data1 = data.get(0);
                //获取到的商品规格信息全部都是空
                if (TextUtils.isEmpty(data1.getGg1_dm()) && TextUtils.isEmpty(data1.getGg2_dm())) {
                    showToast("条码无效");
                    hideLoading();
                    if (isScan) {
                        soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                    }
                    isLxsm = false;
                    isAutoSave = false;
                    return;
                }
                //是否启用批次管理 是否是小数商品
                if ("1".equals(data1.getQypcgl()) || "1".equals(data1.getDecimals())) {
                    showPcspDialog(data1);
                } else {
                    addMxGoods(data1);
                }
            } else {
                showToast("没有对应的商品信息");
                if (isScan) {
                    soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                }
            }
        } else {
            showToast("没有对应的商品信息");
            if (isScan) {
                soundPool.play(soundFailed, 1, 1, 0, 0, 1);
            }
        }
        baseHideLoading();
    }

    /**
     * Adds the goods as a new line at the top unless havePcpd reports them as already present.
     * Either way the totals are recomputed and, when isAutoSave is set, the list is uploaded. The
     * amount is unit price times the returned quantity, and mibh follows the same max-plus-one
     * rule as showGoodsPriceList2.
     */
    private void addMxGoods(SyShowPriceListPcpdEntity.DataBean data1) {
        if (!DataManageUtils.havePcpd(data1, adapter, isLxsm)) {
            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
            if (viewType == 1 || viewType == 2) {
                skuBean.setEdit(true);
            }
            if (!isLxsm) {
                skuBean.setState(STATE_INS);
            }
            skuBean.setEdit(isEdit);
            skuBean.setGg1mc(data1.getGg1_mc());
            skuBean.setGg1dm(data1.getGg1_dm());
            skuBean.setGg2mc(data1.getGg2_mc());
            skuBean.setGg2dm(data1.getGg2_dm());
            skuBean.setGgwz2(data1.getGgwz2());
            skuBean.setSpdm(data1.getSpdm());
            skuBean.setSpmc(data1.getSpmc());
            skuBean.setBzj(data1.getBzj());
            skuBean.setCkj(data1.getCkj() + "");
            skuBean.setDj(data1.getDj() + "");
            skuBean.setJe(data1.getDj() * data1.getSl());
            skuBean.setZk(data1.getZk() + "");
            skuBean.setSl(data1.getSl());
            skuBean.setPcdm(data1.getPcdm());
            skuBean.setPcmc(data1.getPcmc());
            skuBean.setMibh(String.valueOf(NumberUtils.getMaxMibh(adapter.getData()) + 1));
            skuBean.setDecimals(data1.getDecimals());
            skuBean.setZjf(data1.getZjf());
            LogUtils.i("不包涵是新增  " + isAutoSave);
            adapter.addData(0, skuBean);
        }
        adapter.notifyDataSetChanged();
        showTotalNumAndJe();
        if (isAutoSave) {
            baseHideLoading();
            autoUpdata();
        }
        isLxsm = false;
        isAutoSave = false;
    }

    @Override
    public void showGoodsPriceList(SyShowPriceListEntity bean, boolean showPopup) {

    }

    /**
     * Pull-to-refresh is disabled in initRecyclerView, so this callback has nothing to do.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    /**
     * Advances to the next page; getList sends nothing while djbh is empty.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getList();
    }


    /**
     * Counters for a continuous-scan session, reset by beforeStart: currCode is the code being
     * checked, total counts every hit, codes and goodMap keep one entry per distinct code.
     */
    private String currCode = "";
    private int total = 0;
    private List<String> codes = new ArrayList<>();
    HashMap<String, SYXiaoShouActivity.Good> goodMap = new HashMap<>();

    /**
     * Devices reported by XDUtils.isInfraredDevice skip the camera check. Elsewhere, without the
     * camera permission, an explanation popup is shown first and the scanner starts only after its
     * confirm button is pressed.
     */
    private void prepareScan(boolean moreScan) {
        if (!XDUtils.isInfraredDevice() && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // 未授予相机权限时先弹出权限说明
            PermissionPopuWindown permissionPopupWindow = (PermissionPopuWindown) new XPopup.Builder(this).asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            permissionPopupWindow.setYesOnClickListener(view1 -> {
                beforeStart(moreScan);
                permissionPopupWindow.dismiss();
            });
            permissionPopupWindow.show();
        } else {
            beforeStart(moreScan);
        }
    }

    /**
     * A status of 1 with data counts the current code as a hit; any other answer reports it as
     * unknown.
     */
    @Override
    public void showGoodsPrice(SyShowPriceListEntity bean) {
        if (bean != null && bean.getStatus() == 1 && bean.getData() != null && bean.getData().size() > 0) {
            showTip(currCode);
        } else {
            showErrorToast(currCode);
        }
    }

    @Override
    public void showErrorToast(String msg) {
        //播放提示音，提示没有对应商品
        soundPool.play(1, 1, 1, 0, 0, 1);
        ToastUtils.showShort("此商品（" + currCode + "）,没有对应商品信息");
    }

    /**
     * Counts a hit for the code. Example: codes A, A, B give total 3, skuNum 2, and A's entry
     * holds 2.
     */
    private void showTip(String currCode) {
        total = total + 1;
        if (!codes.contains(currCode)) {
            codes.add(currCode);
            SYXiaoShouActivity.Good good = new SYXiaoShouActivity.Good();
            good.setCode(currCode);
            good.setNum(1);
            goodMap.put(currCode, good);
            skuNum = skuNum + 1;
        } else {
            SYXiaoShouActivity.Good good = goodMap.get(currCode);
            good.setNum(good.getNum() + 1);
        }
        tvTip.setText("总数：" + total + "，SKU数：" + skuNum);
    }

    /**
     * Continuous scanning resets the session counters and asks BluetoothUtils whether a scanner is
     * connected before opening QRCodePcpdActivity; a single scan opens CamActivity without that
     * check.
     */
    private void beforeStart(boolean moreScan) {
        if (moreScan) {
            goodMap.clear();
            codes.clear();
            total = 0;
            skuNum = 0;
            currCode = "";
            BluetoothUtils.checkScannerConnected(this, new BluetoothUtils.ScannerCallback() {
                @Override
                public void onResult(boolean isScannerConnected) {
                    startScan(QRCodePcpdActivity.class, "扫描条形码", true, isScannerConnected);
                }
            });
        } else {
            startScan(CamActivity.class, "扫描条形码", false, false);
        }
    }

    /**
     * Passes the document code and the cached header values to the scanner, and stores the current
     * lines in MMKV under "PDD_DATA" just before launching. The request code chosen here tells
     * onActivityResult whether to parse one result or import from the local table.
     */
    private void startScan(Class<?> targetActivityClass, String title, boolean isLiveScanning, boolean isBluetoothDeviceConnected) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_enter, R.anim.anim_exit);
        Intent scannerIntent = new Intent(this, targetActivityClass);
        scannerIntent.putExtra("IS_BLUETOOTH", isBluetoothDeviceConnected);
        scannerIntent.putExtra(KEY_TITLE, title);
        scannerIntent.putExtra(KEY_IS_CONTINUOUS, isLiveScanning);
        scannerIntent.putExtra(Constants.DJBH, djbh);
        scannerIntent.putExtra("PDD_TIME", time);//单据日期
        scannerIntent.putExtra("PDD_RELATIONCODE", relationCode);//关联单号
        scannerIntent.putExtra("PDD_INDEX", index + "");//盘点类型
        scannerIntent.putExtra("PDD_REMARK", remark);//备注
        scannerIntent.putExtra("PDD_QUWEI", quwei);//区位
        MMKV mmkv = MMKV.defaultMMKV();
        PddDataBean pddDataBean = new PddDataBean();
        pddDataBean.setmList(mList);
        // 编码对象
        mmkv.encode("PDD_DATA", pddDataBean);
        ActivityCompat.startActivityForResult(this,
                scannerIntent,
                isLiveScanning ? AddPcpdActivity.REQUEST_CODE_SCAN_CONTINUOUS : AddPcpdActivity.REQUEST_CODE_SCAN,
                options.toBundle()
        );
    }

    /**
     * Handles the per-line buttons, then redraws the whole list. Quantity steps skip 0: plus on -1
     * goes to 1 and minus on 1 goes to -1, matching save's refusal of zero quantities. Lines not
     * marked inserting become updating so getDetail uploads them.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<?> data = adapter.getData();
        if (data.size() > position) {
            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean dto = (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean) data.get(position);
            int id = view.getId();
            String priceSwitch = "*";
            switch (id) {
                case R.id.tv_jia:
                    if (dto.getSl() == -1) {
                        dto.setSl(dto.getSl() + 2);
                        totalNum = totalNum + 2;
                    } else {
                        dto.setSl(dto.getSl() + 1);
                        totalNum = totalNum + 1;
                    }
                    if (!STATE_INS.equals(dto.getState())) {
                        dto.setState(STATE_UPDATE);
                    }
                    // The totals are adjusted step by step here, not recomputed from all lines as
                    // in showTotalNumAndJe.
                    double dj = Double.parseDouble(dto.getDj());
                    dto.setJe(dto.getSl() * dj);
                    totalJe = totalJe + dj;
                    setTotalNum();
                    tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : priceSwitch);
                    autoUpdata();
                    break;
                case R.id.tv_jian:
                    if (dto.getSl() == 1) {
                        dto.setSl(dto.getSl() - 2);
                        totalNum = totalNum - 2;
                    } else {
                        dto.setSl(dto.getSl() - 1);
                        totalNum = totalNum - 1;
                    }
                    if (!STATE_INS.equals(dto.getState())) {
                        dto.setState(STATE_UPDATE);
                    }
                    double dj1 = Double.parseDouble(dto.getDj());
                    dto.setJe(dto.getSl() * dj1);
                    totalJe = totalJe - dj1;
                    setTotalNum();
                    tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : priceSwitch);
                    autoUpdata();
                    break;
                // In create and edit modes the removed line is queued for upload as a deletion.
                // The totals subtract its quantity and quantity times unit price, and the total
                // rows are hidden once the quantity total reaches 0.
                case R.id.img_delete:
                    if (viewType == 2 || viewType == 1) {
                        deleteList.add(dto);
                    }
                    if (tvStoreSl != null) {
                        double sl = dto.getSl();
                        totalNum = NumberUtils.subtract(totalNum, sl);
                        double dj2 = Double.parseDouble(dto.getDj());
                        LogUtils.i(totalJe + "" + "=====" + dj2 + ("===" + sl));
                        totalJe = NumberUtils.subtract(totalJe, dj2 * sl);
                        setTotalNum();
                        tvStoreJe.setText(showPricePermission ? NumberUtils.fromat2(totalJe) : priceSwitch);
                        if (totalNum == 0) {
                            llStoreTotal.setVisibility(View.GONE);
                            llStoreSwitch.setVisibility(View.GONE);
                        }
                    }
                    adapter.remove(dto);
                    LogUtils.i("删除后的明细大类数量" + data.size());
                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> allData = adapter.getData();
                    // The kinds count is rebuilt from the lines left after removal.
                    Set<String> goodsCodes = new HashSet<>();
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean datum : allData) {
                        goodsCodes.add(datum.getSpdm());
                    }
                    tvStoreKs.setText("" + goodsCodes.size());
                    autoUpdata();
                    break;
                // Opens the batch picker seeded with the line's current pcdm; the chosen code is
                // written into both pcmc and pcdm.
                case R.id.iv_edit_pc:
                    String pcmc = dto.getPcdm();
                    CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
                    entitiesDTO.setName(pcmc);
                    entitiesDTO.setCode(pcmc);
                    BottomPcxzSelectPopuWindown bottomPcxzPopuWindown2 = (BottomPcxzSelectPopuWindown) new XPopup.Builder(this).asCustom(new BottomPcxzSelectPopuWindown(this, entitiesDTO, dto.getSpdm()));
                    bottomPcxzPopuWindown2.show();

                    bottomPcxzPopuWindown2.setCusOnClick(new BottomPcxzSelectPopuWindown.CusOnClick() {
                        @Override
                        public void onClick(CommonFilterEntity.EntitiesDTO entity) {
                            dto.setPcmc(entity.getCode());
                            dto.setPcdm(entity.getCode());
                            // The adapter has one header view, so the line at data index p is at
                            // adapter position p + 1.
                            adapter.notifyItemChanged(position + 1);
                            if (!STATE_INS.equals(dto.getState())) {
                                dto.setState(STATE_UPDATE);
                            }
                            autoUpdata();
                        }
                    });
                    break;
            }
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Running totals shared by showTotalNumAndJe, showStockDetail and the line buttons;
     * setTotalNum formats totalNum for display.
     */
    private int skuNum = 0;
    private double totalNum = 0;
    private double totalJe = 0;
    /**
     * These four strings are both the per-line state markers and the update_status values written
     * by getDetail; lines still marked unchanged are left out of the upload.
     */
    private final String STATE_INS = "inserting";
    private final String STATE_DEL = "deleting";
    private final String STATE_UN = "unchanged";
    private final String STATE_UPDATE = "updating";

}
