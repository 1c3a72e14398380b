/*
 * Collects scanned goods into a counted list and returns it to the caller as a JSON array. Codes
 * arrive from the camera through onScanResult or from a handheld scanner's broadcast through
 * getPDAScanResult; both go through getGoods, which may first ask for a storage location, then
 * getGoodsInfo, which looks up the goods. Outside the IS_DJD mode, checkKCSL then reads the stock
 * level, and showTip decides whether to add the item, warn, or refuse. addGood keeps goodMap,
 * goodsData, codes and the totals in step. Scanner receivers are registered in onResume and
 * removed in onPause.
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
import com.galronex.f8laike.customview.LastItemBottomDecoration;
import com.galronex.f8laike.customview.popuwindow.AlertPopuWindow;
import com.galronex.f8laike.customview.popuwindow.BottomChooseKuWeiPopupWindow;
import com.galronex.f8laike.databinding.QrCode2ActivityNewBinding;
import com.galronex.f8laike.entity.SYUserInfoEntity;
import com.galronex.f8laike.entity.bean.QRGoodBean;
import com.galronex.f8laike.entity.bean.ReadStockBean;
import com.galronex.f8laike.entity.bean.SyKuweiBean;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.SYXiaoShouModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.QRCodeAdapter;
import com.king.camera.scan.CameraScan;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * <p>
 * 描述：扫码页面
 */

public class QRCode3Activity extends BaseScanActivity {

    private SoundPool soundPool;
    private int soundID;
    private int soundFailed;
    private int soundScan;
    private final SYXiaoShouModel mModel = new SYXiaoShouModel();

    /**
     * Set while a stock alert is open and cleared when it is answered or dismissed.
     */
    private boolean isScainng = false;
    /**
     * Last code that was scanned or typed; read by the failure toast and by checkKCSL.
     */
    private String currCode = "";
    /**
     * Distinct codes already in the list; addGood uses it to choose between creating a row and
     * adding one to an existing row.
     */
    private List<String> codes = new ArrayList<>();
    /**
     * Keyed by code, holding the same QRGoodBean objects as goodsData, so a count raised through
     * the list also shows up in saveInfo.
     */
    HashMap<String, QRGoodBean> goodMap = new HashMap<>();
    private QrCode2ActivityNewBinding binding;
    private QRCodeAdapter adapter;
    private List<QRGoodBean> goodsData;
    private TextView tvTotla;
    private TextView tvInfraredTotla;
    TextView tvTip;
    /**
     * Every accepted scan adds one here, including repeats of a code already in the list.
     */
    private int total = 0;
    /**
     * Raised only when a new code gets its own row.
     */
    private int skuNum = 0;
    private CompositeDisposable compositeDisposable;

    EditText editCode;
    private String kuWeiType;
    /**
     * Location choices passed in through KUWEI_DATA; the chooser in getGoods appears only when
     * this is present and kuWeiType is "1".
     */
    private List<SyKuweiBean.DataBeanX.DataBean> kuWeiList;
    private String kw_mc;
    /**
     * Current location code, sent with every price and stock request and stamped onto each new
     * row; a choice made in the chooser stays for later scans.
     */
    private String kwdm;
    private int fkckz = 0;//0 不校验，1 提醒，2校验


    /**
     * 用于本地或者其他地方获取条形码扫描数据的action
     **/
    private static String ACTION_DATA_CODE_RECEIVED = "com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED";
    /**
     * Action used by UROVO devices, whose barcode arrives as bytes plus a length.
     */
    private static String ACTION_RECEIVED_UROVO = "android.intent.ACTION_DECODE_DATA";
    /**
     * Action used by iData devices, whose barcode arrives as a string in the "value" extra.
     */
    private static final String RES_ACTION = "android.intent.action.SCANRESULT";
    /**
     * 扫码数据解码数据key类型byte[]
     */
    public static final String DECODE_DATA_TAG = "barcode";
    /**
     * 扫码数据长度 key 值
     */
    public static final String BARCODE_LENGTH_TAG = "length";

    /**
     * Unique codes already entered, received through KEY_WYM and extended by addGood, so each
     * unique code can be accepted only once.
     */
    private ArrayList<String> wymList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return 0;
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

