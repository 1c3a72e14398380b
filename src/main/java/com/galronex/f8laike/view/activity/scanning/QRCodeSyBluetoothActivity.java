/*
 * Collects scanned barcodes into a counted list and hands them back to the calling screen as a
 * JSON result. Codes arrive either as text typed into an edit field, which is debounced, or from
 * device-specific scanner broadcasts; both paths meet in getPDAScanResult. From there getGoods may
 * ask for a storage location, getGoodsInfo looks up the item, checkKCSL reads stock when not in
 * IS_DJD mode, showTip applies the stock-control setting, and addGood merges the scan into
 * goodsData and goodMap. saveInfo serializes goodMap, and the receivers are registered in onResume
 * and unregistered in onPause.
 */
package com.galronex.f8laike.view.activity.scanning;

import android.app.Activity;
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
import com.galronex.f8laike.utils.BluetoothUtils;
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
 * 蓝牙扫描枪扫码界面
 */
public class QRCodeSyBluetoothActivity extends BaseScanActivity {

    /**
     * Receives the scanner's keystrokes; the TextWatcher set in initViews turns each burst of
     * characters into one lookup.
     */
    EditText editCode;
    TextView tvTip;
    private TextView tvTotla;
    private TextView tvInfraredTotla;

    /**
     * Assigned in getLayoutViewBinding, so getPreviewView only works after that call.
     */
    private QrCode2ActivityNewBinding binding;
    private final SYXiaoShouModel mModel = new SYXiaoShouModel();
    /**
     * Set to true while a stock alert from showAlertGoods is open and reset on every close path of
     * that alert.
     */
    private boolean isScainng = false;
    private String currCode = "";
    /**
     * Distinct codes in the order first added; addGood checks it to choose between creating a row
     * and bumping an existing one.
     */
    private List<String> codes = new ArrayList<>();
    /**
     * Backing list of the adapter with the most recently scanned row at index 0; it holds the same
     * QRGoodBean objects as goodMap.
     */
    private List<QRGoodBean> goodsData;
    /**
     * Keyed by scanned code and read by saveInfo, so quantity changes made through goodsData also
     * show up in the saved result.
     */
    HashMap<String, QRGoodBean> goodMap = new HashMap<>();
    /**
     * Counts every accepted scan, while skuNum counts only distinct codes; three scans of one code
     * give total 3 and skuNum 1.
     */
    private int total = 0;
    private int skuNum = 0;
    private QRCodeAdapter adapter;
    /**
     * Sample ids returned by SoundPool.load: soundID plays for a stock alert, soundFailed for an
     * error and soundScan for a successful lookup.
     */
    private int soundID, soundFailed, soundScan;
    private SoundPool soundPool;
    /**
     * From the IS_DJD extra; when true, the stock read and the stock-control rules are skipped and
     * every valid scan is added.
     */
    private boolean isDjd;
    /**
     * Unique codes already recorded, passed in as KEY_WYM and extended by addGood;
     * getStringArrayListExtra can replace it with null, hence the null checks.
     */
    private ArrayList<String> wymList = new ArrayList<>();
    /**
     * Location choices and the current selection; kwdm and kw_mc are overwritten whenever the user
     * confirms a location in getGoods.
     */
    private List<SyKuweiBean.DataBeanX.DataBean> kuWeiList;
    private String kuWeiType;
    private String kwdm;
    private String kw_mc;

    /**
     * No layout resource id is given; the view is inflated through the binding in
     * getLayoutViewBinding.
     */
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

