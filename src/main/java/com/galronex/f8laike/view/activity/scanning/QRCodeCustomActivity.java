/*
 * Runs a document scanning screen that turns scanned barcodes into a list of goods and keeps a
 * server-side document in step with each scan. Camera results come in through onScanResult, and
 * hardware scanner results through broadcast receivers registered in onResume; both reach
 * getGoods, which looks up the price entry for the code. refreshList then updates the in-memory
 * rows and counters, and autoSave posts the one-item change to the document, undoing the local
 * unit if the server refuses it. In delete mode, hardware scans instead remove one unit by barcode
 * and post the reduced quantity. On confirm, saveInfo replaces the local goods table with the rows
 * and finishes with result code 2.
 */
package com.galronex.f8laike.view.activity.scanning;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Build;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyvotor.library.utils.XDUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.customview.LastItemBottomDecoration;
import com.galronex.f8laike.customview.popuwindow.AlertPopuWindow;
import com.galronex.f8laike.databinding.QrCode2ActivityNewBinding;
import com.galronex.f8laike.db.DaoUtilsStore;
import com.galronex.f8laike.db.GoodsDetailBean;
import com.galronex.f8laike.db.SkuDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.purchase.CustomDocmentModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.QRCodeAdapter2;
import com.lxj.xpopup.XPopup;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * 单据扫码页面
 */
public class QRCodeCustomActivity extends BaseScanActivity {

    /**
     * Shared by the price lookup in getGoods and by the document update calls in autoSave and
     * moveToFrontByNameDelete.
     */
    private final CustomDocmentModel mModelWho = new CustomDocmentModel();
    /**
     * Holds the latest barcode; the failure branch of getGoods shows it as the toast text, and
     * delete mode matches rows against it.
     */
    private String currCode = "";
    /**
     * The rows shown by the adapter, with the newest or most recently scanned row at index 0. The
     * adapter holds this same list, so each change here is followed by notifyDataSetChanged.
     */
    private List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> goodsData;
    /**
     * Keys built as spdm + gg1dm + gg2dm for the SKUs already in goodsData. refreshList checks
     * this list to choose between adding a new row and adding one unit to an existing row.
     */
    private List<String> codes = new ArrayList<>();
    private QRCodeAdapter2 adapter;
    /**
     * Maps the same keys as codes to their row. Entries are added in refreshList and removed
     * together with the codes entry when a row drops to zero.
     */
    HashMap<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> goodMap = new HashMap<>();
    /**
     * total counts scanned units across all rows and skuNum counts distinct rows; scanning A twice
     * and B once gives total 3 and skuNum 2.
     */
    private int total = 0;
    private int skuNum = 0;
    /**
     * When true, hardware scanner results take one unit away instead of adding one; toggled by the
     * delete switch that is shown only on infrared devices.
     */
    private boolean isCodeDelete = false;
    /**
     * These values are sent as update_status for each SKU in document updates; STATE_UN is not
     * sent anywhere in this class.
     */
    private final String STATE_INS = "inserting";
    private final String STATE_DEL = "deleting";
    private final String STATE_UN = "unchanged";
    private final String STATE_UPDATE = "updating";

    private QrCode2ActivityNewBinding binding;
    //东集广播接口相关定义
    private String SCAN_DJ_ACTION = "com.android.server.f8laike";

