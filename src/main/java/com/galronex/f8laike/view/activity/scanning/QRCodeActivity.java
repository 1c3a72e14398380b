/*
 * Continuous scanning screen that looks up each scanned code through a price-list request and
 * tallies the codes the request accepts. Each scan pauses the base scan gate, sends a request
 * through the wholesale model when a wholesale type was passed in or through the store sales model
 * otherwise, plays a success or failure sound, and resumes scanning when the request finishes.
 * Accepted codes are counted into goodMap with their quantities. The confirm button returns them
 * all to the caller as a JSON array in the scan-result extra.
 */
package com.galronex.f8laike.view.activity.scanning;

import android.content.Intent;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.constants.Constants;
import com.galronex.f8laike.databinding.QrCode2ActivityNewBinding;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.SYXiaoShouModel;
import com.galronex.f8laike.model.purchase.WholesaleModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.UserManager;
import com.king.camera.scan.CameraScan;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QRCodeActivity extends BaseScanActivity{

    private final SYXiaoShouModel mModel = new SYXiaoShouModel();
    private final WholesaleModel mModelWho = new WholesaleModel();
    private QrCode2ActivityNewBinding binding;
    /**
     * Loaded once in initPool and released in onDestroy; playing a sound after release would hit a
     * null pool.
     */
    private SoundPool soundPool;//音频池
    private int soundScan, soundFailed;//识别成功的音频ID和失败的音频ID

    /**
     * Separate from the base isScanning gate, which is the flag that controls delivery.
     */
    private boolean isScainng = false;
    /**
     * Non-null selects the wholesale lookup path in getGoods.
     */
    private String whoType;
    /**
     * Code of the request in flight; the callbacks read this field rather than a parameter, and
     * scanning stays paused until onFinish, so it refers to the current request.
     */
    private String currCode="";
    private CompositeDisposable compositeDisposable;
    /**
     * Kept in step with goodMap keys, so skuNum equals the size of both.
     */
    private List<String> codes = new ArrayList<>();//去重
    HashMap<String, Good> goodMap = new HashMap<>();
    /**
     * Counts every accepted scan, while skuNum counts distinct codes; scanning A, A, B gives total
     * 3 and skuNum 2.
     */
    private int total = 0;
    private int skuNum = 0;
    TextView tvTip;

    @Override
    protected void initViews() {

        Intent intent = getIntent();
        if (intent != null) {
            whoType = intent.getStringExtra("wholesale_type");
        }

        View mBack = findViewById(R.id.mo_scanner_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        View ivFlashlight = findViewById(R.id.ivFlashlight);
        ivFlashlight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's selected state follows the flag even when no camera is bound and
                // the torch call does nothing.
                flashOn=!flashOn;
                toggleFlash(flashOn);
                binding.ivFlashlight.setSelected(flashOn);
            }
        });

        initPool();

        tvTip = findViewById(R.id.tv_tip);
        tvTip.setText("总数：" + total + "，SKU数：" + skuNum);

        findViewById(R.id.tv_sure).setOnClickListener(v -> {

            // Goods are rebuilt from goodMap each time, so the JSON reflects every accepted scan
            // so far; HashMap order means the array order is not the scan order.
            com.alibaba.fastjson.JSONArray goodsArray = new com.alibaba.fastjson.JSONArray();

            for (Good good : goodMap.values()) {
                com.alibaba.fastjson.JSONObject js = new com.alibaba.fastjson.JSONObject();
                // Scanning A twice and B once gives entries like sptm A with sl 2 and sptm B with
                // sl 1, each with syfs "sm".
                js.put("sptm", good.getCode());
                js.put("sl", good.getNum());
                js.put("syfs", "sm");
                goodsArray.add(js);
            }
            Intent intent1 = new Intent();
            String results = goodsArray.toJSONString();
            // With nothing scanned the extra is left out, but RESULT_OK is still returned, so the
            // caller must check for a missing extra.
            if (!results.equals("[]")) {
                intent1.putExtra(CameraScan.SCAN_RESULT, results);
            }
            this.setResult(RESULT_OK, intent1);
            finish();
        });
    }

    /**
     * 初始化音频池
     */
    private void initPool() {
        final AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder()
                .setMaxStreams(10)
                .setAudioAttributes(audioAttributes)
                .build();
        // The failure sound comes from R.raw.music and the success sound from R.raw.scan2; both
        // are played at full volume, priority 0, no loop and normal rate.
        soundFailed = soundPool.load(this, R.raw.music, 1);
        soundScan = soundPool.load(this, R.raw.scan2, 1);
    }

    //释放音频池
    private void releaseSoundPool() {
        if (soundPool != null) {
            soundPool.autoPause();
            soundPool.release();
            soundPool = null;
        }
    }

    private void showToast(String currCode) {
        // The text passed in is placed inside a fixed no-goods-information message, whether it is
        // a code or a server message.
        soundPool.play(soundFailed, 1, 1, 0, 0, 1);
        ToastUtils.showShort("此商品（" + currCode + "）,没有对应商品信息");
    }

    private void getGoods(String code) {

        this.currCode = code;
        // The request always carries one item: the scanned code with quantity 1 and syfs "sm".
        com.alibaba.fastjson.JSONArray goodsArray = new com.alibaba.fastjson.JSONArray();
        com.alibaba.fastjson.JSONObject js = new com.alibaba.fastjson.JSONObject();
        js.put("sptm", code);
        js.put("sl", 1);//数量
        js.put("syfs", "sm");
        goodsArray.add(js);

        if (whoType != null) {
            Intent intent = getIntent();
            String khdm = intent.getStringExtra("khdm");
            // Returns before sending any request, so onFinish never runs and scanning is
            // resumed here.
            if (TextUtils.isEmpty(khdm)) {
                resumeScan();
                return;
            }
            String djbh = intent.getStringExtra(Constants.DJBH);
            String pszt = "";
            // A missing document number is sent as an empty string.
            if (TextUtils.isEmpty(djbh)) {
                djbh = pszt;
            }
            String qdcode = intent.getStringExtra("QDCODE");
            if (TextUtils.isEmpty(qdcode)) {
                qdcode = "";
            }
            String ckdm = intent.getStringExtra("CKDM");
            String xdjg = intent.getStringExtra("XDJG");
            if (TextUtils.isEmpty(xdjg)) {
                xdjg = "";
            }
            String discount = intent.getStringExtra("DISCOUNT");
            // ckdm and discount are sent as read from the intent, even when they are missing.
            mModelWho.getGoodPriceList(goodsArray.toJSONString(), khdm, "", "0", djbh, whoType, qdcode, ckdm, xdjg, discount)
                    .compose(RxThreadUtils.observableToMain())
                    .subscribe(new ApiCallback<SyShowPriceListEntity>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addSubscription(d);
                        }
                        @Override
                        public void onSuccess(SyShowPriceListEntity bean) {
                            if (bean != null) {
                                // A code is counted only when the status is 1 and the data list is
                                // not empty; a null bean shows nothing, and scanning still resumes
                                // in onFinish.
                                if (bean.getStatus() == 1 && bean.getData() != null && bean.getData().size() > 0) {
                                    for (SyShowPriceListEntity.DataBean dataBean : bean.getData()) {
                                        // Every returned row must carry both gg1 and gg2 codes;
                                        // the first row missing either rejects the whole scan with
                                        // the invalid-code toast, and nothing is counted.
                                        if (!TextUtils.isEmpty(dataBean.getGg1_dm()) && !TextUtils.isEmpty(dataBean.getGg2_dm())) {
                                            continue;
                                        }
                                        showToast("条码无效");
                                        return;
                                    }

                                    showTip(currCode);

                                } else {
                                    showToast(bean.getMessage());
                                }
                            }
                        }

                        //可重写不同错误码处理不同的逻辑
                        @Override
                        public void onFailure(int code, String msg, Object data) {
                            // Network or server errors report the scanned code itself in the
                            // failure toast.
                            showToast(currCode);
                        }

                        @Override
                        public void onFinish() {
                            // Unlike the store path, this path does not call baseHideLoading.
                            resumeScan();
                        }
                    });
        } else {

            // The store path uses the logged-in user's shop code and sends the mode values "sy"
            // and "sm".
            mModel.getGoodPriceList(goodsArray.toJSONString(), UserManager.getSYUserShopCode(), "sy", "0",
                            "sm", "", "", "")
                    .compose(RxThreadUtils.observableToMain())
                    .subscribe(new ApiCallback<SyShowPriceListEntity>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addSubscription(d);
                        }

                        @Override
                        public void onSuccess(SyShowPriceListEntity bean) {
                            if (bean != null) {
                                if (bean.getStatus() == 1 && bean.getData() != null && bean.getData().size() > 0) {
                                    showTip(currCode);
                                } else {
                                    showToast(bean.getMessage());
                                }
                            }
                        }

                        //可重写不同错误码处理不同的逻辑
                        @Override
                        public void onFailure(int code, String msg, Object data) {
                            showToast(currCode);
                        }

                        @Override
                        public void onFinish() {
                            baseHideLoading();
                            resumeScan();
                        }
                    });
        }
    }

    private void showTip(String currCode) {
        LogUtils.i("连扫成功=====");
        // Plays the success sound before counting, so every accepted code gives the same sound,
        // whether it is new or repeated.
        soundPool.play(soundScan, 1, 1, 0, 0, 1);

        total++;
        // A new code creates an entry with quantity 1 and raises skuNum; a repeated code only
        // raises that entry's quantity.
        if (!codes.contains(currCode)) {//不存在
            codes.add(currCode);
            Good good = new Good();
            good.setCode(currCode);
            good.setNum(1);
            goodMap.put(currCode, good);
            skuNum++;
        } else {
            Good good = goodMap.get(currCode);
            good.setNum(good.getNum() + 1);
        }

        tvTip.setText("总数：" + total + "，SKU数：" + skuNum);
    }

    @Override
    public void addSubscription(Disposable disposable) {
        // Null disposables are ignored; the composite is created on first use so that every
        // request shares one container.
        if (disposable == null) {
            return;
        }
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);

    }

    @Override
    public void onUnsubscribe() {
        // Disposing cancels any request still pending, so its callbacks do not run after the
        // screen is gone.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    @Override
    protected View getLayoutViewBinding() {
        // Called by the base class when it builds the layout; binding must be set here before
        // getPreviewView is used.
        binding=QrCode2ActivityNewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected PreviewView getPreviewView() {
        return binding.previewView;
    }

    @Override
    protected void onScanResult(String result) {
        LogUtils.d("扫描结果: " + result);
        // Closes the gate before the request; it is reopened by resumeScan in onFinish, or early
        // when the wholesale customer code is missing.
        pauseScan();//访问网络，禁止扫描。
        currCode=result;
        //发送查询请求结果
        getGoods(result);
    }

    @Override
    protected void onDestroy() {
        // The base onDestroy shuts down the camera executor first; pending requests are then
        // disposed and the sound pool is released.
        super.onDestroy();
        // 在页面销毁时，关闭无用的请求，避免内存泄漏
        onUnsubscribe();
        Vibrator v = (Vibrator) this.getSystemService(this.VIBRATOR_SERVICE);
        v.cancel();
        releaseSoundPool();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * One counted code and how many times it was accepted; serialised as sptm and sl when the
     * screen is confirmed.
     */
    public static class Good {
        private String code;
        private int num;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
