/*
 * Runs a continuous scanning screen that builds a list of goods rows for one document and keeps
 * the server copy of that document in step, one scan at a time. Codes arrive from the camera
 * through onScanResult, from handheld scanner broadcasts, or from a Bluetooth scanner typing into
 * editCode. The broadcast and Bluetooth paths go through getPDAScanResult, which either takes one
 * unit off a row (delete mode) or calls getGoods. getGoods looks the code up on the server,
 * refreshList merges the result into goodsData and the running totals, and autoSave pushes the
 * change; showToast2 rolls the local change back when the server refuses it. goodsData, goodMap,
 * codes, skuSet, total, skuNum and mibh are shared by all these paths, and saveInfo finally copies
 * every row with a nonzero quantity into the local database and finishes with RESULT_OK.
 */
package com.galronex.f8laike.view.activity.scanning;

import android.annotation.SuppressLint;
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
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.customview.LastItemBottomDecoration;
import com.galronex.f8laike.customview.popuwindow.AlertPopuWindow;
import com.galronex.f8laike.databinding.QrCode2ActivityNewBinding;
import com.galronex.f8laike.db.DaoUtilsStore;
import com.galronex.f8laike.db.GoodsDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.WholesaleDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.purchase.StockCkpdModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.BluetoothUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.RxThreadUtils;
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
 * Hooks into BaseScanActivity by supplying the view-binding root and the preview surface,
 * receiving decoded camera codes in onScanResult, and calling its pauseScan, resumeScan and
 * toggleFlash.
 */
public class QRCodeContinuousActivity extends BaseScanActivity {


    /**
     * Quiet period in milliseconds that the Bluetooth input watcher waits after the last keystroke
     * before it treats editCode as one complete code.
     */
    private static final long DELAY = 100L;
    /**
     * Broadcast action that pdaReceiver filters on when XDUtils.isSunMiDevice() holds; the code is
     * read from the "data" extra.
     */
    private static String ACTION_DATA_CODE_RECEIVED = "com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED";
    /**
     * Action for the byte-array scan broadcast handled by mReceiverUROVO, whose payload sits under
     * DECODE_DATA_TAG and its length under BARCODE_LENGTH_TAG.
     */
    private static String ACTION_RECEIVED_UROVO = "android.intent.ACTION_DECODE_DATA";

    private QrCode2ActivityNewBinding binding;


