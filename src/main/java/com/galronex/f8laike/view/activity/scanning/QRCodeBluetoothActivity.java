/*
 * Runs a stock-taking scan screen: barcodes arrive from the camera through onScanResult, from a
 * keyboard-wedge scanner typing into editCode, or from device-specific PDA broadcasts, and every
 * path except the camera one goes through getPDAScanResult. A normal scan looks up price data with
 * getGoods, then refreshList adds a row or bumps an existing one and autoSave posts the change to
 * the record named by djbh, taking the unit back through showToast2 if the post fails or returns a
 * non-1 status. Delete mode instead takes one unit off, both locally and on the server, in
 * moveToFrontByNameDelete. goodsData, codes, goodMap, total, skuNum, skuSet and mibh are shared by
 * these steps and have to change together. Confirming, or accepting the back prompt, writes the
 * non-zero rows into the local database and finishes with RESULT_OK.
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

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyvotor.library.dialog.XDLoadingDialog;
import cn.cyvotor.library.utils.XDUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.customview.popuwindow.AlertPopuWindow;
import com.galronex.f8laike.databinding.QrCode2ActivityNewBinding;
import com.galronex.f8laike.db.DaoUtilsStore;
import com.galronex.f8laike.db.GoodsDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.WholesaleDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.StockTakingModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.BluetoothUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.QRCodeEditAdapter;
import com.lxj.xpopup.XPopup;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * des: 蓝牙扫描接收
 */
public class QRCodeBluetoothActivity extends BaseScanActivity {
    /**
     * Issues every network request on this screen: getTakeStockDetail for the initial load,
     * getGoodPriceList for each scan and updateTaskDetail for each unit added or removed.
     */
    private final StockTakingModel mModelWho = new StockTakingModel();
    EditText editCode;
    TextView tvTip;
    private TextView tvTotla;
    private QrCode2ActivityNewBinding binding;
    private QRCodeEditAdapter adapter;
    /**
     * Rows shown in the list, newest or last-touched first. refreshList, moveToFrontByName and
     * moveToFrontByNameDelete reorder it by inserting at index 0, so the adapter has to be
     * notified after each change.
     */
    private List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> goodsData;
    private CompositeDisposable compositeDisposable;
    /**
     * Last barcode received. The failure handler in getGoods shows it as the toast text.
     */
    private String currCode = "";
    /**
     * Price entries of the rows already listed. refreshList calls contains on it, which relies on
     * DataBean equality, to choose between creating a row and bumping one. An entry must leave
     * this list whenever its row is removed, or later scans of that product look for a row that is
     * gone.
     */
    private List<SyShowPriceListEntity.DataBean> codes = new ArrayList<>();
    /**
     * Rows keyed by the barcode that created them. refreshList fills it and every row-removal path
     * clears the key.
     */
    HashMap<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> goodMap = new HashMap<>();
    /**
     * Sum of all row quantities as an int. Scans, buttons and removals adjust it step by step,
     * while the adapter's text listener recomputes it from every row.
     */
    private int total = 0;
    /**
     * Raised only when refreshList creates a new row; nothing here lowers it.
     */
    private int skuNum = 0;//sku总数
    /**
     * When true, getPDAScanResult takes units off instead of adding them. Camera scans in
     * onScanResult go straight to getGoods and ignore it.
     */
    private boolean isCodeDelete = false;
    /**
     * These strings are sent as update_status. New rows start as inserting, bumped rows become
     * updating, and delete mode sends deleting when the count reaches zero.
     */
    private final String STATE_INS = "inserting";//新增
    private final String STATE_DEL = "deleting";//删除
    private final String STATE_UN = "unchanged";//无改变
    private final String STATE_UPDATE = "updating";//更新
    private SoundPool soundPool;
    /**
     * Sound IDs returned by SoundPool.load in initPool. soundFailed plays with the error toasts of
     * showToast, showToast2 and showTip; soundScan plays on each accepted scan.
     */
    private int soundScan, soundFailed;
    /**
     * Both come from the launching Intent. An empty djbh makes autoSave skip the server.
     */
    private String whoType, djbh;
    /**
     * Highest row number known. It is seeded from the loaded detail and pre-incremented for each
     * new row, so after a load whose maximum is 7 the new rows get 8, 9 and so on.
     */
    private int mibh;
    /**
     * Rows loaded from the server in getMainData. getDetail and moveToFrontByNameDelete look
     * scanned rows up here by SkuBean equality and change the quantity on the element they find,
     * so that element carries the server-side count.
     */
    private HashSet<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuSet = new HashSet<>();
    private XDLoadingDialog.Imp loading;
    public static final String DECODE_DATA_TAG = "barcode";
    public static final String BARCODE_LENGTH_TAG = "length";
    /**
     * Intent actions and extra keys for hardware scanner broadcasts. mReceiverUROVO reads the
     * DECODE_DATA_TAG bytes and the BARCODE_LENGTH_TAG length; pdaReceiver reads the data extra of
     * the Sunmi action.
     */
    private static String ACTION_RECEIVED_UROVO = "android.intent.ACTION_DECODE_DATA";//UROVO广播接收action
    private static String ACTION_DATA_CODE_RECEIVED = "com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED";
    private TextView tvInfraredTotla;
    /**
     * Read from the launching Intent before initList runs. initList hands its inverse to the
     * adapter, and the subtract button checks it before letting a count go below one.
     */
    private boolean isNegativeNum;//是否允许负数

