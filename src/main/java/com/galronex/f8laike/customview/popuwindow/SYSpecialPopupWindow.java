/*
 * Shows a special-price dialog where the user picks a store manager and then confirms with either
 * a six-digit verification code or that manager's signature, depending on the logged-in user's
 * settings. The constructor keeps only the eligible managers, setData supplies the goods lines and
 * the target total, and onCreate picks the mode. Clicks on the confirm button either compare the
 * typed code with the locally generated one or check the signature on the server. On success,
 * redistributeTotalPrice rewrites each line's unit price, amount and discount to reach the target
 * total before the lines are handed to OnEnsureClick.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.PopupSySpecialtBinding;
import com.galronex.f8laike.entity.SYUserInfoEntity;
import com.galronex.f8laike.entity.bean.VipSendCodeBean;
import com.galronex.f8laike.entity.form.FormNullEntity;
import com.galronex.f8laike.entity.sy.SyGuideEntity;
import com.galronex.f8laike.entity.sy.SyShowPriceListEntity;
import com.galronex.f8laike.model.LoginModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.UserManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 特价弹窗
 */
public class SYSpecialPopupWindow extends CenterPopupView implements View.OnClickListener {

    /**
     * View binding created in getImplLayoutView, which runs before onCreate, so every later method
     * can use it.
     */
    private PopupSySpecialtBinding binding;
    // 倒计时
    private CountDownTimer countDownTimer;
    private View.OnClickListener onNoClickListener;
    private View.OnClickListener onScanClickListener;
    private View.OnClickListener onSelectClickListener;
    private OnEnsureClick onEnsureClick;
    private List<SyShowPriceListEntity.DataBean> dataBeanList;
    private String numberCode;
    /**
     * Managers whose getDylx() equals "2", in constructor order; indexes here match the rows shown
     * by initPopup.
     */
    private List<SyGuideEntity.DataDTOX.DataDTO> dzList = new ArrayList<>();
    private AttachListPopupView attachListPopupView;
    // 选择的店长
    private SyGuideEntity.DataDTOX.DataDTO selectDataDTO;
    // 验证码方式
    private String sendwxmsg;
    private String sendmobilemsg;
    /**
     * Target total for the whole order, set by setData and spread over the lines by
     * redistributeTotalPrice.
     */
    private double input;

    public void setOnScanClickListener(View.OnClickListener onScanClickListener) {
        this.onScanClickListener = onScanClickListener;
    }

    public void setOnSelectClickListener(View.OnClickListener onSelectClickListener) {
        this.onSelectClickListener = onSelectClickListener;
    }

    /**
     * Field-by-field copies of the lines made in setData, so they keep the values from before
     * redistribution.
     */
    private final List<SyShowPriceListEntity.DataBean> dataBeanListCopy = new ArrayList<>();

    /**
     * Only entries whose getDylx() equals "2" are kept as selectable managers; the list passed in
     * is not stored.
     */
    public SYSpecialPopupWindow(Context context, List<SyGuideEntity.DataDTOX.DataDTO> dataDTOXList) {
        super(context);
        for (SyGuideEntity.DataDTOX.DataDTO dataDTO : dataDTOXList) {
            if ("2".equals(dataDTO.getDylx())) {
                dzList.add(dataDTO);
            }
        }
    }


