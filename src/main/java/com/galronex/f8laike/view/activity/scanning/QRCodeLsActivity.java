/*
 * Collects scanned goods for a retail document, taking codes either from the camera preview
 * (onScanResult) or from a hardware scanner broadcast (getPDAScanResult). Each code is looked up
 * through mModel.getGoodPriceList, and a valid hit is merged into goodsData, the adapter's backing
 * list, under the key spdm,gg1dm,gg2dm, after which the total and SKU counters are refreshed. When
 * djbh is set, every add or delete is also pushed through updateDetail, and a rejected add rolls
 * back one count locally. Rows read from the local database at start (skuSet) decide whether a
 * change counts as an update to stored data or as a new insert, and mibh numbers the new rows. The
 * confirm button or the back dialog returns the rows as a JSON string under
 * CameraScan.SCAN_RESULT.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.customview.LastItemBottomDecoration;
import com.galronex.f8laike.customview.popuwindow.AlertPopuWindow;
import com.galronex.f8laike.databinding.QrCode2ActivityNewBinding;
import com.galronex.f8laike.db.DaoUtilsStore;
import com.galronex.f8laike.db.SkuDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.BaseModelLs;
import com.galronex.f8laike.model.LsthdModel;
import com.galronex.f8laike.model.LsxhdModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.view.adapter.QRCodeEditAdapter;
import com.king.camera.scan.CameraScan;
import com.lxj.xpopup.XPopup;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class QRCodeLsActivity extends BaseScanActivity {
    /**
     * The same list instance is handed to QRCodeEditAdapter in initList, so any change here must
     * be followed by a notify call on the adapter. The newest or most recently touched row is
     * always kept at index 0.
     */
    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> goodsData;
    EditText editCode;
    private QrCode2ActivityNewBinding binding;

    /**
     * Running sum of scanned counts, shown in tvTotla, tvInfraredTotla and tvTip. Each successful
     * lookup adds 1, and the row buttons, text edits and delete-mode scans change it again.
     */
    private int total = 0;
    /**
     * Counts distinct keys added in refreshList. It only grows: row removals never lower it.
     */
    private int skuNum = 0;
    /**
     * Toggled by the delete switch, which exists only in the infrared layout. While it is true, a
     * hardware scan removes one count of the matching row instead of looking the code up.
     */
    private boolean isCodeDelete = false;
    private BaseModelLs mModel;
    TextView tvTip;
    private TextView tvTotla;
    private TextView tvInfraredTotla;
    private QRCodeEditAdapter adapter; //扫码列表
    private String whoType; //LSXHD 零售销货单  LSTHD 零售退货单
    private String khdm;
    private String djbh;
    private String vpdm;
    private String qdCode; //渠道编号
    private String ckdm;  //仓库编号
    private String xdjg;
    private String discountTv;

    private final String STATE_INS = "inserting";
    private final String STATE_DEL = "deleting";
    private final String STATE_UN = "unchanged";
    private final String STATE_UPDATE = "updating";


    /**
     * Built in initPool and set to null by releaseSoundPool. soundFailed and soundScan hold the
     * sample ids that load returned and that are later passed to play.
     */
    private SoundPool soundPool;//声明一个SoundPool
    private int soundFailed;
    private int soundScan;

    /**
     * Extra keys read by the byte-array scanner broadcast in mReceiverUROVO: the raw code bytes
     * and how many of them are valid.
     */
    public static final String DECODE_DATA_TAG = "barcode";
    public static final String BARCODE_LENGTH_TAG = "length";
    /**
     * Copies of the rows stored in the local database, built once in initViews. Only the fields
     * copied there are filled in, and code is not among them.
     */
    private ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuBeans;

    /**
     * Highest detail number so far. Each new key in refreshList increments it first and then takes
     * it, so if the stored rows top out at 5, the first new row gets "6" and the next one "7".
     */
    private int mibh;

    private CompositeDisposable compositeDisposable;


    /**
     * Holds the same objects as skuBeans, so a change to sl made through the set is also visible
     * in skuBeans. Lookups depend on the equals and hashCode that SkuBean defines, and getDetail
     * and moveToFrontByNameDelete use them to tell a stored row from a new one.
     */
    private HashSet<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuSet;

    private static final String RES_ACTION = "android.intent.action.SCANRESULT";
    //优博
    private static String ACTION_RECEIVED_UROVO = "android.intent.ACTION_DECODE_DATA";
    //商米
    private static String ACTION_DATA_CODE_RECEIVED = "com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED";

    /**
     * Serves two broadcast actions. A byte array plus length arrives under the byte-array action,
     * and a plain string arrives under RES_ACTION in the "value" extra. registerPDAReceiver
     * attaches this receiver with only one of the two actions, depending on the device.
     */
    private BroadcastReceiver mReceiverUROVO = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            Log.i("onReceive", "action:" + action);

            //优博
            if (ACTION_RECEIVED_UROVO.equals(action)) {
                byte[] barcode = intent.getByteArrayExtra(DECODE_DATA_TAG);
                int barocodelen = intent.getIntExtra(BARCODE_LENGTH_TAG, 0);
                // Rejects a missing array or a length outside 0..barcode.length. Without this
                // check the String constructor below would throw on an out-of-range length.
                if (barcode == null || barocodelen < 0 || barocodelen > barcode.length) {
                    return;
                }
                // Decodes only the first barocodelen bytes, using the platform default charset, so
                // any padding past the stated length is ignored.
                String temp = new String(barcode, 0, barocodelen);
                Log.i("onReceive", "scanResult:" + temp);
                getPDAScanResult(temp);
            } else if (RES_ACTION.equals(action)) {
                String result = intent.getStringExtra("value");
                Log.e("TAG", String.valueOf(result));
                // An empty or missing value is dropped silently, and no lookup is made.
                if (result == null || result.isEmpty()) {
                } else {
                    getPDAScanResult(result);
                }
            }
        }
    };
    /**
     * Used for the ACTION_DATA_CODE_RECEIVED broadcast. The "data" extra is passed to
     * getPDAScanResult as it arrives.
     */
    private BroadcastReceiver pdaReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (ACTION_DATA_CODE_RECEIVED.equals(action)) {
                String result = intent.getStringExtra("data");
                getPDAScanResult(result);
            }
        }
    };

    //动集
    private String SCAN_DJ_ACTION = "com.android.server.f8laike";
    /**
     * Matches the broadcast that boardCastSetting asks the scanner service to send. The action is
     * SCAN_DJ_ACTION and the code comes in the "scannerdata" extra.
     */
    private BroadcastReceiver pdaDongjiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (SCAN_DJ_ACTION.equals(intent.getAction())) {
                String data = intent.getStringExtra("scannerdata");//获取扫描到的值
                Log.i("ypk", "onReceive: code=" + data);
                getPDAScanResult(data);
            }
        }
    };


    @Override
    protected View getLayoutViewBinding() {
        // Sets binding, which getPreviewView and binding.ivFlashlight read later, so it has to run
        // before either of them is used.
        binding = QrCode2ActivityNewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }


    @Override
    protected PreviewView getPreviewView() {
        return binding.previewView;
    }

    /**
     * Reads the launch extras, picks the model by wholesale_type, and turns every missing extra
     * into "" so that the request arguments are never null. It then loads the stored rows and
     * wires the views; the scanner-specific layout applies only when XDUtils.isInfraredDevice() is
     * true.
     */
    @Override
    protected void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            whoType = intent.getStringExtra("wholesale_type");
            // Only "LSXHD" and "LSTHD" set mModel. getGoods and the update calls go through
            // mModel.
            if ("LSXHD".equals(whoType)) {
                mModel = new LsxhdModel();
            } else if ("LSTHD".equals(whoType)) {
                mModel = new LsthdModel();
            }
            khdm = intent.getStringExtra("khdm");
            if (TextUtils.isEmpty(khdm)) {
                khdm = "";
            }
            djbh = intent.getStringExtra(Constants.DJBH);
            if (TextUtils.isEmpty(djbh)) {
                djbh = "";
            }
            vpdm = intent.getStringExtra("VPDM");
            if (TextUtils.isEmpty(vpdm)) {
                vpdm = "";
            }
            qdCode = intent.getStringExtra("QDCODE");
            if (TextUtils.isEmpty(qdCode)) {
                qdCode = "";
            }
            ckdm = intent.getStringExtra("CKDM");
            if (TextUtils.isEmpty(ckdm)) {
                ckdm = "";
            }
            xdjg = intent.getStringExtra("XDJG");
            if (TextUtils.isEmpty(xdjg)) {
                xdjg = "";
            }
            discountTv = intent.getStringExtra("DISCOUNT");
            if (TextUtils.isEmpty(discountTv)) {
                discountTv = "";
            }
            //取出所有的sku，判断商品是修改还是新增
            DaoUtilsStore instance = DaoUtilsStore.getInstance();
            // The stored rows are turned into SkuBean copies here so that they can be compared
            // with scanned rows by equality later in getDetail and moveToFrontByNameDelete.
            List<SkuDetailBean> skuDetailBeans = instance.getSkuDaoUtils().queryAll();
            skuBeans = new ArrayList<>();
            if (skuDetailBeans != null) {
                for (SkuDetailBean skuDetailBean : skuDetailBeans) {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                    skuBean.setGg1mc(skuDetailBean.getGg1mc());
                    skuBean.setGg1dm(skuDetailBean.getGg1dm());
                    skuBean.setGg2mc(skuDetailBean.getGg2mc());
                    skuBean.setGg2dm(skuDetailBean.getGg2dm());
                    skuBean.setGgwz2(skuDetailBean.getGgwz2());
                    skuBean.setSpdm(skuDetailBean.getSpdm());
                    skuBean.setSpmc(skuDetailBean.getSpmc());
                    skuBean.setMibh(skuDetailBean.getMibh());
                    skuBean.setSl(skuDetailBean.getSl());
                    skuBean.setState(skuDetailBean.getState());
                    skuBeans.add(skuBean);
                }
            }

            //循环并找到最大的明细编号,用作没有保存过的商品的明细编号后续叠加
            mibh = NumberUtils.getMaxMibh(skuBeans);
            //取出所有的sku，判断商品是修改还是新增
            skuSet = new HashSet<>(skuBeans);
        }
        // initList must run before any scan result can arrive, because refreshList writes to
        // goodsData and the adapter.
        initList();
        findViewById(R.id.mo_scanner_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.ivFlashlight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // flashOn is flipped first, so toggleFlash and the icon's selected state both get
                // the new value.
                flashOn = !flashOn;
                toggleFlash(flashOn);
                binding.ivFlashlight.setSelected(flashOn);
            }
        });
        initPool();
        // On infrared devices the camera frame and camera total are hidden and the infrared panel
        // is shown, so input comes only from broadcasts. One device type first gets the broadcast
        // settings sent by boardCastSetting.
        if (XDUtils.isInfraredDevice()) {
            if (XDUtils.isSEUICDevice()) {
                //首先广播设置
                boardCastSetting();
            }
            findViewById(R.id.flQRView).setVisibility(View.GONE);
            findViewById(R.id.ll_sm_total).setVisibility(View.GONE);
            findViewById(R.id.llInfrared).setVisibility(View.VISIBLE);

            ImageView ivDelete = findViewById(R.id.iv_code_delete);
            findViewById(R.id.ll_code_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The icon mirrors the flag: the selected image means the next hardware scan
                    // deletes rather than adds.
                    isCodeDelete = !isCodeDelete;
                    if (isCodeDelete) {
                        ivDelete.setImageResource(R.mipmap.ic_ck2_select);
                    } else {
                        ivDelete.setImageResource(R.mipmap.ic_ck2_unselect);
                    }
                }
            });
        }

        tvTip = findViewById(R.id.tv_tip);
        tvTotla = findViewById(R.id.tv_sm_total);
        tvInfraredTotla = findViewById(R.id.tv_hw_total);

        editCode = findViewById(R.id.editCode);
        // All three total views start at 0, since total and skuNum have not yet changed at this
        // point.
        tvTotla.setText(total + "");
        tvTip.setText("总数：" + total + "，SKU数：" + skuNum);
        tvInfraredTotla.setText(total + "");
        findViewById(R.id.tv_sure).setOnClickListener(view -> {
            saveInfo();
        });
    }

    /**
     * Loads the failure and scan sounds at priority 1. Loading is asynchronous, and play uses the
     * returned ids.
     */
    private void initPool() {
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder()
                .setMaxStreams(10)  // 允许最多同时播放 10 个声音
                .setAudioAttributes(audioAttributes)
                .build();
        soundFailed = soundPool.load(this, R.raw.music, 1);
        soundScan = soundPool.load(this, R.raw.scan2, 1);

    }

    /**
     * 释放SoundPool资源
     */
    private void releaseSoundPool() {
        // Sets the field to null after release, so a second call does nothing.
        if (soundPool != null) {
            soundPool.autoPause();
            soundPool.release();
            soundPool = null;
        }
    }


    /**
     * currCode keeps the last scanned code, and getGoods shows it as the toast text when the
     * request fails. codes and goodMap are both keyed by spdm,gg1dm,gg2dm: codes decides new
     * versus repeat in refreshList, and goodMap feeds saveInfo.
     */
    private String currCode = "";
    private List<String> codes = new ArrayList<>();
    HashMap<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> goodMap = new HashMap<>();

    /**
     * Camera path. Scanning pauses here and is resumed in getGoods' onFinish, so only one lookup
     * is in flight for camera scans.
     */
    @Override
    protected void onScanResult(String result) {
        LogUtils.d("扫描结果: " + result);
        pauseScan();
        currCode = result;
        //请求接口查询商品信息
        getGoods(result);
    }

    /**
     * Builds one entry per goodMap key, with sptm set to that composite key, sl set to the row's
     * current value, and syfs set to "sm". Then it finishes with RESULT_OK. Since goodMap and
     * goodsData share the same bean objects, edits made in the list show up here.
     */
    private void saveInfo() {
        JSONArray array = new JSONArray();
        for (Map.Entry<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> entry : goodMap.entrySet()) {
            String key = entry.getKey();
            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean value = entry.getValue();
            JSONObject object = new JSONObject();
            object.put("sptm", key);        //商品条码
            object.put("sl", value.getSl());         //商品数量
            object.put("syfs", "sm");
            array.add(object);
        }

        Intent intent = new Intent();
        String s = array.toJSONString();
        // An empty goodMap serializes to "[]". In that case no SCAN_RESULT extra is added, but
        // RESULT_OK is still returned.
        if (!s.equals("[]")) {
            intent.putExtra(CameraScan.SCAN_RESULT, s);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Binds goodsData to the adapter, adds bottom spacing after the last item, and lets rows be
     * edited as numbers only on infrared devices. The listeners below change the rows and total
     * locally and do not call the server.
     */
    private void initList() {
        goodsData = new ArrayList<>();
        RecyclerView rvList = findViewById(R.id.rv_sm_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new QRCodeEditAdapter(goodsData);
        rvList.setAdapter(adapter);
        rvList.addItemDecoration(new LastItemBottomDecoration(this, 74));
        adapter.setInputType(true);
        adapter.setEditNum(XDUtils.isInfraredDevice());
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> data = adapter.getData();
                // Guards against a click arriving for a position that has already been removed.
                if (data.size() > position) {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean item = data.get(position);
                    int id = view.getId();
                    if (id == R.id.iv_add) {
                        item.setSl(item.getSl() + 1);
                        total++;
                        adapter.notifyItemChanged(position);
                    } else if (id == R.id.iv_subtract) {
                        double sl = item.getSl();
                        // Subtract stops at 1. To remove a row fully, the delete button has to be
                        // used.
                        if (sl > 1) {
                            item.setSl(sl - 1);
                            total--;
                        }
                        adapter.notifyItemChanged(position);
                    } else if (id == R.id.iv_qr_delete) {
                        adapter.remove(item);
                        String key = item.getSpdm() + "," + item.getGg1dm() + "," + item.getGg2dm();
                        goodMap.remove(key);
                        codes.remove(key);
                        LogUtils.i(total + "====" + item.getSl());
                        // The compound assignment narrows the double result back to int. For
                        // example, total 5 minus sl 2.0 gives 3, and a fractional sl is truncated.
                        total -= item.getSl();
                    }
                    // Only the two total views are refreshed here; tvTip keeps its last text.
                    tvTotla.setText(total + "");
                    tvInfraredTotla.setText(total + "");
                }
            }
        });
        // Recomputes total from every row rather than adjusting it by the one edited value.
        adapter.setOnTextChangeListener(new QRCodeEditAdapter.OnTextChangeListener() {
            @Override
            public void onTextChanged(double newText, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean) {
                // 获取当前适配器中的数据列表
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> data = adapter.getData();
                int newTotal = 0;
                // 遍历数据列表并累加数量
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : data) {
                    // The cast happens on every step, so fractions are dropped as it goes. Rows of
                    // 1.5 and 2.5 give (int)1.5 = 1, then (int)(1 + 2.5) = 3.
                    newTotal = (int) (newTotal + skuBean.getSl());
                }
                // 转换为字符串并更新tvTotla
                total = newTotal;
                tvTotla.setText(newTotal + "");
                tvInfraredTotla.setText(total + "");
            }
        });
    }

    /**
     * Hardware-scanner path, which never pauses the camera. In delete mode, total drops by one
     * only when a row whose code matches was found and changed.
     */
    protected void getPDAScanResult(String result) {
        currCode = result;
        if (isCodeDelete) {
            if (moveToFrontByNameDelete(goodsData, result)) {
                total--;
                tvInfraredTotla.setText(total + "");
                adapter.notifyDataSetChanged();
            }
        } else {
            getGoods(result);
        }
    }

    /**
     * Plays the failure sound together with the toast.
     */
    private void showToast(String tip) {
        soundPool.play(soundFailed, 1, 1, 0, 0, 1);
        ToastUtils.showShort(tip);
    }

    /**
     * Rolls back one count after the server rejects an automatic save. Every row whose code
     * matches loses 1, or is removed with its key when its value is 1, and total drops once per
     * match. skuNum is left unchanged.
     */
    private void showToast2(String tip, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku) {
        soundPool.play(soundFailed, 1, 1, 0, 0, 1);
        ToastUtils.showShort(tip);
        Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = goodsData.iterator();
        while (iterator.hasNext()) {
            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean = iterator.next();
            if (bean.getCode().equals(sku.getCode())) {
                if (bean.getSl() > 1) {
                    bean.setSl(bean.getSl() - 1);
                } else {
                    iterator.remove();
                    String key = bean.getSpdm() + "," + bean.getGg1dm() + "," + bean.getGg2dm();
                    goodMap.remove(key);
                    codes.remove(key);
                }
                total--;
                tvInfraredTotla.setText(total + "");
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取单个商品信息
     *
     * @param barCode
     */
    private void getGoods(String barCode) {
        currCode = barCode;
        JSONArray array = new JSONArray();
        JSONObject object = new JSONObject();
        object.put("sptm", barCode);        //商品条码
        object.put("sl", 1);         //商品数量
        object.put("syfs", "sm");
        array.add(object);

        mModel.getGoodPriceList(array.toJSONString(), khdm, "", "0", djbh, whoType, qdCode, ckdm, xdjg, discountTv)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyShowPriceListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SyShowPriceListEntity skuBean) {
                        if (skuBean != null) {
                            // Status 1 with rows is a hit, but if any row lacks gg1_dm or gg2_dm
                            // the code is rejected as invalid. Status 0 shows the server's
                            // message. Any other case shows the no-goods toast, and a null entity
                            // is ignored.
                            if (skuBean.getStatus() == 1 && skuBean.getData() != null && skuBean.getData().size() > 0) {
                                boolean isISNULL = false;
                                for (SyShowPriceListEntity.DataBean dataBean : skuBean.getData()) {
                                    if (TextUtils.isEmpty(dataBean.getGg1_dm()) || TextUtils.isEmpty(dataBean.getGg2_dm())) {
                                        isISNULL = true;
                                        break;
                                    }
                                }
                                if (isISNULL) {
                                    showToast("条码无效");
                                } else {
                                    showTip(barCode, skuBean);
                                }
                            } else if (skuBean.getStatus() == 0) {
                                showToast(skuBean.getMessage());
                            } else {
                                showToast("没有对应的商品信息");
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg, Object object) {
                        // Shows the scanned code itself as the toast text, together with the
                        // failure sound.
                        showToast(currCode);
                    }

                    @Override
                    public void onFinish() {
                        editCode.setText("");
                        resumeScan();
                    }
                });
    }

    /**
     * Uses only the first returned row. A hit is merged into the list first, and the bean that
     * results is then passed to autoSave.
     */
    private void showTip(String code, SyShowPriceListEntity skuBean) {
        LogUtils.i("连扫成功=====");
        List<SyShowPriceListEntity.DataBean> data = skuBean.getData();
        if (data != null && data.size() > 0) {
            SyShowPriceListEntity.DataBean dataBean = data.get(0);
            if (dataBean != null) {
                if (TextUtils.isEmpty(dataBean.getGg1_dm()) && TextUtils.isEmpty(dataBean.getGg2_dm())) {
                    ToastUtils.showShort("条码不存在");
                    soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                } else {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean1 = refreshList(code, skuBean);
                    autoSave(code, dataBean, skuBean1);
                }
            }
        }
    }

    /**
     * Raises total before any checks, then adds a new row or bumps an existing one by key, plays
     * the scan sound and refreshes every counter view. For example, scanning the same code twice
     * gives total 1 and skuNum 1 after the first scan, then total 2 and skuNum 1 with sl 2 on that
     * row after the second.
     */
    private WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean refreshList(String code, SyShowPriceListEntity skuBean) {

        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean = null;

        total++;
        List<SyShowPriceListEntity.DataBean> data = skuBean.getData();

        //将数据解析到页面
        if (data != null && data.size() > 0) {
            SyShowPriceListEntity.DataBean dataBean = data.get(0);
            if (dataBean != null) {
                //唯一表示
                String key = dataBean.getSpdm() + "," + dataBean.getGg1_dm() + "," + dataBean.getGg2_dm();
                if (!codes.contains(key)) {
                    codes.add(key);
                    bean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                    bean.setCode(code);
                    bean.setSpmc(dataBean.getSpmc());
                    String spdm = dataBean.getSpdm();
                    LogUtils.i("spdm======" + spdm);
                    bean.setSpdm(spdm);

                    bean.setGg1mc(dataBean.getGg1_mc());
                    bean.setGg2mc(dataBean.getGg2_mc());
                    bean.setGg1dm(dataBean.getGg1_dm());
                    bean.setGg2dm(dataBean.getGg2_dm());
                    bean.setZjf(dataBean.getZjf());
                    // Incremented before use, so the new row gets one more than the highest number
                    // seen so far.
                    mibh++;
                    LogUtils.i("mibh   " + mibh);
                    bean.setMibh(String.valueOf(mibh));
                    bean.setState(STATE_INS);
                    bean.setSl(1);
                    goodMap.put(key, bean);
                    skuNum++;
                    // New rows go to index 0, so the most recent scan shows first.
                    goodsData.add(0, bean);
                } else {
                    bean = moveToFrontByName(goodsData, dataBean);
                }
            }
        }

        soundPool.play(soundScan, 1, 1, 0, 0, 1);
        adapter.notifyDataSetChanged();
        tvTip.setText("总数：" + total + "，SKU数：" + skuNum);
        tvTotla.setText(total + "");
        LogUtils.i("total====" + total);
        tvInfraredTotla.setText(total + "");
        return bean;
    }

    /**
     * Scans the list linearly for the first row whose spdm, gg1dm and gg2dm all match. It adds 1
     * to sl, marks the row as updating, moves it to index 0 and returns it. If no row matches, it
     * returns null.
     */
    public WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean moveToFrontByName(List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> list, SyShowPriceListEntity.DataBean dataBean) {

        Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean = iterator.next();
            if (bean.getSpdm().equals(dataBean.getSpdm()) && bean.getGg1dm().equals(dataBean.getGg1_dm()) && bean.getGg2dm().equals(dataBean.getGg2_dm())) {
                // 找到匹配项，数量加一并移动到前面
                bean.setSl(bean.getSl() + 1);
                bean.setState(STATE_UPDATE);
                // The row is removed through the iterator, and the method returns right after
                // list.add, so the iterator is never used after the list has changed.
                iterator.remove();
                list.add(0, bean);
                return bean;
            }
        }

        return null; // 没有找到匹配项
    }

    /**
     * Does nothing when djbh is empty, so those scans stay local until saveInfo returns them.
     * Otherwise it sends one detail line, and a non-1 status or a failure undoes one count through
     * showToast2.
     */
    private void autoSave(String code, SyShowPriceListEntity.DataBean dataBean, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean) {
        if (TextUtils.isEmpty(djbh)) {
            return;
        }
        String detail = getDetail(dataBean, bean);
        mModel.updateDetail(djbh, detail, vpdm)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(FormNullEntity skuBean) {
                        if (skuBean.getStatus() != 1) {
                            showToast2(skuBean.getMessage(), bean);
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg, Object object) {
                        showToast2(errMsg, bean);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Produces a one-element array: a goods object carrying bz, bzj, ckj, dj, je, zk, spdm and
     * spmc, plus a "sku" array holding one entry with gg1dm, gg2dm, spdm, spmc, mibh, sl and
     * update_status.
     */
    private String getDetail(SyShowPriceListEntity.DataBean dataBean, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean) {
        JSONArray array = new JSONArray();
        JSONArray array1 = new JSONArray();

        JSONObject object = new JSONObject();
        String gg1_dm = dataBean.getGg1_dm();
        String gg2_dm = dataBean.getGg2_dm();
        String spdm = dataBean.getSpdm();
        object.put("gg1dm", gg1_dm);
        object.put("gg2dm", gg2_dm);
        object.put("spdm", spdm);
        object.put("spmc", dataBean.getSpmc());
        object.put("mibh", bean.getMibh());
        // Logs only, for comparing the first stored row with the current bean; nothing here
        // changes the request.
        if (skuBeans.size() > 0) {

            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean dataBean1 = skuBeans.get(0);
            LogUtils.i(dataBean1.getSpdm() + "====" + dataBean1.getGg1dm() + "   hashCode==========" + dataBean1.hashCode());
            LogUtils.i(bean.getSpdm() + "    hashCode==========" + bean.hashCode());
            LogUtils.i(dataBean1.equals(bean));
        }
        /**
         * 如果skuBeans包含bean = 修改商品，不包含 = 新增商品
         */
        if (skuSet.contains(bean)) {
            LogUtils.i("修改商品   " + bean.getState());
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : skuSet) {
                if (skuBean != null && skuBean.equals(bean)) {
                    skuBean.setSl(skuBean.getSl() + 1);
                    object.put("sl", skuBean.getSl());
                    LogUtils.i("修改商品" + skuBean.getSl());
                    break;
                }
            }
            bean.setState(STATE_UPDATE);
        } else {
            object.put("sl", bean.getSl());
            LogUtils.i(bean.getSl() + " 新增商品  " + bean.getState());
        }
        object.put("update_status", bean.getState());

        array1.add(object);

        JSONObject object1 = new JSONObject();
        object1.put("bz", dataBean.getBz());
        object1.put("bzj", dataBean.getBzj());
        object1.put("ckj", dataBean.getCkj());
        object1.put("dj", dataBean.getDj());
        object1.put("je", dataBean.getJe());
        object1.put("spdm", spdm);
        object1.put("spmc", dataBean.getSpmc());
        object1.put("zk", dataBean.getZk());
        object1.put("sku", array1);
        array.add(object1);
        return array.toJSONString();
    }

    /**
     * Takes one count off the first row whose code matches, sends the new value for it through
     * updateDetail, then decrements the local row. A row still above 0 moves to index 0, and a row
     * at 0 is dropped along with its keys. It returns true on a match and false otherwise.
     */
    public boolean moveToFrontByNameDelete(List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> list, String code) {
        Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean = iterator.next();
            double sl = bean.getSl();
            if (bean.getCode().equals(code)) {
                // For a stored row, sl becomes the stored value before the decrement. Otherwise it
                // stays the row's own value read above. Either way, sl - 1 is the value that is
                // sent.
                if (skuSet.contains(bean)) { //从数据库skuSet对比，如果存在，从对比的skuBean修改数量，不存在直接修改当前的bean的数量
                    Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator1 = skuSet.iterator();
                    while (iterator1.hasNext()) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = iterator1.next();
                        if (skuBean.equals(bean)) {
                            sl = skuBean.getSl(); //SKU总数
                            if (sl > 0) {
                                skuBean.setSl(sl - 1);
                            }
                            break;
                        }
                    }
                }

                JSONArray array = new JSONArray();

                LogUtils.i("列表sku数据===" + new ArrayList<>().size());

                JSONArray array1 = new JSONArray();
                JSONObject object2 = new JSONObject();
                object2.put("gg1dm", bean.getGg1dm());
                object2.put("gg2dm", bean.getGg2dm());
                // For example, a stored value of 3 sends 2 with updating, while a new row at 1
                // sends 0 with deleting.
                object2.put("sl", sl - 1);

                object2.put("spdm", bean.getSpdm());
                object2.put("spmc", bean.getSpmc());

                if ((sl - 1) == 0) { //数据库SKU的最新数量 == 0 直接删除
                    object2.put("update_status", STATE_DEL);
                } else { //数据库SKU的最新数量 > 0 含义为修改
                    object2.put("update_status", STATE_UPDATE);
                }

                array1.add(object2);

                JSONObject object1 = new JSONObject();
                // The outer object always carries "sl" as the string "1", one removal per call,
                // while the sku entry carries the resulting value.
                object1.put("sl", "1");
                object1.put("spdm", bean.getSpdm());
                object1.put("spmc", bean.getSpmc());
                object1.put("sku", array1);
                array.add(object1);

                // The server result only raises a toast. The local decrement below happens whether
                // or not the call succeeds.
                mModel.updateDetail(djbh, array.toJSONString(), vpdm)
                        .compose(RxThreadUtils.observableToMain())
                        .subscribe(new ApiCallback<FormNullEntity>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addSubscription(d);
                            }

                            @Override
                            public void onSuccess(FormNullEntity skuBean) {
                                if (skuBean.getStatus() != 1) {
                                    ToastUtils.showShort(skuBean.getMessage());
                                }
                            }

                            @Override
                            public void onFailure(int errCode, String errMsg, Object object) {
                                ToastUtils.showShort(errMsg);
                            }

                            @Override
                            public void onFinish() {

                            }
                        });

                bean.setSl(bean.getSl() - 1);
                // The row is removed through the iterator before it is re-added at the front. The
                // method then returns at once, so the iterator is not advanced after the list has
                // changed.
                iterator.remove();
                //只将部分sl大于0的数据放入
                if (bean.getSl() > 0) {
                    list.add(0, bean);
                } else {
                    //删除后数量为0做下删除，保证第二次进的时候是最新的数据
                    String key = bean.getSpdm() + "," + bean.getGg1dm() + "," + bean.getGg2dm();
                    goodMap.remove(key);
                    codes.remove(key);
                }
                return true;
            }
        }
        return false; // 没有找到匹配项
    }

    /**
     * Creates the container lazily and ignores null, so callbacks can register before anything
     * else has created it.
     */
    @Override
    public void addSubscription(Disposable d) {
        if (d == null) {
            return;
        }
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(d);
    }

    /**
     * 取消注册
     */
    @Override
    public void onUnsubscribe() {
        // Disposing stops callbacks that are still pending from running after the screen is gone.
        // Once the container is disposed, RxJava disposes any later addition straight away.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are dropped before releaseSoundPool, so no late callback reaches showToast
        // or refreshList after soundPool has become null.
        super.onDestroy();
        onUnsubscribe();
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.cancel();
        releaseSoundPool();
    }

    @Override
    public void onBackPressed() {
        // When rows exist, the dialog asks whether to save. Confirming runs saveInfo; cancelling
        // only closes the dialog and keeps the screen open.
        if (goodsData != null && goodsData.size() > 0) {
            //提示退出保存
            showAlert();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Receivers are registered only while the screen is in the foreground, and onPause removes
        // them in the same device order.
        registerPDAReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unRegisterPDAReceiver();
    }

    private void showAlert() {
        AlertPopuWindow alertPopuWindow = (AlertPopuWindow) new XPopup.Builder(this)
                .asCustom(new AlertPopuWindow(this, "温馨提示", "是否保存商品明细?"));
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
     * Configures the scanner service to deliver codes as a broadcast with action SCAN_DJ_ACTION
     * and extra key "scannerdata", which is exactly what pdaDongjiReceiver reads. It runs once
     * from initViews, before the first registration in onResume.
     */
    private void boardCastSetting() {
        Intent intent = new Intent("com.android.scanner.service_settings");
        // set action
        intent.putExtra("action_barcode_broadcast", SCAN_DJ_ACTION);
        // set send waycmd
        intent.putExtra("barcode_send_mode", "BROADCAST");
        // set send character
        intent.putExtra("key_barcode_broadcast", "scannerdata");
        // play voice
        intent.putExtra("sound_play", true);
        // play vibrate
        intent.putExtra("viberate", true);
        // set the end character
        intent.putExtra("endchar", "NONE");
        // send
        sendBroadcast(intent);
    }


    /**
     * At most one receiver is registered, chosen by the first device check that matches.
     * unRegisterPDAReceiver tests in the same order, so each register call is paired with the
     * matching unregister.
     */
    public void registerPDAReceiver() {
        if (XDUtils.isSunMiDevice()) {
            // From Android 13 (TIRAMISU) the exported flag is passed so that the receiver accepts
            // this broadcast, which comes from another app.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(pdaReceiver, new IntentFilter(ACTION_DATA_CODE_RECEIVED), Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(pdaReceiver, new IntentFilter(ACTION_DATA_CODE_RECEIVED));
            }
        } else if (XDUtils.isSEUICDevice()) {
            IntentFilter f = new IntentFilter(SCAN_DJ_ACTION);
            // Priority 1000 asks for this receiver to be among the first to get an ordered
            // broadcast of this action.
            f.setPriority(1000);
            registerReceiver(pdaDongjiReceiver, f);
        } else if (XDUtils.isUROVODevice()) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ACTION_RECEIVED_UROVO);
            registerReceiver(mReceiverUROVO, intentFilter);
        } else if (XDUtils.isIData()) {
            // This branch reuses mReceiverUROVO for the RES_ACTION string broadcast, which its
            // onReceive handles in its second branch.
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.SCANRESULT");
            registerReceiver(mReceiverUROVO, intentFilter);
        }
    }

    /**
     * Must follow the same device order as registerPDAReceiver. Unregistering a receiver that was
     * never registered throws IllegalArgumentException.
     */
    public void unRegisterPDAReceiver() {
        if (XDUtils.isSunMiDevice()) {
            unregisterReceiver(pdaReceiver);
        } else if (XDUtils.isSEUICDevice()) {
            unregisterReceiver(pdaDongjiReceiver);
        } else if (XDUtils.isUROVODevice()) {
            unregisterReceiver(mReceiverUROVO);
        } else if (XDUtils.isIData()) {
            unregisterReceiver(mReceiverUROVO);
        }
    }

}
