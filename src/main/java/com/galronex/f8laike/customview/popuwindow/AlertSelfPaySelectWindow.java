/*
 * Offers payment choices for a checkout whose amounts and order JSON the caller passes in. The
 * online option passes everything to an online payment screen. The VIP option opens a card-payment
 * popup, which either checks a password through NetworkUtils.verifyVipPwd or accepts the amount
 * directly, then calls addPalyItem. A card amount below jsje switches the window to a
 * partial-payment state with the rest in syje and payType "2". A full amount records one pay
 * method and calls submitPayOrder, which opens the success screen when the server returns a record
 * number.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.cyvotor.library.dialog.XDLoadingDialog;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.PopupAlertSelfPaySelectBinding;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SYConfirmationReceiptOrderBackEntity;
import com.galronex.f8laike.entity.sy.SYPayMethodEntity;
import com.galronex.f8laike.entity.sy.SyVipListEntity;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.view.activity.zzsy.SelfSYOnlinePayActivity;
import com.galronex.f8laike.view.activity.zzsy.SelfSYPaySuccessActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AlertSelfPaySelectWindow extends CenterPopupView implements View.OnClickListener {
    private PopupAlertSelfPaySelectBinding binding;

    /**
     * currentVip may be null; in that case the VIP button asks the user to log in and the online
     * path leaves it out.
     */
    public AlertSelfPaySelectWindow(@NonNull Context context, String jsje, String yhje, String allJe, String count, JSONObject object, JSONArray array, SyVipListEntity.DataDTOX.DataDTO currentVip) {
        super(context);
        this.jsje = jsje;
        this.yhje = yhje;
        this.allJe = allJe;
        this.count = count;
        this.recordObj = object;
        this.detailsArrayObj = array;
        this.currentVip = currentVip;
    }

    @Override
    protected int getImplLayoutId() {
        // 0 means no layout id; the view is supplied by getImplLayoutView through view binding.
        return 0;
    }

    protected View getImplLayoutView() {
        binding = PopupAlertSelfPaySelectBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);
        return binding.getRoot();
    }

    private String jsje;
    private String yhje;

    private String allJe;

    /**
     * The amount still to pay after a partial card payment. Only addPalyItem sets it, and it is
     * sent to the online payment screen.
     */
    private String syje;

    private String count;

    private JSONObject recordObj;

    private JSONArray detailsArrayObj;

    private SyVipListEntity.DataDTOX.DataDTO currentVip;

    /**
     * Kept as a field so addPalyItem and the submit callback can close the card popup.
     */
    private VIPCardPayPopup2Window vipPopup;

    /**
     * Empty means no card payment, "1" a full card payment and "2" a partial one. It is forwarded
     * to the next screen as PAY_TYPE.
     */
    private String payType = "";

    private XDLoadingDialog.Imp loading;

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvPayCancel = findViewById(R.id.tv_pay_cancel);
        TextView tvSjjeTip = findViewById(R.id.tv_self_jsje);
        ImageView ivPayOnline = findViewById(R.id.iv_pay_online);
        ImageView ivPayVip = findViewById(R.id.iv_pay_vip);

        tvPayCancel.setOnClickListener(this);
        ivPayOnline.setOnClickListener(this);
        ivPayVip.setOnClickListener(this);
        binding.ivVipPayCancel.setOnClickListener(this);

        tvSjjeTip.setText(jsje);

        // The context is cast to Activity, so this popup must be built with an Activity context.
        loading = XDLoadingDialog.build((Activity) getContext(), "");
    }

    /**
     * Pay methods sent with the order. The full-card path adds its entry here just before calling
     * submitPayOrder.
     */
    public List<SYPayMethodEntity> payList = new ArrayList<>();

    private void vipCardPay() {
        vipPopup = (VIPCardPayPopup2Window) new XPopup.Builder(getContext())
                .asCustom(new VIPCardPayPopup2Window(getContext(), Double.parseDouble(jsje), currentVip));
        vipPopup.setEnsure(new VIPCardPayPopup2Window.OnEnsureClick() {
            @Override
            public void onClick(double inputMoney, String content) {
                // The entered amount is sent as a plain double string. Only a status of 1 accepts
                // it; any other status shows the server message and leaves the card popup open.
                NetworkUtils.verifyVipPwd(currentVip.getVip_code(), content, UserManager.getSYUserShopCode(), inputMoney + "", new NetworkUtils.ApiCallback<FormNullEntity>() {
                    @Override
                    public void onSuccess(FormNullEntity entity) {
                        if (entity.getStatus() == 1) {
                            addPalyItem(inputMoney);
                        } else {
                            ToastUtils.showShort(entity.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showShort("支付失败");
                    }
                });
            }

            @Override
            public void onClickCode(double money) {
                // This path records the amount without the password check.
                addPalyItem(money);
            }
        });
        vipPopup.show();
    }


    private void addPalyItem(double inputMoney) {
        double jsjeNum = Double.parseDouble(jsje);
        LogUtils.i(jsjeNum + "会员支付金额================" + inputMoney);
        // With jsje "100" and a card payment of 30, syje becomes format2 of 70. The 30 shows as
        // already paid, and the choice panel gives way to the remainder view. The VIP button is
        // disabled so the card can't be applied twice.
        if (inputMoney < jsjeNum) {
            vipPopup.dismiss();
            payType = "2";
            syje = NumberUtils.format2(NumberUtils.subtract(jsjeNum, inputMoney));
            binding.tvVipPayJsje.setText("-￥ " + NumberUtils.fromat2(inputMoney));
            binding.tvVipPayJsje.setVisibility(View.VISIBLE);
            binding.ivVipPayCancel.setVisibility(View.VISIBLE);
            binding.clSelfPayInfo.setVisibility(View.GONE);
            binding.llSelfPaySyje.setVisibility(View.VISIBLE);
            binding.tvSelfTempJsje.setText(syje);
            binding.tvVipPayJe.setText("会员卡已支付¥" + NumberUtils.fromat2(inputMoney));
            binding.ivPayVip.setEnabled(false);
        } else {
            // A zero amount reaching this branch records nothing and only closes. Otherwise the
            // card pay item is submitted and this popup dismisses at once, while the network
            // callback runs later.
            if (inputMoney != 0) {
                payType = "1";
                payList.add(new SYPayMethodEntity("004", "VIP卡", inputMoney, inputMoney, "", currentVip.getVip_code()));
                submitPayOrder();
            }
            dismiss();
        }
    }

    private void submitPayOrder() {
        //普通结算支付完成
        if (payList.size() > 0) {
            loading.show();
            LogUtils.i("提交小票=======");
            JSONArray payWhereArray = new JSONArray();
            // Each pay method becomes one JSON object holding trade type, paid amount, money,
            // coupon code, integral and remark, in list order.
            for (int i = 0; i < payList.size(); i++) {
                JSONObject o = new JSONObject();
                SYPayMethodEntity e = payList.get(i);
                String type = e.getPathMethodCode();
                o.put("trade_type_code", type);
                double ssje = e.getSsje();
                LogUtils.i("===ssje===" + ssje);
                o.put("pay_money", ssje);
                double je = e.getJe();
                o.put("money", je);
                o.put("coupon_code", e.getCoupon_code() != null ? e.getCoupon_code() : "");
                //待做细分支付类型判断是否是使用的积分
                double jf = e.getJf();
                // For a negative amount the integral's sign is flipped. Type "2000" sends an
                // integral of "0.0" whatever jf holds.
                if (je < 0) {
                    jf = -jf;
                }
                o.put("integral", "2000".equals(type) ? 0.0 + "" : jf + "");
                o.put("je1", 0);
                o.put("remark", e.getRemark());
                payWhereArray.add(o);
            }
            // The record's pay_money is overwritten with jsje. Each submit gets a fresh random
            // gid, so every attempt carries its own identifier.
            recordObj.put("pay_money", jsje);
            //添加记录唯一标识
            recordObj.put("gid", UUID.randomUUID().toString());
            NetworkUtils.submit(recordObj.toJSONString(), detailsArrayObj.toJSONString(), payWhereArray.toJSONString(), new NetworkUtils.ApiCallback<SYConfirmationReceiptOrderBackEntity>() {
                @Override
                public void onSuccess(SYConfirmationReceiptOrderBackEntity orderBackEntity) {
                    // The loading dialog is closed first in both callbacks, before any result is
                    // checked.
                    loading.dismiss();
                    if (orderBackEntity != null) {
                        if (orderBackEntity.getStatus() == 1 && orderBackEntity.getData() != null) {
                            Intent intent = new Intent(getContext(), SelfSYPaySuccessActivity.class);
                            String djbh = orderBackEntity.getData().getDjbh();
                            // An empty record number counts as an error: the toast includes the
                            // server message and no screen opens.
                            if (TextUtils.isEmpty(djbh)) {
                                ToastUtils.showShort("参数异常!  " + orderBackEntity.getMessage());
                                return;
                            }
                            intent.putExtra("recordCode", djbh);
                            intent.putExtra("ZZSY_JSJE", jsje);
                            intent.putExtra("ZZSY_ALLJE", allJe);
                            intent.putExtra("ZZSY_YHJE", yhje);
                            intent.putExtra("ZZSY_SP_NUM", count);
                            intent.putExtra("PAY_TYPE", payType);
                            // The goods array is passed as the same JSON string that was
                            // submitted.
                            intent.putExtra("ZZSY_GOODS", detailsArrayObj.toJSONString());
                            if (currentVip != null) {
                                intent.putExtra("ZZSY_VIP", currentVip.getCustomer_name());
                                intent.putExtra("ZZSY_VIP_CODE", currentVip.getVip_code());
                            }
                            getContext().startActivity(intent);
                            LogUtils.i("=====是否是收钱吧====" + jsje + "==" + allJe + "==" + yhje + "==" + count);
                            vipPopup.dismiss();
                            dismiss();
                        } else {
                            ToastUtils.showShort(orderBackEntity.getMessage());
                        }
                    } else {
                        ToastUtils.showShort("提交小票失败");
                    }
                }

                @Override
                public void onFailure(Throwable e) {
                    loading.dismiss();
                    ToastUtils.showShort("提交小票失败");
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps on any control are dropped by DateUtils.isFastClick.
        if (DateUtils.isFastClick(v)) return;
        int id = v.getId();
        if (id == R.id.tv_pay_cancel) {
            dismiss();
        } else if (id == R.id.iv_pay_online) {//收钱吧线上支付
            // The online screen opens only when a record exists and the detail array is non-empty,
            // but the popup closes either way. syje is still null here unless a partial card
            // payment came first.
            if (recordObj != null && detailsArrayObj.size() > 0) {
                Intent intent = new Intent(getContext(), SelfSYOnlinePayActivity.class);
                intent.putExtra("ZZSY_JSJE", jsje);
                intent.putExtra("ZZSY_SYJE", syje);
                intent.putExtra("ZZSY_ALLJE", allJe);
                intent.putExtra("ZZSY_YHJE", yhje);
                intent.putExtra("ZZSY_SP_NUM", count);
                intent.putExtra("record", recordObj.toJSONString());
                intent.putExtra("PAY_TYPE", payType);
                intent.putExtra("details", detailsArrayObj.toJSONString());
                intent.putExtra("PAY_TYPE", payType);
                if (currentVip != null) {
                    intent.putExtra("vip", currentVip);
                }
                getContext().startActivity(intent);
            }
            dismiss();
        } else if (id == R.id.iv_pay_vip) {
            // A balance that parses to zero or less blocks card payment. An empty balance skips
            // the check and goes on to the card popup.
            if (currentVip != null) {
                String ye = currentVip.getDqje();
                if (!TextUtils.isEmpty(ye)) {
                    double yeNum = Double.parseDouble(ye);
                    if (yeNum <= 0) {
                        ToastUtils.showShort("会员卡余额为0");
                        return;
                    }
                }
                vipCardPay();
            } else {
                ToastUtils.showShort("请先登录会员账号");
            }
        } else if (id == R.id.iv_vip_pay_cancel) {
            // Undoes the partial-payment display, clears payType and re-enables the VIP button.
            // payList is left alone because the partial path never added to it.
            binding.clSelfPayInfo.setVisibility(View.VISIBLE);
            binding.llSelfPaySyje.setVisibility(View.GONE);
            binding.tvVipPayJsje.setVisibility(View.GONE);
            binding.ivVipPayCancel.setVisibility(View.GONE);
            payType = "";
            binding.ivPayVip.setEnabled(true);
        }
    }
}