    @Override
    protected void initViews() {
        // Extras are read before any lookup can run, because getGoods and getGoodsInfo depend on
        // kuWeiType, kuWeiList and kwdm.
        Intent intent = getIntent();
        if (intent != null) {
            isDjd = intent.getBooleanExtra("IS_DJD", false);
            wymList = intent.getStringArrayListExtra("KEY_WYM");
            Serializable serializableExtra = intent.getSerializableExtra("KUWEI_DATA");
            if (serializableExtra != null) {
                // Unchecked cast of the serialized location list; it stays null when the extra is
                // absent, which disables the location picker.
                kuWeiList = (List<SyKuweiBean.DataBeanX.DataBean>) serializableExtra;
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
        initPool();
        getKhwyz();
        // Hides the camera frame and the scan-total/delete rows, and shows the panel that displays
        // the total for field input.
        findViewById(R.id.flQRView).setVisibility(View.GONE);
        findViewById(R.id.ll_sm_total).setVisibility(View.GONE);
        findViewById(R.id.ll_code_delete).setVisibility(View.GONE);
        findViewById(R.id.llInfrared).setVisibility(View.VISIBLE);
        tvTip = findViewById(R.id.tv_tip);
        tvTotla = findViewById(R.id.tv_sm_total);
        tvInfraredTotla = findViewById(R.id.tv_hw_total);
        editCode = findViewById(R.id.editCode);
        editCode.requestFocus();
        editCode.setCursorVisible(true);
        // Keeps the soft keyboard hidden while the field holds focus, so scanner keystrokes go
        // into it without the keyboard covering the list.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Debounce: every change cancels the pending runnable and afterTextChanged schedules a new
        // one DELAY ms later, so only the last keystroke's runnable fires; 13 characters arriving
        // 10 ms apart give one lookup about 100 ms after the final character.
        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 输入过程中重置定时器
                if (inputFinishRunnable != null) {
                    handler.removeCallbacks(inputFinishRunnable); // 取消上一次的输入完成任务
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 启动新定时器，延迟0.1秒执行输入完成后的操作
                inputFinishRunnable = () -> {
                    // Clearing the field in onFinish also triggers this watcher, but the text is
                    // then empty, so no second lookup starts.
                    String code = editCode.getText().toString().trim();
                    if (!code.isEmpty()) {
                        code = BluetoothUtils.removeNewline(code);
                        LogUtils.d("TAG", "输入完成，内容是: " + code);
                        getPDAScanResult(code); // 输入完成后执行你的操作
                    }
                };
                // 延迟0.1秒执行输入完成任务
                handler.postDelayed(inputFinishRunnable, DELAY);
            }
        });
        // Shows the zero starting counts; addGood refreshes these same three views after each
        // accepted scan.
        tvTotla.setText(total + "");
        tvTip.setText("总数：" + total + "，SKU数：" + skuNum);
        tvInfraredTotla.setText(total + "");
        findViewById(R.id.tv_sure).setOnClickListener(v -> saveInfo());
    }

    /**
     * Camera path: scanning is paused before the lookup, so a code the camera still sees is not
     * decoded again while it is processed.
     */
    @Override
    protected void onScanResult(String code) {
        LogUtils.d("扫描结果: " + code);
        this.pauseScan();
        this.currCode = code;
        getGoods(code);
    }


    /**
     * Reads the limit value sent with every price lookup; it stays the empty string when user info
     * or its data is missing.
     */
    private void getKhwyz() {
        SYUserInfoEntity.DataBeanX sYUserInfo = UserManager.getSYUserInfo();
        if (sYUserInfo != null) {
            SYUserInfoEntity.DataBeanX.DataBean data = sYUserInfo.getData();
            if (data != null)
                khwymkz = data.getKhwymkz();
        }
    }

    /**
     * Builds one JSON object per distinct code with its accumulated quantity, and iterates in
     * HashMap order rather than scan order.
     */
    private void saveInfo() {
        JSONArray jsonArray = new JSONArray();
        Collection<QRGoodBean> values = goodMap.values();
        for (QRGoodBean bean : values) {
            JSONObject j = new JSONObject();
            j.put("sptm", bean.getCode());
            j.put("sl", bean.getNum());
            j.put("syfs", "sm");
            j.put("spdm", bean.getSpdm());
            j.put("gg1dm", bean.getGg1dm());
            j.put("gg2dm", bean.getGg2dm());
            j.put("kcsl", bean.getKcsl());
            j.put("kwmc", bean.getKwmc());
            j.put("kwdm", bean.getKwdm());
            jsonArray.add(j);
        }
        Intent intent = new Intent();
        String arr = jsonArray.toJSONString();
        // With no rows the array serializes as "[]" and no SCAN_RESULT extra is added, but the
        // result is still RESULT_OK.
        if (!arr.equals("[]"))
            intent.putExtra(CameraScan.SCAN_RESULT, arr);
        setResult(Activity.RESULT_OK, intent);
        this.finish();
    }