    @Override
    public int getLayoutId() {
        return 0;
    }
    @Override
    protected View getLayoutViewBinding() {
        // binding is assigned only here, and getPreviewView dereferences it, so this has to run
        // before the preview is requested.
        binding = QrCode2ActivityNewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
    @Override
    protected PreviewView getPreviewView() {
        return binding.previewView;
    }

    @Override
    protected void initViews() {
        // Without an Intent no extras are read and getMainData never runs, so skuSet stays empty
        // and mibh stays 0.
        Intent intent = getIntent();
        if (intent != null) {
            whoType = intent.getStringExtra("wholesale_type");
            djbh = intent.getStringExtra(Constants.DJBH);
            isNegativeNum= intent.getBooleanExtra("IS_NEGATIVE_NUM", false);
            getMainData();
        }
        initList();

        // Routed through onBackPressed so the save prompt also covers this button.
        findViewById(R.id.mo_scanner_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        initPool();
        // Hides the camera frame and the scan-total block and shows the infrared panel, which
        // makes tvInfraredTotla the count this screen displays; several paths update only that
        // label.
        findViewById(R.id.flQRView).setVisibility(View.GONE);
        findViewById(R.id.ll_sm_total).setVisibility(View.GONE);
        findViewById(R.id.llInfrared).setVisibility(View.VISIBLE);
        ImageView ivDelete = findViewById(R.id.iv_code_delete);
        findViewById(R.id.ll_code_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only getPDAScanResult reads this flag.
                isCodeDelete = !isCodeDelete;
                if (isCodeDelete) {
                    ivDelete.setImageResource(R.mipmap.ic_ck2_select);
                } else {
                    ivDelete.setImageResource(R.mipmap.ic_ck2_unselect);
                }
            }
        });
        tvTip = findViewById(R.id.tv_tip);
        tvTotla = findViewById(R.id.tv_sm_total);
        tvInfraredTotla = findViewById(R.id.tv_hw_total);
        editCode = findViewById(R.id.editCode);
        // Keeps focus on editCode so a keyboard-wedge scanner types into it, while the window
        // keeps the soft keyboard hidden.
        editCode.requestFocus();
        editCode.setCursorVisible(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        editCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each typed character cancels the pending runnable, so a scan is handled only
                // after no character has arrived for DELAY ms. For example, a 13-digit barcode
                // typed at 5 ms per key triggers one lookup about 100 ms after the last key.
                if (inputFinishRunnable != null) {
                    handler.removeCallbacks(inputFinishRunnable);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 创建一个新的Runnable对象，用于延迟一定时间后再执行（模拟输入完成）
                inputFinishRunnable = () -> {
                    // Clearing the box with setText("") after a request also fires this watcher;
                    // the runnable then reads an empty string and does nothing.
                    String message = editCode.getText().toString().trim();
                    // 检查内容是否为空
                    if (!message.isEmpty()) {
                        message = BluetoothUtils.removeNewline(message);
                        LogUtils.d("TAG", "输入完成，内容是: " + message);
                        getPDAScanResult(message);
                    }
                };
                // 延迟执行输入完成操作
                handler.postDelayed(inputFinishRunnable, DELAY);
            }
        });

        tvTotla.setText(total + "");
        tvTip.setText("总数：" + total + "，SKU数：" + skuNum);
        tvInfraredTotla.setText(total + "");

