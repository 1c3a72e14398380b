/*
 * A bottom popup that takes the three strings je, djbh and zddm, lets the user pick pay type 3
 * (WeChat) or 2 (Alipay), fetches a payment QR code through WholesaleRecordModel and then polls
 * for the result. onCreate builds the shared CompositeDisposable and loading dialog and then wires
 * the clicks. The main button calls getPayCode; on status "1" it locks the choices, shows the code
 * and starts startCheckPayResult. Polling either confirms through OnEnsureClick when a query
 * returns status "1", or, once its counter has reached 12 when onFinish runs, restores the buttons
 * and shows the manual query button, which calls readPayResult.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.cyvotor.library.dialog.XDLoadingDialog;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.databinding.BottomSqbDialogBinding;
import com.galronex.f8laike.entity.bean.PayCodeBean;
import com.galronex.f8laike.entity.bean.PayResultBean;
import com.galronex.f8laike.model.WholesaleRecordModel;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.GlideUtils;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.UserManager;
import com.lxj.xpopup.core.BottomPopupView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class BottomSqbPopupWindow extends BottomPopupView implements View.OnClickListener {

    private String je;
    private String djbh;
    private String zddm;
    /**
     * Created in onCreate and disposed in onDestroy; every request subscription is added here, so
     * pending queries and the polling stop when the popup is destroyed.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Sent as a string to getPayCode and also chooses the highlight and the hint text: 3 selects
     * llSqbWechat, and any other value (2 here) selects llSqbZfb.
     */
    private int payType = 3;
    private BottomSqbDialogBinding binding;
    private OnEnsureClick onEnsureClick;
    private Activity activity;
    private WholesaleRecordModel model = new WholesaleRecordModel();
    /**
     * Built in onCreate; shown before each request and dismissed from that request's onFailure or
     * onFinish.
     */
    private XDLoadingDialog.Imp loadingDialog;

    /**
     * The context is cast to Activity, so passing any other Context throws ClassCastException.
     */
    public BottomSqbPopupWindow(Context context, String je, String djbh, String zddm) {
        super(context);
        this.activity = (Activity) context;
        this.je = je;
        this.djbh = djbh;
        this.zddm = zddm;
    }

    public void setOnEnsureClick(OnEnsureClick onEnsureClick) {
        this.onEnsureClick = onEnsureClick;
    }

    @Override
    protected int getImplLayoutId() {
        // Returns no layout id because the content view comes from getImplLayoutView through view
        // binding.
        return 0;
    }

    @Override
    protected View getImplLayoutView() {
        // Inflated against bottomPopupContainer without attaching, so the layout params fit the
        // container while the popup attaches the view itself.
        binding = BottomSqbDialogBinding.inflate(LayoutInflater.from(getContext()), bottomPopupContainer, false);
        return binding.getRoot();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The disposable container and dialog must exist before initView wires the clicks, because
        // every click path that sends a request uses them.
        compositeDisposable = new CompositeDisposable();
        loadingDialog = XDLoadingDialog.build(activity, "").setTag(this.getClass().toString());
        initView();
    }

    private void initView() {
        binding.tvSqbBtn.setOnClickListener(this);
        binding.tvSqbCancel.setOnClickListener(this);
        binding.llSqbWechat.setOnClickListener(this);
        binding.llSqbZfb.setOnClickListener(this);
        binding.tvSqbRead.setOnClickListener(this);
        binding.tvSqbJe.setText(je);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_sqb_wechat:
                payType = 3;
                showPayLayout();
                break;
            case R.id.ll_sqb_zfb:
                payType = 2;
                showPayLayout();
                break;
            case R.id.tv_sqb_btn:
                getPayCode();
                break;
            case R.id.tv_sqb_cancel:
                if (onEnsureClick != null) {
                    onEnsureClick.onCancel();
                }
                // The listener is told of the cancel before the popup dismisses itself.
                dismiss();
                break;
            case R.id.tv_sqb_read:
                readPayResult();
                break;
        }
    }

    private void readPayResult() {
        // One-off manual query with the same arguments as each polling request; its button appears
        // only after a code is fetched and then expires.
        loadingDialog.show();
        model.checkPayResult(zddm, "wx_zfb_cx", "wechat", djbh, "precreatepay", new JSONArray().toJSONString()).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<PayResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onSuccess(PayResultBean result) {
                LogUtils.i("查询支付结果========" + result.getStatus());
                // Status "1" means paid: dismiss, notify the listener, toast. Otherwise the server
                // message is shown, except that the message "请求失败" is replaced by a
                // timed-out-please-regenerate text.
                if ("1".equals(result.getStatus())) {
                    dismiss();
                    if (onEnsureClick != null) {
                        onEnsureClick.confirm();
                    }
                    ToastUtils.showShort("支付成功");
                } else {
                    String message = result.getMessage();
                    ToastUtils.showShort("请求失败".equals(message) ? "等待支付已超时,请重新生成收款码" : message);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg, Object extra) {
                // Error code 1002 is reported as a network problem; any other code is shown with
                // its number.
                if (errorCode == 1002) {
                    ToastUtils.showShort("网络异常,请查看网络状态后重试");
                } else {
                    ToastUtils.showShort("查询异常:" + errorCode);
                }
                // Also dismissed here, so the dialog closes on failure whether or not onFinish
                // follows.
                loadingDialog.dismiss();
            }

            @Override
            public void onFinish() {
                loadingDialog.dismiss();
            }
        });
    }

    private void showPayLayout() {
        if (payType == 3) {
            binding.llSqbWechat.setBackgroundResource(R.drawable.sp_line_blue_r2);
            binding.llSqbZfb.setBackgroundResource(R.drawable.sp_line_ea_r2);
        } else {
            binding.llSqbWechat.setBackgroundResource(R.drawable.sp_line_ea_r2);
            binding.llSqbZfb.setBackgroundResource(R.drawable.sp_line_blue_r2);
        }
    }

    private void getPayCode() {
        loadingDialog.show();
        // payType goes out as text, e.g. 3 becomes "3".
        model.getPayCode(zddm, djbh, je, UserManager.getUserName(), String.valueOf(payType)).compose(RxThreadUtils.observableToMain()).subscribe(new ApiCallback<PayCodeBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onSuccess(PayCodeBean result) {
                if ("1".equals(result.getStatus())) {
                    String data = result.getData();
                    // While a code is live, the manual query button is hidden, and the main button
                    // and both pay choices are disabled so payType cannot change mid-payment. The
                    // onFinish of the polling callback reverses this when the code expires.
                    binding.tvSqbRead.setVisibility(View.GONE);
                    binding.clSqbLayout.setVisibility(View.VISIBLE);
                    binding.ivSqbCode.setVisibility(View.VISIBLE);
                    binding.ivSqbCodeLose.setVisibility(View.GONE);
                    binding.tvSqbBtn.setEnabled(false);
                    binding.tvSqbBtn.setBackground(getResources().getDrawable(R.drawable.sp_bg_blue50));
                    binding.llSqbZfb.setEnabled(false);
                    binding.llSqbWechat.setEnabled(false);
                    String payName = payType == 3 ? "微信" : "支付宝";
                    binding.tvSqbHint.setText("请使用" + payName + "扫描商家二维码进行付款");
                    // data is loaded as the image source for the QR code view.
                    GlideUtils.with(activity, data, binding.ivSqbCode);
                    startCheckPayResult();
                } else {
                    ToastUtils.showShort(result.getMessage());
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg, Object extra) {
                if (errorCode == 1002) {
                    ToastUtils.showShort("网络异常,请查看网络状态后重试");
                } else {
                    ToastUtils.showShort("获取二维码异常:" + errorCode);
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onFinish() {
                loadingDialog.dismiss();
            }
        });
    }

    // Polls the payment result every 5 seconds, at most 12 times
    private void startCheckPayResult() {
        // Counts interval ticks so onFinish can tell whether all 12 ticks were emitted; the
        // counter is atomic because the ticks arrive on an io thread.
        AtomicInteger atomicInteger = new AtomicInteger(0);
        // The first tick fires at once and later ones every 5 s, so the ticks come at 0, 5 … 55 s.
        // switchMap drops a still-running query when the next tick arrives. onErrorResumeNext
        // turns a failed query into an empty stream, so one error does not end the polling. No
        // observeOn to the main thread is applied, so UI work below is posted with
        // ThreadUtils.runOnUiThread.
        Observable.interval(0, 5, TimeUnit.SECONDS, Schedulers.io())
                .take(12)
                .doOnNext(aLong -> atomicInteger.incrementAndGet())
                .switchMap(aLong -> model.checkPayResult(zddm, "wx_zfb_cx", "wechat", djbh, "precreatepay", new JSONArray().toJSONString())
                        .onErrorResumeNext(Observable.empty()))
                .subscribe(new ApiCallback<PayResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(PayResultBean result) {
                        LogUtils.i("查询支付结果========" + result.getStatus() + " 次数: " + atomicInteger.get());
                        // A paid status dismisses and confirms on the UI thread; the interval is
                        // not cancelled here, so later ticks keep querying until take(12) is
                        // reached or the popup is destroyed.
                        if ("1".equals(result.getStatus())) {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismiss();
                                    if (onEnsureClick != null) {
                                        onEnsureClick.confirm();
                                    }
                                    ToastUtils.showShort("支付成功");
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object extra) {

                    }

                    @Override
                    public void onFinish() {
                        // The counter reaches 12 only after every tick has been emitted; the code
                        // is then treated as expired. The UI swaps the code for the expired image,
                        // re-enables the choices and the main button, relabels the button to
                        // regenerate and shows the manual query button.
                        if (atomicInteger.get() == 12) {
                            LogUtils.i("轮询自然结束");
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    binding.ivSqbCode.setVisibility(View.INVISIBLE);
                                    binding.ivSqbCodeLose.setVisibility(View.VISIBLE);
                                    binding.tvSqbCancel.setEnabled(true);
                                    binding.tvSqbBtn.setEnabled(true);
                                    binding.tvSqbBtn.setBackground(getResources().getDrawable(R.drawable.sp_bg_blue));
                                    binding.llSqbZfb.setEnabled(true);
                                    binding.llSqbWechat.setEnabled(true);
                                    binding.tvSqbHint.setText("二维码过期请重新扫描");
                                    binding.tvSqbBtn.setText("重新生成收款码");
                                    binding.tvSqbRead.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }
                });
    }


    /**
     * confirm is called after a paid status from either the manual query or the polling, and
     * onCancel when the cancel button is tapped.
     */
    public interface OnEnsureClick {
        void confirm();

        void onCancel();
    }
}
