/*
 * Collects scanned barcodes from the camera or from a handheld scanner's broadcasts and builds a
 * list of SKU rows with counts for the document number passed in the intent. A scan runs getGoods,
 * which on success calls getGoods2 with the second set of warehouse, price and discount values.
 * Only the second response reaches showTip, which adds or bumps a row through refreshList and then
 * sends a one-line detail update through autoSave; a rejected update is rolled back by showToast2.
 * In delete mode, hardware scans go to moveToFrontByNameDelete instead. The adapter list
 * goodsData, the key collections goodMap and codes, skuSet and the total and skuNum counters are
 * shared state these paths keep in step. saveInfo returns goodMap as a JSON array in the activity
 * result.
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
import com.galronex.f8laike.model.BaseModel;
import com.galronex.f8laike.model.purchase.AllotModel;
import com.galronex.f8laike.model.purchase.ChannelModel;
import com.galronex.f8laike.model.purchase.ChannelReturnModel;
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
import java.util.Set;

/**
 * The layout reaches the base class through getLayoutViewBinding and getPreviewView. flashOn,
 * toggleFlash, pauseScan and resumeScan are used here without being declared, so they come from
 * BaseScanActivity, and onScanResult receives its camera decodes.
 */
public class QRCodeAllotActivity extends BaseScanActivity {

    private QrCode2ActivityNewBinding binding;
    TextView tvTip;
    private SoundPool soundPool;
    private int soundFailed;
    private int soundScan;
    /**
     * Backing list of the adapter. New rows and bumped rows are put at index 0, so the most recent
     * scan is shown first.
     */
    private List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> goodsData;
    /**
     * Barcode handled last; the request failure callbacks show it as their toast text.
     */
    private String currCode = "";
    private QRCodeEditAdapter adapter;
    /**
     * Copies of the SKU rows stored in the local database, used only to seed mibh and skuSet.
     */
    private ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuBeans;
    private CompositeDisposable compositeDisposable;
    private String khdm;
    private String djbh;
    /**
     * Highest mibh among the stored SKUs, raised by one for each new row: if the stored maximum is
     * 7, the first new row gets "8" and the next "9".
     */
    private int mibh;
    /**
     * Chosen in initViews from the "wholesale_type" extra; it stays null when that extra is none
     * of the three values handled there.
     */
    private BaseModel mModel;
    private String whoType;
    private String qdCode;
    private String ckdm;
    /**
     * ckdm, xdjg and discountTv go with the first lookup in getGoods; the fields ending in 2 go
     * with the second lookup in getGoods2.
     */
    private String xdjg;
    private String discountTv;
    private String ckdm2;
    private String xdjg2;
    private String discountTv2;
    /**
     * Keys "spdm,gg1dm,gg2dm" of the rows in goodsData; refreshList uses them to choose between
     * creating a row and bumping one. Every removal from goodMap also removes the key here.
     */
    private List<String> codes = new ArrayList<>();
    /**
     * Stored SKUs. getDetail and moveToFrontByNameDelete test rows against it with SkuBean
     * equality and raise or lower the sl of the matching stored entry in place.
     */
    private HashSet<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuSet;
    /**
     * Same keys as codes, mapped to the row objects. saveInfo writes each entry out, with the key
     * as "sptm".
     */
    HashMap<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> goodMap = new HashMap<>();
    /**
     * Items from the latest successful getGoods2 response; getDetail takes the byzd8 to byzd11
     * values from here.
     */
    private List<SyShowPriceListEntity.DataBean> twoData;
    /**
     * Running sum of the row quantities, shown in both total views. skuNum only grows, once for
     * each row refreshList creates.
     */
    private int total = 0;
    private int skuNum = 0;
    /**
     * Values sent as "update_status" in the detail updates and stored as the row state.
     */
    private final String STATE_INS = "inserting";
    private final String STATE_DEL = "deleting";
    private final String STATE_UN = "unchanged";
    private final String STATE_UPDATE = "updating";

