/*
 * Purchase scanning screen: each barcode from the camera or a handheld scanner broadcast is looked
 * up on the server, and the matching goods line is merged into an editable list kept in goodsData,
 * goodMap and codes, all keyed by "spdm,gg1dm,gg2dm". When a document number (djbh) is present,
 * every accepted scan is also pushed to the server through autoSave. A refused push is rolled back
 * by showToast2. In delete mode, a handheld scan instead removes one unit locally and on the
 * server. Counters total, skuNum and mibh are shared across all paths. On confirm, goodMap is
 * returned to the caller as a JSON result; scanner receivers live between onResume and onPause.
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
import com.galronex.f8laike.model.BaseModelCg;
import com.galronex.f8laike.model.purchase.CgrkModel;
import com.galronex.f8laike.model.purchase.OrderModel;
import com.galronex.f8laike.model.purchase.RejectedModel;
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

/*
 * 类描述：采购扫描商品，商品明细显示
 */
public class QRCodeCgActivity extends BaseScanActivity {

    /**
     * Filled by getLayoutViewBinding; getPreviewView reads binding.previewView, so binding is null
     * until that inflation has run.
     */
    private QrCode2ActivityNewBinding binding;
    /**
     * Picks the model class in initViews ("SPJHD", "JORDER" or "SPTHD") and is also forwarded as a
     * parameter of every price lookup.
     */
    private String whoType;//SPJHD
    EditText editCode;//输入框

    /**
     * Barcode of the most recent scan from any source; each scan overwrites it, and the lookup
     * failure toast shows it.
     */
    private String currCode = "";

    private BaseModelCg mModel;
    /**
     * Keys "spdm,gg1dm,gg2dm" of the rows currently listed; refreshList checks it to choose
     * between creating a row and incrementing an existing one, so every removal path drops the key
     * here and from goodMap together.
     */
    private List<String> codes = new ArrayList<>();
    /**
     * Same keys mapped to their row beans; saveInfo serializes only this map, so a row missing
     * here is not returned to the caller.
     */
    HashMap<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> goodMap = new HashMap<>();

    /**
     * Sum of listed quantities as an int; scans add one, the row buttons adjust it, and the
     * quantity text listener recomputes it from every row.
     */
    private int total = 0;
    /**
     * Count of rows created by refreshList; it feeds only the tvTip label.
     */
    private int skuNum = 0;
    TextView tvTip;
    private TextView tvInfraredTotla;
    private String khdm;
    private String djbh;
    private String qdCode;
    private String ckdm;
    private String xdjg;
    private String discountTv;
    private String ghsdm;
    private List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> goodsData;
    private QRCodeEditAdapter adapter;

    /**
     * Running line number for new rows, seeded with NumberUtils.getMaxMibh over the stored rows.
     * For example, if the stored maximum is 5, the next new row gets "6".
     */
    private int mibh;
    /**
     * Toggled by the delete switch shown on infrared devices; while true, getPDAScanResult
     * subtracts one unit instead of looking the code up.
     */
    private boolean isCodeDelete = false;
    private TextView tvTotla;
    private SoundPool soundPool;//声音播放类
    private int soundFailed;
    private int soundScan;