    /**
     * When true (IS_DJD extra), the stock lookup and all stock checks are skipped and every valid
     * scan is added.
     */
    private boolean isDjd;
    /**
     * Read from the user's info and sent with every price request; stays empty when there is no
     * user info.
     */
    private String khwymkz = "";

    private void getKhwyz() {
        final SYUserInfoEntity.DataBeanX userInfo = UserManager.getSYUserInfo();
        if (userInfo != null) {
            SYUserInfoEntity.DataBeanX.DataBean userInfoDataBean = userInfo.getData();
            if (userInfoDataBean != null) {
                khwymkz = userInfoDataBean.getKhwymkz();
            }
        }
    }

    /**
     * Builds one JSON object per distinct code from goodMap, so repeated scans appear as a single
     * entry whose "sl" is the count. For example, scanning A, A, B gives two entries, with A at 2.
     */
    private void saveInfo() {
        final Collection<QRGoodBean> goods = goodMap.values();
        final JSONArray jsonArray = new JSONArray();
        for (final QRGoodBean good : goods) {
            final com.alibaba.fastjson.JSONObject itemJson = new com.alibaba.fastjson.JSONObject();
            itemJson.put("sptm", good.getCode());
            itemJson.put("sl", good.getNum());
            itemJson.put("syfs", "sm");
            itemJson.put("spdm", good.getSpdm());
            itemJson.put("gg1dm", good.getGg1dm());
            itemJson.put("gg2dm", good.getGg2dm());
            itemJson.put("kcsl", good.getKcsl());
            itemJson.put("kwmc", good.getKwmc());
            itemJson.put("kwdm", good.getKwdm());
            jsonArray.add(itemJson);
        }
        Intent intent = new Intent();
        final String result = jsonArray.toJSONString();
        // When nothing was scanned the array is "[]", and the result is still RESULT_OK but
        // carries no scan extra.
        if (!result.equals("[]")) {
            intent.putExtra(CameraScan.SCAN_RESULT, result);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initKcslStatus() {
        try {
            // Parsed as a double and then truncated, so "2.0" becomes 2. If user info is missing
            // or the text is not a number, the exception is caught and fkckz keeps its earlier
            // value (0 at first).
            fkckz = (int) Double.parseDouble(UserManager.getSYUserInfo().getZdkzb().getFkckz());
            LogUtils.i("====库存控制状态=" + fkckz);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the three sounds used later: soundID for stock alerts, soundFailed for failed lookups
     * and soundScan for successful lookups.
     */
    private void initPool() {
        final AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder()
                .setMaxStreams(10)
                .setAudioAttributes(audioAttributes)
                .build();
        soundID = soundPool.load(this, R.raw.mark, 1);
        soundFailed = soundPool.load(this, R.raw.music, 1);
        soundScan = soundPool.load(this, R.raw.scan2, 1);
    }

    /**
     * Pauses any playing streams before releasing the pool and clears the reference; called from
     * onDestroy.
     */
    private void releaseSoundPool() {
        if (soundPool != null) {
            soundPool.autoPause();
            soundPool.release();
            soundPool = null;
        }
    }

    /**
     * The adapter is given goodsData itself, so addGood and moveToFrontByName change that list
     * directly and then call notifyDataSetChanged.
     */
    private void initList() {
        goodsData = new ArrayList<>();
        final RecyclerView rvList = findViewById(R.id.rv_sm_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new QRCodeAdapter(goodsData);
        rvList.setAdapter(adapter);
        rvList.addItemDecoration(new LastItemBottomDecoration(this, 74));
    }

    @Override
    protected void initViews() {
        // If KEY_WYM is absent, wymList becomes null, and addGood then skips the unique-code
        // check.
        final Intent intent = getIntent();
        if (intent != null) {
            isDjd = intent.getBooleanExtra("IS_DJD", false);
            wymList = intent.getStringArrayListExtra("KEY_WYM");
            final Serializable kuweiDate = intent.getSerializableExtra("KUWEI_DATA");
            if (kuweiDate != null) {
                // Unchecked cast: the extra is assumed to be a list of location beans.
                kuWeiList = (List<SyKuweiBean.DataBeanX.DataBean>) kuweiDate;
            }

            kuWeiType = intent.getStringExtra("KUWEI_TYPE");
            kwdm = intent.getStringExtra("KWDM");
            kw_mc = intent.getStringExtra("KWMC");
        }
        initKcslStatus();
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
                flashOn = !flashOn;
                toggleFlash(flashOn);
                binding.ivFlashlight.setSelected(flashOn);
            }
        });
        initPool();
        getKhwyz();

        findViewById(R.id.tv_sure).setOnClickListener(v -> saveInfo());
        // On infrared scanner devices the camera area, the camera totals and the delete row are
        // hidden and the infrared layout is shown instead. SEUIC devices are also told how to
        // broadcast their scans.
        if (XDUtils.isInfraredDevice()) {
            if (XDUtils.isSEUICDevice()) {
                boardCastSetting();
            }

            findViewById(R.id.flQRView).setVisibility(View.GONE);
            findViewById(R.id.ll_sm_total).setVisibility(View.GONE);
            findViewById(R.id.ll_code_delete).setVisibility(View.GONE);
            findViewById(R.id.llInfrared).setVisibility(View.VISIBLE);
        }
        // These views are looked up after the click listeners are set but before any scan can
        // arrive; addGood writes to them.
        tvTip = findViewById(R.id.tv_tip);
        tvTotla = findViewById(R.id.tv_sm_total);
        tvInfraredTotla = findViewById(R.id.tv_hw_total);
        editCode = findViewById(R.id.editCode);
        tvTotla.setText(total + "");
        tvTip.setText("总数：" + total + "，SKU数：" + skuNum);
        tvInfraredTotla.setText(total + "");
    }

    /**
     * Entry point for hardware scanner broadcasts. Unlike onScanResult it does not pause the
     * camera scan.
     */
    protected void getPDAScanResult(String code) {
        currCode = code;
        getGoods(code);
    }

    /**
     * 扫描成功结果回调
     *
     * @param code 扫描得到的条码
     */

    @Override
    protected void onScanResult(String code) {
        LogUtils.d("扫描结果: " + code);
        // Stops the camera from delivering more codes until resumeScan runs, either in the
        // lookup's onFinish or when the location chooser closes without a choice.
        pauseScan();
        currCode = code;
        getGoods(code);
    }

    private void showToast(String code) {
        // Plays the failure sound. The text is whatever is passed in: a code, a server message or
        // a fixed notice.
        soundPool.play(soundFailed, 1, 1, 0, 0, 1);
        ToastUtils.showShort("此商品（" + code + "）");
    }

    private void getGoods(String code) {
        currCode = code;
        // With location type "1" and a location list, the user picks a location before the lookup;
        // otherwise the lookup starts at once with the current kwdm.
        if ("1".equals(kuWeiType) && kuWeiList != null) {
            final BottomChooseKuWeiPopupWindow bottomChooseKuWeiPopupWindow = new BottomChooseKuWeiPopupWindow(this, kuWeiList, kwdm, "默认库位");
            // A one-element array, so the anonymous callbacks can change it. It marks that a
            // location was confirmed, so dismissing the chooser does not resume scanning while the
            // lookup is running.
            final boolean[] ensured = {false};
            final BasePopupView basePopupView = new XPopup.Builder(this).setPopupCallback(new XPopupCallback() {
                @Override
                public void onShow(BasePopupView popupView) {

                }

                @Override
                public void onDismiss(BasePopupView popupView) {
                    if (!ensured[0]) {
                        resumeScan();
                    }
                }

                @Override
                public void beforeShow(BasePopupView popupView) {

                }

                @Override
                public void beforeDismiss(BasePopupView popupView) {

                }

                @Override
                public boolean onBackPressed(BasePopupView popupView) {
                    return false;
                }

                @Override
                public void onCreated(BasePopupView popupView) {

                }
            }).asCustom(bottomChooseKuWeiPopupWindow);
            basePopupView.show();
            bottomChooseKuWeiPopupWindow.setOnEnsureClick(new BottomChooseKuWeiPopupWindow.OnEnsureClick() {
                @Override
                public void onClick(String id, String mc) {
                    // The chosen location replaces kwdm and kw_mc for this scan and later ones,
                    // and it becomes the default the next time the chooser opens.
                    ensured[0] = true;
                    kwdm = id;
                    kw_mc = mc;
                    getGoodsInfo(code);
                }
            });
        } else {
            getGoodsInfo(code);
        }
    }

    private void getGoodsInfo(String code) {
        baseShowLoading("");
        // Sends a one-item request for this code with quantity 1.
        final JSONArray jsonArray = new JSONArray();
        final com.alibaba.fastjson.JSONObject itemJson = new com.alibaba.fastjson.JSONObject();
        itemJson.put("sptm", code);
        itemJson.put("sl", 1);
        itemJson.put("syfs", "sm");
        jsonArray.add(itemJson);
        mModel.getGoodPriceList(jsonArray.toJSONString(), UserManager.getSYUserShopCode(), "sy", "0", "sm", "", khwymkz, kwdm)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyShowPriceListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SyShowPriceListEntity result) {
                        if (result != null) {
                            if (result.getStatus() == 1) {
                                if (result.getData() != null && result.getData().size() > 0) {
                                    for (SyShowPriceListEntity.DataBean dataBean : result.getData()) {
                                        // If any returned item lacks either gg1 or gg2 code, the
                                        // whole scan is rejected with the failure sound and
                                        // nothing is added.
                                        if (TextUtils.isEmpty(dataBean.getGg1_dm()) || TextUtils.isEmpty(dataBean.getGg2_dm())) {
                                            showToast("条码无效");
                                            return;
                                        }
                                    }
                                    if (isDjd) {
                                        // In IS_DJD mode the stock lookup is skipped and the stock
                                        // is given as 0; showTip adds the item without checking
                                        // that value.
                                        showTip(code, result, 0);
                                    } else {
                                        currCode = code;
                                        checkKCSL(result);
                                    }

                                } else {
                                    showToast(result.getMessage());
                                }
                            } else {
                                showToast(result.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int stateCode, String message, Object data) {
                        // Shows the code that failed, taken from currCode.
                        showToast(currCode);
                    }

                    @Override
                    public void onFinish() {
                        // Runs once the request has ended: it clears the manual entry box, hides
                        // the loading view and restarts camera scanning.
                        editCode.setText("");
                        baseHideLoading();
                        resumeScan();
                    }
                });
    }


    private void checkKCSL(final SyShowPriceListEntity result) {
        // Takes a copy of currCode now, so a later scan that changes currCode does not affect this
        // stock callback.
        final String code = currCode;
        final List<SyShowPriceListEntity.DataBean> data = result.getData();
        if (data != null && data.size() > 0) {
            final SyShowPriceListEntity.DataBean bean = data.get(0);
            // Stamps the current location onto the first result; addGood copies these values into
            // the new row.
            bean.setKwmc(kw_mc);
            bean.setKw_id(kwdm);
            if (!TextUtils.isEmpty(bean.getGg1_dm()) && !TextUtils.isEmpty(bean.getGg2_dm())) {
                // The stock key is spdm, gg1 code and gg2 code joined by commas, limited to the
                // current location.
                mModel.readGoodsStock(UserManager.getSYUserShopCode(), bean.getSpdm() + "," + bean.getGg1_dm() + "," + bean.getGg2_dm(),
                        kwdm, bean.getSpdm(), bean.getGg1_dm(), bean.getGg2_dm())
                        .compose(RxThreadUtils.observableToMain())
                        .subscribe(new ApiCallback<ReadStockBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addSubscription(d);
                            }

                            @Override
                            public void onSuccess(ReadStockBean stockBean) {
                                if (stockBean != null) {
                                    List<ReadStockBean.DataBeanX.DataBean> data = stockBean.getData().getData();
                                    int kcsl = 0;
                                    if (data != null && data.size() > 0) {
                                        // Takes the quantity from the first stock record. When no
                                        // record comes back the stock stays 0, which later counts
                                        // as out of stock.
                                        kcsl = Integer.parseInt(data.get(0).getSl());
                                    } else {
                                        LogUtils.i("没有查到库存");
                                    }
                                    showTip(code, result, kcsl);
                                }
                            }

                            @Override
                            public void onFailure(int stateCode, String message, Object data) {
                                // A failed stock request is treated as zero stock, so under stock
                                // control this leads to the alert.
                                showTip(code, result, 0);
                            }

                            @Override
                            public void onFinish() {

                            }
                        });
            } else {
                ToastUtils.showShort("没有对应商品信息");
            }
        }
    }