    private void initKcslStatus() {
        try {
            // The setting is parsed as a double and truncated, so "1.0" gives 1; any exception,
            // such as missing user info or a non-numeric value, leaves fkckz at 0.
            fkckz = (int) Double.parseDouble(UserManager.getSYUserInfo().getZdkzb().getFkckz());
            LogUtils.i("====库存控制状态=" + fkckz);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initPool() {
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        // Up to 10 streams can play at once, so rapid scans can overlap their sounds instead of
        // cutting each other off.
        soundPool = new SoundPool.Builder()
                .setMaxStreams(10)
                .setAudioAttributes(audioAttributes)
                .build();
        soundID = soundPool.load(this, R.raw.mark, 1);
        soundFailed = soundPool.load(this, R.raw.music, 1);
        soundScan = soundPool.load(this, R.raw.scan2, 1);
    }


    /**
     * The adapter is given goodsData itself, so addGood and moveToFrontByName change that list
     * directly and then call notifyDataSetChanged.
     */
    private void initList() {
        goodsData = new ArrayList<>();
        RecyclerView rv_scan_list = findViewById(R.id.rv_sm_list);
        rv_scan_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new QRCodeAdapter(goodsData);
        rv_scan_list.setAdapter(adapter);
        rv_scan_list.addItemDecoration(new LastItemBottomDecoration(this, 74f));
    }

    /**
     * Shared entry point for the text field and all broadcast receivers.
     */
    protected void getPDAScanResult(String code) {
        this.currCode = code;
        this.getGoods(code);
    }


    private void showToast(String title) {
        // The failure sound plays for every error toast, so errors are audible even when the
        // screen is not watched.
        soundPool.play(soundFailed, 1, 1, 0, 0, 1);
        ToastUtils.showShort("此商品（" + title + "）");
    }

    /**
     * Bound to the main looper, so the debounced runnable reads editCode on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Stock-control mode as used in showTip: 0 adds without checking, 1 asks before adding short
     * stock and 2 refuses short stock.
     */
    private int fkckz = 0;
    private static final long DELAY = 100L; // 0.1秒
    private Runnable inputFinishRunnable;

    /**
     * 获取商品信息
     */
    private void getGoods(final String code) {
        // When kuWeiType is "1" and locations were passed in, each scan first opens a picker
        // preselected with kwdm; the lookup runs only after the user confirms, so dismissing the
        // picker drops that scan.
        this.currCode = code;
        if ("1".equals(kuWeiType) && kuWeiList != null) {
            BottomChooseKuWeiPopupWindow bottomChooseKuWeiPopupWindow = (BottomChooseKuWeiPopupWindow) new XPopup.Builder(this).asCustom(new BottomChooseKuWeiPopupWindow(this, kuWeiList, kwdm, "默认库位"));
            bottomChooseKuWeiPopupWindow.show();
            bottomChooseKuWeiPopupWindow.setOnEnsureClick(new BottomChooseKuWeiPopupWindow.OnEnsureClick() {
                @Override
                public void onClick(String kuweiCode, String kuweiName) {
                    //保存已选的库位ID和名称
                    kwdm = kuweiCode;
                    kw_mc = kuweiName;
                    getGoodsInfo(code);
                }
            });
        } else {
            getGoodsInfo(code);
        }

    }

    /**
     * Sends a one-item array with quantity 1 for the scanned code, together with the shop code,
     * khwymkz and the current location kwdm.
     */
    private void getGoodsInfo(String code) {
        JSONArray jsonArray = new JSONArray();
        JSONObject j = new JSONObject();
        j.put("sptm", code);
        j.put("sl", 1);
        j.put("syfs", "sm");
        jsonArray.add(j);
        mModel.getGoodPriceList(jsonArray.toJSONString(), UserManager.getSYUserShopCode(), "sy", "0", "sm", "", khwymkz, kwdm).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<SyShowPriceListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registered so that onDestroy can dispose the request if it is still running.
                addSubscription(d);
            }

            @Override
            public void onSuccess(SyShowPriceListEntity entity) {
                // A null entity shows nothing; only status 1 with at least one data row counts as
                // found.
                if (entity != null)
                    if (entity.getStatus() == 1 && entity.getData() != null && entity.getData().size() > 0) {
                        for (SyShowPriceListEntity.DataBean bb : entity.getData()) {
                            // If any returned row lacks either spec code, the whole scan is
                            // rejected; two rows where the second has an empty second spec code
                            // end here with the invalid-code toast.
                            boolean isNormal = TextUtils.isEmpty(bb.getGg1_dm()) || TextUtils.isEmpty(bb.getGg2_dm());
                            if (isNormal) {
                                showToast("条码无效");
                                return;
                            }
                        }
                        // In IS_DJD mode the stock read is skipped and stock 0 is passed, which
                        // showTip ignores in that mode.
                        if (isDjd) {
                            showTip(code, entity, 0);
                        } else {
                            currCode = code;
                            checkKCSL(entity);
                        }
                    } else {
                        showToast(entity.getMessage());
                    }
            }

            @Override
            public void onFailure(int errorCode, String message, Object data) {
                showToast(code);
            }

            @Override
            public void onFinish() {
                // Empties the field so the next scan starts from a clean value rather than being
                // appended to this one.
                editCode.setText("");
            }
        });
    }

    private void checkKCSL(SyShowPriceListEntity entity) {
        // The code is captured before the asynchronous stock read, because a later scan can
        // overwrite currCode before the response arrives.
        final String scanCode = currCode;
        List<SyShowPriceListEntity.DataBean> data = entity.getData();
        if (data != null && data.size() > 0) {
            SyShowPriceListEntity.DataBean bean = data.get(0);
            // Stamps the current location onto the first row; addGood copies these values into a
            // new list row.
            bean.setKwmc(kw_mc);
            bean.setKw_id(kwdm);
            if (!TextUtils.isEmpty(bean.getGg1_dm()) && !TextUtils.isEmpty(bean.getGg2_dm())) {
                // The stock query key joins item code and both spec codes with commas, for example
                // "A1,01,M", and is scoped to location kwdm.
                mModel.readGoodsStock(UserManager.getSYUserShopCode(), bean.getSpdm() + "," + bean.getGg1_dm() + "," + bean.getGg2_dm(), kwdm, bean.getSpdm(), bean.getGg1_dm(), bean.getGg2_dm()).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<ReadStockBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(ReadStockBean bean1) {
                        if (bean1 != null) {
                            ReadStockBean.DataBeanX readStockDataBeanX = bean1.getData();
                            List<ReadStockBean.DataBeanX.DataBean> data2 = readStockDataBeanX.getData();
                            int finalKCSL = 0;
                            if (data2 != null && data2.size() > 0) {
                                // Only the first stock record is used; when none exists the stock
                                // stays 0, so modes 1 and 2 then raise the shortage alert.
                                finalKCSL = Integer.parseInt(data2.get(0).getSl());
                            } else {
                                LogUtils.i("没有查到库存");
                            }
                            showTip(scanCode, entity, finalKCSL);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String message, Object data) {
                        // A failed stock read is treated as zero stock rather than dropping the
                        // scan.
                        showTip(scanCode, entity, 0);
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

    private void showTip(String currCode, SyShowPriceListEntity entity, int kcsl) {
        LogUtils.i("连扫成功=====");
        // The success sound plays before the stock rules run, so it also sounds for scans that end
        // in a shortage alert.
        soundPool.play(soundScan, 1, 1, 0, 0, 1);
        if (isDjd) {
            addGood(currCode, entity, kcsl);
        } else {
            // Re-read on each scan into a local variable, so the decision follows the current user
            // settings rather than the field set in initViews.
            int fkckz = 0;
            try {
                fkckz = (int) Double.parseDouble(UserManager.getSYUserInfo().getZdkzb().getFkckz());
                LogUtils.i("====库存控制状态=" + fkckz);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (fkckz == 0) {
                //不控制库存，直接添加
                addGood(currCode, entity, kcsl);
                return;
            }
            // Subtracts quantities already in the list for the same code, item and spec names;
            // stock 3 with a matching row of quantity 3 leaves 0, which is below 1 and raises the
            // alert.
            List<QRGoodBean> data = adapter.getData();
            List<SyShowPriceListEntity.DataBean> list = entity.getData();
            if (data.size() > 0 && list.size() > 0) {
                SyShowPriceListEntity.DataBean bean = list.get(0);
                for (QRGoodBean qrGoodBean : data) {
                    if (qrGoodBean.getCode().equals(currCode) && qrGoodBean.getSpdm().equals(bean.getSpdm()) && qrGoodBean.getGg1mc().equals(bean.getGg1_mc()) && qrGoodBean.getGg2mc().equals(bean.getGg2_mc())) {
                        kcsl = kcsl - qrGoodBean.getNum();
                    }
                }
            }
            // Values of fkckz other than 0, 1 and 2 with stock below 1 add nothing and show no
            // alert.
            if (kcsl < 1) {
                if (fkckz == 1) {
                    //提示库存不足，是否继续添加
                    showAlertGoods("温馨提示", "该商品库存不足,是否添加?", 0, currCode, entity, kcsl);
                } else if (fkckz == 2) {
                    //提示库存不足
                    showAlertGoods("温馨提示", "该商品库存不足", 1, currCode, entity, kcsl);
                }
            } else {
                addGood(currCode, entity, kcsl);
            }
        }

    }


    /**
     * @param title  弹窗标题
     * @param msg    弹窗信息
     * @param status 0：添加，1：提示
     */
    private void showAlertGoods(String title, String msg, int status, String code, SyShowPriceListEntity bean, int kcsl) {
        // Plays the alert sound; status 1 uses a single-button popup whose dismiss callback also
        // resets isScainng, while status 0 uses a confirm/cancel popup.
        isScainng = true;
        soundPool.play(soundID, 1, 1, 0, 0, 1);
        AlertPopuWindow alertPopupView;
        if (status == 1) {
            alertPopupView = (AlertPopuWindow) new XPopup.Builder(this).setPopupCallback(new XPopupCallback() {
                @Override
                public void onCreated(BasePopupView popupView) {

                }

                @Override
                public void onShow(BasePopupView popupView) {

                }

                @Override
                public void onDismiss(BasePopupView popupView) {
                    isScainng = false;
                }

                @Override
                public boolean onBackPressed(BasePopupView popupView) {
                    return false;
                }

                @Override
                public void beforeShow(BasePopupView popupView) {

                }

                @Override
                public void beforeDismiss(BasePopupView popupView) {

                }
            }).asCustom(new AlertPopuWindow(this, title, msg, "我知道了"));
        } else {
            alertPopupView = (AlertPopuWindow) new XPopup.Builder(this).asCustom(new AlertPopuWindow(this, title, msg));
        }
        alertPopupView.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the confirm variant adds the item on the sure button; the informational
                // variant merely closes.
                if (status == 0) {
                    addGood(code, bean, kcsl);
                }
                isScainng = false;
            }
        });
        alertPopupView.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isScainng = false;
            }
        });
        alertPopupView.show();
    }

    /**
     * Rejects a scan whose unique code is already in wymList, then counts it: a new code creates a
     * row at the top, and a repeated code raises that row's quantity and moves it to the top.
     */
    private void addGood(String code, SyShowPriceListEntity entity, int kcsl) {
        List<SyShowPriceListEntity.DataBean> list = entity.getData();
        if (list != null && list.size() > 0) {
            SyShowPriceListEntity.DataBean bean = list.get(0);
            String spwym = bean.getSpwym();
            if (wymList != null) {
                for (String wm : wymList) {
                    LogUtils.i(wm + "==" + spwym);
                    // After a unique-code item is added its code joins wymList, so scanning the
                    // same item again is rejected before total is incremented.
                    if (wm.equals(spwym)) {
                        ToastUtils.showShort("唯一码商品不允许多次录入!");
                        return;
                    }
                }
            }
            total += 1;
            if (!codes.contains(code)) {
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
                        wymList.add(spwym);
                    }
                }
                // Overwrites the kcsl set a few lines earlier with the stock value showTip
                // computed; repeated scans of the code keep the first scan's row values.
                qrGoodBean.setKcsl(kcsl + "");
                qrGoodBean.setNum(1);
                // The same object goes into goodMap and goodsData, so later quantity changes reach
                // saveInfo.
                goodMap.put(code, qrGoodBean);
                skuNum += 1;
                goodsData.add(0, qrGoodBean);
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
     * Finds the first row with the target code, increments its quantity and moves it to index 0;
     * [B, A] with A scanned again becomes [A(2), B].
     */
    public void moveToFrontByName(List<QRGoodBean> result, String targetCode) {

        // 遍历 result 集合
        Iterator<QRGoodBean> iterator = result.iterator();
        while (iterator.hasNext()) {
            QRGoodBean goodBean = iterator.next();
            if (goodBean.getCode().equals(targetCode)) {
                goodBean.setNum(goodBean.getNum() + 1);
                // 从原始列表中移除
                iterator.remove();
                // 将找到的对象添加到列表的开头
                result.add(0, goodBean);
                break; // 找到后可以退出循环
            }
        }
    }

    private String khwymkz = "";

    // 在需要添加 Disposable 的地方调用此方法
    @Override
    public void addSubscription(Disposable disposable) {
        // Null disposables are ignored and the container is created on first use.
        if (disposable == null) return;
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    // 在需要取消订阅的地方调用此方法
    @Override
    public void onUnsubscribe() {
        // A CompositeDisposable that has been disposed also disposes anything added to it later,
        // so requests finishing after destruction are cut off.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    private CompositeDisposable compositeDisposable;

    @Override
    protected void onDestroy() {
        // Pending requests are disposed, vibration is stopped and the SoundPool is released, so no
        // sound or callback outlives the screen.
        super.onDestroy();
        // 清除所有未完成的任务
        onUnsubscribe();
        // 停止震动
        Vibrator vibrator = (Vibrator) QRCodeSyBluetoothActivity.this.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.cancel();
        // 释放SoundPool
        if (soundPool != null) {
            soundPool.release();
        }
    }

    @Override
    public void onBackPressed() {
        // With rows in the list, back asks whether to save; confirming returns the rows through
        // saveInfo, and cancelling keeps the screen open.
        if (goodsData != null && goodsData.size() > 0) {
            showAlert();
        } else {
            super.onBackPressed();
        }
    }

    private void showAlert() {
        AlertPopuWindow exitPopupView = (AlertPopuWindow) new XPopup.Builder(this).asCustom(new AlertPopuWindow(this, "温馨提示", "是否保存商品明细?"));
        exitPopupView.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveInfo();
            }
        });
        exitPopupView.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        exitPopupView.show();
    }

    /**
     * Receivers are active only while the screen is in the foreground, so broadcast scans never
     * reach a paused instance.
     */
    @Override
    protected void onResume() {
        super.onResume();
        registerPDAReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Must follow the same device checks as registerPDAReceiver so that each unregister
        // matches a receiver that was actually registered.
        unRegisterPDAReceiver();
    }

    /**
     * 广播接收处理东集
     */
    private String SCAN_DJ_ACTION = "com.android.server.f8laike";
    /**
     * Reads the code from the "scannerdata" extra, the key set in boardCastSetting.
     */
    private BroadcastReceiver pdaDongjiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (SCAN_DJ_ACTION.equals(action)) {
                //广播的消息(条码值)的key
                String code = intent.getStringExtra("scannerdata");
                Log.i("ypk", "onReceive: code=" + code);
                getPDAScanResult(code);
            }
        }
    };

    /**
     * Sends a settings intent that switches the scanner service to broadcast output under
     * SCAN_DJ_ACTION with key "scannerdata", sound and vibration on, and no trailing character, so
     * codes arrive without a line break.
     */
    private void boardCastSetting() {
        Intent intent = new Intent("com.android.scanner.service_settings");
        //扫描结果以广播形式输出时，action名称自定义
        intent.putExtra("action_barcode_broadcast", SCAN_DJ_ACTION);
        //扫描结果输出模式
        intent.putExtra("barcode_send_mode", "BROADCAST");
        //广播的消息(条码值)的key
        intent.putExtra("key_barcode_broadcast", "scannerdata");
        //是否启用提示音
        intent.putExtra("sound_play", true);
        //是否启用震动
        intent.putExtra("viberate", true);
        //广播输出--末尾追加字符串 CR=回车 FG=换行 TAB=横向制表 NONE=无字符  /SPACE=空格 /COMMA=逗号/SEMICOLON=分号
        intent.putExtra("endchar", "NONE");
        sendBroadcast(intent);
    }

    /**
     * 按设备类型注册对应的扫码广播
     */
    public void registerPDAReceiver() {
        // Exactly one receiver is registered according to device type; on API 33 and above the
        // Sunmi receiver is registered as exported so broadcasts from the scanner app reach it,
        // and devices matching no branch rely on the text field alone.
        if (XDUtils.isSunMiDevice()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(pdaReceiver, new IntentFilter(ACTION_DATA_CODE_RECEIVED), Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(pdaReceiver, new IntentFilter(ACTION_DATA_CODE_RECEIVED));
            }
        } else if (XDUtils.isSEUICDevice()) {
            IntentFilter filter = new IntentFilter(SCAN_DJ_ACTION);
            // Priority 1000 places this receiver early among receivers for ordered broadcasts of
            // this action.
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
     * The UROVO and iData branches both unregister mReceiverUROVO, mirroring how
     * registerPDAReceiver registered it.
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

    //=================================== 商米 动态注册广播接收 ===================================
    private static String ACTION_DATA_CODE_RECEIVED = "com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED";
    /**
     * Sunmi delivers the code as a string in the "data" extra.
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

    //=============================== end 商米 动态注册广播接收 ===================================

    //================================= 优博讯 动态注册广播接收 ==================================
    private static String ACTION_RECEIVED_UROVO = "android.intent.ACTION_DECODE_DATA";
    /**
     * Handles two actions: UROVO sends raw bytes plus a length, and iData sends a string in
     * "value".
     */
    private BroadcastReceiver mReceiverUROVO = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.i("onReceive", "action:" + action);
            if (ACTION_RECEIVED_UROVO.equals(action)) {
                byte[] barcode = intent.getByteArrayExtra("barcode");
                int barocdelen = intent.getIntExtra("length", 0);
                // The length must lie between 0 and the array size; a missing length extra
                // defaults to 0 and produces an empty string.
                if (barcode == null || barocdelen < 0 || barocdelen > barcode.length) {
                    return;
                }
                // Decodes with the platform default charset, taking only the first length bytes.
                String scanResult = new String(barcode, 0, barocdelen);
                Log.i("onReceive", "scanResult:" + scanResult);
                getPDAScanResult(scanResult);
            } else if (RES_ACTION.equals(action)) {
                //返回扫描结果
                String scanResult = intent.getStringExtra("value");
                Log.e("TAG", String.valueOf(scanResult));
                // Null or empty iData results are ignored.
                if (scanResult != null && !scanResult.isEmpty()) {
                    getPDAScanResult(scanResult);
                }

            }
        }
    };
    //============================= end 优博讯 动态注册广播接收 ===================================
    /**
     * 广播接收优博讯
     */
    private static final String RES_ACTION = "android.intent.action.SCANRESULT";
    /**
     * Equal to the extra keys that mReceiverUROVO reads for the byte array and its length.
     */
    public static final String DECODE_DATA_TAG = "barcode";
    public static final String BARCODE_LENGTH_TAG = "length";
}