    /**
     * The layout comes from view binding, so binding is set here and both getPreviewView and the
     * flashlight handler read their views through it.
     */
    @Override
    protected View getLayoutViewBinding() {
        binding = QrCode2ActivityNewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Reads binding, so it only works after getLayoutViewBinding has inflated the layout.
     */
    @Override
    protected PreviewView getPreviewView() {
        return binding.previewView;
    }

    /**
     * Toggled by the ll_code_delete button; while true, broadcast and Bluetooth codes take one
     * unit off the matching row instead of adding one. Camera scans ignore it because onScanResult
     * calls getGoods directly.
     */
    private boolean isCodeDelete = false;
    private boolean isBluetooth; //是否单独蓝牙扫码
    private String whoType;
    private StockCkpdModel mModelCkpd;

    /**
     * Returns 0 because the content view is supplied by getLayoutViewBinding instead.
     */
    @Override
    public int getLayoutId() {

        return 0;
    }


    @Override
    protected void initViews() {

        // Each of the six string extras below is replaced by "" when it is missing or empty, so
        // the request calls get empty strings rather than null. getMainData runs only when there
        // is an intent, since it needs djbh.
        Intent intent = getIntent();
        if (intent != null) {

            isBluetooth = intent.getBooleanExtra("IS_BLUETOOTH", false);
            whoType = intent.getStringExtra("wholesale_type");
            // getMainData, getGoods and the update calls all go through mModelCkpd, whatever the
            // type.
            mModelCkpd = new StockCkpdModel();


            khdm = intent.getStringExtra("khdm");
            if (TextUtils.isEmpty(khdm)) khdm = "";
            djbh = intent.getStringExtra(Constants.DJBH);
            if (TextUtils.isEmpty(djbh)) djbh = "";

            qdCode = intent.getStringExtra("QDCODE");
            if (TextUtils.isEmpty(qdCode)) qdCode = "";
            ckdm = intent.getStringExtra("CKDM");
            if (TextUtils.isEmpty(ckdm)) ckdm = "";
            xdjg = intent.getStringExtra("XDJG");
            if (TextUtils.isEmpty(xdjg)) xdjg = "";
            discountTv = intent.getStringExtra("DISCOUNT");
            if (TextUtils.isEmpty(discountTv)) discountTv = "";


            // Loads the document's existing rows into skuSet and seeds mibh. The call is
            // asynchronous, so a scan can arrive before it finishes.
            getMainData();
        }

        initList();
        // Must run before any scan result arrives, since every success and failure path plays a
        // sound from soundPool.
        initPool();
        initView();
    }

    private XDLoadingDialog.Imp loading;
    private String khdm;
    private String djbh;
    private String qdCode;
    private String ckdm;
    private String xdjg;
    private String discountTv;


    /**
     * Loads a failure sound and a success sound; play() later takes the sample IDs returned here.
     * Ten streams let beeps overlap when scans come quickly.
     */
    private void initPool() {
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
        soundPool = new SoundPool.Builder()
                .setMaxStreams(10)
                .setAudioAttributes(attributes)
                .build();
        soundFailed = soundPool.load(this, R.raw.music, 1);
        soundScan = soundPool.load(this, R.raw.scan2, 1);
    }

    /**
     * Pauses playing streams and frees the pool; setting soundPool to null makes a second call do
     * nothing.
     */
    private void releaseSoundPool() {
        if (soundPool != null) {
            soundPool.autoPause();
            soundPool.release();
            soundPool = null;
        }
    }

    @Override
    protected void onScanResult(String code) {
        LogUtils.d("扫描结果: " + code);
        // Camera scanning stops here and restarts only in getGoods's onFinish, so camera codes are
        // looked up one at a time.
        pauseScan();
        currCode = code;
        getGoods(code);
    }

    private void initView() {
        // tvTotla and tvInfraredTotla always show the same total; the infrared/Bluetooth branch
        // below decides which one is visible.
        tvTip = findViewById(R.id.tv_tip);
        tvTotla = findViewById(R.id.tv_sm_total);
        tvInfraredTotla = findViewById(R.id.tv_hw_total);
        editCode = findViewById(R.id.editCode);

        findViewById(R.id.mo_scanner_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }

        });
        findViewById(R.id.ivFlashlight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the torch state and mirrors it in the icon's selected state.
                flashOn = !flashOn;
                toggleFlash(flashOn);
                binding.ivFlashlight.setSelected(flashOn);

            }
        });
        //判断是否为红外扫码,
        if (XDUtils.isInfraredDevice() || isBluetooth) {
            // The scanner service is told to broadcast its results on SCAN_DJ_ACTION, which is
            // what pdaDongjiReceiver listens for.
            if (XDUtils.isSEUICDevice()) {
                boardCastSetting();
            }
            // With a hardware or Bluetooth scanner, the camera frame and its counter are hidden
            // and the infrared panel, with its own counter and delete toggle, is shown.
            findViewById(R.id.flQRView).setVisibility(View.GONE);
            findViewById(R.id.ll_sm_total).setVisibility(View.GONE);
            findViewById(R.id.llInfrared).setVisibility(View.VISIBLE);

            ImageView ivDelete = (ImageView) findViewById(R.id.iv_code_delete);
            findViewById(R.id.ll_code_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isCodeDelete = !isCodeDelete;
                    if (isCodeDelete) {
                        ivDelete.setImageResource(R.mipmap.ic_ck2_select);
                    } else {
                        ivDelete.setImageResource(R.mipmap.ic_ck2_unselect);
                    }
                }
            });


            // Bluetooth scanners act as keyboards, so editCode keeps focus to receive their
            // keystrokes while the soft keyboard stays hidden.
            if (isBluetooth) {
                editCode.requestFocus();
                editCode.setCursorVisible(true);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                editCode.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        // Every change cancels the pending completion, so only the last change in
                        // a burst leads to a lookup.
                        if (inputFinishRunnable != null) {
                            handler.removeCallbacks(inputFinishRunnable);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // For example, a scanner types "6901234" in quick succession: each
                        // character re-posts this runnable, and it runs once, 100 ms after the
                        // last character, reading the whole trimmed text at that moment. Clearing
                        // editCode elsewhere also fires the watcher, but empty text is ignored.
                        inputFinishRunnable = () -> {
                            String inputText = editCode.getText().toString().trim();
                            if (!inputText.isEmpty()) {
                                inputText = BluetoothUtils.removeNewline(inputText);
                                LogUtils.d("TAG", "输入完成，内容是: " + inputText);
                                getPDAScanResult(inputText);
                            }
                        };
                        handler.postDelayed(inputFinishRunnable, DELAY);
                    }
                });
            }
        }
        // Sets the counters to their starting values, which are 0 at this point.
        tvTotla.setText(total + "");
        tvTip.setText("总数：" + total + "，SKU数：" + skuNum);
        tvInfraredTotla.setText(total + "");
        // Confirm saves the list locally and leaves the screen.
        findViewById(R.id.tv_sure).setOnClickListener(view -> {
            saveInfo();
        });
    }

    /**
     * Fetches the existing detail of document djbh. The returned rows seed skuSet, which getDetail
     * and moveToFrontByNameDelete use to tell rows already on the document from new ones. They
     * also seed mibh, which new rows number themselves from.
     */
    private void getMainData() {
        loading = XDLoadingDialog.build(this, "").setTag(this.getClass().toString());
        loading.show();
        // The second argument is Integer.MAX_VALUE written as a string.
        mModelCkpd.getCkpdDetail("1", "2147483647", djbh, "0").compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<WholesaleDetailEntity>() {
            @Override
            public void onSuccess(WholesaleDetailEntity entity) {
                if (entity != null) {
                    WholesaleDetailEntity.Detail data = entity.getData();
                    if (data != null) {
                        WholesaleDetailEntity.Detail.PageDetail detail_page = data.getDetail_page();
                        if (detail_page != null) {

                            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> data1 = detail_page.getData().getData();

                            ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> list = new ArrayList<>(data1);
                            // If getMaxMibh returns 7, refreshList then numbers new rows "8", "9"
                            // and so on.
                            mibh = NumberUtils.getMaxMibh(list);
                            // Membership tests on skuSet rely on SkuBean's equals and hashCode.
                            // When any level of the response is null, nothing is stored and skuSet
                            // stays empty.
                            skuSet = new HashSet<>(list);

                            loading.dismiss();
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, String message, Object object) {
                showToast(message);
                loading.dismiss();

            }

            @Override
            public void onSubscribe(Disposable d) {
                // Tracked so that onDestroy can dispose the request.
                addSubscription(d);

            }

            @Override
            public void onFinish() {
                loading.dismiss();
            }
        });
    }

    /**
     * Replaces the whole local table with the current list: deleteAll runs first and the rows are
     * then inserted together, so the stored data holds only this screen's rows. Rows with quantity
     * zero are skipped, but negative quantities are kept because the test uses Math.abs.
     */
    private void saveInfo() {
        Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = adapter.getData().iterator();
        DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll(); //清空数据
        List<GoodsDetailBean> list = new ArrayList<>();
        while (iterator.hasNext()) {
            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean next = iterator.next();
            if (Math.abs(next.getSl()) > 0) {
                GoodsDetailBean skuInfor = new GoodsDetailBean();
                skuInfor.setZjf(next.getZjf());
                skuInfor.setSpdm(next.getSpdm());
                skuInfor.setSpmc(next.getSpmc());
                // The quantity is truncated to int, while je uses the double. For example, sl 3
                // and dj "12.5" store dj 12.5 and je 37.5. dj and zk go through
                // Double.parseDouble, which throws on a string that is not a number.
                skuInfor.setSl((int) next.getSl());
                skuInfor.setGg1_dm(next.getGg1dm());
                skuInfor.setGg1_mc(next.getGg1mc());
                skuInfor.setGg2_dm(next.getGg2dm());
                skuInfor.setGg2_mc(next.getGg2mc());
                double price = Double.parseDouble(next.getDj());
                skuInfor.setDj(price);
                skuInfor.setBzj(next.getBzj() + "");
                skuInfor.setZk(Double.parseDouble(next.getZk()));
                skuInfor.setCkj(next.getCkj() + "");
                skuInfor.setGgwz2(next.getGgwz2());
                skuInfor.setBig_img(next.getBig_img());
                skuInfor.setIsbh(next.getIsbh());
                skuInfor.setJe(next.getSl() * price);
                skuInfor.setPcdm(next.getPcdm());
                skuInfor.setPcmc(next.getPcdm());
                list.add(skuInfor);
            }

        }
        DaoUtilsStore.getInstance().getUserDaoUtils().insertMultiple(list, this);

        // No extras are attached; the rows travel only through the database.
        Intent intent1 = new Intent();
        setResult(RESULT_OK, intent1);
        finish();
    }

    private QRCodeEditAdapter adapter;
    private List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> goodsData;
    EditText editCode;

    private void initList() {
        // goodsData is the list handed to the adapter; later code edits goodsData and then calls
        // notify on the adapter.
        goodsData = new ArrayList<>();
        RecyclerView recyclerView = findViewById(R.id.rv_sm_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new QRCodeEditAdapter(goodsData);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new LastItemBottomDecoration(this, 74));
        adapter.setInputType(true);
        // The flag is the same condition initView uses to show the infrared panel.
        adapter.setEditNum(XDUtils.isInfraredDevice() || isBluetooth);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List data = adapter.getData();
                // Guards against a position that no longer exists in the data.
                if (data.size() > position) {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean item = (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean) data.get(position);
                    int id = view.getId();
                    // Plus adds one unit to the row and one to total.
                    if (id == R.id.iv_add) {   //增加
                        double sl = item.getSl();
                        item.setSl(sl + 1);
                        total++;
                        adapter.notifyItemChanged(position);
                    } else if (id == R.id.iv_subtract) {//减少
                        double sl = item.getSl();
                        // Minus stops at 1, so this button never takes a row to zero.
                        if (sl > 1) {
                            item.setSl(sl - 1);
                            total--;
                            adapter.notifyItemChanged(position);
                        }
                    } else if (id == R.id.iv_qr_delete) {
                        // Delete removes the row, its barcode key in goodMap and every codes entry
                        // with the same goods code and both spec codes, so a new scan of that item
                        // creates a fresh row. total then loses the row's whole quantity: total 5
                        // with a row of 2 leaves 3. None of these click edits is sent to the
                        // server.
                        adapter.remove(item);
                        goodMap.remove(item.getCode());
                        Iterator<SyShowPriceListEntity.DataBean> iterator = codes.iterator();
                        while (iterator.hasNext()) {
                            SyShowPriceListEntity.DataBean code = iterator.next();
                            if (code.getSpdm().equals(item.getSpdm())
                                    &&
                                    code.getGg1_dm().equals(item.getGg1dm())
                                    &&
                                    code.getGg2_dm().equals(item.getGg2dm())) {
                                iterator.remove();
                            }
                        }
                        LogUtils.i(total + "====" + item.getSl());
                        total = (int) (total - item.getSl());
                    }
                    tvTotla.setText(total + "");
                    tvInfraredTotla.setText(total + "");
                }

            }
        });
        // Called when a quantity is typed into a row; total is rebuilt from scratch rather than
        // adjusted.
        adapter.setOnTextChangeListener(new QRCodeEditAdapter.OnTextChangeListener() {
            @Override
            public void onTextChanged(double value, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean) {
                Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = adapter.getData().iterator();

                int totla = 0;
                while (iterator.hasNext()) {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean next = iterator.next();
                    // += on an int narrows at each step: rows of 1.5 and 2 give (int) 1.5 = 1,
                    // then (int) (1 + 2.0) = 3.
                    totla += next.getSl();
                }
                total = totla;
                LogUtils.i("========" + totla);
                tvTotla.setText(totla + "");
                tvInfraredTotla.setText(total + "");
            }
        });

    }


    /**
     * Entry point for hardware-scanner and Bluetooth codes.
     */
    protected void getPDAScanResult(String code) {
        currCode = code;
        // In delete mode nothing is looked up on the server first; the code must equal the barcode
        // a row was created with.
        if (isCodeDelete) {
            // 更新值
            editCode.setText("");
            boolean moveToFront = moveToFrontByNameDelete(goodsData, code);
            if (moveToFront) {
                // total drops by one only when a row held the code; otherwise the scan is silently
                // ignored.
                total--;
                tvInfraredTotla.setText(total + "");
                adapter.notifyDataSetChanged();
            }

        } else {
            getGoods(code);
        }
    }


    /**
     * Rows loaded from the document in getMainData; getDetail and moveToFrontByNameDelete adjust
     * their quantities as scans add or remove units.
     */
    private HashSet<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuSet = new HashSet<>();

    /**
     * Failure feedback: plays soundFailed, then shows the message.
     */
    private void showToast(String msg) {
        soundPool.play(soundFailed, 1, 1, 0, 0, 1);
        ToastUtils.showShort(msg);
    }

    /**
     * Takes back a scan the server rejected: the row with that barcode loses one unit, or
     * leaves the list and both key collections when it had one. total drops by one.
     */
    private void showToast2(String msg, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean) {
        soundPool.play(soundFailed, 1, 1, 0, 0, 1);
        ToastUtils.showShort(msg);
        // Removal goes through the iterator, so goodsData can shrink while it is being walked.
        Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = goodsData.iterator();
        while (iterator.hasNext()) {
            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean next = iterator.next();
            if (next.getCode().equals(bean.getCode())) {
                if (next.getSl() > 1) {
                    next.setSl(next.getSl() - 1);
                } else {
                    iterator.remove();
                    goodMap.remove(next.getCode());
                    Iterator<SyShowPriceListEntity.DataBean> codeIterator = codes.iterator();
                    while (codeIterator.hasNext()) {
                        SyShowPriceListEntity.DataBean codeBean = codeIterator.next();
                        if (codeBean.getSpdm().equals(next.getSpdm())
                                && codeBean.getGg1_dm().equals(next.getGg1dm())
                                && codeBean.getGg2_dm().equals(next.getGg2dm())) {
                            codeIterator.remove();
                        }
                    }
                }
                total--;
                tvInfraredTotla.setText(total + "");
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Values sent as update_status in the detail updates, set on rows by refreshList,
     * moveToFrontByName, getDetail and moveToFrontByNameDelete.
     */
    private final String STATE_INS = "inserting"; //添加
    private final String STATE_DEL = "deleting"; //删除
    private final String STATE_UN = "unchanged"; //不变
    private final String STATE_UPDATE = "updating"; //更新
    /**
     * Last code handed to getGoods or getPDAScanResult; getGoods's onFailure shows it.
     */
    private String currCode = "";

    /**
     * Looks up one scanned code with a quantity of one. The body is a one-element array {"sptm":
     * code, "sl": 1, "syfs": "sm"}, sent along with the document and customer fields from the
     * intent. The result reaches showTip only when status is 1 and every returned entry has both
     * spec codes; otherwise a failure toast is shown and the list is left unchanged.
     */
    @SuppressLint("SetTextI18n")
    private void getGoods(String code) {
        currCode = code;
        JSONArray array = new JSONArray();
        JSONObject object = new JSONObject();
        object.put("sptm", code);
        object.put("sl", 1);
        object.put("syfs", "sm");
        array.add(object);
        mModelCkpd.getGoodPriceList(array.toJSONString(), khdm, "", "0", djbh, whoType, qdCode, ckdm, xdjg, discountTv).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<SyShowPriceListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(SyShowPriceListEntity entity) {

                if (entity != null) {
                    if (entity.getStatus() == 1 && entity.getData() != null && entity.getData().size() > 0) {
                        for (SyShowPriceListEntity.DataBean it : entity.getData()) {
                            // A single entry without either spec code rejects the whole response.
                            if (TextUtils.isEmpty(it.getGg1_dm()) || TextUtils.isEmpty(it.getGg2_dm())) {
                                showToast("条码无效");
                                return;
                            }
                        }
                        showTip(code, entity);
                    } else if (entity.getStatus() == 0) {
                        showToast(entity.getMessage());
                    } else {
                        showToast("没有对应的商品信息");
                    }
                }
            }

            @Override
            public void onFailure(int code, String message, Object data) {
                // Shows currCode, the most recently set code, rather than the server message.
                showToast(currCode);
            }

            @Override
            public void onFinish() {
                // Clears the Bluetooth input field and restarts the camera scanning that
                // onScanResult paused.
                editCode.setText("");
                resumeScan(); // 在请求结束后恢复扫描
            }
        });

    }

    private int soundFailed; // 导入本地的音乐
    private int soundScan;
    private SoundPool soundPool; // 声明一个SoundPool
    /**
     * Running unit count across all rows; skuNum counts the distinct rows that scans have added.
     */
    private int total = 0;

    private TextView tvTotla;
    TextView tvTip;
    private TextView tvInfraredTotla;
    private int skuNum = 0;    //sku数量

    /**
     * Uses only the first returned entry. An entry with neither spec code is reported as missing.
     * Otherwise the row is updated locally first and saved afterwards, so autoSave sends the
     * quantity that refreshList has just set.
     */
    @SuppressLint("SetTextI18n")
    private void showTip(String msgText, SyShowPriceListEntity
            entity) {
        LogUtils.i("连扫成功=====");
        List<SyShowPriceListEntity.DataBean> data = entity.getData();
        if (data != null && data.size() > 0) {
            SyShowPriceListEntity.DataBean dataBean = data.get(0);

            if (dataBean != null) {
                if (TextUtils.isEmpty(dataBean.getGg1_dm()) && TextUtils.isEmpty(dataBean.getGg2_dm())) {
                    ToastUtils.showShort("条码不存在");
                    soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                } else {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = refreshList(msgText, entity);
                    autoSave(msgText, dataBean, skuBean);
                }
            }

        }


    }

    /**
     * Maps a scanned barcode to the row it created; entries are removed together with their row.
     */
    HashMap<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> goodMap = new HashMap<>();
    /**
     * Price entries already turned into rows; refreshList checks it with contains, so whether a
     * repeat scan merges into an existing row depends on DataBean.equals.
     */
    private List<SyShowPriceListEntity.DataBean> codes = new ArrayList<>();

    /**
     * Adds one unit for the scan. A known entry bumps its row through moveToFrontByName, and an
     * unknown one becomes a new row at the top with the response's quantity and the next mibh.
     * total rises by one even when no row changes, while skuNum rises only for new rows. Returns
     * the row that was touched, or null.
     */
    @SuppressLint("SetTextI18n")
    private WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean refreshList(String code, SyShowPriceListEntity entity) {
        total = total + 1;
        List<SyShowPriceListEntity.DataBean> data = entity.getData();
        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean itemGnPrice = null;
        if (data != null && data.size() > 0) {
            SyShowPriceListEntity.DataBean dataBean = data.get(0);

            if (codes.contains(dataBean)) {
                itemGnPrice = moveToFrontByName(goodsData, dataBean);

            } else {
                if (dataBean != null) {
                    codes.add(dataBean);

                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                    // The row keeps the barcode that created it; showToast2 and delete-mode scans
                    // match rows only by this code.
                    skuBean.setCode(code);
                    skuBean.setSpmc(dataBean.getSpmc());
                    skuBean.setSpdm(dataBean.getSpdm());
                    skuBean.setGg1mc(dataBean.getGg1_mc());
                    skuBean.setGg2mc(dataBean.getGg2_mc());
                    skuBean.setGg1dm(dataBean.getGg1_dm());
                    skuBean.setGg2dm(dataBean.getGg2_dm());
                    skuBean.setZjf(dataBean.getZjf());
                    // Pre-increment: with mibh 7, this row gets "8" and mibh becomes 8.
                    skuBean.setMibh(String.valueOf(++mibh));
                    skuBean.setState(STATE_INS);
                    skuBean.setSl(dataBean.getSl());
                    skuBean.setZk(dataBean.getZk() + "");
                    skuBean.setBzj(dataBean.getBzj());
                    skuBean.setCkj(dataBean.getCkj() + "");
                    skuBean.setDj(dataBean.getDj() + "");
                    goodMap.put(code, skuBean);
                    skuNum++;
                    goodsData.add(0, skuBean);
                    itemGnPrice = skuBean;
                }
            }

        }

        // Success sound, played on both the merge and the new-row path.
        soundPool.play(soundScan, 1, 1, 0, 0, 1);
        adapter.notifyDataSetChanged();
        tvTip.setText("总数：" + total + "，SKU数：" + skuNum);
        LogUtils.i("总数：" + total + "，SKU数：" + skuNum);
        tvTotla.setText(total + "");
        tvInfraredTotla.setText(total + "");


        return itemGnPrice;

    }


    /**
     * Finds the first row with the same goods code and both spec codes, adds one unit, marks it
     * updating and moves it to index 0 so the latest scan shows on top. Returns null when no row
     * matches, leaving the list as it was; returning right after the move keeps the iterator from
     * being used on the changed list.
     */
    public WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean moveToFrontByName(List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> list,
                                                                                         SyShowPriceListEntity.DataBean targetName) {
        Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = list.iterator();

        while (iterator.hasNext()) {
            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean item = iterator.next();
            if (targetName.getSpdm().equals(item.getSpdm())
                    &&
                    targetName.getGg1_dm().equals(item.getGg1dm())
                    &&
                    targetName.getGg2_dm().equals(item.getGg2dm())
            ) {
                double sl = item.getSl();
                item.setSl(sl + 1);
                item.setState(STATE_UPDATE);
                iterator.remove();
                list.add(0, item);
                return item;
            }
        }

        return null;
    }

    /**
     * Highest row number so far, seeded by getMainData and advanced by refreshList.
     */
    private int mibh;

    /**
     * Sends the one-row change at once. Without a document number nothing is sent and the local
     * change stays. A status other than 1, or a failed request, calls showToast2, which undoes the
     * unit that refreshList added.
     */
    private void autoSave(String code, SyShowPriceListEntity.DataBean entity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean) {

        if (TextUtils.isEmpty(djbh)) return;
        String jsonDetail = getDetail(entity, bean);
        LogUtils.i("更新明细====" + jsonDetail);

        mModelCkpd.updateDocment(djbh, jsonDetail).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<FormNullEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(FormNullEntity baseBean) {
                LogUtils.json(baseBean);
                if (baseBean.getStatus() != 1) {
                    showToast2(baseBean.getMessage(), bean);
                }
            }

            @Override
            public void onFailure(int code, String message, Object data) {
                showToast2(message, bean);
            }

            @Override
            public void onFinish() {

            }
        });


    }


    /**
     * Builds a one-element JSON array describing the scanned row. For a row already on the
     * document (found in skuSet), the loaded copy is raised by one and that count is sent as num,
     * marked updating: a loaded quantity of 4 goes out as 5. Other rows send their on-screen
     * quantity with their current state, which is inserting after a first scan and updating after
     * a repeat. Prices come from the lookup response, names and codes from the row, and most
     * fields are written twice under two key spellings.
     */
    private String getDetail(SyShowPriceListEntity.DataBean tipMsg, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean msg) {
        JSONArray Array = new JSONArray();
        JSONObject obj = new JSONObject();
        Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = skuSet.iterator();
        if (skuSet.contains(msg)) {
            LogUtils.i("修改商品");
            //修改
            while (iterator.hasNext()) {
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean next = iterator.next();
                if (next != null && next.equals(msg)) {
                    // The loaded copy's quantity is the one sent, not msg's.
                    next.setSl(next.getSl() + 1);
                    obj.put("num", next.getSl());
                    msg.setState(STATE_UPDATE);
                    LogUtils.i("修改商品" + next.getSl());
                    break;
                }
            }
            msg.setState(STATE_UPDATE);
        } else {
            obj.put("num", msg.getSl());
            LogUtils.i("新增商品");
        }
        obj.put("update_status", msg.getState());
        obj.put("SkuPrice", tipMsg.getDj());
        obj.put("price", tipMsg.getDj());
        obj.put("SizeCode", msg.getGg2dm());
        obj.put("size_code", msg.getGg2dm());
        obj.put("SizeName", msg.getGg2mc());
        obj.put("size_name", msg.getGg2mc());
        obj.put("ColorCode", msg.getGg1dm());
        obj.put("color_code", msg.getGg1dm());
        obj.put("ColorName", msg.getGg1mc());
        obj.put("color_name", msg.getGg1mc());
        obj.put("GoodsCode", msg.getSpdm());
        obj.put("goods_code", msg.getSpdm());
        obj.put("GoodsName", msg.getSpmc());
        obj.put("goods_name", msg.getSpmc());
        obj.put("gg1dm", msg.getGg1dm());
        obj.put("gg2dm", msg.getGg2dm());
        obj.put("bz", msg.getBz());
        obj.put("goods_bz", msg.getBz());
        obj.put("bzj", tipMsg.getBzj());
        obj.put("ckj", tipMsg.getCkj());
        obj.put("dj", tipMsg.getDj());
        obj.put("je", msg.getJe());
        obj.put("spdm", msg.getSpdm());
        obj.put("spmc", msg.getSpmc());
        obj.put("zk", tipMsg.getZk());
        Array.add(obj);
        return Array.toJSONString();

    }


    /**
     * Extra keys of mReceiverUROVO's byte-array broadcast: the decoded bytes and how many of them
     * are valid.
     */
    public static final String BARCODE_LENGTH_TAG = "length";
    public static final String DECODE_DATA_TAG = "barcode";

    /**
     * Takes one unit off the first row whose barcode equals code and reports it to the server.
     * Returns false, without any request, when no row has the code. The local row changes at once
     * whatever the server replies; a failure only shows a toast.
     */
    public boolean moveToFrontByNameDelete(List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> list,
                                           String code) {
        Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean item = iterator.next();
            // sl starts as the row's on-screen quantity. When the row is in skuSet, it is replaced
            // by the loaded copy's quantity read before that copy's decrement, so the count sent
            // follows the document's figure.
            double sl = item.getSl();
            if (item.getCode().equals(code)) {
                if (skuSet.contains(item)) {
                    Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator1 = skuSet.iterator();
                    while (iterator1.hasNext()) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean next = iterator1.next();
                        if (next.equals(item)) {
                            sl = next.getSl();
                            if (sl > 0) {
                                next.setSl(sl - 1);
                            }
                            break;
                        }
                    }
                }
            } else {
                continue;
            }

            JSONArray array1 = new JSONArray();
            List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuList = new ArrayList<>();
            LogUtils.i("列表sku数据===" + skuList.size());

            JSONArray sku = new JSONArray();
            JSONObject item1 = new JSONObject();
            item1.put("mibh", item.getMibh());
            item1.put("gg1dm", item.getGg1dm());
            item1.put("gg2dm", item.getGg2dm());
            // The count sent is sl - 1: a new row of 1 goes out as 0 with deleting, and a loaded
            // copy at 5 goes out as 4 with updating.
            item1.put("sl", sl - 1);
            item1.put("spdm", item.getSpdm());
            item1.put("spmc", item.getSpmc());
            if ((sl - 1) == 0) {
                item1.put("update_status", STATE_DEL);
            } else {
                item1.put("update_status", STATE_UPDATE);
            }

            sku.add(item1);
            // Request shape: [{"sl": "1", "spdm": ..., "spmc": ..., "sku": [row]}].
            JSONObject json = new JSONObject();
            json.put("sl", "1");
            json.put("spdm", item.getSpdm());
            json.put("spmc", item.getSpmc());
            json.put("sku", sku);
            array1.add(json);

            mModelCkpd.updateDocment(djbh, array1.toJSONString()).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<FormNullEntity>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addSubscription(d);
                }

                @Override
                public void onSuccess(FormNullEntity baseBean) {
                    if (baseBean.getStatus() != 1) {
                        ToastUtils.showShort(baseBean.getMessage());
                    }
                }

                @Override
                public void onFailure(int code, String message, Object data) {
                    ToastUtils.showShort(message);
                }

                @Override
                public void onFinish() {

                }
            });

            // The local quantity drops by one. A row still above zero moves to the top; one at
            // zero is dropped together with its goodMap key and the first matching codes entry.
            // Returning right after keeps the iterator from being used on the changed list.
            item.setSl(item.getSl() - 1);
            iterator.remove();
            if (item.getSl() > 0) {
                list.add(0, item);
            } else {
                goodMap.remove(code);
                Iterator<SyShowPriceListEntity.DataBean> iterator1 = codes.iterator();
                while (iterator1.hasNext()) {
                    SyShowPriceListEntity.DataBean codeBean = iterator1.next();
                    if (
                            codeBean.getSpdm().equals(item.getSpdm())
                                    &&
                                    codeBean.getGg1_dm().equals(item.getGg1dm())
                                    &&
                                    codeBean.getGg2_dm().equals(item.getGg2dm())) {
                        iterator1.remove();
                        break;
                    }

                }
            }

            return true;
        }
        return false;
    }

    /**
     * 处理request
     */
    private CompositeDisposable compositeDisposable;


    /**
     * Collects request subscriptions from every callback's onSubscribe; the container is created
     * on first use, and null is ignored.
     */
    @Override
    public void addSubscription(Disposable d) {
        if (d == null) return;
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(d);
    }

    /**
     * Disposes all tracked requests at once; RxJava's CompositeDisposable then disposes anything
     * added later straight away.
     */
    @Override
    public void onUnsubscribe() {
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }


    /**
     * Pending requests are disposed before the sound pool is released, so their callbacks stop
     * before soundPool becomes null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        onUnsubscribe();
        ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).cancel();
        releaseSoundPool();

    }

    /**
     * With rows on screen, back asks whether to save instead of leaving: confirming runs saveInfo,
     * and cancelling keeps the screen open.
     */
    @Override
    public void onBackPressed() {
        if (goodsData != null && goodsData.size() > 0) {
            showAlert();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Scanner receivers are live only while the screen is in the foreground; onPause removes them.
     */
    @Override
    protected void onResume() {
        super.onResume();
        registerPDAReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unRegisterPDAReceiver();
    }

    /**
     * The cancel listener is empty, so the dialog just closes and nothing is saved or discarded.
     */
    private void showAlert() {
        AlertPopuWindow alertPopuWindow = (AlertPopuWindow) new XPopup.Builder(this).asCustom(new AlertPopuWindow(this, "温馨提示", "是否保存商品明细?"));
        alertPopuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveInfo();
            }
        });
        alertPopuWindow.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        alertPopuWindow.show();
    }

    /**
     * Action that boardCastSetting tells the scanner service to use and that pdaDongjiReceiver
     * filters on.
     */
    private String SCAN_DJ_ACTION = "com.android.server.f8laike";

    /**
     * Configures the device's scanner service so results come as broadcasts on SCAN_DJ_ACTION with
     * the code under "scannerdata", which are the keys pdaDongjiReceiver reads.
     */
    private void boardCastSetting() {

        Intent mIntent = new Intent("com.android.scanner.service_settings");
        mIntent.putExtra("action_barcode_broadcast", SCAN_DJ_ACTION); //意图触发者
        mIntent.putExtra("barcode_send_mode", "BROADCAST");  //扫码方式 KEYEVENT/广播
        mIntent.putExtra("key_barcode_broadcast", "scannerdata"); //存放扫码结果的key
        mIntent.putExtra("sound_play", true);  //是否外放 true/false
        mIntent.putExtra("viberate", true);  //是否震动 true/false
        mIntent.putExtra("endchar", "NONE"); //结束符策略："NONE"：无/"LF":换行/"TAB":TAB/"CR":CR回车
        sendBroadcast(mIntent);  //发送广播
    }


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Pending completion check for Bluetooth input, kept so that the next keystroke can cancel it.
     */
    private Runnable inputFinishRunnable;

    private BroadcastReceiver pdaDongjiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Passes the code on without checking for null or empty.
            if (SCAN_DJ_ACTION.equals(intent.getAction())) {
                String scanResult = intent.getStringExtra("scannerdata");
                Log.i("ypk", "onReceive: " + "code=" + scanResult);
                getPDAScanResult(scanResult);
            }
        }
    };

    // UROVO / iData 扫码广播
    private BroadcastReceiver mReceiverUROVO = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //获取扫描头数据
            final String action = intent.getAction();
            Log.i("onReceive", "action:" + action);
            if (ACTION_RECEIVED_UROVO.equals(action)) {
                // Decodes only dataLen bytes using the platform default charset; a missing length
                // extra gives 0, and the resulting empty code is still passed on.
                byte Data[] = intent.getByteArrayExtra(DECODE_DATA_TAG);
                int dataLen = intent.getIntExtra(BARCODE_LENGTH_TAG, 0);
                String strData = new String(Data, 0, dataLen);
                Log.i("onReceive", "scanResult:" + strData);
                getPDAScanResult(strData);
            } else if ("android.intent.action.SCANRESULT".equals(action)) {
                String value = intent.getStringExtra("value");
                Log.e("TAG", value + "");
                if (value != null && !value.isEmpty()) {
                    getPDAScanResult(value);
                }
            }

        }
    };
    private BroadcastReceiver pdaReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The code under "data" is passed on unchecked.
            if (ACTION_DATA_CODE_RECEIVED.equals(action)) {
                String code = intent.getStringExtra("data");
                getPDAScanResult(code);
            }

        }
    };


    // 注册PDA扫描广播
    public void registerPDAReceiver() {
        // At most one receiver is registered, chosen by the first device check that matches;
        // mReceiverUROVO serves two device kinds, each with its own action.
        if (XDUtils.isSunMiDevice()) {
            // From Android 13 the export flag can be given at registration; RECEIVER_EXPORTED lets
            // broadcasts from the scanner service, which is another app, reach pdaReceiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(pdaReceiver, new IntentFilter(ACTION_DATA_CODE_RECEIVED), Context.RECEIVER_EXPORTED);

            } else {
                registerReceiver(pdaReceiver, new IntentFilter(ACTION_DATA_CODE_RECEIVED));
            }
        } else if (XDUtils.isSEUICDevice()) {
            IntentFilter filter = new IntentFilter(SCAN_DJ_ACTION);
            // A high priority puts this receiver ahead of lower-priority ones if the scanner sends
            // an ordered broadcast.
            filter.setPriority(1000);
            registerReceiver(pdaDongjiReceiver, filter);

        } else if (XDUtils.isUROVODevice()) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION_RECEIVED_UROVO);
            registerReceiver(mReceiverUROVO, filter);
        } else if (XDUtils.isIData()) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.SCANRESULT");
            registerReceiver(mReceiverUROVO, filter);
        }

    }

    // 反注册PDA扫描广播
    public void unRegisterPDAReceiver() {
        // Uses the same device checks in the same order as registerPDAReceiver, so it unregisters
        // exactly the receiver that was registered; on a device matching none of them, nothing is
        // registered or unregistered.
        if (XDUtils.isSunMiDevice()) {
            unregisterReceiver(pdaReceiver);
        } else if (XDUtils.isSEUICDevice()) {
            unregisterReceiver(pdaDongjiReceiver);
        } else if (XDUtils.isUROVODevice() || XDUtils.isIData()) {
            unregisterReceiver(mReceiverUROVO);
        }

    }
}
