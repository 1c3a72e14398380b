/*
 * Shows the confirmation screen for a submitted receipt and prints it. The record code and receipt
 * bean come from the launching intent, and the code is drawn as a 123x123 image. Printing starts
 * on its own when the user's xpdy switch is "1", or from the print button; both paths fetch the
 * sales detail first and then choose a printer. The routes are the device printer when
 * XDUtils.isSunMiDevice is true, an already connected XinyeBluetoothPrinter, or else the
 * presenter's printOrder request, whose reply comes back through showPrintSuccess. A second
 * Bluetooth route connects on a worker thread using the MAC saved in SPUtils, or asks the user to
 * pick one in a popup.
 */
package com.galronex.f8laike.view.activity;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;
import cn.cyvotor.library.utils.XDUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ISYSalesDetailContract;
import com.galronex.f8laike.customview.popuwindow.BottomBluetoothSelectPopupWindow;
import com.galronex.f8laike.entity.SYUserInfoEntity;
import com.galronex.f8laike.entity.bean.ReceiptSuccessBean;
import com.galronex.f8laike.entity.sy.PrintEntity;
import com.galronex.f8laike.entity.sy.SYHoldOrderEntity;
import com.galronex.f8laike.entity.sy.SYSalesDetailEntity;
import com.galronex.f8laike.model.SySalesDetailModel;
import com.galronex.f8laike.presenter.SYSalesDetailPersenter;
import com.galronex.f8laike.retrofit.ApiCallback;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.RxThreadUtils;
import com.galronex.f8laike.utils.UserManager;
import com.galronex.f8laike.utils.printer.SunmiPrintHelper;
import com.galronex.f8laike.utils.printer.XinyeBluetoothPrinter;
import com.lxj.xpopup.XPopup;

import io.reactivex.disposables.Disposable;

public class ConfirmationReceiptSuccessActivity extends XDBaseActivity<ISYSalesDetailContract.View, SYSalesDetailPersenter> implements ISYSalesDetailContract.View {

