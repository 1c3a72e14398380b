/*
 * Collects barcodes from a camera result, a focused text field that hardware scanners type into,
 * or scanner broadcasts, and keeps a per-SKU count list for one document. initViews picks a
 * BaseModel from the "wholesale_type" extra, stores the document keys and copies stored SKU rows
 * into skuBeans and skuSet. Each scan goes getPDAScanResult or onScanResult, then getGoods,
 * showTip, refreshList and autoSave, with a server return check for two types. goodsData, codes
 * and goodMap describe the same rows keyed "spdm,gg1dm,gg2dm" and must change together. total and
 * skuNum drive the counters, and saveInfo returns the rows as JSON through setResult.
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
import com.galronex.f8laike.model.purchase.WholesaleNoticeModel;
import com.galronex.f8laike.model.purchase.YcckdModel;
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
import java.util.Set;

/**
 * The layout hides the camera frame and shows the infrared panel, so scans mostly arrive as typed
 * text or broadcasts. onScanResult still handles results that BaseScanActivity delivers from its
 * preview.
 */
public class QRCodeMainBluetoothActivity extends BaseScanActivity {


    /**
     * Broadcast action that pdaReceiver filters on. registerPDAReceiver registers it only on the
     * first device branch.
     */
    private static String ACTION_DATA_CODE_RECEIVED = "com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED";
    private static String ACTION_RECEIVED_UROVO = "android.intent.ACTION_DECODE_DATA";          //优博讯扫码广播  Intent
    /**
     * The extra under this key holds the barcode as bytes, and BARCODE_LENGTH_TAG gives how many
     * of them to decode.
     */
    public static final String DECODE_DATA_TAG = "barcode";                     //优博讯扫码广播  Data
    public static final String BARCODE_LENGTH_TAG = "length";                   //优博讯扫码广播  Data

    private QrCode2ActivityNewBinding binding;
    private SoundPool soundPool;
    /**
     * Sound ids returned by SoundPool.load. They are usable only until releaseSoundPool nulls the
     * pool.
     */
    private int soundFailed, soundScan;
    /**
     * Last code handed to a lookup. The getGoods failure callback shows it as the toast text, so a
     * later scan may already have replaced it.
     */
    private String currCode = "";
    EditText editCode;
    /**
     * Rows shown by the adapter, which holds this same list. New and re-scanned rows go to index
     * 0, and a non-empty list makes back press ask before leaving.
     */
    private List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> goodsData;
    /**
     * Keys "spdm,gg1dm,gg2dm" of rows scanned this session. refreshList tests membership here to
     * choose between adding a row and raising an existing one, so every removal from goodMap also
     * removes the key here.
     */
    private List<String> codes = new ArrayList<>();
    private RecyclerView rvList;
    /**
     * Same keys mapped to their rows. saveInfo builds its result only from this map, so a row
     * missing here is not returned even if it is shown.
     */
    HashMap<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> goodMap = new HashMap<>();
    /**
     * Units across all rows. Most paths adjust it by one, the remove button by a row's whole sl,
     * and the adapter's text listener recomputes it from scratch.
     */
    private int total = 0;
    TextView tvTip;
    private TextView tvTotla;
    private TextView tvInfraredTotla;
    private QRCodeEditAdapter adapter;
    /**
     * Count of distinct keys added this session. Only refreshList changes it, by raising it, so
     * removing rows leaves it unchanged.
     */
    private int skuNum = 0;
    private String khdm;


    /**
     * Toggled by the delete toggle. While true, scanner and text scans take one unit off the
     * matching row instead of looking the code up.
     */
    private boolean isCodeDelete = false;
    /**
     * Document number for server updates. When it is empty, autoSave sends nothing and scans only
     * change the local list.
     */
    private String djbh;
    private String qdCode;
    private String ckdm;
    private String xdjg;
    private String discountTv;

    /**
     * Created lazily by addSubscription and disposed in onDestroy, so pending responses stop
     * reaching the views.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Chosen in initViews from the type extra. It stays null when the extra matches none of the
     * listed types.
     */
    private BaseModel mModel;
    private String whoType;
    /**
     * Rows copied from the local SKU table at start. showTip reads their sl to build the quantity
     * offered to the return check.
     */
    private ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuBeans;
    /**
     * The same rows in a HashSet, with membership following SkuBean's equals and hashCode.
     * getDetail and moveToFrontByNameDelete change the sl of members found here.
     */
    private HashSet<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuSet;
    /**
     * Highest row number among stored rows. refreshList increments it before each new row, so a
     * stored maximum of 7 makes the first new row "8" and the next "9".
     */
    private int mibh;

    @Override
    protected View getLayoutViewBinding() {
        // getPreviewView reads binding, so it can return the preview only after this inflation has
        // run.
        binding = QrCode2ActivityNewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected PreviewView getPreviewView() {
        return binding.previewView;
    }

    @Override
    public int getLayoutId() {
        // The view comes from getLayoutViewBinding, and no resource id is given here.
        return 0;
    }

    @Override
    protected void initViews() {
        // With no intent, the model, keys, skuBeans and skuSet are never set, and only the sound
        // pool, views and list are prepared.
        Intent intent = getIntent();
        if (intent != null) {
            whoType = intent.getStringExtra("wholesale_type");
            // Each recognised type string maps to exactly one model class. The chain stops at the
            // first match, and the chosen model serves every lookup and update request of this
            // screen.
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
            }


            // Each missing or empty extra becomes "" so the request arguments and string building
            // below never see null.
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

            // Every stored SkuDetailBean is copied field by field into a SkuBean. Only spec codes
            // and names, spdm, spmc, mibh, sl and state are copied, and no price fields.
            List<SkuDetailBean> list = DaoUtilsStore.getInstance().getSkuDaoUtils().queryAll();
            skuBeans = new ArrayList<>();
            if (list != null) {
                for (SkuDetailBean item : list) {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean =
                            new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                    skuBean.setGg1mc(item.getGg1mc());
                    skuBean.setGg1dm(item.getGg1dm());
                    skuBean.setGg2mc(item.getGg2mc());
                    skuBean.setGg2dm(item.getGg2dm());
                    skuBean.setGgwz2(item.getGgwz2());
                    skuBean.setSpdm(item.getSpdm());
                    skuBean.setSpmc(item.getSpmc());
                    skuBean.setMibh(item.getMibh());
                    skuBean.setSl(item.getSl());
                    skuBean.setState(item.getState());
                    skuBeans.add(skuBean);
                }
            }
            mibh = NumberUtils.getMaxMibh(skuBeans);
            // The HashSet copy holds the same SkuBean objects as skuBeans, so an sl changed
            // through skuSet is also seen when showTip walks skuBeans.
            skuSet = new HashSet<>(skuBeans);
        }

        // initView must run before initList, because initList sets the layout manager and adapter
        // on the rvList that initView looks up.
        initPool();
        initView();
        initList();
    }