    @Override
    protected View getLayoutViewBinding() {
        // getPreviewView reads binding, so it depends on this inflation having run first.
        binding = QrCode2ActivityNewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected PreviewView getPreviewView() {
        return binding.previewView;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Empty or missing extras are replaced with "", so the lookup requests and string keys built
     * later never carry null.
     */
    @Override
    protected void initViews() {
        //读取单据参数及本地SKU数据
        Intent intent = getIntent();
        if (intent != null) {
            whoType = intent.getStringExtra("wholesale_type");
            // Each of the three known types gets its own model; every lookup and detail update
            // goes through the chosen one.
            if ("QDDBD".equals(whoType)) {
                mModel = new ChannelModel();
            } else if ("QDNPD".equals(whoType)) {
                mModel = new AllotModel();
            } else if ("QDTHD".equals(whoType)) {
                mModel = new ChannelReturnModel();
            }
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

            ckdm2 = intent.getStringExtra("CKDM2");
            if (TextUtils.isEmpty(ckdm2)) {
                ckdm2 = "";
            }
            xdjg2 = intent.getStringExtra("XDJG2");
            if (TextUtils.isEmpty(xdjg2)) {
                xdjg2 = "";
            }
            discountTv2 = intent.getStringExtra("DISCOUNT2");
            if (TextUtils.isEmpty(discountTv2)) {
                discountTv2 = "";
            }
            // Stored rows are copied field by field into SkuBean objects so they can be compared
            // with the rows this screen creates.
            List<SkuDetailBean> list = DaoUtilsStore.getInstance().getSkuDaoUtils().queryAll();
            skuBeans = new ArrayList<>();
            if (list != null) {
                for (SkuDetailBean bean : list) {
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
            mibh = NumberUtils.getMaxMibh(skuBeans);
            // Built only after the copy loop finishes, so the set holds every stored row.
            skuSet = new HashSet<>(skuBeans);
        }
        // initList only registers listeners. tvTotla and tvInfraredTotla are assigned further down
        // and are read only when those listeners fire.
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
                // Flips the shared flashOn flag, applies it, and mirrors it in the icon's selected
                // state.
                flashOn = !flashOn;
                toggleFlash(flashOn);
                binding.ivFlashlight.setSelected(flashOn);
            }
        });
        initPool();
        // On scanner devices the camera area and camera total are hidden and the scanner panel
        // with its delete toggle is shown. The scanner's broadcast output is configured only on
        // the isSEUICDevice branch.
        if (XDUtils.isInfraredDevice()) {
            if (XDUtils.isSEUICDevice()) {
                boardCastSetting();
            }
            findViewById(R.id.flQRView).setVisibility(View.GONE);
            findViewById(R.id.ll_sm_total).setVisibility(View.GONE);
            findViewById(R.id.llInfrared).setVisibility(View.VISIBLE);
            final ImageView ivDelete = findViewById(R.id.iv_code_delete);
            findViewById(R.id.ll_code_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isCodeDelete decides whether getPDAScanResult adds the scanned item or
                    // deducts it.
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
        // All three views start at zero; total and skuNum have not changed yet.
        tvTotla.setText(total + "");
        tvTip.setText("总数：" + total + "，SKU数：" + skuNum);
        tvInfraredTotla.setText(total + "");
        //确定
        findViewById(R.id.tv_sure).setOnClickListener(view -> saveInfo());
    }

    private void initPool() {
        // Two sounds are loaded: soundFailed for rejected scans and soundScan for accepted ones.
        // Their IDs are passed to play later.
        AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();// 定义一个AudioAttributes对象
        soundPool = new SoundPool.Builder().setMaxStreams(10).setAudioAttributes(audioAttributes).build();// 创建SoundPool，最多同时播放10个声音
        soundFailed = soundPool.load(this, R.raw.music, 1);
        soundScan = soundPool.load(this, R.raw.scan2, 1);
    }

    /**
     * Setting the field to null makes any later call do nothing.
     */
    private void releaseSoundPool() {
        if (soundPool != null) {
            soundPool.autoPause();
            soundPool.release();
            soundPool = null;
        }
    }

    @Override
    protected void onScanResult(String currCode) {
        LogUtils.d("扫描结果: " + currCode);
        // Camera decoding stays paused until the onFinish of getGoods calls resumeScan, so a
        // barcode held in view is not looked up again while its request is running.
        pauseScan();
        this.currCode = currCode;
        getGoods(currCode);
    }

    /**
     * Writes one object for each goodMap entry: the key as "sptm", the row's sl and "syfs" "sm".
     * Two rows with sl 3 and 1 give a two-item array. The order follows HashMap iteration, not the
     * list order.
     */
    private void saveInfo() {
        JSONArray jsonArray = new JSONArray();
        Set<Map.Entry<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean>> entries = goodMap.entrySet();
        for (Map.Entry<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuBeanEntry : entries) {
            String key = skuBeanEntry.getKey();
            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = skuBeanEntry.getValue();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("sptm", key);
            jsonObject.put("sl", skuBean.getSl());
            jsonObject.put("syfs", "sm");
            jsonArray.add(jsonObject);
        }
        Intent intent = new Intent();
        String jsonObject = jsonArray.toJSONString();
        // With no rows, no SCAN_RESULT extra is attached, but RESULT_OK is still set.
        if (!jsonObject.equals("[]")) {
            intent.putExtra(CameraScan.SCAN_RESULT, jsonObject);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    //初始话列表
    private void initList() {
        goodsData = new ArrayList<>();
        RecyclerView recyclerView = findViewById(R.id.rv_sm_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new QRCodeEditAdapter(goodsData);
        adapter.setInputType(true);
        // Quantity editing is switched on only on scanner devices.
        adapter.setEditNum(XDUtils.isInfraredDevice());
        //商品加减数量及删除操作
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> data = adapter.getData();
                // Guards against a position that is no longer in the list.
                if (data.size() > position) {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = data.get(position);
                    int id = view.getId();
                    // Adds one unit to the row and to total. These click changes alter only local
                    // state; no detail update is sent.
                    if (id == R.id.iv_add) {
                        double sl = skuBean.getSl();
                        sl++;
                        skuBean.setSl(sl);
                        total = total + 1;
                        adapter.notifyItemChanged(position);
                    } else if (id == R.id.iv_subtract) {
                        double sl = skuBean.getSl();
                        // A row cannot drop below 1 this way; removing it is left to the delete
                        // button.
                        if (sl > 1) {
                            sl = sl - 1;
                            skuBean.setSl(sl);
                            total = total - 1;
                        }
                        adapter.notifyItemChanged(position);
                    } else if (id == R.id.iv_qr_delete) {
                        adapter.remove(skuBean);
                        String code = skuBean.getSpdm() + "," + skuBean.getGg1dm() + "," + skuBean.getGg2dm();
                        goodMap.remove(code);
                        codes.remove(code);
                        LogUtils.i(total + "====" + skuBean.getSl());
                        total = (int) (total - skuBean.getSl());
                    }
                    tvTotla.setText(total + "");
                    tvInfraredTotla.setText(total + "");
                }
            }
        });
        // Recomputes total from all rows. The int += double step truncates after each addition:
        // rows of 1.5 and 1.5 give (int)1.5 = 1, then (int)(1 + 1.5) = 2.
        adapter.setOnTextChangeListener(new QRCodeEditAdapter.OnTextChangeListener() {
            @Override
            public void onTextChanged(double count, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean) {
                int sum = 0;
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> data = adapter.getData();
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean : data) {
                    sum += bean.getSl();
                }
                total = sum;
                tvTotla.setText(total + "");
                tvInfraredTotla.setText(total + "");
                LogUtils.i("total====" + total);
            }
        });
        recyclerView.setAdapter(adapter);
        // Adds bottom spacing after the last item, so the last row is not hidden under the bottom
        // controls.
        recyclerView.addItemDecoration(new LastItemBottomDecoration(this, 74));
    }

    private TextView tvTotla;
    private TextView tvInfraredTotla;
    EditText editCode;
    private boolean isCodeDelete = false;

    /**
     * Entry point for hardware scanner broadcasts. Unlike onScanResult, it does not pause
     * scanning.
     */
    protected void getPDAScanResult(String result) {
        currCode = result;
        //默认添加，删除模式下扣减
        if (isCodeDelete) {
            //扫码删除
            boolean res = moveToFrontByNameDelete(goodsData, result);
            // moveToFrontByNameDelete has already changed the row and sent the update; only the
            // count and the view refresh are left.
            if (res) {
                total = total - 1;
                tvInfraredTotla.setText(total + "");
                adapter.notifyDataSetChanged();
            }
            return;
        }
        getGoods(result);
    }

    /**
     * Plays the failure sound and shows the message or barcode; the list is not changed.
     */
    private void showToast(String currCode) {
        soundPool.play(soundFailed, 1.0f, 1.0f, 0, 0, 1.0f);
        ToastUtils.showShort(currCode);
    }

    /**
     * Takes back a scan the server rejected: the row with that barcode loses one unit, or
     * leaves the list and both key collections when it had one. total drops by one.
     */
    private void showToast2(String currCode, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean) {
        soundPool.play(soundFailed, 1.0f, 1.0f, 0, 0, 1.0f);
        ToastUtils.showShort(currCode);
        Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = goodsData.iterator();
        while (iterator.hasNext()) {
            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean1 = iterator.next();
            // Rows are matched by the barcode stored on them. The loop does not stop after a
            // match, so every row with that code loses one unit and takes one off total.
            if (skuBean1.getCode().equals(skuBean.getCode())) {
                if (skuBean1.getSl() > 1) {
                    skuBean1.setSl(skuBean1.getSl() - 1);
                } else {
                    iterator.remove();
                    String key = skuBean1.getSpdm() + "," + skuBean1.getGg1dm() + "," + skuBean1.getGg2dm();
                    goodMap.remove(key);
                    codes.remove(key);
                }
                total = total - 1;
                tvInfraredTotla.setText(total + "");
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 按条码查询商品（使用第二组仓库、价格、折扣参数）
     *
     * @param result 条码
     */
    private void getGoods2(String result) {
        currCode = result;
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sptm", result);
        jsonObject.put("sl", 1);
        jsonObject.put("syfs", "sm");
        jsonArray.add(jsonObject);
        // Same request shape as getGoods, but with the second warehouse, price and discount
        // values.
        mModel.getGoodPriceList(jsonArray.toJSONString(), khdm, "", "0", djbh, whoType, qdCode, ckdm2, xdjg2, discountTv2)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyShowPriceListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SyShowPriceListEntity info) {
                        if (info != null) {
                            if (info.getStatus() == 1 && info.getData() != null) {
                                if (info.getData().size() > 0) {
                                    for (SyShowPriceListEntity.DataBean bean : info.getData()) {
                                        if (TextUtils.isEmpty(bean.getGg1_dm()) || TextUtils.isEmpty(bean.getGg2_dm())) {
                                            showToast("条码无效");
                                            return;
                                        }
                                    }
                                    // Stored before showTip because getDetail, reached through
                                    // autoSave, reads twoData.
                                    twoData = info.getData();
                                    showTip(result, info);
                                } else {
                                    showToast("没有对应的商品信息");
                                }
                            } else if (info.getStatus() == 0) {
                                showToast(info.getMessage());
                            } else {
                                showToast("没有对应的商品信息");
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String notice, Object data) {
                        showToast(currCode);
                    }

                    @Override
                    public void onFinish() {
                        // Clears the input field; resuming the camera is left to getGoods.
                        editCode.setText("");
                    }
                });
    }

    /**
     * 按条码查询商品
     *
     * @param result 条码
     */
    private void getGoods(String result) {
        currCode = result;
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        // The body is a one-item array: the barcode as "sptm", quantity 1 and "syfs" "sm".
        jsonObject.put("sptm", result);
        jsonObject.put("sl", 1);
        jsonObject.put("syfs", "sm");
        jsonArray.add(jsonObject);
        mModel.getGoodPriceList(jsonArray.toJSONString(), khdm, "", "0", djbh, whoType, qdCode, ckdm, xdjg, discountTv)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyShowPriceListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SyShowPriceListEntity info) {
                        if (info != null) {
                            if (info.getStatus() == 1 && info.getData() != null) {
                                if (info.getData().size() > 0) {
                                    getGoods2(result);
                                } else {
                                    showToast(info.getMessage());
                                }
                            } else {
                                showToast(info.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String notice, Object data) {
                        showToast(currCode);
                    }

                    @Override
                    public void onFinish() {
                        editCode.setText("");
                        // Resumes the camera scanning paused in onScanResult once this first
                        // request completes, whether it succeeded or failed.
                        resumeScan();
                    }
                });
    }

    /**
     * Uses only the first item of the response. refreshList updates the list, and autoSave then
     * sends the row it returned.
     */
    private void showTip(String result, SyShowPriceListEntity info) {
        LogUtils.i("连扫成功=====");
        List<SyShowPriceListEntity.DataBean> data = info.getData();
        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean front = null;
        if (data != null && data.size() > 0) {
            SyShowPriceListEntity.DataBean dataBean = data.get(0);
            if (dataBean != null) {
                if (TextUtils.isEmpty(dataBean.getGg1_dm()) && TextUtils.isEmpty(dataBean.getGg2_dm())) {
                    ToastUtils.showShort("条码不存在");
                    soundPool.play(soundFailed, 1.0f, 1.0f, 0, 0, 1.0f);
                    return;
                } else {
                    front = refreshList(result, info);
                }
                autoSave(result, dataBean, front);
            }
        }
    }

    /**
     * total always rises by one. A new key makes a row at the top with sl 1, the next mibh and
     * state "inserting", and records it in codes and goodMap. A known key hands over to
     * moveToFrontByName. Scanning one barcode twice: the first scan makes a row, total 1, skuNum
     * 1; the second bumps it to sl 2, total 2, skuNum still 1.
     */
    private WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean refreshList(String result, SyShowPriceListEntity info) {
        total = total + 1;
        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean front = null;
        List<SyShowPriceListEntity.DataBean> data = info.getData();
        if (data != null && data.size() > 0) {
            SyShowPriceListEntity.DataBean dataBean = data.get(0);
            if (dataBean != null) {
                // The key uses the item codes, not the barcode, so different barcodes of the same
                // SKU share one row.
                String code = dataBean.getSpdm() + "," + dataBean.getGg1_dm() + "," + dataBean.getGg2_dm();
                if (!codes.contains(code)) {
                    codes.add(code);
                    front = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                    front.setCode(result);
                    front.setSpmc(dataBean.getSpmc());
                    String spdm = dataBean.getSpdm();
                    LogUtils.i("spdm======" + spdm);
                    front.setSpdm(spdm);
                    front.setGg1mc(dataBean.getGg1_mc());
                    front.setGg2mc(dataBean.getGg2_mc());
                    front.setGg1dm(dataBean.getGg1_dm());
                    front.setGg2dm(dataBean.getGg2_dm());
                    front.setZjf(dataBean.getZjf());
                    mibh = mibh + 1;
                    LogUtils.i("mibh   " + mibh);
                    front.setMibh(String.valueOf(mibh));
                    front.setState(STATE_INS);
                    front.setSl(1);
                    goodMap.put(code, front);
                    skuNum++;
                    goodsData.add(0, front);
                } else {
                    // Returns null if no list row matches the key.
                    front = moveToFrontByName(goodsData, dataBean);
                }
            }
        }
        // Success sound and full view refresh cover both the new-row and the bumped-row cases.
        soundPool.play(soundScan, 1.0f, 1.0f, 0, 0, 1.0f);
        adapter.notifyDataSetChanged();
        tvTip.setText("总数：" + total + "，SKU数：" + skuNum);
        tvTotla.setText(total + "");
        LogUtils.i("total====" + total);
        tvInfraredTotla.setText(total + "");
        return front;
    }

    /**
     * Without a document number, nothing is sent and scans stay local until saveInfo. A status
     * other than 1, or a failed request, rolls the scan back through showToast2, matched by the
     * row's barcode. Status 1 needs no further step.
     */
    private void autoSave(String result, SyShowPriceListEntity.DataBean dataBean, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean) {
        if (TextUtils.isEmpty(djbh)) {
            return;
        }
        String detail = getDetail(dataBean, skuBean);
        mModel.updateDetail(djbh, detail)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(FormNullEntity data) {
                        if (data.getStatus() == 1) {

                        } else {
                            showToast2(data.getMessage(), skuBean);
                        }
                    }

                    @Override
                    public void onFailure(int code, String notice, Object data) {
                        showToast2(notice, skuBean);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Builds a one-item array: an object with the scanned item's price fields (bz, bzj, ckj, dj,
     * je, zk), byzd8 to byzd11 from the twoData item with the same spdm, and a "sku" array holding
     * one line with spec codes, mibh, sl and update_status.
     */
    private String getDetail(SyShowPriceListEntity.DataBean dataBean, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean currBean) {
        JSONArray jsonArray = new JSONArray();
        JSONArray skuArr = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        String color = dataBean.getGg1_dm();
        String size = dataBean.getGg2_dm();
        String spdm = dataBean.getSpdm();
        jsonObject.put("gg1dm", color);
        jsonObject.put("gg2dm", size);
        jsonObject.put("spdm", spdm);
        jsonObject.put("spmc", dataBean.getSpmc());
        jsonObject.put("mibh", currBean.getMibh());
        // For a row equal to a stored SKU, the stored sl goes up by one and that total is sent
        // with "updating": stored sl 5 becomes 6 and 6 is sent. Otherwise the row's own sl and
        // state are sent, such as 1 with "inserting" for a new row.
        boolean contains = skuSet.contains(currBean);
        if (contains) {
            LogUtils.i("修改商品");
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : skuSet) {
                if (skuBean != null && skuBean.equals(currBean)) {
                    double sl = skuBean.getSl();
                    sl = sl + 1;
                    // The stored entry is changed in place, so each later scan of that SKU keeps
                    // raising the value sent.
                    skuBean.setSl(sl);
                    jsonObject.put("sl", skuBean.getSl());
                    LogUtils.i("修改商品" + skuBean.getSl());
                    break;
                }
            }
            currBean.setState(STATE_UPDATE);
        } else {
            jsonObject.put("sl", currBean.getSl());
            LogUtils.i("新增商品");
        }
        jsonObject.put("update_status", currBean.getState());
        skuArr.add(jsonObject);
        JSONObject jsonObject2 = new JSONObject();
        // Each matching item overwrites the byzd values, so the last match in twoData wins.
        for (SyShowPriceListEntity.DataBean bean : twoData) {
            if (dataBean.getSpdm().equals(bean.getSpdm())) {
                jsonObject2.put("byzd10", bean.getDj());
                jsonObject2.put("byzd11", bean.getJe());
                jsonObject2.put("byzd8", bean.getBzj());
                jsonObject2.put("byzd9", bean.getZk());
            }
        }
        jsonObject2.put("bz", dataBean.getBz());
        jsonObject2.put("bzj", dataBean.getBzj());
        jsonObject2.put("ckj", dataBean.getCkj());
        jsonObject2.put("dj", dataBean.getDj());
        jsonObject2.put("je", dataBean.getJe());
        jsonObject2.put("spdm", spdm);
        jsonObject2.put("spmc", dataBean.getSpmc());
        jsonObject2.put("zk", dataBean.getZk());
        jsonObject2.put("sku", skuArr);
        jsonArray.add(jsonObject2);
        return jsonArray.toJSONString();
    }

    /**
     * 按商品代码和规格匹配列表中的对象，数量加一并移动到最前面。
     *
     * @param list 商品列表
     * @param name 查询到的商品信息
     */
    public WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean moveToFrontByName(List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> list, SyShowPriceListEntity.DataBean name) {
        Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = iterator.next();
            if (skuBean.getSpdm().equals(name.getSpdm()) && skuBean.getGg1dm().equals(name.getGg1_dm()) && skuBean.getGg2dm().equals(name.getGg2_dm())) {
                double sl = skuBean.getSl();
                sl = sl + 1;
                skuBean.setSl(sl);
                skuBean.setState(STATE_UPDATE);
                iterator.remove(); // 删除已经匹配的元素
                list.add(0, skuBean); // 将匹配的元素移动到列表的最前面
                return skuBean;
            }
        }
        return null;
    }

    /**
     * 按条码扣减列表中商品的数量，数量仍大于0时移动到最前面，否则移除。
     *
     * @param list 商品列表
     * @param code 商品条码值
     */
    public boolean moveToFrontByNameDelete(List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> list, String code) {
        Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = iterator.next();
            double sl = skuBean.getSl();
            if (skuBean.getCode().equals(code)) {
                // For a stored SKU, the base comes from the stored entry and that entry is lowered
                // but not below 0: stored sl 5 becomes 4, and 4 is sent.
                if (skuSet.contains(skuBean)) {
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean1 : skuSet) {
                        if (skuBean1.equals(skuBean)) {
                            sl = skuBean1.getSl();
                            if (sl > 0) {
                                skuBean1.setSl(sl - 1);
                            }
                            break;
                        }
                    }
                }
                JSONArray jsonArray = new JSONArray();
                LogUtils.i("列表sku数据===" + new ArrayList<>().size());
                JSONArray skuArr = new JSONArray();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("gg1dm", skuBean.getGg1dm());
                jsonObject.put("gg2dm", skuBean.getGg2dm());
                sl = sl - 1;
                jsonObject.put("sl", sl);
                jsonObject.put("spdm", skuBean.getSpdm());
                jsonObject.put("spmc", skuBean.getSpmc());
                if (sl == 0) {
                    jsonObject.put("update_status", STATE_DEL);
                } else {
                    jsonObject.put("update_status", STATE_UPDATE);
                }
                skuArr.add(jsonObject);
                JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put("sl", "1");
                jsonObject2.put("spdm", skuBean.getSpdm());
                jsonObject2.put("spmc", skuBean.getSpmc());
                jsonObject2.put("sku", skuArr);
                jsonArray.add(jsonObject2);
                // The response only produces a toast on failure. The local list change below is
                // made at once, without waiting for the reply.
                mModel.updateDetail(djbh, jsonArray.toJSONString())
                        .compose(RxThreadUtils.observableToMain())
                        .subscribe(new ApiCallback<FormNullEntity>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addSubscription(d);
                            }

                            @Override
                            public void onSuccess(FormNullEntity data) {
                                if (data.getStatus() == 1) {

                                } else {
                                    ToastUtils.showShort(data.getMessage());
                                }
                            }

                            @Override
                            public void onFailure(int code, String notice, Object data) {
                                ToastUtils.showShort(notice);
                            }

                            @Override
                            public void onFinish() {

                            }
                        });
                // The row loses one unit whatever value was sent. A row still above 0 returns to
                // the top; otherwise it stays out of the list and its key leaves goodMap and
                // codes.
                skuBean.setSl(skuBean.getSl() - 1);
                iterator.remove(); // 删除已经匹配的元素
                if (skuBean.getSl() > 0) {
                    list.add(0, skuBean); // 将匹配的元素移动到列表的最前面
                } else {
                    String remove = skuBean.getSpdm() + "," + skuBean.getGg1dm() + "," + skuBean.getGg2dm();
                    goodMap.remove(remove);
                    codes.remove(remove);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The container is created on first use; a null disposable is ignored.
     */
    @Override
    public void addSubscription(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        if (compositeDisposable == null) {
            this.compositeDisposable = new CompositeDisposable();
        }
        this.compositeDisposable.add(disposable);
    }

    /**
     * Disposing cancels every request still running. After that, RxJava's CompositeDisposable
     * disposes anything added to it at once.
     */
    @Override
    public void onUnsubscribe() {
        if (compositeDisposable != null && !this.compositeDisposable.isDisposed()) {
            this.compositeDisposable.dispose();
        }
    }

    /**
     * Pending requests are disposed so their callbacks do not update views after destruction;
     * vibration is cancelled and the sound pool released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        onUnsubscribe();
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.cancel();
        if (soundPool != null) {
            soundPool.release();
        }
        releaseSoundPool();
    }

    /**
     * With rows present, the user is asked whether to save. Confirming runs saveInfo; cancelling
     * only closes the popup and keeps the screen open.
     */
    @Override
    public void onBackPressed() {
        if (this.goodsData != null && this.goodsData.size() > 0) {
            showAlert();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Receivers are registered only while the screen is in the foreground, each one paired
        // with the unregister call in onPause.
        registerPDAReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unRegisterPDAReceiver();
    }

    //如果商品不为空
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
     * Action matched by the isIData branch, which reads the barcode from the "value" extra.
     */
    private static final String RES_ACTION = "android.intent.action.SCANRESULT";

    //自定义add条码接收 PDA 东集
    private String SCAN_DJ_ACTION = "com.android.server.f8laike";

    /**
     * Sends a settings broadcast asking the scanner service to deliver decodes as broadcasts with
     * action SCAN_DJ_ACTION and extra key "scannerdata", the pair pdaDongjiReceiver listens for,
     * with no end character.
     */
    private void boardCastSetting() {
        Intent intent = new Intent("com.android.scanner.service_settings");
        //action_barcode_broadcast:扫描触发的广播的action,可以自定义
        intent.putExtra("action_barcode_broadcast", SCAN_DJ_ACTION);
        //barcode_send_mode: 广播输出
        intent.putExtra("barcode_send_mode", "BROADCAST");
        //key_barcode_broadcast:广播时传值的key值,可以自定义
        intent.putExtra("key_barcode_broadcast", "scannerdata");
        //sound_play:广播时是否伴有声音轨迹
        intent.putExtra("sound_play", true);
        //viberate:广播时长震动效果
        intent.putExtra("viberate", true);
        //endchar:"NONE"，无结束符
        intent.putExtra("endchar", "NONE");
        sendBroadcast(intent);
    }

    /**
     * Reads the barcode from the "scannerdata" extra set up in boardCastSetting.
     */
    private BroadcastReceiver pdaDongjiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (SCAN_DJ_ACTION.equals(intent.getAction())) {
                String code = intent.getStringExtra("scannerdata");
                Log.i("ypk", "onReceive: code=" + code);
                getPDAScanResult(code);
            }
        }
    };

    /**
     * Action for the isSunMiDevice branch; pdaReceiver reads the barcode from its "data" extra.
     */
    private static String ACTION_DATA_CODE_RECEIVED = "com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED";
    //自定义add条码接收 PDA 优博讯
    private static String ACTION_RECEIVED_UROVO = "android.intent.ACTION_DECODE_DATA";
    public static final String DECODE_DATA_TAG = "barcode";
    public static final String BARCODE_LENGTH_TAG = "length";


    /**
     * Registers one receiver for the detected device family. On API 33 and later, the first branch
     * passes RECEIVER_EXPORTED so the platform delivers broadcasts sent from outside this app. The
     * last two branches share mReceiverUROVO, which tells them apart by action.
     */
    public void registerPDAReceiver() {
        if (XDUtils.isSunMiDevice()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(pdaReceiver, new IntentFilter(ACTION_DATA_CODE_RECEIVED), Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(pdaReceiver, new IntentFilter(ACTION_DATA_CODE_RECEIVED));
            }
        } else if (XDUtils.isSEUICDevice()) {//东集
            IntentFilter intentFilter = new IntentFilter(SCAN_DJ_ACTION);
            // High priority puts this receiver ahead of lower-priority receivers for the same
            // action.
            intentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
            registerReceiver(pdaDongjiReceiver, intentFilter);
        } else if (XDUtils.isUROVODevice()) {//优博讯
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ACTION_RECEIVED_UROVO);
            registerReceiver(mReceiverUROVO, intentFilter);
        } else if (XDUtils.isIData()) {//爱数广播注册
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(RES_ACTION);
            registerReceiver(mReceiverUROVO, intentFilter);
        }
    }

    /**
     * Uses the same device checks as registerPDAReceiver, so the receiver removed is the one
     * registered for this device.
     */
    public void unRegisterPDAReceiver() {
        if (XDUtils.isSunMiDevice()) {
            unregisterReceiver(pdaReceiver);
        } else if (XDUtils.isSEUICDevice()) {//东集
            unregisterReceiver(pdaDongjiReceiver);
        } else if (XDUtils.isUROVODevice() || XDUtils.isIData()) {//优博讯 爱数
            unregisterReceiver(mReceiverUROVO);
        }
    }

    /**
     * Handles two actions. ACTION_RECEIVED_UROVO carries bytes plus a length; RES_ACTION carries a
     * "value" string.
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
                int barcodeLen = intent.getIntExtra(BARCODE_LENGTH_TAG, 0);
                // A length outside the array falls back to the whole array. A missing length extra
                // reads as 0 and yields an empty string.
                if (barcodeLen < 0 || barcodeLen > barcode.length) {
                    barcodeLen = barcode.length;
                }
                // Decoded with the platform default charset.
                String scanResult = new String(barcode, 0, barcodeLen);
                Log.i("onReceive", "scanResult:" + scanResult);
                getPDAScanResult(scanResult);
            } else if (RES_ACTION.equals(action)) {
                //爱数
                String value = intent.getStringExtra("value");
                Log.e("TAG", value);
                // Empty or missing values are dropped, so they never start a lookup.
                if (value != null && !value.isEmpty()) {
                    getPDAScanResult(value);
                }
            }
        }
    };

    /**
     * Passes the "data" extra on without checking it; getPDAScanResult receives it as it is.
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

}
