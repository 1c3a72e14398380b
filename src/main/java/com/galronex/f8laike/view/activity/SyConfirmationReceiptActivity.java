/*
 * Runs the receipt confirmation step of a checkout. It reads the order record, line items, an
 * optional member card and any earlier payments from the launching Intent, lets the cashier add
 * settlement entries through one popup per payment kind, and submits the order through the
 * presenter. The entries live in payList, which also backs the lower list. After each change
 * jisaunJe compares their getSsje total with totalMoney and stores the amount still owed in
 * shengyu, which the popups and the submit checks all read. Payment kinds load from the server
 * into the upper grid, and onItemClick routes a tapped kind to its popup by trade code,
 * settlement_cate and method. Presenter callbacks carry the flow on from there: for the codes
 * 1000, 6000 and 971 an interim order is uploaded first, then a return-pay call is made when type
 * is 1, then the normal submit runs.
 */
package com.galronex.f8laike.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ISYConfirmationOrderContract;
import com.galronex.f8laike.customview.popuwindow.AlertPopuWindow;
import com.galronex.f8laike.customview.popuwindow.BottomChooseCouponPopuWindow;
import com.galronex.f8laike.customview.popuwindow.CouponPayPopupWindow;
import com.galronex.f8laike.customview.popuwindow.MoneyPayPopuWindown;
import com.galronex.f8laike.customview.popuwindow.PermissionPopuWindown;
import com.galronex.f8laike.customview.popuwindow.SYDouyinPopupWindow;
import com.galronex.f8laike.customview.popuwindow.SYSqbPayPopupWindow;
import com.galronex.f8laike.customview.popuwindow.VIPCardPayPopupWindow;
import com.galronex.f8laike.customview.popuwindow.VIPIntegralPopupWindow;
import com.galronex.f8laike.customview.popuwindow.VIPStoredValuePopupWindow;
import com.galronex.f8laike.entity.bean.CouponInfoBean;
import com.galronex.f8laike.entity.bean.DepositSaveBean;
import com.galronex.f8laike.entity.bean.PayUploadErrorBean;
import com.galronex.f8laike.entity.bean.SqbPaySuccessBean;
import com.galronex.f8laike.entity.event.PackageRefreshEvent;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.old.UserInfoEntity;
import com.galronex.f8laike.entity.sy.PayTypeEntity;
import com.galronex.f8laike.entity.sy.SYConfirmationReceiptOrderBackEntity;
import com.galronex.f8laike.entity.sy.SYCouponEntity;
import com.galronex.f8laike.entity.sy.SYCouponInfoEntity;
import com.galronex.f8laike.entity.sy.SYPayMethodEntity;
import com.galronex.f8laike.entity.sy.SyVipListEntity;
import com.galronex.f8laike.presenter.SYConfirmationOrderListPersenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.PrintUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.utils.decoration.GridSpacingItemDecoration;
import com.galronex.f8laike.view.activity.scanning.CamActivity;
import com.galronex.f8laike.view.adapter.PayTypeItemAdapter;
import com.galronex.f8laike.view.adapter.SYPayMethodAdapter;
import com.king.camera.scan.CameraScan;
import com.kongzue.dialogx.dialogs.TipDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;
import com.lxj.xpopup.XPopup;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * @describe 确认小票
 */

