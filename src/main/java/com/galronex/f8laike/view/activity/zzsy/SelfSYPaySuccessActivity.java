/*
 * Shows the result screen after a self-checkout payment and prints a sales receipt.
 * initViewsAndEvents copies the order amounts, goods JSON, member data and payment type from the
 * launching Intent into fields, fills the summary views, then starts a 30-second countdown and
 * sets up the printer. The printer service is fetched and configured once, and printBill then
 * builds the whole receipt inside one printer transaction on a background thread, reading the same
 * fields. Leaving the screen, by the return button or when the countdown ends, posts a
 * PaySuccessEvent on the default EventBus before finishing, and onDestroy cancels the timer.
 */
package com.galronex.f8laike.view.activity.zzsy;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.RemoteException;
import android.view.View;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galronex.f8laike.databinding.ActivitySelfSypaySuccessBinding;
import com.galronex.f8laike.entity.SYUserInfoEntity;
import com.galronex.f8laike.entity.event.PaySuccessEvent;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.UserManager;
import com.histonepos.npsdk.printer.IPrinterService;

import org.greenrobot.eventbus.EventBus;

/**
 * 自助收银支付成功界面
 */
public class SelfSYPaySuccessActivity extends XDBaseActivity {

    /**
     * These fields hold the Intent extras as raw strings. They are set once in initViewsAndEvents
     * and read later by printBill on its worker thread. Amounts are shown and printed exactly as
     * received, with no formatting.
     */
    private String jsje;
    private String allJe;
    private String yhje;
    private String count;
    private String pay_type;
    private String detailsSer;
    private String vipName;
    private String vipCode;
    /**
     * Receipt number, read from the "recordCode" extra and printed on the receipt.
     */
    private String djbh;

    /**
     * Time before the screen closes by itself: 30 000 ms, ticking once per second.
     */
    private static final long TOTAL_MS = 30_000L;
    /**
     * Only one timer is kept. startCountdown cancels any earlier one before replacing it, and
     * onDestroy cancels and clears it.
     */
    private CountDownTimer timer;
    private ActivitySelfSypaySuccessBinding binding;

    @Override
    protected View getLayoutView() {
        // getLayoutId returns 0, so the view comes from this binding. The binding must be set here
        // before initViewsAndEvents uses it.
        binding = ActivitySelfSypaySuccessBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }


    /**
     * Stays null when the service cannot be obtained, and then no receipt is printed.
     */
    IPrinterService printer = null;

    @Override
    public Object initPresenter() {
        return null;
    }

    @Override
    public void initViewsAndEvents() {
        Intent intent = getIntent();
        // A missing extra leaves its field null, and the string concatenation below then shows the
        // word "null", e.g. "合计（共null件）".
        jsje = intent.getStringExtra("ZZSY_JSJE");
        allJe = intent.getStringExtra("ZZSY_ALLJE");
        yhje = intent.getStringExtra("ZZSY_YHJE");
        count = intent.getStringExtra("ZZSY_SP_NUM");
        pay_type = intent.getStringExtra("PAY_TYPE");
        detailsSer = intent.getStringExtra("ZZSY_GOODS");
        vipName = intent.getStringExtra("ZZSY_VIP");
        vipCode = intent.getStringExtra("ZZSY_VIP_CODE");
        djbh = intent.getStringExtra("recordCode");
        binding.tvSelfJsje.setText(jsje);
        binding.tvGoodsCount.setText("合计（共" + count + "件）");
        binding.tvPayAll.setText("¥ " + allJe);
        binding.tvPayYhje.setText("¥ " + yhje);
        binding.tvPaySfje.setText("¥ " + jsje);
        // The return button does the same as the countdown's onFinish: it posts PaySuccessEvent so
        // subscribers can react, then closes this screen.
        binding.tvPayReturn.setOnClickListener(onClick -> {
            EventBus.getDefault().post(new PaySuccessEvent());
            this.finish();
        });
        // The countdown starts before printing. Printing runs on its own thread, so the timer and
        // the UI are not held up.
        startCountdown();
        initPrinter();
    }

