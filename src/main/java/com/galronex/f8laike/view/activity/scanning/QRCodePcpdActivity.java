/*
 * Runs a stock-taking scan screen that adds scanned barcodes to an on-screen list and mirrors each
 * change to the server document `djbh`. Codes arrive from three sources. Camera codes go through
 * `onScanResult`. Codes from hardware scanner broadcasts and from a keyboard-style Bluetooth
 * scanner typing into `editCode` go through `getPDAScanResult`. A normal scan calls `getGoods` for
 * a price lookup, then `refreshList` to create or increment a row in `goodsData`, then `autoSave`
 * to send that line; if the server rejects it, `showToast2` rolls the quantity back. The running
 * `total`, `skuNum`, `mibh`, `codes`, `goodMap` and `skuSet` are shared by all these paths and
 * must be kept in step when rows are added or removed. `getMainData` loads the existing document
 * lines first so new rows get fresh line numbers, and `saveInfo` finally writes the non-zero rows
 * to the local database and finishes with RESULT_OK.
 */
package com.galronex.f8laike.view.activity.scanning;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyvotor.library.dialog.XDLoadingDialog;
import cn.cyvotor.library.utils.XDUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.customview.LastItemBottomDecoration;
import com.galronex.f8laike.customview.popuwindow.AlertPopuWindow;
import com.galronex.f8laike.customview.popuwindow.BottomPcpdSelectPopuWindown2;
import com.galronex.f8laike.databinding.QrCode2ActivityNewBinding;
import com.galronex.f8laike.db.DaoUtilsStore;
import com.galronex.f8laike.db.GoodsDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.WholesaleDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListPcpdEntity;
import com.galronex.f8laike.model.StockTakingModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.BluetoothUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.PermissionUtil;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.QRCodeAdapterPcpd;
import com.lxj.xpopup.XPopup;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * 盘点扫描页面
 */