    @BindView(R.id.ima_scan)
    ImageView imageScan;
    /**
     * Read from the intent once in initViewsAndEvents and reused for every detail fetch and server
     * print request.
     */
    private String recordCode;
    /**
     * Logged for inspection only; printing relies on the fetched sales detail, not on this bean.
     */
    private ReceiptSuccessBean receipt_info;
    /**
     * Shared singleton; getDetail checks its connection state to decide whether Bluetooth printing
     * is possible.
     */
    private XinyeBluetoothPrinter bluetoothPrinter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_confirmation_receipt_success;
    }

    @Override
    public SYSalesDetailPersenter initPresenter() {
        return new SYSalesDetailPersenter();
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("提交小票");

        // Both extras may be null if the caller omits them; recordCode is used as-is for the image
        // and the requests.
        recordCode = getIntent().getStringExtra("recordCode");
        receipt_info = (ReceiptSuccessBean) getIntent().getSerializableExtra("receipt_info");
        LogUtils.json(receipt_info);

        // The record code is rendered as a 123x123 pixel bitmap for scanning.
        imageScan.setImageBitmap(DateUtils.encodeAsBitmap(recordCode, 123, 123));
        // init must run before isConnected is queried in getDetail, so it happens here during
        // setup.
        bluetoothPrinter = XinyeBluetoothPrinter.getInstance();
        bluetoothPrinter.init(this);

        // 检查打印开关，如果开关打开则自动打印
        SYUserInfoEntity.DataBeanX userInfo = UserManager.getSYUserInfo();
        // With no user info, or no zdkzb block, auto-print is skipped and only the print button
        // can start printing.
        if (userInfo != null) {
            SYUserInfoEntity.DataBeanX.ZdkzbBean zdkzbBean = userInfo.getZdkzb();
            // Comparing from the literal side keeps a null xpdy value from throwing; any value
            // other than "1" disables auto-print.
            if (zdkzbBean != null && "1".equals(zdkzbBean.getXpdy())) {
                // 打印开关已打开，自动获取打印数据
                getDetail(recordCode);
            }
        }
    }

    @Override
    @OnClick({R.id.tv_print, R.id.tv_back})
    public void onClick(View view) {
        // Both ids are wired to this method by the view binding, with debounced clicks.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_print:
                getDetail(recordCode);
                break;
        }
    }

    /**
     * Fetches the sales detail for the record code, then picks a print route in onSuccess.
     */
    private void getDetail(String recordCode) {
        // 显示加载中对话框
        baseShowLoading("加载打印数据...");
        // The shop code comes from the logged-in user; results are moved to the main thread so the
        // callbacks can touch views.
        new SySalesDetailModel().getSalesDetail(UserManager.getSYUserShopCode(), recordCode)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<SYSalesDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Handing the disposable to the base activity lets the request be tied to
                        // the activity's subscriptions.
                        addSubscription(d);
                    }

                    // Route order matters: the device check comes first, so a connected Bluetooth
                    // printer is ignored on such devices; a null model skips both and goes to the
                    // server print.
                    @Override
                    public void onSuccess(SYSalesDetailEntity model) {
                        // 关闭加载中对话框
                        baseHideLoading();
                        // 判断设备类型
                        if (XDUtils.isSunMiDevice() && model != null) {
                            // 商米设备，使用商米SDK打印
                            LogUtils.i("==========");
                            // The loading dialog is closed by a fixed 2000 ms timer, not by a
                            // signal that printing finished.
                            baseShowLoading("正在打印...");
                            SunmiPrintHelper.getInstance().printCopies(model);
                            // 使用Handler确保在主线程执行
                            new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> {
                                if (!isFinishing() && !isDestroyed()) {
                                    baseHideLoading();
                                    ToastUtils.showShort("打印完成");
                                }
                            }, 2000);
                        } else if (bluetoothPrinter.isConnected() && model != null) {
                            // 蓝牙打印机已连接，使用蓝牙打印
                            baseShowLoading("正在打印...");
                            // Same pattern as the device route, but with a 1000 ms delay before
                            // the dialog closes and the toast appears.
                            bluetoothPrinter.printCopiesByPosText(model);
                            // 使用Handler确保在主线程执行
                            new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> {
                                if (!isFinishing() && !isDestroyed()) {
                                    baseHideLoading();
                                    ToastUtils.showShort("打印完成");
                                }
                            }, 1000);
                        } else {
                            // Server-side print; the result arrives in showPrintSuccess via the
                            // presenter.
                            mPresenter.printOrder(UserManager.getSYUserShopCode(), recordCode);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Object obj) {
                        // Failure only closes the dialog; no message is shown here.
                        baseHideLoading();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Prints through the Bluetooth printer, reconnecting to the saved MAC when there is one; a
     * null model does nothing.
     */
    private void handleBluetoothPrint(SYSalesDetailEntity model) {
        if (model == null) {
            return;
        }

        XinyeBluetoothPrinter printer = XinyeBluetoothPrinter.getInstance();
        printer.init(this);

        // 检查是否已保存打印机 MAC
        String savedMac = com.blankj.utilcode.util.SPUtils.getInstance().getString("BLUETOOTH_PRINTER_MAC", "");
        // An empty string is the default when no MAC is stored, so it means no printer has been
        // saved.
        if (!TextUtils.isEmpty(savedMac)) {
            // 已保存，自动连接并打印
            baseShowLoading("正在连接蓝牙打印机...");
            final SYSalesDetailEntity finalModel = model;
            // connect blocks, so it runs on a new thread and posts its result back with
            // runOnUiThread.
            new Thread(() -> {
                boolean connected = printer.connect(savedMac);
                runOnUiThread(() -> {
                    // If the activity is closing, the result is dropped and no dialog is touched.
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    baseHideLoading();
                    if (connected) {
                        // 使用异步打印以获取打印完成回调
                        baseShowLoading("正在打印...");
                        // This printCopies overload takes a completion callback, and the loading
                        // dialog closes only when it fires.
                        printer.printCopies(finalModel, () -> {
                            // The callback is moved onto the UI thread before views and toasts are
                            // touched.
                            runOnUiThread(() -> {
                                if (!isFinishing() && !isDestroyed()) {
                                    baseHideLoading();
                                    ToastUtils.showShort("打印完成");
                                }
                            });
                        });
                    } else {
                        // 连接失败，提示用户重新选择
                        ToastUtils.showShort("自动连接失败，请重新选择打印机");
                        // A failed auto-connect falls back to manual selection with the same
                        // model.
                        showBluetoothSelectDialog(finalModel);
                    }
                });
            }).start();
        } else {
            // 未保存，显示选择弹框
            showBluetoothSelectDialog(model);
        }
    }

    /**
     * 显示蓝牙打印机选择弹框
     */
    private void showBluetoothSelectDialog(SYSalesDetailEntity model) {
        // The chosen printer's MAC and name are forwarded to connectBluetoothPrinter together with
        // the model.
        BottomBluetoothSelectPopupWindow popupWindow = new BottomBluetoothSelectPopupWindow(this);
        popupWindow.setOnBluetoothSelectedListener(new BottomBluetoothSelectPopupWindow.OnBluetoothSelectedListener() {
            @Override
            public void onBluetoothSelected(String mac, String name) {
                // 连接并打印
                connectBluetoothPrinter(mac, name, model);
            }
        });

        // XPopup hosts the custom popup and shows it.
        new XPopup.Builder(this)
                .asCustom(popupWindow)
                .show();
    }

    /**
     * 连接蓝牙打印机并打印
     */
    private void connectBluetoothPrinter(String mac, String name, SYSalesDetailEntity model) {
        // A null model stops here with a toast, before any connection attempt.
        if (model == null) {
            ToastUtils.showShort("打印数据为空");
            return;
        }

        baseShowLoading("正在连接蓝牙打印机...");
        XinyeBluetoothPrinter printer = XinyeBluetoothPrinter.getInstance();
        printer.init(this);

        // The blocking connect runs off the main thread; the outcome is handled on the UI thread.
        new Thread(() -> {
            boolean connected = printer.connect(mac);
            runOnUiThread(() -> {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                baseHideLoading();
                // The MAC and name are saved only after a successful connect, so
                // handleBluetoothPrint reconnects to this printer next time.
                if (connected) {
                    // 连接成功，保存 MAC 和名称
                    com.blankj.utilcode.util.SPUtils.getInstance().put("BLUETOOTH_PRINTER_MAC", mac);
                    com.blankj.utilcode.util.SPUtils.getInstance().put("BLUETOOTH_PRINTER_NAME", name);
                    LogUtils.i("已保存蓝牙打印机信息: " + name + " (" + mac + ")");
                    // 直接打印（使用异步方法以获取完成回调）
                    ToastUtils.showShort("蓝牙打印机连接成功: " + name);
                    baseShowLoading("正在打印...");
                    printer.printCopies(model, () -> {
                        runOnUiThread(() -> {
                            if (!isFinishing() && !isDestroyed()) {
                                baseHideLoading();
                                ToastUtils.showShort("打印完成");
                            }
                        });
                    });
                } else {
                    // On failure nothing is saved and no retry is started; the user must pick
                    // again.
                    ToastUtils.showShort("蓝牙打印机连接失败，请重试");
                }
            });
        }).start();
    }

    @Override
    public void showSalesDetail(SYSalesDetailEntity model) {

    }

    @Override
    public void showRepealSuccess(SYHoldOrderEntity model) {

    }

    @Override
    public void showPrintSuccess(PrintEntity model) {
        // Status 1 means success; any other status shows the server's message, and a null model
        // shows nothing.
        if (model != null && model.getStatus() == 1) {
            showToast("打印成功");
        } else if (model != null) {
            showToast(model.getMessage());
        }

    }

    @Override
    public void showToast(String msg) {
        // The view-contract methods below forward to the base activity's toast and loading dialog
        // helpers.
        baseShowToast(msg);
    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    /**
     * Error types are ignored on this screen.
     */
    @Override
    public void showErrorType(int errorType) {

    }

}
