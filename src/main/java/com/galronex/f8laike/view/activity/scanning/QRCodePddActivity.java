/*
 * Counts stock for one stock-taking document (djbh) by scanning barcodes, either with the camera
 * (onScanResult) or with a hardware scanner that delivers codes by broadcast (getPDAScanResult).
 * getMainData loads the document's existing rows once into skuSet and sets mibh from them. Each
 * accepted scan then runs getGoods → showTip → refreshList, which updates the local count, and
 * then autoSave, which pushes one detail row to the server; if the server rejects it, showToast2
 * rolls the local count back. In hardware delete mode, a scan instead goes to
 * moveToFrontByNameDelete, which lowers a row and sends the change. The rows live in goodsData
 * (shown by the adapter), goodMap (keyed by barcode) and codes (price entries), which are updated
 * together where a row is added or dropped; saveInfo writes the non-zero rows to the local
 * database and finishes with RESULT_OK.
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

import cn.cyvotor.library.dialog.XDLoadingDialog;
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
import com.galronex.f8laike.db.GoodsDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.purchase.WholesaleDetailEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.StockTakingModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.adapter.QRCodeEditAdapter;
import com.lxj.xpopup.XPopup;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class QRCodePddActivity extends BaseScanActivity {
    /**
     * Document number read from the intent; it is sent with every detail update, and when it is
     * empty autoSave returns without contacting the server.
     */
    private String djbh;
    private final StockTakingModel mModelWho = new StockTakingModel();
    private TextView tvTotla, tvInfraredTotla;
    private QRCodeEditAdapter adapter;
    /**
     * The list handed to the adapter in initList; new or re-scanned rows are put at index 0 so the
     * latest scan shows first.
     */
    private List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> goodsData;
    private QrCode2ActivityNewBinding binding;
    private String whoType;
    /**
     * The code being processed; the failure callback of getGoods shows this code itself as the
     * toast text.
     */
    private String currCode = "";
    /**
     * Price-list entries already turned into rows; refreshList decides between adding a new row
     * and incrementing one by calling codes.contains, so it depends on DataBean equality.
     */
    private List<SyShowPriceListEntity.DataBean> codes = new ArrayList<>();
    /**
     * Scanned barcode to row, written when refreshList creates a row and removed whenever that row
     * is deleted.
     */
    HashMap<String, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> goodMap = new HashMap<>();
    /**
     * Sum of counted quantities shown in both counters; most paths adjust it by ±1, while
     * onTextChanged rebuilds it from every row.
     */
    private int total = 0;
    /**
     * Incremented once per new row in refreshList and shown in tvTip next to total.
     */
    private int skuNum = 0;
    TextView tvTip;
    private int mibh; // 当前单据的最大行号
    private SoundPool soundPool; //声音池
    private int soundFailed; //加载文件
    private int soundScan; //加载文件
    /**
     * Empty until getMainData succeeds, and getDetail and moveToFrontByNameDelete call contains on
     * it.
     */
    private HashSet<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuSet = new HashSet<>();
    /**
     * Dialog shown while getMainData loads the document rows; it is dismissed on success, on
     * failure and in onFinish.
     */
    private XDLoadingDialog.Imp loading;

    @Override
    protected View getLayoutViewBinding() {
        // getPreviewView reads binding, which is only set here.
        binding = QrCode2ActivityNewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected PreviewView getPreviewView() {
        return binding.previewView;
    }

    private boolean isNegativeNum; // 如果为true,则允许输入负数
    EditText editCode;

    /**
     * Intent extras are read before getMainData because its request needs djbh; getMainData is
     * asynchronous, so initList and the view setup below run before its result arrives.
     */
    @Override
    protected void initViews() {
        Intent intent = getIntent();
        if (null != intent) {
            whoType = intent.getStringExtra("wholesale_type");
            djbh = intent.getStringExtra(Constants.DJBH);
            isNegativeNum = intent.getBooleanExtra("IS_NEGATIVE_NUM", false);
            getMainData();
        }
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
                // flashOn is not declared in this class; its value is flipped, applied to the
                // torch, and mirrored in the icon's selected state.
                flashOn = !flashOn;
                toggleFlash(flashOn);
                binding.ivFlashlight.setSelected(flashOn);
            }
        });

        initPool();
        // On infrared scanner devices, the camera preview and its counter are hidden and the
        // infrared panel with the delete toggle is shown; one device family is also told by
        // boardCastSetting how to deliver barcodes.
        if (XDUtils.isInfraredDevice()) {
            if (XDUtils.isSEUICDevice()) {
                boardCastSetting();
            }
            findViewById(R.id.flQRView).setVisibility(View.GONE);
            findViewById(R.id.ll_sm_total).setVisibility(View.GONE);
            findViewById(R.id.llInfrared).setVisibility(View.VISIBLE);
            ImageView ivDelete = (ImageView) findViewById(R.id.iv_code_delete);
            findViewById(R.id.ll_code_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delete mode is switched only from this panel, and getPDAScanResult checks it
                    // for each hardware scan.
                    isCodeDelete = !isCodeDelete;
                    if (isCodeDelete) {
                        ivDelete.setImageResource(R.mipmap.ic_ck2_select);
                    } else {
                        ivDelete.setImageResource(R.mipmap.ic_ck2_unselect);
                    }
                }
            });
        }

        tvTip = (TextView) findViewById(R.id.tv_tip);


        tvTotla = (TextView) findViewById(R.id.tv_sm_total);
        tvInfraredTotla = (TextView) findViewById(R.id.tv_hw_total);
        editCode = (EditText) findViewById(R.id.editCode);

        // All three counter views start from total and skuNum, which are still zero at this point.
        tvTotla.setText(total + "");
        tvTip.setText(String.format("总数：%s，SKU数：%s",total,skuNum));
        tvInfraredTotla.setText(total + "");
        // The confirm button saves without a prompt; a back press with rows present asks first
        // through showAlert.
        findViewById(R.id.tv_sure).setOnClickListener(v -> saveInfo());
    }

    /**
     * Loads the failure sound and the scan sound; the ids that load returns are what play uses
     * later.
     */
    private void initPool() {

        AudioAttributes abs = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder().setMaxStreams(10).setAudioAttributes(abs).build();

        soundFailed = soundPool.load(this, R.raw.music, 1);
        soundScan = soundPool.load(this, R.raw.scan2, 1);

    }

    /**
     * Nulling soundPool after release keeps a second call from releasing it again.
     */
    private void releaseSoundPool() {
        if (soundPool != null) {
            soundPool.autoPause();
            soundPool.release();
            soundPool = null;
        }
    }

    @Override
    protected void onScanResult(String result) {
        // Camera scanning stays paused until getGoods finishes and calls resumeScan, so only one
        // barcode is handled at a time.
        LogUtils.d("扫描结果: " + result);
        pauseScan();
        currCode = result;
        getGoods(result);
    }

    private CompositeDisposable compositeDisposable;

    /**
     * Loads the document's existing detail rows with one request and keeps them as the server-side
     * baseline for getDetail and moveToFrontByNameDelete.
     */
    private void getMainData() {
        loading = XDLoadingDialog.build(QRCodePddActivity.this, "")
                .setTag(getClass().toString());
        loading.show();
        mModelWho.getTakeStockDetail("1",
                        String.valueOf(Integer.MAX_VALUE), djbh,
                        "0", "0")
                .compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<WholesaleDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(WholesaleDetailEntity entity) {
                        if (entity != null) {
                            WholesaleDetailEntity.Detail data = entity.getData();
                            if (data != null) {
                                WholesaleDetailEntity.Detail.PageDetail detailPage = data.getDetail_page();
                                if (detailPage != null) {
                                    List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> list = detailPage.getData().getData();
                                    // The rows are copied into an ArrayList for getMaxMibh; new
                                    // rows are then numbered after its result, so if existing rows
                                    // reach 7, the next new row gets 8.
                                    ArrayList<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> skuBeans = new ArrayList<>(list);
                                    mibh = NumberUtils.getMaxMibh(skuBeans);
                                    // skuSet is replaced as a whole; getDetail and
                                    // moveToFrontByNameDelete match rows against it with contains
                                    // and equals.
                                    skuSet = new HashSet<>(skuBeans);
                                    loading.dismiss();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String message, Object entity) {
                        // Failure plays the error sound through showToast and still closes the
                        // loading dialog.
                        showToast(message);
                        loading.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        loading.dismiss();
                    }
                });
    }
    /**
     * Values sent as update_status: new rows start as inserting, merged or re-sent rows become
     * updating, and a delete that brings a row to zero sends deleting.
     */
    private final  String STATE_INS ="inserting";
    private  final  String STATE_DEL = "deleting";
    private  final  String STATE_UN = "unchanged";
    private  final  String STATE_UPDATE = "updating";
    /**
     * Replaces everything in the local user table with the current rows, then returns RESULT_OK to
     * the caller and closes.
     */
    private void saveInfo() {
        Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = adapter.getData().iterator();
        // The table is cleared before the rows are built, so afterward it holds only this screen's
        // rows.
        DaoUtilsStore.getInstance().getUserDaoUtils().deleteAll();
        List<GoodsDetailBean> goodsDetailBeans = new ArrayList<>();

        while (iterator.hasNext()) {
            WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean = iterator.next();
            // Math.abs keeps negative counts, which are possible when isNegativeNum is set; only
            // rows with exactly zero are skipped.
            if (Math.abs(bean.getSl()) > 0) {
                GoodsDetailBean goodsDetailBean = new GoodsDetailBean();
                goodsDetailBean.setZjf(bean.getZjf());
                goodsDetailBean.setSpdm(bean.getSpdm());
                goodsDetailBean.setSpmc(bean.getSpmc());
                // The quantity is truncated to an int, so 2.7 is stored as 2.
                goodsDetailBean.setSl((int) bean.getSl());
                goodsDetailBean.setGg1_dm(bean.getGg1dm());
                goodsDetailBean.setGg1_mc(bean.getGg1mc());
                goodsDetailBean.setGg2_dm(bean.getGg2dm());
                goodsDetailBean.setGg2_mc(bean.getGg2mc());
                // dj and zk are kept as strings on the row and parsed here; je is dj times the
                // unrounded quantity, so dj 12.5 and sl 3 give 37.5.
                double dj = Double.parseDouble(bean.getDj());
                goodsDetailBean.setDj(dj);
                goodsDetailBean.setBzj(bean.getBzj() + "");
                double zk = Double.parseDouble(bean.getZk());
                goodsDetailBean.setZk(zk);
                goodsDetailBean.setCkj(bean.getCkj() + "");
                goodsDetailBean.setGgwz2(bean.getGgwz2());
                goodsDetailBean.setBig_img(bean.getBig_img());
                goodsDetailBean.setIsbh(bean.getIsbh());
                goodsDetailBean.setJe(dj * bean.getSl());
                goodsDetailBean.setPcdm(bean.getPcdm());
                goodsDetailBean.setPcmc(bean.getPcdm());
                goodsDetailBeans.add(goodsDetailBean);
            }
        }
        DaoUtilsStore.getInstance().getUserDaoUtils().insertMultiple(goodsDetailBeans,this);
        Intent intent = new Intent();
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * Wires the counting list: add and subtract buttons, row delete, and typed quantities, each
     * keeping total in step with the rows.
     */
    private void initList() {
        goodsData = new ArrayList<>();
        RecyclerView rvList = (RecyclerView) findViewById(R.id.rv_sm_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new QRCodeEditAdapter(goodsData);
        // The decoration is given 74, a value this class does not explain.
        rvList.addItemDecoration(new LastItemBottomDecoration(this, 74));
        // Whether quantities can be typed depends on the infrared-device check.
        adapter.setEditNum(XDUtils.isInfraredDevice());
        rvList.setAdapter(adapter);
        // The adapter gets the inverse of isNegativeNum.
        adapter.setInputType(!isNegativeNum);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> data = adapter.getData();
                // The size check ignores clicks for positions that no longer exist in the data.
                if (data.size() > position) {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = data.get(position);
                    int id = view.getId();
                    if (id == R.id.iv_add) {
                        skuBean.setSl(skuBean.getSl() + 1);
                        total = total + 1;
                        adapter.notifyItemChanged(position);

                    } else if (id == R.id.iv_subtract) {
                        // Without negative input, a quantity never drops below 1 through this
                        // button; with it, there is no lower limit.
                        double sl = skuBean.getSl();
                        if (isNegativeNum) {
                            skuBean.setSl(sl - 1);
                            total = total - 1;
                        } else {
                            if (sl > 1.0) {
                                skuBean.setSl(sl - 1);
                                total = total - 1;
                            }
                        }
                        adapter.notifyItemChanged(position);
                    } else if (id == R.id.iv_qr_delete) {
                        // Deleting a row removes it from the list, drops its barcode key, and
                        // removes every codes entry with the same spdm, gg1dm and gg2dm, so a
                        // later scan of it creates a fresh row.
                        adapter.remove(skuBean);
                        goodMap.remove(skuBean.getCode());
                        Iterator<SyShowPriceListEntity.DataBean> iterator = codes.iterator();
                        while (iterator.hasNext()) { // 删除码表数据
                            SyShowPriceListEntity.DataBean code = iterator.next();
                            if (code.getSpdm().equals(skuBean.getSpdm()) && code.getGg1_dm().equals(skuBean.getGg1dm()) && code.getGg2_dm().equals(skuBean.getGg2dm())) {
                                iterator.remove();
                            }
                        }
                        LogUtils.i(total + "====" + skuBean.getSl());
                        // total falls by the row's whole quantity, so a total of 10 with a row of
                        // 3 becomes 7; a fractional quantity is truncated by the int cast.
                        total = (int) (total - skuBean.getSl());
                    }
                    tvTotla.setText(total + "");
                    tvInfraredTotla.setText(total + "");
                }

            }
        });

        // Typed quantities rebuild total from every row instead of adjusting it.
        adapter.setOnTextChangeListener(new QRCodeEditAdapter.OnTextChangeListener() {
            @Override
            public void onTextChanged(double num, WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean) {
                int totalNum = 0;
                Iterator<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> iterator = adapter.getData().iterator();
                while (iterator.hasNext()) {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean bean1 = iterator.next();
                    // The cast applies to the running sum, so rows of 1.5 and 1.5 add up as
                    // 0+1.5→1, then 1+1.5→2.
                    totalNum = (int) (totalNum + bean1.getSl());
                }
                total = totalNum;
                tvTotla.setText(total + "");
                tvInfraredTotla.setText(total + "");
            }
        });
    }

    private boolean isCodeDelete = false;


    /**
     * Entry point for every hardware scanner receiver; unlike onScanResult, it does not pause the
     * camera scan.
     */
    protected void getPDAScanResult(String result) {
        currCode = result;
        if (isCodeDelete) {
            // In delete mode, total is lowered only when some row had this exact barcode.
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
     * Every error path here plays the failure sound along with a short toast.
     */
    private void showToast(String s) {
        soundPool.play(soundFailed, 1, 1, 0, 0, 1);

        ToastUtils.showShort(s);
    }
    /**
     * Takes back a scan the server rejected: the row with that barcode loses one unit, or
     * leaves the list and both key collections when it had one. total drops by one.
     */
    private void showToast2(String s, SkuBean bean) {
        soundPool.play(soundFailed,1,1,0,0,1);

        ToastUtils.showShort(s);
        Iterator<SkuBean> iterator = goodsData.iterator();
        while (iterator.hasNext()) { // 删除码表数据
            SkuBean code =iterator.next();
            if (code.getCode().equals(bean.getCode())) {
                if (code.getSl() > 1) {
                    code.setSl(code.getSl() - 1);
                } else {
                    iterator.remove();
                    goodMap.remove(code.getCode());
                    Iterator<SyShowPriceListEntity.DataBean> tableIterator = codes.iterator();
                    while (tableIterator.hasNext()) {
                        SyShowPriceListEntity.DataBean codeItem = tableIterator.next();
                        if (codeItem.getSpdm().equals(code.getSpdm()) && codeItem.getGg1_dm().equals(code.getGg1dm()) && codeItem.getGg2_dm().equals(code.getGg2dm())) {
                            tableIterator.remove();
                        }
                    }
                }
                // bean is the row returned by refreshList, so its code is the barcode that first
                // created that row; at most that one row is lowered or removed.
                total--;
                tvInfraredTotla.setText(total + "");
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Asks for the price entry of a single barcode: a one-element JSON array with sptm set to the
     * code, sl 1 and syfs "sm", for the current user's shop.
     */
    private void getGoods(final String code) {
        currCode = code;
        JSONArray requestSkuArray = new JSONArray();
        JSONObject sku = new JSONObject();
        sku.put("sptm", code);
        sku.put("sl", 1);
        sku.put("syfs", "sm");
        requestSkuArray.add(sku);
        mModelWho.getGoodPriceList(requestSkuArray.toJSONString(), UserManager.getSYUserShopCode(), "", "0")
                .compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<SyShowPriceListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SyShowPriceListEntity entity) {
                        if (entity != null) {
                            // A status-1 reply with at least one entry is accepted only if every
                            // entry has both gg1_dm and gg2_dm; one missing code rejects the whole
                            // scan.
                            if (entity.getStatus() == 1 && entity.getData() != null && entity.getData().size() > 0) {
                                //获取码表后，判断是否有可售属性
                                for (SyShowPriceListEntity.DataBean dataBean : entity.getData()) {
                                    if (TextUtils.isEmpty(dataBean.getGg1_dm()) || TextUtils.isEmpty(dataBean.getGg2_dm())) {
                                        showToast("条码无效");
                                        return;
                                    }
                                }
                                showTip(code, entity);
                            } else {
                                // Status 0 shows the server's own message; any other unaccepted
                                // reply shows a generic no-product message.
                                if (entity.getStatus() == 0) {
                                    showToast(entity.getMessage());
                                } else {
                                    showToast("没有对应的商品信息");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String message, Object entity) {
                        showToast(currCode);
                    }

                    @Override
                    public void onFinish() {
                        // Clears the manual entry box and resumes the camera scan that
                        // onScanResult paused.
                        editCode.setText("");
                        resumeScan();
                    }
                });

    }


    /**
     * Only the first returned entry is used; refreshList updates the local list first, and
     * autoSave then receives the row it returned.
     */
    private void showTip(String result, SyShowPriceListEntity showPriceListEntity) {
        LogUtils.i("连扫成功=====");
        List<SyShowPriceListEntity.DataBean> dataBeans = showPriceListEntity.getData();
        if (dataBeans != null && dataBeans.size() > 0) {
            SyShowPriceListEntity.DataBean dataBean = dataBeans.get(0);
            if (null != dataBean) {
                if (TextUtils.isEmpty(dataBean.getGg1_dm()) && TextUtils.isEmpty(dataBean.getGg2_dm())) {
                    ToastUtils.showShort("条码不存在");
                    soundPool.play(soundFailed, 1, 1, 0, 0, 1);
                } else {
                    WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean skuBean = refreshList(result, showPriceListEntity);
                    autoSave(result, dataBean, skuBean);
                }
            }
        }
    }


    /**
     * 刷新商品数量
     */
    private WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean refreshList(String code, SyShowPriceListEntity
            showPriceListEntity) {
        // total rises by one on every call, before the entry is matched.
        total = total + 1;
        List<SyShowPriceListEntity.DataBean> dataBeans = showPriceListEntity.getData();
        SkuBean skuBean = null;
        if (dataBeans != null && dataBeans.size() > 0) {
            SyShowPriceListEntity.DataBean bean = dataBeans.get(0);
            // A known entry increments its existing row through moveToFrontByName, which returns
            // null if no row in goodsData matches spdm and both gg codes.
            if (codes.contains(bean)) {
                skuBean = moveToFrontByName(goodsData, bean);
            } else if (bean != null) {
                codes.add(bean);
                // The new row keeps the scanned barcode as its code and takes its quantity from
                // the returned entry's sl.
                skuBean = new SkuBean();
                skuBean.setCode(code);
                skuBean.setSpmc(bean.getSpmc());
                skuBean.setSpdm(bean.getSpdm());
                skuBean.setGg1mc(bean.getGg1_mc());
                skuBean.setGg2mc(bean.getGg2_mc());
                skuBean.setGg1dm(bean.getGg1_dm());
                skuBean.setGg2dm(bean.getGg2_dm());
                skuBean.setZjf(bean.getZjf());
                // Line numbers are pre-incremented, so mibh always holds the last number handed
                // out.
                skuBean.setMibh(String.valueOf(++mibh));
                skuBean.setState(STATE_INS);
                skuBean.setSl(bean.getSl());
                skuBean.setZk(bean.getZk() + "");
                skuBean.setBzj(bean.getBzj());
                skuBean.setCkj(bean.getCkj() + "");
                skuBean.setDj(bean.getDj() + "");
                goodMap.put(code, skuBean);
                ++skuNum;
                goodsData.add(0, skuBean);
            }
        }
        soundPool.play(soundScan, 1, 1, 0, 0, 1);
        adapter.notifyDataSetChanged();
        tvTip.setText(String.format("总数：%s，SKU数：%s",total,skuNum));
        tvTotla.setText(total + "");
        tvInfraredTotla.setText(total + "");
        return skuBean;
    }

    /**
     * Sends the scanned row to the server for djbh; a non-1 status or a failed request makes
     * showToast2 undo the local increment.
     */
    private void autoSave(String code, SyShowPriceListEntity.DataBean bean, SkuBean skuBean) {
        if (TextUtils.isEmpty(djbh)) {
            return;
        }
        String detail = getDetail(bean, skuBean);
        LogUtils.i("更新明细====" + detail);
        mModelWho.updateTaskDetail(djbh, detail).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(FormNullEntity entity) {
                        LogUtils.json(entity);
                        if (entity.getStatus() != 1) {
                            showToast2(entity.getMessage(),skuBean);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message, Object entity) {
                        showToast2(message,skuBean);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }


    /**
     * Builds the single-row JSON array sent by autoSave, with most fields in both a CamelCase and
     * a snake_case spelling.
     */
    private String getDetail(SyShowPriceListEntity.DataBean bean, SkuBean skuBean) {
        JSONArray skuIndeces = new JSONArray();
        JSONObject object = new JSONObject();
        // A row that came from the server (in skuSet) sends the server copy's quantity plus one;
        // if that copy held 4, it becomes 5 and num is 5.
        if (skuSet.contains(skuBean)) {
            LogUtils.i("修改商品");
            for (SkuBean bean1 : skuSet) {
                if (bean1 != null && bean1.equals(skuBean)) {
                    double sl = bean1.getSl();
                    bean1.setSl(sl + 1);
                    object.put("num", bean1.getSl());
                    skuBean.setState(STATE_UPDATE);
                    LogUtils.i("修改商品"  + bean1.getSl());
                    break;
                }
            }
            skuBean.setState(STATE_UPDATE);
        } else {
            // A row that was not loaded from the server sends its local quantity and keeps its
            // current state, inserting for a new row or updating after moveToFrontByName.
            object.put("num", skuBean.getSl());
            LogUtils.i("新增商品");
        }
        object.put("update_status", skuBean.getState());
        // Prices, zk, bzj and ckj come from the price entry, while identifiers, names and je come
        // from the local row.
        object.put("SkuPrice", bean.getDj());
        object.put("price", bean.getDj());
        object.put("SizeCode", skuBean.getGg2dm());
        object.put("size_code", skuBean.getGg2dm());
        object.put("SizeName", skuBean.getGg2mc());
        object.put("size_name", skuBean.getGg2mc());
        object.put("pcdm", skuBean.getPcdm());
        object.put("pcmc", skuBean.getPcdm());
        object.put("ColorCode", skuBean.getGg1dm());
        object.put("color_code", skuBean.getGg1dm());
        object.put("ColorName", skuBean.getGg1mc());
        object.put("color_name", skuBean.getGg1mc());
        object.put("GoodsCode", skuBean.getSpdm());
        object.put("goods_code", skuBean.getSpdm());
        object.put("GoodsName", skuBean.getSpmc());
        object.put("goods_name", skuBean.getSpmc());
        object.put("gg1dm", skuBean.getGg1dm());
        object.put("gg2dm", skuBean.getGg2dm());
        object.put("bz", skuBean.getBz());
        object.put("goods_bz", skuBean.getBz());
        object.put("bzj", bean.getBzj());
        object.put("ckj", bean.getCkj());
        object.put("dj", bean.getDj());
        object.put("je", skuBean.getJe());
        object.put("spdm", skuBean.getSpdm());
        object.put("spmc",skuBean.getSpmc());
        object.put("zk", bean.getZk());
        skuIndeces.add(object);

        return skuIndeces.toJSONString();
    }

    /**
     * Finds the first row with the same spdm, gg1dm and gg2dm, adds one to it, marks it updating
     * and moves it to index 0; returns null if none matches.
     */
    public SkuBean moveToFrontByName(List<SkuBean> list, SyShowPriceListEntity.DataBean targetName) {
        Iterator<SkuBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            SkuBean item = iterator.next();
            if (targetName.getSpdm().equals(item.getSpdm()) && targetName.getGg1_dm().equals(item.getGg1dm()) && targetName.getGg2_dm().equals(item.getGg2dm())) {
                item.setSl(item.getSl() + 1);
                item.setState(STATE_UPDATE);
                iterator.remove();
                list.add(0, item);
                return item;
            }
        }
        return null;
    }

    /**
     * Handles a delete-mode scan: finds the first row whose code equals the barcode, sends a
     * one-lower quantity to the server, then lowers the local row; returns false if no row has
     * that code.
     */
    public boolean moveToFrontByNameDelete(List<SkuBean> list, String targetName) {
        Iterator<SkuBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            SkuBean item = iterator.next();
            double sl = item.getSl();
            if (item.getCode().equals(targetName)) {
                // For a row loaded from the server, sl is taken from the server copy before that
                // copy is lowered (never below 0); a copy of 3 becomes 2, and 2 is sent.
                if (skuSet.contains(item)) {
                    for (SkuBean bean1 : skuSet) {
                        if (bean1.equals(item)) {
                            sl = bean1.getSl();
                            if (sl > 0) {
                                bean1.setSl(sl - 1);
                            }
                            break;
                        }
                    }
                }
                JSONArray skuIndeces = new JSONArray();
                JSONArray skuJson = new JSONArray();
                //遍历删除
                JSONObject object = new JSONObject();
                object.put("gg1dm", item.getGg1dm());
                object.put("gg2dm", item.getGg2dm());
                object.put("sl", sl - 1);
                object.put("spdm", item.getSpdm());
                object.put("spmc",item.getSpmc());
                // Reaching zero sends deleting; a row with a local quantity of 1 that was never
                // loaded sends sl 0 with deleting.
                if (sl - 1 == 0) {
                    object.put("update_status", STATE_DEL);
                } else {
                    object.put("update_status", STATE_UPDATE);

                }
                skuJson.add(object);
                // The sku change is wrapped in an outer object with sl "1" and the goods code and
                // name.
                JSONObject jobject = new JSONObject();
                LogUtils.i("列表sku数据===" + new ArrayList<>().size());
                jobject.put("sl", "1");
                jobject.put("spdm", item.getSpdm());
                jobject.put("spmc", item.getSpmc());
                jobject.put("sku",skuJson);
                skuIndeces.add(jobject);
                // The local change below does not wait for this request; a rejection or failure
                // only shows a toast.
                mModelWho.updateTaskDetail(djbh, skuIndeces.toJSONString()).compose(RxThreadUtils.observableToMain())
                        .subscribe(new ApiCallback<FormNullEntity>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addSubscription(d);
                            }

                            @Override
                            public void onSuccess(FormNullEntity entity) {
                                if (entity.getStatus() != 1) {
                                    ToastUtils.showShort(entity.getMessage());

                                }
                            }

                            @Override
                            public void onFailure(int code, String message, Object entity) {
                                ToastUtils.showShort(message);
                            }

                            @Override
                            public void onFinish() {
                                editCode.setText("");
                            }
                        });
                // A row still above zero returns to the front; otherwise it leaves the list, its
                // barcode key is dropped, and the first matching codes entry is removed.
                item.setSl(item.getSl() - 1);
                iterator.remove();
                if (item.getSl() > 0) {
                    list.add(0, item);
                } else {
                    goodMap.remove(targetName);
                    Iterator<SyShowPriceListEntity.DataBean> tableIterator = codes.iterator();
                    while (tableIterator.hasNext()) {
                        SyShowPriceListEntity.DataBean codeItem = tableIterator.next();

                        if (codeItem.getSpdm().equals(item.getSpdm()) && codeItem.getGg1_dm().equals(item.getGg1dm()) && codeItem.getGg2_dm().equals(item.getGg2dm())) {
                            tableIterator.remove();
                            return true;
                        }
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Creates the container lazily on the first request and ignores null, so that every request
     * started here can be disposed together.
     */
    @Override
    public void addSubscription(Disposable disposable) {
        if (null == disposable) {
            return;
        }
        if (null == compositeDisposable) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    @Override
    public void onUnsubscribe() {
        // Disposing stops callbacks from pending requests after the screen is gone.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        // Pending requests are cancelled, vibration is stopped and the sound pool is released.
        super.onDestroy();

        this.onUnsubscribe();
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.cancel();
        releaseSoundPool();

    }


    // 返回Activity的时候，没保存数据需要提示
    @Override
    public void onBackPressed() {

        // Rows that have not been saved trigger a save prompt; an empty list closes the screen
        // directly.
        if (null != goodsData && goodsData.size() > 0) {
            showAlert();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        // Scanner receivers are registered only while the screen is resumed, and removed again in
        // onPause.
        super.onResume();
        registerPDAReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unRegisterPDAReceiver();
    }

    /**
     * Confirming calls saveInfo, which finishes with RESULT_OK; cancelling finishes without
     * setting a result, so nothing is written.
     */
    private void showAlert() {
        XPopup.Builder builder = new XPopup.Builder(this);
        AlertPopuWindow windwow = (AlertPopuWindow) builder.asCustom(new AlertPopuWindow(this, "温馨提示",
                "是否保存商品明细?"));
        // 保存明细
        windwow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveInfo();
            }
        });
        windwow.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // 不需要保存
            }
        });
        windwow.show();
    }

    private static final String RES_ACTION = "android.intent.action.SCANRESULT";
    private static String ACTION_DATA_CODE_RECEIVED = "com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED";
    private static String ACTION_RECEIVED_UROVO = "android.intent.ACTION_DECODE_DATA";
    private String SCAN_DJ_ACTION = "com.android.server.f8laike";

    /**
     * Tells the scanner service to send each barcode as a broadcast on SCAN_DJ_ACTION, in the
     * extra "scannerdata", with no end character, which is the form pdaDongjiReceiver reads.
     */
    private void boardCastSetting() {
        Intent it = new Intent("com.android.scanner.service_settings");
        it.putExtra("action_barcode_broadcast", SCAN_DJ_ACTION);
        it.putExtra("barcode_send_mode", "BROADCAST");
        it.putExtra("key_barcode_broadcast", "scannerdata");
        it.putExtra("sound_play", true);
        it.putExtra("viberate", true);
        it.putExtra("endchar", "NONE");
        this.sendBroadcast(it);
    }

    private BroadcastReceiver pdaDongjiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the action set up by boardCastSetting is handled; the code is passed on
            // unchecked.
            if (SCAN_DJ_ACTION.equals(intent.getAction())) {
                String code = intent.getStringExtra("scannerdata");
                Log.i("ypk", "onReceive: " + "code=" + code);
                getPDAScanResult(code);
            }
        }
    };
    /**
     * Serves two device families: one sends the raw bytes plus a length, the other a "value"
     * string.
     */
    private BroadcastReceiver mReceiverUROVO = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.i("onReceive", "action:" + action);
            if (ACTION_RECEIVED_UROVO.equals(action)) {
                byte[] buffer = intent.getByteArrayExtra(DECODE_DATA_TAG);
                int temp = intent.getIntExtra(BARCODE_LENGTH_TAG, 0);
                // The length must lie within the buffer, otherwise the broadcast is dropped; the
                // bytes are decoded with the platform default charset.
                if (buffer == null || temp < 0 || temp > buffer.length) {
                    return;
                }
                String barcodeStr = new String(buffer, 0, temp);
                Log.i("onReceive", "scanResult:" + barcodeStr);
                getPDAScanResult(barcodeStr);
            } else if (RES_ACTION.equals(action)) {
                String scanResult_2 = intent.getStringExtra("value");
                String TAG = "TAG";
                Log.e(TAG, scanResult_2);
                // Null or empty values are ignored.
                if (scanResult_2 != null && !scanResult_2.isEmpty()) {
                    getPDAScanResult(scanResult_2);
                }
            }

        }
    };
    public static final String DECODE_DATA_TAG = "barcode";
    public static final String BARCODE_LENGTH_TAG = "length";

    /**
     * Registers at most one receiver, chosen by the first matching device family; the same checks
     * in unRegisterPDAReceiver pick which one to remove.
     */
    public void registerPDAReceiver() {
        if (XDUtils.isSunMiDevice()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 on, a receiver registered at run time must say whether it is
                // exported, and these broadcasts come from the scanner app.
                registerReceiver(pdaReceiver, new IntentFilter(ACTION_DATA_CODE_RECEIVED), Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(pdaReceiver, new IntentFilter(ACTION_DATA_CODE_RECEIVED));
            }
        } else if (XDUtils.isSEUICDevice()) {
            IntentFilter filter = new IntentFilter(SCAN_DJ_ACTION);
            // Priority 1000 places this receiver high in the order for ordered broadcasts of this
            // action.
            filter.setPriority(1000);
            registerReceiver(pdaDongjiReceiver, filter);
        } else if (XDUtils.isUROVODevice()) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION_RECEIVED_UROVO);
            registerReceiver(mReceiverUROVO, filter);
        } else if (XDUtils.isIData()) { // 中软爱迪
            IntentFilter filter = new IntentFilter();
            filter.addAction(RES_ACTION);//设置广播action
            registerReceiver(mReceiverUROVO, filter);
        }
    }

    /**
     * The two families that share mReceiverUROVO are removed in the same branch.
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
     * Reads the barcode from the "data" extra of the scanner's broadcast.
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
     * Returns 0; this class builds its view in getLayoutViewBinding.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

}
