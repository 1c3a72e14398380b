/*
 * Lets the user type a cloud printer serial number, asks the presenter to bind it, and saves the
 * device record when the bind response code is 0; any other code is shown as a toast. The tap
 * handler stores the typed text in device before calling bindPrint, because showBindResult reads
 * that field later to build the save payload. The print_size extra decides whether the new device
 * is saved with status "1". After the save, showSuccess returns result 200 and closes the screen,
 * and the list screen reloads when it sees that code.
 */
package com.galronex.f8laike.view.activity.purchase.print;

import android.content.Intent;
import android.view.View;

import cn.cyvotor.library.base.XDBaseActivity;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.contract.IPrintContract;
import com.galronex.f8laike.databinding.ActivityPrintBindBinding;
import com.galronex.f8laike.entity.bean.PrintInfoBean;
import com.galronex.f8laike.entity.bean.PrintPageSettingBean;
import com.galronex.f8laike.entity.bean.PrintResultBean;
import com.galronex.f8laike.entity.bean.PrintStatusBean;
import com.galronex.f8laike.entity.bean.PrintTypeBean;
import com.galronex.f8laike.presenter.PrintPresenter;
import com.galronex.f8laike.utils.UserManager;

import java.util.List;
import java.util.Map;

public class PrintBindActivity extends XDBaseActivity<IPrintContract.View , PrintPresenter> implements IPrintContract.View{
    private ActivityPrintBindBinding binding;

    private String device;

    /**
     * Zero is both the default for a missing extra and the value that marks this as the first
     * printer being bound.
     */
    private int size; //已绑定打印机数量

    @Override
    protected View getLayoutView() {
        binding =  ActivityPrintBindBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("新增云打印机");
        Intent intent = getIntent();
        if(intent!=null){
            // PrintInfoActivity only adds this extra when its list is non-empty, so an empty or
            // unloaded list also arrives here as 0.
            size = intent.getIntExtra("print_size", 0); //判断是否是最初绑定
        }
        binding.tvBind.setOnClickListener(view->{
            // Kept in a field rather than a local because the bind result comes back later through
            // showBindResult, which needs the same serial number to save the device.
            device = binding.etPrintInfo.getText().toString();
            mPresenter.bindPrint(device);
        });
    }

    @Override
    public PrintPresenter initPresenter() {
        return new PrintPresenter();
    }

    @Override
    public void showBindResult(Map<String, Object> bind) {
        // A null response is ignored. Otherwise "code" is read as a Double, and 0 means success
        // and any other value means failure.
        if (bind != null) {
            // 获取响应码
            double code = (Double) bind.get("code");

            // 判断响应码，执行不同的操作
            if (code == 0) {
                // 成功操作
                JSONObject postData = new JSONObject();
                // An empty id is sent for a new device, whereas PrintInfoActivity sends the stored
                // id when it updates an existing one.
                postData.put("id", "");
                postData.put("serialnumber", device);
                postData.put("mobile", UserManager.getUserPhone());
                // Only the first bound printer gets status "1", which the list screen shows as the
                // checked printer. Later bindings leave status out of the payload.
                if(size==0){
                    postData.put("status", "1");
                }
                mPresenter.savePrintDevice(postData.toJSONString());
            } else {
                // 绑定失败
                String errorMessage = "";
                // The error payload can be a list of items, a single map or a plain string, and
                // each branch builds one toast message from it.
                Object data = bind.get("data");
                if (data instanceof List<?>) {
                    List<Map<String, Object>> errorList = (List<Map<String, Object>>) data;
                    // errorMessage is overwritten on each pass, so with two error items only the
                    // second item's text reaches the toast.
                    for (Map<String, Object> errorItem : errorList) {
                        // The device number goes only to standard output and is never shown to the
                        // user.
                        System.out.println("设备编号: " + errorItem.get("number"));
                        errorMessage = "错误信息: " + errorItem.get("data");
                    }
                    ToastUtils.showShort(errorMessage);
                } else if (data instanceof Map<?, ?>) {
                    Map<String, Object> errorItem = (Map<String, Object>) data;
                    errorMessage = "错误信息: " + errorItem.get("data");
                    ToastUtils.showShort(errorMessage);
                } else if (data instanceof String) {
                    errorMessage = "错误信息: " + data;
                    ToastUtils.showShort(errorMessage);
                } else {
                    errorMessage = "未知的 data 类型";
                    ToastUtils.showShort(errorMessage);
                }
            }
        }
    }

    @Override
    public void showPrintDevice(PrintInfoBean printInfo) {

    }

    @Override
    public void showPageSetting(PrintPageSettingBean page) {

    }

    @Override
    public void showPageType(PrintTypeBean page) {

    }

    @Override
    public void showPrintStatus(PrintStatusBean status) {

    }

    @Override
    public void showPrintResult(PrintResultBean result) {

    }

    @Override
    public void showSuccess(String message) {
        // 200 is the code that PrintInfoActivity's launcher checks before it shows "绑定成功" and
        // reloads the device list.
        setResult(200);
        finish();
    }

    @Override
    public void showErrorType(int errorCode) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String message) {

    }

    /**
     * 0 because the layout is supplied by getLayoutView through view binding.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }
}
