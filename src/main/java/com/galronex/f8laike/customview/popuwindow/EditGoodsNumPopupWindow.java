/*
 * A centered XPopup dialog for entering a whole-number quantity, which may be signed. Callers set
 * the title, the previous value and the deposit flag, then show the dialog, and read the public
 * num field from their yes listener after confirm. Confirm checks the text against one of two
 * rules chosen by the type given at construction. One rule caps the value at max; the other runs a
 * stock check whose outcome depends on a setting read from the logged-in user's info. Checks that
 * pass call the yes listener and dismiss; cancel calls the no listener and then dismisses.
 */
package com.galronex.f8laike.customview.popuwindow;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galronex.f8laike.R;
import com.galronex.f8laike.utils.UserManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

public class EditGoodsNumPopupWindow extends CenterPopupView implements View.OnClickListener {

    private TextView tvYes;
    private TextView tvNo;
    private ImageView imgOne;
    private String title;
    /**
     * Holds the prefill value before onCreate, and after confirm is tapped the raw text that was
     * entered; it is overwritten even when validation then rejects that text.
     */
    public String num;
    private EditText etPrice;
    private TextView name;
    /**
     * Upper bound compared against the parsed quantity: with type 2 it is a hard cap, and
     * otherwise going over it starts the stock check.
     */
    private double max;
    /**
     * 2 selects the extraction rule (capped at max, zero allowed); any other value selects the
     * stock rule (zero rejected).
     */
    private int type;
    private OnClickListener onYesClickListener;
    private OnClickListener onNoClickListener;


    /**
     * When true, negative quantities are refused on confirm; by default negatives pass.
     */
    private boolean jcStatus = false;

    public void setYesOnClickListener(OnClickListener onYesClickListener) {
        this.onYesClickListener = onYesClickListener;
    }

    public void setNoOnClickListener(OnClickListener onNoClickListener) {
        this.onNoClickListener = onNoClickListener;
    }

    public EditGoodsNumPopupWindow(Context context, double max, int type) {
        super(context);
        this.max = max;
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
        imgOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etPrice.setText("");
            }
        });
        // Signed integer input, so a minus sign can be typed but a decimal point cannot.
        etPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        etPrice.requestFocus();
        // Applies a value given to setOldNum before the view existed and puts the cursor after it.
        if (!TextUtils.isEmpty(num)) {
            etPrice.setText(num);
            etPrice.setSelection(num.length());
        }
        etPrice.setHint(title);
        name.setText(title);
    }

    /**
     * Before onCreate this sets both the label and the hint; after onCreate only the label is
     * refreshed.
     */
    public void setTitle(String title) {
        this.title = title;
        if (name != null) {
            name.setText(title);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_no:
                if (onNoClickListener != null) {
                    onNoClickListener.onClick(v);
                }
                dismiss();
                break;
            case R.id.tv_yes:
                num = etPrice.getText().toString();
                if (TextUtils.isEmpty(num)) {
                    ToastUtils.showShort("请输入数量");
                    return;
                }
                int sl;
                try {
                    // Text such as a lone '-' or a number outside int range throws here and gets
                    // the same toast as empty input, so the dialog stays open.
                    sl = Integer.parseInt(num);
                } catch (NumberFormatException e) {
                    ToastUtils.showShort("请输入数量");
                    return;
                }
                if (sl < 0 && jcStatus) {
                    ToastUtils.showShort("寄存数量不能为负");
                    return;
                }
                if (type == 2) {
                    if (sl > max) {
                        ToastUtils.showShort("提取数不能大于数量");
                        return;
                    }
                    if (onYesClickListener != null) {
                        onYesClickListener.onClick(v);
                    }
                    dismiss();
                } else {
                    if (sl == 0) {
                        ToastUtils.showShort("数量不能为0");
                        return;
                    }
                    // 负库存逻辑
                    int fkczz = 0;
                    try {
                        // The setting is parsed as a double and then truncated, so '1.0' becomes
                        // 1. Any exception along this chain, including a null at any step, leaves
                        // fkczz at 0, which falls through to plain acceptance below.
                        fkczz = (int) Double.parseDouble(UserManager.getSYUserInfo().getZdkzb().getFkckz());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    LogUtils.i(sl + "=====" + max + "==" + fkczz);
                    // Worked case with max 5: entering 8 asks for confirmation when fkczz is 1, is
                    // blocked when it is 2, and is accepted when it is 0; entering 3 or -2 is
                    // accepted directly.
                    if (sl > 0) {
                        if (sl > max) {
                            if (fkczz == 1) {
                                showAlert(v, "温馨提示", "该商品库存不足,是否添加?", sl);
                            } else if (fkczz == 2) {
                                showAlert("温馨提示", "该商品库存不足");
                            } else {
                                if (onYesClickListener != null) {
                                    onYesClickListener.onClick(v);
                                }
                                dismiss();
                            }
                        } else {
                            if (onYesClickListener != null) {
                                onYesClickListener.onClick(v);
                            }
                            dismiss();
                        }
                    } else {
                        if (onYesClickListener != null) {
                            onYesClickListener.onClick(v);
                        }
                        dismiss();
                    }


                }

                break;
        }
    }

    /**
     * Blocking notice: either button only dismisses this dialog, so the yes listener is not called
     * and num keeps the rejected text.
     */
    private void showAlert(String title, String content) {
        AlertPopuWindow alertPopuWindow = (AlertPopuWindow) new XPopup.Builder(getContext()).asCustom(
                new AlertPopuWindow(getContext(), title, content, "我知道了"));
        alertPopuWindow.setOnSureClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
        alertPopuWindow.setOnCancelClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        alertPopuWindow.show();
    }

    /**
     * Confirmable notice: its sure button calls the yes listener with the original tv_yes view, so
     * the listener sees the same view as on the direct path, and then dismisses; cancel only
     * dismisses.
     */
    private void showAlert(View view, String title, String content, int sl) {
        AlertPopuWindow alertPopuWindow = (AlertPopuWindow) new XPopup.Builder(getContext()).asCustom(new AlertPopuWindow(getContext(), title, content));
        alertPopuWindow.setOnSureClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onYesClickListener != null) {
                    onYesClickListener.onClick(view);
                }
                dismiss();
            }
        });
        alertPopuWindow.setOnCancelClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        alertPopuWindow.show();
    }

    /**
     * Works before or after onCreate. An empty or null value updates the field variable but does
     * not clear text already in the input.
     */
    public void setOldNum(String num) {
        this.num = num;
        if (etPrice != null && !TextUtils.isEmpty(num)) {
            etPrice.setText(num);
            etPrice.setSelection(num.length());
        }
    }

    public void setJcStatus(boolean jcStatus) {
        this.jcStatus = jcStatus;
    }
}