    /**
     * These state strings are stored on row beans and sent to the server as "update_status".
     */
    private final String STATE_INS = "inserting"; // 新增
    private final String STATE_DEL = "deleting";  // 删除
    private final String STATE_UN = "unchanged";   // 数据无变化
    private final String STATE_UPDATE = "updating";   // 更新
    /**
     * Created lazily by addSubscription and disposed in onDestroy, so pending lookups and updates
     * stop with the screen.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Rows read from the local database, copied into SkuBean form so they can be compared with
     * scanned rows.
     */
    private ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuBeans;
    /**
     * Used by getDetail and moveToFrontByNameDelete to tell whether a scanned row already exists
     * in the stored document; contains and the equals loop depend on SkuBean's equals and
     * hashCode.
     */
    private HashSet<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuSet;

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
        // All setup below runs only when an Intent is present; otherwise skuSet and mibh keep
        // their defaults.
        Intent intent = getIntent();
        if (intent != null) {
            whoType = intent.getStringExtra("wholesale_type");
            // Maps the document type to the model used for both lookup and update requests.
            if ("SPJHD".equals(whoType)) {
                mModel = new CgrkModel();
            } else if ("JORDER".equals(whoType)) {
                mModel = new OrderModel();
            } else if ("SPTHD".equals(whoType)) {
                mModel = new RejectedModel();
            }
            khdm = intent.getStringExtra("khdm");
            // Each extra that is missing or empty becomes "" so the request parameters built from
            // these fields are never null.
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
            if (TextUtils.isEmpty(discountTv))
                discountTv = "";
            ghsdm = intent.getStringExtra("GHSDM");
            if (TextUtils.isEmpty(ghsdm)) ghsdm = "";
            // Loads every stored sku row and copies its fields into a SkuBean, including sl and
            // state, so the stored quantity can be adjusted later.
            List<SkuDetailBean> skuDetails = DaoUtilsStore.getInstance().getSkuDaoUtils().queryAll();
            skuBeans = new ArrayList<>();
            if (skuDetails != null) {
                for (SkuDetailBean ele : skuDetails) {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                    skuBean.setGg1mc(ele.getGg1mc());
                    skuBean.setGg1dm(ele.getGg1dm());
                    skuBean.setGg2mc(ele.getGg2mc());
                    skuBean.setGg2dm(ele.getGg2dm());
                    skuBean.setGgwz2(ele.getGgwz2());
                    skuBean.setSpdm(ele.getSpdm());
                    skuBean.setSpmc(ele.getSpmc());
                    skuBean.setMibh(ele.getMibh());
                    skuBean.setSl(ele.getSl());
                    skuBean.setState(ele.getState());
                    skuBeans.add(skuBean);
                }
            }
            // Must follow the copy loop, because the maximum is taken over skuBeans.
            mibh = NumberUtils.getMaxMibh(skuBeans);
            // Built from the completed list; later changes to skuBeans do not affect it, but
            // changes to the bean objects do.
            skuSet = new HashSet<>(skuBeans);
        }
        // Creates goodsData and the adapter first, because every scan path below writes into them.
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
                // Flips the stored torch state and mirrors it on the button's selected state.
                flashOn = !flashOn;
                toggleFlash(flashOn);
                binding.ivFlashlight.setSelected(flashOn);
            }
        });
        initPool();
        // Infrared devices hide the camera frame and its total, and show the handheld layout with
        // the delete-mode switch instead.
        if (XDUtils.isInfraredDevice()) {
            if (XDUtils.isSEUICDevice()) {
                // Configures the scanner service to broadcast SCAN_DJ_ACTION, which
                // pdaDongjiReceiver listens for once onResume registers it.
                boardCastSetting();
            }
            findViewById(R.id.flQRView).setVisibility(View.GONE);
            findViewById(R.id.ll_sm_total).setVisibility(View.GONE);
            findViewById(R.id.llInfrared).setVisibility(View.VISIBLE);

            ImageView ivDelete = findViewById(R.id.iv_code_delete);
            findViewById(R.id.ll_code_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only switches the mode and its icon; the effect is read in getPDAScanResult.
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
        // Both total labels and the tip start at zero, because the list starts empty even when
        // stored rows exist.
        tvTotla.setText(total + "");
        tvTip.setText("总数：" + total + "，SKU数：" + skuNum);
        tvInfraredTotla.setText(total + "");
        // Confirm returns the current goodMap to the caller through saveInfo.
        findViewById(R.id.tv_sure).setOnClickListener(v -> saveInfo());
    }

    /**
     * 初始化 SoundPool 对象
     */
    private void initPool() {
        // Loads two short clips: soundFailed for every rejection path and soundScan for accepted
        // scans. SoundPool.load is asynchronous, so a play call made before loading finishes may
        // be silent.
        AudioAttributes attrs = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
        soundPool = new SoundPool.Builder().setMaxStreams(10).setAudioAttributes
                (attrs).build();
        soundFailed = soundPool.load(this, R.raw.music, 1);
        soundScan = soundPool.load(this, R.raw.scan2, 1);
    }

    private void releaseSoundPool() {
        if (soundPool != null) {
            // Pauses active streams before release, and the field is nulled so a second call does
            // nothing.
            soundPool.autoPause();
            soundPool.release();
            soundPool = null;
        }
    }

    @Override
    protected void onScanResult(String result) {
        LogUtils.d("扫描结果: " + result);
        // Stops further camera results while this lookup is in flight; getGoods' onFinish resumes
        // scanning.
        pauseScan();
        currCode = result;
        getGoods(result);
    }

    /**
     * Builds one entry per goodMap row with sptm set to the "spdm,gg1dm,gg2dm" key, sl set to the
     * row quantity, and syfs set to "sm". For example, a single row with key "A,1,2" and sl 2
     * yields a one-element array.
     */
    private void saveInfo() {
        JSONArray jsonArray = new JSONArray();
        for (Map.Entry<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> entry : goodMap.entrySet()) {
            String key = entry.getKey();
            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean value = entry.getValue();
            JSONObject jb1 = new JSONObject();
            jb1.put("sptm", key);
            jb1.put("sl", value.getSl());
            jb1.put("syfs", "sm");
            jsonArray.add(jb1);
        }
        Intent intent = new Intent();
        String jsonString = jsonArray.toJSONString();
        // An empty map serializes to "[]", and then the result carries no SCAN_RESULT extra even
        // though it is still RESULT_OK.
        if (!jsonString.equals("[]")) {
            intent.putExtra(CameraScan.SCAN_RESULT, jsonString);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initList() {
        goodsData = new ArrayList<>();
        RecyclerView rvData = findViewById(R.id.rv_sm_list);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        adapter = new QRCodeEditAdapter(goodsData);
        rvData.setAdapter(adapter);
        rvData.addItemDecoration(new LastItemBottomDecoration(this, 74));
        // The adapter flags set the input mode, and quantity editing is enabled only on infrared
        // devices.
        adapter.setInputType(true);
        adapter.setEditNum(XDUtils.isInfraredDevice());

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> data = adapter.getData();
                // Skips clicks whose position is no longer in the data, such as a click landing
                // after a removal.
                if (data.size() > position) {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = data.get(position);
                    int id = view.getId();
                    if (id == R.id.iv_add) {
                        // Plus and minus change only the local row and total; no update request is
                        // sent from these buttons.
                        skuBean.setSl(skuBean.getSl() + 1);
                        total++;
                        adapter.notifyItemChanged(position);
                    } else if (id == R.id.iv_subtract) {
                        double currentCount = skuBean.getSl();
                        // Minus stops at 1; a row is dropped only by its delete icon. Item changes
                        // are notified even when nothing changed.
                        if (currentCount > 1) {
                            skuBean.setSl(currentCount - 1);
                            total--;
                        }
                        adapter.notifyItemChanged(position);
                    } else if (id == R.id.iv_qr_delete) {
                        // Removes the row from the list and both key collections. Total then loses
                        // the row's whole quantity; for example, a total of 7 with sl 3 leaves 4.
                        adapter.remove(skuBean);
                        String key = skuBean.getSpdm() + "," + skuBean.getGg1dm() + "," + skuBean.getGg2dm();
                        goodMap.remove(key);
                        codes.remove(key);
                        LogUtils.i(total + "====" + skuBean.getSl());
                        total -= skuBean.getSl();
                    }
                    // Both labels are refreshed, but tvTip is not.
                    tvTotla.setText(total + "");
                    tvInfraredTotla.setText(total + "");
                }
            }
        });
        adapter.setOnTextChangeListener(new QRCodeEditAdapter.OnTextChangeListener() {
            @Override
            public void onTextChanged(double newText, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean) {
                // Recomputes total from every row instead of applying a delta. Because total is an
                // int and sl is a double, each += truncates: 0 + 2.5 gives 2, then 2 + 1.5 gives
                // 3.
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuBeans = adapter.getData();
                int totals = 0;
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBeanA : skuBeans) {
                    totals += (skuBeanA.getSl());
                }
                total = totals;
                tvTotla.setText(total + "");
                tvInfraredTotla.setText(total + "");
            }
        });
    }

    /**
     * Entry point for handheld scanner broadcasts. Delete mode removes one unit through
     * moveToFrontByNameDelete and decrements total only when a row with that barcode was found;
     * otherwise the code follows the same lookup path as a camera scan.
     */
    protected void getPDAScanResult(String result) {
        currCode = result;
        if (isCodeDelete) {
            // On a match, the row is already updated and a server update has been sent, so only
            // the counter and the list view remain.
            if (moveToFrontByNameDelete(goodsData, currCode)) {
                total--;
                tvInfraredTotla.setText(total + "");
                adapter.notifyDataSetChanged();
            }
        } else {
            getGoods(result);
        }
    }

    /**
     * 提示声音
     */
    private void showToast(String tip) {
        // Plays the failure clip before the toast; this is used by lookup rejections.
        soundPool.play(soundFailed, 1, 1, 0, 0, 1);
        ToastUtils.showShort(tip);
    }

    /**
     * 提示声音
     */
    private void showToast2(String tip, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean sku) {
        // Rolls back a scan the server refused: the row with sku's barcode loses one unit, or
        // leaves the list and its keys when it had one; total drops by one. sku must not be null.
        soundPool.play(soundFailed, 1, 1, 0, 0, 1);
        ToastUtils.showShort(tip);
        Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = goodsData.iterator();
        while (iterator.hasNext()) {
            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean contact = iterator.next();
            // Rows are matched by the raw barcode stored on them, which is the code of the scan
            // that created the row, not the goods key.
            String code1 = sku.getCode();
            if (contact.getCode().equals(code1)) {
                if (contact.getSl() > 1) {
                    contact.setSl(contact.getSl() - 1);
                } else {
                    // 条码相同，移除该商品
                    iterator.remove();
                    String key = contact.getSpdm() + "," + contact.getGg1dm() + "," + contact.getGg2dm();
                    goodMap.remove(key);
                    codes.remove(key);
                }
                // Total drops once per matching row; tvTotla and tvTip are not refreshed here.
                total--;
                tvInfraredTotla.setText(total + "");
            }
        }
        // Refreshes the whole list, since a row may have been removed or changed.
        adapter.notifyDataSetChanged();
    }

    private void getGoods(String scanCode) {
        currCode = scanCode;
        JSONArray jsonArray = new JSONArray();
        JSONObject jb1 = new JSONObject();
        // The lookup sends a one-element array with the scanned barcode as sptm and quantity 1,
        // plus the document fields captured in initViews.
        jb1.put("sptm", scanCode);
        jb1.put("sl", 1);
        jb1.put("syfs", "sm");
        jsonArray.add(jb1);
        mModel.getGoodPriceList(jsonArray.toJSONString(), khdm, "", "0", djbh, whoType, qdCode, ckdm, xdjg, discountTv, ghsdm)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyShowPriceListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SyShowPriceListEntity entity) {
                        if (entity != null) {
                            // A scan is accepted only with status 1 and a non-empty data list. If
                            // any element lacks either the gg1 or gg2 code, the whole scan is
                            // rejected and nothing is added.
                            if (entity.getStatus() == 1 && entity.getData() != null && entity.getData().size() > 0) {
                                List<SyShowPriceListEntity.DataBean> data = entity.getData();
                                for (SyShowPriceListEntity.DataBean ele : data) {
                                    if (TextUtils.isEmpty(ele.getGg1_dm()) || TextUtils.isEmpty(ele.getGg2_dm())) {
                                        showToast("条码无效");
                                        return;
                                    }
                                }
                                showTip(scanCode, entity);
                            } else if (entity.getStatus() == 0) {
                                showToast(entity.getMessage());
                            } else {
                                showToast("没有对应的商品信息");
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        showToast(currCode);
                    }

                    @Override
                    public void onFinish() {
                        // Clears the manual input and resumes the camera scan that onScanResult
                        // paused.
                        editCode.setText("");
                        resumeScan();
                    }
                });
    }


    /**
     * 扫码成功，刷新列表并自动保存
     */
    private void showTip(String code, SyShowPriceListEntity entity) {
        LogUtils.i("连扫成功=====");
        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = null;
        List<SyShowPriceListEntity.DataBean> showData = entity.getData();
        if (null != showData && showData.size() > 0) {
            // Only the first result element is used for the row and for the update.
            SyShowPriceListEntity.DataBean dataBean = showData.get(0);
            if (null != dataBean) {
                // Rejects the scan when both spec codes are empty; otherwise the row is merged
                // first, and the returned bean is what autoSave sends and may roll back.
                if (TextUtils.isEmpty(dataBean.getGg1_dm()) && TextUtils.isEmpty(dataBean.getGg2_dm())) {
                    ToastUtils.showShort("条码不存在");
                    soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                } else {
                    skuBean = refreshList(code, entity);
                    autoSave(code, dataBean, skuBean);
                }
            }
        }
    }

    /**
     * 条码有效，刷新列表
     */
    private WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean refreshList(String code, SyShowPriceListEntity entity) {
        // Counts the scan before the merge, so every accepted scan adds one to total, whether it
        // creates a row or increments one.
        total++;
        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = null;
        List<SyShowPriceListEntity.DataBean> showData = entity.getData();
        if (null != showData && showData.size() > 0) {
            SyShowPriceListEntity.DataBean dataBean = showData.get(0);
            if (null != dataBean) {
                // Goods key shared by codes, goodMap and every removal path; for example, spdm
                // "A", gg1 "1" and gg2 "2" give "A,1,2".
                String dataStr = dataBean.getSpdm() + "," + dataBean.getGg1_dm() + "," + dataBean.getGg2_dm();
                if (!codes.contains(dataStr)) {
                    // New key: a row with quantity 1, the next line number and the inserting state
                    // is created and placed at the top of the list.
                    codes.add(dataStr);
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
                    // Incremented before use, so line numbers continue after the stored maximum.
                    mibh += 1;
                    LogUtils.i("mibh   " + mibh);
                    skuBean.setMibh(String.valueOf(mibh));
                    skuBean.setState(STATE_INS);
                    skuBean.setSl(1.0);
                    goodMap.put(dataStr, skuBean);
                    skuNum++;
                    goodsData.add(0, skuBean);
                } else {
                    // Known key: the existing row is incremented and moved to the top; its bean is
                    // returned so autoSave can send it.
                    skuBean = moveToFrontByName(goodsData, dataBean);
                }
            }
        }
        // Plays the success clip and refreshes the list, total and tip labels after either branch.
        soundPool.play(soundScan, 1, 1, 0, 0, 1);
        adapter.notifyDataSetChanged();
        tvTip.setText("总数：" + total + "，SKU数：" + skuNum);
        tvTotla.setText(total + "");
        LogUtils.i("total====" + total);
        tvInfraredTotla.setText(total + "");
        return skuBean;
    }

    /**
     * 将list中与dataBean匹配的元素数量加一，
     * 并移到list的首部
     */
    public WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean
    moveToFrontByName(List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> list, SyShowPriceListEntity.DataBean dataBean) {
        Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean1 = iterator.next();
            // A row matches only when spdm and both spec codes are equal. The match gets one more
            // unit and the updating state, then moves to index 0 through the iterator so the loop
            // is not disturbed; if nothing matches, the result is null.
            if (skuBean1.getSpdm().equals(dataBean.getSpdm()) &&
                    skuBean1.getGg1dm().equals(dataBean.getGg1_dm())
                    && skuBean1.getGg2dm().equals(dataBean.getGg2_dm())) {
                skuBean1.setSl(skuBean1.getSl() + 1);//更新数量
                skuBean1.setState(STATE_UPDATE);
                iterator.remove();
                list.add(0, skuBean1);
                return skuBean1;
            }
        }
        return null;
    }

    /**
     * 自动保存
     */
    private void autoSave(String scanCode, SyShowPriceListEntity.DataBean data,
                          WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean
                                  skuBean) {
        // Without a document number nothing is sent, and the scan stays local only.
        if (TextUtils.isEmpty(djbh))
            return;
        String detail = getDetail(data, skuBean);
        mModel.updateDetail(djbh, detail).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(FormNullEntity entity) {
                        // Any status other than 1, or a request failure, undoes the scan locally
                        // through showToast2 with the server message.
                        if (entity.getStatus() != 1) {
                            showToast2(entity.getMessage(), skuBean);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {
                        showToast2(msg, skuBean);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private String getDetail(SyShowPriceListEntity.DataBean data,
                             WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean) {
        // Builds a one-element array: a goods header copied from the lookup result, holding a sku
        // array with a single entry for this row.
        JSONArray jsonArray = new JSONArray();
        JSONArray skus = new JSONArray();
        JSONObject sku = new JSONObject();
        String gg1Dm = data.getGg1_dm();
        String gg2Dm = data.getGg2_dm();
        String spdm = data.getSpdm();
        sku.put("gg1dm", gg1Dm);
        sku.put("gg2dm", gg2Dm);
        sku.put("spdm", spdm);
        sku.put("spmc", data.getSpmc());
        sku.put("mibh", skuBean.getMibh());
        //判断是否已经存在在列表中
        if (skuSet.contains(skuBean)) {
            LogUtils.i("修改商品");
            LogUtils.json(skuBean);
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean entry : skuSet) {
                if (entry != null && entry.equals(skuBean)) {
                    double subtractSl = entry.getSl();
                    entry.setSl(subtractSl + 1.0);
                    sku.put("sl", entry.getSl());
                    LogUtils.i("修改商品" + entry.getSl());
                    break;
                }
            }
            // A row matching stored data is always sent as updating, even if it was created as
            // inserting in this session.
            skuBean.setState(STATE_UPDATE);
        } else {
            sku.put("sl", skuBean.getSl());
            LogUtils.i("新增商品");
        }
        // The state comes from the bean, as set by refreshList, moveToFrontByName or the branch
        // above.
        sku.put("update_status", skuBean.getState());
        skus.add(sku);
        JSONObject jb1 = new JSONObject();
        // Price and discount fields are copied unchanged from the lookup result.
        jb1.put("bz", data.getBz());
        jb1.put("bzj", data.getBzj());
        jb1.put("ckj", data.getCkj());
        jb1.put("dj", data.getDj());
        jb1.put("je", data.getJe());
        jb1.put("spdm", spdm);
        jb1.put("spmc", data.getSpmc());
        jb1.put("zk", data.getZk());
        jb1.put("sku", skus);
        jsonArray.add(jb1);
        return jsonArray.toJSONString();
    }

    /**
     * 将list中条码为qrcode的元素数量减一，
     * 仍有数量时移到list的首部，否则移除。
     */
    public boolean moveToFrontByNameDelete(List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> list, String qrcode) {
        Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean1 = iterator.next();
            double subtractSl = skuBean1.getSl();
            // Rows are matched by barcode. subtractSl starts as the row's own quantity.
            if (skuBean1.getCode().equals(qrcode)) {
                //判断是否已经存在在列表中
                if (skuSet.contains(skuBean1)) {
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean entry : skuSet) {
                        if (entry.equals(skuBean1)) {
                            subtractSl = entry.getSl();
                            if (subtractSl > 0) {
                                entry.setSl(subtractSl - 1);
                            }
                            break;
                        }
                    }
                }
                JSONArray jsonArray = new JSONArray();
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skusData = new ArrayList<>();
                LogUtils.i("列表sku数据===" + skusData.size());
                JSONArray skus = new JSONArray();
                JSONObject sku = new JSONObject();
                sku.put("gg1dm", skuBean1.getGg1dm());
                sku.put("gg2dm", skuBean1.getGg2dm());
                // The new quantity sent is subtractSl minus 1. For example, 3 sends 2 with the
                // updating state, and 1 sends 0 with the deleting state.
                sku.put("sl", subtractSl - 1);
                sku.put("spdm", skuBean1.getSpdm());
                sku.put("spmc", skuBean1.getSpmc());
                double sl_tmp = subtractSl - 1;
                if (sl_tmp == 0.0) {
                    sku.put("update_status", STATE_DEL);
                } else {
                    sku.put("update_status", STATE_UPDATE);
                }
                skus.add(sku);
                JSONObject jb1 = new JSONObject();
                // The header quantity is always the string "1", one removed unit, unlike the
                // row-level sl above.
                jb1.put("sl", "1");
                jb1.put("spdm", skuBean1.getSpdm());
                jb1.put("spmc", skuBean1.getSpmc());
                jb1.put("sku", skus);
                jsonArray.add(jb1);
                // The update is sent without waiting, and the local row changes right away
                // regardless of the reply. Unlike autoSave, a refusal here only shows the message
                // and restores nothing.
                mModel.updateDetail(djbh, jsonArray.toJSONString())
                        .compose(RxThreadUtils.observableToMain())
                        .subscribe(new ApiCallback<FormNullEntity>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addSubscription(d);
                            }

                            @Override
                            public void onSuccess(FormNullEntity result) {
                                if (result.getStatus() != 1) {
                                    ToastUtils.showShort(result.getMessage());
                                }
                            }

                            @Override
                            public void onFailure(int code, String msg, Object data) {
                                ToastUtils.showShort(msg);
                            }

                            @Override
                            public void onFinish() {
                            }
                        });
                // Local removal of one unit: a row with units left goes back to index 0, and a row
                // at zero drops its key from goodMap and codes.
                skuBean1.setSl(skuBean1.getSl() - 1);
                iterator.remove();
                if (skuBean1.getSl() > 0) {
                    list.add(0, skuBean1);
                } else {
                    String key = skuBean1.getSpdm() + "," + skuBean1.getGg1dm() + "," + skuBean1.getGg2dm();
                    goodMap.remove(key);
                    codes.remove(key);
                }
                // True tells getPDAScanResult that a unit was removed, so it lowers total.
                return true;
            }
        }
        return false;
    }


    @Override
    public void addSubscription(Disposable s) {
        // Null disposables are ignored, and the container is created on first use.
        if (s == null) {
            return;
        }
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(s);
    }

    @Override
    public void onUnsubscribe() {
        // Disposes once; later calls do nothing because the container is already disposed.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending requests are disposed first, so their callbacks do not play sounds after the
        // SoundPool is released below.
        onUnsubscribe();
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.cancel();
        releaseSoundPool();
    }

    @Override
    public void onBackPressed() {
        // With rows present, leaving asks whether to save: confirm returns the rows through
        // saveInfo, and cancel finishes with no result set.
        if (goodsData != null && goodsData.size() > 0) {
            showAlert();
        } else {
            super.onBackPressed();
        }
    }

    // 页面可见时注册扫码广播，不可见时注销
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


    private void showAlert() {
        AlertPopuWindow alertPopuWindow = (AlertPopuWindow) new XPopup.Builder(this)
                .asCustom(new AlertPopuWindow(QRCodeCgActivity.this, "温馨提示", "是否保存商品明细?"));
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
     * Broadcast action read by pdaReceiver; registered for devices where XDUtils.isSunMiDevice()
     * holds.
     */
    private static String ACTION_DATA_CODE_RECEIVED = "com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED";
    private static String ACTION_RECEIVED_UROVO = "android.intent.ACTION_DECODE_DATA";
    /**
     * boardCastSetting asks the scanner service to broadcast with this action, and
     * pdaDongjiReceiver filters on it, so both must stay equal.
     */
    private String SCAN_DJ_ACTION = "com.android.server.f8laike";

    private void boardCastSetting() {
        // The "scannerdata" key set here must match the extra read in pdaDongjiReceiver. The end
        // character is turned off so the delivered text is the barcode alone.
        Intent intent = new Intent("com.android.scanner.service_settings");
        //指定广播action
        intent.putExtra("action_barcode_broadcast", this.SCAN_DJ_ACTION);
        // 指定发送方式为广播
        intent.putExtra("barcode_send_mode", "BROADCAST");
        // 指定广播接收的key值
        intent.putExtra("key_barcode_broadcast", "scannerdata");
        //打开扫码声音
        intent.putExtra("sound_play", true);
        //打开震动
        intent.putExtra("viberate", true);
        //关闭结束符
        intent.putExtra("endchar", "NONE");
        this.sendBroadcast(intent);
    }

    private BroadcastReceiver pdaDongjiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the barcode under the key configured in boardCastSetting and passes it to the
            // shared handheld path.
            if (SCAN_DJ_ACTION.equals(intent.getAction())) {
                String result = intent.getStringExtra("scannerdata");
                Log.i("ypk", "onReceive: code=" + result);
                getPDAScanResult(result);
            }
        }

    };

    private BroadcastReceiver mReceiverUROVO = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // One receiver serves two actions: one delivers a byte array plus a length, and the
            // other delivers a string under "value".
            String action = intent.getAction();
            Log.i("onReceive", "action:" + action);
            if (ACTION_RECEIVED_UROVO.equals(action)) {
                byte[] barcode = intent.getByteArrayExtra(DECODE_DATA_TAG);
                int barocodelen = intent.getIntExtra(BARCODE_LENGTH_TAG, 0);
                // Decodes only the first length bytes with the platform default charset; if the
                // length is missing, the default of 0 gives an empty string.
                String scanResult = new String(barcode, 0, barocodelen);
                Log.i("onReceive", "scanResult:" + scanResult);
                getPDAScanResult(scanResult);
            } else if (RES_ACTION.equals(action)) {
                String scanResult = intent.getStringExtra("value");
                Log.e("TAG", scanResult);
                // Null or empty results from the second action are ignored.
                if (scanResult != null && !scanResult.isEmpty()) {
                    getPDAScanResult(scanResult);
                }
            }
        }
    };

    /**
     * Extra keys for the byte-array barcode and its length.
     */
    public static final String DECODE_DATA_TAG = "barcode";
    public static final String BARCODE_LENGTH_TAG = "length";
    private static final String RES_ACTION = "android.intent.action.SCANRESULT";

    /**
     * Registers exactly one receiver, chosen by the first device check that holds. On API 33 and
     * above, the first branch passes RECEIVER_EXPORTED so the scanner's broadcasts from outside
     * this app are delivered.
     */
    public void registerPDAReceiver() {
        if (XDUtils.isSunMiDevice()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(pdaReceiver, new IntentFilter(ACTION_DATA_CODE_RECEIVED), Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(pdaReceiver, new IntentFilter(ACTION_DATA_CODE_RECEIVED));
            }
        } else if (XDUtils.isSEUICDevice()) {
            IntentFilter filter = new IntentFilter(SCAN_DJ_ACTION);
            // The high priority lets this receiver run early among receivers ordered for this
            // action.
            filter.setPriority(1000);
            registerReceiver(pdaDongjiReceiver, filter);
        }  else if (XDUtils.isUROVODevice()) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ACTION_RECEIVED_UROVO);
            registerReceiver(mReceiverUROVO, intentFilter);
        } else if (XDUtils.isIData()) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(RES_ACTION);
            registerReceiver(mReceiverUROVO, intentFilter);
        }
    }

    /**
     * Checks devices in the same order as registerPDAReceiver, so the receiver removed in onPause
     * is the one added in onResume.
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

    private BroadcastReceiver pdaReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_DATA_CODE_RECEIVED.equals(intent.getAction())) {
                // The barcode arrives under "data" and goes into the shared handheld path.
                String qrCode = intent.getStringExtra("data");
                getPDAScanResult(qrCode);
            }
        }
    };

}