public class QRCodePcpdActivity extends BaseScanActivity {
    /**
     * Assigned in `getLayoutViewBinding`; `getPreviewView` dereferences it, so it relies on the
     * layout view having been requested first, otherwise it is null.
     */
    private QrCode2ActivityNewBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.qr_code2_activity_new;
    }

    @Override
    protected View getLayoutViewBinding() {
        binding = QrCode2ActivityNewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected PreviewView getPreviewView() {
        return binding.previewView;

    }

    TextView tvTip;
    EditText editCode;
    /**
     * Source of all network calls here: the document detail load, the goods price lookup and the
     * per-line `updateTaskDetail` writes.
     */
    private final StockTakingModel mModelWho = new StockTakingModel();
    /**
     * Holds the most recent code from any input path; every path overwrites it before doing
     * anything else.
     */
    private String currCode = "";
    /**
     * 声音资源
     */
    private SoundPool soundPool;
    private int soundScan, soundFailed; //扫描成功声音，扫描失败声音
    /**
     * Lookup results that already have a row. `refreshList` uses `contains` on this list to choose
     * between creating a row and incrementing one, so an entry is removed whenever its row is
     * dropped.
     */
    private List<SyShowPriceListPcpdEntity.DataBean> codes = new ArrayList<>();
    /**
     * Keyed by the scanned barcode string, one entry per row created in `refreshList`; entries are
     * removed together with their rows.
     */
    HashMap<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> goodMap = new HashMap<>();
    private TextView tvTotla;
    private TextView tvInfraredTotla;
    /**
     * Running quantity over all rows, changed only through `NumberUtils.add`/`subtract`. For
     * example, three scans of quantity 1 and one delete of a 2-unit row leave 1.0.
     */
    private double  total = 0.0;
    /**
     * Counts rows created by `refreshList` and drops when `showToast2` removes a row; shown in
     * `tvTip`.
     */
    private int skuNum=0;
    private XDLoadingDialog.Imp loading;
    private String djbh;
    /**
     * Highest line number among the document's existing lines, from `getMainData`. Each new row
     * takes the next value: if the max is 5, new rows get "6", then "7".
     */
    private int mibh;
    /**
     * Lines already on the server when the screen opened. `getDetail` tests membership to send an
     * update of an existing line instead of an insert; membership depends on `SkuBean`'s
     * `equals`/`hashCode`.
     */
    private HashSet<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuSet = new HashSet<>();
    /**
     * Toggled by the `ll_code_delete` button. While true, `getPDAScanResult` removes the matching
     * row instead of looking the code up.
     */
    private boolean isCodeDelete = false;
    /**
     * Values sent as `update_status`: new rows are marked inserting, incremented rows updating,
     * and removed rows deleting.
     */
    private final String STATE_INS = "inserting";
    private final String STATE_DEL = "deleting";
    private final String STATE_UN = "unchanged";
    private final String STATE_UPDATE = "updating";
    /**
     * Decimal pattern read from SPUtils key "PDD_KJLX"; `setTotalNum` matches it against four
     * fixed patterns.
     */
    private String editKjlx; //当前选择的类型
    /**
     * Both default to true and are overwritten only when an intent is present. They are passed to
     * the batch popup to control whether prices are hidden.
     */
    private boolean showPricePermission = true, showBzjPermission = true;
    private boolean isBluetooth; //是否是蓝牙
    /**
     * Posts on the main thread, so the debounced Bluetooth input and the views it touches stay on
     * the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The pending "input finished" task; each text change cancels it and schedules a new one.
     */
    private Runnable inputFinishRunnable;


    /**
     * 取得单据明细
     */
    private void getMainData() {
        // Tagged with the class name; `onFinish` dismisses it whatever the outcome.
        loading = XDLoadingDialog.build(this, "").setTag(getClass().toString());
        loading.show();
        // A page size of Integer.MAX_VALUE on page "1" asks for every line of the document in a
        // single page.
        mModelWho.getTakeStockDetail("1", "2147483647", djbh, "0", "0").compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Collected in `compositeDisposable` so `onDestroy` can cancel a request
                        // that is still running.
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(WholesaleDetailEntity data) {
                        // If any level of the response is null, nothing is stored and `mibh` stays
                        // 0, so new rows start at "1".
                        if (data != null) {
                            WholesaleDetailEntity.Detail dataInfo = data.getData();
                            if (dataInfo != null) {
                                WholesaleDetailEntity.Detail.PageDetail detail_page = dataInfo.getDetail_page();
                                if (detail_page != null) {
                                    //取之前有的sku信息
                                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> data1 = detail_page.getData().getData();
                                    ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skus = new ArrayList<>(data1);
                                    // Must be set before the first new row, because `refreshList`
                                    // increments from this value.
                                    mibh = NumberUtils.getMaxMibh(skus); //处理累加mibh需要使用
                                    // A fresh set over the same `SkuBean` objects; `getDetail`
                                    // later mutates those objects' quantities in place.
                                    skuSet = new HashSet<>(skus);
                                    loading.dismiss();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        // Plays the failure sound as well as showing the message.
                        showToast(msg);
                        loading.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        // Runs after success or failure, so the dialog is dismissed even when a
                        // null check above skipped the inner dismiss.
                        loading.dismiss();

                    }
                });
    }

    /**
     * 保存商品明细到本地数据库并返回
     */
    private void saveInfo() {
        // Rows as the adapter holds them, newest first, because rows are always inserted or moved
        // to index 0.
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> data = adapter.getData();
        // Clears the local table first, so it ends up holding only this session's rows.
        DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();
        Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator =data.iterator();
        List<GoodsDetailBean> goodsAllList = new ArrayList<>();
        while (iterator.hasNext()) {
            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = iterator.next();
            // Skips rows whose quantity is exactly zero; negative quantities are kept because of
            // the absolute value.
            if (Math.abs(skuBean.getSl()) > 0) {
                GoodsDetailBean goodsDetailBean = new GoodsDetailBean();
                goodsDetailBean.setZjf(skuBean.getZjf());
                goodsDetailBean.setSpdm(skuBean.getSpdm());
                goodsDetailBean.setSpmc(skuBean.getSpmc());
                goodsDetailBean.setSl_double(skuBean.getSl());
                goodsDetailBean.setGg1_dm(skuBean.getGg1dm());
                goodsDetailBean.setGg1_mc(skuBean.getGg1mc());
                goodsDetailBean.setGg2_dm(skuBean.getGg2dm());
                goodsDetailBean.setGg2_mc(skuBean.getGg2mc());
                goodsDetailBean.setDecimals(skuBean.getDecimals());
                // `Double.parseDouble` throws if the stored price text is null or not numeric; the
                // same applies to the discount below.
                Double dj = Double.parseDouble(skuBean.getDj());
                goodsDetailBean.setDj(dj); //零售价
                goodsDetailBean.setBzj(skuBean.getBzj() + "");
                goodsDetailBean.setZk(Double.parseDouble(skuBean.getZk()));
                goodsDetailBean.setCkj(skuBean.getCkj() + "");
                goodsDetailBean.setGgwz2(skuBean.getGgwz2());
                goodsDetailBean.setBig_img(skuBean.getBig_img());
                goodsDetailBean.setIsbh(skuBean.getIsbh());
                // Amount is quantity times unit price, e.g. 3 × 12.5 = 37.5.
                goodsDetailBean.setJe(skuBean.getSl() * dj);// 金额
                goodsDetailBean.setPcdm(skuBean.getPcdm());
                goodsDetailBean.setPcmc(skuBean.getPcdm());
                goodsAllList.add(goodsDetailBean);
            }
        }
        // The result intent carries no data, so the caller has to read the rows back from the
        // local table.
        DaoUtilsStore.getInstance().getUserDaoUtils().insertMultiple(goodsAllList,this);
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            // Extras are read only when an intent exists; otherwise `djbh` stays null and
            // `autoSave` never sends anything.
            isBluetooth = intent.getBooleanExtra("IS_BLUETOOTH", false);
            whoType = intent.getStringExtra("wholesale_type");
            djbh = intent.getStringExtra(Constants.DJBH);
            showPricePermission = PermissionUtil.getShowPricePermission("MSA5004");
            showBzjPermission = PermissionUtil.getShowBzjPermission("MSA5004");
            // Asynchronous; its callback runs later on the main thread, after the list and views
            // below are set up.
            getMainData();
        }
        // Creates `goodsData` and the adapter before any input path can add rows.
        initList();
        // Read before `initView`, because `initView` calls `setTotalNum`, which formats according
        // to this pattern.
        editKjlx = SPUtils.getInstance().getString("PDD_KJLX");
        // Sounds must exist before the first scan, since the success and failure paths call
        // `soundPool.play`.
        initPool();
        initView();
    }

    @Override
    protected void onScanResult(final String result) {
        LogUtils.d("扫描结果: "+result);
        // Stops further camera results until `getGoods`' `onFinish` calls `resumeScan`, so one
        // code is handled at a time.
        pauseScan();
        currCode = result;
        getGoods(result);
    }

    private void initView() {
        tvTip = (TextView) findViewById(R.id.tv_tip);
        tvTotla = (TextView) findViewById(R.id.tv_sm_total);
        tvInfraredTotla = (TextView) findViewById(R.id.tv_hw_total);
        editCode = (EditText) findViewById(R.id.editCode);
        findViewById(R.id.mo_scanner_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //点击切换闪光灯
        findViewById(R.id.ivFlashlight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 反转闪光灯状态
                flashOn = !flashOn;
                // `flashOn` is inherited state; the icon's selected state mirrors it so the button
                // shows whether the torch is on.
                toggleFlash(flashOn);
                binding.ivFlashlight.setSelected(flashOn);
            }
        });

        // Hardware-scanner and Bluetooth modes hide the camera preview and its total, and show the
        // panel with `tvInfraredTotla` and the delete toggle.
        if (XDUtils.isInfraredDevice() || isBluetooth) { //使用的红外设备或蓝牙设备
            if (XDUtils.isSEUICDevice()) { //如果是东集的PDA进行广播设置
                // Configures the scanner service to broadcast codes under `SCAN_DJ_ACTION`, which
                // `pdaDongjiReceiver` listens for.
                boardCastSetting();
            }
            findViewById(R.id.flQRView).setVisibility(View.GONE);
            findViewById(R.id.ll_sm_total).setVisibility(View.GONE);
            findViewById(R.id.llInfrared).setVisibility(View.VISIBLE);
            final ImageView ivDelete = (ImageView) findViewById(R.id.iv_code_delete);
            findViewById(R.id.ll_code_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only flips the flag and its icon; the actual removal happens in
                    // `getPDAScanResult` on the next code.
                    isCodeDelete = !isCodeDelete;
                    if (isCodeDelete) {
                        ivDelete.setImageResource(R.mipmap.ic_ck2_select);
                    } else {
                        ivDelete.setImageResource(R.mipmap.ic_ck2_unselect);
                    }
                }
            });
            if (isBluetooth) {
                // Focus makes keystrokes from a keyboard-style scanner land in `editCode`.
                editCode.requestFocus();
                editCode.setCursorVisible(true);
                // 隐藏软键盘，避免弹出系统键盘
                this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                // 添加TextWatcher监听输入
                editCode.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        // 不需要在这里处理任何事情
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // 当文本改变时取消所有待执行的任务
                        if (inputFinishRunnable != null) {
                            // Each keystroke cancels the pending task, so the lookup only fires
                            // once input has paused.
                            handler.removeCallbacks(inputFinishRunnable);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // 定义输入完成后的处理逻辑
                        inputFinishRunnable = () -> {
                            String content = editCode.getText().toString().trim();
                            // 确保内容不为空
                            if (!content.isEmpty()) {
                                //去除回车换行符
                                content = BluetoothUtils.removeNewline(content);
                                LogUtils.d("TAG", "输入完成，内容是: " + content);
                                // The field is later cleared by `getGoods`' `onFinish` or by the
                                // delete branch; that change reschedules the task, which then sees
                                // empty text and does nothing.
                                getPDAScanResult(content);
                            }
                        };

                        // 延迟指定的时间后执行inputFinishRunnable 这里设置了100ms
                        handler.postDelayed(inputFinishRunnable, DELAY);
                    }
                });
            }
        }
        // Nothing has been scanned yet, so these show the initial zero totals.
        setTotalNum();
        tvTip.setText("总数：" + total + "，SKU数：" + skuNum);
        tvInfraredTotla.setText("" + total);
        findViewById(R.id.tv_sure).setOnClickListener(
                v -> saveInfo()
        );

    }

    /**
     * 开启声音资源
     */
    private void initPool() {
        // 设置SoundPool的属性
        AudioAttributes attr = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        // Up to ten streams lets rapid success and failure beeps overlap instead of cutting each
        // other off.
        soundPool = new SoundPool.Builder()
                // 设置可以同时播放的流的最大值
                .setMaxStreams(10)
                .setAudioAttributes(attr)
                .build();
        // `load` returns an id at once while decoding continues in the background, so a `play`
        // issued before loading finishes may be silent.
        soundFailed = soundPool.load(this, R.raw.music, 1);//扫码失败
        soundScan = soundPool.load(this, R.raw.scan2, 1);//扫码成功
    }

    /**
     * 销毁声音资源
     */
    private void releaseSoundPool() {
        // Nulling the field makes a second call a no-op.
        if (soundPool != null) {
            soundPool.autoPause();
            soundPool.release();
            soundPool = null;
        }
    }


    /**
     * 设置总数根据传过来的类型截取掉多余的小数位数
     */
    private void setTotalNum() {
        // Falls back to Java's default double text, e.g. "12.0", when `editKjlx` is null or
        // matches none of the patterns.
        String result = total + "";
        if ("#0".equals(editKjlx)) {
            // `Math.round` rounds half up, e.g. 2.5 → 3 and 12.4 → 12.
            result = (int) Math.round(total) + "";//四舍五入
        } else if ("#0.0".equals(editKjlx)) {
            // The remaining patterns delegate to `NumberUtils` helpers, one per number of
            // decimals.
            result = NumberUtils.fromatDouble1(total);
        } else if ("#0.00".equals(editKjlx)) {
            result = NumberUtils.fromatDouble2(total);
        } else if ("#0.000".equals(editKjlx)) {
            result = NumberUtils.fromatDouble3(total);
        }
        // Only `tvTotla` is formatted; `tvTip` and `tvInfraredTotla` always show the raw total.
        tvTotla.setText(result);
    }

    /**
     * 初始化列表
     */
    private void initList() {
        goodsData = new ArrayList<>();
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv_sm_list);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built on `goodsData`; the code changes `goodsData` directly and then
        // calls `notifyDataSetChanged`.
        adapter = new QRCodeAdapterPcpd(goodsData);
        rv.setAdapter(adapter);
        rv.addItemDecoration(new LastItemBottomDecoration(this, 74));
    }
    /**
     * 用于存储扫描到的goods列表
     */
    private List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> goodsData;

    private QRCodeAdapterPcpd adapter;
    private BottomPcpdSelectPopuWindown2 confirm;

    /**
     * Intent extra keys read by `mReceiverUROVO` for the byte-array form of a scan.
     */
    public static final String BARCODE_LENGTH_TAG = "length";
    public static final String DECODE_DATA_TAG = "barcode";

    /**
     * Broadcast actions matched by the receivers below; the filter chosen depends on the device
     * check in `registerPDAReceiver`.
     */
    private static String ACTION_DATA_CODE_RECEIVED = "com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED";
    private static final String RES_ACTION = "android.intent.action.SCANRESULT";
    private static String ACTION_RECEIVED_UROVO = "android.intent.ACTION_DECODE_DATA";

    /**
     * Entry point for hardware-scanner and Bluetooth codes: in delete mode it removes the first
     * row with this code, otherwise it runs the normal lookup.
     */
    protected void getPDAScanResult(String code) {
        this.currCode = code;
        if (isCodeDelete) {
            // Clearing the field triggers the text watcher again, but the empty content is
            // ignored.
            editCode.setText("");
            Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> adapterIterator = goodsData.iterator();
            while (adapterIterator.hasNext()) {
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = adapterIterator.next();
                // Matches on the scanned code stored in `refreshList`, so only rows created in
                // this session can be removed here, not lines loaded by `getMainData`.
                if (skuBean.getCode().equals(code)) {
                    // Subtracts the row's whole quantity, e.g. a 4-unit row takes a total of 10
                    // down to 6.
                    total = NumberUtils.subtract(total, skuBean.getSl());
                    tvInfraredTotla.setText("" + total);
                    // Payload is an array of one goods object with `sl` "1", whose `sku` array
                    // carries the row's spec codes, quantity and the deleting status.
                    JSONArray skuAll = new JSONArray();
                    List<String> keysAll = new ArrayList<>();
                    JSONArray sku = new JSONArray();
                    JSONObject o = new JSONObject();
                    o.put("gg1dm", skuBean.getGg1dm());
                    o.put("gg2dm", skuBean.getGg2dm());
                    o.put("sl", skuBean.getSl());
                    o.put("spdm", skuBean.getSpdm());
                    o.put("spmc", skuBean.getSpmc());
                    o.put("update_status", STATE_DEL);
                    sku.add(o);
                    JSONObject obj = new JSONObject();
                    obj.put("sl", "1");
                    obj.put("spdm", skuBean.getSpdm());
                    obj.put("spmc", skuBean.getSpmc());
                    obj.put("sku", sku);
                    skuAll.add(obj);
                    // Sent without waiting: the local row is removed below whatever the server
                    // answers, and a failure only shows a toast.
                    mModelWho.updateTaskDetail(djbh, skuAll.toJSONString()).compose(RxThreadUtils.observableToMain())
                            .subscribe(new ApiCallback<FormNullEntity>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    addSubscription(d);
                                }

                                @Override
                                public void onSuccess(FormNullEntity data) {
                                    if (data.getStatus() != 1) {
                                        ToastUtils.showShort(data.getMessage());
                                    }
                                }

                                @Override
                                public void onFailure(int code, String msg, Object data) {
                                    ToastUtils.showShort(msg);
                                }

                                @Override
                                public void onFinish() {

                                }
                            });

                    // Drops the row's `goodMap` and `codes` entries so a rescan of the code
                    // creates a new row.
                    goodMap.remove(code);
                    Iterator<SyShowPriceListPcpdEntity.DataBean> codesIterator = codes.iterator();
                    while (codesIterator.hasNext()) {
                        SyShowPriceListPcpdEntity.DataBean next = codesIterator.next();
                        if (next.getSpdm().equals(skuBean.getSpdm()) && next.getGg1_dm().equals(skuBean.getGg1dm())
                                && next.getGg2_dm().equals(skuBean.getGg2dm())&&next.getPcdm().equals(skuBean.getPcdm())) {
                            codesIterator.remove();
                            break;
                        }
                    }
                    adapterIterator.remove();
                    // Only the first matching row is removed per scan.
                    break;
                }
            }
            // Called even when no row matched, which is harmless.
            adapter.notifyDataSetChanged();
        } else {
            // Outside delete mode, a hardware or Bluetooth code takes the same lookup path as a
            // camera code.
            getGoods(code);
        }
    }

    /**
     * 失败弹出提示并播放声音
     *
     * @param msg
     */
    private void showToast(String msg) {
        soundPool.play(soundFailed, 1, 1, 0, 0, 1);
        ToastUtils.showShort(msg);
    }

    /**
     * 失败弹出提示并播放声音,并撤销本次扫描的数量（只剩本次数量时移除对应商品）、更新合计
     *
     * @param msg
     */
    private void showToast2(String msg, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean, double sl) {
        // Rolls back a scan the server rejected. If it is the exact row object and it holds more
        // than `sl`, only `sl` is subtracted; e.g. 3 → 2 for a failed +1. Otherwise the whole row
        // is removed.
        soundPool.play(soundFailed, 1, 1, 0, 0, 1);
        ToastUtils.showShort(msg);
        Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> adapterIterator = goodsData.iterator();
        while (adapterIterator.hasNext()) {
            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skeBean1 = adapterIterator.next();
            if (skeBean1.getCode().equals(skuBean.getCode())) {
                // Reference comparison: other rows sharing the same code but being different
                // objects fall through and are removed entirely.
                if (skeBean1 == skuBean && skeBean1.getSl() > sl) {
                    skeBean1.setSl(NumberUtils.subtract(skeBean1.getSl(), sl));
                    total = NumberUtils.subtract(total, sl);
                    tvInfraredTotla.setText("" + total);
                    tvTip.setText("总数：" + total + "，SKU数：" + skuNum);
                    // Keeps walking, so every row with this code is checked.
                    continue;
                }
                adapterIterator.remove();
                total = NumberUtils.subtract(total, skeBean1.getSl());
                tvInfraredTotla.setText("" + total);
                // Counts the removed row out of the SKU total shown in `tvTip`.
                skuNum--;
                tvTip.setText("总数：" + total + "，SKU数：" + skuNum);
                // Keeps `goodMap` and `codes` consistent with the removed row, so `refreshList` no
                // longer treats the code as present.
                goodMap.remove(skeBean1.getCode());
                Iterator<SyShowPriceListPcpdEntity.DataBean> codesIterator = codes.iterator();
                while (codesIterator.hasNext()) {
                    SyShowPriceListPcpdEntity.DataBean next = codesIterator.next();
                    if (next.getSpdm().equals(skeBean1.getSpdm()) && next.getGg1_dm().equals(skeBean1.getGg1dm())
                            && next.getGg2_dm().equals(skeBean1.getGg2dm()) && next.getPcdm().equals(skeBean1.getPcdm())) {
                        codesIterator.remove();
                        break;
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 得到商品的详细信息
     *
     * @param code
     */
    private void getGoods(final String code) {
        // Set again because this method is also called directly from `getPDAScanResult`.
        currCode = code;
        JSONArray skuAll = new JSONArray();
        JSONObject o = new JSONObject();
        // One lookup item: the barcode with quantity 1 and `syfs` "sm".
        o.put("sptm", code);
        o.put("sl", 1);
        o.put("syfs", "sm");
        skuAll.add(o);
        mModelWho.getGoodPriceListPcpd(skuAll.toJSONString(), UserManager.getSYUserShopCode(), "", "0").compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyShowPriceListPcpdEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SyShowPriceListPcpdEntity data) {
                        if (data != null) {
                            if (data.getStatus() == 1) {
                                if (data.getData() != null && data.getData().size() > 0) {
                                    for (SyShowPriceListPcpdEntity.DataBean dataBean : data.getData()) {
                                        // If any returned entry lacks either spec code, the whole
                                        // scan is rejected with "条码无效".
                                        if (TextUtils.isEmpty(dataBean.getGg1_dm()) || TextUtils.isEmpty(dataBean.getGg2_dm())) {
                                            showToast("条码无效");
                                            return;
                                        }
                                    }
                                    // Only `data.get(0)` is used by `showTip`.
                                    showTip(code, data);
                                } else {
                                    showToast("没有对应的商品信息");
                                }
                            } else if (data.getStatus() == 0) {
                                showToast(data.getMessage());
                            } else {
                                showToast("没有对应的商品信息");
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        showToast(currCode);
                    }

                    @Override
                    public void onFinish() {
                        // Runs after success or failure. It clears the Bluetooth field and resumes
                        // camera scanning, even while a batch popup is open; `showPcspDialog`
                        // ignores new codes until that popup closes.
                        editCode.setText("");
                        resumeScan();
                    }
                });
    }

    /**
     * 弹出提示
     *
     * @param code
     * @param data2
     */
    private void showTip(String code, SyShowPriceListPcpdEntity data2) {
        LogUtils.i("连扫成功=====");
        List<SyShowPriceListPcpdEntity.DataBean> data = data2.getData();
        if (data != null && data.size() > 0) {
            SyShowPriceListPcpdEntity.DataBean dataBean = data.get(0);
            if (dataBean != null) {
                //没有规格也没有条形码的，说明此码没有生成或有问题
                if (TextUtils.isEmpty(dataBean.getGg1_dm()) && TextUtils.isEmpty(dataBean.getGg2_dm())) {
                    //toast提示不存在并播放声音
                    ToastUtils.showShort("条码不存在");
                    soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                } else {
                    // A "1" in batch management or decimals opens the selection popup so the user
                    // can pick the batch or enter a fractional quantity. Otherwise the lookup's
                    // own quantity is added at once.
                    if ("1".equals(dataBean.getQypcgl()) || "1".equals(dataBean.getDecimals())) {//启用批次管理则弹框,还处理了布匹数量为小数的条码
                        showPcspDialog(dataBean, code);
                    } else {
                        //更新明细
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = refreshList(code, dataBean);
                        autoSave(code, dataBean, skuBean);
                    }
                }
            }
        }
    }




    /**
     * 批次的弹框显示
     */
    private void showPcspDialog(SyShowPriceListPcpdEntity.DataBean it, String code) {
        // Only one popup at a time; a code scanned while it is showing is dropped.
        if (confirm != null && confirm.isShow())
            return;
        // A new popup is built for every lookup so it shows that entry's data.
        confirm = (BottomPcpdSelectPopuWindown2) new XPopup.Builder(this).asCustom(new BottomPcpdSelectPopuWindown2(this, it));
        confirm.setHindMoney(showPricePermission);
        confirm.setHindMoneyBzj(showBzjPermission);
        confirm.show();
        // The listener is attached after `show`; it receives the entry the user confirmed, which
        // then goes through the same add-and-save steps as a direct scan.
        confirm.setCusOnClick(new BottomPcpdSelectPopuWindown2.CusOnClick() {
            @Override
            public void onClick(SyShowPriceListPcpdEntity.DataBean dataBean) {
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = refreshList(code, dataBean);
                autoSave(code, dataBean, skuBean);
            }
        });
    }


    /**
     * 刷新列表
     *
     * @param code
     * @param dataBean
     * @return
     */
    private WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean refreshList(String code, SyShowPriceListPcpdEntity.DataBean dataBean) {
        // Returned to `autoSave`, which both sends it and rolls it back on failure.
        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean liListBeans=null;
        // The total grows by the lookup quantity before deciding whether the row is new or
        // existing.
        total = NumberUtils.add(total, dataBean.getSl());
        // Depends on `DataBean.equals`; a matching entry leads to incrementing the existing row.
        if (!codes.contains(dataBean)) {
            if (dataBean != null) {
                codes.add(dataBean);
                liListBeans = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                liListBeans.setCode(code);
                liListBeans.setSpmc(dataBean.getSpmc());
                liListBeans.setSpdm(dataBean.getSpdm());
                liListBeans.setGg1mc(dataBean.getGg1_mc());
                liListBeans.setGg2mc(dataBean.getGg2_mc());
                liListBeans.setGg1dm(dataBean.getGg1_dm());
                liListBeans.setGg2dm(dataBean.getGg2_dm());
                liListBeans.setPcdm(dataBean.getPcdm());
                liListBeans.setPcmc(dataBean.getPcmc());
                liListBeans.setDecimals(dataBean.getDecimals());
                // Each new row takes the next line number after the document's existing ones.
                mibh = mibh + 1;
                liListBeans.setMibh(String.valueOf(mibh));
                liListBeans.setZjf(dataBean.getZjf());
                liListBeans.setState(STATE_INS);
                liListBeans.setSl(dataBean.getSl());
                liListBeans.setZk(dataBean.getZk() + "");
                liListBeans.setBzj(dataBean.getBzj());
                liListBeans.setCkj(dataBean.getCkj() + "");
                liListBeans.setDj(dataBean.getDj() + "");
                liListBeans.setZjf(dataBean.getZjf());
                goodMap.put(code, liListBeans);
                skuNum++;
                // Inserted at index 0 so the latest scan shows at the top of the list.
                goodsData.add(0, liListBeans);
            }
        } else {
            // Adds the quantity to the row with the same goods, specs and batch, marks it updating
            // and moves it to the top.
            liListBeans = moveToFrontByName(goodsData, dataBean);
        }
        // The success beep plays for both new and incremented rows.
        soundPool.play(soundScan, 1, 1, 0, 0, 1);
        adapter.notifyDataSetChanged();
        // All three displays are refreshed because the camera and hardware layouts show different
        // total views.
        tvTip.setText("总数：" + total + "，SKU数：" + skuNum);
        setTotalNum();
        tvInfraredTotla.setText("" + total);
        return liListBeans;
    }

    /**
     * 在adapter后台自动保存
     *
     * @param code
     * @param dataBean
     */
    private void autoSave(final String code, SyShowPriceListPcpdEntity.DataBean dataBean, final WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean) {
        // Without a document number nothing is sent, and the local row stays as scanned.
        if (TextUtils.isEmpty(djbh)) return;
        // May change a `skuSet` item's quantity as a side effect, so it must run only once per
        // scan.
        String detail = getDetail(dataBean, skuBean);
        LogUtils.i("更新明细====" + detail);
        mModelWho.updateTaskDetail(djbh, detail).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(FormNullEntity data) {
                        LogUtils.json(data);
                        // Any status other than 1 rolls back the quantity this scan added.
                        if (data.getStatus() != 1) {//保存失败,删除对应商品
                            showToast2(data.getMessage(), skuBean, dataBean.getSl());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        // Network failures roll back the same way as rejections.
                        showToast2(msg, skuBean, dataBean.getSl());
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 取得更新的明细
     *
     * @param it
     * @param dataBean
     */
    private String getDetail(SyShowPriceListPcpdEntity.DataBean it, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean dataBean) {
        // Builds a one-element JSON array describing a single line in its new state.
        JSONArray sku = new JSONArray();
        JSONObject o = new JSONObject();
        // For a line already on the server, the scanned quantity is added to the stored line and
        // sent as the new count. For example, stored 5 plus a scan of 1 sends `num` 6.
        if (skuSet.contains(dataBean)) {
            LogUtils.i("修改商品");
            // 立即更新 skuSet 中对应的数量
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean item : skuSet) {
                if (item != null && item.equals(dataBean)) {
                    item.setSl(item.getSl() + it.getSl());
                    o.put("num",  item.getSl());
                    // Overrides the row's status so the server updates the existing line instead
                    // of inserting one.
                    dataBean.setState(STATE_UPDATE);
                    LogUtils.i("修改商品" + item.getSl());
                    break;
                }
            }
        } else {
            // For a row created in this session, `num` is its local quantity, e.g. 3 after three
            // scans. The status is inserting on the first scan and updating after
            // `moveToFrontByName`.
            o.put("num", dataBean.getSl());
            LogUtils.i("新增商品");
        }
        // Read after the possible change above, so it reflects the final status.
        o.put("update_status", dataBean.getState());
        // 给o对象添加属性
        o.put("SkuPrice", it.getDj());
        o.put("price", it.getDj());
        o.put("SizeCode", dataBean.getGg2dm());
        o.put("size_code", dataBean.getGg2dm());
        o.put("SizeName", dataBean.getGg2mc());
        o.put("size_name", dataBean.getGg2mc());
        o.put("pcdm", dataBean.getPcdm());
        o.put("pcmc", dataBean.getPcdm());
        o.put("ColorCode", dataBean.getGg1dm());
        o.put("color_code", dataBean.getGg1dm());
        o.put("ColorName", dataBean.getGg1mc());
        o.put("color_name", dataBean.getGg1mc());
        o.put("GoodsCode", dataBean.getSpdm());
        o.put("goods_code", dataBean.getSpdm());
        o.put("GoodsName", dataBean.getSpmc());
        o.put("goods_name", dataBean.getSpmc());
        o.put("gg1dm", dataBean.getGg1dm());
        o.put("gg2dm", dataBean.getGg2dm());
        o.put("bz", dataBean.getBz());
        o.put("goods_bz", dataBean.getBz());
        o.put("bzj", it.getBzj());
        o.put("ckj", it.getCkj());
        o.put("dj", it.getDj());
        o.put("je", dataBean.getJe());
        o.put("spdm", dataBean.getSpdm());
        o.put("spmc", dataBean.getSpmc());
        o.put("zk", it.getZk());

        // 将JSONObject添加到JSONArray
        sku.add(o);
        return sku.toJSONString();

    }



    /**
     * Finds the first row with the same goods code, both spec codes and batch code, adds the
     * lookup quantity, marks it updating and moves it to index 0. For example, a row at 2 becomes
     * 3.
     */
    public WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean moveToFrontByName(List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> list, SyShowPriceListPcpdEntity.DataBean dataBean) {
        Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = iterator.next();
            if (dataBean.getSpdm().equals(skuBean.getSpdm()) && dataBean.getGg1_dm().equals(skuBean.getGg1dm())
                    && dataBean.getGg2_dm().equals(skuBean.getGg2dm()) && dataBean.getPcdm().equals(skuBean.getPcdm())) {
                skuBean.setSl(skuBean.getSl() + dataBean.getSl());
                skuBean.setState(STATE_UPDATE);
                iterator.remove();  // 删除当前对象
                // Adding to the list after `iterator.remove()` is only allowed because the method
                // returns at once; continuing the loop would throw
                // ConcurrentModificationException.
                list.add(0, skuBean);  // 将更新后的对象添加到列表的最前面
                return skuBean;
            }
        }
        return null;
    }

    /**
     * Takes one unit off the first row whose scanned code equals `name`, sends the new quantity,
     * and drops the row when it reaches zero. It returns whether a row matched.
     */
    public boolean moveToFrontByNameDelete(List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> list, String name) {
        Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean dataBean = iterator.next();
            double sl = dataBean.getSl();
            if (dataBean.getCode().equals(name)) {
                // For a line loaded from the server, the server-side quantity is used instead of
                // the row's, and that stored item is decremented if positive.
                if (skuSet.contains(dataBean)) {
                    // 找到对应的对象并更新其 sl 属性
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean item : skuSet) {
                        if (item.equals(dataBean)) {
                            sl = item.getSl();
                            if (sl > 0) {
                                item.setSl(sl - 1);
                            }
                            break; // 找到对应的项后可以跳出循环
                        }
                    }
                }
                JSONArray skuAll = new JSONArray();
                List<String> keysAll = new ArrayList<>();
                LogUtils.i("列表sku数据===" + keysAll.size());
                JSONArray sku = new JSONArray();
                JSONObject o = new JSONObject();
                o.put("mibh", dataBean.getMibh());
                o.put("gg1dm", dataBean.getGg1dm());
                o.put("gg2dm", dataBean.getGg2dm());
                // Sends the quantity after removing one unit, e.g. 3 → 2.
                o.put("sl", sl - 1);
                o.put("spdm", dataBean.getSpdm());
                o.put("spmc", dataBean.getSpmc());
                // An exact comparison against zero; with whole-unit quantities, 1.0 − 1 gives
                // exactly 0.0, which sends deleting.
                if (sl - 1 == 0.0) {
                    o.put("update_status", STATE_DEL);
                } else {
                    o.put("update_status", STATE_UPDATE);
                }
                sku.add(o);
                JSONObject obj = new JSONObject();
                obj.put("sl", "1");
                obj.put("spdm", dataBean.getSpdm());
                obj.put("spmc", dataBean.getSpmc());
                obj.put("sku", sku);
                skuAll.add(obj);
                mModelWho.updateTaskDetail(djbh, skuAll.toJSONString()).compose(RxThreadUtils.observableToMain())
                        .subscribe(new ApiCallback<FormNullEntity>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addSubscription(d);
                            }

                            @Override
                            public void onSuccess(FormNullEntity data) {
                                if (data.getStatus() != 1) {
                                    ToastUtils.showShort(data.getMessage());
                                }
                            }

                            @Override
                            public void onFailure(int code, String msg, Object data) {
                                ToastUtils.showShort(msg);
                            }

                            @Override
                            public void onFinish() {
                                editCode.setText("");
                            }
                        });

                // The local row is decremented independently of the server response.
                dataBean.setSl(dataBean.getSl() - 1);
                iterator.remove();  // 删除当前对象
                if (dataBean.getSl() > 0) {
                    // Rows that still have units return to the top. Returning right after this
                    // avoids iterating over the changed list.
                    list.add(0, dataBean);  // 将更新后的对象添加到列表的最前面
                } else {
                    // An emptied row loses its `goodMap` entry and the first `codes` entry
                    // matching on goods and both spec codes.
                    goodMap.remove(name);
                    Iterator<SyShowPriceListPcpdEntity.DataBean> codesIterator = codes.iterator();
                    while (codesIterator.hasNext()) {
                        SyShowPriceListPcpdEntity.DataBean next = codesIterator.next();
                        if (next.getSpdm().equals(dataBean.getSpdm()) && next.getGg1_dm().equals(dataBean.getGg1dm())
                                && next.getGg2_dm().equals(dataBean.getGg2dm())) {
                            codesIterator.remove();
                            break;
                        }
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Created lazily on the first subscription and disposed in `onUnsubscribe`.
     */
    private CompositeDisposable compositeDisposable;

    @Override
    public void addSubscription(Disposable s) {
        // A null disposable is ignored.
        if (s == null) {
            return;
        }
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(s);
    }

    @Override
    public void onUnsubscribe() {
        // Disposing cancels every tracked request, so no callback touches views after the activity
        // is gone. RxJava disposes anything added to an already disposed composite immediately.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes before releasing the sound pool, so no pending callback can play a sound
        // afterwards.
        onUnsubscribe();
        ((Vibrator) getSystemService(this.VIBRATOR_SERVICE)).cancel();
        releaseSoundPool();
    }

    @Override
    public void onBackPressed() {
        // With scanned rows present, leaving asks whether to save; with none, it leaves directly.
        if (goodsData != null && goodsData.size() > 0) {
            showAlert();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 页面重新获得焦点
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Registered on resume and unregistered on pause, so scanner broadcasts are handled only
        // while this screen is in the foreground.
        registerPDAReceiver();
    }


    @Override
    protected void onPause() {
        super.onPause();
        unRegisterPDAReceiver();
    }

    private void showAlert() {
        // "Sure" runs `saveInfo`, which writes the rows and returns RESULT_OK. "Cancel" finishes
        // without saving or setting a result.
        final AlertPopuWindow window = (AlertPopuWindow) new XPopup.Builder(this).asCustom(new AlertPopuWindow(this, "温馨提示", "是否保存商品明细?"));

        window.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveInfo();
            }
        });
        window.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        window.show();
    }

    private String whoType;//批发的类型

    /**
     * 设置全局广播接收器
     */
    private void boardCastSetting() {
        // Tells the scanner service to deliver codes as broadcasts under `SCAN_DJ_ACTION`, with
        // the code in extra "scannerdata", no end character, and its own sound and vibration on.
        Intent intent = new Intent("com.android.scanner.service_settings");
        intent.putExtra("action_barcode_broadcast", SCAN_DJ_ACTION);
        intent.putExtra("barcode_send_mode", "BROADCAST");
        intent.putExtra("key_barcode_broadcast", "scannerdata");
        intent.putExtra("sound_play", true);
        intent.putExtra("viberate", true);
        intent.putExtra("endchar", "NONE");
        sendBroadcast(intent);
    }

    /**
     * 商米设备 广播接收器
     */
    private BroadcastReceiver pdaReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // This receiver reads the code from extra "data".
            if (ACTION_DATA_CODE_RECEIVED.equals(intent.getAction())) {
                String code = intent.getStringExtra("data");
                getPDAScanResult(code);
            }
        }
    };

    /**
     * 东集设备 广播接收器
     */
    private static String SCAN_DJ_ACTION = "com.android.server.f8laike";
    /**
     * Registered only when `isSEUICDevice` is true, with the action set by `boardCastSetting`.
     */
    private BroadcastReceiver pdaDongjiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            //收到编号为SCAN_DJ_ACTION的事件
            if (SCAN_DJ_ACTION.equals(action)) {
                //取得扫描到的值
                String code = intent.getStringExtra("scannerdata");
                Log.i("ypk", "onReceive: " + "code=" + code);
                getPDAScanResult(code);
            }
        }
    };

    public void registerPDAReceiver() {
        //If it is sunmi device
        if (XDUtils.isSunMiDevice()) {
            // The receiver-export flag exists from API 33 (TIRAMISU); RECEIVER_EXPORTED lets
            // broadcasts from another app, such as the scanner service, reach this receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(pdaReceiver, new IntentFilter(ACTION_DATA_CODE_RECEIVED), RECEIVER_EXPORTED);
            } else {
                registerReceiver(pdaReceiver, new IntentFilter(ACTION_DATA_CODE_RECEIVED));
            }
            //as device is dongji
        } else if (XDUtils.isSEUICDevice()) {
            IntentFilter filter = new IntentFilter(SCAN_DJ_ACTION);
            // 1000 is the highest priority an app filter may use, so this receiver comes early for
            // ordered broadcasts.
            filter.setPriority(1000);
            registerReceiver(pdaDongjiReceiver, filter);
            //is urovo device
        } else if (XDUtils.isUROVODevice()) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION_RECEIVED_UROVO);
            // One receiver serves two device families; it tells their actions apart in
            // `onReceive`.
            registerReceiver(mReceiverUROVO, filter);
            //is iData device
        } else if (XDUtils.isIData()) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(RES_ACTION);
            registerReceiver(mReceiverUROVO, filter);
        }
    }

    /**
     * Uses the same device checks as `registerPDAReceiver`, so it unregisters exactly the receiver
     * that was registered.
     */
    public void unRegisterPDAReceiver() {
        if (XDUtils.isSunMiDevice()) {
            unregisterReceiver(pdaReceiver);
        } else if (XDUtils.isSEUICDevice()) {
            unregisterReceiver(pdaDongjiReceiver);
        } else if (XDUtils.isUROVODevice() || XDUtils.isIData()) {
            unregisterReceiver(mReceiverUROVO);
        }
    }


    /**
     * The quiet period after the last keystroke before Bluetooth input counts as one complete
     * code.
     */
    private static final long DELAY = 100;// 设置延迟时间为100毫秒 根据实际情况调整这个值

    /**
     * 优博讯/iData设备 广播接收器
     */
    private BroadcastReceiver mReceiverUROVO = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.i("onReceive", "action:" + action);
            if (ACTION_RECEIVED_UROVO.equals(action)) {
                // The code arrives as raw bytes plus a length. A missing length defaults to 0,
                // producing an empty string that is still passed on.
                byte[] buffer = intent.getByteArrayExtra(DECODE_DATA_TAG);
                int length = intent.getIntExtra(BARCODE_LENGTH_TAG, 0);
                String scanResult = new String(buffer, 0, length);
                Log.i("onReceive", "scanResult:" + scanResult);
                getPDAScanResult(scanResult);
            } else if (RES_ACTION.equals(action)) {
                String getvalue = intent.getStringExtra("value");
                Log.e("TAG", String.valueOf(getvalue));
                // A null or empty value is ignored for this action.
                if (getvalue != null && !getvalue.isEmpty()) {
                    getPDAScanResult(getvalue);
                }
            }
        }
    };
}
