/*
 * Takes an order prepared on an earlier screen, reads a payment code from a key-emitting scanner
 * and settles the order through the presenter, closing itself after 30 seconds. Startup parses the
 * record and details JSON, requests pay paths and computes the outstanding amount shengyu. A
 * numeric scan first uploads the record with its pay lines through submitOrderError. The bill
 * number returned drives onlinePay, and its success triggers the final submit. A successful submit
 * opens SelfSYPaySuccessActivity and finishes this screen. payList, shengyu, cBean, sqbPayCode and
 * errorDjbh carry state between these asynchronous callbacks.
 */
package com.galronex.f8laike.view.activity.zzsy;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.contract.ISYConfirmationOrderContract;
import com.galronex.f8laike.databinding.ActivitySelfSyonlinePayBinding;
import com.galronex.f8laike.entity.bean.CouponInfoBean;
import com.galronex.f8laike.entity.bean.DepositSaveBean;
import com.galronex.f8laike.entity.bean.PayUploadErrorBean;
import com.galronex.f8laike.entity.bean.SqbPaySuccessBean;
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
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SelfSYOnlinePayActivity extends XDBaseActivity<ISYConfirmationOrderContract.View, SYConfirmationOrderListPersenter> implements ISYConfirmationOrderContract.View {

    private ActivitySelfSyonlinePayBinding binding;
    /**
     * Amount and count strings taken unchanged from intent extras; jsje and syje are parsed as
     * doubles only when pay_type is "2".
     */
    private String jsje;
    private String syje;
    private String allJe;
    private String yhje;
    private String count;
    /**
     * Selects the flow: "2" adds a VIP card pay line and shows syje as the amount due, and any
     * other value shows jsje.
     */
    private String pay_type;
    /**
     * Order line details, sent as JSON with every upload and passed on to the success screen.
     */
    JSONArray details;
    /**
     * Record JSON built from the "record" extra and enriched here with zdr, pay_money and gid, and
     * later with record_code, xslx and the change fields.
     */
    JSONObject record;
    /**
     * Set only when the "vip" extra is present; the pay_type "2" path reads its vip code, so that
     * extra must come with it.
     */
    private SyVipListEntity.DataDTOX.DataDTO vipCard;

    @Override
    protected View getLayoutView() {
        binding = ActivitySelfSyonlinePayBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        Intent intent = getIntent();
        jsje = intent.getStringExtra("ZZSY_JSJE");
        syje = intent.getStringExtra("ZZSY_SYJE");
        allJe = intent.getStringExtra("ZZSY_ALLJE");
        yhje = intent.getStringExtra("ZZSY_YHJE");
        count = intent.getStringExtra("ZZSY_SP_NUM");
        pay_type = intent.getStringExtra("PAY_TYPE");

        // record and details are read as optional extras, but record is dereferenced below without
        // a check, so the caller must supply it.
        String recordStr = intent.getStringExtra("record");
        String detailsStr = intent.getStringExtra("details");
        Serializable vip = intent.getSerializableExtra("vip");
        if (vip != null) {
            vipCard = (SyVipListEntity.DataDTOX.DataDTO) vip;
        }

        if (recordStr != null) {
            record = JSONObject.parseObject(recordStr);
            UserInfoEntity userInfo = UserManager.getUserInfo();
            // Stamps the logged-in user name as zdr before any upload uses the record.
            record.put("zdr", CommonUtils.getString(userInfo.getEntity().getUserName()));
            LogUtils.json(record);
        }

        if (detailsStr != null) {
            details = JSONArray.parseArray(detailsStr);
            LogUtils.json(details);
        }

        // totalMoney must be set before jisaunJe, which subtracts paid lines from it; pay_money
        // holds the same value, and gid gives each opened screen a fresh random id.
        Double final_money = record.getDouble("final_money");
        totalMoney = CommonUtils.moneyEnd(final_money);
        record.put("pay_money", totalMoney);
        record.put("gid", UUID.randomUUID().toString());

        // The terminal id stays empty when no SY user data is loaded; the pay path reply arrives
        // later in showPayTypeList and sets cBean.
        String zdId = "";
        if (UserManager.getSYUserInfo() != null && UserManager.getSYUserInfo().getData() != null) {
            zdId = UserManager.getSYUserInfo().getData().getZd_id();
        }
        mPresenter.getPayTypeList(UserManager.getSYUserShopCode(), zdId, "", "");

        // Runs after totalMoney is known so that shengyu reflects the VIP line, if there is one.
        jisaunJe();

        initClick();
        startCountdown();
    }

    private void initClick() {
        // The amount due shows syje for the VIP flow and jsje otherwise, while the summary line
        // always quotes jsje and the item count.
        if ("2".equals(pay_type)) {
            binding.tvSelfJsje.setText(syje);
        } else {
            binding.tvSelfJsje.setText(jsje);
        }
        binding.tvPayInfo.setText("共" + count + "件，合计¥" + jsje);
        // Cancel just closes the screen; the countdown below does the same on timeout.
        binding.tvPayCancel.setOnClickListener(v -> finish());
    }

    private static final long TOTAL_MS = 30_000L; // 30 秒
    private CountDownTimer timer;
    /**
     * Cancels any earlier timer so a restart never leaves two timers closing the screen. It ticks
     * every second, and the division truncates: with 29,400 ms left the label reads 29s.
     */
    private final void startCountdown() {
        if (timer != null) timer.cancel();
        timer = new CountDownTimer(TOTAL_MS, 1_000L) {
            @Override public void onTick(long millisUntilFinished) {
                long sec = millisUntilFinished / 1000L;
                binding.tvPayCancel.setText("取消支付(" + sec + "s)"); // 每秒变化一次
            }
            @Override public void onFinish() {
                finish();
            }
        };
        timer.start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so they no longer touch the binding once the screen is gone.
        if (timer != null) { timer.cancel(); timer = null; }
    }


    @Override
    public int getLayoutId() {
        // Returns 0 while getLayoutView supplies the inflated binding root.
        return 0;
    }

    @Override
    public SYConfirmationOrderListPersenter initPresenter() {
        return new SYConfirmationOrderListPersenter();
    }

    @Override
    public void showLoading(String msg) {
        // The message argument is ignored; the base loader always gets empty text.
        baseShowLoading("");
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showPayTypeList(PayTypeEntity bean) {
        // Keeps the last pay path whose settlement_cate is "1" and whose wwsb_dm is "004" or
        // "010", overwriting earlier matches. With no match, cBean stays null and scans are not
        // sent.
        if (bean != null) {
            if (bean.getData() != null) {
                List<PayTypeEntity.DataDTOX.DataDTO> arrayPay = bean.getData().getData();
                if (arrayPay != null) {
                    for (PayTypeEntity.DataDTOX.DataDTO bean1 : arrayPay) {
                        // 取最后一个匹配的收款路径
                        if ("1".equals(bean1.getSettlement_cate()) && ("004".equals(bean1.getWwsb_dm()) || "010".equals(bean1.getWwsb_dm()))) {
                            cBean = bean1;
                        }
                    }
                }
            }
        }
    }

    /**
     * Pay path chosen by showPayTypeList. It also picks the payType string in payMethod and
     * supplies wwsb_dm and settlement_cate for every uploaded line.
     */
    private PayTypeEntity.DataDTOX.DataDTO cBean;
    /**
     * Last complete scanned code. payMethod reads it again after the upload reply, and
     * showSubmitSuccess uses it to decide whether to mark the order paid.
     */
    private String sqbPayCode;

    /**
     * This screen takes no action on error types.
     */
    @Override
    public void showErrorType(int type) {

    }


    /**
     * Characters received since the last newline.
     */
    private StringBuilder buffer = new StringBuilder();

    @Override
    // 收集扫码输入，遇到换行时作为支付码处理
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are collected, so each key press adds one char. For keys 1, 2, 3
        // then Enter, the code becomes "123" and is sent only if it is numeric and a pay path is
        // known. The buffer is cleared after every newline, valid or not, and the event still goes
        // to super.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            char pressedKey = (char) event.getUnicodeChar();
            if (pressedKey == '\n') {
                sqbPayCode = buffer.toString();
                if (NumberUtils.isNumeric(sqbPayCode)) {
                    if (cBean != null) {
                        sqbPayUpload(cBean);
                    }
                } else {
                    ToastUtils.showShort("请扫描正确的支付码");
                }
                buffer.setLength(0);
            } else {
                buffer.append(pressedKey);
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 上传收款记录接口
     *
     * @param bean 收款路径
     */
    private void sqbPayUpload(PayTypeEntity.DataDTOX.DataDTO bean) {
        // Removes the previous scan line so that a second scan replaces it; the new line charges
        // the full outstanding shengyu as both ssje and je.
        if (scanPayLine != null) {
            payList.remove(scanPayLine);
        }
        scanPayLine = new SYPayMethodEntity(bean.getTrade_type_code(), bean.getTrade_type_name(), shengyu, shengyu, "", "");
        payList.add(scanPayLine);
        if (payList.size() > 0) {
            JSONArray arr = new JSONArray();

            double jf = 0;
            boolean success1000 = false;
            // Only the first line with code "1000" is sent, and later ones are skipped. integral
            // carries the running total of jf rather than each line's own value: lines with jf 5
            // and 3 send "5.0" and "8.0".
            for (int i = 0; i < payList.size(); i++) {
                SYPayMethodEntity syPayMethodEntity = payList.get(i);
                String pathMethodCode = syPayMethodEntity.getPathMethodCode();

                if ("1000".equals(pathMethodCode)) {
                    if (success1000) {
                        continue;
                    }
                    success1000 = true;
                }

                JSONObject dto = new JSONObject();
                dto.put("trade_type_code", pathMethodCode);
                dto.put("pay_money", syPayMethodEntity.getSsje());
                dto.put("money", syPayMethodEntity.getJe());
                dto.put("coupon_code", syPayMethodEntity.getCoupon_code() != null ? syPayMethodEntity.getCoupon_code() : "");
                jf += syPayMethodEntity.getJf();
                dto.put("integral", jf + "");
                dto.put("je1", 0);
                dto.put("remark", syPayMethodEntity.getRemark());
                // Every line is tagged with the scanned path's wwsb_dm and settlement_cate, the
                // VIP line included.
                dto.put("wwsb_dm", bean.getWwsb_dm());
                dto.put("settlement_cate", bean.getSettlement_cate());
                arr.add(dto);
            }
            // The reply arrives in showSubmitOrderSuccess, which starts the actual payment.
            mPresenter.submitOrderError(record.toJSONString(), details.toJSONString(), arr.toJSONString());
        } else {
            this.showToast("请检查收款情况");
        }
    }

    /**
     * Pay lines for this order: the VIP line from jisaunJe, if any, plus at most one scan line.
     */
    public List<SYPayMethodEntity> payList = new ArrayList<>();
    /**
     * Tracks the scan line so that a rescan swaps it out instead of adding another.
     */
    private SYPayMethodEntity scanPayLine;
    /**
     * Amount still owed, rounded to two decimals; it is set to 0 once the online payment succeeds.
     */
    private double shengyu;
    /**
     * Rounded final_money from the record, used as the base for shengyu.
     */
    private Double totalMoney;


    // 计算所有金额
    public void jisaunJe() {
        // For pay_type "2" the VIP card covers jsje minus syje: jsje "100" and syje "40" add a
        // line of 60, used as both paid and face amount.
        if ("2".equals(pay_type)) {
            double result1 = Double.parseDouble(jsje);
            double result2 = Double.parseDouble(syje);

            payList.add(new SYPayMethodEntity("004", "VIP卡", NumberUtils.subtract(result1, result2), NumberUtils.subtract(result1, result2), "", vipCard.getVip_code()));
        }

        double hjssje = 0;
        if (payList.size() > 0) {
            for (int i = 0; i < payList.size(); i++) {
                hjssje += payList.get(i).getSsje();
            }
        }
        // With totalMoney 100 and that 60 line, shengyu is 40.
        shengyu = totalMoney - hjssje;

        // 保留小数点并四舍五入
        BigDecimal bigDecimal = new BigDecimal(Double.toString(shengyu));
        // Going through Double.toString and then HALF_UP at two places trims binary noise, so
        // 0.30000000000000004 becomes 0.3.
        shengyu = bigDecimal.setScale(2, RoundingMode.HALF_UP).doubleValue();
        LogUtils.e("jisaunJe: " + "shengyu" + shengyu);
    }

    /**
     * Bill number returned by the pre-upload. It is reused as record_code in the final submit so
     * that both calls refer to the same bill.
     */
    private String errorDjbh;

    // 提交小票错误重新上传
    @Override
    public void showSubmitOrderSuccess(PayUploadErrorBean bean) {
        // Goes on to payment only when status is "1" and data is present. Other statuses show the
        // server message, and a null data block stops without feedback.
        if (bean != null) {

            if ("1".equals(bean.getStatus())) {
                PayUploadErrorBean.DataBean data = bean.getData();
                if (data != null) {
                    errorDjbh = data.getDjbh();
                    // 收款
                    this.payMethod(sqbPayCode, errorDjbh);
                }
            } else {
                ToastUtils.showShort(bean.getMessage());
            }
        }
    }

    // 收款
    private void payMethod(String sqbPayCode, String recordCode) {
        String payType;

        // cBean's trade_type_code picks the gateway: "997" gives alipay, "6000" or "971" give
        // sub_allinpay, and any other code or a missing path gives wechat.
        if (cBean != null) {
            String trade_type_code = cBean.getTrade_type_code();
            if ("997".equals(trade_type_code)) {
                payType = "alipay";
            } else if ("6000".equals(trade_type_code) || "971".equals(trade_type_code)) {
                payType = "sub_allinpay";
            } else {
                payType = "wechat";
            }

        } else {
            payType = "wechat";
        }

        // Charges the current shengyu with the scanned code under the bill number from the upload;
        // the reply lands in onlinePaySuccess.
        baseShowLoading("");
        LogUtils.i("=========onlinePay");
        mPresenter.onlinePay(UserManager.getSYUserShopCode(),
                "wx_zfb_fk",
                payType,
                recordCode,
                shengyu + "",
                sqbPayCode,
                record.getString("guide_user_code"),
                details.toJSONString());
    }

    @Override
    public void onlinePaySuccess(SqbPaySuccessBean bean) {
        // Clearing shengyu meets submitPayOrder's check that nothing is owed.
        if ("1".equals(bean.getStatus())) {
            shengyu = 0;
            submitPayOrder();
        } else {
            ToastUtils.showShort(bean.getMessage());
        }
    }

    private void submitPayOrder() {
        // Submits only with at least one pay line and nothing outstanding; otherwise it stops with
        // a toast call.
        if (payList.size() > 0 && shengyu <= 0) {
            LogUtils.i("提交小票=======");

            JSONArray arr = new JSONArray();
            for (int i = 0; i < payList.size(); i++) {
                JSONObject dto = new JSONObject();
                SYPayMethodEntity syPayMethodEntity = payList.get(i);
                String pathMethodCode = syPayMethodEntity.getPathMethodCode();
                dto.put("trade_type_code", pathMethodCode);
                dto.put("certificate_id", syPayMethodEntity.getCertificate_id());

                double ssje = syPayMethodEntity.getSsje();
                LogUtils.i("===ssje===" + ssje);
                dto.put("pay_money", ssje);
                double je = syPayMethodEntity.getJe();
                dto.put("money", je);
                dto.put("coupon_code", syPayMethodEntity.getCoupon_code() != null ? syPayMethodEntity.getCoupon_code() : "");

                // integral is negated when je is negative and zeroed for code "2000", so je -10
                // with jf 4 sends "-4.0".
                double jf = syPayMethodEntity.getJf();
                if (je < 0) {
                    jf = -jf;
                }
                if ("2000".equals(pathMethodCode)) {
                    jf = 0;
                }

                dto.put("integral", jf + "");
                dto.put("je1", 0);
                dto.put("remark", syPayMethodEntity.getRemark());

                arr.add(dto);
            }

            if (!TextUtils.isEmpty(errorDjbh)) {
                record.put("record_code", errorDjbh);
            }

            // Any "SXSY" line marks the sale with xslx "9990", and the loop stops at the first
            // one.
            for (SYPayMethodEntity syPayMethodEntity : payList) {
                if ("SXSY".equals(syPayMethodEntity.getPathMethodCode())) {
                    record.put("xslx", "9990");
                    break;
                }
            }

            LogUtils.i("===剩余金额===" + shengyu);
            LogUtils.i(record.toJSONString());
            // A negative shengyu is sent as change: -2.5 gives change_money and charge_money of
            // "2.5".
            if (shengyu != 0) {
                record.put("change_money", (-shengyu) + "");
                record.put("charge_money", (-shengyu) + "");
            }
            // The reply goes to showSubmitSuccess.
            mPresenter.submit(record.toJSONString(), details.toJSONString(), arr.toJSONString());
        } else {
            showToast("请检查收款情况");
        }
    }


    @Override
    public void showSubmitSuccess(SYConfirmationReceiptOrderBackEntity bean) {
        if (bean != null) {
            // Needs both status 1 and data; an empty djbh stops here with a toast and keeps this
            // screen open.
            if (bean.getStatus() == 1 && bean.getData() != null) {
                LogUtils.i("提交小票成功");
                Intent intent = new Intent(SelfSYOnlinePayActivity.this, SelfSYPaySuccessActivity.class);

                String recordCode = bean.getData().getDjbh();
                if (TextUtils.isEmpty(recordCode)) {
                    ToastUtils.showShort("参数异常!  " + bean.getMessage());
                    return;
                }

                // Passes the amounts, goods JSON and pay type to the success screen, plus the
                // card's name and code when a VIP card was given.
                intent.putExtra("recordCode", recordCode);
                intent.putExtra("ZZSY_JSJE", jsje);
                intent.putExtra("ZZSY_ALLJE", allJe);
                intent.putExtra("ZZSY_YHJE", yhje);
                intent.putExtra("ZZSY_SP_NUM", count);
                intent.putExtra("ZZSY_GOODS", details.toJSONString());
                if (vipCard != null) {
                    intent.putExtra("ZZSY_VIP", vipCard.getCustomer_name());
                    intent.putExtra("ZZSY_VIP_CODE", vipCard.getVip_code());
                }
                intent.putExtra("PAY_TYPE", pay_type);
                startActivity(intent);

                LogUtils.i("=====是否是收钱吧====" + jsje + "==" + allJe + "==" + yhje + "==" + count);
                // Only an order paid through a scanned code gets its state set to "1", and this
                // call is made before finish closes the screen.
                if (!TextUtils.isEmpty(sqbPayCode)) {
                    // 修改收款成功状态
                    mPresenter.editOrderState(recordCode, "1", "");
                }

                finish();

            } else {
                showToast(bean.getMessage());
            }
        } else {
            showToast("提交小票失败");
        }
    }

    /**
     * This screen takes no action on the remaining contract callbacks below.
     */
    @Override
    public void showReturnPay(FormNullEntity bean) {

    }

    @Override
    public void verify(Boolean isTrue, String msg) {

    }

    @Override
    public void showSaveDeposit(DepositSaveBean bean) {

    }

    @Override
    public void showCouponInfo(SYCouponInfoEntity details, String cardCode, double je, String cardMsg, String cardMoney) {

    }

    @Override
    public void showCouponInfo(CouponInfoBean rstObj, String msg) {

    }

    @Override
    public void showCouponFail(String msg) {

    }

    @Override
    public void showCouponList(SYCouponEntity bean) {

    }

    @Override
    public void showToast(String msg) {

    }

}