    @Override
    protected void initViews() {
        // Reads the document keys from the extras and loads the SKU rows already stored in the
        // local database.
        Intent intent = getIntent();
        if (intent != null) {
            whoType = intent.getStringExtra("wholesale_type");
            djbh = intent.getStringExtra(Constants.DJBH);
            fmid = intent.getStringExtra("custom_fmid");
            jgxd = intent.getStringExtra("jgxd");
            zk = intent.getStringExtra("zk");
            // Each stored row is copied into a SkuBean so that skuSet can later be compared with
            // the beans built from scans through SkuBean equality.
            List<SkuDetailBean> skuDetailBeans = DaoUtilsStore.getInstance().getSkuDaoUtils().queryAll();
            skuBeans = new ArrayList<>();
            if (skuDetailBeans != null) {
                for (SkuDetailBean bean : skuDetailBeans) {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                    skuBean.setGg1mc(bean.getGg1mc());
                    skuBean.setGg1dm(bean.getGg1dm());
                    skuBean.setGg2mc(bean.getGg2mc());
                    skuBean.setGg2dm(bean.getGg2dm());
                    skuBean.setGgwz2(bean.getGgwz2());
                    skuBean.setSpdm(bean.getSpdm());
                    skuBean.setSpmc(bean.getSpmc());
                    skuBean.setMibh(bean.getMibh());
                    skuBean.setSl(bean.getSl());
                    skuBean.setState(bean.getState());
                    skuBeans.add(skuBean);
                }
            }
            // refreshList counts up from this value for each new SKU: if getMaxMibh returns 7, the
            // first new row gets mibh 8 and the next one 9.
            mibh = NumberUtils.getMaxMibh(skuBeans);
            // getDetail and moveToFrontByNameDelete change the quantities of members of this set,
            // so that it follows what the document holds for the preloaded rows.
            skuSet = new HashSet<>(skuBeans);
        }

        // Must run before any scan callback, because goodsData and adapter are created there.
        initList();

        findViewById(R.id.mo_scanner_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        findViewById(R.id.ivFlashlight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // flashOn, the torch and the icon's selected state are flipped together so the
                // icon always shows the torch state.
                flashOn = !flashOn;
                toggleFlash(flashOn);
                binding.ivFlashlight.setSelected(flashOn);
            }
        });
        initPool();
        // 背夹模式
        if (XDUtils.isInfraredDevice()) {
            if (XDUtils.isSEUICDevice()){
                // Sets up the scanner service to deliver codes as broadcasts before onResume
                // registers pdaDongjiReceiver.
                boardCastSetting();
            }
            findViewById(R.id.flQRView).setVisibility(View.GONE);
            findViewById(R.id.ll_sm_total).setVisibility(View.GONE);
            findViewById(R.id.llInfrared).setVisibility(View.VISIBLE);
            ImageView ivDelete = findViewById(R.id.iv_code_delete);
            findViewById(R.id.ll_code_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap flips delete mode, and the icon shows the current state.
                    isCodeDelete = !isCodeDelete;
                    if (isCodeDelete) {
                        ivDelete.setImageResource(R.mipmap.ic_ck2_select);
                    } else {
                        ivDelete.setImageResource(R.mipmap.ic_ck2_unselect);
                    }
                }
            });
        }
        // The scan callbacks rewrite these views after every change.
        tvTip = findViewById(R.id.tv_tip);
        tvTotla = findViewById(R.id.tv_sm_total);
        tvInfraredTotla = findViewById(R.id.tv_hw_total);
        editCode = findViewById(R.id.editCode);

        // Both counters start at zero because goodsData starts empty.
        tvTotla.setText(total + "");
        tvTip.setText("总数：" + total + "，SKU数：" + skuNum);
        //背夹模式
        tvInfraredTotla.setText(total + "");
        // The confirm button saves straight away, without the prompt that onBackPressed shows.
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            saveInfo();
        });
    }

    @Override
    public int getLayoutId() {
        // No layout resource is given; the view comes from getLayoutViewBinding.
        return 0;
    }

    @Override
    protected View getLayoutViewBinding() {
        // binding is assigned here, and getPreviewView and the flashlight handler read it, so this
        // must run before them.
        binding = QrCode2ActivityNewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected PreviewView getPreviewView() {
        return binding.previewView;
    }

    private SoundPool soundPool;

    //提示音
    private int soundFailed;

    private int soundScan;

    //SoundPool的初始化
    private void initPool() {
        // Builds one pool that can play up to 10 streams and loads the failure and success sounds
        // once; their IDs are used by every later play call.
        AudioAttributes attr = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder()
                .setMaxStreams(10)
                .setAudioAttributes(attr)
                .build();
        //不成功提示音
        soundFailed = soundPool.load(this, R.raw.music, 1);
        //成功提示音
        soundScan = soundPool.load(this, R.raw.scan2, 1);
    }


    /**
     * Sets the pool to null after release so that a second call does nothing.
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
        // pauseScan holds back further camera results until onFinish in getGoods calls resumeScan,
        // so only one barcode is looked up at a time.
        pauseScan();
        currCode = code;
        getGoods(code);
    }

    /**
     * 保存商品明细
     */
    private void saveInfo() {
        // The whole local goods table is cleared first, so afterwards it holds exactly the rows of
        // goodsData.
        DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();
        ArrayList<GoodsDetailBean> list = new ArrayList<>();
        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : goodsData) {
            setGoodsInfo(skuBean, list);

        }
        DaoUtilsStore.getInstance().getUserDaoUtils().insertMultiple(list, this);
        // The rows reach the caller through the database; the result intent carries nothing.
        setResult(2, new Intent());
        finish();
    }

    /**
     * Maps one row to a database record. Quantity is cast to int, so 2.0 becomes 2. An empty dj
     * gives 0 and an empty zk gives 1.0. The amount je is sl × dj, e.g. 3 × 12.5 = 37.5.
     * Non-numeric dj or zk text would make parseDouble throw.
     */
    private void setGoodsInfo(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku,
                              List<GoodsDetailBean> list) {
        GoodsDetailBean goodsDetailBean = new GoodsDetailBean();
        goodsDetailBean.setZjf(sku.getZjf());
        String spdm = sku.getSpdm();
        goodsDetailBean.setSpdm(spdm);
        goodsDetailBean.setSpmc(sku.getSpmc());
        goodsDetailBean.setSl((int) sku.getSl());
        goodsDetailBean.setGg1_dm(sku.getGg1dm());
        goodsDetailBean.setGg1_mc(sku.getGg1mc());
        goodsDetailBean.setGg2_dm(sku.getGg2dm());
        goodsDetailBean.setGg2_mc(sku.getGg2mc());
        String dj = sku.getDj();
        double dj1 = 0.D;
        if(!TextUtils.isEmpty(dj))
            dj1 = Double.parseDouble(dj);
        goodsDetailBean.setDj(dj1);
        goodsDetailBean.setBzj(sku.getBzj());
        goodsDetailBean.setCkj(sku.getCkj());
        goodsDetailBean.setZk(TextUtils.isEmpty(sku.getZk())? 1.D :Double.parseDouble(sku.getZk()));
        goodsDetailBean.setGgwz2(""+sku.getGgwz2());
        double je = sku.getSl() * dj1;
        goodsDetailBean.setJe(je);
        list.add(goodsDetailBean);
    }
    //背夹广播接口
    private BroadcastReceiver pdaDongjiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (SCAN_DJ_ACTION.equals(intent.getAction())) {
                String data = intent.getStringExtra("scannerdata");
                Log.i("ypk", "onReceive: code=" + data);
                getPDAScanResult(data);
            }
        }
    };

    TextView tvTip;
    private TextView tvTotla;
    private TextView tvInfraredTotla;
    private String djbh;
    private String fmid;
    private String whoType;
    private String jgxd;
    private String zk;
    /**
     * SKU rows loaded from the database in initViews; they are used only to build skuSet and to
     * find the starting mibh.
     */
    private ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuBeans;
    private HashSet<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuSet;
    EditText editCode;
    private int mibh;
    private static String ACTION_DATA_CODE_RECEIVED = "com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED";

    /**
     * Reads the code from the data extra of the action filtered for in registerPDAReceiver.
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

    /**
     * Picks at most one receiver, based on the first matching device check from XDUtils.
     * unRegisterPDAReceiver uses the same order of checks so that it removes the same receiver;
     * unregisterReceiver throws IllegalArgumentException for a receiver that was never registered,
     * so the two methods must keep matching conditions.
     */
    public void registerPDAReceiver() {
        if (XDUtils.isSunMiDevice()) {
            // From API 33, a receiver registered at run time for broadcasts from other apps must
            // declare RECEIVER_EXPORTED.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(pdaReceiver, new IntentFilter(ACTION_DATA_CODE_RECEIVED),
                        Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(pdaReceiver, new IntentFilter(ACTION_DATA_CODE_RECEIVED));
            }
        } else if (XDUtils.isSEUICDevice()) {
            IntentFilter filter = new IntentFilter(SCAN_DJ_ACTION);
            // Priority 1000 puts this receiver early in line for ordered broadcasts of this
            // action.
            filter.setPriority(1000);
            registerReceiver(pdaDongjiReceiver, filter);
        } else if (XDUtils.isUROVODevice()) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION_RECEIVED_UROVO);
            registerReceiver(mReceiverUROVO, filter);
        } else if (XDUtils.isIData()) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(RES_ACTION);
            registerReceiver(mReceiverUROVO, filter);
        }
    }

    /**
     * Called from onPause to match the registration made in onResume.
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

    private static final String RES_ACTION = "android.intent.action.SCANRESULT";
    private static String ACTION_RECEIVED_UROVO = "android.intent.ACTION_DECODE_DATA";
    public static final String BARCODE_LENGTH_TAG = "length";
    public static final String DECODE_DATA_TAG = "barcode";
    /**
     * UROVO、iData扫描机
     */
    private BroadcastReceiver mReceiverUROVO = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.i("onReceive", "action:" + action);
            if (ACTION_RECEIVED_UROVO.equals(action)) {
                byte[] barcode = intent.getByteArrayExtra(DECODE_DATA_TAG);
                if (barcode == null) {
                    return;
                }
                // The length is clamped to the byte array: a length of 20 with 12 bytes gives 12,
                // and a missing or negative length gives 0, which makes an empty string. The bytes
                // are decoded with the platform default charset.
                int barcodelen = intent.getIntExtra(BARCODE_LENGTH_TAG, 0);
                barcodelen = Math.max(0, Math.min(barcodelen, barcode.length));
                String strScanResult = new String(barcode, 0, barcodelen);
                Log.i("onReceive", "scanResult:" + strScanResult);
                getPDAScanResult(strScanResult);
            } else if (RES_ACTION.equals(action)) {
                //iData
                String scanResult_1 = intent.getStringExtra("value");//扫码之后获取的结果
                Log.e("TAG", String.valueOf(scanResult_1));
                // Empty or missing strings are dropped here, unlike in the byte branch.
                if (scanResult_1 != null && !scanResult_1.isEmpty())
                    getPDAScanResult(scanResult_1);
            }
        }
    };

    /**
     * pda扫描结果
     *
     * @param code
     */
    protected void getPDAScanResult(String code) {
        // In delete mode no lookup is made; only total and the infrared total view change here,
        // and only when a row with this code was found.
        currCode = code;
        if (isCodeDelete) {
            if (moveToFrontByNameDelete(goodsData, currCode)) {
                total--;
                tvInfraredTotla.setText(total + "");
                adapter.notifyDataSetChanged();
            }
        } else {
            getGoods(currCode);
        }
    }

    /**
     * Plays the failure sound with the toast.
     */
    private void showToast(String content) {
        soundPool.play(soundFailed, 1, 1, 0, 0, 1);
        ToastUtils.showShort(content);
    }

    /**
     * Takes back the unit that the last scan added to skuBean after the server rejected it. Rows
     * are matched by identity, since skuBean is the exact object returned by refreshList. A row
     * with sl 3 drops to 2; a row with sl 1 is removed along with its key, and skuNum goes down by
     * one. If the row is gone already, the counts stay as they are.
     */
    private void showToast2(String content, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean) {
        soundPool.play(soundFailed, 1, 1, 0, 0, 1);
        ToastUtils.showShort(content);
        //撤销刚才的扫描
        Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> it = goodsData.iterator();
        while (it.hasNext()) {
            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean s = it.next();
            if (s == skuBean) {
                total--;
                if (s.getSl() > 1) {
                    s.setSl(s.getSl() - 1);
                } else {
                    it.remove();
                    String key = s.getSpdm() + s.getGg1dm() + s.getGg2dm();
                    codes.remove(key);
                    goodMap.remove(key);
                    skuNum--;
                }
                tvInfraredTotla.setText(total + "");
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void initList() {
        goodsData = new ArrayList<>();
        RecyclerView recyclerView = findViewById(R.id.rv_sm_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps a reference to goodsData itself, which is why the list is changed in
        // place and never replaced.
        adapter = new QRCodeAdapter2(goodsData);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new LastItemBottomDecoration(this, 74.0F));
    }

    private void getGoods(String code) {
        currCode = code;
        // The lookup body is a one-element JSON array holding the barcode as sptm, a quantity of 1
        // and syfs set to sm.
        JSONArray spmxArray = new JSONArray();
        JSONObject spmxJson = new JSONObject();
        spmxJson.put("sptm", code);
        spmxJson.put("sl", 1);
        spmxJson.put("syfs", "sm");
        spmxArray.add(spmxJson);
        // Null jgxd and zk are sent as empty strings, and the shop code comes from UserManager.
        mModelWho.getGoodPriceList(spmxArray.toJSONString(), UserManager.getSYUserShopCode(), "", "0", jgxd == null ? "" : jgxd,
                        zk == null ? "" : zk)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyShowPriceListEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SyShowPriceListEntity response) {
                        if (null != response) {
                            // Only status 1 with data goes on; if any entry lacks either spec
                            // code, the whole scan is rejected before anything is counted.
                            if (response.getStatus() == 1 && response.getData() != null && response.getData().size() > 0) {
                                List<SyShowPriceListEntity.DataBean> data = response.getData();
                                for (SyShowPriceListEntity.DataBean d : data) {
                                    if (TextUtils.isEmpty(d.getGg1_dm()) || TextUtils.isEmpty(d.getGg2_dm())) {
                                        showToast("条码无效");
                                        return;
                                    }
                                }
                                showTip(code, response);
                            } else if (response.getStatus() == 0) {
                                showToast(response.getMessage());
                            } else {
                                showToast("没有对应的商品信息");
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg, Object data) {

                        // Plays the failure sound and shows the scanned code itself as the toast
                        // text.
                        showToast(currCode);
                    }

                    @Override
                    public void onFinish() {
                        // Clears the manual entry field and calls resumeScan, which pairs with
                        // pauseScan in onScanResult.
                        editCode.setText("");
                        resumeScan();
                    }
                });
    }

    /**
     * Only the first entry of the response is used. The local list is updated first, and autoSave
     * then posts the change for the row that refreshList returned.
     */
    private void showTip(String code, SyShowPriceListEntity response) {
        LogUtils.i("连扫成功=====");
        List<SyShowPriceListEntity.DataBean> data = response.getData();
        if (data != null && data.size() > 0) {
            SyShowPriceListEntity.DataBean dataBean = data.get(0);
            if (dataBean != null) {
                if (TextUtils.isEmpty(dataBean.getGg1_dm()) && TextUtils.isEmpty(dataBean.getGg2_dm())) {
                    ToastUtils.showShort("条码不存在");
                    soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                    return;
                }
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = refreshList(code, response);
                //自动保存
                autoSave(code, dataBean, skuBean);
            }
        }

    }

    /**
     * Adds one unit for the first entry of the response and returns the affected row. total goes
     * up before the data is checked, so it counts even when the method returns null. A new key
     * makes a row with sl 1, state inserting and the next mibh at index 0; a known key goes
     * through moveToFrontByName. Plays the success sound and refreshes all three counter views.
     */
    private WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean refreshList(String code,
                                                                                    SyShowPriceListEntity response) {
        total++;
        List<SyShowPriceListEntity.DataBean> data = response.getData();
        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean;
        if (data != null && data.size() > 0) {
            SyShowPriceListEntity.DataBean dataBean = data.get(0);
            if (dataBean != null) {
                // Example: spdm A1 with spec codes 01 and M gives the key A101M.
                String gkey = dataBean.getSpdm() + dataBean.getGg1_dm() + dataBean.getGg2_dm();
                if (!codes.contains(gkey)) {
                    codes.add(gkey);
                    skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                    skuBean.setCode(code);
                    skuBean.setSpmc(dataBean.getSpmc());
                    String spdm = dataBean.getSpdm();
                    LogUtils.i("spdm======" + spdm);
                    skuBean.setSpdm(spdm);
                    skuBean.setGg1mc(dataBean.getGg1_mc());
                    skuBean.setGg2mc(dataBean.getGg2_mc());
                    skuBean.setGg1dm(dataBean.getGg1_dm());
                    skuBean.setGg2dm(dataBean.getGg2_dm());
                    skuBean.setZjf(dataBean.getZjf());
                    // dj and zk are stored as text here, and setGoodsInfo parses them back to
                    // numbers.
                    skuBean.setDj(dataBean.getDj() + "");
                    skuBean.setBzj(dataBean.getBzj());
                    skuBean.setCkj(dataBean.getCkj());
                    skuBean.setZk(dataBean.getZk() + "");
                    mibh++;
                    LogUtils.i("mibh   " + mibh);
                    skuBean.setMibh(String.valueOf(mibh));
                    skuBean.setState(STATE_INS);
                    skuBean.setSl(1.0);
                    goodMap.put(gkey, skuBean);
                    skuNum++;
                    goodsData.add(0, skuBean);
                } else {
                    skuBean = moveToFrontByName(goodsData, dataBean);
                }
            } else {
                skuBean = null;
            }
        } else {
            skuBean = null;
        }
        soundPool.play(soundScan, 1, 1, 0, 0, 1);
        adapter.notifyDataSetChanged();
        tvTip.setText("总数：" + total + "，SKU数：" + skuNum);
        tvTotla.setText(total + "");
        LogUtils.i("total====" + total);

        tvInfraredTotla.setText(total + "");
        return skuBean;
    }

    /**
     * Finds the row with the same spdm and both spec codes, adds one unit, marks it updating and
     * moves it to index 0. Returns null when no row matches. The comparison calls equals on the
     * row's values, so those must not be null.
     */
    public WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean moveToFrontByName(List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> list,
                                                                                         SyShowPriceListEntity.DataBean dataBean) {
        Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> it = list.iterator();
        while (it.hasNext()) {
            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean current = it.next();
            if (current.getSpdm().equals(dataBean.getSpdm())
                    && current.getGg1dm().equals(dataBean.getGg1_dm())
                    && current.getGg2dm().equals(dataBean.getGg2_dm())) {
                current.setSl(current.getSl() + 1);
                current.setState(STATE_UPDATE);
                it.remove();
                list.add(0, current);
                return current;
            }
        }
        return null;
    }

    /**
     * 自动保存接口
     *
     * @param code
     * @param dataBean
     */
    private void autoSave(String code, SyShowPriceListEntity.DataBean dataBean,
                          WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean) {
        if (TextUtils.isEmpty(djbh)) {
            return;
        }
        String detail = getDetail(dataBean,skuBean);
        mModelWho.customDocUpdateSku(djbh, detail, fmid)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(FormNullEntity response) {
                        if (response.getStatus() != 1) {
                            showToast2(response.getMessage(), skuBean);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg, Object data) {
                        showToast2(msg, skuBean);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Builds a one-element JSON array of one item holding one SKU. If skuBean is in skuSet, the
     * matching member's quantity goes up by one and that value is sent, so a stored 3 is sent as
     * 4; otherwise the row's own quantity is sent.
     */
    private String getDetail(SyShowPriceListEntity.DataBean dataBean,
                             WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean) {
        JSONArray allArray = new JSONArray();
        JSONObject eachObj = new JSONObject();
        JSONArray skuArray = new JSONArray();
        JSONObject skuObj = new JSONObject();
        String gg1dm = dataBean.getGg1_dm();
        String gg2dm = dataBean.getGg2_dm();
        String spdm = dataBean.getSpdm();
        skuObj.put("gg1dm", gg1dm);
        skuObj.put("gg2dm", gg2dm);
        skuObj.put("spdm", spdm);
        skuObj.put("spmc", dataBean.getSpmc());
        skuObj.put("mibh", skuBean.getMibh());
        if (skuSet.contains(skuBean)) {
            LogUtils.i("修改商品");
            Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> it = skuSet.iterator();
            while (it.hasNext()) {
                WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean current = it.next();
                if (current != null && current.equals(skuBean)) {
                    current.setSl(current.getSl() + 1);
                    skuObj.put("sl", current.getSl());
                    LogUtils.i("修改商品" + current.getSl());
                    break;
                }
            }
        } else {
            skuObj.put("sl", skuBean.getSl());
            LogUtils.i("新增商品");
        }
        // The row state decides the status: inserting for a row just created, updating after
        // moveToFrontByName.
        skuObj.put("update_status", skuBean.getState());
        skuArray.add(skuObj);
        // Item-level fields come from the lookup response, not from the row.
        String bz = dataBean.getBz();
        double dj = dataBean.getDj();
        double je = dataBean.getJe();
        String spmc = dataBean.getSpmc();
        double zk = dataBean.getZk();
        eachObj.put("bz", bz);
        eachObj.put("bzj", dataBean.getBzj());
        eachObj.put("ckj", dataBean.getCkj());
        eachObj.put("dj", dj);
        eachObj.put("je", je);
        eachObj.put("spdm", spdm);
        eachObj.put("spmc", spmc);
        eachObj.put("zk", zk);
        eachObj.put("sku", skuArray);
        allArray.add(eachObj);
        return allArray.toJSONString();
    }


    /**
     * 按条码减少一件商品并同步到单据
     *
     * @param list
     * @param name
     * @return
     */
    public boolean moveToFrontByNameDelete(List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> list, String name) {
        Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> it = list.iterator();
        while (it.hasNext()) {
            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean current = it.next();
            // sl starts as the row quantity. If the row is in skuSet, it becomes that member's
            // quantity before the member is lowered by one.
            double sl = current.getSl();
            if (current.getCode().equals(name)) {
                if (skuSet.contains(current)) {
                    Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> it2 = skuSet.iterator();
                    while (it2.hasNext()) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sameBean = it2.next();
                        if (sameBean.equals(current)) {
                            //修改数量
                            sl = sameBean.getSl();
                            if (sl > 0) {
                                sameBean.setSl(sl - 1);
                            }
                            break;
                        }
                    }
                }
                JSONArray allArray = new JSONArray();
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> lastList = new ArrayList<>();
                LogUtils.i("列表sku数据===" + lastList.size());
                JSONArray skuArray = new JSONArray();
                JSONObject skuObj = new JSONObject();
                skuObj.put("gg1dm", current.getGg1dm());
                skuObj.put("gg2dm", current.getGg2dm());
                // Example: a skuSet member at 5 is set to 4, and 4 is sent as updating; a row not
                // in skuSet with sl 1 sends 0 as deleting.
                double last = sl - 1;
                skuObj.put("sl", last);
                skuObj.put("spdm", current.getSpdm());
                skuObj.put("spmc", current.getSpmc());
                if (last == 0) {
                    skuObj.put("update_status", STATE_DEL);
                } else {
                    skuObj.put("update_status", STATE_UPDATE);
                }
                skuArray.add(skuObj);
                JSONObject eachObj = new JSONObject();
                eachObj.put("sl", "1");
                eachObj.put("spdm", current.getSpdm());
                eachObj.put("spmc", current.getSpmc());
                eachObj.put("sku", skuArray);
                allArray.add(eachObj);
                // The request is sent without waiting for it; the local row changes at once
                // whatever the response, and errors only show a toast.
                mModelWho.customDocUpdateSku(djbh, allArray.toJSONString(), fmid)
                        .compose(RxThreadUtils.observableToMain())
                        .subscribe(new ApiCallback<FormNullEntity>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addSubscription(d);
                            }

                            @Override
                            public void onSuccess(FormNullEntity response) {
                                if (response.getStatus() != 1) {
                                    ToastUtils.showShort(response.getMessage());
                                }
                            }

                            @Override
                            public void onFailure(int errorCode, String msg, Object data) {
                                ToastUtils.showShort(msg);
                            }

                            @Override
                            public void onFinish() {

                            }
                        });
                // A row with units left goes back to index 0; a row at zero is dropped along with
                // its codes and goodMap keys.
                current.setSl(current.getSl() - 1);
                it.remove();
                if (current.getSl() > 0)
                    list.add(0, current);
                else {
                    String key = current.getSpdm() + current.getGg1dm() + current.getGg2dm();
                    goodMap.remove(key);
                    codes.remove(key);
                }
                return true;
            }
        }
        return false;
    }


    /**
     * Created on first use in addSubscription and holds every request started by this screen.
     */
    private CompositeDisposable compositeDisposable;

    @Override
    public void addSubscription(Disposable disposable) {
        if (disposable == null) return;
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    @Override
    public void onUnsubscribe() {
        // Disposing cancels pending requests so that their callbacks do not touch views after
        // onDestroy. A CompositeDisposable that is already disposed disposes anything added to it
        // later.
        if (compositeDisposable != null && !compositeDisposable.isDisposed())
            compositeDisposable.dispose();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onUnsubscribe();
        // Stops any vibration that is still running, then frees the sound pool.
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.cancel();
        releaseSoundPool();
    }

    @Override
    public void onBackPressed() {
        // Asks before leaving only when rows exist; an empty list simply closes the page.
        if (goodsData != null && goodsData.size() > 0) {
            showAlert();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scanner receivers are active only while the screen is in the foreground.
        registerPDAReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unRegisterPDAReceiver();
    }

    /**
     * Confirm saves and finishes through saveInfo; cancel does nothing, so the page stays open.
     */
    private void showAlert() {
        AlertPopuWindow alertPopuWindow = (AlertPopuWindow) new XPopup.Builder(this).asCustom(new AlertPopuWindow(this,
                "温馨提示", "是否保存商品明细?"));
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
     * Tells the scanner service to send codes as broadcasts with SCAN_DJ_ACTION and the code under
     * scannerdata, which are the action and key that pdaDongjiReceiver reads. It also turns on the
     * service's own sound and vibration and sets endchar to NONE.
     */
    private void boardCastSetting() {
        Intent intent = new Intent("com.android.scanner.service_settings");
        intent.putExtra("action_barcode_broadcast", SCAN_DJ_ACTION);
        intent.putExtra("barcode_send_mode", "BROADCAST");
        intent.putExtra("key_barcode_broadcast", "scannerdata");
        intent.putExtra("sound_play", true);//是否打开提示音
        intent.putExtra("viberate", true);//是否打开震动
        intent.putExtra("endchar", "NONE");//发送的字符类型
        sendBroadcast(intent);
    }
}