    private void showTip(String codeStr, SyShowPriceListEntity result, int kcsl) {
        LogUtils.i("连扫成功=====");
        // Plays the success sound for every lookup that reaches here, before the stock rule
        // decides whether the item is added.
        soundPool.play(soundScan, 1, 1, 0, 0, 1);
        if (isDjd) {
            addGood(codeStr, result, kcsl);
            return;
        }
        // Reads the stock-control level fresh from user info for each scan: 0 adds without
        // checking, 1 warns but allows adding, 2 refuses. Parse failures leave it at 0.
        int fkckZ = 0;
        try {
            fkckZ = (int) Double.parseDouble(UserManager.getSYUserInfo().getZdkzb().getFkckz());
            LogUtils.i("====库存控制状态=" + fkckZ);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (fkckZ == 0) {
            addGood(codeStr, result, kcsl);
            return;
        }

        // Subtracts what is already in the list for the same code and goods from the server stock.
        // For example, a stock of 3 with 3 already counted gives 0, which triggers the alert.
        final List<QRGoodBean> data = adapter.getData();
        List<SyShowPriceListEntity.DataBean> datas = result.getData();
        if (data.size() > 0 && datas.size() > 0) {
            final SyShowPriceListEntity.DataBean b = datas.get(0);
            for (QRGoodBean bean : data) {
                if (bean.getCode().equals(codeStr) && bean.getSpdm().equals(b.getSpdm()) && bean.getGg1mc().equals(b.getGg1_mc()) && bean.getGg2mc().equals(b.getGg2_mc())) {
                    kcsl = kcsl - bean.getNum();
                }
            }
        }
        // Below 1 means no stock is left. A level other than 1 or 2 (and not 0) with no stock adds
        // nothing and shows nothing.
        if (kcsl < 1) {
            if (fkckZ == 1) {
                showAlertGoods("温馨提示", "该商品库存不足,是否添加?", 0, codeStr, result, kcsl);
            } else if (fkckZ == 2) {
                showAlertGoods("温馨提示", "该商品库存不足", 1, codeStr, result, kcsl);
            }
        } else {
            addGood(codeStr, result, kcsl);
        }
    }

    /**
     * Type 1 shows a single acknowledge button and clears isScainng when dismissed. Type 0 shows a
     * confirm and cancel dialog, and only its confirm adds the item.
     */
    private void showAlertGoods(String content, String content2, int type, String code, SyShowPriceListEntity bean, int kcsl) {
        isScainng = true;
        soundPool.play(soundID, 1, 1, 0, 0, 1);
        AlertPopuWindow alertPopuWindow;
        if (type == 1) {
            alertPopuWindow = (AlertPopuWindow) new XPopup.Builder(this).setPopupCallback(new XPopupCallback() {
                @Override
                public void onShow(BasePopupView popupView) {

                }

                @Override
                public void onDismiss(BasePopupView popupView) {
                    isScainng = false;
                }

                @Override
                public void beforeShow(BasePopupView popupView) {

                }

                @Override
                public void beforeDismiss(BasePopupView popupView) {

                }

                @Override
                public boolean onBackPressed(BasePopupView popupView) {
                    return false;
                }

                @Override
                public void onCreated(BasePopupView popupView) {

                }
            }).asCustom(new AlertPopuWindow(this, content, content2, "我知道了"));
        } else {
            alertPopuWindow = (AlertPopuWindow) new XPopup.Builder(this)
                    .asCustom(new AlertPopuWindow(this, content, content2));
        }
        alertPopuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    // Adds the item with the already reduced stock value, which can be 0 or
                    // negative.
                    addGood(code, bean, kcsl);
                }
                isScainng = false;
            }
        });
        alertPopuWindow.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isScainng = false;
            }
        });
        alertPopuWindow.show();
    }

    /**
     * Uses only the first result. It rejects a unique code already in wymList, then either creates
     * a new row at the top or raises the count of the existing row and moves it to the top, and
     * finally refreshes the totals.
     */
    private void addGood(String code, SyShowPriceListEntity result, int kcsl) {
        final List<SyShowPriceListEntity.DataBean> data = result.getData();
        if (data != null && data.size() > 0) {
            final SyShowPriceListEntity.DataBean bean = data.get(0);
            String spwym = bean.getSpwym();
            if (wymList != null) {
                for (String wymStr : wymList) {
                    LogUtils.i(wymStr + "==" + spwym);
                    if (wymStr.equals(spwym)) {
                        ToastUtils.showShort("唯一码商品不允许多次录入!");
                        return;
                    }
                }
            }


            // Counted before the new-or-repeat branch, so scanning A, A, B gives a total of 3 and
            // a SKU count of 2.
            ++total;
            if (!codes.contains(code)) {
                if (bean != null) {
                    codes.add(code);
                    QRGoodBean qrGoodBean = new QRGoodBean();
                    qrGoodBean.setCode(code);
                    qrGoodBean.setSpmc(bean.getSpmc());
                    qrGoodBean.setSpdm(bean.getSpdm());
                    qrGoodBean.setGg1mc(bean.getGg1_mc());
                    qrGoodBean.setGg2mc(bean.getGg2_mc());
                    qrGoodBean.setGg1dm(bean.getGg1_dm());
                    qrGoodBean.setGg2dm(bean.getGg2_dm());
                    qrGoodBean.setKwdm(bean.getKw_id());
                    qrGoodBean.setKwmc(bean.getKwmc());
                    qrGoodBean.setKcsl(bean.getKcsl());

                    if (!TextUtils.isEmpty(spwym)) {
                        qrGoodBean.setSpwym(spwym);
                        if (wymList != null) {
                            // Records the unique code, so a second scan of the same item is
                            // refused by the check above.
                            wymList.add(spwym);
                        }
                    }
                    // Replaces the stock value set a few lines up with the figure passed in by
                    // showTip.
                    qrGoodBean.setKcsl(kcsl + "");

                    qrGoodBean.setNum(1);
                    goodMap.put(code, qrGoodBean);
                    skuNum++;
                    // Newest rows go first, matching how moveToFrontByName puts repeated codes
                    // first.
                    goodsData.add(0, qrGoodBean);
                }
            } else {
                moveToFrontByName(goodsData, code);
            }
            adapter.notifyDataSetChanged();
            tvTip.setText("总数：" + total + "，SKU数：" + skuNum);
            tvTotla.setText(total + "");
            tvInfraredTotla.setText(total + "");
        }
    }


    /**
     * Matches rows by code. The first match gets its count raised by one and is moved to index 0.
     * The loop stops right after changing the list so the iterator is not used again.
     */
    public void moveToFrontByName(List<QRGoodBean> list, String targetName) {
        Iterator<QRGoodBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            QRGoodBean bean = iterator.next();
            if (bean.getCode().equals(targetName)) {
                bean.setNum(bean.getNum() + 1);
                iterator.remove(); // 从原始位置移除
                list.add(0, bean); // 添加到列表头部
                break;
            }
        }
    }


    @Override
    public void addSubscription(Disposable subscription) {
        if (subscription == null) {
            return;
        }
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(subscription);
    }

    @Override
    public void onUnsubscribe() {
        // Once disposed, the container stays disposed, and anything added to it afterwards is
        // disposed at once.
        if (compositeDisposable != null && (!compositeDisposable.isDisposed())) {
            compositeDisposable.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests so their callbacks do not touch views or the released sound
        // pool after the screen is gone.
        onUnsubscribe();
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.cancel();
        }
        releaseSoundPool();
    }


    @Override
    public void onBackPressed() {
        // If the list is not empty, the user is asked whether to save; otherwise the screen closes
        // normally.
        if (goodsData != null && goodsData.size() > 0) {
            showAlert();
        } else {
            super.onBackPressed();
        }
    }

    private void showAlert() {
        final AlertPopuWindow alertPopuWindow = (AlertPopuWindow) new XPopup.Builder(this)
                .asCustom(new AlertPopuWindow(this, "温馨提示", "是否保存商品明细?"));
        alertPopuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save returns the list as RESULT_OK. Cancel finishes without setting a result, so
                // the caller receives RESULT_CANCELED.
                saveInfo();
            }
        });
        alertPopuWindow.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        alertPopuWindow.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Receivers are active only while the screen is in the foreground; onPause removes the
        // same ones.
        registerPDAReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unRegisterPDAReceiver();
    }

    /**
     * Custom action that boardCastSetting asks the SEUIC scanner service to use, and that
     * pdaDongjiReceiver listens for.
     */
    private String SCAN_DJ_ACTION = "com.android.server.f8laike";
    private void boardCastSetting() {
        // Configures the scanner service to broadcast each decoded code under SCAN_DJ_ACTION in
        // the "scannerdata" extra, with its own sound and vibration and no end character, so the
        // code arrives clean.
        final Intent intent = new Intent("com.android.scanner.service_settings");
        // 设置广播
        intent.putExtra("action_barcode_broadcast", SCAN_DJ_ACTION);
        // CAMERA参数设置为自定义广播
        intent.putExtra("barcode_send_mode", "BROADCAST");
        // 设置扫描数据得到广播的key,默认scannerdata
        intent.putExtra("key_barcode_broadcast", "scannerdata");
        // 内置喇叭是否响
        intent.putExtra("sound_play", true);
        // 震动
        intent.putExtra("viberate", true);
        // 无：NONE，回车：ENTER，Tab：TAB，换行：NEWLINE，复位：RESET。
        intent.putExtra("endchar", "NONE");
        sendBroadcast(intent);
    }

    private final BroadcastReceiver pdaDongjiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (SCAN_DJ_ACTION.equals(action)) {
                // Reads the same "scannerdata" key set in boardCastSetting.
                String data = intent.getStringExtra("scannerdata");
                Log.i("scanner", "onReceive: code=" + data);
                getPDAScanResult(data);
            }
        }
    };


    private final BroadcastReceiver mReceiverUROVO = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            Log.i("onReceive", "action:" + action);
            if (ACTION_RECEIVED_UROVO.equals(action)) {
                final byte[] barcode = intent.getByteArrayExtra(DECODE_DATA_TAG);
                final int barcodeLen = intent.getIntExtra(BARCODE_LENGTH_TAG, 0);
                // Uses only the reported length of the byte array and decodes it with the platform
                // default charset. A length of 0 gives an empty code, which is still looked up.
                String scanResult = new String(barcode, 0, barcodeLen);
                Log.i("onReceive", "scanResult:" + scanResult);
                getPDAScanResult(scanResult);
            } else if (RES_ACTION.equals(intent.getAction())) {
                final String scanResult = intent.getStringExtra("value");
                Log.e("TAG", scanResult);
                // Unlike the byte-array path, null or empty codes are dropped here.
                if (null != scanResult && !scanResult.isEmpty()) {
                    getPDAScanResult(scanResult);
                }
            }
        }
    };

    private final BroadcastReceiver pdaReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // SUNMI scanners send the code in the "data" extra.
            if (ACTION_DATA_CODE_RECEIVED.equals(action)) {
                String code = intent.getStringExtra("data");
                getPDAScanResult(code);
            }
        }
    };

    public void registerPDAReceiver() {
        if (XDUtils.isSunMiDevice()) {
            // On API 33 and above the receiver is registered as exported, so broadcasts from the
            // separate scanner service can reach it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(pdaReceiver, new IntentFilter(ACTION_DATA_CODE_RECEIVED), Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(pdaReceiver, new IntentFilter(ACTION_DATA_CODE_RECEIVED));
            }
        } else if (XDUtils.isSEUICDevice()) {
            IntentFilter intentFilter = new IntentFilter(SCAN_DJ_ACTION);
            //设置广播的优先级
            intentFilter.setPriority(1000);
            registerReceiver(pdaDongjiReceiver, intentFilter);
        } else if (XDUtils.isUROVODevice()) {
            final IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION_RECEIVED_UROVO);
            registerReceiver(mReceiverUROVO, filter);
        } else if (XDUtils.isIData()) {
            final IntentFilter filter = new IntentFilter();
            filter.addAction(RES_ACTION);
            // iData devices share the UROVO receiver, which also handles RES_ACTION.
            registerReceiver(mReceiverUROVO, filter);
        }
    }

    public void unRegisterPDAReceiver() {
        // The device checks run in the same order as in registerPDAReceiver, so each device
        // unregisters the same receiver it registered.
        if (XDUtils.isSunMiDevice()) {
            unregisterReceiver(pdaReceiver);
        } else if (XDUtils.isSEUICDevice()) {
            unregisterReceiver(pdaDongjiReceiver);
        } else if (XDUtils.isUROVODevice() || XDUtils.isIData()) {
            unregisterReceiver(mReceiverUROVO);
        }

    }

}