public class SyConfirmationReceiptActivity extends XDBaseActivity<ISYConfirmationOrderContract.View, SYConfirmationOrderListPersenter>
        implements ISYConfirmationOrderContract.View, OnItemClickListener, OnItemChildClickListener {
    /**
     * Shows the record's cashDate string as received, unformatted.
     */
    @BindView(R.id.tv_date)
    TextView tvDate;
    /**
     * Shows guide_user_name from the first line item only, and only when details is non-empty.
     */
    @BindView(R.id.tv_guid)
    TextView tvGuid;
    /**
     * Filled by jisaunJe with the collected total minus totalMoney, so it is negative while money
     * is still owed.
     */
    @BindView(R.id.tv_zhaolin)
    TextView tvZhaolin;//找零
    /**
     * Filled by jisaunJe with the sum of getSsje over every entry in payList.
     */
    @BindView(R.id.tv_shishou)
    TextView tvShiShou;//实收
    /**
     * Set once in initViewsAndEvents to totalMoney with two decimals; entries never change it.
     */
    @BindView(R.id.tv_yingshou_je)
    TextView tvYingShouJe;//应收金额
    /**
     * Set once to the same value as tvYingShouJe; jisaunJe does not update it, so it does not
     * track later payments.
     */
    @BindView(R.id.tv_all)
    TextView tvAll;//待付款
    /**
     * Disabled while the interim upload runs on the third-party path; refreshTijiao turns it back
     * on when a presenter callback reports failure.
     */
    @BindView(R.id.tv_tijiao)
    TextView tvTijiao;//提交
    /**
     * Five-column grid of the payment kinds returned by getPayTypeList; a tap goes to onItemClick.
     */
    @BindView(R.id.rcv_pay_type)
    RecyclerView rcvPayType;
    /**
     * List of settlement entries already added; a child click on a row goes to onItemChildClick,
     * which deletes that entry.
     */
    @BindView(R.id.rcv_pay_detail)
    RecyclerView rcvPayDetail;

    /**
     * Line items parsed from the "details" extra and serialized into most requests; payDouyin and
     * showIntegral add xuhao and price_init keys to these objects in place, and showSubmitSuccess
     * adds dydm.
     */
    JSONArray details;
    /**
     * Order header from the "record" extra; the screen writes zdr, pay_money, gid, change_money
     * and other keys into it before each submit.
     */
    JSONObject record;
    /**
     * Filled only when type is 1, from the "payments" extra; each element becomes one entry in
     * payList.
     */
    JSONArray payments;
    /**
     * final_money from the record after CommonUtils.moneyEnd; a value of zero triggers the
     * placeholder cash entry, and a positive value enables the "already covered" guard in the
     * popups.
     */
    private Double totalMoney;
    /**
     * Backs adapter for the payment kind grid; showPayTypeList fills it through adapter.addData
     * rather than by direct assignment.
     */
    List<PayTypeEntity.DataDTOX.DataDTO> payTypeList = new ArrayList<>();
    PayTypeItemAdapter adapter;
    /**
     * Kept as a field so onActivityResult and the coupon callbacks can push a scanned code or a
     * looked-up amount into the popup that is open.
     */
    CouponPayPopupWindow couponPopup;
    /**
     * The amount-entry popup from moneyPay; it is rebuilt on every tap with the current shengyu.
     */
    MoneyPayPopuWindown editPopup;
    /**
     * Read again by addPalyItem after password verification returns, to get the amount entered and
     * to close the popup.
     */
    VIPCardPayPopupWindow vipPopup;
    /**
     * Kept so a result under REQUEST_CODE_SCAN_DY can fill the scanned code into the open popup.
     */
    private SYDouyinPopupWindow douyinPopup;
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    /**
     * Member from the "vip" extra, or null when none was passed; onItemClick checks it before the
     * member card, coupon and points flows, but integralPay and storedValuePay read it without
     * that check.
     */
    private SyVipListEntity.DataDTOX.DataDTO vipCard;
    /**
     * The payment kind currently being handled. Several flows set it, and addPalyItem clears it to
     * null. When it is non-null, submitPayOrder copies its wwsb_dm and settlement_cate onto every
     * uploaded entry.
     */
    private PayTypeEntity.DataDTOX.DataDTO cBean;
    /**
     * Amount still owed: totalMoney minus the sum of every entry's getSsje, rounded to two
     * decimals. It is positive while money is owed and negative when change is due. paySuccess
     * also forces it to 0 directly.
     */
    private double shengyu;
    /**
     * Wraps the same payList instance, so each flow adds to or removes from payList and then calls
     * notifyDataSetChanged, with no separate copy to keep in sync.
     */
    private SYPayMethodAdapter payMethodAdapter;
    private String yhje;
    private String allJe;
    private String spNum;
    /**
     * When 1, the submit button sends the order to saveDeposit if deposit_money is 0, and to
     * submitPayOrder otherwise.
     */
    private int isDeposit;
    /**
     * A nonzero value adds a fixed "096" entry at start-up, and after a successful submit it sends
     * updateDeposit with deposit_djbh and deposit_dydm.
     */
    private double deposit_money;
    private String deposit_djbh;
    private String deposit_dydm;
    /**
     * When true, a successful submit also sends the line items with nonzero sl to saveJcd.
     */
    private boolean jc_status;
    /**
     * When non-empty, a successful submit sets result code 888 and calls
     * NetworkUtils.refreshBjStatus with it.
     */
    private String bj_djbh;
    /**
     * Order code returned by the interim upload; submitPayOrder writes it into record_code so the
     * final submit refers to the same order.
     */
    private String errorDjbh;
    /**
     * Last certificate id confirmed in the payDouyin popup; each entry also keeps its own copy
     * through setCertificate_id.
     */
    private String certificate_id;
    /**
     * The payment dialog from showBottomSheetDialog; onActivityResult reads its payment kind, and
     * showSubmitOrderSuccess hands it the scanned code and the interim order code.
     */
    private SYSqbPayPopupWindow sqbPayDialog;
    /**
     * Last scan under REQUEST_CODE_SCAN_SQB; it is stored before the numeric check, so a rejected
     * scan still overwrites it.
     */
    private String sqbPayCode;
    /**
     * From the "is_sxsy" extra; a null or empty value makes the SXSY kind show a toast instead of
     * opening a popup.
     */
    private String credit_sale;
    private SoundPool soundPool;
    /**
     * Id returned by SoundPool.load; paySuccess plays it.
     */
    private int soundID;
    /**
     * From the "type" extra. Value 1 loads earlier payments, blocks third-party kinds in
     * onItemClick, and sends a returnPay after the interim upload.
     */
    int type = 0;

    /**
     * The three scan request codes must differ, because onActivityResult uses them to decide which
     * popup receives the scanned text.
     */
    public static final int REQUEST_CODE_SCAN = 3;

    public static final int REQUEST_CODE_SCAN_DY = 4;
    public static final int REQUEST_CODE_SCAN_SQB = 5;
    /**
     * Trade code of the last element of the "payments" extra; it chooses the interim-upload path
     * in onClick and the pay_type in showSubmitOrderSuccess.
     */
    private String sqb_trade_type_code;

    @Override
    public void showErrorType(int i) {

    }

    @Override
    public void onlinePaySuccess(SqbPaySuccessBean body) {

    }

    /**
     * One entry per settlement used so far, each with a trade code, je, ssje, remark and coupon
     * code, plus optional jf and certificate id. Flows that match an existing trade code add to
     * that entry instead of appending a new one.
     */
    public List<SYPayMethodEntity> payList = new ArrayList<>();
    /**
     * Coupon codes already added on this screen; showCouponInfo refuses a code that is already in
     * it, and onItemChildClick removes a code when its entry is deleted.
     */
    private List<String> coupons = new ArrayList<>();

    /**
     * The order here matters. The adapters are created first because the deposit branch notifies
     * payMethodAdapter. details is parsed before getPayMethodData reads it. jisaunJe runs after
     * the placeholder and deposit entries, so integralPay clamps against a current shengyu.
     */
    @Override
    public void initViewsAndEvents() {
        findViewById(R.id.titleBack).setVisibility(View.VISIBLE);
        setTitleName("确认小票");
        // Both RecyclerViews get their adapters before any extra is read, so later steps can
        // notify payMethodAdapter.
        initRecyerView();
        initPayDetailView();
        Intent intent = getIntent();
        jc_status = intent.getBooleanExtra("JC_STATUS", false);
        type = intent.getIntExtra("type", 0);


        // Room order code; it is only used after a successful submit.
        bj_djbh = intent.getStringExtra("bj_djbh");
        LogUtils.i("bj_djbh=====" + bj_djbh);
        yhje = intent.getStringExtra("ZZSY_YHJE");
        allJe = intent.getStringExtra("ZZSY_ALLJE");
        spNum = intent.getStringExtra("ZZSY_SP_NUM");
        String recordStr = intent.getStringExtra("record");
        credit_sale = intent.getStringExtra("is_sxsy");
        LogUtils.i(recordStr);
        String detailsStr = intent.getStringExtra("details");
        isDeposit = intent.getIntExtra("is_deposit", 0);//是否订金取货
        // Cast without a type check; anything other than SyVipListEntity.DataDTOX.DataDTO under
        // "vip" throws ClassCastException here.
        Serializable vip = intent.getSerializableExtra("vip");
        if (vip != null) {
            vipCard = (SyVipListEntity.DataDTOX.DataDTO) vip;
            LogUtils.i(vipCard.toString());
        }

        // The record is stamped with the logged-in user's name as zdr before anything else writes
        // to it.
        if (recordStr != null) {
            record = JSONObject.parseObject(recordStr);
            UserInfoEntity userInfo = UserManager.getUserInfo();
            record.put("zdr", CommonUtils.getString(userInfo.getEntity().getUserName()));
            LogUtils.json(record);
        }
        if (detailsStr != null) {
            details = JSONArray.parseArray(detailsStr);
            LogUtils.json(details);
        }


        // Refund-style entry: the entries are rebuilt from the "payments" extra.
        // sqb_trade_type_code and sqb_pay_money are overwritten on each loop pass, so afterwards
        // they hold the values of the last element.
        if (type == 1) {
            String paymentsStr = intent.getStringExtra("payments");
            PrintUtils.logcat(paymentsStr);
            if (paymentsStr != null) {
                payments = JSONArray.parseArray(paymentsStr);
                for (int i = 0; i < payments.size(); i++) {
                    JSONObject object = payments.getJSONObject(i);

                    sqb_trade_type_code = object.getString("trade_type_code");
                    sqb_pay_money = object.getDouble("pay_money");
                    SYPayMethodEntity methodEntity = new SYPayMethodEntity(
                            sqb_trade_type_code
                            , object.getString("trade_type_name")
                            , object.getDouble("money")
                            , sqb_pay_money
                            , object.getString("remark")
                            , object.getString("coupon_code"));
                    // integral is optional in each element; setJf runs only when the key is
                    // present, otherwise the entry keeps its default jf.
                    Double jf = object.getDouble("integral");
                    if (jf != null) {
                        methodEntity.setJf(jf);
                    }
                    payList.add(methodEntity);
                }
            }
            // Marks the record as checked out now and resets discount_money to 0, for the type 1
            // flow only.
            record.put("lastchanged", DateUtils.getTime());
            record.put("is_checkout_time", DateUtils.getTime());
            record.put("is_checkout", 1);
            record.put("discount_money", 0);
        }

        // record is dereferenced without a null check from here on, so the "record" extra is
        // required.
        tvDate.setText(record.getString("cashDate"));
        if (details != null && details.size() > 0) {
            tvGuid.setText(details.getJSONObject(0).getString("guide_user_name"));
        }


        // Everything else compares against this value; for example, a final_money of 100 makes
        // tvYingShouJe show ¥100.00 and starts shengyu at 100 once jisaunJe runs.
        this.totalMoney = CommonUtils.moneyEnd(record.getDouble("final_money"));

        record.put("pay_money", totalMoney);//应付金额
        // A fresh random gid is generated each time the screen opens, so reopening the screen
        // produces a different gid for the same order.
        record.put("gid", UUID.randomUUID().toString());
        tvYingShouJe.setText("¥" + NumberUtils.fromat2(totalMoney));
        tvAll.setText("¥" + NumberUtils.fromat2(totalMoney));
        // Asynchronous; the grid fills later in showPayTypeList. It must run after details is
        // parsed because it reads cx, kb_id and zdcx_id from the line items.
        getPayMethodData();
        //将换货时应收金额页模拟成一次支付0
        if (totalMoney == 0) {
            SYPayMethodEntity methodEntity = new SYPayMethodEntity("000", "现金", 0.0,
                    0, "换货", "");

            payList.add(methodEntity);
        }
        // The deposit becomes a "096" entry with je and ssje both equal to deposit_money. For
        // example, a total of 100 and a deposit of 30 leave shengyu at 70 after the jisaunJe
        // below. onItemChildClick refuses to delete this entry.
        deposit_money = intent.getDoubleExtra("deposit_money", 0);
        if (deposit_money != 0) {
            deposit_djbh = intent.getStringExtra("deposit_djbh");
            deposit_dydm = intent.getStringExtra("deposit_dydm");

            payList.add(new SYPayMethodEntity("096", "订金", deposit_money, deposit_money, "", ""));
            payMethodAdapter.notifyDataSetChanged();
        }
        // First computation of shengyu, counting any loaded, placeholder or deposit entries.
        jisaunJe();
        //=================================================处理积分抵扣过来的数据
        String integral = intent.getStringExtra("SY_EXCHANGE_INTEGRAL");
        String je = intent.getStringExtra("SY_EXCHANGE_JE");
        if (!TextUtils.isEmpty(integral) && !TextUtils.isEmpty(je)) {
            integralPay(integral, je);
        }


        initSoundPool();
    }

    /**
     * 获取现金等支付方式
     */
    private void getPayMethodData() {
        // Stays empty when there is no SY user info or its data is missing; the request is still
        // sent.
        String id = "";
        if (UserManager.getSYUserInfo() != null && UserManager.getSYUserInfo().getData() != null) {
            id = UserManager.getSYUserInfo().getData().getZd_id();
        }
        List<String> zdcx_ids = new ArrayList<>();
        List<String> kb_ids = new ArrayList<>();
        if (details != null) {
            for (int i = 0; i < details.size(); i++) {
                JSONObject object = details.getJSONObject(i);
                // Each item has its own try, so a cx value that getInteger cannot convert skips
                // only that item.
                try {
                    Integer cx = object.getInteger("cx");
                    if (cx != null) {
                        if (cx == 1) {
                            Object kb_id = object.get("kb_id");
                            if (kb_id != null) {
                                String kb_id_str = String.valueOf(kb_id);
                                if (!TextUtils.isEmpty(kb_id_str) && !"null".equals(kb_id_str) && !"0".equals(kb_id_str) && !kb_ids.contains(kb_id_str)) {
                                    kb_ids.add(kb_id_str);
                                }
                            }
                        }
                        if (cx == 2) {
                            Object zdcx_id = object.get("zdcx_id");
                            if (zdcx_id != null) {
                                String zdcx_id_str = String.valueOf(zdcx_id);
                                if (!TextUtils.isEmpty(zdcx_id_str) && !"null".equals(zdcx_id_str) && !"0".equals(zdcx_id_str) && !zdcx_ids.contains(zdcx_id_str)) {
                                    zdcx_ids.add(zdcx_id_str);
                                }
                            }
                        }
                        if (cx == 3) {
                            Object kb_id = object.get("kb_id");
                            if (kb_id != null) {
                                String kb_id_str = String.valueOf(kb_id);
                                if (!TextUtils.isEmpty(kb_id_str) && !"null".equals(kb_id_str) && !"0".equals(kb_id_str) && !kb_ids.contains(kb_id_str)) {
                                    kb_ids.add(kb_id_str);
                                }
                            }
                            Object zdcx_id = object.get("zdcx_id");
                            if (zdcx_id != null) {
                                String zdcx_id_str = String.valueOf(zdcx_id);
                                if (!TextUtils.isEmpty(zdcx_id_str) && !"null".equals(zdcx_id_str) && !"0".equals(zdcx_id_str) && !zdcx_ids.contains(zdcx_id_str)) {
                                    zdcx_ids.add(zdcx_id_str);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // TextUtils.join gives "" for an empty list, so a screen with no promotions sends empty
        // strings rather than null.
        String zdcx_ids_str = TextUtils.join(",", zdcx_ids);
        String kb_ids_str = TextUtils.join(",", kb_ids);
        mPresenter.getPayTypeList(UserManager.getSYUserShopCode(), id, zdcx_ids_str, kb_ids_str);
    }

    /**
     * Leaving is refused while any entry carries a certificate id. The cashier must delete that
     * entry first, and the deletion also sends the cancel request in onItemChildClick.
     */
    @Override
    public void onBackPressed() {
        if (payList != null && payList.size() > 0) {
            boolean flag = false;
            for (SYPayMethodEntity methodEntity : payList) {
                if (!TextUtils.isEmpty(methodEntity.getCertificate_id())) {
                    flag = true;
                }
            }
            if (flag) {
                ToastUtils.showShort("已使用抖音券，请删除该结算方式后再进行操作");
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Prepares the success sound that paySuccess plays. SoundPool.load works asynchronously, so
     * the sound may not be ready if a payment finishes immediately.
     */
    private void initSoundPool() {
        //音效播放
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder()
                .setMaxStreams(20)//传入音频数量
                .setAudioAttributes(audioAttributes)//播放属性（）
                .build();
        //第二个参数即为资源文件，第三个为音乐的优先级
        soundID = soundPool.load(this, R.raw.success_pay, 1);
    }

    /**
     * Releases the SoundPool after the base class teardown; the null check covers a screen
     * destroyed before initSoundPool ran.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (soundPool != null) {
            soundPool.release();
        }
    }

    /**
     * Child clicks, rather than item clicks, remove entries, so a tap elsewhere on a row does
     * nothing.
     */
    private void initPayDetailView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcvPayDetail.setLayoutManager(manager);
        payMethodAdapter = new SYPayMethodAdapter(payList);
        rcvPayDetail.setAdapter(payMethodAdapter);
        payMethodAdapter.setOnItemChildClickListener(this);

    }

    private void initRecyerView() {
        // Five columns; the decoration uses the same span count and 6dp spacing, without edge
        // spacing.
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        GridSpacingItemDecoration spacingItemDecoration = new GridSpacingItemDecoration(5, CommonUtils.dip2px(this, 6F), false);
        rcvPayType.addItemDecoration(spacingItemDecoration);
        rcvPayType.setLayoutManager(manager);
        adapter = new PayTypeItemAdapter(payTypeList);
        rcvPayType.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @OnClick({R.id.titleBack, R.id.tv_tijiao})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleBack:
                onBackPressed();
                break;
            case R.id.tv_tijiao:
                // A second tap within DateUtils.isFastClick's window is dropped, so an order is
                // not submitted twice.
                if (DateUtils.isFastClick(view)) {
                    return;//防止快速点击
                }
                // When type is 1 and the last loaded payment used code 1000, 6000 or 971, an
                // interim order is uploaded first. showSubmitOrderSuccess then sends returnPay,
                // and showReturnPay runs the normal submit. isSqbPay makes showSubmitSuccess also
                // call editOrderState.
                if (type == 1 && ("1000".equals(sqb_trade_type_code) || "6000".equals(sqb_trade_type_code) || "971".equals(sqb_trade_type_code))) {
                    //收钱吧不走订金取货
                    isSqbPay = true;
                    tvTijiao.setEnabled(false);
                    // With an empty payList nothing is uploaded, and the button stays disabled.
                    if (payList.size() > 0) {
                        JSONArray array = new JSONArray();
                        // montotal adds up getJf over the entries, so each element's "integral" is
                        // the running total, not that entry's own points. For example, jf 10 then
                        // 5 uploads "10.0" then "15.0".
                        double montotal = 0d;
                        for (int i = 0; i < payList.size(); i++) {
                            PayTypeEntity.DataDTOX.DataDTO dataDTO = findPayType(payList.get(i).getPathMethodCode());
                            JSONObject jb = new JSONObject();
                            SYPayMethodEntity methodEntity = payList.get(i);
                            jb.put("trade_type_code", methodEntity.getPathMethodCode());
                            jb.put("pay_money", methodEntity.getSsje());
                            jb.put("money", methodEntity.getJe());
                            jb.put("coupon_code", methodEntity.getCoupon_code() == null ? "" : methodEntity.getCoupon_code());
                            montotal = montotal + methodEntity.getJf();
                            jb.put("integral", montotal + "");
                            jb.put("je1", 0);
                            jb.put("remark", methodEntity.getRemark());
                            // wwsb_dm and settlement_cate are added only when the entry's code
                            // matches a kind in the grid; the placeholder and deposit codes may
                            // not match.
                            if (dataDTO != null) {
                                jb.put("wwsb_dm", dataDTO.getWwsb_dm());
                                jb.put("settlement_cate", dataDTO.getSettlement_cate());
                            }
                            array.add(jb);
                        }
                        // change_money is the negated shengyu as text. For example, shengyu -5.0
                        // (overpaid by 5) uploads "5.0", and an amount still owed uploads a
                        // negative value.
                        if (shengyu != 0) {
                            record.put("change_money", -shengyu + "");
                            record.put("charge_money", -shengyu + "");
                        }
                        mPresenter.submitOrderError(record.toJSONString(), details.toJSONString(), array.toJSONString());
                    }
                } else if (isDeposit == 1) {
                    if (deposit_money != 0) {
                        submitPayOrder();
                    } else {
                        saveDeposit();
                    }
                } else {
                    submitPayOrder();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Presenter callback for submit. Success means status 1 with data present. The steps then run
     * in this order: open the success screen, set RESULT_OK with the order code, send the
     * follow-up requests, clear the "SY_ML" preference, post PackageRefreshEvent and finish.
     */
    @Override
    public void showSubmitSuccess(SYConfirmationReceiptOrderBackEntity data) {
        if (data != null) {
            LogUtils.json(data);
            if (data.getStatus() == 1 && data.getData() != null) {
                LogUtils.i("提交小票成功");
                //跳转结算成功
                Intent intent = new Intent(this, ConfirmationReceiptSuccessActivity.class);
                String recordCode = data.getData().getDjbh();
                // An empty order code shows a toast and returns before finish, so the screen stays
                // open.
                if (TextUtils.isEmpty(recordCode)) {
                    ToastUtils.showShort("参数异常!  " + data.getMessage());
                    return;
                }
                intent.putExtra("recordCode", recordCode);
                startActivity(intent);

                Intent intent1 = new Intent();
                intent1.putExtra("order", data.getData().getDjbh());
                setResult(RESULT_OK, intent1);
                LogUtils.i("=====是否是收钱吧====" + isSqbPay);
                // Only set on the third-party path, in onClick or paySuccess; editOrderState marks
                // the new order with state "1".
                if (isSqbPay) {
                    //收钱吧支付：更新订单状态
                    mPresenter.editOrderState(recordCode, "1", "");
                }
                // The deposit document is linked to the new order code, with the same
                // deposit_money that was added as the "096" entry.
                if (deposit_money != 0) {
                    mPresenter.updateDeposit(recordCode, deposit_djbh, deposit_money + "", deposit_dydm);
                }
                if (jc_status) {
                    JSONObject jb = new JSONObject();
                    jb.put("djbh", recordCode);
                    JSONArray array = new JSONArray();
                    // Items whose sl is 0 are skipped. A missing or non-Integer sl makes the cast
                    // throw inside the try, and that item is kept. Each kept item also gets dydm
                    // copied from guide_user_code. saveJcd is sent only when at least one item
                    // remains.
                    for (JSONObject object : (Iterable<JSONObject>) (Iterable) details) {
                        try {
                            int sl = (int) object.get("sl");
                            if (sl == 0) {
                                continue;
                            }
                        } catch (Exception e) {

                        }
                        object.put("dydm", object.get("guide_user_code"));
                        LogUtils.i(object.get("guide_user_code"));
                        array.add(object);
                    }
                    if (array.size() != 0) {
                        jb.put("mxlist", array);
                        mPresenter.saveJcd(jb.toJSONString());
                    }
                }
                // Cleared only on success, so a failed submit keeps the stored value.
                SPUtils.getInstance().put("SY_ML", "");

                EventBus.getDefault().post(new PackageRefreshEvent());
                if (!TextUtils.isEmpty(bj_djbh)) {
                    // This replaces the RESULT_OK set above, because the last setResult before
                    // finish is the one returned.
                    setResult(888);
                    refreshBjStatus(bj_djbh);
                }
                finish();
            } else {
                showToast(data.getMessage());
                refreshTijiao();
            }
        } else {
            showToast("提交小票失败");
            refreshTijiao();
        }
    }

    /**
     * Fire-and-forget: success only logs the server message, and failure is ignored, so a failed
     * refresh does not stop finish.
     */
    private void refreshBjStatus(String bj_djbh) {
        NetworkUtils.refreshBjStatus(bj_djbh, new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity data) {
                if (data != null) {
                    LogUtils.e("包间状态刷新===" + data.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    /**
     * Sorts coupons for the chooser by xpstatus, parsed as a double and then truncated: 1 goes to
     * "dai", 4 to "yi", any other value to "guo". For example, "4.0" becomes 4 and lands in "yi".
     * Every selection flag is reset first. A null response or an empty list shows a toast instead.
     */
    @Override
    public void showCouponList(SYCouponEntity data) {
        if (data != null && data.getData() != null && data.getData().getData().size() > 0) {
            HashMap<String, List<SYCouponEntity.DataDTOX.DataDTO>> map = new HashMap<>();
            List<SYCouponEntity.DataDTOX.DataDTO> daiList = new ArrayList<>();
            List<SYCouponEntity.DataDTOX.DataDTO> yiList = new ArrayList<>();
            List<SYCouponEntity.DataDTOX.DataDTO> guoList = new ArrayList<>();
            for (SYCouponEntity.DataDTOX.DataDTO dataDTO : data.getData().getData()) {
                dataDTO.setSelect(false);
                int type = (int) Double.parseDouble(dataDTO.getXpstatus());
                dataDTO.setType(type);
                if (type == 1) {
                    daiList.add(dataDTO);
                    continue;
                }
                if (type == 4) {
                    yiList.add(dataDTO);
                    continue;
                }
                guoList.add(dataDTO);
            }
            map.put("dai", daiList);
            map.put("yi", yiList);
            map.put("guo", guoList);
            //弹窗
            showChooseCouponView(map);
        } else {
            showToast("没有可用的优惠券");
        }
    }

    /**
     * Presenter callback carrying the looked-up coupon together with the values of the request.
     * The popup is updated and dismissed before the duplicate check, so a repeated code still
     * closes it. The new entry uses pay_money for both je and ssje, with no clamp to shengyu.
     */
    @Override
    public void showCouponInfo(SYCouponInfoEntity data, String couponCode, double pay_money, String tradeTypeCode, String tradeTypeName) {
        if (data != null && data.getStatus() == 1 && data.getData() != null) {
            couponPopup.update(1, data.getData().getZj_syje());
            couponPopup.dismiss();
            if (coupons.contains(couponCode)) {
                baseShowToast("该优惠券已使用");
                return;
            }
            coupons.add(couponCode);
            payList.add(new SYPayMethodEntity(
                    tradeTypeCode
                    , tradeTypeName
                    , pay_money
                    , pay_money
                    , ""
                    , couponCode
            ));
            payMethodAdapter.notifyDataSetChanged();

            jisaunJe();
        } else {
            showToast(data.getMessage());
        }
    }

    @Override
    public void showCouponFail(String message) {

        showToast(message);
    }

    /**
     * Answer to verifyVipPwd from the member card popup; only a successful verification adds the
     * entry through addPalyItem.
     */
    @Override
    public void verify(Boolean isSuccess, String message) {
        if (isSuccess) {
            addPalyItem();
        } else {
            showToast(message);
        }

    }

    /**
     * Adds or merges a member card entry using the amount typed in vipPopup. je is clamped to
     * shengyu, while ssje keeps the full input. For example, shengyu 50 and input 80 give je 50
     * and ssje 80, and jisaunJe then leaves shengyu at -30. The card's vip code goes into the
     * coupon code field. A zero amount only closes the popup.
     */
    private void addPalyItem() {
        double inputMoney = vipPopup.getInputMoney();
        if (inputMoney != 0) {
            //判断金额是否大于剩余金额
            double jeMoney = inputMoney;
            // Clamping je keeps the amount booked against the order within what is owed, while
            // ssje still records the amount actually handed over.
            if (jeMoney > shengyu) {
                jeMoney = shengyu;
            }

            boolean flag = false;
            if (payList.size() > 0) {
                for (int i = 0; i < payList.size(); i++) {
                    SYPayMethodEntity methodEntity = payList.get(i);
                    // Every entry with the same trade code gets the amounts added, using
                    // BigDecimal so that, for example, 0.1 + 0.2 becomes exactly 0.3 rather than
                    // 0.30000000000000004.
                    if (methodEntity.getPathMethodCode().equals(cBean.getTrade_type_code())) {
                        double je = BigDecimal.valueOf(methodEntity.getJe()).add(BigDecimal.valueOf(jeMoney)).doubleValue();
                        double ssje = BigDecimal.valueOf(methodEntity.getSsje()).add(BigDecimal.valueOf(inputMoney)).doubleValue();
                        methodEntity.setJe(je);
                        methodEntity.setSsje(ssje);
                        flag = true;
                    }
                }
            }
            if (!flag) {
                SYPayMethodEntity methodEntity;
                // A negative clamped amount, as with a negative total, makes both je and ssje take
                // the raw input instead.
                if (jeMoney < 0) {
                    methodEntity = new SYPayMethodEntity(
                            cBean.getTrade_type_code()
                            , cBean.getTrade_type_name()
                            , inputMoney
                            , inputMoney
                            , ""
                            , vipCard.getVip_code()
                    );
                } else {
                    methodEntity = new SYPayMethodEntity(
                            cBean.getTrade_type_code()
                            , cBean.getTrade_type_name()
                            , jeMoney
                            , inputMoney
                            , ""
                            , vipCard.getVip_code()
                    );
                }
                payList.add(methodEntity);
            }

            payMethodAdapter.notifyDataSetChanged();

            jisaunJe();
        }
        vipPopup.dismiss();
        // Clearing cBean here means a later submitPayOrder adds no wwsb_dm or settlement_cate from
        // it.
        cBean = null;
    }

    /**
     * pay_money of the last element of "payments"; its absolute value is the amount sent in
     * returnPay.
     */
    private Double sqb_pay_money;
    /**
     * Set once a third-party payment has been started or has succeeded; onItemClick then refuses a
     * second third-party kind, and showSubmitSuccess calls editOrderState.
     */
    private boolean isSqbPay = false;

    /**
     * Result of the interim upload, used by both the submit button path and sqbPayUpload. On
     * status "1" it stores the order code and hands the scanned code plus that order code to the
     * payment dialog. With type 1 it then sends returnPay, with pay_type "sub_allinpay" for 6000
     * or 971 and "wechat" otherwise, and the amount as the absolute value of sqb_pay_money (-35.5
     * is sent as "35.5").
     */
    @Override
    public void showSubmitOrderSuccess(PayUploadErrorBean data) {
        LogUtils.i("showSubmitOrderSuccess");
        if (data != null) {
            // Here status is compared as a string, unlike the int status checks in the other
            // callbacks.
            if ("1".equals(data.getStatus())) {
                PayUploadErrorBean.DataBean dataDTO = data.getData();
                if (dataDTO != null) {
                    errorDjbh = dataDTO.getDjbh();
                    if (sqbPayDialog != null) {
                        sqbPayDialog.setPayCode(sqbPayCode, errorDjbh);
                    }
                    if (type == 1 && details != null && details.size() > 0) {
                        LogUtils.i(Math.abs(sqb_pay_money) + "returnPay");
                        String pay_type = "";
                        if ("6000".equals(sqb_trade_type_code) || "971".equals(sqb_trade_type_code)) {
                            pay_type = "sub_allinpay";
                        } else {
                            pay_type = "wechat";
                        }
                        mPresenter.returnPay(UserManager.getSYUserShopCode(), "wx_zfb_fk",
                                pay_type,
                                errorDjbh, record.getString("old_record_code")
                                , "", Math.abs(sqb_pay_money) + "", record.getString("guide_user_code"), details.toJSONString());
                    }
                }
            } else {
                //弹窗提示给他错误信息
                refreshTijiao();
                ToastUtils.showShort(data.getMessage());
            }
        } else {
            refreshTijiao();
        }
    }

    /**
     * The null check lets a late presenter callback run when the bound view field is not set.
     */
    private void refreshTijiao() {
        if (tvTijiao != null) {
            tvTijiao.setEnabled(true);
        }
    }

    /**
     * Searches the loaded payment kinds by trade code; a null code or no match returns null.
     */
    private PayTypeEntity.DataDTOX.DataDTO findPayType(String code) {
        for (PayTypeEntity.DataDTOX.DataDTO d : adapter.getData()) {
            if (code != null && code.equals(d.getTrade_type_code())) {
                return d;
            }
        }
        return null;
    }

    /**
     * Result of saveDeposit. Here data.getData() is the order code string itself; otherwise this
     * matches the success steps of showSubmitSuccess without the follow-up requests.
     */
    @Override
    public void showSaveDeposit(DepositSaveBean data) {
        if (data != null) {
            if (data.getStatus() == 1 && data.getData() != null) {
                LogUtils.i("提交小票成功");
                //跳转结算成功
                Intent intent = new Intent(this, ConfirmationReceiptSuccessActivity.class);
                String recordCode = data.getData();
                if (TextUtils.isEmpty(recordCode)) {
                    ToastUtils.showShort("参数异常!  " + data.getMessage());
                    return;
                }
                intent.putExtra("recordCode", recordCode);

                startActivity(intent);

                Intent intent1 = new Intent();
                intent1.putExtra("order", data.getData());
                setResult(RESULT_OK, intent1);
                finish();
            } else {
                showToast(data.getMessage());
            }
        } else {
            showToast("提交小票失败");
        }
    }

    /**
     * Runs after returnPay in the type 1 third-party path and chooses between deposit save and
     * normal submit with the same rule as the submit button.
     */
    @Override
    public void showReturnPay(FormNullEntity data) {
        if (data.getStatus() == 1) {
            if (isDeposit == 1) {
                if (deposit_money != 0) {
                    submitPayOrder();
                } else {
                    saveDeposit();
                }
            } else {
                submitPayOrder();
            }
        } else {
            ToastUtils.showShort(data.getMessage());
            refreshTijiao();
        }
    }

    /**
     * Answer to a scanned coupon lookup. It fills the coupon's money into the open coupon popup; a
     * blank money string leaves the amount as it was.
     */
    @Override
    public void showCouponInfo(CouponInfoBean data, String couponCode) {
        if (couponPopup != null) {
            String money = data.getData().getCoupon().getMoney();
            if (!TextUtils.isEmpty(money)) {
                couponPopup.setInputMoney(Double.parseDouble(money));
            }
        }
    }


    /**
     * Saves the entries as a deposit order. It requires at least one entry and shengyu at or below
     * 0. Each entry is sent under two key sets (trade_type_code/money/integral/remark/coupon_code
     * and jsdm/je/jf/bz/dm), with integral and jf both the running points total. The body wraps
     * record, jsmx and spmx into one JSON object.
     */
    private void saveDeposit() {
        if (payList.size() > 0 && shengyu <= 0) {
            JSONArray array = new JSONArray();
            double montotal = 0d;
            for (int i = 0; i < payList.size(); i++) {
                JSONObject jb = new JSONObject();
                SYPayMethodEntity methodEntity = payList.get(i);
                jb.put("trade_type_code", methodEntity.getPathMethodCode());
                jb.put("pay_money", methodEntity.getSsje());
                jb.put("money", methodEntity.getJe());
                jb.put("coupon_code", methodEntity.getCoupon_code() == null ? "" : methodEntity.getCoupon_code());
                montotal = montotal + methodEntity.getJf();
                jb.put("integral", montotal + "");
                jb.put("je1", 0);
                jb.put("remark", methodEntity.getRemark());
                jb.put("jsdm", methodEntity.getPathMethodCode());
                jb.put("je", methodEntity.getJe());
                jb.put("jf", montotal + "");
                jb.put("bz", methodEntity.getRemark());
                jb.put("dm", methodEntity.getCoupon_code());
                array.add(jb);
            }
            if (shengyu != 0) {
                record.put("change_money", -shengyu + "");
                record.put("charge_money", -shengyu + "");
            }
            JSONObject jb = new JSONObject();
            jb.put("record", record);
            jb.put("jsmx", array);
            jb.put("spmx", details);
            mPresenter.saveDeposit(jb.toJSONString());
        } else {
            showToast("请检查收款情况");
        }
    }

    /**
     * 提交订单
     */
    private void submitPayOrder() {
        // The loading indicator is shown before the checks, so the rejected branch hides it again.
        baseShowLoading("");
        // Submission needs at least one entry and nothing left owing; overpayment (negative
        // shengyu) is allowed and becomes change.
        if (payList.size() > 0 && shengyu <= 0) {
            LogUtils.i("提交小票=======");
            JSONArray array = new JSONArray();
            for (int i = 0; i < payList.size(); i++) {
                JSONObject jb = new JSONObject();
                SYPayMethodEntity methodEntity = payList.get(i);
                String trade_type_code = methodEntity.getPathMethodCode();
                jb.put("trade_type_code", trade_type_code);
                // Each entry sends its own certificate id, which is null for entries outside the
                // payDouyin flow.
                jb.put("certificate_id", methodEntity.getCertificate_id());
                double ssje = methodEntity.getSsje();
                LogUtils.i("===ssje===" + ssje);
                jb.put("pay_money", ssje);
                double je = methodEntity.getJe();
                jb.put("money", je);
                jb.put("coupon_code", methodEntity.getCoupon_code() == null ? "" : methodEntity.getCoupon_code());
                double jf = methodEntity.getJf();
                // Unlike the other uploads, integral here is per entry. Its sign follows je (je
                // -20 with jf 10 sends "-10.0"), and trade code "2000" sends 0 points.
                if (je < 0) {
                    jf = -jf;
                }
                if ("2000".equals(trade_type_code)) {
                    jf = 0;
                }
                jb.put("integral", jf + "");
                jb.put("je1", 0);
                jb.put("remark", methodEntity.getRemark());
                // cBean is whichever kind was handled last, so its wwsb_dm and settlement_cate are
                // written onto every entry, not only the matching one.
                if (cBean != null) {
                    jb.put("wwsb_dm", cBean.getWwsb_dm());
                    jb.put("settlement_cate", cBean.getSettlement_cate());
                }
                array.add(jb);
            }

            // Reusing the interim order code ties the final submit to the order the third-party
            // payment was taken against.
            if (!TextUtils.isEmpty(errorDjbh)) {
                record.put("record_code", errorDjbh);
            }
            // Any SXSY entry sets xslx to "9990" on the whole record; the loop stops at the first
            // match.
            for (SYPayMethodEntity methodEntity : payList) {
                if ("SXSY".equals(methodEntity.getPathMethodCode())) {
                    record.put("xslx", "9990");
                    break;
                }
            }
            LogUtils.i("===剩余金额===" + shengyu);
            LogUtils.i(record.toJSONString());
            // Same change rule as the other uploads: shengyu -12.5 is sent as "12.5".
            if (shengyu != 0) {
                record.put("change_money", -shengyu + "");
                record.put("charge_money", -shengyu + "");
            }
            mPresenter.submit(record.toJSONString(), details.toJSONString(), array.toJSONString());
        } else {
            baseHideLoading();
            showToast("请检查收款情况");
        }
    }

    @Override
    public SYConfirmationOrderListPersenter initPresenter() {
        return new SYConfirmationOrderListPersenter();
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_confirmation_receipt;
    }

    @Override
    public void showToast(String message) {
        baseShowToast(message);
    }

    /**
     * Skips showing the dialog once the activity is finishing, which prevents a late callback from
     * opening one on a closing window.
     */
    @Override
    public void showLoading(String type) {
        if (!isFinishing()) {
            baseShowLoading(type);
        }
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    /**
     * Appends the returned kinds to the grid; it does not replace any already shown.
     */
    @Override
    public void showPayTypeList(PayTypeEntity data) {
        if (data != null && data.getData() != null && data.getData().getData() != null) {
            adapter.addData(data.getData().getData());
        }
    }

    /**
     * Generic amount popup used for cash, SXSY and any kind not matched in onItemClick. The guard
     * blocks it only when a positive total is already covered, so orders with a zero or negative
     * total can still add entries. zl falls back to 0 when getZl is not an integer.
     */
    private void moneyPay(PayTypeEntity.DataDTOX.DataDTO cBean) {
        if (totalMoney > 0 && shengyu <= 0) {
            baseShowToast("金额已满足当前订单");
            return;
        }
        int zl = 0;
        try {
            zl = Integer.parseInt(cBean.getZl());
        } catch (Exception e) {
            e.printStackTrace();
        }
        editPopup = (MoneyPayPopuWindown) new XPopup.Builder(this).asCustom(new MoneyPayPopuWindown(this, shengyu, zl, cBean.getTrade_type_name()));
        editPopup.setEnsure(new MoneyPayPopuWindown.OnEnsureClick() {
            @Override
            public void onClick(double inputMoney, String remark) {
                // Zero input is ignored. Otherwise je is clamped to shengyu and ssje keeps the
                // full input. For example, shengyu 70 and 100 in cash give je 70 and ssje 100, so
                // jisaunJe leaves shengyu -30 and tvZhaolin shows ¥30.00.
                if (inputMoney == 0) {
                    return;
                }
                double jeMoney = inputMoney;
                //判断金额是否大于剩余金额
                if (jeMoney > shengyu) {
                    jeMoney = shengyu;
                }
                boolean isExists = false;
                if (payList.size() > 0) {
                    for (int i = 0; i < payList.size(); i++) {
                        SYPayMethodEntity methodEntity = payList.get(i);
                        if (methodEntity.getPathMethodCode().equals(cBean.getTrade_type_code())) {
                            double je = BigDecimal.valueOf(methodEntity.getJe()).add(BigDecimal.valueOf(jeMoney)).doubleValue();
                            double ssje = BigDecimal.valueOf(methodEntity.getSsje()).add(BigDecimal.valueOf(inputMoney)).doubleValue();
                            methodEntity.setJe(je);
                            methodEntity.setSsje(ssje);
                            isExists = true;
                        }
                    }
                }
                if (!isExists) {
                    SYPayMethodEntity methodEntity;
                    if (jeMoney < 0) {
                        methodEntity = new SYPayMethodEntity(
                                cBean.getTrade_type_code()
                                , cBean.getTrade_type_name()
                                , inputMoney
                                , inputMoney
                                , remark
                                , ""
                        );
                    } else {
                        methodEntity = new SYPayMethodEntity(
                                cBean.getTrade_type_code()
                                , cBean.getTrade_type_name()
                                , jeMoney
                                , inputMoney
                                , remark
                                , ""
                        );
                    }

                    payList.add(methodEntity);
                }

                payMethodAdapter.notifyDataSetChanged();
                jisaunJe();
            }
        });
        editPopup.show();
    }

    /**
     * cBean is set before the guard, so it changes even when the popup is refused. The password
     * button goes through verifyVipPwd and then verify. onClickCode calls addPalyItem at once,
     * without that server check.
     */
    private void vipCardPay(PayTypeEntity.DataDTOX.DataDTO cBean) {
        this.cBean = cBean;
        if (totalMoney > 0 && shengyu <= 0) {
            baseShowToast("金额已满足当前订单");
            return;
        }

        vipPopup = (VIPCardPayPopupWindow) new XPopup.Builder(this).asCustom(new VIPCardPayPopupWindow(this, shengyu, vipCard));
        vipPopup.setEnsure(new VIPCardPayPopupWindow.OnEnsureClick() {
            @Override
            public void onClick(double inputMoney, String password) {
                mPresenter.verifyVipPwd(vipCard.getVip_code(), password, UserManager.getSYUserShopCode(), inputMoney + "");
            }

            @Override
            public void onClickCode(double inputMoney) {
                addPalyItem();
            }
        });
        vipPopup.show();
    }

    /**
     * Coupon entry popup. Confirm sends getCzkInfo with the remaining amount, record and details;
     * scan opens the camera under REQUEST_CODE_SCAN; select loads the member's coupons for
     * showCouponList. Entries are added only later, in the showCouponInfo callback.
     */
    private void couponPay(PayTypeEntity.DataDTOX.DataDTO cBean) {
        if (totalMoney > 0 && shengyu <= 0) {
            baseShowToast("金额已满足当前订单");
            return;
        }

        couponPopup = (CouponPayPopupWindow) new XPopup.Builder(this).asCustom(new CouponPayPopupWindow(this, shengyu, vipCard));
        couponPopup.setOnSureClickListener(new CouponPayPopupWindow.OnEnsureClick() {

            @Override
            public void onClick(String couponCode, double inputMoney, int inputType) {
                LogUtils.i("=====cBean.getTrade_type_code()====" + cBean.getTrade_type_code());
                //获取券信息
                mPresenter.getCzkInfo(couponCode, UserManager.getSYUserShopCode(), vipCard.getVip_code(),
                        shengyu + "", record.toJSONString(), details.toJSONString(), cBean.getTrade_type_code(),
                        "1", "lq", inputMoney, cBean.getTrade_type_name(), "");

            }
        });
        couponPopup.setOnScanClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //扫描叠加
                prepareScan();
            }
        });
        couponPopup.setOnSelectClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转选择页面
                mPresenter.getCouponList(vipCard.getVip_code(), vipCard.getCustomer_sn(), "");
            }
        });
        couponPopup.show();
    }

    /**
     * 选择优惠券
     *
     * @param data
     */
    private void showChooseCouponView(HashMap<String, List<SYCouponEntity.DataDTOX.DataDTO>> data) {
        BottomChooseCouponPopuWindow popuWindow = (BottomChooseCouponPopuWindow) new XPopup.Builder(this).asCustom(new BottomChooseCouponPopuWindow(this, data, "1"));
        popuWindow.setOnEnsureClick(new BottomChooseCouponPopuWindow.OnEnsureClick() {
            @Override
            public void onClick(String coupon_code, double dk_je, String remark) {
                couponPopup.setCouponCode(coupon_code);
                couponPopup.setInputMoney(dk_je);
            }
        });
        popuWindow.show();
    }

    /**
     * 扫描条形码
     */
    private void prepareScan() {
        //判断相机权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            PermissionPopuWindown permissionWindow = (PermissionPopuWindown) new XPopup.Builder(this).asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            permissionWindow.setYesOnClickListener(v -> {
                startScan(CamActivity.class, "扫描条形码", false);
                permissionWindow.dismiss();
            });
            permissionWindow.show();
        } else {
            startScan(CamActivity.class, "扫描条形码", false);
        }
    }

    /**
     * The request code passed here routes the scanned text to couponPopup in onActivityResult.
     */
    private void startScan(Class<?> cls, String title, boolean isContinuousScan) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(SyConfirmationReceiptActivity.this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(SyConfirmationReceiptActivity.this, cls);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_IS_CONTINUOUS, isContinuousScan);
        ActivityCompat.startActivityForResult(SyConfirmationReceiptActivity.this, intent, REQUEST_CODE_SCAN, options.toBundle());
    }

    /**
     * Appends an entry for the whole current shengyu and uploads all entries as an interim order;
     * the answer arrives in showSubmitOrderSuccess. jisaunJe is not called, so shengyu keeps its
     * old value until paySuccess sets it to 0. Entries with code "1000" are uploaded once only,
     * and every uploaded entry gets wwsb_dm and settlement_cate from the given kind.
     */
    private void sqbPayUpload(PayTypeEntity.DataDTOX.DataDTO cBean) {
        payList.add(new SYPayMethodEntity(
                cBean.getTrade_type_code()
                , cBean.getTrade_type_name()
                , shengyu
                , shengyu
                , ""
                , ""
        ));
        if (payList.size() > 0) {
            JSONArray array = new JSONArray();
            double montotal = 0d;
            boolean has1000 = false;
            for (int i = 0; i < payList.size(); i++) {
                SYPayMethodEntity methodEntity = payList.get(i);
                String code = methodEntity.getPathMethodCode();
                if ("1000".equals(code)) {
                    if (has1000) {//手刷只上传一次
                        continue;
                    }
                    has1000 = true;
                }
                JSONObject jb = new JSONObject();
                jb.put("trade_type_code", code);
                jb.put("pay_money", methodEntity.getSsje());
                jb.put("money", methodEntity.getJe());
                jb.put("coupon_code", methodEntity.getCoupon_code() == null ? "" : methodEntity.getCoupon_code());
                // Running total again, so each element carries the points of all entries up to and
                // including it.
                montotal = montotal + methodEntity.getJf();
                jb.put("integral", montotal + "");
                jb.put("je1", 0);
                jb.put("remark", methodEntity.getRemark());

                jb.put("wwsb_dm", cBean.getWwsb_dm());
                jb.put("settlement_cate", cBean.getSettlement_cate());
                array.add(jb);
            }

            mPresenter.submitOrderError(record.toJSONString(), details.toJSONString(), array.toJSONString());
        } else {
            showToast("请检查收款情况");
        }
    }

    /**
     * Entry flow for certificate coupons. Besides the covered-amount guard, any shengyu at or
     * below 0 is refused, so negative-total orders cannot use it. The goods codes of the line
     * items are joined with commas, skipping empty ones, and each item also gets xuhao and
     * price_init before details is passed to the popup.
     */
    private void payDouyin(PayTypeEntity.DataDTOX.DataDTO cBean) {
        this.cBean = cBean;
        //打开抖音
        if (totalMoney > 0 && shengyu <= 0) {
            baseShowToast("金额已满足当前订单");
            return;
        }
        if (shengyu <= 0) {
            baseShowToast("不能使用抖音劵结算");
            return;
        }
        StringBuilder goods_codes = new StringBuilder();
        for (int i = 0; i < details.size(); i++) {
            JSONObject object = details.getJSONObject(i);
            object.put("xuhao", object.get("detail_index"));
            object.put("price_init", object.get("price"));
            String goods_code = (String) object.get("goods_code");
            if (goods_code == null || goods_code.isEmpty()) {
                continue;
            }
            if (goods_codes.length() > 0) {
                goods_codes.append(",");
            }
            goods_codes.append(goods_code);
        }
        douyinPopup = (SYDouyinPopupWindow) new XPopup.Builder(this).asCustom(new SYDouyinPopupWindow(this, vipCard, shengyu, details.toJSONString(), goods_codes.toString()));
        douyinPopup.setEnsure(new SYDouyinPopupWindow.OnEnsureClick() {
            @Override
            public void onClick(double inputMoney, String order_id, String certificate_id) {
                LogUtils.i("==抖音抵扣==" + inputMoney + "===" + order_id + "====" + certificate_id);
                SyConfirmationReceiptActivity.this.certificate_id = certificate_id;
                //调用验券接口
                verifyDouyin(certificate_id);
                if (inputMoney == 0) {
                    return;
                }
                //判断金额是否大于剩余金额 金额大于剩余金额 提示
                double jeMoney = inputMoney;
                // A coupon worth more than shengyu needs confirmation. On confirm, je is clamped
                // to shengyu and ssje keeps the coupon value. For example, shengyu 40 and coupon
                // 50 give je 40 and ssje 50, so shengyu becomes -10.
                if (inputMoney > shengyu) {
                    AlertPopuWindow alertPopuWindow = (AlertPopuWindow) new XPopup.Builder(SyConfirmationReceiptActivity.this).asCustom(new AlertPopuWindow(SyConfirmationReceiptActivity.this, "提示", "劵金额大于待付金额，请确认是否继续支付？", "确定", "取消"));
                    alertPopuWindow.setOnSureClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            double payMoney = inputMoney > shengyu ? shengyu : inputMoney;
                            boolean isExists = false;
                            if (payList.size() > 0) {
                                for (int i = 0; i < payList.size(); i++) {
                                    SYPayMethodEntity methodEntity = payList.get(i);
                                    if (methodEntity.getPathMethodCode().equals(SyConfirmationReceiptActivity.this.cBean.getTrade_type_code())) {
                                        // An entry with the same trade code and the same
                                        // certificate id is left unchanged, so confirming one
                                        // certificate twice does not add its value twice.
                                        if (methodEntity.getCertificate_id().equals(certificate_id)) {
                                            isExists = true;
                                        } else {
                                            double je = BigDecimal.valueOf(methodEntity.getJe()).add(BigDecimal.valueOf(payMoney)).doubleValue();
                                            double ssje = BigDecimal.valueOf(methodEntity.getSsje()).add(BigDecimal.valueOf(inputMoney)).doubleValue();
                                            methodEntity.setJe(je);
                                            methodEntity.setSsje(ssje);
                                            isExists = true;
                                        }
                                    }
                                }
                            }
                            if (!isExists) {
                                SYPayMethodEntity methodEntity;
                                if (payMoney < 0) {
                                    methodEntity = new SYPayMethodEntity(cBean.getTrade_type_code(), cBean.getTrade_type_name(), inputMoney, payMoney, "抖音劵:" + order_id, "");
                                } else {
                                    methodEntity = new SYPayMethodEntity(cBean.getTrade_type_code(), cBean.getTrade_type_name(), payMoney, payMoney, "抖音劵:" + order_id, "");
                                }
                                methodEntity.setCertificate_id(certificate_id);
                                payList.add(methodEntity);
                            }
                            payMethodAdapter.notifyDataSetChanged();
                            jisaunJe();
                        }
                    });
                    alertPopuWindow.setOnCancelClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    alertPopuWindow.show();
                } else {
                    if (inputMoney > shengyu) {
                        jeMoney = shengyu;
                    }
                    boolean isExists = false;
                    if (payList.size() > 0) {
                        for (int i = 0; i < payList.size(); i++) {
                            SYPayMethodEntity methodEntity = payList.get(i);
                            if (methodEntity.getPathMethodCode().equals(SyConfirmationReceiptActivity.this.cBean.getTrade_type_code())) {
                                if (methodEntity.getCertificate_id().equals(certificate_id)) {
                                    isExists = true;
                                } else {
                                    double je = BigDecimal.valueOf(methodEntity.getJe()).add(BigDecimal.valueOf(jeMoney)).doubleValue();
                                    double ssje = BigDecimal.valueOf(methodEntity.getSsje()).add(BigDecimal.valueOf(inputMoney)).doubleValue();
                                    methodEntity.setJe(je);
                                    methodEntity.setSsje(ssje);
                                    isExists = true;
                                }
                            }
                        }
                    }
                    if (!isExists) {
                        SYPayMethodEntity methodEntity;
                        if (jeMoney < 0) {
                            methodEntity = new SYPayMethodEntity(cBean.getTrade_type_code(), cBean.getTrade_type_name(), inputMoney, inputMoney, "抖音劵:" + order_id, "");
                        } else {
                            methodEntity = new SYPayMethodEntity(cBean.getTrade_type_code(), cBean.getTrade_type_name(), jeMoney, inputMoney, "抖音劵:" + order_id, "");
                        }
                        methodEntity.setCertificate_id(certificate_id);
                        payList.add(methodEntity);
                    }

                    payMethodAdapter.notifyDataSetChanged();

                    jisaunJe();
                }
            }
        });
        douyinPopup.setOnScanClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //扫描抖音码
                prepareScanDyj();

            }
        });
        douyinPopup.show();
    }

    /**
     * Shows loading while the certificate is verified and hides it in both callbacks; a non-1
     * status only shows the server message and does not remove any entry.
     */
    private void verifyDouyin(String certificate_id) {
        baseShowLoading("");
        NetworkUtils.syDyVerify(certificate_id, new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity data) {
                baseHideLoading();
                if (data.getStatus() != 1) {
                    ToastUtils.showShort(data.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                baseHideLoading();
            }
        });
    }

    /**
     * Same permission pattern as prepareScan, but the result is routed to douyinPopup under
     * REQUEST_CODE_SCAN_DY.
     */
    private void prepareScanDyj() {
        //判断相机权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            PermissionPopuWindown permissionWindow = (PermissionPopuWindown) new XPopup.Builder(this).asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            permissionWindow.setYesOnClickListener(v -> {
                startScanDyj(CamActivity.class, "扫描抖音劵", false);
                permissionWindow.dismiss();
            });
            permissionWindow.show();
        } else {
            startScanDyj(CamActivity.class, "扫描抖音劵", false);
        }

    }

    /**
     * Same permission pattern again; the scanned payment code returns under REQUEST_CODE_SCAN_SQB
     * and starts sqbPayUpload.
     */
    private void prepareScanSqb() {
        //判断相机权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            PermissionPopuWindown permissionWindow = (PermissionPopuWindown) new XPopup.Builder(this).asCustom(new PermissionPopuWindown(this, "相机权限说明", "使用相机功能进行扫描操作，允许后才能使用扫描功能，否则无法使用?"));
            permissionWindow.setYesOnClickListener(v -> {
                startScanSqb(CamActivity.class, "扫描付款码", false);
                permissionWindow.dismiss();
            });
            permissionWindow.show();
        } else {
            startScanSqb(CamActivity.class, "扫描付款码", false);
        }
    }

    private void startScanDyj(Class<?> cls, String title, boolean isContinuousScan) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(SyConfirmationReceiptActivity.this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(SyConfirmationReceiptActivity.this, cls);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_IS_CONTINUOUS, isContinuousScan);
        ActivityCompat.startActivityForResult(SyConfirmationReceiptActivity.this, intent, REQUEST_CODE_SCAN_DY, options.toBundle());
    }

    private void startScanSqb(Class<?> cls, String title, boolean isContinuousScan) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(SyConfirmationReceiptActivity.this, R.anim.anim_enter, R.anim.anim_exit);
        Intent intent = new Intent(SyConfirmationReceiptActivity.this, cls);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_IS_CONTINUOUS, isContinuousScan);
        ActivityCompat.startActivityForResult(SyConfirmationReceiptActivity.this, intent, REQUEST_CODE_SCAN_SQB, options.toBundle());
    }

    /**
     * Opens the third-party payment dialog for the given kind with the current shengyu. Scanning a
     * customer code leads through onActivityResult to sqbPayUpload. On paySuccess the sound plays
     * and a success tip appears; when the tip closes, isSqbPay is set, shengyu is forced to 0 so
     * the submit check passes, and submitPayOrder runs.
     */
    private void showBottomSheetDialog(PayTypeEntity.DataDTOX.DataDTO cBean) {
        this.cBean = cBean;
        sqbPayDialog = (SYSqbPayPopupWindow) new XPopup.Builder(this).asCustom(
                new SYSqbPayPopupWindow(this, shengyu, record.getString("guide_user_code"), details.toJSONString(), cBean)
        );
        sqbPayDialog.setOnScanClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //扫描二维码付款
                prepareScanSqb();
            }
        });
        sqbPayDialog.setOnEnsureClick(new SYSqbPayPopupWindow.OnEnsureClick() {
            @Override
            public void paySuccess() {
                soundPool.play(soundID, 1, 1, 2, 0, 1);
                TipDialog.show("收款成功", WaitDialog.TYPE.SUCCESS).setDialogLifecycleCallback(new DialogLifecycleCallback<WaitDialog>() {
                    @Override
                    public void onDismiss(WaitDialog dialog) {
                        isSqbPay = true;
                        // shengyu is set directly instead of through jisaunJe, because the entry
                        // added in sqbPayUpload was appended without recalculating.
                        shengyu = 0;
                        submitPayOrder();
                    }
                });
            }

            @Override
            public void onClick(String code, String name, String je, String scanCode) {
            }
        });
        sqbPayDialog.show();
    }

    /**
     * 处理积分抵扣过来的数据
     *
     * @param integral
     * @param je
     */
    private void integralPay(String integral, String je) {
        double jeMoney = Double.parseDouble(je);
        double jfIntegral = Double.parseDouble(integral);
        LogUtils.i("抵扣金额========="+je+"  积分===="+integral+"  ======"+shengyu);
        // A zero amount adds nothing, although both strings were non-empty.
        if (jeMoney == 0) {
            return;
        }
        if (jeMoney > shengyu) {
            jeMoney = shengyu;
        }
        SYPayMethodEntity methodEntity;
        methodEntity = new SYPayMethodEntity(
                "2000"
                , "积分兑换"
                , jeMoney
                , Double.parseDouble(je)
                , "使用" + integral + "积分兑换" + NumberUtils.fromatDouble2(Double.parseDouble(je))
                , vipCard.getVip_code()
        );
        methodEntity.setJf(jfIntegral);
        payList.add(methodEntity);

        payMethodAdapter.notifyDataSetChanged();
        jisaunJe();
    }

    /**
     * Points popup for members. Confirm parses the amount and points, clamps je to shengyu and
     * merges by trade code. setJf runs only when a new entry is created, so a merged entry keeps
     * its earlier points.
     */
    private void showIntegral(PayTypeEntity.DataDTOX.DataDTO cBean) {
        this.cBean = cBean;
        if (totalMoney > 0 && shengyu <= 0) {
            baseShowToast("金额已满足当前订单");
            return;
        }
        for (int i = 0; i < details.size(); i++) {
            JSONObject object = details.getJSONObject(i);
            object.put("xuhao", object.get("detail_index"));
            object.put("price_init", object.get("price"));
        }
        VIPIntegralPopupWindow popupWindow = (VIPIntegralPopupWindow) new XPopup.Builder(this).asCustom(new VIPIntegralPopupWindow(this, vipCard, shengyu, details.toJSONString()));
        popupWindow.setOnConfirmListener(new VIPIntegralPopupWindow.OnConfirmListener() {
            @Override
            public void payIntegral(String money, String integrals) {
                LogUtils.i("==积分抵扣==" + money);
                double inputMoney = Double.parseDouble(money);
                double jeMoney = inputMoney;
                double jfIntegral = Double.parseDouble(integrals);
                if (jeMoney == 0) {
                    return;
                }
                //判断金额是否大于剩余金额
                if (jeMoney > shengyu) {
                    jeMoney = shengyu;
                }
                boolean isExists = false;
                if (payList.size() > 0) {
                    for (int i = 0; i < payList.size(); i++) {
                        SYPayMethodEntity methodEntity = payList.get(i);
                        if (methodEntity.getPathMethodCode().equals(SyConfirmationReceiptActivity.this.cBean.getTrade_type_code())) {
                            double je = BigDecimal.valueOf(methodEntity.getJe()).add(BigDecimal.valueOf(jeMoney)).doubleValue();
                            double ssje = BigDecimal.valueOf(methodEntity.getSsje()).add(BigDecimal.valueOf(inputMoney)).doubleValue();
                            methodEntity.setJe(je);
                            methodEntity.setSsje(ssje);
                            isExists = true;
                        }
                    }
                }
                if (!isExists) {
                    SYPayMethodEntity methodEntity;
                    if (jeMoney < 0) {
                        methodEntity = new SYPayMethodEntity(
                                SyConfirmationReceiptActivity.this.cBean.getTrade_type_code()
                                , SyConfirmationReceiptActivity.this.cBean.getTrade_type_name()
                                , inputMoney
                                , inputMoney
                                , ""
                                , vipCard.getVip_code()
                        );
                    } else {
                        methodEntity = new SYPayMethodEntity(
                                SyConfirmationReceiptActivity.this.cBean.getTrade_type_code()
                                , SyConfirmationReceiptActivity.this.cBean.getTrade_type_name()
                                , jeMoney
                                , inputMoney
                                , ""
                                , vipCard.getVip_code()
                        );
                    }
                    methodEntity.setJf(jfIntegral);
                    payList.add(methodEntity);
                }

                payMethodAdapter.notifyDataSetChanged();

                jisaunJe();
            }
        });
        popupWindow.show();
    }

    /**
     * Recomputes shengyu and the two labels from payList. shengyu is rounded through BigDecimal of
     * Double.toString, so 100 - 99.99 (0.010000000000005116 as a double) becomes 0.01. The labels
     * use the unrounded sum through CommonUtils.moneyEnd.
     */
    public void jisaunJe() {
        double ssje = 0;
        if (payList.size() > 0) {
            for (int i = 0; i < payList.size(); i++) {
                SYPayMethodEntity methodEntity = payList.get(i);
                ssje = ssje + methodEntity.getSsje();
            }
        }
        shengyu = totalMoney - ssje;//剩余金额
        BigDecimal shengyuBigDecimal = new BigDecimal(Double.toString(shengyu));
        shengyu = shengyuBigDecimal.setScale(2, RoundingMode.HALF_UP).doubleValue();
        tvShiShou.setText("¥" + NumberUtils.fromat2(CommonUtils.moneyEnd(ssje)));//实收
        tvZhaolin.setText("¥" + NumberUtils.fromat2(CommonUtils.moneyEnd((ssje - totalMoney))));//找零
        Log.e("TAG", "jisaunJe: shengyu" + shengyu);
    }

    /**
     * Routes a tapped kind. The order of the checks matters: "000" goes to cash first; then
     * settlement_cate "1" with wwsb_dm "004" or "010" opens the third-party dialog; then "1000";
     * then "3000"/"30001" for payDouyin; then SXSY; then the cate and method pairs; anything else
     * falls back to moneyPay.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        PayTypeEntity.DataDTOX.DataDTO data = this.adapter.getData().get(position);
        if ("000".equals(data.getTrade_type_code())) {
            moneyPay(data);
            return;
        }
        // With type 1 the third-party kinds are refused, and after one third-party payment
        // isSqbPay refuses another.
        if ("1".equals(data.getSettlement_cate()) && ("004".equals(data.getWwsb_dm()) || "010".equals(data.getWwsb_dm()))) {
            //收钱吧类，发起收款
            if (type == 1) {
                ToastUtils.showShort("不能使用收钱吧结算方式退款，请切换结算方式");
            } else {
                if (!isSqbPay) {
                    showBottomSheetDialog(data);
                } else {
                    ToastUtils.showShort("第三方支付只能使用一次");
                }
            }
            return;
        }
        // A "1000" kind whose settlement_cate is not "1" does nothing when tapped.
        if ("1000".equals(data.getTrade_type_code())) {
            //要判断是否收钱吧类型
            if (type == 1) {
                ToastUtils.showShort("不能使用收钱吧结算方式退款，请切换结算方式");
            } else {
                if ("1".equals(data.getSettlement_cate())) {
                    if (!isSqbPay) {
                        showBottomSheetDialog(data);
                    } else {
                        ToastUtils.showShort("第三方支付只能使用一次");
                    }
                }
            }
            return;
        }
        if ("3000".equals(data.getTrade_type_code()) || "30001".equals(data.getTrade_type_code())) {
            payDouyin(data);
            return;
        }
        if ("SXSY".equals(data.getTrade_type_code())) {
            if (TextUtils.isEmpty(credit_sale)) {
                ToastUtils.showShort("该结算方式不可用");
                return;
            }
            moneyPay(data);
            return;
        }

        String sourceType = data.getSettlement_cate();
        // Cate "3" is split by method: "vipczk" needs a member, "czk" does not, and "vipjf" needs
        // a member; cate "2" (coupons) also needs a member.
        if ("3".equals(sourceType) && "vipczk".equals(data.getMethod())) {//会员卡支付
            if (vipCard == null) {
                showToast("请先选择会员");
                return;
            }
            LogUtils.i(data.getTrade_type_code() + "========" + data.getTrade_type_name());
            vipCardPay(data);
        } else if ("3".equals(sourceType) && "czk".equals(data.getMethod())) {//储值卡支付
            storedValuePay(data);
        } else if ("2".equals(sourceType)) {//优惠券抵扣
            if (vipCard == null) {
                showToast("请先选择会员");
                return;
            }
            couponPay(data);
        } else if ("3".equals(sourceType) && "vipjf".equals(data.getMethod())) {//积分抵扣
            if (vipCard == null) {
                showToast("请先选择会员");
                return;
            }
            showIntegral(data);
        } else {
            moneyPay(data);
        }

    }

    /**
     * 储值卡支付
     *
     * @param cBean
     */
    private void storedValuePay(PayTypeEntity.DataDTOX.DataDTO cBean) {
        this.cBean = cBean;
        VIPStoredValuePopupWindow popupWindow = (VIPStoredValuePopupWindow) new XPopup.Builder(this).asCustom(new VIPStoredValuePopupWindow(this, vipCard, shengyu, details.toJSONString()));
        popupWindow.setOnConfirmListener(new VIPStoredValuePopupWindow.OnConfirmListener() {
            @Override
            public void payStoredValue(String money, String password) {
                LogUtils.i("==储值卡支付==" + money);
                double inputMoney = Double.parseDouble(money);
                double jeMoney = inputMoney;
                if (jeMoney == 0) {
                    return;
                }
                //判断金额是否大于剩余金额
                if (jeMoney > shengyu) {
                    jeMoney = shengyu;
                }
                boolean isExists = false;
                if (payList.size() > 0) {
                    for (int i = 0; i < payList.size(); i++) {
                        SYPayMethodEntity methodEntity = payList.get(i);
                        if (methodEntity.getPathMethodCode().equals(SyConfirmationReceiptActivity.this.cBean.getTrade_type_code())) {
                            double je = BigDecimal.valueOf(methodEntity.getJe()).add(BigDecimal.valueOf(jeMoney)).doubleValue();
                            double ssje = BigDecimal.valueOf(methodEntity.getSsje()).add(BigDecimal.valueOf(inputMoney)).doubleValue();
                            methodEntity.setJe(je);
                            methodEntity.setSsje(ssje);
                            isExists = true;
                        }
                    }
                }
                if (!isExists) {
                    SYPayMethodEntity methodEntity;
                    if (jeMoney < 0) {
                        methodEntity = new SYPayMethodEntity(
                                SyConfirmationReceiptActivity.this.cBean.getTrade_type_code()
                                , SyConfirmationReceiptActivity.this.cBean.getTrade_type_name()
                                , inputMoney
                                , inputMoney
                                , "储值卡消费 " + money
                                , password
                        );
                    } else {
                        methodEntity = new SYPayMethodEntity(
                                SyConfirmationReceiptActivity.this.cBean.getTrade_type_code()
                                , SyConfirmationReceiptActivity.this.cBean.getTrade_type_name()
                                , jeMoney
                                , inputMoney
                                , "储值卡消费 " + money
                                , password
                        );
                    }
                    payList.add(methodEntity);
                }

                payMethodAdapter.notifyDataSetChanged();

                jisaunJe();
            }
        });
        popupWindow.show();
    }

    /**
     * Deletes the tapped entry. Any certificate on it is sent for cancellation first. "096"
     * deposit entries and "2000" points entries are refused with a toast. Otherwise the entry's
     * coupon code is freed for reuse and jisaunJe recalculates shengyu.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        SYPayMethodEntity methodEntity = payMethodAdapter.getData().get(position);
        //清除抖音劵
        String cert_id = methodEntity.getCertificate_id();
        if (!TextUtils.isEmpty(cert_id)) {
            cancelDouyin(cert_id);
        }
        String couponCode = methodEntity.getCoupon_code();
        String tradeTypeCode = methodEntity.getPathMethodCode();
        if ("096".equals(tradeTypeCode)) {
            ToastUtils.showShort("取货订金单不能删除");
            return;
        }
        if ("2000".equals(tradeTypeCode)) {
            ToastUtils.showShort("不能删除积分兑换支付方式");
            return;
        }
        coupons.remove(couponCode);
        // The bounds check covers a position that no longer exists in payList.
        if (payList.size() > position) {
            payList.remove(position);
        }

        payMethodAdapter.notifyDataSetChanged();

        jisaunJe();
    }

    /**
     * Cancels a certificate on the server; loading is hidden in both callbacks, and a non-1 status
     * only shows the message.
     */
    private void cancelDouyin(String certificate_id) {
        baseShowLoading("");
        NetworkUtils.syDyCancel(certificate_id, new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity data) {
                baseHideLoading();
                if (data.getStatus() != 1) {
                    ToastUtils.showShort(data.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                baseHideLoading();
            }
        });
    }

    /**
     * Routes scan results by request code. Coupon scans fill couponPopup and request getCouponInfo
     * with the member's code and phone. Certificate scans go into douyinPopup with the flag true.
     * Payment scans must be numeric and then upload through sqbPayUpload using the kind held by
     * sqbPayDialog. A cancelled scan or null data does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN) {
            if (data != null) {
                String result = CameraScan.parseScanResult(data);
                LogUtils.i("========" + result);

                if (couponPopup != null) {
                    couponPopup.setCouponCode(result);
                    //校验券码
                    mPresenter.getCouponInfo(result, vipCard.getVip_code(), vipCard.getTel(), "lq", "");
                }
            }

        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN_DY) {
            if (data != null) {
                String result = CameraScan.parseScanResult(data);
                LogUtils.i("========");
                if (douyinPopup != null) {
                    douyinPopup.setCouponCode(result, true);
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN_SQB) {
            if (data != null) {
                String result = CameraScan.parseScanResult(data);
                sqbPayCode = result;
                // A non-numeric scan only shows a toast; nothing is uploaded and no entry is
                // added.
                if (NumberUtils.isNumeric(sqbPayCode)) {//顾客的支付码都是数字
                    if (sqbPayDialog != null) {
                        PayTypeEntity.DataDTOX.DataDTO dataDTO = sqbPayDialog.getDataDTO();
                        if (dataDTO != null) {
                            sqbPayUpload(dataDTO);
                        }
                    }
                } else {
                    ToastUtils.showShort("请扫描正确的支付码");
                }
            }
        }
    }
}
