/*
 * Shows a centered dialog for entering a whole-number goods quantity, checked against a maximum
 * given at construction. The caller may preload a value with setOldNum and a label with setTitle,
 * before or after the popup is built; onCreate applies whatever was stored. On confirm, the
 * entered text is kept in the public num field and the caller's yes listener, called next, reads
 * it from there. The type decides how an over-limit entry is refused: 2 gives a toast, and any
 * other value gives an alert.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

public class EditAllocateGoodsNumPopupWindow extends CenterPopupView implements View.OnClickListener {

    private View.OnClickListener onYesClickListener;
    private View.OnClickListener onNoClickListener;
    private TextView tvYes;
    private TextView tvNo;
    private EditText etPrice;
    private String title;
    private TextView name;
    private ImageView imgOne;
    /**
     * Holds the raw text from the last confirm tap even when that entry is then refused, so
     * listeners read the quantity here.
     */
    public String num;
    private double max;
    /**
     * 2 refuses an over-limit count with a toast; any other value refuses it with an alert popup.
     */
    private int type;

    public void setYesOnClickListener(View.OnClickListener onYesClickListener) {
        this.onYesClickListener = onYesClickListener;
    }


    public void setNoOnClickListener(View.OnClickListener onNoClickListener) {
        this.onNoClickListener = onNoClickListener;
    }

    public EditAllocateGoodsNumPopupWindow(Context context,double max,int type) {
        super(context);
        this.max=max;
        this.type = type;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_edit_form_price_confirm;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvYes = findViewById(R.id.tv_yes);
        tvNo = findViewById(R.id.tv_no);
        tvYes.setOnClickListener(this);
        tvNo.setOnClickListener(this);
        name = findViewById(R.id.tv_name);
        etPrice = findViewById(R.id.edt_price);
        imgOne = findViewById(R.id.img_one);
        imgOne.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                etPrice.setText("");
            }
        });
        // Only the digits 0-9 can be typed, so minus signs and decimal points never reach the
        // parser.
        etPrice.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        etPrice.setInputType(InputType.TYPE_CLASS_NUMBER);
        etPrice.requestFocus();
        if (!TextUtils.isEmpty(num)) {
            etPrice.setText(num);
            etPrice.setSelection(num.length());
        }
        // The title serves as both the hint and the label.
        etPrice.setHint(title);
        name.setText(title);
    }

    public void setTitle(String title) {
        this.title = title;
        if (name != null) {
            name.setText(title);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_yes:
                String input = etPrice.getText().toString();
                num = input;
                if (TextUtils.isEmpty(input)) {
                    ToastUtils.showShort("请输入数量");
                    return;
                }
                int goalNum;
                try {
                    // Digits alone can still overflow int, as with 99999999999, which lands in the
                    // catch.
                    goalNum = Integer.parseInt(input);
                } catch (NumberFormatException e) {
                    ToastUtils.showShort("请输入数量");
                    return;
                }
                if(type==2){
                  // Example: with max 10.0, input 12 is refused with a toast, and input 10 passes.
                  if(goalNum>max){
                      ToastUtils.showShort("提取数不能大于数量");
                      return;
                  }else{
                      if(onYesClickListener!=null){
                          onYesClickListener.onClick(v);
                      }
                      dismiss();
                  }
                }else{
                    LogUtils.i(goalNum + "=====" + max + "==");
                    // Example: with max 10.0, input 12 shows the alert instead of calling the
                    // listener; input 0 is never refused here.
                    if (goalNum > 0 && goalNum > max) {
                        showAlert("温馨提示", "已超过商品可分配数");
                    } else {
                        if (onYesClickListener != null) {
                            onYesClickListener.onClick(v);
                        }
                        dismiss();
                    }
                }
                break;
            case R.id.tv_no:
                if (onNoClickListener != null) {
                    onNoClickListener.onClick(v);
                }
                dismiss();
                break;
        }
    }

    /**
     * Inside these anonymous listeners, dismiss() is this edit popup's own method, so either alert
     * button closes the quantity dialog, not just the alert.
     */
    private void showAlert(String title, String content) {
        AlertPopuWindow alertPopuWindow = (AlertPopuWindow) new XPopup.Builder(getContext()).asCustom(new AlertPopuWindow(getContext(), title, content, "我知道了"));
        alertPopuWindow.setOnSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        alertPopuWindow.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        alertPopuWindow.show();
    }


    /**
     * Before onCreate, etPrice is null and the value is only stored; a null or empty num leaves
     * the field untouched.
     */
    public void setOldNum(String num) {
        this.num = num;
        if (etPrice != null) {
            if (!TextUtils.isEmpty(num)) {
                etPrice.setText(num);
                etPrice.setSelection(num.length());
            }
        }
    }
}