    @Override
    protected void onScanResult(String result) {
        LogUtils.d("扫描结果: " + result);
        // Camera analysis is paused before the lookup so one frame produces one request.
        pauseScan();
        currCode = result;
        getGoods(result);
    }

    private void initPool() {
        // Both sounds share one pool that allows up to ten streams. load works asynchronously, so
        // a play call made before loading finishes may be silent.
        AudioAttributes build = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        soundPool = new SoundPool.Builder()
                .setMaxStreams(10)
                .setAudioAttributes(build)
                .build();

        soundFailed = soundPool.load(QRCodeMainBluetoothActivity.this, R.raw.music, 1);
        soundScan = soundPool.load(QRCodeMainBluetoothActivity.this, R.raw.scan2, 1);

    }

    private void releaseSoundPool() {
        if (soundPool != null) {
            // Setting the field to null after release makes a second call do nothing.
            soundPool.autoPause();
            soundPool.release();
            soundPool = null;
        }
    }

    private void initView() {
        tvTip = findViewById(R.id.tv_tip);
        tvTotla = findViewById(R.id.tv_sm_total);
        tvInfraredTotla = findViewById(R.id.tv_hw_total);
        editCode = findViewById(R.id.editCode);
        // The field keeps focus with a visible cursor so a scanner working as a keyboard types
        // into it. The soft keyboard is hidden further down so it does not cover the list.
        editCode.requestFocus();
        editCode.setCursorVisible(true);

        rvList = findViewById(R.id.rv_sm_list);

        //返回
        findViewById(R.id.mo_scanner_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Hides the camera frame and the scan total, and shows the infrared panel with its own
        // total.
        findViewById(R.id.flQRView).setVisibility(View.GONE);
        findViewById(R.id.ll_sm_total).setVisibility(View.GONE);
        findViewById(R.id.llInfrared).setVisibility(View.VISIBLE);

        ImageView ivDelete = findViewById(R.id.iv_code_delete);
        findViewById(R.id.ll_code_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips delete mode and swaps the icon to match. getPDAScanResult reads the flag
                // on every scan.
                isCodeDelete = !isCodeDelete;
                if (isCodeDelete) {
                    ivDelete.setImageResource(R.mipmap.ic_ck2_select);
                } else {
                    ivDelete.setImageResource(R.mipmap.ic_ck2_unselect);
                }
            }
        });
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Debounces scanner typing. Each change cancels the pending runnable and each
        // afterTextChanged posts a new one DELAY ms later, so only the last post runs. Characters
        // typed 10 ms apart therefore give one lookup, 100 ms after the final character.
        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //如果已经有一个 Runnable 在等待执行，则取消它
                if (inputFinishRunnable != null) {
                    handler.removeCallbacks(inputFinishRunnable);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                inputFinishRunnable = () -> {
                    // Runs on the main looper. Clearing the field in an onFinish callback fires
                    // this watcher again, and the empty text then starts no lookup.
                    String temp = editCode.getText().toString().trim();
                    //不为空做消息的发送。
                    if (!temp.isEmpty()) {
                        // Scanners can append line breaks, and BluetoothUtils.removeNewline strips
                        // them before the code is used as a barcode.
                        String s1 = BluetoothUtils.removeNewline(temp);
                        LogUtils.d("TAG", "输入完成，内容是: " + s1);
                        getPDAScanResult(s1);
                    }
                };

                //在设定时间后执行 Runnable
                handler.postDelayed(inputFinishRunnable, DELAY);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
        // Shows the starting values, which are zero at this point.
        tvTotla.setText(total + "");
        tvTip.setText("总数：" + total + "，SKU数：" + skuNum);
        tvInfraredTotla.setText(total + "");
        LogUtils.i("total====" + total);
        //保存
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            saveInfo();
        });
    }

    /**
     * Builds one object per goodMap entry and ignores goodsData order, following HashMap iteration
     * instead. sptm carries the "spdm,gg1dm,gg2dm" key rather than the scanned barcode, sl the row
     * quantity, and syfs "sm".
     */
    private void saveInfo() {
        LogUtils.i("========saveInfo");
        JSONArray array = new JSONArray();
        Set<HashMap.Entry<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean>> entries = goodMap.entrySet();

        for (Map.Entry<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> item : entries) {
            String key = item.getKey();
            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean value = item.getValue();
            JSONObject object = new JSONObject();
            object.put("sptm", key);
            object.put("sl", value.getSl());
            object.put("syfs", "sm");


            array.add(object);
        }
        Intent intent = new Intent();
        String json = array.toJSONString();
        // An empty map serialises to "[]". The result extra is then left out, but RESULT_OK is
        // still returned.
        if (!json.equals("[]")) {
            intent.putExtra(CameraScan.SCAN_RESULT, json);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Builds a GoodsDetailBean from a row and appends it to temp. dj and zk are parsed with
     * Double.parseDouble, so null or non-numeric strings throw, and sl is cast to int, turning 2.9
     * into 2. je is sl times dj, for example 3 × 12.5 = 37.5.
     */
    private void setGoodsInfo(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean1, List<GoodsDetailBean> temp) {
        GoodsDetailBean goodsDetailBean = new GoodsDetailBean();
        goodsDetailBean.setZjf(skuBean1.getZjf());
        goodsDetailBean.setSpdm(skuBean1.getSpdm());
        goodsDetailBean.setSpmc(skuBean1.getSpmc());
        goodsDetailBean.setSl((int) skuBean1.getSl());
        goodsDetailBean.setGg1_dm(skuBean1.getGg1dm());
        goodsDetailBean.setGg1_mc(skuBean1.getGg1mc());
        goodsDetailBean.setGg2_dm(skuBean1.getGg2dm());
        goodsDetailBean.setGg2_mc(skuBean1.getGg2mc());
        double dj = Double.parseDouble(skuBean1.getDj());
        goodsDetailBean.setDj(dj);
        goodsDetailBean.setBzj(skuBean1.getBzj());
        goodsDetailBean.setCkj(skuBean1.getCkj());
        goodsDetailBean.setZk(Double.parseDouble(skuBean1.getZk()));
        goodsDetailBean.setGgwz2(skuBean1.getGgwz2() + "");
        goodsDetailBean.setJe(skuBean1.getSl() * dj);
        temp.add(goodsDetailBean);
    }

    private void initList() {
        // The adapter holds this same list object, so changes to goodsData appear after a notify
        // call.
        goodsData = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new QRCodeEditAdapter(goodsData);
        // Every type except CKTZD gets setInputType(true). CKTZD keeps the adapter's default.
        if (!"CKTZD".equals(whoType)) {
            adapter.setInputType(true);
        }
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> data = adapter.getData();
                // Skips positions beyond the data, which can happen when the list changed between
                // layout and the click.
                if (data.size() > position) {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = data.get(position);
                    int id = view.getId();
                    // Plus, minus and delete change only local rows, totals and keys, and send no
                    // updateDetail request.
                    if (id == R.id.iv_add) {
                        double sl = skuBean.getSl();
                        skuBean.setSl(sl + 1);
                        total++;
                        adapter.notifyItemChanged(position);
                    } else if (id == R.id.iv_subtract) {
                        double sl = skuBean.getSl();
                        // CKTZD rows may go to zero and below. Other types stop at 1, so total
                        // drops only when a unit was actually removed.
                        if ("CKTZD".equals(whoType)) {
                            skuBean.setSl(sl - 1);
                            total--;
                        } else {
                            if (sl > 1) {
                                skuBean.setSl(sl - 1);
                                total--;

                            }
                        }
                        adapter.notifyItemChanged(position);
                    } else if (id == R.id.iv_qr_delete) {
                        // The adapter's data is goodsData, so removing through the adapter also
                        // removes the row from goodsData. The key is then dropped from both key
                        // collections.
                        adapter.remove(skuBean);
                        String spdm1 = skuBean.getSpdm();
                        String gg1dm1 = skuBean.getGg1dm();
                        String gg2dm1 = skuBean.getGg2dm();

                        String code = spdm1 + "," + gg1dm1 + "," + gg2dm1;
                        goodMap.remove(code);
                        codes.remove(code);

                        LogUtils.i(total + "====" + skuBean.getSl());
                        // Removes the row's whole quantity, for example total 10 minus sl 3 gives
                        // 7. The compound assignment narrows the double result to int, and skuNum
                        // is not reduced.
                        total -= skuBean.getSl();
                    }
                    // Only the two totals are refreshed here. tvTip keeps its last text until
                    // refreshList rewrites it.
                    tvTotla.setText(total + "");
                    tvInfraredTotla.setText(total + "");
                }
            }
        });
        // After a quantity is typed into a row, total is rebuilt from every row rather than
        // adjusted. Each += narrows to int, so rows of 1.5 and 1.5 give (int)1.5 = 1, then
        // (int)2.5 = 2.
        adapter.setOnTextChangeListener(new QRCodeEditAdapter.OnTextChangeListener() {
            @Override
            public void onTextChanged(double num, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> data = adapter.getData();
                int mTotal = 0;
                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean item : data) {
                    mTotal += item.getSl();
                }
                total = mTotal;
                tvTotla.setText(mTotal + "");
                tvInfraredTotla.setText(mTotal + "");
                LogUtils.i("total====" + mTotal);
            }
        });
        rvList.setAdapter(adapter);

    }

    /**
     * Common entry for the text field and every scanner broadcast. In delete mode, rows are
     * matched by the barcode stored on them, and refreshList sets that barcode only on the row it
     * creates for a key.
     */
    protected void getPDAScanResult(String code) {//获取PDA扫描条码的结果
        currCode = code;
        if (isCodeDelete) {
            boolean b1 = moveToFrontByNameDelete(goodsData, code);
            // On a match, total is lowered and the list refreshed here, and the field is cleared
            // by the delete request's onFinish. With no match, only the field is cleared.
            if (b1) {
                total--;
                tvInfraredTotla.setText("" + total);
                adapter.notifyDataSetChanged();
            } else {
                editCode.setText("");
            }
        } else {
            getGoods(code);
        }
    }

    /**
     * Plays the failure sound and shows the text, without changing any counts.
     */
    private void showToast(String tip) {
        soundPool.play(soundFailed, 1f, 1f, 0, 0, 1);//播放提示警告音乐
        ToastUtils.showShort(tip);//错误提示弹窗
    }

    /**
     * Takes back a scan the server rejected: the row with that barcode loses one unit, or
     * leaves the list and both key collections when it had one. total drops by one.
     */
    private void showToast2(String tip, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean) {
        soundPool.play(soundFailed, 1f, 1f, 0, 0, 1);//播放提示警告音乐
        ToastUtils.showShort(tip);//错误提示弹窗

        // skuBean is the row that refreshList returned, so its code is the barcode that first
        // created that row. The loop does not stop at a match, so every row carrying that barcode
        // loses one unit.
        Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = goodsData.iterator();
        while (iterator.hasNext()) {
            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean next = iterator.next();
            if (next.getCode().equals(skuBean.getCode())) {
                if (next.getSl() > 1) {
                    next.setSl(next.getSl() - 1);
                } else {
                    iterator.remove();
                    String key = next.getSpdm() + "," + next.getGg1dm() + "," + next.getGg2dm();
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
     * Asks the model to price a single item with quantity 1 for this document, sending the keys
     * gathered in initViews. showTip gets only responses that pass the checks in onSuccess.
     */
    private void getGoods(String code) {
        currCode = code;

        JSONArray array = new JSONArray();
        JSONObject object = new JSONObject();
        object.put("sptm", code);
        object.put("sl", 1);
        object.put("syfs", "sm");
        array.add(object);
        mModel.getGoodPriceList(array.toJSONString(), khdm, "",
                "0", djbh, whoType, qdCode, ckdm, xdjg, discountTv)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SyShowPriceListEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets onDestroy dispose it, so a late
                        // response does not run on a finished screen.
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SyShowPriceListEntity syShowPriceListEntity) {
                        LogUtils.i("======onSuccess===");
                        if (syShowPriceListEntity == null) {
                            return;
                        }
                        // A scan is accepted only with status 1 and at least one data row. If any
                        // row lacks gg1_dm or gg2_dm, the whole scan is rejected as an invalid
                        // barcode. Status 0 shows the server's message, and any other status or
                        // empty data shows the no-goods message.
                        if (syShowPriceListEntity.getStatus() == 1 && syShowPriceListEntity.getData() != null && syShowPriceListEntity.getData().size() > 0) {
                            boolean b = false;
                            for (SyShowPriceListEntity.DataBean datum : syShowPriceListEntity.getData()) {
                                if (TextUtils.isEmpty(datum.getGg1_dm()) || TextUtils.isEmpty(datum.getGg2_dm())) {
                                    b = true;
                                    break;
                                }
                            }
                            if (b) {
                                showToast("条码无效");
                            } else {
                                showTip(code, syShowPriceListEntity);
                            }
                        } else if (syShowPriceListEntity.getStatus() == 0) {
                            showToast(syShowPriceListEntity.getMessage());
                        } else {
                            showToast("没有对应的商品信息");
                        }


                    }

                    @Override
                    public void onFailure(int code, String msg, Object formNullEntity) {
                        LogUtils.i(code + "==" + msg);
                        // On request failure, the toast shows the scanned code itself and plays
                        // the failure sound. Nothing is counted.
                        showToast(currCode);
                    }

                    @Override
                    public void onFinish() {
                        // Clears the input after success or failure, which also arms the field for
                        // the next scanner burst.
                        editCode.setText("");
                    }
                });
    }

    /**
     * Only the first data row decides the outcome. Every path that counts the scan calls
     * refreshList and then autoSave with the row it returns.
     */
    private void showTip(String code, SyShowPriceListEntity syShowPriceListEntity1) {
        LogUtils.i("连扫成功=====");
        List<SyShowPriceListEntity.DataBean> datum = syShowPriceListEntity1.getData();
        if (datum == null) {
            return;
        }
        if (datum.size() > 0) {
            SyShowPriceListEntity.DataBean syShowPriceListEntity = datum.get(0);
            if (syShowPriceListEntity == null) {
                return;
            }
            if (TextUtils.isEmpty(syShowPriceListEntity.getGg1_dm()) && TextUtils.isEmpty(syShowPriceListEntity.getGg2_dm())) {
                ToastUtils.showShort("条码不存在");
                soundPool.play(soundFailed, 1f, 1f, 0, 0, 1);
            } else {
                LogUtils.i("SDTHD".equals(whoType) + "==" + "PFTHD".equals(whoType) + "==" + (UserManager.getErpType() != 1));
                LogUtils.i(!CommonUtils.checkServerApi2300());
                // For SDTHD and PFTHD, when UserManager.getErpType() is not 1 and
                // checkServerApi2300 is true, the server must approve the return quantity before
                // the scan counts. Every other case counts immediately.
                if ("SDTHD".equals(whoType) || "PFTHD".equals(whoType)) {
                    if (UserManager.getErpType() != 1 && CommonUtils.checkServerApi2300()) {
                        List<SyShowPriceListEntity.DataBean> data1 = syShowPriceListEntity1.getData();
                        JSONArray array = new JSONArray();
                        // Quantity offered for the return check. A matching stored row gives its
                        // sl plus one, and the last match wins since the loop does not break. A row
                        // not stored gives its quantity scanned so far plus one. For example,
                        // stored 4 gives 5, then 6.
                        int skuSl = 0;
                        if (data1.size() > 0) {
                            SyShowPriceListEntity.DataBean dataBean = data1.get(0);
                            if (skuBeans != null) {
                                for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : skuBeans) {
                                    // Stored and scanned rows match only when spdm and both spec
                                    // codes are equal as strings.
                                    if (skuBean.getSpdm().equals(dataBean.getSpdm()) && skuBean.getGg1dm().equals(dataBean.getGg1_dm()) && skuBean.getGg2dm().equals(dataBean.getGg2_dm())) {
                                        skuSl = (int) skuBean.getSl() + 1;
                                    }
                                }
                            }
                            String key = dataBean.getSpdm() + "," + dataBean.getGg1_dm() + "," + dataBean.getGg2_dm();
                            // skuSl is still zero only when no stored row matched, so the session
                            // count is used instead. For example, a row already at 2 offers 3, and
                            // an unseen key offers 1.
                            if (skuSl == 0) {
                                skuSl = (codes.contains(key) ? (int) goodMap.get(key).getSl() : 0) + 1;
                            }
                            // The check payload is one object with the price fields and skuSl, and
                            // a sku array with one entry holding the spec codes, names and the
                            // same skuSl.
                            JSONArray sku = new JSONArray();
                            JSONObject item = new JSONObject();
                            item.put("gg1dm", dataBean.getGg1_dm());
                            item.put("gg1mc", dataBean.getGg1_mc());
                            item.put("gg2mc", dataBean.getGg2_mc());
                            item.put("gg2dm", dataBean.getGg2_dm());
                            item.put("sl", skuSl);
                            item.put("spdm", dataBean.getSpdm());
                            item.put("spmc", dataBean.getSpmc());

                            sku.add(item);
                            JSONObject object = new JSONObject();
                            object.put("bz", dataBean.getBz());
                            object.put("bzj", dataBean.getBzj());
                            object.put("ckj", dataBean.getCkj());
                            object.put("dj", dataBean.getDj());
                            object.put("sl", skuSl);
                            object.put("spdm", dataBean.getSpdm());
                            object.put("spmc", dataBean.getSpmc());
                            object.put("zk", dataBean.getZk());
                            object.put("sku", sku);

                            array.add(object);
                        }

                        // SDTHD goes to checkGoodsReturnPh and PFTHD to checkGoodsReturn. Their
                        // callbacks behave the same.
                        if ("SDTHD".equals(whoType)) {
                            NetworkUtils.checkGoodsReturnPh(djbh, array.toJSONString(), new NetworkUtils.ApiCallback<GoodsReturnInfoBean>() {
                                @Override
                                public void onSuccess(GoodsReturnInfoBean goodsReturnInfoBean) {
                                    // The isDestroyed check keeps a response that arrives after
                                    // the screen closed from touching the list.
                                    if (goodsReturnInfoBean != null && !isDestroyed()) {
                                        if (goodsReturnInfoBean.getStatus() == 1) {
                                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = refreshList(code, syShowPriceListEntity1);
                                            autoSave(code, syShowPriceListEntity, skuBean);
                                        } else {
                                            // Any status other than 1 leaves the decision to
                                            // showReturnHint, using the server's control level
                                            // thkzjb and its detail rows.
                                            GoodsReturnInfoBean.DataBeanX data = goodsReturnInfoBean.getData();
                                            List<GoodsReturnInfoBean.DataBeanX.DataBean> returnInfoData = data.getData();
                                            String thkzjb = data.getThkzjb();
                                            showReturnHint(returnInfoData, thkzjb, code, syShowPriceListEntity, syShowPriceListEntity1);

                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Throwable e) {
                                    // A failed check only shows a toast, so the scan is neither
                                    // counted nor saved.
                                    ToastUtils.showShort("获取退货商品信息异常");
                                }
                            });
                        } else {
                            NetworkUtils.checkGoodsReturn(djbh, array.toJSONString(), new NetworkUtils.ApiCallback<GoodsReturnInfoBean>() {
                                @Override
                                public void onSuccess(GoodsReturnInfoBean goodsReturnInfoBean) {
                                    if (goodsReturnInfoBean != null && !isDestroyed()) {
                                        if (goodsReturnInfoBean.getStatus() == 1) {
                                            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = refreshList(code, syShowPriceListEntity1);
                                            autoSave(code, syShowPriceListEntity, skuBean);
                                        } else {
                                            GoodsReturnInfoBean.DataBeanX data = goodsReturnInfoBean.getData();
                                            List<GoodsReturnInfoBean.DataBeanX.DataBean> returnInfoData = data.getData();
                                            String thkzjb = data.getThkzjb();
                                            showReturnHint(returnInfoData, thkzjb, code, syShowPriceListEntity, syShowPriceListEntity1);

                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Throwable e) {
                                    ToastUtils.showShort("获取退货商品信息异常");
                                }
                            });
                        }

                    } else {
                        WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = refreshList(code, syShowPriceListEntity1);
                        autoSave(code, syShowPriceListEntity, skuBean);
                    }
                } else {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = refreshList(code, syShowPriceListEntity1);
                    autoSave(code, syShowPriceListEntity, skuBean);
                }

            }

        }
    }

    private void showReturnHint(List<GoodsReturnInfoBean.DataBeanX.DataBean> returnInfoData, String thkzjb, String code, SyShowPriceListEntity.DataBean syShowPriceListEntity, SyShowPriceListEntity syShowPriceListEntity1) {
        // Level "2" counts and saves the scan without asking. Any other level shows the returned
        // rows in a popup, and the scan counts only when its confirm button is pressed.
        if ("2".equals(thkzjb)) {
            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = refreshList(code, syShowPriceListEntity1);
            autoSave(code, syShowPriceListEntity, skuBean);
        } else {
            AlertGoodsReturnPopuWindow popuWindow = (AlertGoodsReturnPopuWindow) new XPopup.Builder(QRCodeMainBluetoothActivity.this)
                    .asCustom(new AlertGoodsReturnPopuWindow(QRCodeMainBluetoothActivity.this,
                            thkzjb, returnInfoData));
            popuWindow.setOnSureClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = refreshList(code, syShowPriceListEntity1);
                    autoSave(code, syShowPriceListEntity, skuBean);
                }
            });
            popuWindow.show();
        }
    }

    /**
     * total rises before anything else, even when there is no data and null is returned. A new key
     * adds a row with sl 1, a new mibh and state inserting, and raises skuNum. A known key goes
     * through moveToFrontByName. Scanning A twice gives total 2, skuNum 1 and row sl 2.
     */
    private WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean refreshList(String code, SyShowPriceListEntity syShowPriceListEntity) {
        total++;
        List<SyShowPriceListEntity.DataBean> datum = syShowPriceListEntity.getData();
        if (datum != null && datum.size() > 0) {
            SyShowPriceListEntity.DataBean syShowPriceListEntity1 = datum.get(0);
            if (syShowPriceListEntity1 != null) {
                String ggdmcode = syShowPriceListEntity1.getSpdm() + "," + syShowPriceListEntity1.getGg1_dm() + "," + syShowPriceListEntity1.getGg2_dm();
                // codes decides whether a row exists, so codes and goodsData must agree. If no row
                // in goodsData carries the key, moveToFrontByName returns null.
                if (!codes.contains(ggdmcode)) {

                    codes.add(ggdmcode);
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = new WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean();
                    skuBean.setCode(code);
                    skuBean.setSpmc(syShowPriceListEntity1.getSpmc());
                    String spdm = syShowPriceListEntity1.getSpdm();
                    LogUtils.i("spdm======" + spdm);
                    skuBean.setSpdm(spdm);
                    skuBean.setGg1mc(syShowPriceListEntity1.getGg1_mc());
                    skuBean.setGg2mc(syShowPriceListEntity1.getGg2_mc());
                    skuBean.setGg1dm(syShowPriceListEntity1.getGg1_dm());
                    skuBean.setGg2dm(syShowPriceListEntity1.getGg2_dm());
                    skuBean.setZjf(syShowPriceListEntity1.getZjf());
                    // Pre-increment keeps new row numbers above every stored one.
                    mibh++;
                    LogUtils.i("mibh   " + mibh);
                    skuBean.setMibh(String.valueOf(mibh));
                    skuBean.setState(STATE_INS);
                    skuBean.setSl(1);

                    goodMap.put(ggdmcode, skuBean);
                    skuNum++;
                    goodsData.add(0, skuBean);
                    // Plays the success sound and refreshes the list and all three counters. Both
                    // branches return right after doing the same.
                    soundPool.play(soundScan, 1f, 1f, 0, 0, 1);
                    adapter.notifyDataSetChanged();
                    tvTip.setText("总数：" + total + "，SKU数：" + skuNum);
                    tvTotla.setText(total + "");
                    LogUtils.i("total====" + total);
                    tvInfraredTotla.setText(total + "");

                    return skuBean;
                } else {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean item = moveToFrontByName(goodsData, syShowPriceListEntity1);
                    soundPool.play(soundScan, 1f, 1f, 0, 0, 1);
                    adapter.notifyDataSetChanged();
                    tvTip.setText("总数：" + total + "，SKU数：" + skuNum);
                    tvTotla.setText(total + "");
                    LogUtils.i("total====" + total);
                    tvInfraredTotla.setText(total + "");
                    return item;
                }
            }
        }
        // Reached only when data is empty or its first entry is null. total has already risen, but
        // no row changes.
        soundPool.play(soundScan, 1f, 1f, 0, 0, 1);
        adapter.notifyDataSetChanged();
        tvTip.setText("总数：" + total + "，SKU数：" + skuNum);
        tvTotla.setText(total + "");
        LogUtils.i("total====" + total);
        tvInfraredTotla.setText(total + "");
        return null;
    }

    /**
     * Values sent as update_status and kept on each row. Only inserting, deleting and updating are
     * set anywhere.
     */
    private static final String STATE_INS = "inserting";
    private static final String STATE_DEL = "deleting";
    private static final String STATE_UN = "unchanged";
    private static final String STATE_UPDATE = "updating";

    /**
     * The skuBeans parameter is the single row refreshList returned, not the field of the same
     * name. Sends that row's change as a detail update. A non-1 status or a failure undoes the
     * local unit through showToast2.
     */
    private void autoSave(String code, SyShowPriceListEntity.DataBean syShowPriceListEntity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBeans) {
        if (TextUtils.isEmpty(djbh)) {
            return;
        }
        String detail = getDetail(syShowPriceListEntity, skuBeans);
        mModel.updateDetail(djbh, detail)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(FormNullEntity formNullEntity) {
                        if (formNullEntity.getStatus() != 1) {
                            showToast2(formNullEntity.getMessage(), skuBeans);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object formNullEntity) {
                        showToast2(msg, skuBeans);
                    }

                    @Override
                    public void onFinish() {
                        editCode.setText("");
                    }
                });
    }

    /**
     * Builds a one-item array: price fields from the server row, and a sku array holding spec
     * codes, mibh when present, sl and update_status.
     */
    private String getDetail(SyShowPriceListEntity.DataBean syShowPriceListEntity, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBeans) {
        JSONArray array = new JSONArray();
        JSONArray mSkuArr = new JSONArray();
        JSONObject mSku = new JSONObject();
        String gg1dm = syShowPriceListEntity.getGg1_dm();
        String gg2dm = syShowPriceListEntity.getGg2_dm();
        String spdm = syShowPriceListEntity.getSpdm();
        mSku.put("gg1dm", gg1dm);
        mSku.put("gg2dm", gg2dm);
        mSku.put("spdm", spdm);
        mSku.put("spmc", syShowPriceListEntity.getSpmc());

        String mibh = skuBeans.getMibh();
        if (!TextUtils.isEmpty(mibh)) {
            mSku.put("mibh", mibh);
        }
        // A row found in skuSet sends its stored quantity plus one, and the stored row keeps the
        // new value. Stored sl 4 sends 5, then 6. Other rows send their session sl with their own
        // state: inserting after the first scan, updating after moveToFrontByName.
        if (skuSet.contains(skuBeans)) {
            skuBeans.setState(STATE_UPDATE);
            LogUtils.i("修改商品   " + skuBeans.getState());
            for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean item : skuSet) {
                if (item != null) {
                    if (item.equals(skuBeans)) {
                        double sl = item.getSl();

                        sl++;
                        item.setSl(sl);
                        mSku.put("sl", sl);
                        LogUtils.i("修改商品" + item.getSl());
                        break;
                    }
                }

            }
            // The row is marked updating again after the loop, so update_status below sends
            // updating for any row found in skuSet.
            skuBeans.setState(STATE_UPDATE);
        } else {
            mSku.put("sl", skuBeans.getSl());
            LogUtils.i(skuBeans.getSl() + " 新增商品  " + skuBeans.getState());
        }
        mSku.put("update_status", skuBeans.getState());

        mSkuArr.add(mSku);
        JSONObject temp = new JSONObject();
        temp.put("bz", syShowPriceListEntity.getBz());
        temp.put("bzj", syShowPriceListEntity.getBzj());
        temp.put("ckj", syShowPriceListEntity.getCkj());
        temp.put("dj", syShowPriceListEntity.getDj());
        temp.put("je", syShowPriceListEntity.getJe());
        temp.put("spdm", spdm);
        temp.put("spmc", syShowPriceListEntity.getSpmc());
        temp.put("zk", syShowPriceListEntity.getZk());
        temp.put("sku", mSkuArr);

        array.add(temp);
        return array.toJSONString();
    }

    /**
     * Linear search on spdm and both spec codes. The first match gains one unit, is marked
     * updating and moves to index 0. Returns null when nothing matches.
     */
    public WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean moveToFrontByName(List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> list, SyShowPriceListEntity.DataBean pcCodeEntity) {
        Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean item = iterator.next();
            String spdm = item.getSpdm();
            String gg1dm = item.getGg1dm();
            String gg2dm = item.getGg2dm();
            if (spdm.equals(pcCodeEntity.getSpdm()) && gg1dm.equals(pcCodeEntity.getGg1_dm()) && gg2dm.equals(pcCodeEntity.getGg2_dm())) {
                item.setSl(item.getSl() + 1);
                item.setState(STATE_UPDATE);
                // The list is changed after iterator.remove and then the method returns at once,
                // so the iterator is never used again once add has changed the list.
                iterator.remove(); // 使用迭代器的 remove 方法
                list.add(0, item); // 将匹配的元素移到列表最前
                return item;
            }
        }
        return null;
    }

    /**
     * Finds the first row whose stored barcode equals code, sends a one-unit reduction, and lowers
     * the local row. Returns true on a match so the caller lowers total, and false with no request
     * otherwise.
     */
    public boolean moveToFrontByNameDelete(List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> list, String code) {
        Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean item = iterator.next();
            double sl = item.getSl();
            String code1 = item.getCode();
            if (code1.equals(code)) {

                // For a row in skuSet, the request's quantity comes from the stored row, which
                // drops by one but never below zero. The local row still follows its own sl
                // further down.
                if (skuSet.contains(item)) {
                    for (WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean : skuSet) {
                        if (skuBean.equals(item)) {
                            sl = skuBean.getSl();
                            if (sl > 0) {
                                skuBean.setSl(sl - 1);
                            }
                            break;
                        }
                    }

                }
                JSONArray array = new JSONArray();
                LogUtils.i("列表sku数据===" + new ArrayList<>().size());
                JSONArray temp = new JSONArray();
                JSONObject item1 = new JSONObject();
                item1.put("mibh", item.getMibh());
                item1.put("gg1dm", item.getGg1dm());
                item1.put("gg2dm", item.getGg2dm());
                // The request sends the starting sl minus one, and deleting when that reaches 0.
                // For example, a local row at 1 sends 0 with deleting, and a stored row at 3 sends
                // 2 with updating.
                double sl1 = sl;
                sl1--;
                item1.put("sl", sl1);
                item1.put("spdm", item.getSpdm());
                item1.put("spmc", item.getSpmc());
                if (sl1 == 0) {
                    item1.put("update_status", STATE_DEL);
                } else {
                    item1.put("update_status", STATE_UPDATE);
                }
                temp.add(item1);

                JSONObject item2 = new JSONObject();
                // The outer object always states sl as the string "1", the unit being removed.
                item2.put("sl", "1");
                item2.put("spdm", item.getSpdm());
                item2.put("spmc", item.getSpmc());
                item2.put("sku", temp);
                array.add(item2);
                // A failed or rejected delete only shows a toast. The local unit removed below is
                // not restored.
                mModel.updateDetail(djbh, array.toJSONString())
                        .compose(RxThreadUtils.observableToMain())
                        .subscribe(new ApiCallback<FormNullEntity>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addSubscription(d);
                            }

                            @Override
                            public void onSuccess(FormNullEntity formNullEntity) {
                                if (formNullEntity.getStatus() != 1) {
                                    ToastUtils.showShort(formNullEntity.getMessage());
                                }
                            }

                            @Override
                            public void onFailure(int code, String msg, Object formNullEntity) {
                                ToastUtils.showShort(msg);
                            }

                            @Override
                            public void onFinish() {
                                editCode.setText("");
                            }
                        });
                item.setSl(item.getSl() - 1);
                // A row left above zero moves to the front. A row at zero or below is dropped
                // together with its key in goodMap and codes.
                iterator.remove(); // 使用迭代器的 remove 方法
                if (item.getSl() > 0) {
                    list.add(0, item); // 将匹配的元素移到列表最前

                } else {
                    String spdm = item.getSpdm();
                    String gg1dm = item.getGg1dm();
                    String gg2dm = item.getGg2dm();
                    String code2 = spdm + "," + gg1dm + "," + gg2dm;
                    goodMap.remove(code2);
                    codes.remove(code2);
                }
                return true;
            }
        }
        return false; // 如果列表中没有匹配的元素，返回 false

    }

    /**
     * Bound to the main looper so the debounced runnable can touch views directly.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Quiet period after the last typed character before a scan is treated as complete.
     */
    private static final long DELAY = 100;  // 定时器延时，单位毫秒
    private Runnable inputFinishRunnable;  // 输入完成的任务

    /**
     * Ignores null and creates the container on first use.
     */
    @Override
    public void addSubscription(Disposable disposable) {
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
        // Disposing cancels every pending request callback. Anything added to this container
        // afterwards is disposed straight away.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        onUnsubscribe();
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.cancel();
        releaseSoundPool();
    }

    @Override
    public void onBackPressed() {
        // With any rows present, back asks whether to save. An empty list leaves directly.
        if (goodsData != null && goodsData.size() > 0) {
            showAlert();
        } else {
            super.onBackPressed();

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Receivers are active only while the screen is in the foreground, so scans made while
        // paused are not received.
        registerPDAReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Must mirror registerPDAReceiver so each receiver registered on resume is removed here.
        unRegisterPDAReceiver();
    }

    /**
     * Confirm returns the rows through saveInfo. Cancel finishes without a result, which Android
     * reports to the caller as RESULT_CANCELED.
     */
    private void showAlert() {
        AlertPopuWindow popuWindow = (AlertPopuWindow) new XPopup.Builder(QRCodeMainBluetoothActivity.this)
                .asCustom(new AlertPopuWindow(QRCodeMainBluetoothActivity.this, "温馨提示", "是否保存商品明细?"));
        popuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveInfo();
            }
        });
        popuWindow.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        popuWindow.show();
    }

    /**
     * Action that mReceiverUROVO handles on the fourth device branch, reading its barcode from the
     * "value" extra.
     */
    private static final String RES_ACTION = "android.intent.action.SCANRESULT";

    /**
     * Asks the scanner service to send results as broadcasts on SCAN_DJ_ACTION under the
     * "scannerdata" extra, with sound, vibration and no end character. These are the action and
     * extra that pdaDongjiReceiver reads.
     */
    private void boardCastSetting() {
        Intent intent = new Intent("com.android.scanner.service_settings");

        intent.putExtra("action_barcode_broadcast", SCAN_DJ_ACTION);

        intent.putExtra("barcode_send_mode", "BROADCAST");

        intent.putExtra("key_barcode_broadcast", "scannerdata");

        intent.putExtra("sound_play", true);

        intent.putExtra("viberate", true);

        intent.putExtra("endchar", "NONE");

        sendBroadcast(intent);
    }

    /**
     * Shared by the settings broadcast, the intent filter and pdaDongjiReceiver, so all three must
     * stay equal.
     */
    private String SCAN_DJ_ACTION = "com.android.server.f8laike";
    private BroadcastReceiver pdaDongjiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (SCAN_DJ_ACTION.equals(intent.getAction())) {
                // The extra name matches key_barcode_broadcast in boardCastSetting.
                String code = intent.getStringExtra("scannerdata");
                Log.i("ypk", "onReceive: code=" + code);
                getPDAScanResult(code);
            }
        }
    };

    /**
     * 扫描结果接收
     */
    private BroadcastReceiver mReceiverUROVO = new BroadcastReceiver() {     //  优博讯扫码接收广播
        @Override
        public void onReceive(Context arg0, Intent arg1) {
            String action = arg1.getAction();
            Log.i("onReceive", ("action:" + action));
            if (ACTION_RECEIVED_UROVO.equals(action)) {
                // The bytes are decoded with the platform default charset up to the length extra.
                // When the length is missing it defaults to 0, which gives an empty string.
                byte[] barcode = arg1.getByteArrayExtra(DECODE_DATA_TAG);
                int barodeLen = arg1.getIntExtra(BARCODE_LENGTH_TAG, 0);
                String scanResult = new String(barcode, 0, barodeLen);
                Log.i("onReceive", "scanResult:" + scanResult);
                getPDAScanResult(scanResult);
            } else if (RES_ACTION.equals(action)) {
                // Results for RES_ACTION arrive as text, and empty or missing values are dropped
                // before the lookup.
                String value = arg1.getStringExtra("value");//value字段的key
                Log.e("TAG", String.valueOf(value));
                if (value != null && !value.isEmpty()) {
                    getPDAScanResult(value);
                }
            }
        }
    };
    /**
     * 商米扫码广播
     */
    private BroadcastReceiver pdaReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_DATA_CODE_RECEIVED.equals(intent.getAction())) {
                // The data string is passed on without an empty check.
                String s = intent.getStringExtra("data");
                getPDAScanResult(s);
            }
        }
    };

    /**
     * 注册扫码广播
     */
    public void registerPDAReceiver() {
        // At most one receiver is registered, chosen by the first device check that matches. From
        // API 33, the RECEIVER_EXPORTED flag lets broadcasts sent by other apps reach this
        // receiver.
        if (XDUtils.isSunMiDevice()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(pdaReceiver, new IntentFilter(ACTION_DATA_CODE_RECEIVED), Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(pdaReceiver, new IntentFilter(ACTION_DATA_CODE_RECEIVED));
            }
        } else if (XDUtils.isSEUICDevice()) {
            IntentFilter intentFilter = new IntentFilter(SCAN_DJ_ACTION);
            // Priority 1000 lets this receiver run early among receivers of the same broadcast.
            intentFilter.setPriority(1000);
            registerReceiver(pdaDongjiReceiver, intentFilter);
        } else if (XDUtils.isUROVODevice()) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION_RECEIVED_UROVO);// 要监听的广播的Intent-Filter
            registerReceiver(mReceiverUROVO, filter);
        } else if (XDUtils.isIData()) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(RES_ACTION);// 要监听的广播的Intent-Filter
            // The same receiver object serves two device branches, and its onReceive tells them
            // apart by action.
            registerReceiver(mReceiverUROVO, filter);
        }
    }

    /**
     * 取消注册扫码广播
     */
    public void unRegisterPDAReceiver() {
        // The device checks must give the same answers as on resume. unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered, and a device matching
        // none of the checks registers and unregisters nothing.
        if (XDUtils.isSunMiDevice()) {
            unregisterReceiver(pdaReceiver);
        } else if (XDUtils.isSEUICDevice()) {
            unregisterReceiver(pdaDongjiReceiver);
        } else if (XDUtils.isUROVODevice() || XDUtils.isIData()) {
            unregisterReceiver(mReceiverUROVO);
        }
    }
}
