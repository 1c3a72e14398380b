/*
 * Runs continuous barcode scanning for one document and builds a list of scanned SKU rows with
 * their quantities. Codes come from the camera through onScanResult, from a Bluetooth scanner
 * typing into editCode, or from handheld-scanner broadcasts; every path except the camera one goes
 * through getPDAScanResult. Each added code is priced by getGoods, passes a server return check in
 * showTip for return documents, is counted locally by refreshList and, when a document number
 * exists, is pushed to the server by autoSave. goodsData, goodMap and codes describe the same rows
 * and must change together, while total and skuNum drive the count views. On leaving, saveInfo
 * hands the rows back as a JSON array in the result intent.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.galronex.f8laike.customview.popuwindow.AlertGoodsReturnPopuWindow;
import com.galronex.f8laike.customview.popuwindow.AlertPopuWindow;
import com.galronex.f8laike.databinding.QrCode2ActivityNewBinding;
import com.galronex.f8laike.db.DaoUtilsStore;
import com.galronex.f8laike.db.GoodsDetailBean;
import com.galronex.f8laike.db.SkuDetailBean;
import com.galronex.f8laike.entity.bean.GoodsReturnInfoBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.BaseModel;
import com.galronex.f8laike.model.purchase.AllotModel;
import com.galronex.f8laike.model.purchase.ChannelModel;
import com.galronex.f8laike.model.purchase.ChannelNoticeModel;
import com.galronex.f8laike.model.purchase.ChannelReturnModel;
import com.galronex.f8laike.model.purchase.HdckdModel;
import com.galronex.f8laike.model.purchase.KctzModel;
import com.galronex.f8laike.model.purchase.MatchModel;
import com.galronex.f8laike.model.purchase.MatchNoticeModel;
import com.galronex.f8laike.model.purchase.MatchNoticeReturnModel;
import com.galronex.f8laike.model.purchase.MatchPhddModel;
import com.galronex.f8laike.model.purchase.MatchPtsqModel;
import com.galronex.f8laike.model.purchase.MatchReturnModel;
import com.galronex.f8laike.model.purchase.PfddModel;
import com.galronex.f8laike.model.purchase.WholesaleEntryModel;
import com.galronex.f8laike.model.purchase.WholesaleModel;
import com.galronex.f8laike.model.purchase.WholesaleNoticeEntryModel;
import com.galronex.f8laike.model.purchase.WholesaleNoticeModel;
import com.galronex.f8laike.model.purchase.YcckdModel;
import com.galronex.f8laike.model.purchase.YctzdModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.BluetoothUtils;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.UserManager;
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

/**
 * 连续扫码
 */
public class QRCodeMainActivity extends BaseScanActivity {

    /**
     * Debounce window in milliseconds for the Bluetooth path: a code is taken only after this long
     * passes with no new character in editCode.
     */
    private static final long DELAY = 100;
    private CompositeDisposable compositeDisposable;
    /**
     * Latest code handed to getPDAScanResult, getGoods or onScanResult; the price lookup's failure
     * callback shows it as the toast text, so the message names the code that failed.
     */
    private String currCode = "";
    TextView tvTip;
    /**
     * Keys of the form "spdm,gg1dm,gg2dm", one for each row in goodsData. refreshList uses
     * membership here to choose between creating a row and raising an existing one, so every
     * change here must be matched in goodMap.
     */
    private List<String> codes = new ArrayList<>();
    /**
     * Same composite keys mapped to their row objects. saveInfo builds the returned result only
     * from this map, and showTip reads a row's current quantity from it.
     */
    HashMap<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> goodMap = new HashMap<>();
    /**
     * The adapter holds this exact list (see initList), so changes made here appear after a notify
     * call; the most recently scanned row is kept at index 0.
     */
    private List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> goodsData;
    private QRCodeEditAdapter adapter;
    private TextView tvTotla;
    private TextView tvInfraredTotla;
    /**
     * Sum of quantities shown in tvTotla and tvInfraredTotla. It moves one step at a time on
     * scans, button taps and rollbacks, and is recomputed from all rows when a quantity is typed
     * in.
     */
    private int total = 0;
    private RecyclerView rvList;
    /**
     * Number of distinct rows created by scanning in this session; only refreshList raises it, so
     * deleting a row leaves it unchanged.
     */
    private int skuNum = 0;
    /**
     * 获取扫描结果的广播
     */
    private static final String RES_ACTION = "android.intent.action.SCANRESULT";
    /**
     * Broadcast action whose intent carries the barcode as bytes under DECODE_DATA_TAG and its
     * length under BARCODE_LENGTH_TAG; mReceiverUROVO handles it.
     */
    private static String ACTION_RECEIVED_UROVO = "android.intent.ACTION_DECODE_DATA";
    public final static String DECODE_DATA_TAG = "barcode";
    public final static String BARCODE_LENGTH_TAG = "length";
    /**
     * When true, each incoming code removes one unit instead of adding one. It is toggled by the
     * delete switch that only the scanner and Bluetooth layout sets up.
     */
    private boolean isCodeDelete = false;

    /**
     * Chosen in initViews from the document type; it supplies both the price lookup and the detail
     * update requests.
     */
    private BaseModel mModel;

    /**
     * Document type code from the intent; it selects mModel, decides whether showTip runs the
     * return check, and sets the limits of the minus button.
     */
    private String whoType;
    /**
     * khdm, qdCode, ckdm, xdjg and discountTv come from intent extras, default to "" and are
     * passed unchanged to getGoodPriceList.
     */
    private String khdm;
    //单据编号
    private String djbh;
    private String qdCode;
    private String ckdm;
    private String xdjg;
    private String discountTv;
    private QrCode2ActivityNewBinding binding;
    /**
     * Pending "input finished" task for the Bluetooth path; it is kept so the next typed character
     * can cancel it.
     */
    private Runnable inputFinishRunnable;
    /**
     * Bound to the main looper, so the delayed input task runs on the UI thread and may touch
     * views.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Read from the IS_BLUETOOTH extra before initView runs; it enables the text-watcher input
     * path and the scanner-style layout.
     */
    private boolean isBluetooth;
    private SoundPool soundPool;
    /**
     * Sound IDs returned by SoundPool.load in initPool; the first is played for rejected scans,
     * the second for counted ones.
     */
    private int soundFailed;
    private int soundScan;

