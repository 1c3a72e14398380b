/*
 * Runs a continuous scanning screen that collects goods by barcode from the camera preview, a
 * hardware scanner broadcast or a keyboard-style external scanner, and hands the tally back to the
 * caller. Every code goes through getGoods, which asks the model chosen from the wholesale_type
 * extra for price data; a valid answer goes to showTip, which updates the list through refreshList
 * and, when a document number was passed, sends that one line to the server through autoSave and
 * getDetail. goodsData backs the adapter, while goodMap and codes are keyed by spdm,gg1dm,gg2dm
 * and must change together with it. In delete mode a scan instead takes one unit off the matching
 * row and sends the new quantity. saveInfo packs goodMap into JSON as the activity result.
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
import com.galronex.f8laike.model.BaseModelMd;
import com.galronex.f8laike.model.DistributionInfoModel;
import com.galronex.f8laike.model.OutboundInfoModel;
import com.galronex.f8laike.model.ShiftInInfoModel;
import com.galronex.f8laike.model.ShiftOutInfoModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.BluetoothUtils;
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

public class QRCodeMdActivity extends BaseScanActivity {
    private QrCode2ActivityNewBinding binding;

    /**
     * Most recent code from any source; getGoods' failure callback shows it as the toast text.
     */
    private String currCode = "";
    /**
     * Keys of the form spdm,gg1dm,gg2dm for SKUs already in the list; refreshList checks it to
     * choose between adding a new row and bumping an existing one.
     */
    private List<String> codes = new ArrayList<>();//存储收集的code
    /**
     * Maps the same spdm,gg1dm,gg2dm key to its row object; saveInfo reads only this map, so every
     * path that drops a row from goodsData also removes its key here and from codes.
     */
    HashMap<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> goodMap = new HashMap<>();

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
    protected void onScanResult(String text) {
        LogUtils.d("扫描结果: "+text);
        pauseScan();
        currCode = text;
        getGoods(text);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Units scanned across all rows, kept as an int although row quantities are doubles.
     */
    private int total = 0;// 扫码总数
    private List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> goodsData;
    private QRCodeEditAdapter adapter;

    TextView tvTip;
    private TextView tvTotla;// 扫码总数
    private TextView tvInfraredTotla;// 扫码总数
    /**
     * Count of distinct SKUs; only refreshList changes it, so removals leave it unchanged.
     */
    private int skuNum = 0;// 有多少种商品

    /**
     * Read from the IS_BLUETOOTH extra; it switches on the text-field input path and the quantity
     * editing in the adapter.
     */
    private boolean isBluetooth;//是否是蓝牙设备 外接设备
    //接口类
    private BaseModelMd mModel;
    /**
     * Document number; autoSave does nothing when it is empty, so scans then stay local until
     * saveInfo.
     */
    private String djbh;
    private int mibh;//用于跟踪当前添加到列表的SKU的排序编号
    private String whoType;

    /**
     * Stored SKU rows loaded from the local database in initViews; skuSet holds the same beans so
     * getDetail and moveToFrontByNameDelete can tell, through SkuBean's equals and hashCode,
     * whether a scanned SKU already belongs to the saved document.
     */
    private ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuBeans;
    private HashSet<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuSet;

    /**
     * Toggled by the delete button; while true, scanner input removes one unit instead of adding
     * one.
     */
    private boolean isCodeDelete = false;
    EditText editCode;
    /**
     * These strings are sent to the server as update_status for each SKU line.
     */
    private final String STATE_INS = "inserting";//插入

    private final String STATE_DEL = "deleting";//删除
    private final String STATE_UN = "unchanged";//未变化
    private final String STATE_UPDATE = "updating";//更新

    /**
     * Debounce time in milliseconds for the external scanner, which types characters into editCode
     * in quick succession.
     */
    private static final long DELAY = 100;
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable inputFinishRunnable;

    @Override
    protected void initViews() {
        // The intent is read first because initList and initView both depend on isBluetooth, and
        // mModel must exist before any scan reaches getGoods.
        Intent intent = getIntent();
        if (intent != null) {
            isBluetooth = intent.getBooleanExtra("IS_BLUETOOTH", false);
            djbh = intent.getStringExtra(Constants.DJBH);
            whoType = intent.getStringExtra("wholesale_type");
            // Only these four values select a model; any other value, or a missing extra, leaves
            // mModel null.
            if ("YCCK".equals(whoType)) {
                mModel = new ShiftOutInfoModel();
            } else if ("THCK".equals(whoType)) {
                mModel = new OutboundInfoModel();
            } else if ("YCRK".equals(whoType)) {
                mModel = new ShiftInInfoModel();
            } else if ("PHRK".equals(whoType)) {
                mModel = new DistributionInfoModel();
            }
            // Each stored row is copied field by field into a SkuBean; only the fields set below
            // carry over, so the code is never filled in for these beans.
            List<SkuDetailBean> skuDetailBeans = DaoUtilsStore.getInstance().getSkuDaoUtils().queryAll();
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
            // refreshList pre-increments mibh, so if the stored maximum is 5 the first newly
            // scanned SKU gets mibh "6".
            mibh = NumberUtils.getMaxMibh(skuBeans);
            skuSet = new HashSet<>(skuBeans);
        }
        initList();
        initPool();
        initView();
    }

    private void initView() {
        tvTip = findViewById(R.id.tv_tip);
        tvTotla = findViewById(R.id.tv_sm_total);
        tvInfraredTotla = findViewById(R.id.tv_hw_total);
        editCode = findViewById(R.id.editCode);
        findViewById(R.id.mo_scanner_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.ivFlashlight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // flashOn is the shared torch state; the icon's selected state mirrors it.
                flashOn = !flashOn;
                toggleFlash(flashOn);
                binding.ivFlashlight.setSelected(flashOn);
            }
        });
        // On scanner hardware or an external scanner the camera preview and its counter are hidden
        // and the infrared counter and delete toggle are shown instead.
        if (XDUtils.isInfraredDevice() || isBluetooth) {
            // Configures the scanner service for this device type to deliver results as a
            // broadcast that pdaDongjiReceiver picks up.
            if (XDUtils.isSEUICDevice()) boardCastSetting();
            findViewById(R.id.flQRView).setVisibility(View.GONE);
            findViewById(R.id.ll_sm_total).setVisibility(View.GONE);
            findViewById(R.id.llInfrared).setVisibility(View.VISIBLE);
            ImageView ivDelete = findViewById(R.id.iv_code_delete);
            findViewById(R.id.ll_code_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isCodeDelete = !isCodeDelete;
                    if (isCodeDelete) {
                        ivDelete.setImageResource(R.mipmap.ic_ck2_select);
                    } else {
                        ivDelete.setImageResource(R.mipmap.ic_ck2_unselect);
                    }
                }
            });
            if (isBluetooth) {
                editCode.requestFocus();
                editCode.setCursorVisible(true);
                // The soft keyboard stays hidden while editCode keeps focus, so the scanner's key
                // events land in the field.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                editCode.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // 取消之前的任务
                        if (inputFinishRunnable != null) {
                            // Every character cancels the pending runnable, so nothing is
                            // processed while the scanner is still typing.
                            handler.removeCallbacks(inputFinishRunnable);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // 延迟任务，模拟输入完成
                        inputFinishRunnable = () -> {
                            String inputContent = editCode.getText().toString().trim();
                            // Clearing editCode after a scan triggers this watcher again; the
                            // empty check stops that from starting a lookup.
                            if (!inputContent.isEmpty()) {
                                // 输入完成后的处理逻辑
                                String content = BluetoothUtils.removeNewline(inputContent);
                                LogUtils.d("TAG", "输入完成，内容是: " + content);
                                getPDAScanResult(content);
                            }
                        };
                        handler.postDelayed(inputFinishRunnable, DELAY);
                    }
                });
            }
        }
        // Counters start at zero because goodsData starts empty; stored SKUs are not shown in the
        // list.
        tvTotla.setText(total + "");
        tvTip.setText("总数：" + total + "，SKU数：" + skuNum);
        tvInfraredTotla.setText(total + "");
        // Confirm returns the collected list to the caller in the same way as the save choice in
        // showAlert.
        findViewById(R.id.tv_sure).setOnClickListener(view -> saveInfo());
    }

    /**
     * 声音池
     */
    private SoundPool soundPool;
    /**
     * Sound ids returned by SoundPool.load, used by play for the failure and success tones.
     */
    private int soundFailed, soundScan;

    /**
     * 初始化声音池
     */
    private void initPool() {
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        SoundPool.Builder builder = new SoundPool.Builder();
        // Up to ten overlapping streams so tones from rapid scans do not cut each other off.
        soundPool = builder.setMaxStreams(10).setAudioAttributes(audioAttributes).build();
        soundFailed = soundPool.load(this, R.raw.music, 1);
        soundScan = soundPool.load(this, R.raw.scan2, 1);
    }

    /**
     * 释放声音池
     */
    private void releaseSoundPool() {
        if (soundPool != null) {
            soundPool.autoPause();
            soundPool.release();
            // The null check above plus this reset make a second release call a no-op.
            soundPool = null;
        }
    }

    private void saveInfo() {
        // Builds one object per goodMap entry; sptm carries the map key (spdm,gg1dm,gg2dm), not
        // the scanned barcode, and sl the current quantity, so scanning one SKU twice yields a
        // single object with sl 2.0.
        JSONArray jsonArray = new JSONArray();
        Iterator<Map.Entry<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean>> iterator = goodMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> entry = iterator.next();
            String key = entry.getKey();
            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean value = entry.getValue();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("sptm", key);
            jsonObject.put("sl", value.getSl());
            jsonObject.put("syfs", "sm");
            jsonArray.add(jsonObject);
        }
        Intent intent = new Intent();
        String json = jsonArray.toJSONString();
        // An empty list leaves the extra off, so the caller gets RESULT_OK with no SCAN_RESULT.
        if (!json.equals("[]")) {
            intent.putExtra(CameraScan.SCAN_RESULT, json);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 初始化扫码列表
     */
    private void initList() {
        // goodsData is the adapter's own list; later code mutates it directly and then notifies
        // the adapter.
        goodsData = new ArrayList<>();
        RecyclerView rvGoodsList = findViewById(R.id.rv_sm_list);
        rvGoodsList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new QRCodeEditAdapter(goodsData);
        rvGoodsList.setAdapter(adapter);
        rvGoodsList.addItemDecoration(new LastItemBottomDecoration(this, 74));
        adapter.setInputType(true);
        // Typing a quantity is allowed only in scanner hardware or external scanner mode.
        adapter.setEditNum(XDUtils.isInfraredDevice() || isBluetooth);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> list = adapter.getData();
                // Guards against a click on a position that was removed before the event arrived.
                if (list.size() > position) {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean dataBean = list.get(position);
                    int viewId = view.getId();
                    if (viewId == R.id.iv_add) {//加号
                        dataBean.setSl(dataBean.getSl() + 1);
                        total++;
                        adapter.notifyItemChanged(position);
                    } else if (viewId == R.id.iv_subtract) {//减号
                        double amount = dataBean.getSl();
                        // The minus button never goes below 1; a row leaves the list only through
                        // the delete icon.
                        if (amount > 1) {
                            dataBean.setSl(amount - 1);
                            total--;
                        }
                        adapter.notifyItemChanged(position);
                    } else if (viewId == R.id.iv_qr_delete) {//删除
                        // Removes the row locally only, with no server call; with total 7 and a
                        // row quantity of 3 the total becomes 4.
                        adapter.remove(dataBean);
                        String key = dataBean.getSpdm() + "," + dataBean.getGg1dm() + "," + dataBean.getGg2dm();
                        goodMap.remove(key);
                        codes.remove(key);
                        LogUtils.i(total+"===="+dataBean.getSl());
                        total = (int) (total - dataBean.getSl());
                    }
                    tvTotla.setText(total + "");
                    tvInfraredTotla.setText(total + "");
                }
            }
        });
        adapter.setOnTextChangeListener(new QRCodeEditAdapter.OnTextChangeListener() {
            @Override
            public void onTextChanged(double number, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean) {
                // Recomputes the total from every row because a typed number replaces a quantity
                // rather than adding to it; the int compound assignment narrows each step, so rows
                // of 1.5 and 2.5 give 1 and then 3.
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> items = adapter.getData();
                // 计算total
                int total = 0;
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean item : items) {
                    total += item.getSl();
                }
                QRCodeMdActivity.this.total = total;
                tvTotla.setText(total + "");
                tvInfraredTotla.setText(total + "");
            }
        });
    }

    /**
     * 处理PDA或外接扫码设备的扫码结果
     *
     * @param code 结果
     */
    protected void getPDAScanResult(String code) {
        // Entry point for every non-camera source: the debounced text field and the three
        // broadcast receivers.
        currCode = code;
        // Delete mode skips the server lookup and matches the code against the rows' stored
        // barcodes.
        if (isCodeDelete) {
            //如果是删除 就直接执行方法
            if (moveToFrontByNameDelete(goodsData, code)) {
                // Only the infrared counter is refreshed here, since delete mode is reached only
                // on the scanner path.
                total--;
                tvInfraredTotla.setText(total + "");
                adapter.notifyDataSetChanged();
            } else {
                // On a miss the field is cleared so the next scan starts from an empty field.
                editCode.setText("");
            }
        } else {
            getGoods(code);
        }
    }


    /**
     * 播放失败提示音并toast
     *
     * @param msg 提示内容
     */
    private void showToast(String msg) {
        soundPool.play(soundFailed, 1, 1, 0, 0, 1);
        ToastUtils.showShort(msg);
    }

    /**
     * 播放失败提示音并toast，同时移除已添加的商品
     *
     * @param msg 提示内容
     */
    private void showToast2(String msg, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean) {
        soundPool.play(soundFailed, 1, 1, 0, 0, 1);
        ToastUtils.showShort(msg);
        /**
         * 删除已添加的
         */
        Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = goodsData.iterator();
        while (iterator.hasNext()) {
            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean1 = iterator.next();
            if (skuBean1.getCode().equals(skuBean.getCode())) {
                if (skuBean1.getSl() > 1) {
                    skuBean1.setSl(skuBean1.getSl() - 1);
                } else {
                    iterator.remove();
                    String key = skuBean1.getSpdm() + "," + skuBean1.getGg1dm() + "," + skuBean1.getGg2dm();
                    goodMap.remove(key);
                    codes.remove(key);
                }
                total--;
                tvInfraredTotla.setText(total + "");
            }
        }
        adapter.notifyDataSetChanged();
    }

    //================================
    //         以下是接口相关代码
    //================================

    /**
     * 根据条码获取商品信息
     *
     * @param code 条码
     */
    private void getGoods(String code) {
        // The request is a one-element JSON array with quantity 1 and syfs "sm", priced for the
        // user's shop code.
        currCode = code;
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sptm", code);
        jsonObject.put("sl", 1);
        jsonObject.put("syfs", "sm");
        jsonArray.add(jsonObject);
        mModel.getGoodPriceList(jsonArray.toJSONString(), UserManager.getSYUserShopCode(), "", "0")
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyShowPriceListEntity>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registered so onDestroy can dispose a request still in flight.
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(SyShowPriceListEntity result) {
                        if (result != null) {
                            // Success needs status 1 and at least one entry; if any entry lacks
                            // either gg1 or gg2 code, the whole result is rejected as an invalid
                            // barcode.
                            if (result.getStatus() == 1 && result.getData() != null && result.getData().size() > 0) {
                                for (SyShowPriceListEntity.DataBean skuBean : result.getData()) {
                                    if (TextUtils.isEmpty(skuBean.getGg1_dm()) || TextUtils.isEmpty(skuBean.getGg2_dm())) {
                                        showToast("条码无效");
                                        return;
                                    }
                                }
                                /**
                                 * 显示提示
                                 */
                                showTip(code, result);
                            } else if (result.getStatus() == 0) {
                                showToast(result.getMessage());
                            } else {
                                showToast("没有对应的商品信息");
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String exception, Object errResult) {
                        showToast(currCode);
                    }

                    @Override
                    public void onFinish() {
                        // Clears the field and resumes the camera scanning that onScanResult
                        // paused.
                        editCode.setText("");
                        resumeScan();
                    }
                });
    }

    /**
     * 扫码成功回调
     *
     * @param code   条码
     * @param result 商品信息
     */
    private void showTip(String code, SyShowPriceListEntity result) {
        // Uses only the first entry of the result; the row comes from refreshList before autoSave
        // so the save request can carry the row's mibh and state.
        LogUtils.i("连扫成功=====");
        List<SyShowPriceListEntity.DataBean> data = result.getData();
        if(data!=null&&data.size()>0){
            SyShowPriceListEntity.DataBean dataBean = data.get(0);
            if (dataBean!=null){
                if (TextUtils.isEmpty(dataBean.getGg1_dm()) && TextUtils.isEmpty(dataBean.getGg2_dm())) {
                    ToastUtils.showShort("条码不存在");
                    soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                } else {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = refreshList(code, result);
                    autoSave(code, dataBean, skuBean);
                }
            }
        }

    }

    private WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean refreshList(String code, SyShowPriceListEntity result) {
        // total rises on every call, before the lookup data is checked. Scanning A, B, A leaves
        // the list as [A sl 2, B sl 1] with total 3 and skuNum 2.
        total++;
        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuDetail=null;
        List<SyShowPriceListEntity.DataBean> data = result.getData();
        if(data!=null && data.size()>0){
            SyShowPriceListEntity.DataBean dataBean = data.get(0);
            if (dataBean!=null){
                String key = dataBean.getSpdm() + "," + dataBean.getGg1_dm() + "," + dataBean.getGg2_dm();
                // A new key gets a new row with quantity 1, state inserting and the next mibh; a
                // known key is bumped through moveToFrontByName.
                if (!codes.contains(key)) {
                    codes.add(key);
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                    skuBean.setCode(code);
                    skuBean.setSpmc(dataBean.getSpmc());
                    String spdm = dataBean.getSpdm();
                    LogUtils.i("spdm======"+spdm);
                    skuBean.setSpdm(spdm);
                    skuBean.setGg1mc(dataBean.getGg1_mc());
                    skuBean.setGg2mc(dataBean.getGg2_mc());
                    skuBean.setGg1dm(dataBean.getGg1_dm());
                    skuBean.setGg2dm(dataBean.getGg2_dm());
                    skuBean.setZjf(dataBean.getZjf());
                    mibh++;
                    LogUtils.i("mibh   "+mibh);
                    skuBean.setMibh(String.valueOf(mibh));
                    skuBean.setState(STATE_INS);
                    skuBean.setSl(1);
                    goodMap.put(key, skuBean);
                    skuNum++;
                    // Newest rows go to index 0 so the last scanned SKU is at the top.
                    goodsData.add(0,skuBean);
                    skuDetail = skuBean;
                }else{
                    skuDetail = moveToFrontByName(goodsData, dataBean);
                }
            }
        }

        soundPool.play(soundScan, 1, 1, 0, 0, 1);
        adapter.notifyDataSetChanged();
        tvTip.setText("总数：" + total + "，SKU数：" + skuNum);
        tvTotla.setText(total + "");
        LogUtils.i("total===="+total);
        tvInfraredTotla.setText(total + "");
        return skuDetail;
    }

    /**
     * 扫码后就调用自动保存接口
     *
     * @param code     条码
     * @param dataBean 商品信息
     * @param skuBean  列表中的sku
     */
    private void autoSave(String code, SyShowPriceListEntity.DataBean dataBean, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean) {
        // Without a document number nothing is sent and the local add stands. Otherwise a rejected
        // or failed save undoes the local add through showToast2.
        if (TextUtils.isEmpty(djbh)) return;
        String detail = getDetail(dataBean, skuBean);
        mModel.updateDetail(djbh, detail)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(FormNullEntity result) {
                        if (result.getStatus() != 1) {
                            //删除已经添加的
                            showToast2(result.getMessage(), skuBean);
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String exception, Object errResult) {
                        showToast2(exception, skuBean);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }


    /**
     * 组装自动保存接口需要的详情数据
     *
     * @return 详情
     */
    private String getDetail(SyShowPriceListEntity.DataBean dataBean, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean) {
        // When skuSet holds a bean equal to the row, that stored bean's quantity is raised by one
        // and sent as the absolute quantity, and the row is marked updating; a stored SKU with
        // quantity 4 is sent as 5, then 6 on the next scan. Otherwise the row's own quantity and
        // state are sent: 1 and inserting on the first scan, then 2 and updating after
        // moveToFrontByName.
        JSONArray jsonArray = new JSONArray();
        /*
         * 商品sku
         */
        JSONArray jsonArraySku = new JSONArray();
        JSONObject jsonObjectSku = new JSONObject();
        String gg1dm = dataBean.getGg1_dm();
        String gg2dm = dataBean.getGg2_dm();
        String spdm = dataBean.getSpdm();
        jsonObjectSku.put("gg1dm", gg1dm);
        jsonObjectSku.put("gg2dm", gg2dm);
        jsonObjectSku.put("spdm", spdm);
        jsonObjectSku.put("spmc", dataBean.getSpmc());
        jsonObjectSku.put("mibh", skuBean.getMibh());
        if (skuSet.contains(skuBean)) {
            //已经存在修改数量
            LogUtils.i("修改商品");
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean good : skuSet) {
                if (good != null && good.equals(skuBean)) {
                    good.setSl(good.getSl() + 1);//原来数量+1
                    jsonObjectSku.put("sl", good.getSl());
                    LogUtils.i("修改商品" + good.getSl());
                    break;
                }
            }
            skuBean.setState(STATE_UPDATE);//标记这个sku已经更新
        } else {
            jsonObjectSku.put("sl", skuBean.getSl());
            LogUtils.i("新增商品");
        }
        jsonObjectSku.put("update_status", skuBean.getState());
        jsonArraySku.add(jsonObjectSku);

        /*
         * 商品明细
         */
        JSONObject jsonObject = new JSONObject();
        // The outer object copies price, discount and amount fields straight from the lookup
        // result, and nests the single SKU line under sku.
        jsonObject.put("bz", dataBean.getBz());
        jsonObject.put("bzj", dataBean.getBzj());
        jsonObject.put("ckj", dataBean.getCkj());
        jsonObject.put("dj", dataBean.getDj());
        jsonObject.put("je", dataBean.getJe());
        jsonObject.put("spdm", spdm);
        jsonObject.put("spmc", dataBean.getSpmc());
        jsonObject.put("zk", dataBean.getZk());
        jsonObject.put("sku", jsonArraySku);
        jsonArray.add(jsonObject);
        return jsonArray.toJSONString();
    }

    /**
     * 添加方法：已存在的sku数量+1并移到列表头部
     */
    public WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean moveToFrontByName(List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> list, SyShowPriceListEntity.DataBean target) {
        // Linear search on spdm plus both spec codes; the first match gets one more unit, is
        // marked updating and is moved to index 0. Returns null when no row matches.
        Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean item = iterator.next();
            if (item.getSpdm().equals(target.getSpdm()) && item.getGg1dm().equals(target.getGg1_dm()) && item.getGg2dm().equals(target.getGg2_dm())) {
                item.setSl(item.getSl()+1);
                item.setState(STATE_UPDATE);
                iterator.remove();
                list.add(0, item);
                return item;
            }
        }
        return null;
    }

    /**
     * 删除方法：按条码将对应sku数量-1并同步到接口
     *
     * @param list 扫码列表
     * @param code 条码
     * @return 是否找到对应条码
     */
    public boolean moveToFrontByNameDelete(List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> list, String code) {
        // Acts on the first row whose stored barcode equals code, then returns. If skuSet holds an
        // equal bean, amount becomes that bean's stored quantity, which is lowered by one but not
        // below 0; otherwise amount is the row's quantity. A new row with quantity 3 sends sl 2 as
        // updating, and one with quantity 1 sends 0 as deleting.
        Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = list.iterator();
        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean item = null;
        while (iterator.hasNext()) {
            item = iterator.next();
            double amount = item.getSl();
            if (item.getCode().equals(code)) {
                if (skuSet.contains(item)) {
                    Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterat = skuSet.iterator();
                    while (iterat.hasNext()) {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean element = iterat.next();
                        if (element.equals(item)) {
                            amount = element.getSl();
                            if (amount > 0) {
                                element.setSl(amount - 1);
                            }
                            break;
                        }
                    }
                }
                JSONArray detail = new JSONArray();
                LogUtils.i("列表sku数据===" + new ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean>().size());
                JSONArray jsonArraySku = new JSONArray();
                JSONObject jsonObjectSku = new JSONObject();
                jsonObjectSku.put("mibh", item.getMibh());
                jsonObjectSku.put("gg1dm", item.getGg1dm());
                jsonObjectSku.put("gg2dm", item.getGg2dm());
                jsonObjectSku.put("sl", amount - 1);
                jsonObjectSku.put("spdm", item.getSpdm());
                jsonObjectSku.put("spmc", item.getSpmc());
                if ((amount - 1) == 0) {
                    //状态是删除
                    jsonObjectSku.put("update_status", STATE_DEL);
                } else {
                    jsonObjectSku.put("update_status", STATE_UPDATE);
                }
                jsonArraySku.add(jsonObjectSku);
                /**
                 * 拼接请求最外层数据
                 */
                JSONObject jsonObject = new JSONObject();
                // The outer sl is always the string "1", while the SKU line carries the new
                // absolute quantity.
                jsonObject.put("sl", "1");
                jsonObject.put("spdm", item.getSpdm());
                jsonObject.put("spmc", item.getSpmc());
                jsonObject.put("sku", jsonArraySku);
                detail.add(jsonObject);
                mModel.updateDetail(djbh, detail.toJSONString())
                        .compose(RxThreadUtils.observableToMain())
                        .subscribe(new ApiCallback<FormNullEntity>() {

                            @Override
                            public void onSubscribe(Disposable disposable) {
                                addSubscription(disposable);
                            }

                            @Override
                            public void onSuccess(FormNullEntity result) {
                                if (result.getStatus() != 1) {
                                    ToastUtils.showShort(result.getMessage());
                                }
                            }

                            @Override
                            public void onFailure(int errCode, String exception, Object errResult) {
                                ToastUtils.showShort(exception);

                            }

                            @Override
                            public void onFinish() {
                                editCode.setText("");
                            }
                        });
                // The local change happens right after subscribing, without waiting for the
                // server's answer; a failure only shows a toast.
                item.setSl(item.getSl() - 1);
                iterator.remove();
                // A row still holding units is moved to the top; one that reaches 0 is dropped
                // along with its goodMap and codes keys.
                if (item.getSl() > 0) {
                    list.add(0, item);// 将商品移到列表头部
                } else {
                    String key = item.getSpdm() + "," + item.getGg1dm() + "," + item.getGg2dm();
                    goodMap.remove(key);
                    codes.remove(key);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Created on the first subscription and disposed in onDestroy.
     */
    private CompositeDisposable compositeDisposable;

    @Override
    public void addSubscription(Disposable disposable) {
        if (disposable == null) return;

        if (compositeDisposable == null)
            compositeDisposable = new CompositeDisposable();

        compositeDisposable.add(disposable);
    }

    @Override
    public void onUnsubscribe() {
        // Disposing cancels every request added so far; a CompositeDisposable that is already
        // disposed disposes anything added later straight away.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onUnsubscribe();
        ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).cancel();
        releaseSoundPool();
    }

    /**
     * 点击返回
     */
    @Override
    public void onBackPressed() {
        // If rows exist the user chooses between saving, which returns them through saveInfo, and
        // leaving without a result.
        if (goodsData != null && goodsData.size() > 0) {
            showAlert();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Receivers are active only while the screen is resumed, so scans made while it is paused
        // are not received.
        registerPDAReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each registered receiver is removed here, so the device checks in both methods must stay
        // in the same order.
        unRegisterPDAReceiver();
    }

    /**
     * 友好提示
     */
    private void showAlert() {
        AlertPopuWindow alertPopuWindow = (AlertPopuWindow) new XPopup.Builder(this)
                .asCustom(new AlertPopuWindow(this, "温馨提示", "是否保存商品明细?"));
        alertPopuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存
                saveInfo();
            }
        });
        alertPopuWindow.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//不保存
                finish();
            }
        });
        alertPopuWindow.show();
    }

    private static String ACTION_DATA_CODE_RECEIVED = "com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED";
    private static String ACTION_RECEIVED_UROVO = "android.intent.ACTION_DECODE_DATA";
    /**
     * Extra keys that mReceiverUROVO reads for the raw barcode bytes and their length.
     */
    public static final String BARCODE_LENGTH_TAG = "length";
    public static final String DECODE_DATA_TAG = "barcode";

    /**
     * 东集设备设置
     */
    private void boardCastSetting() {
        // The action and the "scannerdata" key sent here must match the filter in
        // registerPDAReceiver and the extra read in pdaDongjiReceiver; changing one side means
        // changing the other.
        Intent intent = new Intent("com.android.scanner.service_settings");
        intent.putExtra("action_barcode_broadcast", SCAN_DJ_ACTION); //广播的action名称，需与注册接收时一致
        intent.putExtra("barcode_send_mode", "BROADCAST"); //输出数据方式为广播
        intent.putExtra("key_barcode_broadcast", "scannerdata"); //广播数据的参数名，通过intent.getStringExtra("scannerdata")获取数据内容
        intent.putExtra("sound_play", true); //是否播放提示音
        intent.putExtra("viberate", true); //是否震动提示
        intent.putExtra("endchar", "NONE"); //扫码后附加字符
        sendBroadcast(intent);
    }

    /**
     * Shared by boardCastSetting, registerPDAReceiver and pdaDongjiReceiver.
     */
    private String SCAN_DJ_ACTION = "com.android.server.f8laike";
    private static final String RES_ACTION = "android.intent.action.SCANRESULT";

    public void registerPDAReceiver() {
        if (XDUtils.isSunMiDevice()) {
            // From API 33 the exported flag is available; it lets broadcasts from the scanner
            // service in another app reach this receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(pdaReceiver, new IntentFilter(ACTION_DATA_CODE_RECEIVED), Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(pdaReceiver, new IntentFilter(ACTION_DATA_CODE_RECEIVED));
            }
        } else if (XDUtils.isSEUICDevice()) {
            IntentFilter filter = new IntentFilter(SCAN_DJ_ACTION);
            //优先级较高，以保证最先收到广播
            filter.setPriority(1000);
            registerReceiver(pdaDongjiReceiver, filter);
        } else if (XDUtils.isUROVODevice()) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION_RECEIVED_UROVO);
            registerReceiver(mReceiverUROVO, filter);
        } else if (XDUtils.isIData()) {
            // This device reuses mReceiverUROVO, which tells the two sources apart by action.
            IntentFilter intent = new IntentFilter();
            intent.addAction(RES_ACTION);
            registerReceiver(mReceiverUROVO, intent);
        }
    }

    public void unRegisterPDAReceiver() {
        if (XDUtils.isSunMiDevice()) {
            unregisterReceiver(pdaReceiver);
        } else if (XDUtils.isSEUICDevice()) {
            unregisterReceiver(pdaDongjiReceiver);
        } else if (XDUtils.isUROVODevice() || XDUtils.isIData()) {
            unregisterReceiver(mReceiverUROVO);
        }
    }

    private BroadcastReceiver pdaDongjiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Matches the action configured in boardCastSetting before reading the result.
            if (SCAN_DJ_ACTION.equals(intent.getAction())) {
                //获取扫描结果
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

            if (ACTION_RECEIVED_UROVO.equals(action)) {

                // The barcode arrives as bytes with a separate length; a missing length gives 0
                // and so an empty string, which still reaches getPDAScanResult.
                byte[] barcode = intent.getByteArrayExtra(DECODE_DATA_TAG);

                int barcodelen = intent.getIntExtra(BARCODE_LENGTH_TAG, 0);

                // Decodes only the first barcodelen bytes, using the platform default charset.
                String scanResult = new String(barcode, 0, barcodelen);

                Log.i("onReceive", "scanResult:" + scanResult);

                getPDAScanResult(scanResult);
            } else if (RES_ACTION.equals(action)) {
                String result = intent.getStringExtra("value");
                Log.e("TAG", "" + result);
                // A null or empty value is ignored, so only real results are looked up.
                if (result == null || result.isEmpty()) return;
                getPDAScanResult(result);
            }
        }
    };

    private BroadcastReceiver pdaReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_DATA_CODE_RECEIVED.equals(intent.getAction())) {
                // The code is read from the data extra and passed on without any check.
                String code = intent.getStringExtra("data");
                getPDAScanResult(code);
            }
        }
    };
}