    private IPrinterService getPrinter() {
        try {
            // Wraps the binder returned for service 0 as an IPrinterService. A RemoteException is
            // logged and null is returned.
            return IPrinterService.Stub.asInterface(GlobalDefines.sm.getService(0));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void initPrinter() {
        printer = getPrinter();
        // With no printer, both configuration and printBill are skipped.
        if (printer == null) return;
        try {
            // Failures of checkStatus and setConfig are only logged, and printing still goes
            // ahead.
            printer.checkStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        Bundle bundle = new Bundle();
        // Sets the width mode before any receipt content is queued.
        bundle.putString("WIDTH_MODE", "WIDTH_MODE_80");
        try {
            printer.setConfig(bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        printBill();
    }

    private void printBill() {
        // Each call starts a new thread. Every field it reads is set in initViewsAndEvents before
        // initPrinter runs.
        new Thread() {
            @Override
            public void run() {
                try {
                    // All content is queued between beginTranscation and endTranscation.
                    // endTranscation returns the id that commit needs, so these steps must stay in
                    // this order. A RemoteException at any step drops the rest of the receipt and
                    // is only logged.
                    printer.beginTranscation();
                    printer.setTextBold();
                    printer.cancelTextBold();
                    printer.addTextSizeDouble();
                    printer.addText("销售小票\n", 1);
                    printer.addText("------------------------\n", 1);
                    printer.addTextSizeNormal();
                    SYUserInfoEntity.DataBeanX.DataBean syUserInfo = UserManager.getSYUserInfo().getData();
                    printer.addText("打印时间：" + DateUtils.getLocalDate() + "\n", 0);
                    printer.addText("小票时间：" + DateUtils.getToday()+"\n", 0);
                    printer.addText("店铺：" + UserManager.getSYUserShopName() + "\n", 0);
                    printer.addText("收银台：" + syUserInfo.getSytmc() + "\n", 0);
                    // The same stored name fills all three staff lines.
                    String fJUserName = UserManager.getSYUserDymc();
                    printer.addText("导购员：" +fJUserName + "\n", 0);
                    printer.addText("导购：" + fJUserName + "\n", 0);
                    printer.addText("收银员：" + fJUserName + "\n", 0);
                    printer.addText("小票号：" + djbh + "\n", 0);
                    // Member lines appear only when a member name was passed. vipCode is printed
                    // with it without a check of its own.
                    if (vipName != null) {
                        printer.addText("会员姓名：" + vipName + "\n", 0);
                        printer.addText("会员卡号：" + vipCode + "\n", 0);
                    }
                    printer.addText("---------------------------------------------\n", 1);
                    // detailsSer must be a JSON array of goods objects. Each row reads goods_name,
                    // color_name, size_name, price, num and money.
                    JSONArray goodSer = JSONArray.parseArray(detailsSer);
                    // The weights give six columns: name and colour get 2 of a total of 8, and the
                    // other four get 1 each. The header, item and total rows reuse these same
                    // arrays so their columns line up.
                    int[] weight = {2, 2, 1, 1, 1, 1};
                    int[] align = {0, 1,  1, 1, 1, 1};
                    printer.addTextsAutoWrap(weight, align, new String[]{"商品名", "颜色", "尺码", "单价", "数量", "金额"});
                    for (int i = 0; i < goodSer.size(); i++) {
                        JSONObject es=goodSer.getJSONObject(i);
                        // price goes through getDouble, so a value of 99 prints as "99.0".
                        printer.addTextsAutoWrap(weight, align, new String[]{es.getString("goods_name"),
                                es.getString("color_name"), es.getString("size_name"), String.valueOf(es.getDouble("price")),String.valueOf(es.getIntValue("num")), es.getString("money")});
                    }
                    printer.addText("---------------------------------------------\n", 1);
                    // The totals row puts count under the quantity column and jsje under the
                    // amount column, with blanks in between.
                    printer.addTextsAutoWrap(weight, align, new String[]{"合计", " "," ", " ", count, jsje});
                    printer.addText("---------------------------------------------\n", 1);
                    int[] weight2 = {1, 1};
                    int[] align2 = {0, 2};
                    printer.addTextsAutoWrap(weight2, align2, new String[]{"标准金额：" + allJe, "实付金额：" + jsje});
                    // The label is chosen from pay_type: "2" gives online plus member card, "1"
                    // gives member card alone, and any other value, including null, stays online
                    // payment.
                    String payTypeName = "在线支付";
                    if ("2".equals(pay_type)) {
                        payTypeName = "在线支付，会员卡支付";
                    } else if ("1".equals(pay_type)) {
                        payTypeName = "会员卡支付";
                    }
                    printer.addText("优惠金额：" + yhje + "\n", 0);
                    printer.addText("支付方式：" + payTypeName + "\n", 0);
                    printer.addText("---------------------------------------------\n", 1);
                    printer.addFeedLine(1);
                    printer.addTextSizeDouble();
                    printer.addText("谢谢惠顾，欢迎下次再来\n", 1);
                    printer.addCut();
                    int transcationid = printer.endTranscation();
                    printer.commit(transcationid);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 开启自动返回倒计时
     */
    private void startCountdown() {
        // 先释放旧的计时器
        if (timer != null) {
            timer.cancel();
        }

        timer = new CountDownTimer(TOTAL_MS, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down, so 29 999 ms left shows "返回首页(29s)".
                long sec = millisUntilFinished / 1000L;
                binding.tvPayReturn.setText("返回首页(" + sec + "s)");
            }

            @Override
            public void onFinish() {
                // Same exit path as the return button.
                EventBus.getDefault().post(new PaySuccessEvent());
                finish();
            }
        }.start();
    }

    /**
     * 释放倒计时
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps onFinish from posting the event or calling finish after the
        // activity is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