    /**
     * Wires up views and click handlers. It must run after initViews has read whoType and
     * isBluetooth, because initList and the scanner branch below depend on them.
     */
    private void initView() {
        tvTip = (TextView) findViewById(R.id.tv_tip);
        tvTotla = (TextView) findViewById(R.id.tv_sm_total);
        tvInfraredTotla = (TextView) findViewById(R.id.tv_hw_total);
        editCode = (EditText) findViewById(R.id.editCode);
        rvList = (RecyclerView) findViewById(R.id.rv_sm_list);
        initList();
        findViewById(R.id.mo_scanner_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QRCodeMainActivity.this.onBackPressed();
            }
        });

        findViewById(R.id.ivFlashlight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // flashOn and toggleFlash come from the base class; the icon's selected state
                // follows the flag so the button shows whether the light is on.
                flashOn = !flashOn;
                toggleFlash(flashOn);
                binding.ivFlashlight.setSelected(flashOn);
            }
        });
        //红外
        if (XDUtils.isInfraredDevice() || isBluetooth) {
            // On this device type the scanner service is first told, through boardCastSetting, to
            // send results as the broadcast that pdaDongjiReceiver listens for.
            if (XDUtils.isSEUICDevice()) {
                boardCastSetting();
            }

            // Scanner and Bluetooth devices hide the camera preview and its total, and show the
            // panel whose total is tvInfraredTotla.
            findViewById(R.id.flQRView).setVisibility(View.GONE);
            findViewById(R.id.ll_sm_total).setVisibility(View.GONE);
            findViewById(R.id.llInfrared).setVisibility(View.VISIBLE);

            // 选中删除码
            ImageView ivDelete = (ImageView) findViewById(R.id.iv_code_delete);
            // The switch only flips isCodeDelete; getPDAScanResult checks it for every code that
            // follows.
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

            // A Bluetooth scanner behaves like a keyboard and types into the focused editCode. The
            // soft keyboard stays hidden so it does not cover the list.
            if (isBluetooth) {
                editCode.requestFocus();
                editCode.setCursorVisible(true);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                editCode.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        // 空实现
                    }
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // 每次输入新字符时取消之前的延迟任务
                        if (inputFinishRunnable != null) {
                            handler.removeCallbacks(inputFinishRunnable);
                        }
                    }
                    @Override
                    public void afterTextChanged(Editable s) {
                        // 创建新的延迟任务
                        inputFinishRunnable = () -> {
                            // Runs only when no character has arrived for DELAY ms. For example, a
                            // scanner types thirteen digits and a newline a few milliseconds
                            // apart; each character cancels the previous task, so only the task
                            // posted after the last character runs, 100 ms later, and reads the
                            // whole code once.
                            String currentText = editCode.getText().toString().trim();
                            // Clearing editCode after a request fires this watcher again, but the
                            // text is then empty and is skipped here, so no empty code is sent.
                            if (!currentText.isEmpty()) {
                                String result = BluetoothUtils.removeNewline(currentText);
                                LogUtils.d("TAG", "输入完成，内容是: " + result);
                                getPDAScanResult(result);
                            }
                        };
                        // 延迟指定时间后触发任务
                        handler.postDelayed(inputFinishRunnable, DELAY);
                    }
                });
            }
        }
        // Shows the starting counts of zero; otherwise the views are only set after a scan or an
        // edit.
        tvTotla.setText(total + "");
        tvTip.setText("总数：" + total + "，SKU数：" + skuNum);
        tvInfraredTotla.setText(total + "");
        LogUtils.i("total====" + total);
        //确定
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            // Confirm returns the current rows to the caller and closes the screen.
            saveInfo();
        });
    }

    /**
     * Builds the pool of short cue sounds. initViews calls it before initView, so the sound IDs
     * exist before any scan can play them.
     */
    private void initPool() {
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION) // 提示音类型
                .build();
        // Up to 10 cues can play at once, which covers bursts of quick scans.
        soundPool = new SoundPool.Builder()
                .setMaxStreams(10) // 最多同时播放 10 个音频
                .setAudioAttributes(audioAttributes)
                .build();

        soundFailed = soundPool.load(this, R.raw.music, 1); // 加载 music 音效
        soundScan = soundPool.load(this, R.raw.scan2, 1); // 加载 scan2 音效
    }
    /**
     * Called from onDestroy; setting the field to null marks the pool as released.
     */
    private void releaseSoundPool() {
        if (soundPool != null) {
            soundPool.autoPause();
            soundPool.release(); // 释放资源
            soundPool = null;
        }
    }


    /**
     * 保存数据
     */
    private void saveInfo() {
        LogUtils.i("========saveInfo");
        // Each entry becomes {"sptm": key, "sl": quantity, "syfs": "sm"}, where sptm holds the
        // composite key rather than a scanned barcode; for example a row keyed "A1,01,02" is sent
        // with sptm "A1,01,02". The order follows HashMap iteration, not the order on screen.
        JSONArray jsArr = new JSONArray();
        for (Map.Entry<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> entry : goodMap.entrySet()) {
            String key = entry.getKey();
            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean value = entry.getValue();
            JSONObject childObj = new JSONObject();
            childObj.put("sptm", key);
            childObj.put("sl", value.getSl());
            childObj.put("syfs", "sm");
            jsArr.add(childObj);
        }

        Intent intent = new Intent();
        String result = jsArr.toJSONString();
        // With no rows the array is "[]" and no extra is added, so the caller still gets RESULT_OK
        // but no SCAN_RESULT.
        if (!result.equals("[]")) {
            intent.putExtra(CameraScan.SCAN_RESULT, result);
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Copies one row into a GoodsDetailBean and appends it to removeQty. The quantity is cast to
     * int, and price and discount are parsed with Double.parseDouble, which throws on non-numeric
     * text. je is quantity times price: quantity 2 and price "59.5" give 119.0.
     */
    private void setGoodsInfo(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean, List<GoodsDetailBean> removeQty) {
        GoodsDetailBean goodsDetailBean = new GoodsDetailBean();
        goodsDetailBean.setZjf(skuBean.getZjf());
        goodsDetailBean.setSpdm(skuBean.getSpdm());
        goodsDetailBean.setSpmc(skuBean.getSpmc());
        goodsDetailBean.setSl((int) skuBean.getSl());
        goodsDetailBean.setGg1_dm(skuBean.getGg1dm());
        goodsDetailBean.setGg1_mc(skuBean.getGg1mc());
        goodsDetailBean.setGg2_dm(skuBean.getGg2dm());
        goodsDetailBean.setGg2_mc(skuBean.getGg2mc());
        double aDouble = Double.parseDouble(skuBean.getDj());
        goodsDetailBean.setDj(aDouble);
        goodsDetailBean.setBzj(skuBean.getBzj());
        goodsDetailBean.setCkj(skuBean.getCkj());
        goodsDetailBean.setZk(Double.parseDouble(skuBean.getZk()));
        goodsDetailBean.setGgwz2(skuBean.getGgwz2() + "");
        goodsDetailBean.setJe(skuBean.getSl() * aDouble);
        removeQty.add(goodsDetailBean);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    private void initList() {
        // A new list is made here and the adapter keeps this instance, so the rest of the class
        // changes goodsData and calls notify instead of replacing it.
        goodsData = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(QRCodeMainActivity.this));
        adapter = new QRCodeEditAdapter(goodsData);
        // Every type except CKTZD has the adapter's input type set to true; what that changes is
        // decided inside QRCodeEditAdapter.
        if(!"CKTZD".equals(whoType)) {
            adapter.setInputType(true);
        }

        // Quantities in the list can be edited on scanner and Bluetooth devices.
        adapter.setEditNum(XDUtils.isInfraredDevice() || isBluetooth);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapterNew, @NonNull View view, int position) {
                List data = adapterNew.getData();
                // Skips a click whose position is no longer inside the data, for example a click
                // that arrives after its row was removed.
                if (data.size() > position) {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean = (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean) data.get(position);
                    int id = view.getId();
                    // Plus, minus and delete change only this screen's state; no request is sent
                    // from these handlers.
                    if (id == R.id.iv_add) {
                        bean.setSl(bean.getSl() + 1);
                        total++;
                        adapterNew.notifyItemChanged(position);
                    } else if (id == R.id.iv_subtract) {
                        double sl = bean.getSl();
                        // For CKTZD the minus button has no lower limit, so a quantity of 1 goes
                        // to 0 and below. Other types stop at 1 and leave removal to the delete
                        // icon.
                        if("CKTZD".equals(whoType)) {
                            bean.setSl(sl - 1);
                            total--;
                        } else {
                            if (sl > 1) {
                                bean.setSl(sl - 1);
                                total--;
                            }
                        }
                        adapterNew.notifyItemChanged(position);
                    } else if (id == R.id.iv_qr_delete) {
                        adapterNew.remove(bean);
                        String code = bean.getSpdm() + "," + bean.getGg1dm() + "," + bean.getGg2dm();
                        goodMap.remove(code);
                        codes.remove(code);
                        LogUtils.i(total + "====" + bean.getSl());
                        total -= bean.getSl();
                    }

                    // Only the two total views are refreshed here; tvTip keeps its last text.
                    tvTotla.setText(total + "");
                    tvInfraredTotla.setText(total + "");
                }
            }
        });
        adapter.setOnTextChangeListener(new QRCodeEditAdapter.OnTextChangeListener() {
            @Override
            public void onTextChanged(double sl, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean) {
                // Recomputes total from every row instead of adjusting by a difference, because a
                // typed value replaces the old one. Each step of the sum is cast back to int: rows
                // of 2 and 3 give 5.
                int t = 0;
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> data = adapter.getData();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : data) {
                    t += skuBean.getSl();
                }
                total = t;
                tvTotla.setText(t + "");
                tvInfraredTotla.setText(t + "");
                LogUtils.i("total====" + t);
            }
        });
        rvList.setAdapter(adapter);

        rvList.addItemDecoration(new LastItemBottomDecoration(this, 74));

    }


    /**
     * 物理条码即扫即上，输入框条码切换逻辑
     * 接收红外以及第三方广播,条码连扫
     */
    protected void getPDAScanResult(String currCode){
        // Single entry point for Bluetooth text and scanner broadcasts. In delete mode, a code
        // that matches a row's saved barcode removes one unit, and a code with no match only
        // clears the input. Otherwise the code is priced and added by getGoods.
        this.currCode = currCode;
        if (isCodeDelete) {
            if (moveToFrontByNameDelete(goodsData, currCode)) {
                // Only tvInfraredTotla is updated because the delete switch exists only in the
                // layout where the camera total is hidden.
                total--;
                tvInfraredTotla.setText(total + "");
                adapter.notifyDataSetChanged();
            } else {
                editCode.setText("");
            }
        } else {
            getGoods(currCode);
        }
    }

    /**
     * Failure cue: plays the failure sound and shows the message. It is used for lookup errors,
     * where nothing has been counted.
     */
    private void showToast(String s) {
        //播放提示音
        soundPool.play(soundFailed, 1, 1, 0, 0, 1);
        ToastUtils.showShort(s);
    }

    private void showToast2(String s, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean) {
        //播放提示音
        soundPool.play(soundFailed, 1, 1, 0, 0, 1);
        ToastUtils.showShort(s);
        // The rejected scan is taken back: a row with more than one unit loses one, otherwise it
        // is dropped with its keys. total falls by one.
        Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = goodsData.iterator();
        while (iterator.hasNext()) {
            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean element = iterator.next();
            // Rows are matched by the barcode each row was created with, so a row first created
            // from a different barcode of the same SKU is not matched.
            if (element.getCode().equals(skuBean.getCode())) {
                if (element.getSl() > 1) {
                    element.setSl(element.getSl() - 1);
                } else {
                    iterator.remove();
                    String key = element.getSpdm() + "," + element.getGg1dm() + "," + element.getGg2dm();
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
     * 连续扫码价格模式
     */
    private void getGoods(String currCode) {
        // Prices one unit of the code. The request body is [{"sptm": code, "sl": 1, "syfs": "sm"}]
        // together with the document and context fields from the intent, with "" and "0" passed as
        // fixed arguments. Results are delivered on the main thread, so the callbacks may update
        // views.
        this.currCode = currCode;
        JSONArray array = new JSONArray();
        JSONObject obj = new JSONObject();
        obj.put("sptm", currCode);
        obj.put("sl", 1);
        obj.put("syfs", "sm");
        array.add(obj);
        mModel.getGoodPriceList(array.toJSONString(), khdm, "", "0", djbh, whoType, qdCode, ckdm, xdjg, discountTv)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyShowPriceListEntity>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Keeps the disposable so onDestroy can cancel a request that is still
                        // running.
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(SyShowPriceListEntity bean) {
                        LogUtils.i("======onSuccess===");
                        if (bean != null) {
                            // A successful reply is used only if every returned row has both spec
                            // codes. One row missing either code rejects the whole scan with the
                            // failure cue.
                            if (bean.getStatus() == 1 && bean.getData() != null && bean.getData().size() > 0) {
                                for (SyShowPriceListEntity.DataBean dataBean : bean.getData()) {
                                    if (!TextUtils.isEmpty(dataBean.getGg1_dm()) && !TextUtils.isEmpty(dataBean.getGg2_dm())) {
                                        continue;
                                    } else {
                                        showToast("条码无效");
                                        return;
                                    }
                                }
                                showTip(currCode, bean);
                            } else if (bean.getStatus() == 0) {
                                showToast(bean.getMessage());
                            } else {
                                showToast("没有对应的商品信息");
                            }
                        }
                    }

                    @Override
                    public void onFailure(int ERRCode, String ERRMsg, Object Obj) {
                        LogUtils.i(ERRCode + "==" + ERRMsg);
                        showToast(QRCodeMainActivity.this.currCode);
                    }

                    @Override
                    public void onFinish() {
                        // Clears editCode and resumes the camera decoding that onScanResult
                        // paused, so the camera delivers its next code only after this one is
                        // handled.
                        LogUtils.i("=====================");
                        editCode.setText("");

                        resumeScan();
                    }
                });

    }

    //退货，配货点击条码后  弹框提示
    private void showTip(String currCode, SyShowPriceListEntity bean) {
        LogUtils.i("连扫成功=====");
        // Only the first returned row is used. Return documents (SDTHD, PFTHD) go through the
        // server return check when the ERP type is not 1 and CommonUtils.checkServerApi2300
        // passes. Every other case counts the scan at once with refreshList and pushes it with
        // autoSave.
        List<SyShowPriceListEntity.DataBean> data = bean.getData();
        if (data != null && data.size() > 0) {
            SyShowPriceListEntity.DataBean dataBean = data.get(0);
            if (dataBean != null) {
                if (TextUtils.isEmpty(dataBean.getGg1_dm()) && TextUtils.isEmpty(dataBean.getGg2_dm())) {
                    ToastUtils.showShort("条码不存在");
                    //播放提示音
                    soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                    return;
                } else {
                    LogUtils.i(("SDTHD".equals(whoType)) + "==" + ("PFTHD".equals(whoType)) + "==" + (UserManager.getErpType() != 1));

                    LogUtils.i(!CommonUtils.checkServerApi2300());
                    if ((("SDTHD".equals(whoType)) || ("PFTHD".equals(whoType)))
                            && UserManager.getErpType() != 1
                            && CommonUtils.checkServerApi2300()) {
                        List<SyShowPriceListEntity.DataBean> data1 = bean.getData();
                        JSONArray jsMids = new JSONArray();
                        if (data1.size() > 0) {
                            SyShowPriceListEntity.DataBean dataBean1 = data1.get(0);
                            // The quantity sent for the return check is the stored quantity of the
                            // matching stored SKU plus one, so the server judges the total after
                            // this scan. A SKU not stored sends its quantity scanned so far plus
                            // one. The stored remark is copied onto the price row here.
                            int sl = 0;
                            if (skuBeans != null) {
                                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : skuBeans) {
                                    // More than one stored SKU can match; the loop does not stop,
                                    // so the last match's quantity and remark are the ones used.
                                    if (skuBean.getSpdm().equals(dataBean1.getSpdm()) && skuBean.getGg1dm().equals(dataBean1.getGg1_dm()) && skuBean.getGg2dm().equals(dataBean1.getGg2_dm())) {
                                        sl = (int) skuBean.getSl() + 1;
                                        dataBean1.setBz(skuBean.getBz());
                                    }
                                }
                            }
                            String key = dataBean.getSpdm() + "," + dataBean.getGg1_dm() + "," + dataBean.getGg2_dm();
                            if (sl == 0) {
                                // Example: a row already at 2 in this session sends 3, and a SKU
                                // seen for the first time sends 0 + 1 = 1. codes and goodMap hold
                                // the same keys, so goodMap has a row whenever codes has the key.
                                sl = (codes.contains(key) ? (int) goodMap.get(key).getSl() : 0) + 1;
                            }
                            LogUtils.i("==========sku备注=" + dataBean1.getBz());
                            // The body is one object for the SKU with its prices and remark,
                            // holding a one-element sku array; the quantity sl appears at both
                            // levels.
                            JSONArray sku = new JSONArray();
                            JSONObject skuObj = new JSONObject();
                            skuObj.put("gg1dm", dataBean1.getGg1_dm());
                            skuObj.put("gg1mc", dataBean1.getGg1_mc());
                            skuObj.put("gg2mc", dataBean1.getGg2_mc());
                            skuObj.put("gg2dm", dataBean1.getGg2_dm());
                            skuObj.put("sl", sl);
                            skuObj.put("spdm", dataBean1.getSpdm());
                            skuObj.put("spmc", dataBean1.getSpmc());
                            sku.add(skuObj);

                            JSONObject dataObj = new JSONObject();
                            dataObj.put("bz", dataBean1.getBz());
                            dataObj.put("bzj", dataBean1.getBzj());
                            dataObj.put("ckj", dataBean1.getCkj());
                            dataObj.put("dj", dataBean1.getDj());
                            dataObj.put("sl", sl);
                            dataObj.put("spdm", dataBean1.getSpdm());
                            dataObj.put("spmc", dataBean1.getSpmc());
                            dataObj.put("zk", dataBean1.getZk());
                            dataObj.put("sku", sku);
                            jsMids.add(dataObj);
                        }
                        // SDTHD uses checkGoodsReturnPh and PFTHD uses checkGoodsReturn; the two
                        // callbacks then handle the reply in the same way.
                        if ("SDTHD".equals(whoType)) {
                            NetworkUtils.checkGoodsReturnPh(djbh, jsMids.toJSONString(), new NetworkUtils.ApiCallback<GoodsReturnInfoBean>() {
                                @Override
                                public void onSuccess(GoodsReturnInfoBean response) {
                                    // The reply can arrive after the screen is gone; isDestroyed
                                    // skips the list and view updates in that case.
                                    if (response != null && !isDestroyed()) {
                                        // Status 1 allows the return, so the scan is counted and
                                        // pushed. Any other status passes the server's rows and
                                        // control level thkzjb to showReturnHint.
                                        if (response.getStatus() == 1) {
                                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = refreshList(currCode, bean);
                                            autoSave(currCode, dataBean, skuBean);
                                        } else {
                                            GoodsReturnInfoBean.DataBeanX data = response.getData();
                                            List<GoodsReturnInfoBean.DataBeanX.DataBean> data1 = data.getData();
                                            String thkzjb = data.getThkzjb();
                                            showReturnHint(data1, thkzjb, currCode, dataBean, bean);
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Throwable throwable) {
                                    // On failure only a toast appears: the scan is not counted and
                                    // no failure sound plays.
                                    ToastUtils.showShort("获取退货商品信息异常");

                                }
                            });
                        } else {
                            NetworkUtils.checkGoodsReturn(djbh, jsMids.toJSONString(), new NetworkUtils.ApiCallback<GoodsReturnInfoBean>() {
                                @Override
                                public void onSuccess(GoodsReturnInfoBean response) {
                                    if (response != null && !isDestroyed()) {
                                        if (response.getStatus() == 1) {
                                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = refreshList(currCode, bean);
                                            autoSave(currCode, dataBean, skuBean);
                                        } else {
                                            GoodsReturnInfoBean.DataBeanX data = response.getData();
                                            List<GoodsReturnInfoBean.DataBeanX.DataBean> data1 = data.getData();
                                            String thkzjb = data.getThkzjb();
                                            showReturnHint(data1, thkzjb, currCode, dataBean, bean);
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Throwable throwable) {
                                    ToastUtils.showShort("获取退货商品信息异常");

                                }
                            });
                        }

                    } else {
                        // refreshList runs first so that autoSave receives the row it has just
                        // created or raised.
                        autoSave(currCode, dataBean, refreshList(currCode, bean));
                    }
                }
            }
        }
    }

    /**
     * Level "2" counts the scan without asking. Any other level shows the returned rows in a
     * popup, and the scan is counted only when its confirm button is pressed.
     */
    private void showReturnHint(List<GoodsReturnInfoBean.DataBeanX.DataBean> data, String thkzjb, String currCode, SyShowPriceListEntity.DataBean dataBean, SyShowPriceListEntity bean) {
        if ("2".equals(thkzjb)) {
            autoSave(currCode, dataBean, refreshList(currCode, bean));
        } else {
            AlertGoodsReturnPopuWindow alertGoodsReturnPopuWindow = (AlertGoodsReturnPopuWindow) new XPopup.Builder(QRCodeMainActivity.this).asCustom(new AlertGoodsReturnPopuWindow(QRCodeMainActivity.this, thkzjb, data));
            alertGoodsReturnPopuWindow.setOnSureClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = refreshList(currCode, bean);
                    autoSave(currCode, dataBean, skuBean);
                }
            });
            alertGoodsReturnPopuWindow.show();
        }
    }

    /**
     * 刷新数据
     */
    private WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean refreshList(String currCode, SyShowPriceListEntity bean) {
        //显示总数
        total++;
        // Adds one scanned unit locally and returns the affected row for autoSave. The count has
        // already been raised above, before the row is looked up.
        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = null;
        List<SyShowPriceListEntity.DataBean> data1 = bean.getData();
        if (data1 != null && data1.size() > 0) {
            SyShowPriceListEntity.DataBean dataBean = data1.get(0);
            if (dataBean != null) {
                LogUtils.i("===dataBean != null===");
                // A price row without a remark takes the remark of the matching stored SKU, so
                // both the new row and the upload carry it.
                if (TextUtils.isEmpty(dataBean.getBz())) {
                    if (skuBeans != null) {
                        for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean1 : skuBeans) {
                            if (skuBean1.getSpdm().equals(dataBean.getSpdm())
                                    && skuBean1.getGg1dm().equals(dataBean.getGg1_dm())
                                    && skuBean1.getGg2dm().equals(dataBean.getGg2_dm())) {
                                dataBean.setBz(skuBean1.getBz());
                            }
                        }
                    }
                }

                String code = dataBean.getSpdm() + "," + dataBean.getGg1_dm() + "," + dataBean.getGg2_dm();
                // The first time a key is seen, a row with quantity 1 and state inserting is
                // created and recorded in codes, goodMap and at the front of goodsData. The
                // scanned barcode is saved as the row's code, which delete mode and showToast2
                // match on.
                if (!codes.contains(code)) {
                    codes.add(code);
                    skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                    skuBean.setCode(currCode);
                    skuBean.setSpmc(dataBean.getSpmc());
                    String spdm = dataBean.getSpdm();
                    LogUtils.i("spdm======" + spdm);
                    skuBean.setSpdm(spdm);
                    skuBean.setGg1mc(dataBean.getGg1_mc());
                    skuBean.setGg2mc(dataBean.getGg2_mc());
                    skuBean.setGg1dm(dataBean.getGg1_dm());
                    skuBean.setGg2dm(dataBean.getGg2_dm());
                    skuBean.setZjf(dataBean.getZjf());
                    // The counter starts from NumberUtils.getMaxMibh over the stored SKUs and
                    // rises by one for each new row, so rows created in this session get distinct
                    // values: starting from 7, the first two new rows get "8" and "9".
                    mibh += 1;
                    LogUtils.i("mibh   " + mibh);
                    skuBean.setMibh(String.valueOf(mibh));
                    skuBean.setState(STATE_INS);
                    skuBean.setBz(dataBean.getBz());
                    skuBean.setSl(1);
                    goodMap.put(code, skuBean);
                    skuNum++;
                    goodsData.add(0, skuBean);
                } else {
                    LogUtils.i("===刷新已有数据数量===");
                    // A key already present raises that row by one and moves it to the top.
                    skuBean = this.moveToFrontByName(goodsData, dataBean);

                }
            }
        }
        //播放提示音
        soundPool.play(soundScan, 1, 1, 0, 0, 1);

        // A full refresh is used because a row may have been inserted or moved, not only changed.
        adapter.notifyDataSetChanged();
        tvTip.setText("总数：" + total + "，SKU数：" + skuNum);
        tvTotla.setText(total + "");
        LogUtils.i("total====" + total);
        tvInfraredTotla.setText(total + "");
        return skuBean;
    }

    /**
     * Finds the row whose spdm, gg1dm and gg2dm equal those of the price row, adds one, marks it
     * updating and moves it to index 0. For example, the list [B, A, C] with A scanned becomes [A,
     * B, C], with A's quantity one higher. Returns null when no row matches.
     */
    public WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean moveToFrontByName(List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> list, SyShowPriceListEntity.DataBean itemToMove) {
        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = null;
        Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean element = iterator.next();
            if (element.getSpdm().equals(itemToMove.getSpdm())
                    && element.getGg1dm().equals(itemToMove.getGg1_dm())
                    && element.getGg2dm().equals(itemToMove.getGg2_dm())) {
                double sl = element.getSl();
                element.setSl(sl + 1);
                element.setState(STATE_UPDATE);
                skuBean = element;
                iterator.remove();
                list.add(0, element); // 插入到头部（索引0）
                // Leaving the loop right after add(0, ...) is required: the list was changed
                // outside the iterator, and a further next() would throw
                // ConcurrentModificationException.
                break;
            }
        }
        return skuBean; // 如果没有找到匹配项，返回 null
    }

    /**
     * 自动保存
     */
    private void autoSave(String text, SyShowPriceListEntity.DataBean bean, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean) {
        // Pushes one scanned unit to the server for the document. Without a document number (djbh
        // defaults to "") or a row, nothing is sent and the scan stays local until saveInfo
        // returns it.
        if (TextUtils.isEmpty(djbh)) {
            return;
        }
        if (skuBean == null) {
            return;
        }
        String detailStr = getDetail(bean, skuBean);
        mModel.updateDetail(djbh, detailStr)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(FormNullEntity bean1) {
                        // A rejected update takes the unit back locally through showToast2; an
                        // accepted update needs nothing more.
                        if (bean1.getStatus() != 1) {
                            showToast2(bean1.getMessage(), skuBean);
                        }
                    }

                    @Override
                    public void onFailure(int ERRCode, String ERRMsg, Object Obj) {
                        showToast2(ERRMsg, skuBean);


                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 构建扫码新增商品的明细更新数据
     */
    private String getDetail(SyShowPriceListEntity.DataBean bean, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean) {
        // Builds a one-element array: an outer object with the price row's prices, remark and
        // spdm, holding a sku array with one object for the spec codes, quantity, mibh and
        // update_status.
        JSONArray mids = new JSONArray();
        JSONArray skuMids = new JSONArray();

        JSONObject midObj = new JSONObject();
        String gg1dm = bean.getGg1_dm();
        String gg2dm = bean.getGg2_dm();
        String spdm = bean.getSpdm();
        midObj.put("gg1dm", gg1dm);
        midObj.put("gg2dm", gg2dm);
        midObj.put("spdm", spdm);
        midObj.put("spmc", bean.getSpmc());

        String mibh = skuBean.getMibh();
        if (!TextUtils.isEmpty(mibh)) {
            midObj.put("mibh", mibh);
        }

        // When skuSet holds an entry equal to the row (by SkuBean.equals), that entry's quantity
        // is raised by one here and sent, so each call changes state and must happen exactly once
        // per scan. For example, a stored 4 sends sl 5 with updating. Other rows send their own
        // quantity: 1 with inserting on the first scan, then 2 with updating after
        // moveToFrontByName.
        if (skuSet.contains(skuBean)) {
            skuBean.setState(STATE_UPDATE);
            LogUtils.i("修改商品   " + skuBean.getState());
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean dataBean12 : skuSet) {
                if (dataBean12 != null && dataBean12.equals(skuBean)) {
                    dataBean12.setSl(dataBean12.getSl() + 1);
                    midObj.put("sl", dataBean12.getSl());
                    LogUtils.i("修改商品" + dataBean12.getSl());
                    break;
                }
            }
            skuBean.setState(STATE_UPDATE);
        } else {
            midObj.put("sl", skuBean.getSl());
            LogUtils.i(skuBean.getSl() + " 新增商品  " + skuBean.getState());
        }
        midObj.put("update_status", skuBean.getState());


        skuMids.add(midObj);
        JSONObject sku = new JSONObject();
        String bz = bean.getBz();
        // Uses the price row's remark, or the row's own remark when the price row has none.
        sku.put("bz", TextUtils.isEmpty(bz) ? skuBean.getBz() : bz);
        sku.put("bzj", bean.getBzj());
        sku.put("ckj", bean.getCkj());
        sku.put("dj", bean.getDj());
        sku.put("je", bean.getJe());
        sku.put("spdm", spdm);
        sku.put("spmc", bean.getSpmc());
        sku.put("zk", bean.getZk());
        sku.put("sku", skuMids);
        mids.add(sku);
        return mids.toJSONString();
    }

    /**
     * 按条码将匹配商品的数量减一，并同步到服务器
     */
    public boolean moveToFrontByNameDelete(List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> list, String code) {
        // Finds the first row created from this barcode, removes one unit, sends the new quantity
        // and reorders the list. It returns false and changes nothing when no row matches.
        Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean element = iterator.next();
            double sl = element.getSl();
            if (element.getCode().equals(code)) {
                // For a row equal to a stored entry, the stored quantity is the one sent, and that
                // entry loses one unit (never going below 0). Otherwise the row's own quantity is
                // used.
                if (skuSet.contains(element)) {
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean dataBean12 : skuSet) {
                        if (dataBean12.equals(element)) {
                            sl = dataBean12.getSl();
                            if (sl > 0) {
                                double sl1 = sl;
                                dataBean12.setSl(sl1 - 1);
                            }
                            break;
                        }
                    }
                }
                JSONArray deleteMids = new JSONArray();
                ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> deleteSkus = new ArrayList<>();
                LogUtils.i("列表sku数据===" + deleteSkus.size());
                JSONArray skuMids = new JSONArray();
                JSONObject midObj = new JSONObject();
                midObj.put("mibh", element.getMibh());
                midObj.put("gg1dm", element.getGg1dm());
                midObj.put("gg2dm", element.getGg2dm());
                // The sent quantity is sl - 1: a row at 1 sends 0 with deleting, and a row at 3
                // sends 2 with updating.
                midObj.put("sl", sl - 1);
                midObj.put("spdm", element.getSpdm());
                midObj.put("spmc", element.getSpmc());

                // 删除明细时外层 sl 传 1
                // update_status：updating、inserting、deleting、unchanged
                if (sl - 1 == 0) {
                    midObj.put("update_status", "deleting");
                } else {
                    midObj.put("update_status", STATE_UPDATE);
                }

                skuMids.add(midObj);
                JSONObject sku = new JSONObject();
                sku.put("sl", "1");
                sku.put("spdm", element.getSpdm());
                sku.put("spmc", element.getSpmc());
                sku.put("sku", skuMids);
                deleteMids.add(sku);
                // The request is sent without waiting for it. The local change below happens at
                // once, and a failed reply only shows a toast.
                mModel.updateDetail(djbh, deleteMids.toJSONString())
                        .compose(RxThreadUtils.observableToMain())
                        .subscribe(new ApiCallback<FormNullEntity>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                                addSubscription(disposable);
                            }

                            @Override
                            public void onSuccess(FormNullEntity bean) {
                                if (bean.getStatus() != 1) {
                                    ToastUtils.showShort(bean.getMessage());
                                }
                            }

                            @Override
                            public void onFailure(int ERRCode, String ERRMsg, Object Obj) {
                                ToastUtils.showShort(ERRMsg);
                            }

                            @Override
                            public void onFinish() {
                                editCode.setText("");
                            }
                        });
                // Removing the row and adding it back at 0 moves a row that still has units to the
                // top. A row at 0 is not added back and its keys are removed, so the next scan of
                // that SKU creates a new row. Returning right away avoids calling next() on the
                // changed list.
                element.setSl(element.getSl() - 1);
                iterator.remove(); // 移除元素

                // 更改数据
                if (element.getSl() > 0) {
                    list.add(0, element); // 插入到头部（索引0）
                } else {
                    String code1 = element.getSpdm() + "," + element.getGg1dm() + "," + element.getGg2dm();
                    goodMap.remove(code1);
                    codes.remove(code1);
                }
                return true; // 找到匹配项
            }
        }
        return false; // 没有找到匹配项
    }


    @Override
    public void addSubscription(Disposable disposable) {
        // Null disposables are ignored, and the container is created on first use.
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
        // 取消订阅
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            // Disposing cancels every request still running, so their callbacks no longer reach
            // the destroyed screen.
            compositeDisposable.dispose();
        }
    }

    @Override
    protected View getLayoutViewBinding() {
        // binding is set here; getPreviewView and the flashlight handler read it, so this must run
        // before either of them.
        binding = QrCode2ActivityNewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected PreviewView getPreviewView() {
        return binding.previewView;
    }

    /**
     * Values sent as update_status in the detail payloads. A row starts as STATE_INS and switches
     * to STATE_UPDATE when it is counted again.
     */
    private final String STATE_INS = "inserting";
    private final String STATE_DEL = "deleting";
    private final String STATE_UN = "unchanged";
    private final String STATE_UPDATE = "updating";
    /**
     * Number given to the next newly created row; seeded in initViews and raised by refreshList.
     */
    private int mibh;

    /**
     * skuSet holds the same objects as skuBeans, so a quantity changed through skuSet (in
     * getDetail or moveToFrontByNameDelete) is also seen when showTip and refreshList read
     * skuBeans.
     */
    private HashSet<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuSet;
    /**
     * SKUs loaded from the local database at start. showTip takes their quantities for the return
     * check, and refreshList takes their remarks.
     */
    private ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuBeans;

    @Override
    protected void initViews() {
        // Reads the intent before initPool and initView, because the list setup and layout choice
        // depend on whoType and isBluetooth.
        Intent intent = getIntent();
        if (intent != null) {
            whoType = intent.getStringExtra("wholesale_type");
            isBluetooth = intent.getBooleanExtra("IS_BLUETOOTH", false);

            // Each document type code maps to its own model; a type not listed here leaves mModel
            // null.
            if ("PFXHD".equals(whoType)) {
                mModel = new WholesaleModel();
            } else if ("PFTHD".equals(whoType)) {
                mModel = new WholesaleEntryModel();
            } else if ("FSEND".equals(whoType)) {
                mModel = new WholesaleNoticeModel();
            } else if ("PFJRD".equals(whoType)) {
                mModel = new PfddModel();
            } else if ("SDPHD".equals(whoType)) {
                mModel = new MatchModel();
            } else if ("PTSND".equals(whoType)) {
                mModel = new MatchNoticeReturnModel();
            } else if ("PSEND".equals(whoType)) {
                mModel = new MatchNoticeModel();
            } else if ("PHJRD".equals(whoType)) {
                mModel = new MatchPhddModel();
            } else if ("PTSQD".equals(whoType)) {
                mModel = new MatchPtsqModel();
            } else if ("SDTHD".equals(whoType)) {
                mModel = new MatchReturnModel();
            } else if ("SPYCD".equals(whoType)) {

                mModel = new YcckdModel();
            } else if ("QDDBD".equals(whoType)) {
                mModel = new ChannelModel();
            } else if ("QDNPD".equals(whoType)) {
                mModel = new AllotModel();
            } else if ("QDTHD".equals(whoType)) {
                mModel = new ChannelReturnModel();
            } else if ("SDHDD".equals(whoType)) {
                mModel = new HdckdModel();
            } else if ("DSEND".equals(whoType)) {
                mModel = new ChannelNoticeModel();
            } else if ("CKTZD".equals(whoType)) {
                mModel = new KctzModel();
            } else if ("YSEND".equals(whoType)) {
                mModel = new YctzdModel();
            }  else if ("FTSND".equals(whoType)) {
                mModel = new WholesaleNoticeEntryModel();
            }

            // Missing string extras become "" so they can be passed directly as request arguments.
            khdm = intent.getStringExtra("khdm");
            if (TextUtils.isEmpty(khdm)) {
                khdm = "";
            }
            djbh = intent.getStringExtra(Constants.DJBH);
            if (TextUtils.isEmpty(djbh)) {
                djbh = "";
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
            // Each stored SkuDetailBean is copied field by field into a SkuBean, the row type used
            // everywhere else in this class.
            List<SkuDetailBean> list = DaoUtilsStore.getInstance().getSkuDaoUtils().queryAll();
            skuBeans = new ArrayList<>();
            if (list != null) {
                LogUtils.i("已有商品数量===========" + list.size());
                for (SkuDetailBean bean2 : list) {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                    skuBean.setBz(bean2.getBz());
                    skuBean.setGg1mc(bean2.getGg1mc());
                    skuBean.setGg1dm(bean2.getGg1dm());
                    skuBean.setGg2mc(bean2.getGg2mc());
                    skuBean.setGg2dm(bean2.getGg2dm());
                    skuBean.setGgwz2(bean2.getGgwz2());
                    skuBean.setSpdm(bean2.getSpdm());
                    skuBean.setSpmc(bean2.getSpmc());
                    skuBean.setMibh(bean2.getMibh());
                    skuBean.setSl(bean2.getSl());
                    skuBean.setState(bean2.getState());
                    skuBeans.add(skuBean);
                }
            }
            LogUtils.json(skuBeans);
            // refreshList adds one to this value for each new row it creates.
            mibh = NumberUtils.getMaxMibh(skuBeans);
            skuSet = new HashSet<>(skuBeans);
        }
        initPool();
        initView();
    }

    @Override
    protected void onScanResult(String result) {
        LogUtils.d("扫描结果: " + result);
        // Pausing stops the camera from delivering more codes while this one is being priced;
        // getGoods resumes it when the request finishes.
        pauseScan();
        this.currCode = result;
        getGoods(result);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests, stops any vibration and frees the sound pool.
        onUnsubscribe();
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.cancel();
        releaseSoundPool();
    }

    @Override
    public void onBackPressed() {
        // With rows present, leaving asks whether to return them; with no rows the screen simply
        // closes.
        if (goodsData != null && goodsData.size() > 0) {
            showAlert();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Action of the scanner broadcast handled by pdaReceiver, which reads the code from the "data"
     * extra.
     */
    private static String ACTION_DATA_CODE_RECEIVED = "com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED";

    private BroadcastReceiver mReceiverUROVO = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.i("onReceive", "action:" + action);
            if (ACTION_RECEIVED_UROVO.equals(action)) {
                byte[] barcode = intent.getByteArrayExtra(DECODE_DATA_TAG);
                int barcodeLen = intent.getIntExtra(BARCODE_LENGTH_TAG, 0);
                // Rejects a missing array or a length outside 0 to the array length, either of
                // which would make the String constructor throw. For example, a 20-byte array with
                // length 13 decodes the first 13 bytes in the platform default charset.
                if (barcode == null || barcodeLen < 0 || barcodeLen > barcode.length) {
                    return;
                }
                String scanResult = new String(barcode, 0, barcodeLen);
                Log.i("onReceive", "scanResult:" + scanResult);
                getPDAScanResult(scanResult);
            } else if (RES_ACTION.equals(action)) {//扫描结果（iData）
                // This action carries the text under the "value" extra; null or empty text is
                // skipped.
                String key = "value";
                String scanResult = intent.getStringExtra(key);
                Log.e("TAG", "" + scanResult);
                if (scanResult != null && !scanResult.isEmpty()) {
                    getPDAScanResult(scanResult);
                }
            }
        }
    };
    /**
     * PDA扫码广播接收类
     */
    private BroadcastReceiver pdaReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_DATA_CODE_RECEIVED.equals(intent.getAction())) {
                String currCode = intent.getStringExtra("data");
                getPDAScanResult(currCode);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Receivers are active only while the screen is in the foreground; onPause undoes this
        // registration.
        registerPDAReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Must use the same device checks as registerPDAReceiver, because unregistering a receiver
        // that was never registered throws IllegalArgumentException.
        unRegisterPDAReceiver();
    }

    /**
     * Confirm returns the rows through saveInfo. Cancel finishes without setting a result, so the
     * caller gets the default canceled result.
     */
    private void showAlert() {
        AlertPopuWindow alertPopuWindow = (AlertPopuWindow)
                new XPopup.Builder(QRCodeMainActivity.this).asCustom(new AlertPopuWindow(QRCodeMainActivity.this, "温馨提示", "是否保存商品明细?"));
        alertPopuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
    /**
     * Shared by boardCastSetting, which tells the scanner service to use this action, and by the
     * filter pdaDongjiReceiver is registered with; the two must stay the same.
     */
    private String SCAN_DJ_ACTION = "com.android.server.f8laike";

    /**
     * 设置扫描广播数据接收广播
     */
    private void boardCastSetting() {
        // Tells the device scanner service to broadcast each code with SCAN_DJ_ACTION under the
        // "scannerdata" key that pdaDongjiReceiver reads, with sound and vibration on and no end
        // character appended.
        Intent intent = new Intent("com.android.scanner.service_settings");
        // 设置扫描广播
        intent.putExtra("action_barcode_broadcast", SCAN_DJ_ACTION);
        // 设置广播发送模式
        intent.putExtra("barcode_send_mode", "BROADCAST");
        // 设置广播接收的key
        intent.putExtra("key_barcode_broadcast", "scannerdata");
        // 设置开启扫码成功提示音
        intent.putExtra("sound_play", true);
        intent.putExtra("viberate", true);
        intent.putExtra("endchar", "NONE");
        sendBroadcast(intent);
    }

    /**
     * 注册PDA扫码广播
     */
    public void registerPDAReceiver() {
        // The first matching device check wins, and each device family gets only its own receiver.
        // From API 33 this branch registers with RECEIVER_EXPORTED so that broadcasts from other
        // apps can arrive.
        if (XDUtils.isSunMiDevice()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(pdaReceiver, new IntentFilter(ACTION_DATA_CODE_RECEIVED),
                        Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(pdaReceiver, new IntentFilter(ACTION_DATA_CODE_RECEIVED));
            }
        } else if (XDUtils.isSEUICDevice()) {
            IntentFilter intentFilter = new IntentFilter(SCAN_DJ_ACTION);
            // A high priority places this receiver ahead of lower-priority ones when the broadcast
            // is delivered in order.
            intentFilter.setPriority(1000);
            registerReceiver(pdaDongjiReceiver, intentFilter);

        } else if (XDUtils.isUROVODevice()) {
            IntentFilter intFilter = new IntentFilter();
            intFilter.addAction(ACTION_RECEIVED_UROVO);
            registerReceiver(mReceiverUROVO, intFilter);
        } else if (XDUtils.isIData()) {
            // Shares mReceiverUROVO, which tells the two actions apart by their action string.
            IntentFilter intFilter = new IntentFilter();
            intFilter.addAction(RES_ACTION);
            registerReceiver(mReceiverUROVO, intFilter);
        }
    }

    /**
     * 注意注销扫码广播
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
     * Input field where Bluetooth text arrives; several paths clear it once a code has been
     * handled.
     */
    EditText editCode;
    /**
     * 接收红外以及第三方广播
     */
    private BroadcastReceiver pdaDongjiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (SCAN_DJ_ACTION.equals(intent.getAction())) {
                // This key must match key_barcode_broadcast set in boardCastSetting.
                String code = intent.getStringExtra("scannerdata");
                Log.i("ypk", "onReceive: code=" +code);
                getPDAScanResult(code);
            }
        }
    };
}
