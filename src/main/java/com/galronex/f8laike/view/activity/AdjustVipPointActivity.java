/*
 * Adjusts the points of the member named by the "vip" extra, with a date and an extra text field.
 * The radio group sets sex to 0 or 1, the date label starts at today and can be changed through
 * the picker, and save checks the date, direction and point count before calling adjustVipPoint.
 * On success, the entered points (negated for a decrease) and the server message go back with
 * result code 200, and the activity finishes.
 */
package com.galronex.f8laike.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseActivity;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.adjust.IAdjustContract;
import com.galronex.f8laike.presenter.AdjustPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.UserManager;

import java.util.Calendar;
import java.util.Date;

public class AdjustVipPointActivity extends XDBaseActivity<IAdjustContract.View, AdjustPresenter> implements IAdjustContract.View {
    @BindView(R.id.et_signature_code)
    EditText edtFrom;
    @BindView(R.id.et_phone)
    EditText edtPoint;
    @BindView(R.id.edt_code)
    TextView edtRq;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;

    // 0 = 增加, 1 = 减少, -1 = 未选择
    private int sex = -1;
    /**
     * Member identifier from the "vip" extra; getStringExtra yields null when it is absent, and
     * the value is passed to adjustVipPoint unchanged.
     */
    String vip="";
    @Override
    public void initViewsAndEvents() {
        setBackView();
        setTitleName("调整积分");
        Intent intent = getIntent();
        vip = intent.getStringExtra("vip");
        // The direction is decided by button text: "增加" gives 0, and any other checked button
        // gives 1.
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton bt = findViewById(checkedId);
                String sexs = bt.getText().toString();
                if (sexs.equals("增加")) {
                    sex = 0;
                } else {
                    sex = 1;
                }
            }
        });
        // Pre-filled with today, so the date check in save passes unless the label is emptied.
        edtRq.setText(DateUtils.getToday());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_adjust_point;
    }

    @Override
    public AdjustPresenter initPresenter() {
        return new AdjustPresenter();
    }

    @Override
    public void showToast(String message) {
        baseShowToast(message);
    }

    @Override
    public void showLoading(String message) {
        baseShowLoading(message);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showSuccess(String result) {
        int code = 0;
        try {
            code = Integer.parseInt( edtPoint.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (sex == 1){
            code = -code;
        }
        Intent intent = new Intent();
        intent.putExtra("message", result);
        intent.putExtra("num", code);
        setResult(200,intent);
        finish();
    }

    @Override
    public void showErrorToast(String result) {
        baseShowToast(result);
    }

    @Override
    @OnClick({2131299529, 2131297443, 2131296654})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edt_code:
            case R.id.ll_rq:
                setDate(edtRq);
                break;
            case R.id.tv_yes:
                save();
                break;
        }
    }

    /**
     * Checks run in the order date, direction, points, and the first failure shows its toast and
     * stops. sex is sent as the string "0" or "1", followed by the raw points text, the user's
     * shop code and user name, and the member id.
     */
    private void save() {
        if (edtRq.getText() == null ||edtRq.getText().toString().length() == 0) {
            baseShowToast("请选择日期");
            return;
        }
        if (sex < 0) {
            baseShowToast("请选择调整类型");
            return;
        }
        if (edtPoint.getText() == null ||edtPoint.getText().toString().length() == 0) {
            baseShowToast("请填写积分");
            return;
        }
        // A null text in edtFrom is sent as an empty string.
        mPresenter.adjustVipPoint(edtFrom.getText()==null?"":edtFrom.getText().toString(), edtRq.getText().toString(), sex + "",
                 edtPoint.getText().toString(), UserManager.getSYUserShopCode(),
                UserManager.getSYUserName(), vip); }

    /**
     * Shows a year-month-day bottom-sheet picker limited to 2013-01-01 through 2050-12-31
     * (Calendar months are 0-based, so 11 is December). It starts at the current date and writes
     * the formatted pick into the given TextView.
     */
    public void setDate(final TextView textView) {
        final Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2013, 0, 1);
        endDate.set(2050, 11, 31);
        final TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                textView.setText(DateUtils.getDate(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消").setSubmitText("确定")
                .setContentTextSize(CommonUtils.dip2px(getMContext(), 8))
                .setOutSideCancelable(true).isCyclic(true)
                .setSubmitColor(getResources().getColor(R.color.them_blue))
                .setCancelColor(getResources().getColor(R.color.text_color_3F87FF))
                .setBgColor(getResources().getColor(R.color.white))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .build();
        Dialog mDialog = pvTime.getDialog();
        // Without a dialog the picker is never shown; with one, it is laid out full width at the
        // bottom with a slide animation and a 0.3 dim.
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
            pvTime.show();
        }
    }
}