        // Saves locally and closes without asking.
        findViewById(R.id.tv_sure).setOnClickListener(view -> saveInfo()
        );
    }

    /**
     * Both sounds load asynchronously into one pool of up to ten streams. The play calls use the
     * IDs that load returns.
     */
    private void initPool() {
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)              // 音效用途（游戏）
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION) // 音效类型
                .build();
        // 创建 SoundPool 实例
        soundPool = new SoundPool.Builder()
                .setMaxStreams(10)                                                  // 最大同时播放流数
                .setAudioAttributes(audioAttributes)
                .build();
        // 加载音效
        soundFailed = soundPool.load(this, R.raw.music, 1);
        soundScan = soundPool.load(this, R.raw.scan2, 1);
    }

    private void releaseSoundPool() {
        if (soundPool != null) {
            // autoPause stops playing streams before release. soundPool is null afterwards, so no
            // play call may run after onDestroy.
            soundPool.autoPause();
            soundPool.release();
            soundPool = null;
        }
    }

    @Override
    protected void onScanResult(String s) {
        // This is the camera path. It pauses scanning before the lookup and never checks the
        // delete toggle, so a camera scan always adds a unit.
        LogUtils.d("扫描结果: " + s);
        pauseScan();
        currCode = s;
        getGoods(s);
    }

    private void getMainData() {
        // Shown during the initial load and dismissed in both onSuccess and onFailure.
        loading = XDLoadingDialog.build(this, "")
                .setTag(this.getClass().toString());
        loading.show();
        // Page "1" with a page size of Integer.MAX_VALUE asks for every detail row at once.
        mModelWho.getTakeStockDetail("1", Integer.MAX_VALUE + "", djbh, "0", "0")
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<WholesaleDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(WholesaleDetailEntity data) {
                        loading.dismiss();
                        if (data != null) {
                            WholesaleDetailEntity.Detail detail = data.getData();
                            if (detail != null) {
                                WholesaleDetailEntity.Detail.PageDetail detailPage = detail.getDetail_page();
                                if (detailPage != null) {
                                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku = detailPage.getData().getData();
                                    // A copy of the loaded rows seeds mibh and replaces skuSet.
                                    // The visible list is not filled from it, so only rows scanned
                                    // in this session appear.
                                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> sku2 = new ArrayList<>(sku);
                                    mibh = NumberUtils.getMaxMibh(sku2);
                                    skuSet = new HashSet<>(sku2);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        // showToast also plays the failure sound.
                        showToast(msg);
                        loading.dismiss();
                    }
                    @Override
                    public void onFinish() {
                    }
                });
    }

    private void saveInfo() {
        List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> list = adapter.getData();
        // Replaces the local table. deleteAll runs first, then only rows with a non-zero quantity
        // are inserted, so negative counts are kept when allowed and rows at 0 are dropped.
        DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();
        List<GoodsDetailBean> beanList = new ArrayList<>();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku : list) {
            if (Math.abs(sku.getSl()) > 0) {
                GoodsDetailBean goodsDetailBean = new GoodsDetailBean();
                goodsDetailBean.setZjf(sku.getZjf());
                goodsDetailBean.setSpdm(sku.getSpdm());
                goodsDetailBean.setSpmc(sku.getSpmc());
                // The cast truncates toward zero, so 2.7 becomes 2 and -1.5 becomes -1. je below
                // uses the untruncated quantity.
                goodsDetailBean.setSl((int) sku.getSl());
                goodsDetailBean.setGg1_dm(sku.getGg1dm());
                goodsDetailBean.setGg1_mc(sku.getGg1mc());
                goodsDetailBean.setGg2_dm(sku.getGg2dm());
                goodsDetailBean.setGg2_mc(sku.getGg2mc());
                // dj and zk are parsed from the strings refreshList built from the price entry. A
                // non-numeric string throws NumberFormatException and stops the save before
                // insertMultiple runs.
                double dj = Double.parseDouble(sku.getDj());
                goodsDetailBean.setDj(dj);
                goodsDetailBean.setBzj(sku.getBzj() + "");
                goodsDetailBean.setZk(Double.parseDouble(sku.getZk()));
                goodsDetailBean.setCkj(sku.getCkj() + "");
                goodsDetailBean.setGgwz2(sku.getGgwz2());
                goodsDetailBean.setBig_img(sku.getBig_img());
                goodsDetailBean.setIsbh(sku.getIsbh());
                // Line amount is quantity times unit price, for example 3 × 19.9 = 59.7.
                goodsDetailBean.setJe(sku.getSl() * dj);
                goodsDetailBean.setPcdm(sku.getPcdm());
                goodsDetailBean.setPcmc(sku.getPcdm());

                beanList.add(goodsDetailBean);
            }
        }
        DaoUtilsStore.getInstance().getUserDaoUtils().insertMultiple(beanList, this);
        // The result Intent carries no extras; the saved rows travel only through the local table.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Uses the main looper, so inputFinishRunnable runs on the UI thread where it may touch views.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private static final long DELAY = 100; // 输入完成判定的延迟时间（毫秒）
    private Runnable inputFinishRunnable;

    private void initList() {
        goodsData = new ArrayList<>();
        RecyclerView lvList = findViewById(R.id.rv_sm_list);

        lvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new QRCodeEditAdapter(goodsData);
        // The adapter gets true when negative counts are not allowed.
        adapter.setInputType(!isNegativeNum);
        lvList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> list = adapter.getData();
                // The bounds check drops a click for a position that no longer exists.
                if (list.size() > position) {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = list.get(position);
                    int id = view.getId();
                    // Button edits change only the local rows and totals; unlike scans, they make
                    // no updateTaskDetail call.
                    if (id == R.id.iv_add) {
                        skuBean.setSl(skuBean.getSl() + 1);
                        total += 1;
                        adapter.notifyItemChanged(position);
                    } else if (id == R.id.iv_subtract) {
                        double sl = skuBean.getSl();
                        // With negatives allowed, every tap subtracts one. Otherwise a row at 1
                        // stays at 1, so the delete icon is the only way to remove it.
                        if (isNegativeNum) {
                            skuBean.setSl(sl - 1);
                            total -= 1;
                        } else {
                            if (sl > 1) {
                                skuBean.setSl(sl - 1);
                                total -= 1;
                            }
                        }
                        adapter.notifyItemChanged(position);
                    } else if (id == R.id.iv_qr_delete) {
                        // Removes the row, its barcode key and every codes entry with the same
                        // goods and spec codes, so a later scan of that product builds a fresh
                        // row.
                        adapter.remove(skuBean);
                        goodMap.remove(skuBean.getCode());
                        Iterator<SyShowPriceListEntity.DataBean> iterator = codes.iterator();
                        while (iterator.hasNext()) {
                            SyShowPriceListEntity.DataBean element = iterator.next();
                            if (element.getSpdm().equals(skuBean.getSpdm()) && element.getGg1_dm().equals(skuBean.getGg1dm()) && element.getGg2_dm().equals(skuBean.getGg2dm())) {
                                iterator.remove();
                            }
                        }
                        LogUtils.i(total + "====" + skuBean.getSl());
                        // skuBean still holds its quantity after removal, so with total 10 and a
                        // row of 3 this leaves 7. A fractional result is truncated to int, and
                        // skuNum stays as it is.
                        total = (int) (total - skuBean.getSl());
                    }
                    tvTotla.setText(total + "");
                    tvInfraredTotla.setText(total + "");
                }
            }
        });
        adapter.setOnTextChangeListener(new QRCodeEditAdapter.OnTextChangeListener() {
            @Override
            public void onTextChanged(double d, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean) {
                // Recomputes the total from every row instead of adjusting it, casting to int
                // after each addition. Rows of 2.5 and 1.5 give 0 + 2.5 → 2, then 2 + 1.5 → 3.
                int totalSl = 0;
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean item : adapter.getData()) {
                    totalSl = (int) (totalSl + item.getSl());
                }
                total = totalSl;
                tvTotla.setText(totalSl + "");
                tvInfraredTotla.setText(total + "");
            }
        });
    }

    protected void getPDAScanResult(String code) {
        // Entry point for wedge and broadcast scans. It remembers the barcode before branching on
        // the delete toggle.
        currCode = code;
        if (this.isCodeDelete) {//删除模式下减少已扫商品的数量
            // In delete mode the server update is sent inside moveToFrontByNameDelete, and its
            // onFinish clears the box. When no row has this barcode nothing is sent, so the box is
            // cleared here instead.
            if (moveToFrontByNameDelete(goodsData, code)) {
                // total drops as soon as the row changes, even if the server request fails later.
                total--;
                tvInfraredTotla.setText(total + "");
                adapter.notifyDataSetChanged();
            } else {
                editCode.setText("");
            }
        } else {
            getGoods(code);
        }
    }

    private void showToast(String msg) {
        // Used for lookup errors and for the failure of the initial load.
        soundPool.play(soundFailed, 1, 1, 0, 0, 1);
        ToastUtils.showShort(msg);
    }

    /**
     * Takes back a scan the server rejected: the row with that barcode loses one unit, or
     * leaves the list and both key collections when it had one. total drops by one.
     */
    private void showToast2(String msg, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean) {
        soundPool.play(soundFailed, 1, 1, 0, 0, 1);
        ToastUtils.showShort(msg);
        // Rows are matched by barcode, not by goods and spec codes, and the loop does not stop at
        // the first match.
        Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = goodsData.iterator();
        while (iterator.hasNext()) {
            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku = iterator.next();
            if (sku.getCode().equals(skuBean.getCode())) {
                // A row above 1 just loses a unit. A row at 1 is removed together with its barcode
                // key and its codes entries, so the next scan of that barcode rebuilds it.
                if (sku.getSl() > 1) {
                    sku.setSl(sku.getSl() - 1);
                } else {
                    iterator.remove();
                    goodMap.remove(sku.getCode());
                    Iterator<SyShowPriceListEntity.DataBean> codeIterator = codes.iterator();
                    while (codeIterator.hasNext()) {
                        SyShowPriceListEntity.DataBean element = codeIterator.next();
                        if (element.getSpdm().equals(sku.getSpdm()) && element.getGg1_dm().equals(sku.getGg1dm()) && element.getGg2_dm().equals(sku.getGg2dm())) {
                            codeIterator.remove();
                        }
                    }
                }
                // Only the infrared label is refreshed here; tvTotla and tvTip keep the value they
                // showed before the rollback.
                total--;
                tvInfraredTotla.setText(total + "");
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void getGoods(String s) {
        // Sends a one-element array asking for one unit of the scanned barcode for the shop from
        // UserManager. The response decides whether showTip adds the unit.
        currCode = s;
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sptm", s);
        jsonObject.put("sl", 1);
        jsonObject.put("syfs", "sm");
        jsonArray.add(jsonObject);
        mModelWho.getGoodPriceList(jsonArray.toJSONString(), UserManager.getSYUserShopCode(), "", "0")
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyShowPriceListEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(SyShowPriceListEntity data) {
                        if (data != null) {
                            // Status 1 with at least one entry counts as a hit. If any returned
                            // entry lacks either spec code, the whole scan is rejected before
                            // anything changes.
                            if (data.getStatus() == 1 && data.getData() != null && data.getData().size() > 0) {
                                List<SyShowPriceListEntity.DataBean> dataBeans = data.getData();
                                for (SyShowPriceListEntity.DataBean dataBean : dataBeans) {
                                    if (TextUtils.isEmpty(dataBean.getGg1_dm()) || TextUtils.isEmpty(dataBean.getGg2_dm())) {
                                        showToast("条码无效");
                                        return;
                                    }
                                }
                                showTip(s, data);
                            } else if (data.getStatus() == 0) {
                                showToast(data.getMessage());
                            } else {
                                showToast("没有对应的商品信息");
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        // The toast shows the barcode kept in currCode, not msg.
                        showToast(currCode);
                    }

                    @Override
                    public void onFinish() {
                        // Clears the box for the next wedge scan. The resulting text change posts
                        // a runnable that finds the box empty.
                        editCode.setText("");
                    }
                });
    }

    /**
     * 显示数据
     */
    private void showTip(String code, SyShowPriceListEntity data) {
        LogUtils.i("连扫成功=====");
        List<SyShowPriceListEntity.DataBean> dataBeans = data.getData();
        if (dataBeans != null && dataBeans.size() > 0) {
            SyShowPriceListEntity.DataBean dataBean = dataBeans.get(0);
            if (dataBean != null) {
                if (TextUtils.isEmpty(dataBean.getGg1_dm()) && TextUtils.isEmpty(dataBean.getGg2_dm())) {
                    ToastUtils.showShort("条码不存在");
                    soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                    return;
                }
                // refreshList has to run first. It sets the quantity and state that getDetail
                // reads when autoSave builds the request, and it returns the row that a failed
                // save rolls back.
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = refreshList(code, data);
                autoSave(code, dataBean, skuBean);
            }
        }
    }

    private WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean refreshList(String code, SyShowPriceListEntity data) {
        // One unit is counted before anything else. The code then either bumps the existing row or
        // creates one, plays the scan sound and refreshes every label.
        total++;
        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean;
        List<SyShowPriceListEntity.DataBean> dataBeans = data.getData();
        if (dataBeans != null && dataBeans.size() > 0) {
            SyShowPriceListEntity.DataBean dataBean = dataBeans.get(0);
            bean = null;
            // A hit moves the matching row to the front with one more unit and the updating state.
            if (codes.contains(dataBean)) {
                bean = moveToFrontByName(goodsData, dataBean);
            } else {
                if (dataBean != null) {
                    codes.add(dataBean);
                    bean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                    bean.setCode(code);
                    bean.setSpmc(dataBean.getSpmc());
                    bean.setSpdm(dataBean.getSpdm());
                    bean.setGg1mc(dataBean.getGg1_mc());
                    bean.setGg2mc(dataBean.getGg2_mc());
                    bean.setGg1dm(dataBean.getGg1_dm());
                    bean.setGg2dm(dataBean.getGg2_dm());
                    bean.setZjf(dataBean.getZjf());
                    // Pre-increment: with mibh at 7 this row gets "8" and mibh becomes 8.
                    bean.setMibh(String.valueOf(++mibh));
                    bean.setState(STATE_INS);
                    // The row starts with the quantity the price entry returns, while total above
                    // has risen by exactly one.
                    bean.setSl(dataBean.getSl());
                    bean.setZk(dataBean.getZk() + "");
                    bean.setBzj(dataBean.getBzj());
                    bean.setCkj(dataBean.getCkj() + "");
                    bean.setDj(dataBean.getDj() + "");
                    goodMap.put(code, bean);
                    skuNum++;
                    // New rows go to index 0, so the list reads newest first.
                    goodsData.add(0, bean);
                }
            }
        } else {
            bean = null;
        }
        soundPool.play(soundScan, 1, 1, 0, 0, 1);
        adapter.notifyDataSetChanged();
        tvTip.setText("总数：" + total + "，SKU数：" + skuNum);
        tvTotla.setText(total + "");
        tvInfraredTotla.setText(total + "");
        return bean;
    }

    //自动保存至服务器
    private void autoSave(String code, SyShowPriceListEntity.DataBean dataBean, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean) {
        // Without a document number nothing is sent, and the unit stays local only.
        if (TextUtils.isEmpty(djbh)) return;
        String s = getDetail(dataBean, skuBean);
        LogUtils.i("更新明细====" + s);
        mModelWho.updateTaskDetail(djbh, s)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(FormNullEntity data) {
                        LogUtils.json(data);
                        // A non-1 status, like a failed call, removes the unit again through
                        // showToast2, which keeps the list in step with the server.
                        if (data.getStatus() != 1) {
                            showToast2(data.getMessage(), skuBean);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        showToast2(msg, skuBean);
                    }
                    @Override
                    public void onFinish() {
                        editCode.setText("");
                    }
                });
    }

    private String getDetail(SyShowPriceListEntity.DataBean dataBean, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean) {
        // Builds a one-element JSON array for updateTaskDetail. For a row that came from the
        // server, the count sent is its skuSet quantity plus one, so 5 loaded becomes 6. For a row
        // created in this session, it is the row's own running quantity.
        JSONArray jsonArray = new JSONArray();
        JSONObject detail = new JSONObject();
        // contains and equals here rely on SkuBean equality; the matched skuSet element, not
        // skuBean, receives the increment.
        if (skuSet.contains(skuBean)) {
            LogUtils.i("修改商品");
            Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = skuSet.iterator();
            while (iterator.hasNext()) {
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean element = iterator.next();

                if (element != null && element.equals(skuBean)) {
                    element.setSl(element.getSl() + 1);
                    detail.put("num", element.getSl());
                    skuBean.setState(STATE_UPDATE);
                    LogUtils.i("修改商品" + element.getSl());
                    break;
                }
            }
            skuBean.setState(STATE_UPDATE);
        } else {
            detail.put("num", skuBean.getSl());
            LogUtils.i("新增商品");
        }
        detail.put("update_status", skuBean.getState());//状态（STATE_INS新增 STATE_DEL删除 STATE_UPDATE更新 STATE_UN无改变）
        // Goods and spec fields come from skuBean, and prices come from the fresh price entry.
        // Many values are written twice under two key spellings.
        detail.put("SkuPrice", dataBean.getDj());
        detail.put("price", dataBean.getDj());
        detail.put("SizeCode", skuBean.getGg2dm());
        detail.put("size_code", skuBean.getGg2dm());
        detail.put("SizeName", skuBean.getGg2mc());
        detail.put("size_name", skuBean.getGg2mc());
        detail.put("pcdm", skuBean.getPcdm());
        detail.put("pcmc", skuBean.getPcdm());
        detail.put("ColorCode", skuBean.getGg1dm());
        detail.put("color_code", skuBean.getGg1dm());
        detail.put("ColorName", skuBean.getGg1mc());
        detail.put("color_name", skuBean.getGg1mc());
        detail.put("GoodsCode", skuBean.getSpdm());
        detail.put("goods_code", skuBean.getSpdm());
        detail.put("GoodsName", skuBean.getSpmc());
        detail.put("goods_name", skuBean.getSpmc());
        detail.put("gg1dm", skuBean.getGg1dm());
        detail.put("gg2dm", skuBean.getGg2dm());
        detail.put("bz", skuBean.getBz());
        detail.put("goods_bz", skuBean.getBz());
        detail.put("bzj", dataBean.getBzj());
        detail.put("ckj", dataBean.getCkj());
        detail.put("dj", dataBean.getDj());
        detail.put("je", skuBean.getJe());
        detail.put("spdm", skuBean.getSpdm());
        detail.put("spmc", skuBean.getSpmc());
        detail.put("zk", dataBean.getZk());
        jsonArray.add(detail);
        return jsonArray.toJSONString();
    }
    /**
     *
     * 将skuList中的指定元素数量加1并置于第一个位置。
     *
     * @param list 商品列表
     * @param dataBean 商品信息实体类
     * @return 返回被移动的商品，如果没有找到则返回null
     */
    public WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean moveToFrontByName(List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> list, SyShowPriceListEntity.DataBean dataBean) {
        Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean element = iterator.next();
            // The match uses the goods code and both spec codes, not the barcode. dataBean's spec
            // codes are non-null because getGoods rejects empty ones.
            if (dataBean.getSpdm().equals(element.getSpdm()) && dataBean.getGg1_dm().equals(element.getGg1dm()) && dataBean.getGg2_dm().equals(element.getGg2dm())) {
                element.setSl(element.getSl() + 1);
                element.setState(STATE_UPDATE);
                // 从原位置删除元素
                iterator.remove();
                // 添加到列表开头
                list.add(0, element);
                return element; // 只移动第一个匹配的对象
            }
        }
        return null; // 如果没有找到指定名称的元素，则意味着没有改变
    }
    public boolean moveToFrontByNameDelete(List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> list,
                                           String code) {
        // Takes one unit off the first row whose barcode equals code, tells the server and
        // reorders the list. When no row matches, it returns false without sending any request.
        Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean element = iterator.next();
            // num starts as the local quantity and is replaced by the server-side count when the
            // row is in skuSet.
            double num = element.getSl();
            // 检查条码是否匹配
            if (element.getCode().equals(code)) {
                if (skuSet.contains(element)) {
                    Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator2 = skuSet.iterator();
                    while (iterator2.hasNext()) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean element2 = iterator2.next();
                        if (element2.equals(element)) {
                            num = element2.getSl();
                            if (num > 0) {
                                // The skuSet element loses one unit but never goes below zero.
                                element2.setSl(num - 1);
                            }
                            break;
                        }
                    }
                }
                //连扫调用接口，单个减1
                JSONArray jsonArray = new JSONArray();
                List<JSONObject> skuList = new ArrayList<>();
                LogUtils.i("列表sku数据===" + skuList.size());
                JSONArray skuArray = new JSONArray();
                JSONObject skuJson = new JSONObject();

                skuJson.put("mibh", element.getMibh());
                skuJson.put("gg1dm", element.getGg1dm());
                skuJson.put("gg2dm", element.getGg2dm());
                // The count sent is num minus one. A session-only row at 1 sends 0 with deleting;
                // a loaded row whose skuSet count was 6 sends 5 with updating.
                skuJson.put("sl", num - 1);
                skuJson.put("spdm", element.getSpdm());
                skuJson.put("spmc", element.getSpmc());
                if (num - 1 == 0) {
                    skuJson.put("update_status", STATE_DEL);
                } else {
                    skuJson.put("update_status", STATE_UPDATE);
                }
                skuArray.add(skuJson);

                JSONObject json = new JSONObject();
                json.put("sl", "1");
                json.put("spdm", element.getSpdm());
                json.put("spmc", element.getSpmc());
                json.put("sku", skuArray);
                jsonArray.add(json);

                // Unlike autoSave, this does not check djbh. The local change below happens at
                // once, and a failed request only shows a toast without restoring the unit.
                mModelWho.updateTaskDetail(djbh, jsonArray.toJSONString())
                        .compose(RxThreadUtils.observableToMain())
                        .subscribe(new ApiCallback<FormNullEntity>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                                addSubscription(disposable);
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

                // The local row loses one unit whatever the server reply is.
                element.setSl(element.getSl() - 1);
                // 从原位置删除元素
                iterator.remove();
                // 判断是否为删除单个商品还是删除整个商品
                if (element.getSl() > 0) {
                    // 如果仍有数量，添加到列表开头
                    list.add(0, element);
                } else {
                    // At zero the row stays out of the list, and its barcode key and the first
                    // matching codes entry go too, so the next scan of it creates a new row.
                    goodMap.remove(code);
                    Iterator<SyShowPriceListEntity.DataBean> iterator2 = codes.iterator();
                    while (iterator2.hasNext()) {
                        SyShowPriceListEntity.DataBean element2 = iterator2.next();
                        // 检查商品是否匹配，只移除第一个
                        if (element2.getSpdm().equals(element.getSpdm()) && element2.getGg1_dm().equals(element.getGg1dm()) && element2.getGg2_dm().equals(element.getGg2dm())) {
                            iterator2.remove();
                            break;
                        }
                    }
                    // 如果数量为0，不再将其加入新列表
                }
                // The caller lowers total after a true result.
                return true; // 找到并处理了第一个匹配的商品
            }
        }
        return false; // 没有找到匹配的商品
    }

    /**
     * 添加subscription
     */
    @Override
    public void addSubscription(Disposable subscription) {
        // Collects each request's Disposable into one CompositeDisposable, created on first use; a
        // null is ignored.
        if (subscription == null) {
            return;
        }
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(subscription);
    }

    /**
     * 取消订阅
     */
    @Override
    public void onUnsubscribe() {
        // Once disposed, a CompositeDisposable disposes anything added later straight away, so
        // requests started after this never deliver results.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling requests first stops their callbacks, which play sounds and touch views, from
        // running after the pool is released.
        super.onDestroy();
        onUnsubscribe();
        ((Vibrator) getSystemService(VIBRATOR_SERVICE)).cancel();
        releaseSoundPool();
    }

    @Override
    public void onBackPressed() {
        // Any listed row, even one at zero, triggers the save prompt instead of leaving directly.
        if (goodsData != null && goodsData.size() > 0) {
            showAlert();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Receivers are registered here and removed in onPause, so hardware scans reach this
        // screen only while it is in the foreground.
        registerPDAReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unRegisterPDAReceiver();
    }

    // 创建 Alert 对话框
    private void showAlert() {
        // Confirming saves through saveInfo, which also finishes the screen. Cancelling finishes
        // without writing anything.
        AlertPopuWindow alertPopuWindow = (AlertPopuWindow) new XPopup.Builder(this)
                .asCustom(new AlertPopuWindow(this, "温馨提示", "是否保存商品明细?"));
        alertPopuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveInfo();
            }
        });
        alertPopuWindow.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        alertPopuWindow.show();
    }

    // 广播接收器
    private String SCAN_DJ_ACTION = "com.android.server.f8laike";

    /**
     * Receives the action that boardCastSetting configures and reads the barcode from the
     * scannerdata extra.
     */
    private BroadcastReceiver pdaDongjiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (SCAN_DJ_ACTION.equals(action)) {
                String code = intent.getStringExtra("scannerdata");
                Log.i("ypk", "onReceive: code=" + code);
                getPDAScanResult(code);
            }
        }
    };
    private BroadcastReceiver mReceiverUROVO = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.i("onReceive", "action:" + action);
            if (ACTION_RECEIVED_UROVO.equals(action)) {//UROVO
                byte[] barcode = intent.getByteArrayExtra(DECODE_DATA_TAG);
                int barcodeLen = intent.getIntExtra(BARCODE_LENGTH_TAG, 0);
                // The length is checked against the byte array so the String constructor cannot
                // throw. A missing length extra defaults to 0 and yields an empty string, which
                // still goes on to getPDAScanResult.
                if (barcode == null || barcodeLen < 0 || barcodeLen > barcode.length) {
                    return;
                }
                // The bytes decode with the platform default charset, which is UTF-8 on Android.
                String scanResult = new String(barcode, 0, barcodeLen);
                Log.i("onReceive", "scanResult:" + scanResult);
                getPDAScanResult(scanResult);
            } else if (RES_ACTION.equals(action)) {  // IData 扫描
                String value = intent.getStringExtra("value");
                Log.e("TAG", value);
                if (value == null || value.isEmpty()) {
                    return;
                }
                getPDAScanResult(value);
            }
        }
    };
    private static final String RES_ACTION = "android.intent.action.SCANRESULT";
    /**
     * Sunmi broadcasts carry the barcode in the data extra.
     */
    private BroadcastReceiver pdaReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_DATA_CODE_RECEIVED.equals(intent.getAction())) {
                String code = intent.getStringExtra("data");
                getPDAScanResult(code);
            }
        }
    };

    private void boardCastSetting() {
        // Sends a settings broadcast whose extras name SCAN_DJ_ACTION as the barcode action and
        // scannerdata as the extra key, matching what pdaDongjiReceiver listens for. It also turns
        // on sound and vibration and sets no end character.
        Intent intent = new Intent("com.android.scanner.service_settings");
        intent.putExtra("action_barcode_broadcast", SCAN_DJ_ACTION);
        intent.putExtra("barcode_send_mode", "BROADCAST");
        intent.putExtra("key_barcode_broadcast", "scannerdata");
        intent.putExtra("sound_play", true);
        intent.putExtra("viberate", true);
        intent.putExtra("endchar", "NONE");
        sendBroadcast(intent);
    }

    public void registerPDAReceiver() {
        // Only the first device check that matches registers a receiver. On other devices none is
        // registered, and only wedge input and the camera deliver scans.
        if (XDUtils.isSunMiDevice()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API level TIRAMISU the export flag is passed, since these scans arrive as
                // broadcasts from another app; the other branches use the plain call.
                registerReceiver(pdaReceiver, new IntentFilter(ACTION_DATA_CODE_RECEIVED), RECEIVER_EXPORTED);
            } else {
                registerReceiver(pdaReceiver, new IntentFilter(ACTION_DATA_CODE_RECEIVED));
            }
        } else if (XDUtils.isSEUICDevice()) {
            IntentFilter intentFilter = new IntentFilter(SCAN_DJ_ACTION);
            // Priority 1000 puts this receiver ahead of lower-priority ones for ordered
            // broadcasts.
            intentFilter.setPriority(1000);
            registerReceiver(pdaDongjiReceiver, intentFilter);
        } else if (XDUtils.isUROVODevice()) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ACTION_RECEIVED_UROVO);
            registerReceiver(mReceiverUROVO, intentFilter);
        } else if (XDUtils.isIData()) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(RES_ACTION);
            registerReceiver(mReceiverUROVO, intentFilter);
        }
    }

    public void unRegisterPDAReceiver() {
        // The device checks run in the same order as in registerPDAReceiver, so the receiver
        // removed is the one that was registered. unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        if (XDUtils.isSunMiDevice()) {
            unregisterReceiver(pdaReceiver);
        } else if (XDUtils.isSEUICDevice()) {
            unregisterReceiver(pdaDongjiReceiver);
        } else if (XDUtils.isUROVODevice() || XDUtils.isIData()) {
            unregisterReceiver(mReceiverUROVO);
        }
    }
}
