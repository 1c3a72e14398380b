/*
 * Lists sizes with their stock count and a quantity field that takes signed counts and,
 * optionally, decimals, storing each count as both text and a double. The input type comes from
 * isDouble and editKjlx, and when decimals are off the stored count is shown rounded to an int. A
 * TextWatcher writes every edit back to the model and reports it through the listener's
 * onTextChanged. The flags need to be set before rows are bound.
 */
package com.galronex.f8laike.view.adapter;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.entity.sy.SyGoodsDetailEntity;
import com.galronex.f8laike.utils.CommonUtils;

import java.util.List;

public class SelectNumPcpdAdapter extends BaseQuickAdapter<SyGoodsDetailEntity.DataBean.SizeinfoBean, BaseViewHolder> {
    private OnTextChangeListener listener;
    private boolean isNegative;//是否能输入负数
    private boolean isDouble;//是否能输入浮点数
    private int focusedPosition = -1;
    private int kcType = 0;
    private String editKjlx;

    public void setListener(OnTextChangeListener listener) {
        this.listener = listener;
    }

    public SelectNumPcpdAdapter(List<SyGoodsDetailEntity.DataBean.SizeinfoBean> data) {
        super(R.layout.item_select_num, data);
        addChildClickViewIds(R.id.tv_jia, R.id.tv_jian);
    }

    @Override
    protected void convert(BaseViewHolder holder, SyGoodsDetailEntity.DataBean.SizeinfoBean model) {
        holder.setText(R.id.tv_cm, CommonUtils.getString(model.getGg2mc()));
        String kc = CommonUtils.getString(kcType == 0 ? model.getZksl() : model.getKysl());
        // A stock of "12.7" shows 12 and an empty value shows 0.
        holder.setText(R.id.tv_kc, "" + (kc.length() > 0 ? (int) Double.parseDouble(kc) : 0));

        EditText input = holder.getView(R.id.et_count);
        // Decimals are offered only when isDouble is on and editKjlx is not "#0"; every other case
        // allows signed whole numbers.
        if (isDouble) {
            if ("#0".equals(editKjlx)) {
                input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
            } else {
                input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }
        } else {
            input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        }

        // The old watcher is removed before setText, so filling in this row does not write into
        // the model the view showed before.
        if (input.getTag() != null && input.getTag() instanceof TextWatcher) {
            input.removeTextChangedListener((TextWatcher) input.getTag());
        }
        String count = model.getSelectCountStr();
        if (!TextUtils.isEmpty(count)) {
            // The stored text must be numeric, or parseDouble throws during binding.
            double tempCount = Double.parseDouble(count);
            String showCount = "";
            if (!isDouble) {
                // Math.round rounds halves upward, so "2.5" shows 3 and "-2.5" shows -2.
                showCount = "" + (int) Math.round(tempCount);
            } else {
                // With decimals on, the stored text is shown exactly as it was stored.
                showCount = count;
            }
            input.setText(showCount);
            // 将光标移动到文本末尾
            input.setSelection(input.getText().length());
        } else {
            input.setText("");
        }

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String pcNum = s.toString().trim();
                LogUtils.i(pcNum);
                // A lone "-" or a lone "." counts as partial input and leaves the model unchanged.
                // Empty text counts as 0.
                if (!"-".equals(pcNum) && !pcNum.equals(".")) {
                    // Text that cannot be parsed, such as "-.", is stored as "0" and 0, and the
                    // listener is still notified.
                    try {
                        model.setSelectCountStr(pcNum);
                        // Empty text stores the string "" with the double 0.
                        model.setSelectCountDouble(TextUtils.isEmpty(pcNum) ? 0 : Double.parseDouble(pcNum));
                    } catch (NumberFormatException e) {
                        model.setSelectCountStr("0");
                        model.setSelectCountDouble(0);
                    }
                    // The position is looked up when the text changes, so it stays right after
                    // rows move.
                    int position = getItemPosition(model);
                    if (listener != null) {
                        listener.onTextChanged(position, model, input);
                    }
                }
            }
        };
        input.addTextChangedListener(textWatcher);
        input.setTag(textWatcher);
    }

    /**
     * The whole string must match, so "-12" passes while "1.5" and "" fail.
     */
    public boolean isValidInteger(String s) {
        if (s == null) {
            return false;
        }
        // 正则表达式，匹配可能带有负号的整数字符串
        String regex = "-?\\d+";
        return s.matches(regex);
    }


    public interface OnTextChangeListener {
        void onTextChanged(int position, SyGoodsDetailEntity.DataBean.SizeinfoBean model, EditText et);

        void inputChanged();

    }

    public void setInputType(boolean isNegative) {
        this.isNegative = isNegative;
    }

    public void setKcType(int type) {
        this.kcType = type;
    }

    public void setIsDouble(boolean isDouble) {
        this.isDouble = isDouble;
    }

    /**
     * The value "#0" turns off the decimal flag when isDouble is on; it is read on the next bind.
     */
    public void setDoubleType(String type){
        this.editKjlx = type;
    }
}