    /**
     * Builds the names array in dzList order, so the position the attach list reports maps
     * straight back to dzList.get(position).
     */
    private void initPopup() {
        String [] spinnerItems = new String[dzList.size()];
        for (int i = 0; i < dzList.size(); i++) {
            spinnerItems[i] = dzList.get(i).getUser_name();
        }
        LogUtils.i(binding.llSelectGuide.getMeasuredWidth() + "===" + binding.llSelectGuide.getWidth());
        new XPopup.Builder(getContext())
                .hasShadowBg(false)
                .popupAnimation(PopupAnimation.NoAnimation)
                .isCenterHorizontal(true)
                .atView(binding.llSelectGuide)
                .asAttachList(spinnerItems, new int[]{}, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // Both the shown name and the chosen entry are set; the signature path
                        // checks the text, the send-code path checks selectDataDTO.
                        binding.tvSelectGuide.setText(text);
                        selectDataDTO = dzList.get(position);
                    }
                }).show();
    }

    public void setNoOnClickListener(View.OnClickListener onClickListener) {
        this.onNoClickListener = onClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        // Returning 0 makes the popup use the view from getImplLayoutView instead of a layout
        // resource.
        return 0;
    }

    @Override
    protected View getImplLayoutView() {
        binding = PopupSySpecialtBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);
        return binding.getRoot();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // When no user info is stored, neither branch runs, so sendwxmsg stays null and the dialog
        // behaves as in signature mode.
        SYUserInfoEntity.DataBeanX sYUserInfo = UserManager.getSYUserInfo();
        if (sYUserInfo != null) {
            sendwxmsg = sYUserInfo.getZdkzb().getSendwxmsg();
            if ("5".equals(sendwxmsg)) {
                binding.tvSendCode.setVisibility(VISIBLE);
                binding.tvSpecialtSign.setText("验证码");
            } else {
                binding.tvSendCode.setVisibility(GONE);
                binding.tvSpecialtSign.setText("店长签名");
            }
        }

        binding.tvYes.setOnClickListener(this);
        binding.tvNo.setOnClickListener(this);
        binding.llSelectGuide.setOnClickListener(this);
        binding.tvSendCode.setOnClickListener(this);
    }

    /**
     * 开启计时
     */
    public void startTime() {
        // Disabling the button for the countdown stops a new code being generated and sent while
        // the previous one is still counting down.
        binding.tvSendCode.setEnabled(false);
        // Counts 60 seconds in 1-second ticks, showing the remaining seconds, e.g. "  59  s   ",
        // and enables the button again in onFinish.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (binding.tvSendCode != null) {
                    binding.tvSendCode.setTextColor(getResources().getColor(R.color.color_F1F1F1));
                    binding.tvSendCode.setText("  " + millisUntilFinished / 1000 + "  s   ");
                }
            }

            @Override
            public void onFinish() {
                if (binding.tvSendCode != null) {
                    binding.tvSendCode.setEnabled(true);
                    binding.tvSendCode.setTextColor(getResources().getColor(R.color.white));
                    binding.tvSendCode.setText("发送验证码");
                }
            }
        }.start();
    }

    // 发送验证码
    private void sendCode(String user_tel, String user_code, String sendNumex, String shopcode) {
        // Sends the locally generated code as sendNumex to the manager's phone; the reply only
        // produces a toast, and the check later happens locally against numberCode.
        new LoginModel().sendVipCode(user_tel, user_code, sendNumex, shopcode)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<VipSendCodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(VipSendCodeBean data) {
                        if (data.getStatus() == 1) {
                            ToastUtils.showShort("发送成功");
                        } else {
                            ToastUtils.showShort(data.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    // 新版发送短信验证码
    private void sendPriceAdjustCode(String user_code, String xcsq_id, String spdm, String ckj, String user_name, String shop_code) {
        // Code-mode request: the generated code travels as xcsq_id together with the first line's
        // goods code and the target total as ckj.
        new LoginModel().sendPriceAdjustCaptcha(user_code, xcsq_id, spdm, ckj, user_name, shop_code)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<VipSendCodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(VipSendCodeBean data) {
                        if (data.getStatus() == 1) {
                            ToastUtils.showShort("发送成功");
                        } else {
                            ToastUtils.showShort(data.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object data) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    /**
     * Redistribution needs java.util.stream, so below Android N the lines reach the callback
     * unchanged.
     */
    private void onSureCode() {
        if (onEnsureClick != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                redistributeTotalPrice(dataBeanList, input);
            }
            onEnsureClick.onClick(selectDataDTO.getMin_rebate(),
                    selectDataDTO.getMax_rebate(), dataBeanList);
        }
    }

    public void setEnsure(OnEnsureClick onEnsureClick) {
        this.onEnsureClick = onEnsureClick;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks no longer touch the binding after the popup is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_yes:
                // The text is compared as typed, so surrounding spaces make a code check fail.
                String trim = binding.edtPhoneNumberCode.getText().toString();
                if ("5".equals(sendwxmsg)) {
                    // Code mode compares against the number made by the last send-code click;
                    // before any send, numberCode is null and no text matches.
                    if (trim.equals(numberCode)) {

                        // Dismiss runs before onSureCode, so the callback sees the popup already
                        // closing.
                        dismiss();
                        onSureCode();
                    } else {
                        ToastUtils.showShort("请输入正确的验证码");
                    }
                } else {
                    // Signature mode needs both a shown manager name and a non-empty signature
                    // before checkQmm contacts the server.
                    if (TextUtils.isEmpty(binding.tvSelectGuide.getText().toString())) {
                        ToastUtils.showShort("请选择店长");
                        return;
                    }
                    if (TextUtils.isEmpty(trim)) {
                        ToastUtils.showShort("请输入店长签名");
                        return;
                    }
                    checkQmm(trim);
                }
                break;
            case R.id.tv_no:
                if (onNoClickListener != null) {
                    onNoClickListener.onClick(view);
                }
                dismiss();
                break;
            case R.id.btn_select:
                if (onSelectClickListener != null) {
                    onSelectClickListener.onClick(view);
                }
                break;
            case R.id.ll_select_guide:
                initPopup();
                break;
            case R.id.tv_send_code:
                if(selectDataDTO == null){
                    ToastUtils.showShort("请选择店长");
                    return;
                }
                // A new code is generated on every send, replacing the previous one, so only the
                // most recently sent code passes the check.
                int number = NumberUtils.generateSixDigitNumber();
                numberCode = String.valueOf(number);

                // Re-reads the settings here instead of using sendwxmsg, so the send path follows
                // the current stored value.
                SYUserInfoEntity.DataBeanX.ZdkzbBean zdkzb = UserManager.getSYUserInfo().getZdkzb();
                if (zdkzb != null && "5".equals(zdkzb.getSendwxmsg())) {
                    String spdm = "";
                    // Only the first line's goods code is sent; with no lines an empty string is
                    // used.
                    if(dataBeanList != null && !dataBeanList.isEmpty()){
                         spdm = dataBeanList.get(0).getSpdm();
                    }
                    binding.edtPhoneNumberCode.requestFocus();
                    startTime();
                    sendPriceAdjustCode(selectDataDTO.getUser_code(), numberCode, spdm, String.valueOf(input),
                            selectDataDTO.getUser_name(),
                            UserManager.getSYUserShopCode());
                } else {
                    binding.edtPhoneNumberCode.requestFocus();
                    startTime();
                    sendCode(selectDataDTO.getUserTel(), selectDataDTO.getUser_code(),
                            numberCode,
                            UserManager.getSYUserShopCode());
                }
                break;
        }
    }

    /**
     * Spreads totalPrice over the lines by each line's share of the dj*sl total, and the last line
     * takes the remainder so the amounts add up exactly. Example: A dj 10 sl 2 and B dj 5 sl 1
     * give a total of 25; with a target of 20, A gets 20*0.8=16.00 and unit price 8.00, and B gets
     * 20-16=4 and unit price 4.00. A line with ckj "10" then gets zk 8.00/10=0.8000. The lines are
     * changed in place.
     */
    public void redistributeTotalPrice(List<SyShowPriceListEntity.DataBean> products, double totalPrice) {
        if (products == null) return;
        //总金额
        BigDecimal totalMoney = products.stream()
                .filter(bean -> bean.getJe() != 0)  // 添加过滤条件
                .map(product -> BigDecimal.valueOf(product.getDj()).multiply(BigDecimal.valueOf(product.getSl())))
                .reduce(BigDecimal.ZERO, BigDecimal::add);

        LogUtils.i("总金额  " + totalMoney);

        // A zero base would make the proportion divide fail, so the method stops with a toast and
        // leaves every line unchanged.
        if (totalMoney.compareTo(BigDecimal.ZERO) == 0) {
            LogUtils.i("总金额为0，不处理");
            ToastUtils.showShort("总价格为0不能整单改价改折");
            return;
        }

        BigDecimal distributedToatlPrice = BigDecimal.ZERO;
        BigDecimal totalPrice_2 = BigDecimal.valueOf(totalPrice);

        for (int i = 0; i < products.size(); i++) {

            SyShowPriceListEntity.DataBean product = products.get(i);
            BigDecimal productMoney = BigDecimal.valueOf(product.getDj()).multiply(BigDecimal.valueOf(product.getSl()));
            //商品金额占比
            BigDecimal proportion = productMoney.divide(totalMoney, 10, RoundingMode.HALF_UP); // 10位小数精度
            LogUtils.i(productMoney + "==占比=" + proportion + "=总价=" + totalMoney);

            BigDecimal redistributedPrice;
            if (i == products.size() - 1) { // 处理最后一个产品，确保总额精确
                // The remainder absorbs the rounding of the earlier lines, so the amounts always
                // sum exactly to totalPrice.
                redistributedPrice = totalPrice_2.subtract(distributedToatlPrice);
            } else {
                redistributedPrice = totalPrice_2.multiply(proportion).setScale(2, RoundingMode.HALF_UP);

            }
            LogUtils.i("按金额权重分配  " + redistributedPrice);
            // 更新产品价格
            BigDecimal unitPrice = redistributedPrice.divide(BigDecimal.valueOf(product.getSl()), 2, RoundingMode.HALF_UP); // 更新产品价格
            LogUtils.i(unitPrice + "=计算折扣==" + product.getCkj());
            // The discount is the new unit price divided by ckj, kept to four places; lines
            // without ckj keep their old zk.
            if (!TextUtils.isEmpty(product.getCkj())) {

                BigDecimal zk = unitPrice.divide(BigDecimal.valueOf(Double.parseDouble(product.getCkj())), 4, RoundingMode.HALF_UP);
                product.setZk(zk.doubleValue());
            }


            product.setDj(unitPrice.doubleValue());
            product.setJe(redistributedPrice.doubleValue());

            distributedToatlPrice = distributedToatlPrice.add(redistributedPrice);
            LogUtils.i(product.getZk() + "==" + product.getDj() + "==" + product.getJe() + "==" + distributedToatlPrice);
        }

    }

    private void checkQmm(String qmm) {
        // Asks the server to check the signature against the selected manager's user code; only
        // status 1 closes the popup and runs the same redistribution and callback as code mode.
        NetworkUtils.checkQmm(selectDataDTO.getUser_code(), qmm, new NetworkUtils.ApiCallback<FormNullEntity>() {
            @Override
            public void onSuccess(FormNullEntity response) {
                if (response.getStatus() == 1) {
                    dismiss();
                    if (onEnsureClick != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            redistributeTotalPrice(dataBeanList, input);
                        }
                        onEnsureClick.onClick(selectDataDTO.getMin_rebate(),
                                selectDataDTO.getMax_rebate(), dataBeanList);
                    }
                } else {
                    ToastUtils.showShort(response.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtils.showShort("验证失败");

            }
        });
    }

    /**
     * Keeps the caller's list itself, so the redistribution on confirm changes the caller's beans,
     * while dataBeanListCopy gets separate beans with the original values.
     */
    public void setData(List<SyShowPriceListEntity.DataBean> goodsDetailListBeans, double input) {
        this.input = input;
        this.dataBeanList = goodsDetailListBeans;
        for (SyShowPriceListEntity.DataBean dataBean : goodsDetailListBeans) {
            SyShowPriceListEntity.DataBean dataBean1 = new SyShowPriceListEntity.DataBean();
            dataBean1.setSpdm(dataBean.getSpdm());
            dataBean1.setGg1_dm(dataBean.getGg1_dm());
            dataBean1.setGg2_dm(dataBean.getGg2_dm());
            dataBean1.setZk(dataBean.getZk());
            dataBean1.setSl(dataBean.getSl());
            dataBean1.setCkj(dataBean.getCkj());
            dataBean1.setDj(dataBean.getDj());
            dataBean1.setJe(dataBean.getJe());

            dataBeanListCopy.add(dataBean1);
        }

    }

    /**
     * Receives the selected manager's rebate limits and the lines after redistribution.
     */
    public interface OnEnsureClick {
        /**
         * 确认回调
         */
        void onClick(String minRebate, String maxRebate, List<SyShowPriceListEntity.DataBean> dataBeanList);
    }

}
