/*
 * Centered popup that looks up a Douyin coupon code and, once the coupon's validity window checks
 * out, passes a total price, an order id and a certificate id back to the caller. Typing in the
 * coupon field is debounced by 800 ms through a shared Handler before setCouponCode queries the
 * server with NetworkUtils.payDouyin. setCouponCode can also be called from outside, for example
 * with a scanned code. A successful lookup stores couponBean and its first certificate, fills in
 * the goods title, unit price and validity dates, and resets the quantity field. Confirming reads
 * those stored fields, so it only goes ahead after a lookup has succeeded.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.InputFilterMinMax;
import com.galronex.f8laike.databinding.PopupSyDouyinBinding;
import com.galronex.f8laike.entity.bean.PayDouyinCouponBean;
import com.galronex.f8laike.entity.bean.PayDouyinResultBean;
import com.galronex.f8laike.entity.sy.SyVipListEntity;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.utils.UserManager;
import com.lxj.xpopup.core.CenterPopupView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SYDouyinPopupWindow extends CenterPopupView implements View.OnClickListener {


    private PopupSyDouyinBinding binding;
    private OnEnsureClick onEnsureClick;
    private View.OnClickListener onNoClickListener;
    /**
     * Unit price as returned by the lookup, taken from pay_amount or market_price. It is divided
     * by 100 wherever it is shown or totalled.
     */
    private double price;
    private TextWatcher watcher;
    /**
     * Shared by every debounced lookup. The watcher cancels the previous runnable before posting a
     * new one, so at most one lookup is pending.
     */
    private final Handler handler = new Handler();
    private Runnable apiRunnable; // 用于API调用的Runnable
    private SyVipListEntity.DataDTOX.DataDTO vipCard;
    private PayDouyinCouponBean couponBean;
    /**
     * Only used in onCreate, where it is formatted into tvSelectGuide.
     */
    private double payMoney;
    private String detail;
    private String spdm;
    private String numberCode;
    /**
     * First certificate from the last successful lookup. It is reset to null when a lookup returns
     * a status other than 1.
     */
    private PayDouyinCouponBean.DataBean.CertificatesBean certificatesBean;
    private View.OnClickListener onScanClickListener;
    private View.OnClickListener onSelectClickListener;

    public void setOnScanClickListener(View.OnClickListener onScanClickListener) {
        this.onScanClickListener = onScanClickListener;
    }

    public void setOnSelectClickListener(View.OnClickListener onSelectClickListener) {
        this.onSelectClickListener = onSelectClickListener;
    }

    public SYDouyinPopupWindow(Context context, SyVipListEntity.DataDTOX.DataDTO vipCard, double payMoney, String detail, String spdm) {
        super(context);
        this.vipCard = vipCard;
        this.payMoney = payMoney;
        this.detail = detail;
        this.spdm = spdm;
    }


    public void setNoOnClickListener(View.OnClickListener onNoClickListener) {
        this.onNoClickListener = onNoClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        // Returns 0 because the content view comes from getImplLayoutView through view binding
        // instead of a layout id.
        return 0;
    }

    @Override
    protected View getImplLayoutView() {
        // onCreate dereferences binding, so it must be assigned here before that runs.
        binding = PopupSyDouyinBinding.inflate(LayoutInflater.from(getContext()), centerPopupContainer, false);
        return binding.getRoot();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding.tvSelectGuide.setText(NumberUtils.fromat2(payMoney));
        binding.tvYes.setOnClickListener(this);
        binding.tvNo.setOnClickListener(this);
        binding.ivScanCoupon.setOnClickListener(this);

        //重置优惠券输入框输入监听器
        watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 当文本改变时，停止之前的API调用操作
                if (apiRunnable != null) {
                    // Drops the lookup queued by the previous keystroke. For example, typing "AB"
                    // and then "ABC" within 800 ms produces a single lookup, for "ABC".
                    handler.removeCallbacks(apiRunnable);
                }
                // 创建新的API调用操作
                apiRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // The Editable is read when the runnable fires, so the lookup uses the
                        // field's text at that moment.
                        callApi(editable.toString());
                    }
                };
                // 在0.8秒后执行API调用操作
                handler.postDelayed(apiRunnable, 800);
            }
        };
        binding.tvCoupon.addTextChangedListener(watcher);


    }

    /**
     * Passes isToast as false, so a failed lookup triggered by typing shows no toast; it only
     * clears the stored coupon data.
     */
    private void callApi(String toString) {
        // 获取优惠券详情
        setCouponCode(toString, false);

    }

    public void setEnsure(OnEnsureClick onEnsureClick) {
        this.onEnsureClick = onEnsureClick;
    }

    public interface OnEnsureClick {
        /**
         * price is the total (unit price / 100 × quantity), ddbh is the coupon's order id and cpbh
         * is the first certificate's id.
         */
        void onClick(double price, String ddbh, String cpbh);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_yes) {
            String numberCode = binding.edtPhoneNumberCode.getText().toString();
            if (TextUtils.isEmpty(numberCode)) {
                ToastUtils.showShort("请输入数量");
                return;
            }
            //判断是否已获取到抖音券数据
            if (couponBean == null || certificatesBean == null) {
                Toast.makeText(getContext(), "获取抖音券数据失败!", Toast.LENGTH_SHORT).show();
                return;
            }
            Date date = new Date();
            int expire_time = certificatesBean.getExpire_time();
            // The times are in seconds. Multiplying by 1000L widens to long first, so a value such
            // as 1700000000 does not overflow int arithmetic.
            Date expireDateTime = new Date(expire_time * 1000L);
            if (date.after(expireDateTime)) {
                Toast.makeText(getContext(), "抖音券已过期,无法使用", Toast.LENGTH_SHORT).show();
                return;
            }
            int start_time = certificatesBean.getStart_time();
            Date startDateTime = new Date(start_time * 1000L);
            if (date.before(startDateTime)) {
                Toast.makeText(getContext(), "抖音券未到使用日期", Toast.LENGTH_SHORT).show();
                return;
            }
            if (onEnsureClick != null) {
                // Example: a price of 1990 and a quantity of "2" gives 1990 / 100 × 2 = 39.8.
                int number = Integer.parseInt(numberCode);
                double allPrice = this.price / 100d * number;
                String cpbh = certificatesBean.getCertificate_id();
                onEnsureClick.onClick(allPrice, couponBean.getData().getOrder_id(), cpbh);
            }
            // The popup closes after a valid confirmation even if no OnEnsureClick is registered.
            dismiss();
        } else if (viewId == R.id.tv_no) {
            if (onNoClickListener != null) {
                onNoClickListener.onClick(view);
            }
            dismiss();
        } else if (viewId == R.id.iv_scan_coupon) {
            // The popup stays open, so the caller can feed a scanned code back through
            // setCouponCode.
            if (this.onScanClickListener != null) {
                this.onScanClickListener.onClick(view);
            }
        }
    }


    /**
     * 设置优惠券码，并联动设置数量
     *
     * @param couponId : 优惠券码
     */
    public void setCouponCode(String couponId, boolean isToast) {
        // Detached so that setting the text here does not queue another debounced lookup. It is
        // reattached right after the text is set.
        binding.tvCoupon.removeTextChangedListener(watcher);
        // Set while the watcher is detached, so this text change does not schedule another
        // debounced lookup of the same code.
        binding.tvCoupon.setText(couponId);
        binding.tvCoupon.addTextChangedListener(watcher);
        if (!TextUtils.isEmpty(couponId)) {
            // Puts the caret after the last character. This is skipped for empty text.
            binding.tvCoupon.setSelection(couponId.length());
        }
        //获取优惠券详情
        NetworkUtils.payDouyin(UserManager.getSYUserShopCode(), spdm, couponId, detail, new NetworkUtils.ApiCallback<PayDouyinResultBean>() {
            @Override
            public void onSuccess(PayDouyinResultBean response) {
                int status = response.getStatus();
                if (status == 1) {
                    //获取成功, 获取详细信息
                    String data = response.getData();
                    // The response's data field is a JSON string, parsed here into the coupon
                    // bean.
                    couponBean = JSONObject.parseObject(data, PayDouyinCouponBean.class);
                    binding.llGoodsInfo.setVisibility(View.VISIBLE);
                    PayDouyinCouponBean.DataBean bean = couponBean.getData();
                    if (bean != null) {
                        List<PayDouyinCouponBean.DataBean.CertificatesBean> certificates = bean.getCertificates();
                        // Only the first certificate is shown and used, and nothing changes if the
                        // list is empty.
                        if (certificates.size() > 0) {
                            certificatesBean = certificates.get(0);
                            String title = certificatesBean.getSku().getTitle();
                            binding.tvGoodsTitle.setText(title);
                            String sfjdk = couponBean.getSfjdk();
                            //取市场价或结算价
                            if ("1".equals(sfjdk)) {
                                //结算价
                                price = certificatesBean.getAmount().getPay_amount();
                            } else {
                                price = certificatesBean.getSku().getMarket_price();
                            }
                            // Example: a price of 1990 is displayed as ¥19.90.
                            binding.tvDyJe.setText(String.format("¥%.2f", price / 100d));
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                            int start_time = certificatesBean.getStart_time();
                            int expire_time = certificatesBean.getExpire_time();
                            LogUtils.i(start_time + "======" + expire_time);
                            binding.tvDyTimeStart.setText(sdf.format(new Date(start_time * 1000L)) + "~");
                            binding.tvDyTimeEnd.setText(sdf.format(new Date(expire_time * 1000L)));
                            // The quantity filter is built from 1 and the certificate count. The
                            // field is then reset to "1" for each new coupon.
                            binding.edtPhoneNumberCode.setFilters(new InputFilter[]{new InputFilterMinMax(1, certificates.size(), 2)});
                            binding.edtPhoneNumberCode.setText("1");
                        }
                    }
                } else {
                    // Clearing both fields makes a later confirmation fail the null check until a
                    // lookup succeeds.
                    couponBean = null;
                    certificatesBean = null;
                    if (isToast) {
                        ToastUtils.showShort(response.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });

    }
}
